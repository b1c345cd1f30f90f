/*
 * Holds the member screen and is attached as the member adapter's listener whenever
 * FamilyMemberLoadListener builds a new adapter.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyMemberActivity;

import app.family.adapter.FamilyMemberAdapter;

public final class FamilyMemberItemClickListener implements FamilyMemberAdapter.FamilyMemberListener {
    public final FamilyMemberActivity activity;
    public FamilyMemberItemClickListener(FamilyMemberActivity familyMemberActivity) {
        activity = familyMemberActivity;
    }
}
