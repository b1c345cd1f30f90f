/*
 * Holds the home-list and error streams used by the login and home-selection callbacks, plus a
 * selected position that starts at -1. loadHomeList first saves the account session, then asks the
 * device repository for the home id list. It passes a HomeListCallback2 that posts the outcome
 * back to the same view model.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data2.AccountSession;
import app.data2.HomeIdRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<Map<String, ArrayList<HomeIdInfoModel>>> homeListLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);


    public static void loadHomeList(HomeViewModel viewModel) {
        Objects.requireNonNull(viewModel);
        AccountSession accountDao = Repository.getInstance().sessionDao;
        ((AccountSession)accountDao).saveSession();

        HomeIdRepository deviceDao = Repository.getInstance().deviceDao;
        HomeListCallback2 callback = new HomeListCallback2(viewModel);
        ((HomeIdRepository) deviceDao).getHomeIdList(callback);
    }

}
