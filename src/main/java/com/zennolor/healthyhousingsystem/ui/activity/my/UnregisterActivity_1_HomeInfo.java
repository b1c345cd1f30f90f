/*
 * First unregistration step: it lists the homes stored locally for the signed-in user and lets the
 * user cancel or move on to the agreement screen. initViewModel queries the sensor DAO with
 * accountInfo.userId, turns each home into a text row, sorts the rows and hands them to a
 * SizedTextListAdapter. With no homes, the list is hidden and a second description is shown
 * instead. initView registers the activity under its class name and gives the title bar the
 * default back behaviour.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data.model.FamilyHome;
import app.ui.family.callbacks.LayoutHeightListener;
import app.ui.family.callbacks.StringComparator;
import ui.adapter.text.SizedTextListAdapter;
import app.cache.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class UnregisterActivity_1_HomeInfo extends BaseActivity {

    public TextView tv_unregister_describe;
    public RecyclerView tv_unregister_list;
    public TextView tv_unregister_describe_2;//无ハウス説明

    /**
     * Replaced by the DAO result in initViewModel, which may be null; later code must check for
     * that.
     */
    public List<FamilyHome> homeInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_unregister_1_homeinfo;
    }

    @Override
    public void initViewModel() {

        List<FamilyHome> receivedHomeInfoList = DataManager.instance.getSensorDao().findByUserId(Repository.getInstance().accountInfo.userId);
        homeInfoList = receivedHomeInfoList;
        // Both a null result and an empty list take the else branch.
        if (homeInfoList != null && homeInfoList.size() > 0) {
            List<String> infoList = new ArrayList<>();
            for (FamilyHome home : homeInfoList) {
                // Each row joins community, building and home label with hyphens; for example "A",
                // "B" and "C" give "A-B-C".
                infoList.add(home.communityName + "-" + home.buildingName + "-" + home.homeLabel);
            }
            // Sort order is whatever StringComparator defines; it is applied to the joined
            // strings, not to the FamilyHome objects.
            infoList.sort(new StringComparator(this));

            tv_unregister_list.setVisibility(View.VISIBLE);
            tv_unregister_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            SizedTextListAdapter sizedTextListAdapter = new SizedTextListAdapter(this, infoList);
            tv_unregister_list.setAdapter(sizedTextListAdapter);
            // Registered on every call and never removed here, so LayoutHeightListener runs on
            // each global layout pass of the list.
            tv_unregister_list.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

            tv_unregister_describe_2.setVisibility(View.GONE);
            tv_unregister_describe.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the other
            // description is shown.
            tv_unregister_list.setVisibility(View.INVISIBLE);
            tv_unregister_describe_2.setVisibility(View.VISIBLE);
            tv_unregister_describe.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The key is the fully qualified class name, unlike the short string keys used by the
        // other screens, so lookups must use the same form.
        MyApplication.activities.put(UnregisterActivity_1_HomeInfo.class.getName(), this);
        TitleBarView titleBarView = findViewById(R.id.titlebar);
        titleBarView.setBackDefault(this);
    }

    public void tv_unregister_cancel_OnClick(){

        if (ClickThrottle.isClickAllowed()) {
            finish();
        }
    }

    public void tv_unregister_continue_OnClick(){

        if (ClickThrottle.isClickAllowed()) {
            // This screen stays on the back stack, so returning from the agreement step lands
            // here.
            startActivity(new Intent(this, UnregisterActivity_2_Protocol.class));
        }
    }
}
