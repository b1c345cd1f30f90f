/*
 * Holds the LiveData streams of the scan-code screen. ScanCodeCallback fills homeLiveData with a
 * keyed home list and errorLiveData with a keyed message, while homeIdLiveData holds a single
 * string.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

public class ScanCodeViewModel extends ViewModel {
    public MutableLiveData<Map<String, ArrayList<HomeIdInfoModel>>> homeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> homeIdLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();
}
