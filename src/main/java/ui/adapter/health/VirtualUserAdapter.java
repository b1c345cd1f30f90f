/*
 * Lists virtual users in a RecyclerView, shows a check icon on selected rows and wires each row to
 * a VirtualUserClickListener. The virtualUsers list and callback are public fields set by the
 * caller. The click listener casts callback to a dialog type, so callback must be set before any
 * row is tapped. Counting and binding both accept a null list and then show no rows.
 */
package ui.adapter.health;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import app.devices.VirtualUserItem;

import java.util.ArrayList;

public class VirtualUserAdapter extends RecyclerView.Adapter{
    public  ArrayList<VirtualUserItem> virtualUsers;

    public interface VirtualUserClickCallback{
    }

    public VirtualUserClickCallback callback;

    @Override
    public int getItemCount() {
        return this.virtualUsers!=null?this.virtualUsers.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VirtualUserViewHolder userHolder = (VirtualUserViewHolder)holder;
        if(virtualUsers==null || virtualUsers.size()<=0){
            return;
        }
        VirtualUserItem item = this.virtualUsers.get(position);

        // The background must also be cleared for unselected rows, because recycled holders may
        // still show the check from an earlier item.
        if(item.selected){
            userHolder.iconView.setBackgroundResource(R.drawable.ic_check_orange_default);
        }else{
            userHolder.iconView.setBackground(null);
        }

        userHolder.nameView.setText(item.name);

        // A new listener is made on each bind and keeps the position from that bind, not a live
        // adapter position.
        userHolder.itemView.setOnClickListener(new VirtualUserClickListener(this, position, userHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View view= inflater.inflate(R.layout.item_weight_device_vu,parent,false);
        VirtualUserViewHolder viewHolder= new VirtualUserViewHolder(view);

        return viewHolder;
    }

    public static class VirtualUserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public VirtualUserViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.vu_name);
            iconView = itemView.findViewById(R.id.vu_selected);
        }
    }


}
