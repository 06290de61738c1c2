/*
 * Shows a small undimmed pop-up near a screen point offering two actions, delete and save, each
 * handed to a caller-supplied callback. The caller sets the point and callbacks before show(). The
 * first show() runs onCreate to inflate the layout and wire the buttons, and the window is then
 * moved beside the point.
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

public class HeadEditDialog extends Dialog {
    public int x = 0;
    public int y = 0;
    private TextView tvHeadDel;
    private TextView tvHeadSave;
    private DelPathCallback delPath;
    private SavePathCallback savePath;

    public HeadEditDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Must follow setContentView so that findViewById can locate the buttons; a callback left
     * unset is still null when its button is tapped.
     */
    private void initView() {
        tvHeadDel = findViewById(R.id.tvHeadDel);
        tvHeadSave = findViewById(R.id.tvHeadSave);
        tvHeadDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPath.onDelPath();
            }
        });
        tvHeadSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePath.onSavePath();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_head_edit);
        initView();
    }

    public interface DelPathCallback {
        void onDelPath();
    }

    public void setDelPath(DelPathCallback delPath) {
        this.delPath = delPath;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public interface SavePathCallback {
        void onSavePath();
    }

    public void setSavePath(SavePathCallback savePath) {
        this.savePath = savePath;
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

        // The window sits slightly below the anchor and well to its start side, so (500, 300)
        // becomes (200, 320).
        layoutParams.y = y + 20;
        layoutParams.x = x - 300;

        // Clearing the decor view padding lets the content start exactly at the computed offset,
        // and setAttributes applies the changed params to the already-shown window.
        getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
