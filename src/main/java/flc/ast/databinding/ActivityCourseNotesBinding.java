/*
 * Holds typed, non-null references to six views of one layout: an event container, an add image,
 * an empty-state text view, two recycler views and a back text view. The binding subclass passes
 * the views in, and the constructor stores each one once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCourseNotesBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView addTypeView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final StkRecycleView courseList;
    @NonNull
    public final StkRecycleView typeList;
    @NonNull
    public final TextView backView;
    /**
     * Parameter names follow the view IDs, but the fields use other names. ivAddType becomes
     * addTypeView, llEmpty becomes emptyView, rvCourseList becomes courseList and rvTypeList
     * becomes typeList. llEmpty is a TextView even though its name suggests a layout.
     */
    public ActivityCourseNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivAddType, TextView llEmpty, StkRecycleView rvCourseList, StkRecycleView rvTypeList, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.addTypeView = ivAddType;
        this.emptyView = llEmpty;
        this.courseList = rvCourseList;
        this.typeList = rvTypeList;
        this.backView = tvBack;
    }

}
