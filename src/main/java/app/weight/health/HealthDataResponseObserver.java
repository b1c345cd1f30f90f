package app.weight.health;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import app.util.CommonUtil;

/**
 * Health Data View 请求观察者
 */
public final class HealthDataResponseObserver implements s_2 {

    public final HealthDataView healthDataView;

    public HealthDataResponseObserver(HealthDataView healthDataView) {
        this.healthDataView = healthDataView;
    }

    @Override
    public final void a(Object obj) {
        HealthDataView view = this.healthDataView;
        // obj must be a BaseHealthDataInfoModel with a non-null result code, or this throws.
        BaseHealthDataInfoModel model = (BaseHealthDataInfoModel) obj;
        AlertDialogUtil util = AlertDialogUtil.getInstance();
        // The dialog is dismissed before any branch, whatever the outcome.
        util.dismissDialog();
        if (model.getResCode().intValue() != 200) {
            CommonUtil.showResCodeError(model.getResCode(), view.fragment.getActivity(), "");
        } else if (model.virtualUsrList.isEmpty()) {
            util.showNoVirtualUserDialog(view.getContext());
        } else {
            view.onHealthDataLoaded();
        }
    }
}
