/*
 * Shows integration scenes as clickable cards, each with a name, an icon and a badge. A scene
 * flagged invalidDev gets a different name colour and a visible badge; the icon background is the
 * same in both cases. Each tap goes to a SceneClickListener built with this adapter and the bound
 * scene. sceneListener is never assigned in this class.
 */
package app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.GalnoVioBaseActivity;

import app.cache.LineWrapListener;

import java.util.ArrayList;

public class IntegrationSceneAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null; getItemCount then reports zero and nothing is bound.
     */
    public ArrayList<IntegrationSceneInfoModel> scenes;
    public GalnoVioBaseActivity.GenericMarker sceneListener;

    public IntegrationSceneAdapter(ArrayList<IntegrationSceneInfoModel> scenes, Context context) {
        this.scenes = scenes;
        this.context =context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View lightItemRoot = LayoutInflater.from(parent.getContext()).inflate(2131493143, parent, false);

        return new IntegrationSceneViewHolder(lightItemRoot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IntegrationSceneViewHolder sceneViewHolder = (IntegrationSceneViewHolder) holder;

        if (null != this.scenes) {
            // Integration scene Card
            IntegrationSceneInfoModel scene = this.scenes.get(position);

            // Scene Card Names
            sceneViewHolder.nameView.setText(scene.integrationName);

            // Registers a LineWrapListener on the name view's layout pass, after the new text has
            // been set.
            sceneViewHolder.nameView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(sceneViewHolder.nameView));

            //The integration scene device is invalid/valid setting.
            if(scene.invalidDev)
            {
                // Both branches set the icon, the name colour and the badge visibility. A recycled
                // card therefore never keeps the other state's colour or badge.
                sceneViewHolder.iconView.setBackgroundResource(2131230930);
                sceneViewHolder.nameView.setTextColor(context.getColor(2131099993));
                sceneViewHolder.badgeView.setVisibility(View.VISIBLE);

            }
            else
            {
                sceneViewHolder.iconView.setBackgroundResource(2131230930);
                sceneViewHolder.nameView.setTextColor(context.getColor(2131099992));
                sceneViewHolder.badgeView.setVisibility(View.GONE);
            }

            // A fresh listener is made on each bind and captures this scene, so a recycled card
            // reports the scene it currently shows.
            sceneViewHolder.itemLayout.setOnClickListener(new SceneClickListener(this,scene));
        }
    }

    @Override
    public int getItemCount() {
        return this.scenes != null ? this.scenes.size() : 0;
    }

    public class IntegrationSceneViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView subtitleView;
        public TextView extraView;
        public ImageView iconView;
        public TextView badgeView;

        public IntegrationSceneViewHolder(View itemView)
        {
            super(itemView);
            this.itemLayout = itemView.findViewById(2131296432);
            this.nameView = itemView.findViewById(2131296434);
            this.subtitleView = itemView.findViewById(2131296433);
            this.extraView = itemView.findViewById(2131296431);
            this.iconView = itemView.findViewById(2131296430);
            this.badgeView = itemView.findViewById(2131296491);

            // The subtitle and extra text are hidden once per holder, and binding never shows them
            // again.
            this.subtitleView.setVisibility(View.GONE);
            this.extraView.setVisibility(View.GONE);
        }
    }
}
