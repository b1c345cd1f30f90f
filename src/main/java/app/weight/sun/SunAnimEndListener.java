/*
 * When an animation ends, reloads the stored animator with the values 0, max, 0, max, 0, where max
 * is the sun view's maximum offset read afresh, and starts it. The value therefore swings out and
 * back twice per run. The animator restarted is the one given to the constructor, not necessarily
 * the one that ended.
 */
package app.weight.sun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.zennolor.healthyhousingsystem.ui.weight.CustomSunView;

/**
 * 太阳动画结束监听器，动画结束后开启循环动画
 */
public class SunAnimEndListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;
    public final CustomSunView sunView;

    public SunAnimEndListener(CustomSunView sunView, ValueAnimator animator) {
        this.sunView = sunView;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.setFloatValues(0, CustomSunView.getMaxOffset(sunView), 0, CustomSunView.getMaxOffset(sunView), 0);
        animator.start();
    }
}
