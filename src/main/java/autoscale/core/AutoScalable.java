package autoscale.core;

/**
 * Interface for auto scale level elements
 */

public interface AutoScalable {

    //return true if autoscale is enabled
    public boolean isAutoScaleEnabled();
}
