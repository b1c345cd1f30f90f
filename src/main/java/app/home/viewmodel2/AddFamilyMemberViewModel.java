/*
 * Holds the two LiveData streams that AddFamilyMemberCallback posts to: a success flag and a keyed
 * map of error messages.
 */
package app.home.viewmodel2;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class AddFamilyMemberViewModel extends ViewModel {
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();
}
