/*
 * Fills the personal-info form from a SleepUserInfoModel delivered to this observer: the sex radio
 * buttons, the birthday row and picker date, the area row and city picker selection, and the
 * temperature-preference row, then refreshes the submit button. Along the way it writes the
 * activity's birthDate, selectedDate, cityCode and tempPosition fields. A missing birthday, area
 * or preference shows R.string.devices_string_1b3, and a null model changes nothing. The area
 * lookup needs provinceList loaded and cityPicker created before data arrives.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.TemHobbyType;
import com.zennolor.healthyhousingsystem.repository.enums.UserSexType;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepUserInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;
import com.zennolor.healthyhousingsystem.ui.utils.citypicker.JsonBeanCopy;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.Observer;

public class PersonalInfoPopulateCallback implements Observer {

    public final PersonalInfoActivity activity;

    public PersonalInfoPopulateCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SleepUserInfoModel model = (SleepUserInfoModel) value;
        if (model != null) {
            UserSexType sex = model.sex;
            if (sex != null) {
                // A sex value other than female or male leaves both radio buttons as they were.
                if (sex == UserSexType.UserSexTypeFemale) {
                    activity.femaleRadio.setChecked(true);
                    activity.maleRadio.setChecked(false);
                } else if (sex == UserSexType.UserSexTypeMale) {
                    activity.maleRadio.setChecked(true);
                    activity.femaleRadio.setChecked(false);
                }
            }

            String birthday = model.birthday;
            String areaText = "";
            // A birthday is used only when its trimmed length is 10. Anything else shows the
            // R.string.devices_string_1b3 text. Parsing uses the untrimmed string.
            if (birthday != null && birthday.trim().length() == 10) {
                SimpleDateFormat parseFormat = new SimpleDateFormat(activity.getString(R.string.devices_string_f3), Locale.getDefault());
                SimpleDateFormat displayFormat = new SimpleDateFormat(activity.getString(R.string.devices_string_f4), Locale.getDefault());
                Date date = null;
                Date parsed;
                try {
                    // The birthday is parsed with the devices_string_f3 pattern and shown with the
                    // devices_string_f4 pattern; a parse failure leaves both birthDate and the
                    // subtitle empty.
                    parsed = parseFormat.parse(model.birthday);
                } catch (ParseException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                // The chained assignment stores the same formatted text in birthDate and in the
                // row subtitle.
                String birthdayText = activity.birthDate = parsed == null ? "" : displayFormat.format(parsed);
                activity.birthday2.setSubtitle(birthdayText);

                // The string is parsed a second time for the picker; on failure the Calendar keeps
                // the current time, so the picker still gets a date.
                SimpleDateFormat calendarFormat = new SimpleDateFormat(activity.getString(R.string.devices_string_f3), Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                try {
                    date = calendarFormat.parse(model.birthday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    calendar.setTime(date);
                }
                activity.selectedDate = calendar;
                com.bigkoo.pickerview.view.TimePickerView birthdayPicker = activity.birthdayPicker;
                // When birthdayPicker is null, only selectedDate keeps the parsed date.
                if (birthdayPicker != null) {
                    birthdayPicker.setDate(calendar);
                }
            } else {
                // The placeholder text also goes into birthDate, so the stored value matches what
                // the row shows.
                String birthdayText = activity.birthDate = activity.getString(R.string.devices_string_1b3);
                activity.birthday2.setSubtitle(birthdayText);
            }

            String area = model.area;
            if (area != null) {
                EditItemView city2 = activity.city2;
                // drop trailing zeros of the area code, padding a 3-digit result back to 4 digits
                String code = area.replaceAll("(0)+$", "");
                // For example, 110100000000 trims to 1101, and 451000000000 trims to 451 and is
                // then padded to 4510; the first two characters are then matched against province
                // codes.
                if (code.length() == 3) {
                    code = code + "0";
                }
                StringBuilder builder = new StringBuilder();
                if (activity.provinceList != null) {
                    for (int i = 0; i < activity.provinceList.size(); i++) {
                        JsonBeanCopy province = activity.provinceList.get(i);
                        // A matching province is appended as "name-", so a province match without
                        // a city match still leaves the trailing dash.
                        if (code.length() >= 2 && code.substring(0, 2).equals(province.getCode())) {
                            builder.append(province.getName());
                            builder.append("-");
                            List<JsonBeanCopy.CityBeanCopy> cityList = province.getCityList();
                            for (int j = 0; j < cityList.size(); j++) {
                                JsonBeanCopy.CityBeanCopy city = cityList.get(j);
                                // Cities are compared against the whole trimmed code, so 4510 must
                                // equal a city's code exactly.
                                if (code.equals(city.getCode())) {
                                    builder.append(city.getName());
                                    com.bigkoo.pickerview.view.OptionsPickerView cityPicker = activity.cityPicker;
                                    // The matched indices i and j become the picker's selection.
                                    cityPicker.setSelectOptions(i, j);
                                    break;
                                }
                            }
                        }
                    }
                    // With provinceList null, areaText stays empty and the row subtitle is
                    // cleared, while cityCode still receives the raw area.
                    areaText = String.valueOf(builder);
                }
                city2.setSubtitle(areaText);
                // cityCode keeps the untrimmed area value, not the shortened lookup code.
                activity.cityCode = model.area;
            } else {
                activity.city2.setSubtitle(activity.getString(R.string.devices_string_1b3));
            }

            TemHobbyType temHobby = model.temHobby;
            if (temHobby != null) {
                // Indices 0, 1 and 2 follow the Cold, Normal and Hot order, so hobbyOptions
                // needs at least three entries.
                if (temHobby == TemHobbyType.TemHobbyTypeCold) {
                    activity.tempHobby2.setSubtitle(activity.hobbyOptions.get(0));
                    activity.tempPosition = 0;
                } else if (temHobby == TemHobbyType.TemHobbyTypeNormal) {
                    activity.tempHobby2.setSubtitle(activity.hobbyOptions.get(1));
                    activity.tempPosition = 1;
                } else if (temHobby == TemHobbyType.TemHobbyTypeHot) {
                    activity.tempHobby2.setSubtitle(activity.hobbyOptions.get(2));
                    activity.tempPosition = 2;
                }
            } else {
                activity.tempHobby2.setSubtitle(activity.getString(R.string.devices_string_1b3));
            }
            // Runs after every field has been set, so the button state reflects the loaded values.
            activity.updateSubmitButton();
        }
    }
}
