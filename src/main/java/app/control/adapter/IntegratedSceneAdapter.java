/*
 * Lists integration scenes as tappable rows and tracks the busy state while one runs. Each bound
 * row gets an IntegrationExecuteClickListener. The running flag is shared by all rows, so while it
 * is true a tap on any row is ignored. When a row is reset, scheduleReset posts an
 * EnableClickRunnable to its container three seconds later. Rows whose scene has an invalid device
 * show a dimmed title and a visible badge.
 */
package app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LineWrapListener;
import app.util.CommonUtil;
import app.viewmodel.SleepViewModel;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class IntegratedSceneAdapter extends RecyclerView.Adapter {

    public ArrayList<IntegrationSceneInfoModel> scenes;
    public Context context;
    public IntegratedSceneHost host;
    public SceneClickListener listener;
    public Animation animation;
    public SleepViewModel requestHandler;

    /**
     * Set by IntegrationExecuteClickListener when a scene starts. It is cleared by resetItem or by
     * ResetFlagTask2, and while it is true taps on every row are ignored.
     */
    public boolean running = false;
    /**
     * Gates result handling in IntegrationExecuteClickListener: a response that arrives while this
     * is false leaves the row's views as they are.
     */
    public boolean attached = false;
    /**
     * Holds the pending ResetFlagTask2 timer so that resetItem can cancel it before clearing
     * running itself.
     */
    public Timer resetTimer;

    public IntegratedSceneAdapter(ArrayList<IntegrationSceneInfoModel> result, Context context, SleepViewModel sleepViewModel, SceneClickListener listener) {
        this.scenes = result;
        this.context = context;
        this.requestHandler = sleepViewModel;
        this.listener = listener;
        this.animation = AnimationUtils.loadAnimation(context, R.anim.select_anim);
    }

    @Override
    public int getItemCount() {
        return (this.scenes != null) ? this.scenes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SceneViewHolder itemHolder = (SceneViewHolder) holder;
        if (scenes != null) {
            IntegrationSceneInfoModel item = scenes.get(position);
            itemHolder.titleText.setText(item.integrationName);
            itemHolder.titleText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(itemHolder.titleText));

            // invalidDev only changes the styling; the click listener is attached either way.
            if (item.invalidDev) {
                itemHolder.titleText.setTextColor(context.getColor(R.color.colorTextDis));
                itemHolder.badgeText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.titleText.setTextColor(context.getColor(R.color.colorText));
                itemHolder.badgeText.setVisibility(View.GONE);
            }

            // The listener gets the holder rather than the position and reads getAdapterPosition
            // when tapped, so it follows the row if the row moves.
            itemHolder.itemContainer.setOnClickListener(new IntegrationExecuteClickListener(this, itemHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel, parent, false);
        return new SceneViewHolder(view);
    }

    /**
     * Returns a row to idle at once. It cancels any pending ResetFlagTask2, clears running, stops
     * and hides the spinner icon and deselects the container. Re-enabling the container is still
     * delayed three seconds through scheduleReset.
     */
    public void resetItem(SceneViewHolder viewHolder) {
        if (resetTimer != null) {
            resetTimer.cancel();
            resetTimer = null;
        }
        running = false;
        scheduleReset(viewHolder.itemContainer);
        viewHolder.animatedIcon.clearAnimation();
        viewHolder.animatedIcon.setVisibility(View.GONE);
        viewHolder.itemContainer.setSelected(false);
    }

    /**
     * Each call creates its own Timer. After 3000 ms the task runs on that timer's background
     * thread, so the view work is handed to the UI thread through container.post.
     */
    public final void scheduleReset(RelativeLayout container) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                container.post(new EnableClickRunnable(IntegratedSceneAdapter.this, container));
            }
        }, 3000);
    }


    public class SceneViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemContainer;
        public ImageView leftIcon;
        public TextView titleText;
        public TextView subText;
        public TextView statusText;
        public ImageView animatedIcon;
        public TextView badgeText;

        public SceneViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            leftIcon = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_title);
            subText = itemView.findViewById(R.id.tv_sub);
            statusText = itemView.findViewById(R.id.tv_status);
            animatedIcon = itemView.findViewById(R.id.iv_icon);
            badgeText = itemView.findViewById(R.id.tv_badge);

            LinearLayout contentLayout = itemView.findViewById(R.id.layout_middle);

            // Every scene row hides the sub and status texts and uses the group icon. The 82 dp
            // left content padding is converted to pixels for the current screen.
            subText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            itemContainer.setBackgroundResource(R.drawable.list_panel);
            leftIcon.setBackgroundResource(R.drawable.icon_group);
            contentLayout.setPadding(CommonUtil.dipToPixels(itemView.getContext(), 82.0f), 0, 0, 0);
        }
    }

    public interface IntegratedSceneHost {
    }

    public interface SceneClickListener {
        /** false while a scene runs (the list is masked), true when rows take taps again. */
        void onStateChanged(boolean isChange);
    }
}
