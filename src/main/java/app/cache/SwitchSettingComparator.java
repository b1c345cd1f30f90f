/*
 * Orders switch linkage settings by lightGWDeviceId, then sourceDeviceType, sourceDeviceNo,
 * sourceButtonId and linkageSceneId, returning -1 when obj1 sorts first and 1 otherwise.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;

import java.util.Comparator;

/**
 * Comparator-スイッチ連携一覧用比較
 */
public class SwitchSettingComparator implements Comparator {
  @Override
  public int compare(Object obj1, Object obj2) {
    // Each level has the form a <= b && (a < b || next level): a smaller key gives -1, a larger
    // key gives 1, and a tie passes to the next key. For example, the same gateway id with a
    // smaller sourceDeviceType on obj1 gives -1. A tie on linkageSceneId gives -1, and all five
    // fields must be non-null.
    return ((SwitchSettingInfoModel) obj1).lightGWDeviceId.compareTo(
        ((SwitchSettingInfoModel) obj2).lightGWDeviceId) <= 0
        && (((SwitchSettingInfoModel) obj1).lightGWDeviceId.compareTo(
        ((SwitchSettingInfoModel) obj2).lightGWDeviceId) < 0
        || ((SwitchSettingInfoModel) obj1).sourceDeviceType.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceDeviceType) <= 0
        && (((SwitchSettingInfoModel) obj1).sourceDeviceType.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceDeviceType) < 0
        || ((SwitchSettingInfoModel) obj1).sourceDeviceNo.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceDeviceNo) <= 0
        && (((SwitchSettingInfoModel) obj1).sourceDeviceNo.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceDeviceNo) < 0
        || ((SwitchSettingInfoModel) obj1).sourceButtonId.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceButtonId) <= 0
        && (((SwitchSettingInfoModel) obj1).sourceButtonId.compareTo(
        ((SwitchSettingInfoModel) obj2).sourceButtonId) < 0
        || ((SwitchSettingInfoModel) obj1).linkageSceneId.compareTo(
        ((SwitchSettingInfoModel) obj2).linkageSceneId) <= 0)))) ? -1 : 1;
  }
}
