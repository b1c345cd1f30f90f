/*
 * ViewModel exposing a single Boolean LiveData flag for observers.
 */
package app.home.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class StatusViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();
}
