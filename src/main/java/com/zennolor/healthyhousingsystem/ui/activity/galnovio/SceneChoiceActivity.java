/*
 * Shows the adapters sent under "key_data" in a vertical list and reveals an empty-state layout
 * when there are none. On back, whether from the system or the title bar, it returns the same list
 * under "key_result".
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.galnovio.integrated.SceneChoiceClickListener;
import app.control.adapter.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SceneChoiceActivity extends GalnoVioBaseActivity implements ItemListAdapter.ItemClickListener {

	public TitleBarView titlebar;

	public RecyclerView deviceRecyclerView;
	public LinearLayout emptyContent;
	public List<ItemDataAdapter> sceneDevices;

	public View.OnClickListener backClickListener = new SceneChoiceClickListener(this);

	/**
	 * This is random for each class load and is used as the result code, so callers compare
	 * against this field.
	 */
	public static final int requestCode = UUID.randomUUID().hashCode();

	@Override
	public int getLayoutId() {
		return R.layout.activity_scene_choice;
	}

	@Override
	public void initViewModel() {
	}

	@Override
	public void initView() {
		//设置RecyclerView的LayoutManager
		deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		Bundle bundle = getIntent().getExtras();
		// With no extras the list starts empty, but a missing key yields null here.
		sceneDevices = (bundle == null) ? new ArrayList<>() :
				(ArrayList<ItemDataAdapter>) bundle.getSerializable("key_data");

		ItemListAdapter itemListAdapter = new ItemListAdapter(sceneDevices);
		itemListAdapter.listener = this;
		deviceRecyclerView.setAdapter(itemListAdapter);
		// This is the only place the empty layout changes visibility; it is never hidden again.
		if (deviceRecyclerView.getAdapter().getItemCount() == 0) {
			emptyContent.setVisibility(View.VISIBLE);
		}
		titlebar.setBackListener(backClickListener);
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	public final void finishWithResult() {
		Intent backIntent = new Intent();
		// sceneDevices goes in as one vararg, so the result list holds a single adapter whose data
		// is the whole list, marked operate 2.
		backIntent.putExtras(packToBundle(2,
				"key_result", sceneDevices));
		setResult(requestCode, backIntent);
		finish();
	}
}
