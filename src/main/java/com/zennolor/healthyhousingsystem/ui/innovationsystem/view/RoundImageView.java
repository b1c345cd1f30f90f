/*
 * Image view that clips its drawing to a rounded rectangle. draw saves a layer and fills a white
 * rounded rectangle on it. It then saves a second layer with an SRC_IN paint and draws the image
 * there, so only pixels over the shape survive. onLayout keeps the bounds equal to the view's
 * size.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundImageView extends GifImageView {
    public final Paint imagePaint;
    public final Paint shapePaint;
    public final RectF bounds = new RectF();

    /**
     * Given in dp and scaled by density in initPaints. For example, 8 at density 3 becomes 24 px.
     */
    public float cornerRadius = 8.0f;


    public RoundImageView(Context context){
        super(context);
        imagePaint =new Paint();
        shapePaint =new Paint();
        initPaints();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imagePaint =new Paint();
        shapePaint =new Paint();
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(){
        imagePaint.setAntiAlias(true);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(Color.WHITE);

        //根据屏幕的密度改变圆角半径
        final float density = getResources().getDisplayMetrics().density;
        cornerRadius *= density;
    }

    /**
     * 绘制圆角矩形图片
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shapePaint);
        // Compositing this layer with SRC_IN keeps image pixels only where the white shape is
        // opaque.
        canvas.saveLayer(bounds, imagePaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width =getWidth();
        final int height =getHeight();
        // Bounds stay empty until the first layout, so drawing before then clips to nothing.
        bounds.set(0,0,width,height);
    }

    public void setRectAdius(float cornerRadius){
        // The value is used as pixels, with no density scaling.
        this.cornerRadius = cornerRadius;
        invalidate();
    }
}
