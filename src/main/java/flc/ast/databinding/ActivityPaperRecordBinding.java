package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the paper record screen. The field names differ from the layout ids, so for
 * example backText holds tvBack.
 */
public abstract class ActivityPaperRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkRecycleView paperList;
    @NonNull
    public final TextView backText;
    /**
     * The argument order here must match the casts in ActivityPaperRecordBindingImpl.
     */
    public ActivityPaperRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, StkRecycleView rvPaperList, TextView tvBack) {
        // ActivityPaperRecordBindingImpl passes 0 for _localFieldCount, since no fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // rvPaperList, slot 3, is stored as paperList, and tvBack, slot 1, as backText.
        this.paperList = rvPaperList;
        this.backText = tvBack;
    }

}
