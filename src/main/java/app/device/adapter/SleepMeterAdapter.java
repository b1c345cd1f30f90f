/*
 * Lists sleep meters by name in a RecyclerView, showing a subtitle string only for meters where
 * isMy() is true. The adapter keeps the Context so it can load that string. At construction it
 * asks DataManager whether the account in Repository has master authority. Each bound row gets a
 * SleepMeterDataClickListener for its own meter.
 */
package app.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import app.cache.LineWrapListener;
import app.util.MathUtil;

import java.util.ArrayList;

/**
 * Device list
 */
public class SleepMeterAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; if a caller replaces it with null, getItemCount reports zero rows.
     */
    public ArrayList<SleepMeterModel> sleepMeters = new ArrayList<>();

    /**
     * Read by onBindViewHolder to load the subtitle string, so it must be non-null before rows
     * bind.
     */
    public Context context;

    /**
     * Computed once in the constructor and never recomputed here.
     */
    public boolean isOwner;


    @Override
    public int getItemCount() {
        return sleepMeters != null ? sleepMeters.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SleepMeterViewHolder viewHolder = (SleepMeterViewHolder) holder;

        // getItemCount already returns 0 for a null list; this check skips binding when the list
        // is empty.
        if (sleepMeters.size() != 0) {

            SleepMeterModel sleepMeter = sleepMeters.get(position);

            viewHolder.nameText.setText(sleepMeter.name);
            viewHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.nameText));
            // Meters where isMy() is false get an empty subtitle, so a recycled row does not keep
            // the old text.
            viewHolder.subtitleText.setText(sleepMeter.isMy() ? context.getString(2131755486) : "");
            // A new listener per bind replaces the one left from the row's previous meter.
            viewHolder.itemView.setOnClickListener(new SleepMeterDataClickListener(sleepMeter));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, 2131492969, parent, false);
        return new SleepMeterViewHolder(view);
    }

    /**
     * Constructor
     *
     * @param context context
     */
    public SleepMeterAdapter(Context context) {

        this.context = context;

        // Reads Repository's accountInfo.userId during construction, so the account info must be
        // loaded before this adapter is created.
        isOwner = DataManager.instance.hasMasterAuthority(Repository.getInstance().accountInfo.userId);

    }

    public static class SleepMeterViewHolder extends RecyclerView.ViewHolder {

        public final TextView subtitleText;
        public final TextView nameText;

        public SleepMeterViewHolder(@NonNull View itemView) {
            super(itemView);
            subtitleText = itemView.findViewById(R.id.tv_device_owner);
            nameText = itemView.findViewById(R.id.tv_device_name);
        }
    }

}
