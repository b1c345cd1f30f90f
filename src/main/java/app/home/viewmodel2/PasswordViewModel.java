/*
 * Holds the outcome of a password reset: successFlag for success, and messages for error maps
 * keyed by the failing call.
 */
package app.home.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class PasswordViewModel extends ViewModel {
    public MutableLiveData<Boolean> successFlag = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> messages = new MutableLiveData<>();
}
