/*
 * Sets up the header of the Newtrend size picker. It sets the title and confirm text and adds two
 * handlers that act on the activity's sizePicker.
 */
package app.galnovio.integrated;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public class NewtrendSizeViewInitializer implements CustomListener {

    public final NewtrendEditActivity activity;

    public NewtrendSizeViewInitializer(NewtrendEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView action = v.findViewById(R.id.tv_action);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView title = v.findViewById(R.id.tv_title);
        action.setText(R.string.common_confirm);
        title.setText(R.string.string_integrated_edit_es_select_size);
        // Confirm runs returnData before dismiss, so the picker's options-select listener receives
        // the wheel position before the dialog closes.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewtrendSizeViewInitializer.this.activity.sizePicker.returnData();
                NewtrendSizeViewInitializer.this.activity.sizePicker.dismiss();
            }
        });
        // Cancel skips returnData, so no selection is delivered and sizeIndex keeps its value.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewtrendSizeViewInitializer.this.activity.sizePicker.dismiss();
            }
        });
    }
}
