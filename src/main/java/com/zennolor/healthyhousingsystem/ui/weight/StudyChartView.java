/*
 * Draws a semicircular progress gauge centred on the view's bottom edge. A gray half ring comes
 * first, then a coloured arc over it that starts at the left end and sweeps progress × 180° ×
 * sweepScale clockwise over the top. onMeasure must run before onDraw, because it fills in
 * viewWidth, viewHeight, strokeWidth and radius, which onDraw reads. progress, sweepScale and
 * studyStatus are set from outside and read at draw time.
 */
package com.zennolor.healthyhousingsystem.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;

import app.util.CommonUtil;

public class StudyChartView extends View {
    public float progress = 0;
    /**
     * This multiplies the sweep; at its default of 0 the coloured arc has no sweep and its end cap
     * sits on the start cap.
     */
    public float sweepScale = 0;
    public int strokeWidth;
    public int viewWidth;
    public int viewHeight;
    public int radius;
    public StudyStatus studyStatus = StudyStatus.Start;

    /**
     * Each status holds the hex colour string that onDraw parses for the progress arc and its
     * caps.
     */
    public enum StudyStatus {
        Start("#59a5e2"), Pause("#ff972f"), End("#67CCFF");
        private final String color;

        StudyStatus(String color) {
            this.color = color;
        }
    }

    public StudyChartView(Context context) {
        super(context);
    }

    public StudyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts drawing up by half a stroke so the round caps, centred on y = viewHeight, end at
        // the bottom edge instead of being cut off.
        canvas.translate(0, -strokeWidth / 2.0f);

        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setStyle(Paint.Style.STROKE);
        bg.setColor(getResources().getColor(R.color.app_theme_gray, null));
        bg.setStrokeWidth(strokeWidth);
        // The oval is centred at the bottom middle, so the 180° sweep from 180° through 270° is
        // the top half of the ring.
        canvas.drawArc(new RectF(viewWidth / 2.0f - radius, viewHeight - radius, viewWidth / 2.0f + radius, viewHeight + radius), 180.0f, 180.0f, false, bg);
        bg.setStrokeWidth(1);
        bg.setStyle(Paint.Style.FILL);
        // Filled circles one stroke wide round off both ends of the gray arc.
        canvas.drawCircle(viewWidth / 2.0f + radius, viewHeight, strokeWidth / 2.0f, bg);
        canvas.drawCircle(viewWidth / 2.0f - radius, viewHeight, strokeWidth / 2.0f, bg);

        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor(studyStatus.color));
        canvas.drawArc(new RectF(viewWidth / 2.0f - radius, viewHeight - radius, viewWidth / 2.0f + radius, viewHeight + radius), 180.0f, progress * 180.0f * sweepScale, false, progressPaint);
        progressPaint.setStrokeWidth(1);
        progressPaint.setStyle(Paint.Style.FILL);
        if (progress != 0) {
            // rounded caps at the start and the current end of the progress arc
            canvas.drawCircle(viewWidth / 2.0f - radius, viewHeight, strokeWidth / 2.0f, progressPaint);
            // The end cap uses the same angle in radians, θ = sweepScale·π·progress, at x = cx −
            // r·cos θ and y = h − r·sin θ; θ = π/2 puts it at the top centre and θ = π at the
            // right end.
            canvas.drawCircle((float) (viewWidth / 2.0f - radius * Math.cos(sweepScale * Math.PI * progress)), (float) (viewHeight - radius * Math.sin(sweepScale * Math.PI * progress)), strokeWidth / 2.0f, progressPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // stroke width scales with the height: 10dp for a 96dp tall view
        strokeWidth = CommonUtil.dpToPxByInitialDensity(getContext(), 10);
        // Multiplying before the integer division keeps precision; e.g. if the helper gives 20 for
        // 10 and 192 for 96, a 192 px tall view gets 20·192/192 = 20.
        strokeWidth *= viewHeight;
        strokeWidth /= CommonUtil.dpToPxByInitialDensity(getContext(), 96);
        // Leaves room above the arc; with density 2 and strokeWidth 20, 4·20/2 + 0.5 = 40.5
        // truncates to 40, so a 192 px view gets radius 152.
        radius = viewHeight - (int) (4 * strokeWidth / getContext().getResources().getDisplayMetrics().density + 0.5f);
        // The spec sizes are used whatever the measure mode is.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStudyStatus(StudyStatus studyStatus) {
        this.studyStatus = studyStatus;
    }
}
