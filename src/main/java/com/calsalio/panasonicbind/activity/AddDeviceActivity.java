/*
 * Shows the guide screen before a device is connected. It reads the Wi-Fi details passed in under
 * the "SSidInfoBean" key, plays a product animation, and hands the checkbox and the Next button to
 * listeners that receive this activity. When CommonUtil.isLocationEnabled reports false, it asks
 * for any missing location permissions with request code 1. onRequestPermissionsResult answers
 * that code with a settings dialog if location is still off.
 */
package com.calsalio.panasonicbind.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.panasonicbind.R;

import vendor.smart.app.dialog.GoSettingsListener;
import vendor.smart.app.listener.CheckedChangeListener;
import vendor.smart.app.listener.NextClickListener;
import app.util.CommonUtil;

public class AddDeviceActivity extends PanasonicBaseActivity {

    public CheckBox lightCheckBox;
    public SimpleDraweeView deviceImageView;
    public Button nextButton;
    public SSidInfoBean ssidInfo;
    public boolean ready = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        super.initView();
        lightCheckBox = (CheckBox) findViewById(R.id.chb_light);
        deviceImageView = (SimpleDraweeView) findViewById(R.id.sdv_device);
        nextButton = (Button) findViewById(R.id.btn_next);

        // The extras may be absent, in which case ssidInfo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 待配置设备的SSID、密码等相关信息
            ssidInfo = (SSidInfoBean) bundle.getSerializable("SSidInfoBean");
        }
        //地址设置，版本6.0之后需要动态设置,并且在设置界面打开位置开关
        if (!CommonUtil.isLocationEnabled(this)){
            final String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
            // Ends true only if every entry in perms is granted: the loop stops with false at the
            // first denied one, so fine granted but coarse denied gives false.
            boolean hasPermission = false;
            // 6.0才用动态权限
            int version = 0;
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Compares the app's targetSdkVersion, not the device's API level.
            if (version >= 23) {
                for (String perm : perms) {
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                        hasPermission = false;
                        break;
                    } else {
                        hasPermission = true;
                    }
                }

                if (!hasPermission) {
                    // Request code 1 must match the case in onRequestPermissionsResult, where the
                    // follow-up dialog is shown.
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
            }
        }


        lightCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));

        // A Fresco local-resource URI whose path is the drawable's resource id, so the GIF is
        // loaded from the app's own resources.
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.gif_product))
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(uri);
        builder.setAutoPlayAnimations(true);
        DraweeController controller = builder.build();
        deviceImageView.setController(controller);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, sent from initView, is handled.
        switch (requestCode) {
            case 1: {
                // The dialog depends on whether location is enabled, not on grantResults, so it
                // can appear even when every permission was granted. It cannot be cancelled and
                // offers only the go-to-settings button.
                if (!CommonUtil.isLocationEnabled(this)){
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.loacation_permissin)
                            .setCancelable(false)
                            .setMessage(R.string.bind_vivo_location_tips)
                            .setPositiveButton(R.string.go_setting_location, new GoSettingsListener(this))
                            .create();
                    dialog.show();
                }

                break;
            }
        }
    }

}
