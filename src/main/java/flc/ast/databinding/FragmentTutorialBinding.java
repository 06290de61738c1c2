/*
 * Holds final references to the tutorial tab's views, including four image views, a refresh layout
 * and a course list, each assigned once by the constructor from casts made in
 * FragmentTutorialBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the tutorial tab.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivTutorial1;
    @NonNull
    public final ImageView ivTutorial2;
    @NonNull
    public final ImageView ivTutorial3;
    @NonNull
    public final ImageView ivTutorial4;
    /**
     * A TextView despite the ll prefix, so calling code gets only TextView methods through it.
     */
    @NonNull
    public final TextView llSearchCourse;
    /**
     * Typed as the SmartRefreshLayout library class, so its library methods can be reached without
     * a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView rvCourseList;
    /**
     * The argument order here must match the casts in FragmentTutorialBindingImpl.
     */
    public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivTutorial1, ImageView ivTutorial2, ImageView ivTutorial3, ImageView ivTutorial4, TextView llSearchCourse, SmartRefreshLayout refreshLayout, StkRecycleView rvCourseList) {
        // Passes the root and binding component up first; the local field count is 0 from the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivTutorial1 = ivTutorial1;
        this.ivTutorial2 = ivTutorial2;
        this.ivTutorial3 = ivTutorial3;
        this.ivTutorial4 = ivTutorial4;
        this.llSearchCourse = llSearchCourse;
        this.refreshLayout = refreshLayout;
        this.rvCourseList = rvCourseList;
    }

}
