/*
 * Binds the fragment's view fields and its two click handlers to views found by id inside a source
 * view. bind looks up each required view and casts it to the field's declared type. It then
 * assigns the view straight into the target's public field. It also attaches debounced click
 * listeners to the views stored in onLayout and offLayout, which forward to the target's onClick.
 * unbind sets the same fields back to null. The ids here must match the ids that
 * InnovationHomeFragment.onClick switches on, and every field written here must stay public on the
 * fragment.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.CustomSunView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by InnovationHomeFragment so that bind can write the fragment's public view fields
 * and call its onClick directly.
 */
public class InnovationHomeFragment$$ViewBinder<T extends InnovationHomeFragment>
        implements ButterKnife.ViewBinder<T>
{
    public InnovationHomeFragment$$ViewBinder() {}
    
    /**
     * The source is searched for every view. The description string passed with each lookup is the
     * text ButterKnife reports when that view is missing or has another type, so a layout without
     * any one of these ids fails here rather than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView returns a plain View, and castView then narrows it to RadioGroup.
        // Changing a field's type in the fragment means changing the cast here as well.
        target.mTabRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, 2131296812, "field 'mTabRadioGroup'"), 2131296812, "field 'mTabRadioGroup'"));
        // Fields declared as plain View need no castView step, because the lookup result already
        // has that type.
        target.mAirQualityLayout = ((View)finder.findRequiredView(source, 2131296765, "field 'mAirQualityLayout'"));
        target.mDeviceStatusLayout = ((View)finder.findRequiredView(source, 2131296779, "field 'mDeviceStatusLayout'"));
        target.mProtectLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296808, "field 'mProtectLayout'"), 2131296808, "field 'mProtectLayout'"));
        target.exceptionCodeLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296775, "field 'exceptionCodeLayout'"), 2131296775, "field 'exceptionCodeLayout'"));
        target.exceptionLayout = ((View)finder.findRequiredView(source, 2131296776, "field 'exceptionLayout'"));
        target.outdoorQualityTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296802, "field 'outdoorQualityTv'"), 2131296802, "field 'outdoorQualityTv'"));
        target.indoorQualityTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296792, "field 'indoorQualityTv'"), 2131296792, "field 'indoorQualityTv'"));
        target.outdoorPMTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296801, "field 'outdoorPMTv'"), 2131296801, "field 'outdoorPMTv'"));
        target.indoorPMTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296791, "field 'indoorPMTv'"), 2131296791, "field 'indoorPMTv'"));
        target.outdoorTempTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296805, "field 'outdoorTempTv'"), 2131296805, "field 'outdoorTempTv'"));
        target.outdoorUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296807, "field 'outdoorUnitTv'"), 2131296807, "field 'outdoorUnitTv'"));
        target.indoorTempTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296795, "field 'indoorTempTv'"), 2131296795, "field 'indoorTempTv'"));
        target.indoorUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296798, "field 'indoorUnitTv'"), 2131296798, "field 'indoorUnitTv'"));
        target.outdoorHumidityTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296800, "field 'outdoorHumidityTv'"), 2131296800, "field 'outdoorHumidityTv'"));
        target.indoorHumidityTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296789, "field 'indoorHumidityTv'"), 2131296789, "field 'indoorHumidityTv'"));
        target.indoorCO2Tv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296787, "field 'indoorCO2Tv'"), 2131296787, "field 'indoorCO2Tv'"));
        target.indoorTVOCTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296797, "field 'indoorTVOCTv'"), 2131296797, "field 'indoorTVOCTv'"));
        target.nanoeImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131296790, "field 'nanoeImg'"), 2131296790, "field 'nanoeImg'"));
        // Both background fields are CustomSunView, so the layout must use that custom view at
        // these ids for the cast to succeed.
        target.indoorBgImg = ((CustomSunView)finder.castView((View)finder.findRequiredView(source, 2131296763, "field 'indoorBgImg'"), 2131296763, "field 'indoorBgImg'"));
        target.outdoorBgImg = ((CustomSunView)finder.castView((View)finder.findRequiredView(source, 2131296764, "field 'outdoorBgImg'"), 2131296764, "field 'outdoorBgImg'"));
        target.indoorTitleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296796, "field 'indoorTitleTv'"), 2131296796, "field 'indoorTitleTv'"));
        target.outdoorTitleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296806, "field 'outdoorTitleTv'"), 2131296806, "field 'outdoorTitleTv'"));
        target.outdoorTempUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296804, "field 'outdoorTempUnitTv'"), 2131296804, "field 'outdoorTempUnitTv'"));
        target.indoorTempUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296794, "field 'indoorTempUnitTv'"), 2131296794, "field 'indoorTempUnitTv'"));
        target.outdoorHumidityUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296799, "field 'outdoorHumidityUnitTv'"), 2131296799, "field 'outdoorHumidityUnitTv'"));
        target.indoorHumidityUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296788, "field 'indoorHumidityUnitTv'"), 2131296788, "field 'indoorHumidityUnitTv'"));
        target.indoorCo2UnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296770, "field 'indoorCo2UnitTv'"), 2131296770, "field 'indoorCo2UnitTv'"));
        target.tvocUnitTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296811, "field 'tvocUnitTv'"), 2131296811, "field 'tvocUnitTv'"));
        target.energySavingTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296774, "field 'energySavingTv'"), 2131296774, "field 'energySavingTv'"));
        target.co2SavingTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131296772, "field 'co2SavingTv'"), 2131296772, "field 'co2SavingTv'"));
        target.deviceListRv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131296768, "field 'deviceListRv'"), 2131296768, "field 'deviceListRv'"));
        target.keysLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296769, "field 'keysLayout'"), 2131296769, "field 'keysLayout'"));
        // The lookup is done once and kept in a local, because the same view both fills the
        // onLayout field and receives the click listener. Its description names both the field and
        // the method.
        View onView = (View)finder.findRequiredView(source, 2131296778, "field 'onLayout' and method 'onClick'");
        target.onLayout = ((LinearLayout)finder.castView(onView, 2131296778, "field 'onLayout'"));
        // DebouncingOnClickListener drops taps that arrive in quick succession before it calls
        // doClick, so repeated taps do not open several dialogs.
        onView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // The fragment's onClick branches on the view id: 2131296778 opens the confirm
                // dialog with key value 0.
                target.onClick(view);
            }
        });
        // Same pattern as the on view: one lookup feeds both the offLayout field and its listener.
        View offView = (View)finder.findRequiredView(source, 2131296777, "field 'offLayout' and method 'onClick'");
        target.offLayout = ((LinearLayout)finder.castView(offView, 2131296777, "field 'offLayout'"));
        offView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // Clicks on 2131296777 reach the fragment's onClick, which opens the confirm
                // dialog with key value 1.
                target.onClick(view);
            }
        });
    }
    
    /**
     * Clears all 35 fields that bind assigned, so the fragment stops holding the old view tree.
     * The click listeners set in bind remain on the views themselves, and any code that reads
     * these fields after unbind gets null.
     */
    @Override
    public void unbind(T target)
    {
        target.mTabRadioGroup = null;
        target.mAirQualityLayout = null;
        target.mDeviceStatusLayout = null;
        target.mProtectLayout = null;
        target.exceptionCodeLayout = null;
        target.exceptionLayout = null;
        target.outdoorQualityTv = null;
        target.indoorQualityTv = null;
        target.outdoorPMTv = null;
        target.indoorPMTv = null;
        target.outdoorTempTv = null;
        target.outdoorUnitTv = null;
        target.indoorTempTv = null;
        target.indoorUnitTv = null;
        target.outdoorHumidityTv = null;
        target.indoorHumidityTv = null;
        target.indoorCO2Tv = null;
        target.indoorTVOCTv = null;
        target.nanoeImg = null;
        target.indoorBgImg = null;
        target.outdoorBgImg = null;
        target.indoorTitleTv = null;
        target.outdoorTitleTv = null;
        target.outdoorTempUnitTv = null;
        target.indoorTempUnitTv = null;
        target.outdoorHumidityUnitTv = null;
        target.indoorHumidityUnitTv = null;
        target.indoorCo2UnitTv = null;
        target.tvocUnitTv = null;
        target.energySavingTv = null;
        target.co2SavingTv = null;
        target.deviceListRv = null;
        target.keysLayout = null;
        target.onLayout = null;
        target.offLayout = null;
    }
}
