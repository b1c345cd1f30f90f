package app.device.callback;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoViewCallback implements g.d.a.c.a {

    public final PersonalInfoActivity activity;

    public PersonalInfoViewCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the city picker's custom layout and sets its title. Submit calls cityPicker.j() and
     * then a(). Cancel calls only a(), so j() runs only on submit.
     */
    @Override
    public void a(View v) {
        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(activity.getString(R.string.select_city));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.cityPicker.j();
                activity.cityPicker.a();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.cityPicker.a();
            }
        });
    }
}
