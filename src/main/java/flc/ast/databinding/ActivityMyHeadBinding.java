package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the saved heads screen: a is the empty notice, b the grid and c the back button.
 */
public abstract class ActivityMyHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final StkRecycleView b;
    @NonNull
    public final TextView c;
    /**
     * The argument order here must match the casts in ActivityMyHeadBindingImpl.
     */
    public ActivityMyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView llEmpty, StkRecycleView rvHeadList, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = llEmpty;
        this.b = rvHeadList;
        this.c = tvBack;
    }

}
