/*
 * Holds final references to the search screen's views: the name input, the empty and result areas,
 * the result list and the cancel text, each filled once by the constructor from casts made in the
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View references for the course search screen.
 */
public abstract class ActivitySearchCourseBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchName;
    /**
     * A TextView, although its ll prefix matches that of the LinearLayout field below.
     */
    @NonNull
    public final TextView llSearchEmpty;
    @NonNull
    public final LinearLayout llSearchResult;
    @NonNull
    public final StkRecycleView rvSearchList;
    @NonNull
    public final TextView tvCancel;
    /**
     * The argument order here must match the casts in ActivitySearchCourseBindingImpl.
     */
    public ActivitySearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchName, TextView llSearchEmpty, LinearLayout llSearchResult, StkRecycleView rvSearchList, TextView tvCancel) {
        // The base class keeps the root and binding component; the local field count arriving here
        // is 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchName = etSearchName;
        this.llSearchEmpty = llSearchEmpty;
        this.llSearchResult = llSearchResult;
        this.rvSearchList = rvSearchList;
        this.tvCancel = tvCancel;
    }

}
