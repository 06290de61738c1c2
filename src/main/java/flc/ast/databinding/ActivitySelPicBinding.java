package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the picture picker: the back button, the empty notice and the picture grid.
 */
public abstract class ActivitySelPicBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvEmpty;
    /**
     * rvPicList is the last parameter and slot 3. A new view must keep the Impl casts in the same
     * order.
     */
    @NonNull
    public final StkRecycleView rvPicList;
    /**
     * The argument order here must match the casts in ActivitySelPicBindingImpl.
     */
    public ActivitySelPicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, TextView tvEmpty, StkRecycleView rvPicList) {
        // The Impl passes zero local fields, since nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tvEmpty = tvEmpty;
        this.rvPicList = rvPicList;
    }

}
