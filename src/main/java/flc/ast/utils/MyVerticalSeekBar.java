package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: the bar is laid out and drawn turned a quarter turn, so its lowest
 * value is at the bottom, and dragging up or down sets the value.
 */
public class MyVerticalSeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener listener;

    public MyVerticalSeekBar(Context context) {
        super(context);
    }

    public MyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The horizontal bar is measured across the vertical space and the other way round.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swap back to report the upright size. For example, a 400 by 40 horizontal measure
        // becomes 40 wide by 400 high.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bar computes its track from its width, so it is handed the height, the long side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A -90 degree turn about the origin would draw the bar above the view. Shifting by the
        // height along the turned x axis brings it back, with value 0 at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        // The listener is kept so touch handling can send start and stop tracking itself, since
        // onTouchEvent never calls super.
        listener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The bar places its thumb by its width; laying it out again uses the turned size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgressFromY(event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        // All events are consumed while the bar is enabled, including action types not handled
        // above.
        return true;
    }

    /**
     * The turned bar runs from the bottom, less the start padding, up to the top, less the end
     * padding.
     */
    private void setProgressFromY(float y) {
        int track = getHeight() - getPaddingLeft() - getPaddingRight();
        // For example, with height 400 and padding 20 on each side, track is 360. A touch at y 200
        // gives (400 - 20 - 200) / 360 = 0.5, so a max of 100 sets 50.
        float fraction = (getHeight() - getPaddingLeft() - y) / track;
        // Touches past either end are held to the ends. For example, a touch below the bottom
        // padding gives 0.
        fraction = Math.max(0f, Math.min(1f, fraction));
        setProgress(Math.round(fraction * getMax()));
    }
}
