/*
 * Copies each animated float into the CustomSunView field chosen by index, with 0 for progress and
 * 1 through 5 for the offsets; other indices are ignored.
 */
package app.weight.sun;

import android.animation.ValueAnimator;

import com.zennolor.healthyhousingsystem.ui.weight.CustomSunView;

/**
 * 太阳动画更新监听器，更新太阳动画各个属性的状态
 */
public class SunAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int index;
    public final CustomSunView sunView;

    public SunAnimUpdateListener(CustomSunView sunView, int index) {
        this.sunView = sunView;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or the cast in each case throws.
        switch (index) {
            case 0:
                // Only this case redraws; offsets set by the other cases take effect at the next
                // invalidate, such as the one progress triggers.
                sunView.progress = (Float) animation.getAnimatedValue();
                sunView.invalidate();
                break;
            case 1:
                sunView.firstOffset = (Float) animation.getAnimatedValue();
                break;
            case 2:
                sunView.secondOffset = (Float) animation.getAnimatedValue();
                break;
            case 3:
                sunView.thirdOffset = (Float) animation.getAnimatedValue();
                break;
            case 4:
                sunView.fourthOffset = (Float) animation.getAnimatedValue();
                break;
            case 5:
                sunView.fifthOffset = (Float) animation.getAnimatedValue();
                break;
            default:
                break;
        }
    }
}
