/*
 * Shows strings in single-line rows whose text width is capped at the screen width minus a fixed
 * margin. Rows are centered unless the list has exactly one item, which is aligned to the start.
 * The cap is computed each time a view holder is created and is stored in maxWidth, which every
 * bind then applies. This works because RecyclerView creates a holder before it binds one.
 */
package ui.adapter.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;

import java.util.List;

public class SizedTextListAdapter extends RecyclerView.Adapter {
    public int maxWidth;
    public Context context;
    public List<String> items;

    public SizedTextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    @SuppressLint("Range")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GravityTextViewHolder tvHolder = ((GravityTextViewHolder) holder);
        // Binding runs only when getItemCount is above zero, so items is not null here.
        String text = items.get(position);
        tvHolder.textView.setText(text);
        tvHolder.textView.setMaxWidth(maxWidth);
        // Gravity is reset to center on each bind, so a recycled row does not keep START from an
        // earlier single-item bind.
        tvHolder.gravityLayout.setGravity(Gravity.CENTER);
        // The check uses the size of the whole list, so when a second item is added the first row
        // switches to center only after it is bound again.
        if(items.size() == 1){
            tvHolder.gravityLayout.setGravity(Gravity.START);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_text_single_no_expand, parent, false);
        // horizontal space in dp that the text may not use
        int ratio = 58;
        // Converts dp to px with rounding: at density 3.0, 58 × 3 + 0.5 = 174.5, which truncates
        // to 174 px, so a 1080 px wide screen gives a maxWidth of 906.
        int paddings = (int) (context.getResources().getDisplayMetrics().density*ratio + 0.5f);
        int sizes = context.getResources().getDisplayMetrics().widthPixels;
        maxWidth = sizes - paddings;
        return new GravityTextViewHolder(view);
    }

    public class GravityTextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout gravityLayout;

        public GravityTextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            TextView hiddenView = itemView.findViewById(R.id.text_hidden);
            gravityLayout = itemView.findViewById(R.id.item_gravity_layout);
        }
    }

}
