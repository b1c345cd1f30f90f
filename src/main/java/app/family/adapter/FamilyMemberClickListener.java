/*
 * Turns an avatar tap into a delete prompt. It takes the holder's current adapter position, stores
 * it as delPosition in the activity behind the adapter's listener, and asks that activity to show
 * the delete confirmation for it. The listener must be a FamilyMemberItemClickListener.
 */
package app.family.adapter;

import android.view.View;
import android.widget.ImageView;

import app.ui.family.callbacks.FamilyMemberItemClickListener;

public class FamilyMemberClickListener implements View.OnClickListener {

    public final FamilyMemberAdapter adapter;
    public final FamilyMemberAdapter.FamilyMemberViewHolder viewHolder;

    public FamilyMemberClickListener(FamilyMemberAdapter adapter, FamilyMemberAdapter.FamilyMemberViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        FamilyMemberAdapter.FamilyMemberListener familyMemberListener = adapter.listener;
        FamilyMemberAdapter.FamilyMemberViewHolder viewHolder = this.viewHolder;
        ImageView icon = viewHolder.avatar;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
        // bound.
        int pos = viewHolder.getAdapterPosition();
        ((FamilyMemberItemClickListener) familyMemberListener).activity.delPosition = pos;
        ((FamilyMemberItemClickListener) familyMemberListener).activity.showDeleteConfirm(pos);
    }
}
