package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the drawing viewer. The field names differ from the layout ids, so for
 * example backImage holds ivBack and shootImage holds ivLookImg.
 */
public abstract class ActivityDrawLookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shootImage;
    /**
     * deleteLayout holds llDel and saveLayout holds llSave.
     */
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final LinearLayout saveLayout;
    /**
     * The argument order here must match the casts in ActivityDrawLookBindingImpl.
     */
    public ActivityDrawLookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLookImg, LinearLayout llDel, LinearLayout llSave) {
        // Parameters follow the layout ids alphabetically, not the field names.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.shootImage = ivLookImg;
        this.deleteLayout = llDel;
        this.saveLayout = llSave;
    }

}
