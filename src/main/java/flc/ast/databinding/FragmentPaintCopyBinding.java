/*
 * Fields are final and set once in the constructor from views the subclass found and cast; the tab
 * reads them but cannot point them at other views afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the copy painting tab: the four group buttons and the template grid.
 */
public abstract class FragmentPaintCopyBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivCopyImg1;
    @NonNull
    public final ImageView ivCopyImg2;
    @NonNull
    public final ImageView ivCopyImg3;
    @NonNull
    public final ImageView ivCopyImg4;
    @NonNull
    public final StkRecycleView rvTempList;
    /**
     * The argument order here must match the casts in FragmentPaintCopyBindingImpl.
     */
    public FragmentPaintCopyBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivCopyImg1, ImageView ivCopyImg2, ImageView ivCopyImg3, ImageView ivCopyImg4, StkRecycleView rvTempList) {
        // Runs first, as Java requires, giving the base class the root, the binding component and
        // a local field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // The four image views are separate parameters of the same type, so swapping two arguments
        // still compiles but wires the wrong view.
        this.ivCopyImg1 = ivCopyImg1;
        this.ivCopyImg2 = ivCopyImg2;
        this.ivCopyImg3 = ivCopyImg3;
        this.ivCopyImg4 = ivCopyImg4;
        this.rvTempList = rvTempList;
    }

}
