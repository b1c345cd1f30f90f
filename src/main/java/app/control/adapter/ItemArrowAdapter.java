/*
 * Lists ItemDataAdapter entries as IntegratedItemView rows that show an arrow and no radio button.
 * Each entry's type selects one of four row layouts. A row is clickable and marked active only
 * when both valid and sceneValid are true. Only such rows get an IntegratedItemClickListener,
 * built with this adapter and the holder.
 */
package app.control.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.weight.combine.IntegratedItemView;

import java.util.ArrayList;
import java.util.List;

public class ItemArrowAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument. A null list makes getItemCount report zero and
     * onBindViewHolder bind nothing.
     */
    public List<ItemDataAdapter> items =new ArrayList<>();

    public ItemArrowAdapter.ItemArrowClickListener listener;

    public ItemArrowAdapter(List<ItemDataAdapter> items) {
        this.items=items;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type becomes the viewType that onCreateViewHolder uses to choose a layout.
        return items.get(position).type;
    }

    public class ItemArrowViewHolder extends RecyclerView.ViewHolder{

        public IntegratedItemView integratedItemView;

        public ItemArrowViewHolder(@NonNull View itemView) {
            super(itemView);
            integratedItemView = itemView.findViewById(R.id.integratedItemView);
        }
    }

    @Override
    public int getItemCount() {

        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        IntegratedItemView integratedItemView = null;
        // Only types 0 to 3 have a layout here; no other value is handled.
        if (viewType == 0){
            integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integrated_arrow_0, parent, false);
        }else if(viewType == 1){
            integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integrated_arrow_1, parent, false);
        }else if(viewType== 2){
            integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integrated_arrow_2, parent, false);
        }else if(viewType== 3){
            integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integrated_arrow_3, parent, false);
        }

        return new ItemArrowAdapter.ItemArrowViewHolder(integratedItemView);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemArrowViewHolder viewHolder = (ItemArrowViewHolder) holder;

        if(items !=null){

            ItemDataAdapter itemDataAdapter = items.get(position);

            // An empty or null name leaves the row's current title as it is, including the title
            // of a recycled row.
            if(!TextUtils.isEmpty(itemDataAdapter.name)){
                viewHolder.integratedItemView.setTitle(itemDataAdapter.name);
            }

            viewHolder.integratedItemView.setArrowVisible(true);
            //RadioButton
            viewHolder.integratedItemView.setRadiobuttonVisible(false);

            // Clickability and item status use the same test as the listener below: valid and
            // sceneValid. For example, valid=true with sceneValid=false gives an inactive,
            // unclickable row.
            viewHolder.integratedItemView.setClickable(itemDataAdapter.valid&&itemDataAdapter.sceneValid);

            viewHolder.integratedItemView.setItemStatus(itemDataAdapter.valid&&itemDataAdapter.sceneValid);

            viewHolder.integratedItemView.getRadioButton();

            if(itemDataAdapter.valid&&itemDataAdapter.sceneValid){

                // The listener is attached only for items that are valid with a valid scene. Other
                // items get no new listener on this bind.
                viewHolder.integratedItemView.setOnClickListener(new IntegratedItemClickListener(this,viewHolder));

            }
        }
    }

    /**
     * Type of the public listener field; it declares no methods.
     */
    public interface ItemArrowClickListener{

    }
}
