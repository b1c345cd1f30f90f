package ui.adapter.health;

import android.view.View;
import android.widget.TextView;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.R;
import app.devices.VirtualUserItem;
import app.health.HealthDataCallback;
import app.health.HealthDataViewModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import app.cache.ClickThrottle;
import app.cache.DeviceDialogBuilder;
import app.cache.DeviceSelectDialog;
import com.zennolor.healthyhousingsystem.ui.cache.VirtualUserSelectCallback;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;
import app.weight.health.HealthDataDialogListener;
import app.weight.health.HealthDataResponseObserver;

public final class VirtualUserClickListener implements View.OnClickListener {
    public final VirtualUserAdapter adapter;
    public final int position;
    public final VirtualUserAdapter.VirtualUserViewHolder holder;

    public VirtualUserClickListener(VirtualUserAdapter adapter, int position, VirtualUserAdapter.VirtualUserViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        VirtualUserAdapter  adapter = this.adapter;
        int i = position;
        VirtualUserAdapter.VirtualUserViewHolder holder = this.holder;
        if(!ClickThrottle.isClickAllowed()){
            return;
        }
        DeviceSelectDialog dialog = (DeviceSelectDialog) adapter.callback;
        DeviceSelectDialog.Callback dialogCallback = dialog.callback;
        VirtualUserItem item = dialog.condition.virtualUsrList.get(i);
        DeviceDialogBuilder builder = ((VirtualUserSelectCallback) dialogCallback).dialogBuilder;
        builder.dialog.dismiss();
        HealthDataView healthDataView = ((HealthDataDialogListener) builder.listener).healthDataView;
        TextView userNameView = healthDataView.findViewById(R.id.virtual_user_name);
        // choosing the user that is already bound unbinds it
        if (healthDataView.healthDataModel.getVirtualUsrNo() != null
                && healthDataView.healthDataModel.getVirtualUsrNo().equals(item.id)) {
            healthDataView.healthDataModel.setVirtualUsrNo(null);
            healthDataView.healthDataModel.virtualUsrName = null;
            userNameView.setText(healthDataView.getContext().getText(R.string.no_virtual_user));
            healthDataView.healthDataModel.saveToDatabase();
            healthDataView.refreshViews();
        } else {
            AlertDialogUtil.getInstance().showLoadingDialog(healthDataView.getContext(), "");
            BaseHealthDataInfoModel model = healthDataView.healthDataModel;
            model.virtualUsrName = item.name;
            model.setVirtualUsrNo(item.id);
            healthDataView.healthDataModel.saveToDatabase();
            userNameView.setText(healthDataView.healthDataModel.virtualUsrName);
            HealthDataViewModel viewModel = healthDataView.viewModel;
            BaseHealthDataInfoModel requestModel = healthDataView.healthDataModel;
            // reload the health data for the newly bound user
            r_2 liveData = new r_2<>();
            requestModel.getHealthData(new HealthDataCallback(viewModel, liveData, requestModel));
            liveData.e(healthDataView.lifecycleOwner, new HealthDataResponseObserver(healthDataView));
        }
        holder.iconView.setBackgroundResource(R.drawable.ic_check_orange_default);
    }
}
