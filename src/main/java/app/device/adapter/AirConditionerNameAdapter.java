/*
 * Shows air-conditioner names in a RecyclerView, one row per InnovationNameResModel. Each bound
 * row gets a fresh AirConditionerClickListener holding that row's model and holder, which opens
 * the name-setting screen. The list is kept by reference, so later changes to it appear only after
 * the caller notifies the adapter.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;

import java.util.ArrayList;

import app.util.MathUtil;

/**
 * Air conditioning name setting interface
 */
public class AirConditionerNameAdapter extends RecyclerView.Adapter{

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public ArrayList<InnovationNameResModel> items;

    /**
     * Constructor
     *
     * @param models AC model list
     * @param gwId   unused
     */
    public AirConditionerNameAdapter(ArrayList<InnovationNameResModel> models, String gwId) {
        this.items = models;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AirConditionerNameViewHolder viewHolder = (AirConditionerNameViewHolder) holder;

        // getItemCount returns 0 when items is null, so binding only happens with a non-null list;
        // this check also skips work on an empty one.
        if (items.size() != 0) {

            InnovationNameResModel model = items.get(position);
            viewHolder.nameText.setText(model.airConditioningName);
            // A new listener is attached on each bind, replacing the one left from the row's
            // previous item when the view is recycled.
            viewHolder.itemView.setOnClickListener(new AirConditionerClickListener(this, model, viewHolder));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to parent, because RecyclerView attaches rows
        // itself.
        View view = MathUtil.inflate(parent, 2131492993,parent,false);
        return new AirConditionerNameViewHolder(view);
    }

    /**
     * Air conditioning name ViewHolder
     */
    public static class AirConditionerNameViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public AirConditionerNameViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name TextView is looked up once here so that each bind can reuse it.
            nameText = itemView.findViewById(R.id.sceneNameText);
        }
    }
}
