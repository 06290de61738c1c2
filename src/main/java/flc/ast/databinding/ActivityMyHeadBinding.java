package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the saved heads screen. The fields carry the layout ids.
 */
public abstract class ActivityMyHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView llEmpty;
    @NonNull
    public final StkRecycleView rvHeadList;
    @NonNull
    public final TextView tvBack;
    /**
     * The argument order here must match the casts in ActivityMyHeadBindingImpl.
     */
    public ActivityMyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView llEmpty, StkRecycleView rvHeadList, TextView tvBack) {
        // The Impl passes 0 for _localFieldCount, since no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        // llEmpty is set first even though it is slot 2, matching the order of the Impl casts.
        this.llEmpty = llEmpty;
        this.rvHeadList = rvHeadList;
        this.tvBack = tvBack;
    }

}
