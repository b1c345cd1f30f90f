/*
 * Ring-shaped progress view that draws a background circle and then a gradient arc. The arc starts
 * at the top and sweeps `sum` degrees clockwise. The XML constructor reads colours, stroke width,
 * progress and the animation flag, then builds both paints. The one-argument constructor skips
 * attributes, so its paints start with stroke width 0 and colour 0. In onDraw, progress and
 * animProgress drive a redraw loop: each frame advances animProgress by one until it reaches
 * progress.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;

@SuppressLint("AppCompatCustomView")
public class DcervMaintenanceProgressView extends View {
    /**
     * 进度条颜色数组
     */
    public int[] colors;
    public int colorStart;
    public int colorEnd;
    public int colorMiddle;
    /**
     * 进度条底色
     */
    public int bgColor;
    /**
     * 进度条宽度
     */
    public int strokeWidth;
    /**
     * 进度
     */
    public int progress = 0;
    public int animProgress = 0;
    public Boolean isShowAnim = Boolean.valueOf(true);
    /**
     * 画圆环的画笔
     */
    public Paint bgPaint;
    /**
     * 画进度圆弧的画笔
     */
    public Paint progressPaint;
    /**
     * 圆半径
     */
    public int radius;

    public int sum = 0;

    /**
     * 构造方法
     */
    public DcervMaintenanceProgressView(Context context) {
        super(context);
        initPaints();
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * 设置进度条渐变颜色
     *
     * @param colors 渐变颜色
     */
    public void setColors(int[] colors) {
        // Only stores the array; no shader is built from it, so drawing does not change until
        // setGradientColor is called.
        this.colors = colors;
    }

    /**
     * 设置进度条渐变颜色
     *
     * @param colors 渐变颜色
     */
    public void setGradientColor(int[] colors) {
        // The SweepGradient is built from the current width, so calling this before layout centres
        // it at (0, 0). It uses half the width for both x and y, which matches the ring centre
        // only when the view is square.
        setGradient(colors);
    }

    public Boolean getIs_showAnim() {
        return isShowAnim;
    }

    public void setIs_showAnim(Boolean is_showAnim) {
        isShowAnim = is_showAnim;
    }

    /**
     * @param progress 进度条进度度数
     */
    public void setSum(int progress) {
        // Sweep angle in degrees: 360 draws a full ring and 90 draws a quarter, clockwise from the
        // top.
        sum = progress;
    }

    public int getSum() {
        return sum;
    }

    /**
     * 设置背景圆圈颜色
     *
     * @param bgColor 背景圆圈颜色
     */
    public void setBg_color(int bgColor) {
        // Sets the paint directly and leaves the bgColor field unchanged, so a later initPaints
        // would go back to the old colour.
        bgPaint.setColor(bgColor);
    }

    /**
     * 设置进度条进度
     *
     * @param progress 进度条进度
     */
    public void setProgress(int progress) {
        // Does not invalidate; the new value takes effect on the next draw.
        this.progress = progress;
    }

    /**
     * 初始化数据
     */
    public DcervMaintenanceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DcervMaintenanceProgressView);
        colorStart = array.getColor(R.styleable.DcervMaintenanceProgressView_colorStart,
                Color.parseColor("#F2D1FB"));
        this.colorMiddle = array.getColor(R.styleable.DcervMaintenanceProgressView_colorMiddle,
                Color.parseColor("#E791FF"));
        colorEnd = array.getColor(R.styleable.DcervMaintenanceProgressView_colorEnd,
                Color.parseColor("#F2D1FB"));
        progress = array.getInt(R.styleable.DcervMaintenanceProgressView_progress, progress);
        isShowAnim = array.getBoolean(R.styleable.DcervMaintenanceProgressView_isShowAnim, getIs_showAnim());
        array.getInt(R.styleable.DcervMaintenanceProgressView_progress,
                (int) getResources().getDimension(R.dimen.dp_10));
        // Read as an int with the dp_10 pixel size as its default, so a fractional dimension is
        // truncated.
        strokeWidth = array.getInt(R.styleable.DcervMaintenanceProgressView_strokeWidth,
                (int) getResources().getDimension(R.dimen.dp_10));
        // Without a bgColor attribute the ring background uses the start colour.
        bgColor = array.getInt(R.styleable.DcervMaintenanceProgressView_bgColor, colorStart);
        // Recycled only after every attribute has been read; reading after this point is not
        // allowed.
        array.recycle();
        colors = new int[]{colorStart, this.colorMiddle, colorEnd};

        // Must run after the attributes are read, because the paints copy bgColor and strokeWidth
        // when they are created.
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public void initPaints() {
        //进度条底色画笔
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setAntiAlias(true);
        //进度条画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps stick out past each end of the arc by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
    }

    /**
     * 测量尺寸，非精确模式时取圆直径
     */
    public final int measureSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both return the spec size. Only UNSPECIFIED falls back to radius *
        // 2.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // radius is only set in onDraw from the width, so wrap_content takes the available
            // size; measuring by radius would give 0 before the first draw and shrink after it.
            result = radius * 2;
            if (specMode == MeasureSpec.AT_MOST) {
                result = specSize;
            }
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first but is overridden by setMeasuredDimension. The parameters are
        // reused to hold pixel sizes, not specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMeasureSpec = measureSize(widthMeasureSpec);
        heightMeasureSpec = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置进度指示器的渐变色
     */
    private void setGradient(int[] colors) {
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getWidth() / 2, colors, null);
        progressPaint.setShader(sweepGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring radius is radius * 2, which is 2/5 of the width. For example, a width of 500
        // gives radius 100, a ring of radius 200, and an arc box from x 50 to 450. Integer
        // division makes a width of 503 give the same result.
        radius = getWidth() / 5;

        //画底部的圆环
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius * 2, bgPaint);
        //从顶部开始画进度圆弧
        canvas.drawArc(new RectF((getWidth() / 2 - radius * 2), (getHeight() / 2 - radius * 2),
                (getWidth() / 2 + radius * 2), (getHeight() / 2 + radius * 2)), -90, sum,
                false, progressPaint);
        // With animation off, animProgress jumps straight to progress, so no redraw loop starts.
        if (!isShowAnim) {
            animProgress = progress;
        }

        // One step per invalidate: going from 0 to 50 takes 50 extra draws.
        if (progress > animProgress) {
            animProgress++;
            invalidate();
        }
    }
}
