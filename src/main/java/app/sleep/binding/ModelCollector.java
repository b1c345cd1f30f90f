/*
 * Rx action that parses a server parameter's JSON value into an AndroidModels list and adds each
 * non-empty model name to the given whitelist's set. A null bean, an empty value, a null parse
 * result, a null or empty list, null entries and blank names are skipped without error.
 */
package app.sleep.binding;

import android.text.TextUtils;

import com.calsalio.basic.utils.GsonUtil;
import com.calsalio.bind.logic.bean.ParamValueBean;
import com.calsalio.panasonicbind.bean.AndroidModel;
import com.calsalio.panasonicbind.bean.AndroidModels;

import java.util.Objects;

import rx.functions.Action1;

public final class ModelCollector implements Action1 {
  public final DeviceModelWhitelist whitelist;

  @Override
  public final void call(Object obj) {
    DeviceModelWhitelist whitelist = this.whitelist;
    ParamValueBean paramValueBean = (ParamValueBean) obj;
    // A null whitelist throws NullPointerException here, before the bean is even checked.
    Objects.requireNonNull(whitelist);
    if (paramValueBean != null) {
      String value = paramValueBean.getValue();
      if (!TextUtils.isEmpty(value)) {
        AndroidModels androidModels =
            GsonUtil.getInstance().toObject(value, AndroidModels.class);
        if (androidModels != null && androidModels.getModels() != null
            && !androidModels.getModels().isEmpty()) {
          for (AndroidModel androidModel : androidModels.getModels()) {
            if (androidModel != null && !TextUtils.isEmpty(androidModel.getModel())) {
              String model = androidModel.getModel();
              // Names already present, built-in or earlier collected, are absorbed by the set.
              whitelist.models.add(model);
            }
          }
        }
      }
    }
  }

  public ModelCollector(DeviceModelWhitelist whitelist) {
    this.whitelist = whitelist;
  }
}
