/*
 * Holds two LiveData fields for a light screen, a string-to-string error map and a Boolean enabled
 * flag, and nothing in this class sets them.
 */
package app.devices;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LightViewModel extends ViewModel {
    public MutableLiveData<Map<String, String>> errorMap = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
}
