package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for BGAQRCode's ScanBoxView (not served by any registry): the square scan frame drawn over the
 * preview, with a tip text below it.
 */
public class ScanBoxView extends View {

    private String tipText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    /**
     * Draws only a fixed green square and the tip text, while the library's view also draws corner
     * marks and a moving scan line set up through attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF33CC66);
        canvas.drawRect(left, top, left + side, top + side, paint);
        if (tipText != null && !tipText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(tipText, w / 2f, top + side + 60, paint);
        }
    }
}
