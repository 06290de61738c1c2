/*
 * Holds typed, non-null references to four views of one layout: an event container, a refresh
 * layout, a recycler view and a back text view. The binding subclass passes these views to the
 * constructor, which stores each one once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCourseBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final StkRecycleView courseList;
    @NonNull
    public final TextView backView;
    /**
     * The local field count goes to ViewDataBinding. The tvBack argument is stored as backView.
     */
    public ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, SmartRefreshLayout refresh, StkRecycleView courseList, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refresh = refresh;
        this.courseList = courseList;
        this.backView = tvBack;
    }

}
