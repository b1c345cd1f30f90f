/*
 * Shows a notification list in which entries with noticeId -1 act as date header rows and all
 * others as notification rows. Header rows show dateLabel and hide the content block; notification
 * rows show a read or unread icon with dimmed or full text, a type label from the notify_types
 * string array, and the sleep setting name. Taps on the type text go to NotifyClickListener and
 * taps on the delete icon go to NotifyDeleteListener, each built with this adapter and the row's
 * item. Those handlers read the listener passed to the constructor back from this adapter.
 */
package app.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;

import app.util.MathUtil;

import java.util.List;

/**
 * 通知列表 RecyclerView 适配器
 */
public class NotifyAdapter extends RecyclerView.Adapter {
    public final List<NotifyManager.NotifyListInfo> items;
    /**
     * Loaded once from resources and indexed by noticeType - 1, so type 1 reads the first entry.
     */
    public final String[] descriptions;
    public final NotifyListener listener;
    public final Context context;

    public NotifyAdapter(@NonNull Context context, List<NotifyManager.NotifyListInfo> items, NotifyListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.descriptions = context.getResources().getStringArray(R.array.notify_types);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NotifyViewHolder viewHolder = (NotifyViewHolder) holder;
        NotifyManager.NotifyListInfo item = this.items.get(position);
        // Both branches set visibility for both views, so a recycled holder never keeps the other
        // row kind's layout.
        if (item.noticeId == -1) {
            viewHolder.dateText.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.dateText.setText(item.dateLabel);
            // Headers get a 9 dp left indent and no minimum height.
            viewHolder.itemContainer.setPadding(CommonUtil.dipToPixels(context, 9), 0, 0, 0);
            viewHolder.itemContainer.setMinimumHeight(CommonUtil.dipToPixels(context, 0));
        } else {
            viewHolder.dateText.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            // Content rows reset the left padding to 0 so a recycled header's indent does not
            // remain.
            viewHolder.itemContainer.setPadding(CommonUtil.dipToPixels(context, 0), 0, 0, 0);
            // Listeners are recreated on each bind so they hold the item now at this position, not
            // one from a previous binding.
            viewHolder.typeText.setOnClickListener(new NotifyClickListener(this, item));
            if (item.alreadyRead) {
                viewHolder.statusIcon.setImageResource(R.drawable.log_notice_already_read);
                // Read notices show text at 0.4 alpha; the unread branch sets 1 back because
                // holders are reused.
                viewHolder.typeText.setAlpha(0.4f);
                viewHolder.nameText.setAlpha(0.4f);
            } else {
                viewHolder.statusIcon.setImageResource(R.drawable.log_notice_unread);
                viewHolder.typeText.setAlpha(1);
                viewHolder.nameText.setAlpha(1);
            }
            // Expects noticeType from 1 to descriptions.length; for example type 3 reads
            // descriptions[2].
            viewHolder.typeText.setText(this.descriptions[item.noticeType - 1]);
            viewHolder.deleteButton.setOnClickListener(new NotifyDeleteListener(this, item));
            viewHolder.nameText.setText(item.addData.pleasantSleepName);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = MathUtil.inflate(parent, R.layout.list_item_notification, parent, false);
        return new NotifyViewHolder(item);
    }

    public interface NotifyListener {
    }

    /**
     * Static, so it holds no reference to an adapter instance.
     */
    public static class NotifyViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout itemContainer;

        public final TextView typeText;

        public final ImageView statusIcon;

        public final LinearLayout contentLayout;
        public final TextView dateText;

        public final TextView nameText;

        public final ImageView deleteButton;

        public NotifyViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.notification_type);
            statusIcon = itemView.findViewById(R.id.status_icon);
            contentLayout = itemView.findViewById(R.id.content_layout);
            dateText = itemView.findViewById(R.id.date_text);
            itemContainer = itemView.findViewById(R.id.item_container);
            nameText = itemView.findViewById(R.id.sleep_name);
            deleteButton = itemView.findViewById(R.id.imageViewDelet);
        }
    }
}
