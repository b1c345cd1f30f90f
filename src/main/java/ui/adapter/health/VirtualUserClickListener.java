/*
 * Handles a tap on a virtual user row by binding that user to the health data shown in a
 * HealthDataView, or unbinding it. The view is reached through a chain of casts. The adapter's
 * callback is a DeviceSelectDialog, its listener is a ValueHolder wrapping a DeviceDialogBuilder,
 * and that builder's listener holds the HealthDataView; any other runtime types here throw
 * ClassCastException. The item is looked up by position in the dialog's device user list, not in
 * the adapter's list, so both lists must share the same order. After the dialog is dismissed, the
 * tap either clears the bound user or stores the new one, saves the model and requests health data
 * again.
 */
package ui.adapter.health;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.R;
import app.devices.VirtualUserItem;
import app.health.HealthDataCallback;
import app.health.HealthDataViewModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import app.cache.ClickThrottle;
import app.cache.DeviceDialogBuilder;
import app.cache.DeviceSelectDialog;
import app.cache.ValueHolder;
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
        // Quick repeat taps return here, so the dialog is not dismissed twice and the request is
        // not sent twice.
        if(!ClickThrottle.isClickAllowed()){
            return;
        }
        DeviceSelectDialog dialog = (DeviceSelectDialog) adapter.callback;
        DeviceSelectDialog.SelectListener dialogCallback = dialog.listener;
        VirtualUserItem item = dialog.deviceInfo.virtualUsrList.get(i);
        DeviceDialogBuilder builder = ((ValueHolder) dialogCallback).value;
        // The dialog is closed before either branch runs, so it closes for both binding and
        // unbinding.
        builder.dialog.dismiss();
        HealthDataView healthDataView = ((HealthDataDialogListener) builder.listener).healthDataView;
        TextView userNameView = healthDataView.findViewById(R.id.virtual_user_name);
        // choosing the user that is already bound unbinds it
        if (healthDataView.healthDataInfo.getVirtualUsrNo() != null
                && healthDataView.healthDataInfo.getVirtualUsrNo().equals(item.id)) {
            healthDataView.healthDataInfo.setVirtualUsrNo(null);
            healthDataView.healthDataInfo.virtualUsrName = null;
            userNameView.setText(healthDataView.getContext().getText(R.string.no_virtual_user));
            healthDataView.healthDataInfo.saveToDatabase();
            // The model is saved first and the views are rebound afterwards, so the screen shows
            // the cleared user.
            healthDataView.bindViews();
        } else {
            // Only this branch shows a loading animation, because only this branch requests health
            // data.
            AlertDialogUtil.getInstance().showLoadingAnimation(healthDataView.getContext());
            BaseHealthDataInfoModel model = healthDataView.healthDataInfo;
            model.virtualUsrName = item.name;
            // Name and number are both set before the single save, so they are stored together.
            model.setVirtualUsrNo(item.id);
            healthDataView.healthDataInfo.saveToDatabase();
            userNameView.setText(healthDataView.healthDataInfo.virtualUsrName);
            HealthDataViewModel viewModel = healthDataView.viewModel;
            BaseHealthDataInfoModel requestModel = healthDataView.healthDataInfo;
            // reload the health data for the newly bound user
            MutableLiveData liveData = new MutableLiveData<>();
            // The callback is given the same liveData that is observed on the next line. The
            // observer is tied to the fragment's lifecycle, so it stops receiving updates once the
            // fragment is destroyed.
            requestModel.getHealthData(new HealthDataCallback(viewModel, liveData, requestModel));
            liveData.observe(healthDataView.fragment, new HealthDataResponseObserver(healthDataView));
        }
        // The tapped row gets the check icon in both branches, including when the user was just
        // unbound.
        holder.iconView.setBackgroundResource(R.drawable.ic_check_orange_default);
    }
}
