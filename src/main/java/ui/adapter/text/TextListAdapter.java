/*
 * Shows a list of strings in a RecyclerView, one simple text row per item. The constructor keeps
 * only the list and does not store the context. A null list gives zero rows, so binding never
 * runs. The list is held by reference, so when the caller changes its contents it must notify the
 * adapter.
 */
package ui.adapter.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter {
    public List<String> items;

    public TextListAdapter(Context context, List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    @SuppressLint("Range")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder tvHolder = ((TextViewHolder) holder);

        // RecyclerView binds only positions below getItemCount, so this get stays within the list.
        String text = items.get(position);
        tvHolder.textView.setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_simple_text, parent, false);
        return new TextViewHolder(view);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

}
