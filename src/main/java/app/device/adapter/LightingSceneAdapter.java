/*
 * Shows lighting scenes as tiles whose look and clicks depend on register status, gateway search
 * state and a per-scene animation flag. A zombie or register-error device dims every row and
 * blocks clicks. Otherwise, with gwSearchEnabled off a row gets a select listener; with it on, the
 * gateway's found state and searchState choose between disabled, an apply listener, or waiting on
 * an attach listener. Each model's animRunning flag then decides whether the spinner plays, and
 * startAnimation and stopAnimation keep that flag in step with the view.
 */
package app.device.adapter;

import app.data2.LightGatewayManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.LightingSceneComparator;
import app.cache.LineWrapListener;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import app.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;

public class LightingSceneAdapter extends RecyclerView.Adapter{

    /**
     * The select and apply listeners are attached only when the screen has set an implementation.
     */
    public interface SceneClickListener{
        void onSceneClick(SceneViewHolder holder,String gwId, int sceneId, int position);
    }

    /**
     * When null, rows get no click listener in either search mode.
     */
    public SceneClickListener clickListener;

    public ArrayList<LightingModel> lightingModels = new ArrayList<>();

    /**
     * One Animation instance is shared by the status icon of every row.
     */
    public Animation blinkAnimation;

    //Whether the gateway search state decides how the items can be clicked
    public boolean gwSearchEnabled = false;

    //Local search state; 1 enables the items, 2 disables them
    public int searchState = 0;

    /**
     * Zombie and RegisterError dim all rows, show the offline text and block clicks; any other
     * value lets rows be enabled.
     */
    public DeviceRegisterStatus registerStatus = DeviceRegisterStatus.Registered;

    /**
     * The first disabled-device bind after this is set clears that row's spinner and resets the
     * flag, so only one row is cleared per request.
     */
    public boolean clearAnimPending = false;

    /**
     * Used to look up the gateway module's found state, and only when gwSearchEnabled is true.
     */
    public String gatewayId;

    public LightingSceneAdapter(Context context) {
        // Loaded once per adapter from R.anim.loading_rotate.
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
    }

    @Override
    public int getItemCount() {
        return lightingModels != null ? lightingModels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SceneViewHolder viewHolder = (SceneViewHolder) holder;

        // A recycled view may still hold the SceneAttachListener from its previous bind in its
        // tag; removing it first stops listeners from piling up or acting on the wrong row.
        if (viewHolder.itemView.getTag() != null) {
            viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
        }

        if (lightingModels != null) {
            LightingModel sceneModel = lightingModels.get(position);
            viewHolder.sceneNameText.setText(sceneModel.getSceneName());
            viewHolder.sceneNameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.sceneNameText));

            if (registerStatus == DeviceRegisterStatus.Zombie
                    || registerStatus == DeviceRegisterStatus.RegisterError){

                viewHolder.sceneNameText.setAlpha(0.4f);
                viewHolder.offlineText.setVisibility(View.VISIBLE); //Display offline text
                viewHolder.sceneContainer.setClickable(false);  //Can not click

                //Clear a pending animation once
                if (clearAnimPending){
                    // resetView stops with -1, so this clears the icon without changing any
                    // model's animRunning flag.
                    resetView(viewHolder);
                    viewHolder.statusIcon.setVisibility(View.GONE); //Hide animation
                    clearAnimPending = false;
                }

            }else{
                viewHolder.sceneNameText.setAlpha(1.0f);
                viewHolder.sceneContainer.setClickable(true);
                viewHolder.offlineText.setVisibility(View.GONE);        //Hide offline prompts


                if (!gwSearchEnabled){

                    // With gwSearchEnabled false, the gateway state is not consulted, and the row
                    // becomes selectable if a click listener is set.
                    if(clickListener!=null)
                        viewHolder.sceneContainer.setOnClickListener(new SceneSelectClickListener(this, viewHolder, position, sceneModel));

                } else {


                    // Finds the module for gatewayId on the shared lighting presenter; the cast
                    // requires Repository's lightingPresenter to be a LightGatewayManager.
                    GWSearchStatus moduleStatus = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(gatewayId).hasBeenFound;     //status

                    //If the gateway is found offline or the local state is 2, set it to disabled
                    if (moduleStatus == GWSearchStatus.GWSearchStatusFindOffLine ||
                            searchState == 2){

                        // The disabled case is tested first, so searchState 2 disables the row
                        // even when the module is found, and a module found offline disables it
                        // even when searchState is 1.
                        resetView(viewHolder);
                        viewHolder.sceneNameText.setAlpha(0.4f);
                        viewHolder.sceneContainer.setClickable(false);
                        viewHolder.sceneContainer.setOnClickListener(null);


                    } else if (moduleStatus == GWSearchStatus.GWSearchStatusFind || searchState==1){

                        // Reached when the module is found or searchState is 1 and the disabled
                        // test above failed; the row becomes tappable to apply the scene.
                        resetView(viewHolder);
                        viewHolder.sceneNameText.setAlpha(1.0f);
                        viewHolder.sceneContainer.setClickable(true);

                        if(clickListener!=null)
                            viewHolder.sceneContainer.setOnClickListener(new SceneApplyClickListener(this, viewHolder, position, sceneModel));

                    }else if (searchState==0){

                        // With searchState 0 and the module neither found nor found offline, the
                        // row stays dimmed and unclickable. A SceneAttachListener is attached and
                        // kept in the tag so the next bind can remove it.
                        SceneAttachListener attachListener = new SceneAttachListener(this, viewHolder);
                        viewHolder.itemView.addOnAttachStateChangeListener(attachListener);
                        viewHolder.itemView.setTag(attachListener);
                        viewHolder.sceneNameText.setAlpha(0.4f);
                        viewHolder.sceneContainer.setClickable(false);

                    }

                }

            }
            // Runs after every branch, so a scene whose flag is still set shows the spinner again
            // even if it was cleared above. stopAnimation with the real scene id also clears the
            // flag on every model that shares that id.
            if(sceneModel.isAnimRunning()){
                startAnimation(viewHolder, position);
            }else{
                stopAnimation(viewHolder, sceneModel.getSceneId());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, 2131492968,parent,false);
        return new SceneViewHolder(view);
    }



    //Animation view reset method
    public void resetView(SceneViewHolder viewHolder) {

        // Re-enables clicks on the item view whatever the register status; stopAnimation on its
        // own re-enables them only for a normal device.
        viewHolder.itemView.setClickable(true);
        viewHolder.statusIcon.clearAnimation();
        viewHolder.statusIcon.setVisibility(View.GONE);
        // Passing -1 hides the icon without clearing any scene's animRunning flag.
        stopAnimation(viewHolder, -1);
    }

    //Stop animation and stop scene animation status
    public void stopAnimation(SceneViewHolder viewHolder, int sceneId){

        //If the device is normal, re-enable the click of the view
        if (registerStatus != DeviceRegisterStatus.Zombie && registerStatus != DeviceRegisterStatus.RegisterError) {
            viewHolder.itemView.setClickable(true);
        }
        viewHolder.statusIcon.clearAnimation();
        viewHolder.statusIcon.setVisibility(View.GONE);

        // -1 means the view is stopped only; otherwise each model with a matching scene id has its
        // flag cleared, including duplicates.
        if(sceneId==-1) return;


        for(LightingModel model : lightingModels){
            if(model.getSceneId()==sceneId){
                model.setAnimRunning(false);
            }
        }
    }

    public void startAnimation(SceneViewHolder viewHolder, int position){
        //Make the click event unavailable
        viewHolder.itemView.setClickable(false);

        //Set animation
        viewHolder.statusIcon.setAnimation(blinkAnimation);
        viewHolder.statusIcon.setVisibility(View.VISIBLE);

        // -1 starts the view animation only; any other value must be a valid index into
        // lightingModels, or get throws.
        if(position==-1) return;
        lightingModels.get(position).setAnimRunning(true);
    }

    public void setLightingModels(ArrayList<LightingModel> lightingModels){
        // Sorts the caller's list in place before keeping it, so the caller also sees the new
        // order; a null argument throws here.
        Collections.sort(lightingModels, new LightingSceneComparator());
        this.lightingModels = lightingModels;
        // Rebinds every row, which reapplies the enable state and the spinner from each model's
        // flag.
        notifyDataSetChanged();
    }


    public static class SceneViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout sceneContainer;

        public TextView sceneNameText;
        public TextView offlineText;
        public ImageView statusIcon;

        public SceneViewHolder(@NonNull View itemView) {
            super(itemView);
            sceneContainer = itemView.findViewById(R.id.item_scene_container);
            sceneNameText = itemView.findViewById(R.id.scene_name_text);
            statusIcon = itemView.findViewById(R.id.scene_operation_status);
            offlineText = itemView.findViewById(R.id.tv_off_line);
        }

    }
}
