package app.home.viewmodel2;

import c.o.a0;
import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * homeList and versionInfo are both filled by whichever startup callback publishes. messages
 * carries error text.
 */
public class StartupViewModel extends a0 {
    public r_2<Map<String, GetVersionInfoResModel>> versionInfo = new r_2<>();
    public r_2<Map<String, String>> messages = new r_2<>();
    public r_2<Map<String, ArrayList<HomeIdInfoModel>>> homeList = new r_2<>();
}
