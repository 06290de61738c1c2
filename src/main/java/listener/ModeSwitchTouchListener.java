package listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a two-part mode label: a tap on its left half asks for mode one, a tap on its
 * right half for mode two. A label drawn for one mode fills in only the switch to the other.
 */
public abstract class ModeSwitchTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;
    private View touchedView;

    /**
     * The context may be null (the listener can be made before the screen has one); the detector
     * then uses the default touch slop.
     */
    public ModeSwitchTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes onTouchEvent return true for it, so the view keeps
                // getting the rest of the touch; without that no up arrives and no tap is
                // reported.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The x is in the touched view's own coordinates. Dividing by 2f splits an odd
                // width exactly, so on a 101 px label a tap at 50 asks for mode one.
                if (e.getX() < touchedView.getWidth() / 2f) {
                    onModeOne();
                } else {
                    onModeTwo();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Set before the detector runs, because onSingleTapUp reads it during that call.
        touchedView = v;
        return detector.onTouchEvent(event);
    }

    public abstract void onModeOne();

    public abstract void onModeTwo();
}
