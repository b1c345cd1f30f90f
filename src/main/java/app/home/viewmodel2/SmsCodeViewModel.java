/*
 * Holds the results of an SMS code request: codes keyed by integer, and error maps keyed by the
 * failing call.
 */
package app.home.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class SmsCodeViewModel extends ViewModel {
    public MutableLiveData<Map<Integer, String>> smsCodes = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> messages = new MutableLiveData<>();
}
