/*
 * Holds the bind status (2 on success, 1 on most failures) and error map that
 * CloudLightGwBindingCallback posts to.
 */
package app.devices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class LightGwBindViewModel extends ViewModel {
    public MutableLiveData<Integer> bindStatus = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> bindError = new MutableLiveData<>();
}
