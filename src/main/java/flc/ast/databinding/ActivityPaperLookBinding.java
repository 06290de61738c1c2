package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the picture viewer. The field names differ from the layout ids, so for example
 * backImage holds ivBack.
 */
public abstract class ActivityPaperLookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shootImage;
    @NonNull
    public final TextView deleteLayout;
    @NonNull
    public final TextView saveLayout;
    /**
     * The argument order here must match the casts in ActivityPaperLookBindingImpl.
     */
    public ActivityPaperLookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivShootImage, TextView llDel, TextView llSave) {
        // ActivityPaperLookBindingImpl passes 0 for _localFieldCount, since no fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.shootImage = ivShootImage;
        // llDel and llSave are TextViews, stored as deleteLayout and saveLayout from slots 3 and
        // 4.
        this.deleteLayout = llDel;
        this.saveLayout = llSave;
    }

}
