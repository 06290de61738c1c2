package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the drawing library screen. The field names differ from some layout ids,
 * so for example typeList holds rvTypeList and emptyText holds llEmpty.
 */
public abstract class ActivityMyLibraryBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivAddType;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final StkRecycleView drawList;
    @NonNull
    public final StkRecycleView typeList;
    @NonNull
    public final TextView tvBack;
    /**
     * The argument order here must match the casts in ActivityMyLibraryBindingImpl.
     */
    public ActivityMyLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivAddType, TextView llEmpty, StkRecycleView rvDrawList, StkRecycleView rvTypeList, TextView tvBack) {
        // ActivityMyLibraryBindingImpl passes 0 for _localFieldCount, since no fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAddType = ivAddType;
        this.emptyText = llEmpty;
        // rvDrawList, slot 5 in the Impl, is stored as drawList, so callers use the field name,
        // not the id.
        this.drawList = rvDrawList;
        // Swapping the two StkRecycleView parameters would still compile, so the Impl must keep
        // passing slot 5 before slot 4.
        this.typeList = rvTypeList;
        this.tvBack = tvBack;
    }

}
