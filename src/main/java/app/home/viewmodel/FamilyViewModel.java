/*
 * Holds the family screen's state as LiveData that its callbacks post to. That state is the member
 * list, flags for finished add, delete, label and home refresh, and a map of errors keyed by the
 * failed call.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;

import java.util.ArrayList;
import java.util.Map;

public class FamilyViewModel extends ViewModel {

	public MutableLiveData<ArrayList<FamilyMemberInfoModel>> memberList = new MutableLiveData<>();
	public MutableLiveData<Boolean> deleteDone = new MutableLiveData<>();
	public MutableLiveData<Boolean> addDone = new MutableLiveData<>();
	public MutableLiveData<Boolean> labelDone = new MutableLiveData<>();
	public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();

	public MutableLiveData<Boolean> homeRefreshed = new MutableLiveData<>();

}
