/*
 * Holds the latest version info for observers; on failure it is a model carrying only a result
 * code.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;

public class VersionViewModel extends ViewModel {

	public MutableLiveData<GetVersionInfoResModel> versionInfo = new MutableLiveData<>();

}
