package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the iielse SwitchView library (ch.ielse.view.SwitchView; not served by any registry).
 * A two-state switch drawn as a rounded track with a round knob. A tap asks the listener to change the
 * state (toggleToOn / toggleToOff); the listener then sets it with setOpened / toggleSwitch, as the app's
 * callers do. Without a listener a tap flips the state directly.
 */
public class SwitchView extends View {

    /** Told when the user taps the switch; the listener decides the new state. */
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    /** Height divided by width, used when the height is not fixed by the layout. */
    protected float ratioAspect = 0.68f;

    private boolean opened;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int colorOn = 0xFF53D769;
    private int colorOff = 0xFFE3E3E3;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Sets the state without calling the listener. */
    public void setOpened(boolean isOpened) {
        if (opened != isOpened) {
            opened = isOpened;
            invalidate();
        }
    }

    /** Moves the switch to the given state (same as setOpened here; there is no animation). */
    public void toggleSwitch(boolean isOpened) {
        setOpened(isOpened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int newColorPrimary, int newColorPrimaryDark) {
        colorOn = newColorPrimary;
        colorOff = newColorPrimaryDark;
        invalidate();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (width * ratioAspect);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat track in the on or off colour and a white knob are drawn here, with no
        // shadow and no sliding between states, unlike the library's SwitchView, which shades the
        // knob and animates it when the state changes.
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? colorOn : colorOff);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = opened ? w - r : r;
        canvas.drawCircle(cx, r, r * 0.85f, paint);
    }
}
