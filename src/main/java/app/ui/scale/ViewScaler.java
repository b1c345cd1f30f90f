/*
 * Converts dimension strings to pixels and rescales a content view's layout when its measured size
 * drifts from a stored base size. applyScale checks the enabled flag, the limits required by
 * fitMode and a non-zero view size, then hands off to updateScale. updateScale derives a ratio:
 * mode 2 fits height, mode 1 fits width, and any other mode takes the smaller of the two. The
 * first ratio is latched as baseScale, and later ratios that differ from it are rejected. An
 * accepted ratio replaces the base size and scale and is passed to CommonUtil.scaleViewLayout.
 */
package app.ui.scale;

import android.content.Context;
import android.view.ViewGroup;

import app.util.CommonUtil;

/**
 * View scaling logic
 */
public class ViewScaler {
    public boolean enabled;
    public int widthLimit;
    public int heightLimit;
    public int fitMode;
    public float baseWidth;
    public float baseHeight;
    public boolean autoFit;

    public float baseScale;
    public boolean scaleInitialized = false;
    public float scale = 1.0f;

    /**
     * "px" values are truncated; "dp" and "dip" values are multiplied by screen density and 0.5 is
     * added before the int cast to round, e.g. "3dp" at density 2.625 gives 7.875 + 0.5 = 8.375,
     * so 8. Any other suffix returns 0, and a non-numeric prefix makes parseFloat throw
     * NumberFormatException.
     */
    public final int parseDimension(Context context, String dimension) {
        int size = 0;
        if (dimension.endsWith("px")) {
            size = (int)Float.parseFloat(dimension.substring(0, dimension.length() - 2));
        } else if (dimension.endsWith("dp")) {
            float dpi = Float.parseFloat(dimension.substring(0, dimension.length() - 2));
            float scale = context.getResources().getDisplayMetrics().density;
            size = (int)((dpi * scale) + 0.5f);
        } else if (dimension.endsWith("dip")) {
            float dpi = Float.parseFloat(dimension.substring(0, dimension.length() - 3));
            float scale = context.getResources().getDisplayMetrics().density;
            size = (int)((dpi * scale) + 0.5f);
        }
        return size;
    }

    public boolean applyScale(ViewGroup contentView) {
        if (!enabled) {
            return false;
        }
        // fit mode 2: fit height
        if (widthLimit == 0 && 2 != fitMode) {
            return false;
        }
        // fit mode 1: fit width
        if (heightLimit == 0 && 1 != fitMode) {
            return false;
        }
        int width = contentView.getWidth();
        int height = contentView.getHeight();
        // Width and height are zero until the view has been laid out, so nothing is scaled before
        // then.
        if (width == 0 || height == 0) {
            return false;
        }

        return updateScale(contentView, width, height, fitMode);
    }

    public boolean updateScale(ViewGroup contentView, int width, int height, int fitMode) {
        // A view already at the base size returns false, so repeated calls after a successful
        // scale are no-ops.
        if (width != baseWidth || height != baseHeight) {
            float scaleRate;
            if (2 == fitMode) {
                scaleRate = height / baseHeight;
            } else if (1 == fitMode) {
                scaleRate = width / baseWidth;
            } else {
                // Example: a 1080x1920 view with a 720x1280 base gives min(1.5, 1.5) = 1.5.
                scaleRate = Math.min(width / baseWidth, height / baseHeight);
            }
            // Only the first computed ratio becomes baseScale. After that, a ratio such as 2.0
            // against a latched 1.5 returns false without touching the layout.
            if (!scaleInitialized) {
                baseScale = scaleRate;
            }
            if (scaleRate != baseScale) {
                return false;
            } else {
                scaleInitialized = true;
            }
            // Ratios within 2% of 1 are skipped and the base size stays unchanged. baseScale is
            // still latched at that near-1 value.
            if (scaleRate < 1.02 && scaleRate > 0.98) {
                return false;
            }
            baseWidth = width;
            baseHeight = height;
            scale = scaleRate;
            CommonUtil.scaleViewLayout(contentView, scaleRate, 0);
            return true;
        }
        return false;
    }
}
