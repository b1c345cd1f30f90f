/*
 * Handles taps on a scene device's radio button, using the button's Boolean tag as its own checked
 * flag so that a second tap can uncheck it. A RadioButton alone does not uncheck on tap. After
 * toggling, it copies the checked state into the SceneChoiceActivity's sceneDevices entry at the
 * holder's current position.
 */
package app.control.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SceneChoiceActivity;

public final class SceneChoiceClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ItemListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        boolean isHide;
        RadioButton radioBtn = (RadioButton) view;
        // The tag must already hold a Boolean, because a null tag would throw when unboxed.
        if ((Boolean) radioBtn.getTag()) {
            radioBtn.setTag(Boolean.FALSE);
            radioBtn.setChecked(false);
            ItemDataAdapter def = adapter.items.get(holder.getAdapterPosition());
            if (def.valid && def.subSystemBind && def.sceneValid) {
                isHide = true;
            } else {
                isHide = false;
            }
            // Unless the item is valid, bound to a subsystem and has a valid scene, unchecking
            // also makes the button unclickable, so it cannot be checked again from here.
            if (!isHide) {
                radioBtn.setClickable(false);
            }
        } else {
            radioBtn.setChecked(true);
            radioBtn.setTag(Boolean.TRUE);
        }
        ItemListAdapter.ItemClickListener listener = adapter.listener;
        if (listener != null) {
            ((SceneChoiceActivity) listener).sceneDevices.get(holder.getAdapterPosition()).check = radioBtn.isChecked();
        }
    }

    public SceneChoiceClickListener(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder devH) {
        this.adapter = adapter;
        this.holder = devH;
    }

    public final ItemListAdapter adapter;
    public final ItemListAdapter.ItemViewHolder holder;
}
