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
 * View references for the head screen. The fields keep their short names: a is the container, b the back
 * button, c the saved notice, d the head view, e the model list and f the save button.
 */
public abstract class ActivityHeadBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final MyHeadView d;
    @NonNull
    public final StkRecycleView e;
    @NonNull
    public final ImageView f;
    /**
     * The argument order here must match the casts in ActivityHeadBindingImpl.
     */
    public ActivityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, TextView tvBack, TextView llSaveView, MyHeadView myHeadView, StkRecycleView rvHeadList, ImageView ivPicSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = tvBack;
        this.c = llSaveView;
        this.d = myHeadView;
        this.e = rvHeadList;
        this.f = ivPicSave;
    }

}
