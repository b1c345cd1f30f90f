/*
 * Handles a choice in the province/city picker: it reads the province name and the city's name and
 * code at the picked indices, pads a 4- or 6-digit city code to 12 digits, stores the code on the
 * activity, shows "province-city" as the city row subtitle and refreshes the submit button.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoCityPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoCityPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String province = "", city = "";
        String cityCode = "";
        // An empty province list leaves province empty, so the subtitle starts with just the dash.
        if (activity.provinceList.size() > 0) {
            province = activity.provinceList.get(options1).getPickerViewText();
        }
        if (activity.cityLists.size() > 0 &&
                activity.cityLists.get(options1).size() > 0) {
            city = activity.cityLists.get(options1).get(options2).getName();
            cityCode = activity.cityLists.get(options1).get(options2).getCode();
        }
        // A 4-digit code such as 1101 becomes 110100000000, and a 6-digit code gets six zeros;
        // other lengths, including empty, pass through unchanged.
        if (cityCode.length() == 4) {
            cityCode = cityCode + "00000000";
        } else if (cityCode.length() == 6) {
            cityCode = cityCode + "000000";
        }

        // An empty cityLists, or a province without cities, leaves cityCode empty.
        activity.cityCode = activity.cityLists.size() > 0 ? cityCode : "";
        String tx = province + "-" + city;
        activity.city2.setSubtitle(tx);
        activity.updateSubmitButton();
    }

}
