/*
 * Shows a small undimmed pop-up near a screen point with two actions, and forwards each tap to a
 * callback the caller supplies. The caller sets the point and both callbacks, then calls show().
 * The first show() runs onCreate, which inflates the layout and wires the buttons. show() then
 * moves the window to the point minus fixed pixel offsets.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ash.fdgb.qgt.R;

public class CourseEditDialog extends Dialog {
    public int x = 0;
    public int y = 0;
    private MovePathCallback movePath;
    private TextView tvCourseMove;
    private TextView tvCancelColl;
    private CancelCollCallback CancelColl;

    public CourseEditDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Runs after setContentView, because findViewById only finds views in the inflated layout.
     * Each click reads its callback field at tap time, so the matching setter must be called
     * before the user taps.
     */
    private void initView() {
        tvCourseMove=findViewById(R.id.tvCourseMove);
        tvCancelColl=findViewById(R.id.tvCancelColl);
        tvCourseMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movePath.onMovePath();
            }
        });
        tvCancelColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelColl.onCancelColl();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_edit);
        initView();
    }

    public interface MovePathCallback {
        void onMovePath();
    }

    public void setMovePath(MovePathCallback movePath) {
        this.movePath = movePath;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public interface CancelCollCallback {
        void onCancelColl();
    }

    public void setCancelColl(CancelCollCallback CancelColl) {
        this.CancelColl = CancelColl;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setDimAmount(0f);
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // With START|TOP gravity these are offsets from the start and top edges, so an anchor of
        // (500, 300) places the window at (120, 220).
        layoutParams.y = y - 80;
        layoutParams.x = x - 380;

        getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
