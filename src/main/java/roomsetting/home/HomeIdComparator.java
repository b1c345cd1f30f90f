/*
 * Shared comparator that orders HomeIdInfoModel entries by homeLabel in ascending order.
 */
package roomsetting.home;

import android.os.Parcelable;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.Comparator;

public final class HomeIdComparator implements Comparator {
    public static final HomeIdComparator instance = new HomeIdComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        HomeIdInfoModel homeIdInfoModel = (HomeIdInfoModel) obj;
        HomeIdInfoModel otherHomeIdInfoModel = (HomeIdInfoModel) obj2;
        Parcelable.Creator<GetHomeIdListResModel> creator = GetHomeIdListResModel.CREATOR;
        // This never returns 0. Labels "B" and "A" give 1, labels "A" and "B" give -1, and equal
        // labels such as "A" and "A" give -1 in either order.
        return homeIdInfoModel.homeLabel.compareTo(otherHomeIdInfoModel.homeLabel) > 0 ? 1 : -1;
    }
}
