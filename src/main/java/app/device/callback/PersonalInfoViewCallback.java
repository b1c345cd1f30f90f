/*
 * Supplies the custom layout for the city picker owned by PersonalInfoActivity, setting its title
 * text and wiring its finish and cancel buttons to the activity's cityPicker.
 */
package app.device.callback;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoViewCallback implements com.bigkoo.pickerview.listener.CustomListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoViewCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the city picker's custom layout and sets its title. Submit calls cityPicker.returnData() and
     * then dismiss(). Cancel calls only dismiss(), so returnData() runs only on submit.
     */
    @Override
    public void customLayout(View v) {
        // The three views are looked up by id in the inflated picker layout; if any of them is
        // missing, the calls below throw a NullPointerException.
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(activity.getString(R.string.select_city));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity.cityPicker is read when a button is clicked, not when the layout is
                // built, so the field only has to be set before either button is pressed.
                activity.cityPicker.returnData();
                activity.cityPicker.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.cityPicker.dismiss();
            }
        });
    }
}
