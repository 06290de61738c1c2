/*
 * Shows a small undimmed pop-up near a screen point with two actions, delete and name, and
 * forwards each to a caller-supplied callback. The caller sets the point and callbacks, then calls
 * show(). Its first call runs onCreate to inflate the layout and wire the buttons.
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

public class TypeEditDialog extends Dialog {
    public int x = 0;
    public int y = 0;
    private TextView tvTypeDel;
    private TextView tvTypeName;
    private TypeDelCallback typeDel;
    private NamePathCallback namePath;

    public TypeEditDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void initView() {
        tvTypeDel = findViewById(R.id.tvTypeDel);
        // Runs after setContentView in onCreate. A click reads its callback at tap time, so each
        // setter must be called before that button is tapped.
        tvTypeName=findViewById(R.id.tvTypeName);
        tvTypeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDel.onTypeDelete();
            }
        });
        tvTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namePath.onNameClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_edit);
        initView();
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public interface TypeDelCallback {
        void onTypeDelete();
    }

    public void setTypeDel(TypeDelCallback typeDel) {
        this.typeDel = typeDel;
    }

    public interface NamePathCallback {
        void onNameClick();
    }

    public void setNamePath(NamePathCallback namePath) {
        this.namePath = namePath;
    }

    /**
     * The window attributes are changed before super.show(), so gravity, size and position are
     * already in place when the window is first added, not updated afterwards.
     */
    @Override
    public void show() {
        //创建完dialog后令其显示
        Window window = getWindow();
        window.setDimAmount(0f);
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // An anchor of (500, 300) places the window at (180, 305), just below the point and to its
        // start side.
        layoutParams.y=y + 5;
        layoutParams.x=x - 320;

        getWindow().getDecorView().setPaddingRelative(0,0,0,0);
        getWindow().setAttributes(layoutParams);
        super.show();
    }
}
