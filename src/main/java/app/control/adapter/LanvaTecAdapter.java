/*
 * Lists light scenes, each with a name and an on/off switch. The constructor counts the scenes
 * that are on into onCount, and this class sets onCount nowhere else. Switch changes go to a
 * SceneCheckedChangeListener built with this adapter and the holder. A scene's validity sets its
 * name colour and decides whether its switch can be tapped.
 */
package app.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;

import java.util.List;

public class LanvaTecAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LanvaTecInfoModel> scenes;
    public int onCount;//Number of scenes that are on

    public LanvaTecAdapter(Context context, List<LanvaTecInfoModel> scenes) {

        this.context = context;
        this.scenes = scenes;
        // Counts the isOn entries; e.g. three scenes that are on, off and on give 2. The list must
        // not be null here, because size() is called on it.
        this.onCount=0;
        for(int i=0;i<scenes.size();i++)
        {
            if(scenes.get(i).isOn)
            {
                onCount++;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View lightItemRoot = LayoutInflater.from(parent.getContext()).inflate(2131493038, parent, false);

        return new LanvaTecViewHolder(lightItemRoot);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LanvaTecViewHolder sceneViewHolder = (LanvaTecViewHolder) holder;

        // Scenes are read without a null check, so binding relies on a non-null list.
        LanvaTecInfoModel scene = scenes.get(position);

        //Set the scene name
        sceneViewHolder.nameView.setText(scene.sceneName);

        //Set switch status
        if(scene.isOn)
        {
            sceneViewHolder.switchView.setChecked(true);
        }
        else
        {
            sceneViewHolder.switchView.setChecked(false);
        }

        //Light scene validity
        if(scene.isValid)
        {
            // In sum: a valid scene is always tappable; an invalid scene that is on is tappable;
            // an invalid scene that is off is locked.
            sceneViewHolder.switchView.setClickable(true);
            // The name colour is the only visual difference between valid and invalid scenes.
            sceneViewHolder.nameView.setTextColor(context.getColor(2131099987));
        }
        else
        {
            sceneViewHolder.nameView.setTextColor(context.getColor(2131099988));
            //Switch is on but light scene is invalid

            if(scene.isOn)
            {
                //Can be changed to off
                sceneViewHolder.switchView.setClickable(true);
            }else {
                //Cannot manipulate
                sceneViewHolder.switchView.setClickable(false);
            }
        }

        //Set check switch state listener
        sceneViewHolder.switchView.setOnCheckedChangeListener(new SceneCheckedChangeListener(this,sceneViewHolder));
    }

    @Override
    public int getItemCount() {
        return scenes != null ? scenes.size() : 0;
    }

    public class LanvaTecViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public SwitchCompat switchView;

        public LanvaTecViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(2131296916);
            switchView = itemView.findViewById(2131296919);
        }
    }
}
