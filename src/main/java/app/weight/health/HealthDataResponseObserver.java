/*
 * Observes health data responses for a HealthDataView. It first closes any dialog from the shared
 * AlertDialogUtil. It then sends a non-200 result code to the error handler, shows the
 * no-virtual-user message when the list is empty, and otherwise binds the view.
 */
package app.weight.health;

import com.zennolor.healthyhousingsystem.R;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import app.util.CommonUtil;

/**
 * Health Data View 请求观察者
 */
public final class HealthDataResponseObserver implements Observer {

    public final HealthDataView healthDataView;

    public HealthDataResponseObserver(HealthDataView healthDataView) {
        this.healthDataView = healthDataView;
    }

    @Override
    public final void onChanged(Object obj) {
        HealthDataView view = this.healthDataView;
        // The Observer is raw, so the value arrives as Object; anything other than a
        // BaseHealthDataInfoModel makes this cast throw.
        BaseHealthDataInfoModel model = (BaseHealthDataInfoModel) obj;
        AlertDialogUtil util = AlertDialogUtil.getInstance();
        util.dismissDialog();
        if (model.getResCode().intValue() != 200) {
            CommonUtil.handleErrorCode(model.getResCode(), view.fragment.getActivity(), "");
        } else if (model.virtualUsrList.isEmpty()) {
            util.showMessageDialog(view.getContext(), view.getContext().getString(R.string.no_virtual_user),
                    view.getContext().getString(R.string.confirm), true);
        } else {
            view.bindViews();
        }
    }
}
