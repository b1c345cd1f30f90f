/*
 * Fills in the custom layout of the adapter's temperature picker dialog. It sets the confirm
 * button text and the title from string resources and wires the confirm and cancel buttons to the
 * adapter's temperaturePicker.
 */
package app.control.adapter;

import com.bigkoo.pickerview.listener.CustomListener;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

public class DialogViewBinder implements CustomListener {

    public final AirConditioningAdapter owner;

    public DialogViewBinder(AirConditioningAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void customLayout(View view) {
        TextView confirmBtn = (TextView) view.findViewById(R.id.tv_sure);
        TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView titleText = (TextView) view.findViewById(R.id.tv_dialog_title);

        confirmBtn.setText(R.string.K100);
        titleText.setText(this.owner.context.getString(R.string.AS130));
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm hands the wheel's current choice to the picker's selection listener
                // through returnData and then closes the dialog. Cancel only closes it, so no
                // choice is reported.
                DialogViewBinder.this.owner.temperaturePicker.returnData();
                DialogViewBinder.this.owner.temperaturePicker.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogViewBinder.this.owner.temperaturePicker.dismiss();
            }
        });
    }
}
