/*
 * Opens the device name-setting activity when a device row is tapped, sending the row's layout
 * position under the "TortevoName" extra. ClickThrottle gates each tap, and the adapter argument
 * is not stored.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.TortevoNameSettingActivity;

import app.cache.ClickThrottle;

/**
 * Opens TortevoNameSettingActivity. Only the holder is kept, so the value sent is read when
 * tapped.
 */
public class TortevoNameClickListener implements View.OnClickListener {

    public final TortevoNameAdapter.TortevoNameViewHolder holder;

    public TortevoNameClickListener(TortevoNameAdapter adapter, TortevoNameAdapter.TortevoNameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if(ClickThrottle.isClickAllowed()) {

            Intent intent;

            intent = new Intent(v.getContext(), TortevoNameSettingActivity.class);
            // getLayoutPosition gives the row's place in the current layout, which can differ from
            // the adapter position while updates are pending; it is -1 if the holder is unbound.
            intent.putExtra("TortevoName", holder.getLayoutPosition());
            v.getContext().startActivity(intent);

        }
    }
}
