/*
 * Holds the home-choice screen and is attached as the home adapter's HomeChoiceListener by
 * FamilyListLoadListener each time a non-empty home list loads.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;

import app.family.adapter.HomeChoiceAdapter;

public class FamilyChoiceItemListener implements HomeChoiceAdapter.HomeChoiceListener {
    public final FamilyChoiceActivity activity;

    public FamilyChoiceItemListener(FamilyChoiceActivity familyChoiceActivity) {
        activity = familyChoiceActivity;
    }
}
