/*
 * Copies a fixed set of view references from an inflated layout into public fields of a
 * SwitchEditActivity, and later clears those same fields. bind looks up each id through the
 * ButterKnife finder, casts the view to the field's declared widget type and assigns it. unbind
 * sets every field it assigned back to null, so the activity stops holding the views. The fields
 * must be public because this class writes them from outside the activity, and each id must exist
 * in the layout that is passed in as source.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartswitch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomRadioButton;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomSwitchCompat;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * Typed on T so the same binder also serves subclasses of SwitchEditActivity, since every field it
 * writes is declared there.
 */
public class SwitchEditActivity$$ViewBinder<T extends SwitchEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout is inflated and before the activity reads any of these fields,
     * because each one stays null until this method assigns it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView fails if the view cannot be cast to the declared type. Both errors point at the
        // field name, not the id.
        target.titlebar = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'"), R.id.titlebar, "field 'titlebar'");
        target.switch_rg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.switch_rg, "field 'switch_rg'"), R.id.switch_rg, "field 'switch_rg'");
        target.switch_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.switch_tv, "field 'switch_tv'"), R.id.switch_tv, "field 'switch_tv'");
        target.emptyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content, "field 'emptyContent'"), R.id.empty_content, "field 'emptyContent'");
        target.switch_control_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.switch_control_ly, "field 'switch_control_ly'"), R.id.switch_control_ly, "field 'switch_control_ly'");
        target.switch_sleep_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.switch_sleep_ly, "field 'switch_sleep_ly'"), R.id.switch_sleep_ly, "field 'switch_sleep_ly'");
        target.recyclerViewAir = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewAir, "field 'recyclerViewAir'"), R.id.recyclerViewAir, "field 'recyclerViewAir'");
        target.recyclerViewSleep = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewSleep, "field 'recyclerViewSleep'"), R.id.recyclerViewSleep, "field 'recyclerViewSleep'");
        target.newtrend_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.newtrend_layout, "field 'newtrend_layout'"), R.id.newtrend_layout, "field 'newtrend_layout'");
        target.newtrend_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newtrend_txt, "field 'newtrend_txt'"), R.id.newtrend_txt, "field 'newtrend_txt'");
        target.switch_newtrend_power = (CustomSwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_newtrend_power, "field 'switch_newtrend_power'"), R.id.switch_newtrend_power, "field 'switch_newtrend_power'");
        target.newtrend_power = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.newtrend_power, "field 'newtrend_power'"), R.id.newtrend_power, "field 'newtrend_power'");
        target.switch_newtrend_mode = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.switch_newtrend_mode, "field 'switch_newtrend_mode'"), R.id.switch_newtrend_mode, "field 'switch_newtrend_mode'");
        target.switch_newtrend_size = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.switch_newtrend_size, "field 'switch_newtrend_size'"), R.id.switch_newtrend_size, "field 'switch_newtrend_size'");
        target.humidifier_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.humidifier_layout, "field 'humidifier_layout'"), R.id.humidifier_layout, "field 'humidifier_layout'");
        target.humidifier_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.humidifier_txt, "field 'humidifier_txt'"), R.id.humidifier_txt, "field 'humidifier_txt'");
        target.switch_humidifier_power = (CustomSwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_humidifier_power, "field 'switch_humidifier_power'"), R.id.switch_humidifier_power, "field 'switch_humidifier_power'");
        target.humidifier_power = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.humidifier_power, "field 'humidifier_power'"), R.id.humidifier_power, "field 'humidifier_power'");
        target.switch_humidifier_size = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.switch_humidifier_size, "field 'switch_humidifier_size'"), R.id.switch_humidifier_size, "field 'switch_humidifier_size'");
        target.switch_save = (Button) finder.castView((View) finder.findRequiredView(source, R.id.switch_save, "field 'switch_save'"), R.id.switch_save, "field 'switch_save'");
        // The field names do not follow the ids: radioBtnSe01 is bound to switch_rb2 and
        // radioBtnSe02 to switch_rb3. The activity checks switch_rb2 for the innovation mode and
        // switch_rb3 for the sleep mode.
        target.radioBtnSe01 = (CustomRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_rb2, "field 'radioBtnSe01'"), R.id.switch_rb2, "field 'radioBtnSe01'");
        target.radioBtnSe02 = (CustomRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_rb3, "field 'radioBtnSe02'"), R.id.switch_rb3, "field 'radioBtnSe02'");
    }

    /**
     * Nulls the 22 fields that bind set, in the same order. A field added to bind should also be
     * cleared here, or the activity keeps a reference to the old view.
     */
    @Override
    public void unbind(T target) {
        target.titlebar = null;
        target.switch_rg = null;
        target.switch_tv = null;
        target.emptyContent = null;
        target.switch_control_ly = null;
        target.switch_sleep_ly = null;
        target.recyclerViewAir = null;
        target.recyclerViewSleep = null;
        target.newtrend_layout = null;
        target.newtrend_txt = null;
        target.switch_newtrend_power = null;
        target.newtrend_power = null;
        target.switch_newtrend_mode = null;
        target.switch_newtrend_size = null;
        target.humidifier_layout = null;
        target.humidifier_txt = null;
        target.switch_humidifier_power = null;
        target.humidifier_power = null;
        target.switch_humidifier_size = null;
        target.switch_save = null;
        target.radioBtnSe01 = null;
        target.radioBtnSe02 = null;
    }
}
