/*
 * Shows family members as rows with their phone numbers and routes an avatar tap to a
 * FamilyMemberClickListener. The constructor subscribes to the view model's deleteDone and errors
 * live data with the context as lifecycle owner. The context must therefore be a LifecycleOwner,
 * such as an activity. Delete results go through FamilyDeleteObserver, which edits the same
 * members list this adapter displays.
 */
package app.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.home.viewmodel.FamilyViewModel;
import app.util.CommonUtil;
import app.util.MathUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.DelFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.Map;

public class FamilyMemberAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FamilyMemberViewHolder viewHolder = (FamilyMemberViewHolder) holder;

        if (members != null) {
            String phone = members.get(position).phoneNum;
            viewHolder.phone.setText(phone);
            // A fresh click listener is made on each bind, and it reads the holder's position at
            // click time rather than the position bound here.
            viewHolder.avatar.setOnClickListener(new FamilyMemberClickListener(this, viewHolder));
        }
    }

    public interface FamilyMemberListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, 2131493102, parent, false);
        return new FamilyMemberViewHolder(view);
    }

    public Context context;
    public ArrayList<FamilyMemberInfoModel> members;
    public FamilyViewModel viewModel;
    public DelFamilyMemberReqModel deleteRequest;
    public FamilyMemberListener listener;
    /**
     * Shared AlertDialogUtil instance, used to close the loading dialog after a delete or an
     * error.
     */
    public AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
    /**
     * The index that FamilyDeleteObserver removes from members after a successful delete.
     */
    public int selectedPosition;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyMemberInfoModel> members, FamilyViewModel viewModel) {
        this.context = context;
        this.members = members;
        this.viewModel = viewModel;
        deleteRequest = new DelFamilyMemberReqModel();
        viewModel.deleteDone.observe((LifecycleOwner) context, new FamilyDeleteObserver(this, members, context));
        viewModel.errors.observe((LifecycleOwner) context, new Observer<Map>() {
            @Override
            public void onChanged(Map errorCodeStringMap) {
                if (errorCodeStringMap != null) {
                    dialogUtil.dismissLoadingDialog();
                    // The toast text is the toString of the map's values collection; for example,
                    // a map holding one message m gives "[m]".
                    CommonUtil.handleErrorCodeToast(errorCodeStringMap.values().toString(), context, "");
                }
            }
        });
    }

    public class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView phone;

        public FamilyMemberViewHolder(View view) {
            super(view);
            LinearLayout root = view.findViewById(R.id.root);
            avatar = view.findViewById(R.id.avatar);
            phone = view.findViewById(R.id.phone);

        }
    }

}
