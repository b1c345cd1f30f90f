/*
 * State shared with the Innovation callbacks: they post the filtered device list, a rename success
 * flag, and error maps keyed by request name.
 */
package app.devices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationListResModel;

import java.util.Map;

public class InnovationViewModel extends ViewModel {

    public MutableLiveData<GetInnovationListResModel> innovationList = new MutableLiveData<>();
    public MutableLiveData<Boolean> successState = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorMessages = new MutableLiveData<>();
}
