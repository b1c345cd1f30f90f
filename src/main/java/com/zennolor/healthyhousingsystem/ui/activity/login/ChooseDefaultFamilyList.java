/*
 * Lets the user pick one home from a list passed in the intent and makes it the current home.
 * initViewModel fills HomeIdListAdapter from the "homeList" extra and installs a selection
 * callback that records the picked row's homeId and activates Next. initView dims Next until a
 * pick exists and observes FlagViewModel.flag. Pressing Next stores the homeId in the account
 * session and posts true to that flag, and ChooseDefaultFamilyListObserver handles what follows.
 * The pick, Next's state and the list survive recreation through saved instance state.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.data2.AccountSession;
import app.home.viewmodel2.FlagViewModel;
import app.ui.login.callbacks.ChooseDefaultFamilyListObserver;
import ui.adapter.home.HomeIdListAdapter;

import java.util.ArrayList;

public class ChooseDefaultFamilyList extends BaseActivity {
    /**
     * Becomes true once a row has been picked. It drives Next's clickable state and is saved under
     * "isClickable".
     */
    public boolean hasSelection;
    public HomeIdListAdapter familyAdapter;
    public FlagViewModel viewModel;

    public ArrayList<HomeIdInfoModel> homeList;

    public RecyclerView recyclerView;

    public Button btnNext;

    public int selectedPosition = -1; // 默认没有选中
    public String selectedHomeId;  // 存储选择的 homeId

    @Override
    public void initViewModel() {
        Intent intent = getIntent();
        homeList = intent.getParcelableArrayListExtra("homeList");

        familyAdapter = new HomeIdListAdapter();
        // When the extra is absent, no adapter or callback is attached, so no row can be picked
        // and Next stays inactive.
        if (homeList != null) {
            familyAdapter.callback = new FamilySelectListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The callback reads the homeList field at click time. After a restore, it
                    // therefore indexes the restored list rather than the intent's list.
                    selectedHomeId = homeList.get(position).homeId;
                    btnNext.setClickable(true);
                    // Full opacity marks Next as active. 0.6 is used for the inactive state
                    // elsewhere in this class.
                    btnNext.setAlpha(1.0F);
                    hasSelection = true;
                    selectedPosition = position;
                }
            };

            // recyclerView must already be bound when this runs, since setAdapter is called on it
            // here.
            recyclerView.setAdapter(familyAdapter);
            familyAdapter.items = homeList;

            // Every row starts unchecked, with index i mapped to FALSE. For example, three homes
            // give entries 0, 1 and 2.
            for (int i = 0; i < familyAdapter.items.size(); i++) {
                familyAdapter.checkedStates.put(i, Boolean.FALSE);
            }
        }
    }

    @Override
    public void initView() {
        MyApplication.activities.put("ChooseDefaultFamilyList",ChooseDefaultFamilyList.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // On a fresh start hasSelection is false, so Next begins dimmed and unclickable.
        if (!hasSelection){
            btnNext.setAlpha(0.6F);
            btnNext.setClickable(false);
        }

        viewModel = new ViewModelProvider(this).get(FlagViewModel.class);
        viewModel.flag.observe(this, new ChooseDefaultFamilyListObserver(this));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // getInt gives 0 for a missing key, but onSaveInstanceState always writes this key, using
        // -1 when nothing was picked.
        int tempPosition = savedInstanceState.getInt("clickPosition");

        hasSelection = savedInstanceState.getBoolean("isClickable");

        if (hasSelection) {
            btnNext.setClickable(true);
            btnNext.setAlpha(1.0F);
        } else {
            btnNext.setClickable(false);
            btnNext.setAlpha(0.6F);
        }

        homeList = savedInstanceState.getParcelableArrayList("savedHomeList");

        // -1 means no pick. A saved index re-selects that row in the adapter and recovers its
        // homeId from the restored list.
        if (tempPosition >= 0) {
            selectedPosition = tempPosition;
            familyAdapter.setSelectedPosition(selectedPosition);

            selectedHomeId = homeList.get(tempPosition).homeId;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isClickable", hasSelection);
        outState.putInt("clickPosition", selectedPosition);
        outState.putParcelableArrayList("savedHomeList", homeList);
    }

    /**
     * Without a call to super, the back key does nothing, so the user must pick a home and press
     * Next.
     */
    @Override
    public void onBackPressed() {

    }

    public void onViewClicked(View view) {
        // selectedHomeId is set only by a row pick, and Next is unclickable until then.
        if (view.getId() == R.id.btn_next){
            ((AccountSession) Repository.getInstance().accountApi).setCurrentHomeId(selectedHomeId);
            // postValue hands the value to the main thread, where the observer registered in
            // initView receives it.
            viewModel.flag.postValue(Boolean.TRUE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_family_list;
    }

    /**
     * The row and radio-button listeners of HomeIdListAdapter report a tapped row through this.
     */
    public interface FamilySelectListener extends HomeIdListAdapter.HomeSelectCallback {
        void onItemClick(View view, int position);
    }
}
