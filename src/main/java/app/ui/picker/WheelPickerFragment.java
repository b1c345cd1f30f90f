/*
 * Shows a single-column wheel over a reused layout, placed and sized by the caller's height, width
 * and margins. Callers fill context, items, selectedIndex and the size fields before attaching.
 * onActivityCreated then builds a three-item LoopViewNoCycleName from them, centers it vertically
 * and sizes the top and bottom masks. The only output is selectedIndex, which WheelValueListener
 * overwrites on every selection so the caller can read it later.
 */
package app.ui.picker;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopViewNoCycleName;

import app.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerFragment extends Fragment {
    public Context context;
    public List<String> items = new ArrayList<String>();
    public int selectedIndex;
    public int height;
    public int width;
    public int marginLeft;
    public int marginTop;
    public View rootView;
    public boolean drawTriangle = false;
    /**
     * The wheel added by the previous onActivityCreated call, removed before a new one goes into
     * the cached rootView so wheels do not pile up.
     */
    private View addedLoopView;

    public WheelPickerFragment() {
    }

    /**
     * 8 dp at density 1.5 gives 12.0 + 0.5, cast to 12.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wheelpicker_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoopViewNoCycleName loopView = new LoopViewNoCycleName(context);
        // The wheel is created before this check, but with no items nothing is added and the masks
        // keep their layout sizes.
        if (items == null || items.isEmpty()) {
            return;
        }

        if (drawTriangle) {
            loopView.setTextGra(false);
            loopView.setDrawTriangle(true);
        }

        loopView.setShowItemCount(3);
        loopView.setItemsMax(items.size());
        loopView.setItems(items);
        loopView.setSelectIndex(selectedIndex);
        loopView.setListener(new WheelValueListener(this));

        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.heightControl);
        RelativeLayout pickerContainer = (RelativeLayout) rootView.findViewById(R.id.pickerContainer);
        LinearLayout topMask = (LinearLayout) rootView.findViewById(R.id.top_mask);
        LinearLayout bottomMask = (LinearLayout) rootView.findViewById(R.id.bottom_mask);

        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.setMargins(marginLeft, marginTop, 0, 0);
        if (height > 0) {
            containerParams.height = height;
        }
        if (width > 0) {
            containerParams.width = width;
        }
        container.setLayoutParams(containerParams);

        // space left over after the visible items, split above and below the wheel
        int extraHeight = height - loopView.itemsVisibleCount * (int) (loopView.lineSpacingMultiplier * loopView.maxTextHeight);
        // A wheel taller than the given height gives a negative value; clamping keeps the margins
        // at zero or more.
        if (extraHeight < 0) {
            extraHeight = 0;
        }
        // Integer halving drops an odd pixel: 61 spare gives 30 above and 30 below.
        int topPadding = extraHeight / 2;

        LinearLayout.LayoutParams loopPickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loopPickerParams.setMargins(0, topPadding, 0, topPadding);
        if (addedLoopView != null) {
            container.removeView(addedLoopView);
        }
        container.addView(loopView, loopPickerParams);
        addedLoopView = loopView;
        // Spare width goes to extraWidth: a width of 400 with maxTextWidth 250 gives 150. When the
        // text is wider, extraWidth is left unchanged.
        if (width >= loopView.maxTextWidth) {
            int intervalWidth = width - loopView.maxTextWidth;
            loopView.extraWidth = intervalWidth;
        }

        FrameLayout.LayoutParams picerContainerParams = (FrameLayout.LayoutParams) pickerContainer.getLayoutParams();
        picerContainerParams.setMargins(marginLeft, marginTop, 0, 0);
        if (height > 0) {
            picerContainerParams.height = height;
        }
        if (width > 0) {
            picerContainerParams.width = width;
        }
        pickerContainer.setLayoutParams(picerContainerParams);
        // Both masks get this same height, with their margins set to zero.
        int maskH = MathUtil.computeHeight(picerContainerParams.height, extraHeight, 3, topPadding);
        RelativeLayout.LayoutParams topMaskParams = (RelativeLayout.LayoutParams) topMask.getLayoutParams();

        topMaskParams.height = maskH;
        topMaskParams.setMargins(0, 0, 0, 0);
        topMask.setLayoutParams(topMaskParams);


        RelativeLayout.LayoutParams bottomMaskParams = (RelativeLayout.LayoutParams) bottomMask.getLayoutParams();
        bottomMaskParams.height = maskH;
        bottomMaskParams.setMargins(0, 0, 0, 0);
        bottomMask.setLayoutParams(bottomMaskParams);
    }

}
