/*
 * Fills in the custom layout of the air-conditioner status picker. It sets the confirm button text
 * and the title, and wires the confirm and cancel buttons to the adapter's statusPicker. Confirm
 * reports the current choice to SwitchStatusListener and then closes the dialog. Cancel only
 * closes it.
 */
package app.control.adapter;

import com.bigkoo.pickerview.listener.CustomListener;

import android.view.View;
import android.widget.TextView;

public class ActionButtonBinder implements CustomListener {

    public final AirConditioningAdapter adapter;

    public ActionButtonBinder(AirConditioningAdapter airConditioningAdapter) {
        this.adapter=airConditioningAdapter;
    }

    @Override
    public void customLayout(View customView) {

         TextView tvSubmit = customView.findViewById(2131297561);
         TextView tvCancel = customView.findViewById(2131297538);
         TextView tvTitle = customView.findViewById(2131297602);

        tvSubmit.setText(2131755601);//Set the button text

        tvTitle.setText(2131755739);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the choice reaches SwitchStatusListener first, and only then
                // does the dialog close.
                adapter.statusPicker.returnData();
                adapter.statusPicker.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.statusPicker.dismiss();
            }
        });
    }
}
