/*
 * Gives every screen the same startup order and shared plumbing. onCreate(Bundle) inflates the
 * layout, builds the binding by reflection from the subclass's type argument, makes it the content
 * view and stores the context. It then calls initView() before initData(), so initData can rely on
 * the listeners and adapters that initView set up. The three listener interfaces feed two
 * overridable callbacks. One loading dialog, built on first use, is shared by showDialog and
 * dismissDialog and is closed in onDestroy.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. It shows the layout that onCreate() names, binds it to T through
 * T's generated Impl class, then calls initView() and initData(). View clicks go to
 * onClickCallback, adapter item and item-child clicks to onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Null until onCreate assigns it, which happens before initView runs.
     */
    protected T mDataBinding;
    /**
     * Holds the activity itself. It is assigned before initView so that code there, such as
     * building layout managers, can use it.
     */
    protected Context mContext;
    /**
     * Built on the first showDialog call and kept for the activity's life. loadingText is created
     * in the same step, so the two are either both null or both set.
     */
    private Dialog loadingDialog;
    private TextView loadingText;

    /**
     * The layout resource of the screen.
     */
    public abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content frame is passed as parent with attachToRoot false, so the root's layout
        // params are resolved against that frame, but the view is attached only by setContentView
        // below.
        View root = LayoutInflater.from(this).inflate(onCreate(), (ViewGroup) findViewById(android.R.id.content), false);
        // The binding is built from the still detached root, before setContentView, so
        // mDataBinding is ready when initView runs.
        mDataBinding = createBinding(root);
        setContentView(root);
        mContext = this;
        initView();
        initData();
    }

    /**
     * Builds the binding Impl of the type argument given to BaseAc by the subclass.
     */
    @SuppressWarnings("unchecked")
    private T createBinding(View root) {
        Type type = getClass().getGenericSuperclass();
        // Climbs the superclass chain until it reaches BaseAc<X>. For a direct subclass such as
        // BaseAc<ActivityHomeBinding> the loop body never runs; for a subclass of such a screen it
        // runs once.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != BaseAc.class) {
            Class<?> cls = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
            type = cls.getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Depends on the Impl naming, for example ActivityDrawLookBinding resolves to
            // ActivityDrawLookBindingImpl, whose public constructor takes (DataBindingComponent,
            // View).
            Class<?> implClass = Class.forName(bindingClass.getName() + "Impl");
            // A null component is passed, as the Impl's constructor accepts.
            return (T) implClass.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes unchecked, so onCreate stops before setContentView,
            // initView or initData run.
            throw new IllegalStateException("Cannot create the binding of " + bindingClass.getName(), e);
        }
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item clicks and item-child clicks arrive at the same callback with the same arguments,
        // so an override tells them apart by the view's id or by the adapter.
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Shows a loading dialog with the given text, or updates the text if it is already showing.
     */
    public void showDialog(String text) {
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Converts 24 dp to pixels. For example, a density of 2.0 gives 48 px on each side;
            // the cast drops any fraction.
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setGravity(Gravity.CENTER);
            layout.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(layout);
            // With cancelable off, neither back nor a touch outside closes it; only dismissDialog
            // does.
            loadingDialog.setCancelable(false);
        }
        // Runs on every call, so calling again while the dialog is showing only swaps its text.
        loadingText.setText(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing if showDialog never ran or if the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finishing activity.
        dismissDialog();
        super.onDestroy();
    }
}
