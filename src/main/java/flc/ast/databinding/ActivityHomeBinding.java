package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the start screen: the tab page container, the four screen entries and the
 * three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvFreeDraw;
    @NonNull
    public final TextView tvMyLibrary;
    @NonNull
    public final TextView tvCourseNotes;
    @NonNull
    public final TextView tvMyHead;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    /**
     * The argument order here must match the casts in ActivityHomeBindingImpl.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tvFreeDraw, TextView tvMyLibrary, TextView tvCourseNotes, TextView tvMyHead, TextView tvTab1, TextView tvTab2, TextView tvTab3) {
        // ActivityHomeBindingImpl passes 0 for _localFieldCount, since this screen observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters follow slots 1 to 8 in order, so flContainer is slot 1 and tvTab3 is slot
        // 8.
        this.flContainer = flContainer;
        this.tvFreeDraw = tvFreeDraw;
        this.tvMyLibrary = tvMyLibrary;
        this.tvCourseNotes = tvCourseNotes;
        this.tvMyHead = tvMyHead;
        // The three tabs are assigned last, matching their slots 6 to 8.
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
    }

}
