/*
 * Holds the rename result ("success" or "failed") and error map that SetTortevoNameCallback posts
 * to.
 */
package app.devices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class TortevoNameViewModel extends ViewModel {
    public MutableLiveData<String> nameResult = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> nameError = new MutableLiveData<>();
}
