/*
 * Shows a small undimmed pop-up at a chosen screen point with four actions, each forwarded to its
 * own caller-supplied callback interface. The caller sets the anchor with setX/setY and the four
 * callbacks, then calls show(). The first show() triggers onCreate, which inflates the layout and
 * binds each text view to its callback. show() then sizes the window to its content and moves it
 * relative to the anchor.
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

public class DrawEditDialog extends Dialog {
    /**
     * Anchor in pixels, read only by show(); both default to 0, so they must be set before show()
     * to position the window.
     */
    public int x = 0;
    public int y = 0;
    private TextView tvDrawGo;
    private TextView tvDrawAlbum;
    private TextView tvDrawMove;
    private TextView tvDrawDel;
    private GoDrawCallback DrawGo;
    private AlbumDrawCallback DrawAlbum;
    private MoveDrawCallback DrawMove;
    private DeleteDrawCallback DrawDel;

    public DrawEditDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Each listener reads its callback field when tapped, not when bound, so setDrawGo and the
     * other setters work before or after creation as long as they come before the first tap.
     */
    private void initView() {
        tvDrawGo = findViewById(R.id.tvDrawGo);
        tvDrawAlbum = findViewById(R.id.tvDrawAlbum);
        tvDrawMove = findViewById(R.id.tvDrawMove);
        tvDrawDel = findViewById(R.id.tvDrawDel);
        tvDrawGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawGo.onGoDraw();
            }
        });
        tvDrawAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawAlbum.onDrawAlbum();
            }
        });
        tvDrawMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawMove.onDrawMove();
            }
        });
        tvDrawDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawDel.onDrawDelete();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_draw_edit);
        initView();
    }

    public interface GoDrawCallback {
        void onGoDraw();
    }

    public void setDrawGo(GoDrawCallback DrawGo) {
        this.DrawGo = DrawGo;
    }

    public interface AlbumDrawCallback {
        void onDrawAlbum();
    }

    public void setDrawAlbum(AlbumDrawCallback DrawAlbum) {
        this.DrawAlbum = DrawAlbum;
    }

    public interface MoveDrawCallback {
        void onDrawMove();
    }

    public void setDrawMove(MoveDrawCallback DrawMove) {
        this.DrawMove = DrawMove;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public interface DeleteDrawCallback {
        void onDrawDelete();
    }

    public void setDrawDel(DeleteDrawCallback DrawDel) {
        this.DrawDel = DrawDel;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // A dim amount of 0 leaves the screen behind the pop-up undarkened, and START|TOP gravity
        // makes x and y offsets from the start and top edges.
        window.setDimAmount(0f);
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Only x is shifted here, so an anchor of (500, 300) puts the window at (220, 300).
        layoutParams.y = y;
        layoutParams.x = x - 280;

        getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
