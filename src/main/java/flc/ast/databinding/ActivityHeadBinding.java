/*
 * Holds final references to the six views of the head screen. They are assigned once in the
 * constructor from the array that ActivityHeadBindingImpl builds, while ViewDataBinding keeps the
 * root and the rebind machinery.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyHeadView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the head screen. The fields carry the layout ids.
 */
public abstract class ActivityHeadBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView llSaveView;
    @NonNull
    public final MyHeadView myHeadView;
    @NonNull
    public final StkRecycleView rvHeadList;
    @NonNull
    public final ImageView ivPicSave;
    /**
     * The argument order here must match the casts in ActivityHeadBindingImpl.
     */
    public ActivityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, TextView tvBack, TextView llSaveView, MyHeadView myHeadView, StkRecycleView rvHeadList, ImageView ivPicSave) {
        // ActivityHeadBindingImpl passes 0 here as the local field count, since no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set only here, so the references stay fixed for the binding's life;
        // container, for example, receives slot 3.
        this.container = container;
        this.tvBack = tvBack;
        this.llSaveView = llSaveView;
        this.myHeadView = myHeadView;
        this.rvHeadList = rvHeadList;
        this.ivPicSave = ivPicSave;
    }

}
