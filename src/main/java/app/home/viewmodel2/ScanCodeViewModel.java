package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import c.o.a0;
import c.o.r_2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds scan results: home maps keyed "noHome" or "hasHome", a home id, and errors.
 */
public class ScanCodeViewModel extends a0 {
    public r_2<Map<String, ArrayList<HomeIdInfoModel>>> homeLiveData = new r_2<>();
    public r_2<String> homeIdLiveData = new r_2<>();
    public r_2<Map<String, String>> errorLiveData = new r_2<>();
}
