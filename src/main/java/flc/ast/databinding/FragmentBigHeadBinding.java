/*
 * Holds final references to the big head tab's views, assigned once in the constructor from views
 * the subclass has found and cast, and read afterwards by the tab's code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the big head tab.
 */
public abstract class FragmentBigHeadBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivComicCamera;
    @NonNull
    public final ImageView ivPicComic;
    @NonNull
    public final StkRecycleView rvHeadList;
    /**
     * The argument order here must match the casts in FragmentBigHeadBindingImpl.
     */
    public FragmentBigHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivComicCamera, ImageView ivPicComic, StkRecycleView rvHeadList) {
        // The local field count arriving here is 0 from the subclass, since the tab observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivComicCamera = ivComicCamera;
        this.ivPicComic = ivPicComic;
        this.rvHeadList = rvHeadList;
    }

}
