/*
 * Shows a health data model as a list of title and value rows in a RecyclerView. The constructor
 * asks the model to build its summary items once, so later changes to the model are not shown
 * until a new adapter is built. Each row is inflated from a two-text layout. Binding puts the
 * title on the left view and, on the right, either the value joined to its unit or a placeholder
 * string. The nested item type turns integers and floats into display text and keeps null as null,
 * so a missing reading reaches the placeholder branch.
 */
package ui.adapter.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import java.util.List;
import java.util.Locale;

public class HealthSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Set only in the constructor, and getItemCount reads it with no null check, so
     * buildHealthDataList must return a list.
     */
    public List<HealthSummaryItem> summaries;

    public HealthSummaryAdapter(Context context, BaseHealthDataInfoModel model) {
        summaries = model.buildHealthDataList(context);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.summaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthSummaryViewHolder summaryHolder = (HealthSummaryViewHolder)holder;
        HealthSummaryItem item = this.summaries.get(position);

        summaryHolder.titleView.setText(item.title);
        // Null and empty values both show the placeholder, so a missing reading is never shown as
        // a bare unit.
        if(TextUtils.isEmpty(item.value)){
            summaryHolder.valueView.setText(R.string.none_value);
        }else {
            // Value and unit are joined with nothing between them, e.g. "72" and "bpm" give
            // "72bpm".
            summaryHolder.valueView.setText(item.value + item.unit);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_health_data, parent, false);
        return new HealthSummaryViewHolder(view);
    }

    public static class HealthSummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        public HealthSummaryViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.left);
            valueView = itemView.findViewById(R.id.right);
        }
    }

    public static class HealthSummaryItem{
        public String title;
        public String value;
        public String unit;

        public HealthSummaryItem(String title, String value, String unit) {
            this.title = title;
            this.value = value;
            this.unit = unit;
        }
        public HealthSummaryItem(String title, Integer val, String unit){
            this.title = title;
            this.value = val == null ? null:val.toString();
            this.unit = unit;
        }

        public HealthSummaryItem(String title, Float val, String unit, int significantFigures){
            this.title = title;
            // The pattern is built from the count of digits after the decimal point: 1 gives
            // "%.1f", so 36.57 prints as 36.6, with the default locale's decimal separator.
            this.value = val == null ? null : String.format(Locale.getDefault(), "%." + significantFigures + "f", val);
            this.unit = unit;
        }
    }

}
