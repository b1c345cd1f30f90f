/*
 * Reacts to a scene switch only when the user pressed it and keeps the adapter's onCount in step
 * with the isOn flags of its scenes. Turning a scene on when onCount has reached 16 shows a
 * message dialog and unchecks the switch instead.
 */
package app.control.adapter;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Objects;

/**
 * Handles logic when a scene toggle is switched by the user.
 * Updates the scene's on state and enforces a maximum of 16 active scenes.
 */
public final class SceneCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LanvaTecAdapter adapter;
    public final LanvaTecAdapter.LanvaTecViewHolder viewHolder;

    public SceneCheckedChangeListener(LanvaTecAdapter lanvaTecAdapter, LanvaTecAdapter.LanvaTecViewHolder lanvaTecViewHolder) {
        this.adapter = lanvaTecAdapter;
        this.viewHolder = lanvaTecViewHolder;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LanvaTecAdapter lanvaTecAdapter = this.adapter;
        LanvaTecAdapter.LanvaTecViewHolder lanvaTecViewHolder = this.viewHolder;

        Objects.requireNonNull(lanvaTecAdapter);
        // Checks from setChecked calls without a press are ignored, so binding the switch state
        // does not change onCount.
        if (compoundButton.isPressed()) {
            if (z) {
                // With onCount at 15 the switch is accepted and onCount becomes 16; the next
                // attempt is refused.
                if (lanvaTecAdapter.onCount >= 16) {
                    AlertDialogUtil.getInstance().showMessageDialog(lanvaTecAdapter.context, lanvaTecAdapter.context.getString(R.string.M_000059), lanvaTecAdapter.context.getString(R.string.O4), true);
                    // The callback is stored in AlertDialogUtil's static field after the dialog is
                    // shown.
                    AlertDialogUtil.confirmCallback = new EmptyDialogCallback2(lanvaTecAdapter);
                    compoundButton.setChecked(false);
                    return;
                }
                // Position is read at toggle time so the flag lands on the scene currently shown
                // in this row.
                lanvaTecAdapter.scenes.get(lanvaTecViewHolder.getAdapterPosition()).isOn = true;
                lanvaTecAdapter.onCount++;
                return;
            }
            lanvaTecAdapter.scenes.get(lanvaTecViewHolder.getAdapterPosition()).isOn = false;
            lanvaTecAdapter.onCount--;
            // Once an invalid scene is switched off, its switch stops accepting clicks, so it
            // cannot be turned back on from this row.
            if (!lanvaTecAdapter.scenes.get(lanvaTecViewHolder.getAdapterPosition()).isValid) {
                lanvaTecViewHolder.switchView.setClickable(false);
            }
        }
    }
}
