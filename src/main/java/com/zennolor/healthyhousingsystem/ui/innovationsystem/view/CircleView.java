/*
 * TextView that paints a filled circle behind its text, gray when unselected and blue when
 * selected. A global layout listener records the measured size, and onDraw uses that size for the
 * circle. setSelectState changes the flag and triggers a redraw.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennolor.healthyhousingsystem.R;

public class CircleView extends AppCompatTextView {
    public float viewWidth;
    public float viewHeight;
    public Paint paint;
    /**
     * Own flag, separate from View.isSelected(); only setSelectState and getSelectState use it.
     */
    public boolean selected = false;

    public CircleView(Context context) {
        super(context);
        initView();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

        // The listener is never removed, so it fires on every layout pass and keeps the stored
        // size current. Before the first layout both sizes are 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewWidth = getMeasuredWidth();
                viewHeight = getMeasuredHeight();
            }
        });

        paint = new Paint();
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.FILL_AND_STROKE);  //填充并描边
        paint.setStrokeWidth(1);
    }

    /**
     * 获取圆和文字选中状态
     *
     * @return boolean  是否选中
     */
    public boolean getSelectState() {
        return selected;
    }

    @Override
    public ViewTreeObserver getViewTreeObserver() {
        return super.getViewTreeObserver();
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (!selected) {
            paint.setColor(getResources().getColor(R.color.innovation_temp_selector_gray));
        } else {
            paint.setColor(getResources().getColor(R.color.innovation_temp_selector_blue));
        }

        //画圆：参数：圆心x坐标，圆心y坐标，半径，
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 13, paint);
        // The circle above is drawn before super.onDraw, so the text lies on top of it. With a
        // width of 100 px the radius is 100 / 2 - 13 = 37, centred at (50, 50). A width under 26
        // px gives a negative radius.
        super.onDraw(canvas);

    }

    /**
     * 设置 圆与字体选中状态
     *
     * @param selected 是否选中
     */
    public void setSelectState(boolean selected) {
        this.selected = selected;
        invalidate();
    }
}
