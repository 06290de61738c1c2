package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the template group screen. The field names differ from the layout ids, so
 * for example backText holds tvBack.
 */
public abstract class ActivityMyTempBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkRecycleView tempList;
    @NonNull
    public final TextView backText;
    /**
     * The argument order here must match the casts in ActivityMyTempBindingImpl.
     */
    public ActivityMyTempBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, StkRecycleView rvTempList, TextView tvBack) {
        // ActivityMyTempBindingImpl passes 0 for _localFieldCount, since no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // rvTempList is slot 3 and tvBack is slot 1. Both are stored under names other than their
        // ids.
        this.tempList = rvTempList;
        this.backText = tvBack;
    }

}
