/*
 * Draws a toggle switch. Its track and thumb come from drawables set in XML attributes, or, when
 * those are missing or plain colors, from painted lines and circles in fallback colors.
 * thumbOffset is the shared state: drag moves set it directly within 0..viewWidth - viewHeight,
 * and animateTo drives it through a Scroller that computeScroll reads back on each frame. On
 * release a short tap flips the state, while a drag snaps to whichever half the thumb ended in.
 * viewWidth, viewHeight and radius are set in onMeasure and are used by drawing, touch handling
 * and animation.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class CommonSwitchView extends View implements View.OnClickListener {

    public boolean isOn = false;
    public Paint trackPaint, thumbPaint;
    public int viewWidth, viewHeight;
    public int radius;
    public Path offTrackPath, onTrackPath;
    /**
     * X position of the last ACTION_DOWN; drag distances are measured from it.
     */
    public float touchDownX;
    /**
     * thumbOffset saved at touch-down or at the start of an animation, so that moves are applied
     * relative to where the thumb was.
     */
    public int thumbOffsetAtDown;
    public Scroller scroller;
    /**
     * Horizontal shift of the thumb from its left-most position, in pixels: 0 is fully left and
     * viewWidth - viewHeight is fully right.
     */
    public int thumbOffset;
    /**
     * When false, onTouchEvent consumes every event without moving the thumb or passing the event
     * to the base class.
     */
    public boolean touchEnabled = true;

    public Drawable offDrawable, onDrawable, slideOnDrawable, slideOffDrawable;
    public int offColor, onColor, slideOnColor, slideOffColor;

    public CommonSwitchView(Context context) {
        this(context, null);
    }

    public CommonSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Attributes are read only when attrs is non-null; with null attrs every drawable stays null
     * and every color stays 0.
     */
    public CommonSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_switch_view, defStyleAttr, 0);
            offDrawable = ta.getDrawable(R.styleable.common_switch_view_common_switch_off);

            onDrawable = ta.getDrawable(R.styleable.common_switch_view_common_switch_on);

            slideOnDrawable = ta.getDrawable(R.styleable.common_switch_view_common_switch_slide_on);

            slideOffDrawable = ta.getDrawable(R.styleable.common_switch_view_common_switch_slide_off);

            // A ColorDrawable attribute is converted to a plain color so that the path-drawing
            // branch is used; a missing attribute falls back to the given color resource.
            if (null == offDrawable || offDrawable.getClass() == ColorDrawable.class) {
                offDrawable = null;
                offColor = ta.getColor(R.styleable.common_switch_view_common_switch_off, getResources().getColor(R.color.color5));
            }

            if (null == onDrawable || onDrawable.getClass() == ColorDrawable.class) {
                onDrawable = null;
                onColor = ta.getColor(R.styleable.common_switch_view_common_switch_on, getResources().getColor(R.color.progress_progress_color));
            }

            if (null == slideOnDrawable || slideOnDrawable.getClass() == ColorDrawable.class) {
                slideOnDrawable = null;
                slideOnColor = ta.getColor(R.styleable.common_switch_view_common_switch_slide_on, getResources().getColor(R.color.color6));
            }

            if (null == slideOffDrawable || slideOffDrawable.getClass() == ColorDrawable.class) {
                slideOffDrawable = null;
                slideOffColor = ta.getColor(R.styleable.common_switch_view_common_switch_slide_off, getResources().getColor(R.color.color3));
            }

            ta.recycle();
        }

        scroller = new Scroller(context);
        trackPaint = new Paint();
        thumbPaint = new Paint();
        offTrackPath = new Path();
        onTrackPath = new Path();
        // The 10-pixel stroke width is the same figure that onMeasure subtracts for radius and
        // that onDraw adds to the track ends.
        thumbPaint.setStrokeWidth(10);
        trackPaint.setStrokeWidth(10);
        trackPaint.setAntiAlias(true);
        thumbPaint.setAntiAlias(true);
        updatePaintColors();

        setOnClickListener(this);
    }

    /**
     * Picks paint colors from isOn. In the off state the thumb is drawn only as an outline when
     * neither track drawable is set, and filled otherwise. It must run after any change to isOn,
     * which setmIsSwitchOn does.
     */
    public final void updatePaintColors() {
        if (!isOn) {// off

            trackPaint.setColor(offColor);
            thumbPaint.setColor(slideOffColor);
            trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (null == offDrawable && null == onDrawable) {
                thumbPaint.setStyle(Paint.Style.STROKE);
            } else {
                thumbPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            trackPaint.setColor(onColor);
            thumbPaint.setColor(slideOnColor);
            trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            thumbPaint.setStyle(Paint.Style.FILL);
        }
    }

    public void setmIsSwitchOn(boolean isOn) {
        this.isOn = isOn;
        updatePaintColors();
    }

    /**
     * Scroller positions are thumb centres (viewHeight / 2 + thumbOffset), and computeScroll
     * subtracts viewHeight / 2 again. Example: width 200, height 120, offset 30, turning on: the
     * scroll starts at x 90 with dx 200 - 120 - 30 = 50 and ends at 140, which is offset 80, the
     * right limit. Turning off scrolls by -thumbOffset back to 0.
     */
    public final void animateTo(boolean isOn) {
        setmIsSwitchOn(isOn);
        thumbOffsetAtDown = thumbOffset;
        if (this.isOn) {
            scroller.startScroll(viewHeight / 2 + thumbOffset, 0, viewWidth - viewHeight - thumbOffset, 0, 300);
        } else {
            scroller.startScroll(viewHeight / 2 + thumbOffset, 0, -thumbOffset, 0, 300);
        }
        // invalidate starts the redraw cycle, and computeScroll advances the thumb during it.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an off drawable, the track is a stroked line across the view, inset at each end
        // by the thumb diameter plus 10. With an off drawable, the track is drawn only in the off
        // state, stretched to the full view.
        if (null == offDrawable) {
            offTrackPath.reset();
            offTrackPath.moveTo(radius * 2 + 10, viewHeight / 2);
            trackPaint.setColor(offColor);
            offTrackPath.lineTo(viewWidth - radius * 2 - 10, viewHeight / 2);
            canvas.drawPath(offTrackPath, trackPaint);
        } else {
            if(!isOn){
                offDrawable.setBounds(0, 0, viewWidth, viewHeight);
                offDrawable.draw(canvas);
            }

        }

        if (null == onDrawable) {
            onTrackPath.reset();
            onTrackPath.moveTo(radius * 2 + 10, viewHeight / 2);
            trackPaint.setColor(onColor);
            // The on-colored segment grows from the left end with thumbOffset and is capped at the
            // track's right end, so it covers the part of the track the thumb has passed.
            onTrackPath.lineTo(Math.min(radius * 2 + 10 + thumbOffset, viewWidth - radius * 2 - 10), viewHeight / 2);
            canvas.drawPath(onTrackPath, trackPaint);
        } else {
            if(isOn){
                onDrawable.setBounds(0, 0, viewWidth, viewHeight);
                onDrawable.draw(canvas);
            }


        }

        if(!isOn){
            if (null == slideOffDrawable) {
                canvas.drawCircle(viewHeight / 2 + thumbOffset, viewHeight / 2, radius, thumbPaint);
            } else {
                // Thumb drawables keep their intrinsic size and are anchored at the top edge,
                // moving only horizontally by thumbOffset. The painted circle instead has its
                // centre at viewHeight / 2 + thumbOffset.
                slideOffDrawable.setBounds(thumbOffset, 0, thumbOffset + slideOffDrawable.getIntrinsicWidth(), slideOffDrawable.getIntrinsicHeight());
                slideOffDrawable.draw(canvas);
            }
        }else{
            if (null == slideOnDrawable) {
                canvas.drawCircle(viewHeight / 2 + thumbOffset, viewHeight / 2, radius, thumbPaint);
            } else {
                slideOnDrawable.setBounds(thumbOffset, 0, thumbOffset + slideOnDrawable.getIntrinsicWidth(), slideOnDrawable.getIntrinsicHeight());
                slideOnDrawable.draw(canvas);
            }
        }

    }

    /**
     * EXACTLY keeps the given size. AT_MOST and UNSPECIFIED use the intrinsic size of the drawable
     * for the current state, capped by the spec under AT_MOST. Without that drawable the width
     * keeps the spec size and the height becomes 120.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSpecSize;
        int height = heightSpecSize;

        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:

                break;
            case MeasureSpec.AT_MOST:

                if (isOn && onDrawable != null) {
                    width = Math.min(widthSpecSize, onDrawable.getIntrinsicWidth());
                } else {
                    if (!isOn && offDrawable != null) {
                        width = Math.min(widthSpecSize, offDrawable.getIntrinsicWidth());
                    }
                }

                break;
            case MeasureSpec.UNSPECIFIED:

                if (isOn && onDrawable != null) {
                    width = onDrawable.getIntrinsicWidth();
                } else {
                    if (!isOn && offDrawable != null) {
                        width = offDrawable.getIntrinsicWidth();
                    }
                }

                break;

        }

        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:

                break;
            case MeasureSpec.AT_MOST:

                if (isOn && onDrawable != null) {
                    height = Math.min(heightSpecSize, onDrawable.getIntrinsicHeight());
                } else {
                    if (!isOn && offDrawable != null) {
                        height = Math.min(heightSpecSize, offDrawable.getIntrinsicHeight());
                    } else {
                        height = 120;
                    }
                }

                break;
            case MeasureSpec.UNSPECIFIED:

                if (isOn && onDrawable != null) {
                    height = onDrawable.getIntrinsicHeight();
                } else {
                    if (!isOn && offDrawable != null) {
                        height = offDrawable.getIntrinsicHeight();
                    } else {
                        height = 120;
                    }
                }

                break;

        }

        viewWidth = width;
        viewHeight = height;
        // radius leaves 10 pixels above and below the circle; for example, height 120 gives radius
        // 50.
        radius = height / 2 - 10;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is replaced by the computed width and height whenever they differ.
        if (getMeasuredHeight() != height || getMeasuredWidth() != width) {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                event.getY();
                thumbOffsetAtDown = thumbOffset;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag distance is added to the offset from touch-down and clamped to
                // 0..viewWidth - viewHeight; width 200 and height 120 limit the thumb to 0..80.
                int xMove = (int) (event.getX() - touchDownX);
                thumbOffset = xMove + thumbOffsetAtDown;

                if (thumbOffset < 0) {
                    thumbOffset = 0;
                } else {
                    if (thumbOffset > (viewWidth - viewHeight)) {
                        thumbOffset = viewWidth - viewHeight;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                xMove = (int) (event.getX() - touchDownX);
                thumbOffset = xMove + thumbOffsetAtDown;

                if (thumbOffset < 0) {
                    thumbOffset = 0;
                } else {
                    if (thumbOffset > (viewWidth - viewHeight)) {
                        thumbOffset = viewWidth - viewHeight;
                    }
                }

                // The thumb snaps by position: below half the travel every branch calls
                // animateTo(false), and otherwise animateTo(true), whatever the previous state.
                if (thumbOffset < (viewWidth - viewHeight) / 2) {
                    if (!isOn) {
                        animateTo(isOn);
                    } else {
                        animateTo(!isOn);
                    }
                } else {
                    if (!isOn) {
                        animateTo(!isOn);
                    } else {
                        animateTo(isOn);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A movement under 10 pixels counts as a tap and flips the state, whatever the
                // thumb's position.
                if (Math.abs(event.getX() - touchDownX) < 10) {
                    animateTo(!isOn);
                } else {
                    xMove = (int) (event.getX() - touchDownX);
                    thumbOffset = xMove + thumbOffsetAtDown;

                    if (thumbOffset < 0) {
                        thumbOffset = 0;
                    } else {
                        if (thumbOffset > (viewWidth - viewHeight)) {
                            thumbOffset = viewWidth - viewHeight;
                        }
                    }

                    if (thumbOffset < (viewWidth - viewHeight) / 2) {
                        if (!isOn) {
                            animateTo(isOn);
                        } else {
                            animateTo(!isOn);
                        }
                    } else {
                        if (!isOn) {
                            animateTo(!isOn);
                        } else {
                            animateTo(isOn);
                        }
                    }
                }
                break;
        }

        // The base View handling still runs, and on release that fires the click listener
        // registered in the constructor.
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Converts the Scroller's centre position back to an offset. postInvalidate keeps
            // frames coming until the scroll finishes.
            thumbOffset = scroller.getCurrX() - viewHeight / 2;
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onClick(View v) {
    }

}
