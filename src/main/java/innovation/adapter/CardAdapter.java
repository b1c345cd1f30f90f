/*
 * Shows a list of AirCardItem cards in a RecyclerView and sizes every card from the screen's
 * height in dp, so cards scale against a 764 dp reference height. onCreateViewHolder inflates and
 * sizes one view per holder, and CardViewHolder keeps its button and two text views.
 * onBindViewHolder fills those views from the card at the bound position and enables the button
 * only for a selected card.
 */
package innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;

import app.util.CommonUtil;

import innovation.model.AirCardItem;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AirCardItem> cards;

    public CardAdapter(Context context, List<AirCardItem> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is created or bound.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder controlHolder = (CardViewHolder) holder;
        // The button's background comes from the card's backgroundRes drawable and is set again on
        // every bind, so a recycled holder takes the new card's look.
        controlHolder.actionButton.setBackground(context.getResources()
                .getDrawable(cards.get(position).backgroundRes));
        controlHolder.nameView.setText(cards.get(position).name);
        controlHolder.descView.setText(cards.get(position).desc);
        // Enabled state is written on every bind, never left from a previous card: true only when
        // the card is selected.
        controlHolder.actionButton.setEnabled(cards.get(position).selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so any layout params from the XML root are
        // dropped; the params built below are the only size the card gets.
        View itemView = LayoutInflater.from(context)
                .inflate(2131493042, null);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获取屏幕长宽
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        float density = context.getResources().getDisplayMetrics().density;
        // The screen height is converted to dp and rounded half up, e.g. 2400 px at density 3.0
        // gives 800. The next factor is computed in integer math before the float division: 290 *
        // 800 / 764 truncates to 303, and 303 / 290.0 gives about 1.045.
        int screenDens = (int) (screenHeight / density + 0.5f);
        // 获取换算比例：以UI给定屏幕高度为基础
        float reducePercentage = 290 * screenDens / 764 / 290.0f;
        // 根据换算比例给定卡片尺寸，可和UI设计稿尺寸比对一下
        params.width = (int) (screenWidth * 0.65 * reducePercentage);// 0.65适配屏幕宽度
        // Height is 290 times the factor, e.g. 303 for the 800 dp screen above, passed through
        // CommonUtil.dp2px. Width, set just above, is 65% of the screen width times the same
        // factor, e.g. 1080 * 0.65 * 1.045 ≈ 733 px.
        params.height = CommonUtil.dp2px(context, 290.0f * reducePercentage);
        itemView.setLayoutParams(params);
        return new CardViewHolder(itemView);
    }

    // 自定义Viewholder
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public Button actionButton;
        public TextView nameView;
        public TextView descView;

        /**
         * Looks up the three child views once, when the holder is created, so binding only sets
         * their values.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            actionButton = (Button) itemView
                    .findViewById(R.id.inno_btn_airoper);
            nameView = (TextView) itemView
                    .findViewById(R.id.inno_tv_card_name);
            descView = (TextView) itemView.findViewById(R.id.inno_tv_card_desc);
        }
    }
}
