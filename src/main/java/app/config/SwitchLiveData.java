/*
 * Shared Boolean LiveData whose instance is separate from the one in BooleanLiveData.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

public class SwitchLiveData extends MutableLiveData<Boolean> {

    public static class SwitchHolder {
        public static final SwitchLiveData INSTANCE = new SwitchLiveData();
    }
}
