package app.galnovio.integrated;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import java.util.Comparator;

/**
 * Orders light scenes by name, then by sceneId. Scenes whose name is null or empty sort before
 * named scenes and are ordered among themselves by sceneId alone.
 */
public final class LanvaTecComparator implements Comparator {
    public static final LanvaTecComparator INSTANCE = new LanvaTecComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        LanvaTecInfoModel lanvaTecInfoModel = (LanvaTecInfoModel) obj;
        LanvaTecInfoModel lanvaTecInfoModel2 = (LanvaTecInfoModel) obj2;
        int i = IntegratedEditActivity.STATE_NONE;
        // Names are compared only when both are non-empty. TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(lanvaTecInfoModel.sceneName) && !TextUtils.isEmpty(lanvaTecInfoModel2.sceneName)) {
            // Equal names tie-break on sceneId, so two "Bedroom" scenes with ids "1" and "2" sort
            // by id.
            return lanvaTecInfoModel.sceneName.equals(lanvaTecInfoModel2.sceneName) ? lanvaTecInfoModel.sceneId.compareTo(lanvaTecInfoModel2.sceneId) : lanvaTecInfoModel.sceneName.compareTo(lanvaTecInfoModel2.sceneName);
        }
        if (TextUtils.isEmpty(lanvaTecInfoModel.sceneName) != TextUtils.isEmpty(lanvaTecInfoModel2.sceneName)) {
            return TextUtils.isEmpty(lanvaTecInfoModel.sceneName) ? -1 : 1;
        }
        // sceneId must be non-null on both models, or compareTo throws.
        return lanvaTecInfoModel.sceneId.compareTo(lanvaTecInfoModel2.sceneId);
    }
}
