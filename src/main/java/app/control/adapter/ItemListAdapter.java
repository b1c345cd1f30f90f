/*
 * Lists ItemDataAdapter entries as single-choice IntegratedItemView rows that show a radio button
 * and no arrow. Each entry's type selects one of four row layouts. The radio button mirrors the
 * entry's check flag. It gets a SceneChoiceClickListener when the entry is usable (valid,
 * subSystemBind and sceneValid) or already checked; otherwise it is made unclickable.
 */
package app.control.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.weight.combine.IntegratedItemView;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    public List<ItemDataAdapter> items =new ArrayList<>();

    /**
     * Not assigned anywhere in this class.
     */
    public ItemClickListener listener;

    public ItemListAdapter(List<ItemDataAdapter> items) {

        this.items=items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        public IntegratedItemView integratedItemView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            integratedItemView = itemView.findViewById(2131296546);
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
        // Each of the types 0 to 3 maps to its own layout; no other value is handled.
        if (viewType == 0){
             integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(2131493034, parent, false);
        }else if(viewType == 1){
             integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(2131493032, parent, false);
        }else if(viewType== 2){
             integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(2131493035, parent, false);
        }else if(viewType== 3){
            integratedItemView = (IntegratedItemView) LayoutInflater.from(parent.getContext()).inflate(2131493033, parent, false);
       }

        return new ItemViewHolder(integratedItemView);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        if(items !=null){

            ItemDataAdapter itemDataAdapter = items.get(position);

            // An empty or null name leaves the row's current title as it is.
            if(!TextUtils.isEmpty(itemDataAdapter.name)){
                viewHolder.integratedItemView.setTitle(itemDataAdapter.name);
            }

            viewHolder.integratedItemView.setArrowVisible(false);
            //RadioButton
            viewHolder.integratedItemView.setRadiobuttonVisible(true);

            // The row is shown as active only when all three flags are true; any one false greys
            // it.
            viewHolder.integratedItemView.setItemStatus(itemDataAdapter.valid&&itemDataAdapter.subSystemBind&&itemDataAdapter.sceneValid);


            RadioButton radioButton = viewHolder.integratedItemView.getRadioButton();
            // The tag stores the same check value as a Boolean next to the visible state.
            radioButton.setChecked(itemDataAdapter.check);
            radioButton.setTag(itemDataAdapter.check);

            // A checked row stays tappable even when it fails the three-flag test. For example,
            // valid=false with check=true still gets the listener, while valid=false with
            // check=false is only made unclickable.
            if((itemDataAdapter.valid&&itemDataAdapter.subSystemBind&&itemDataAdapter.sceneValid)||items.get(position).check){

                viewHolder.integratedItemView.getRadioButton().setOnClickListener(new SceneChoiceClickListener(this,viewHolder));

            }else {
                radioButton.setClickable(false);
            }
        }
    }

    public interface ItemClickListener{

    }
}
