/*
 * Opens the sleep meter setting screen when the add button is tapped, after posting false to the
 * shared switch LiveData. Clicks that ClickThrottle refuses do nothing.
 */
package app.device.lightinggateway;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;

import app.cache.ClickThrottle;
import app.config.SwitchLiveData;

public class SleepMeterSettingClickListener implements View.OnClickListener {

    public SleepMeterSettingClickListener(SleepMeterListFragment f){
    }

    @Override
    public void onClick(View view) {

        if(!ClickThrottle.isClickAllowed())return;

    // postValue hands the value to the main thread later, so observers may see it only after
    // startActivity has been called.
    SwitchLiveData.SwitchHolder.INSTANCE.postValue(Boolean.FALSE);
        Intent i=new Intent(view.getContext(), SelectSettingSleepingMeterActivity.class);
        view.getContext().startActivity(i);
    }
}
