/*
 * Offers two buttons for adding a home. One opens ChooseDefaultFamily, and the other opens
 * ScanHomeIdActivity with the showAddFamily extra set to false. Both clicks pass through
 * ClickThrottle, and the back key is ignored.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.cache.ClickThrottle;

public class AddHomeFamilyActivity extends BaseActivity {

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {

        MyApplication.activities.put("AddHomeFamilyActivity", AddHomeFamilyActivity.this);
        // The view with id not_scan_family is held in scanFamily and opens ChooseDefaultFamily.
        // The view with id scan_home_id is held in notScanFamily and opens ScanHomeIdActivity.
        Button scanFamily  = findViewById(R.id.not_scan_family);
        Button notScanFamily = findViewById(R.id.scan_home_id);

        scanFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isClickAllowed()){
                    Intent scanFamilyIntent = new Intent(AddHomeFamilyActivity.this, ChooseDefaultFamily.class);
                    startActivity(scanFamilyIntent);
                }
            }
        });

        notScanFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isClickAllowed()){
                    Intent notScanFamilyIntent = new Intent(AddHomeFamilyActivity.this, ScanHomeIdActivity.class);
                    notScanFamilyIntent.putExtra("showAddFamily",false);
                    startActivity(notScanFamilyIntent);
                }
            }
        });
        
    }

    /**
     * Without a call to super, the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_home_family;
    }
}
