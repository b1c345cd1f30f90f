/*
 * Holds the home list screen's state as LiveData: the list of homes, a flag posted when a home
 * update finishes, and errors keyed by the failed call.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.ArrayList;
import java.util.Map;

public class HomeIdViewModel extends ViewModel {

	public MutableLiveData<ArrayList<HomeIdInfoModel>> homeIdList = new MutableLiveData<>();
	public MutableLiveData<Boolean> homeUpdated = new MutableLiveData<>();
	public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();

}
