package autoscale.core;

import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for the AutoScalingLayout library's scaler (autoscale.core.AutoScaler), used by
 * me.dralelor.autoscalinglayout.AS*Layout. The library scales a layout's children from a design
 * size given in XML attributes; no layout in this app gives one, so scaling stays off: measuring
 * passes the parent's specs through and children keep their own size.
 */
public class AutoScaler {
    public boolean autoScaleEnabled = false;
    public boolean scaleOnLayout = false;

    public void init(ViewGroup group, AttributeSet attrs) {
    }

    /**
     * Returns true when children were rescaled and the group must draw again.
     */
    public boolean scaleChildren(ViewGroup group) {
        return false;
    }

    public int[] scaleMeasure(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }
}
