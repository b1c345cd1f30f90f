/*
 * Holds the result of a verification code request as an integer, plus error maps keyed by the
 * failing call.
 */
package app.home.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class VerificationViewModel extends ViewModel {
    public MutableLiveData<Integer> seconds = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> messages = new MutableLiveData<>();
}
