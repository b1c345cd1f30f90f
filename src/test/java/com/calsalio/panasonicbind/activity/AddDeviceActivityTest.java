/*
 * Drives the pre-bind guide screen under Robolectric. A helper opens it with a router bean in its
 * extras. One test clicks next and reads the intent the app queued, checking that the connect
 * screen opens with the same SSID and password. The other unchecks the light box and checks that
 * next is disabled and that nothing is started.
 */
package com.calsalio.panasonicbind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.panasonicbind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppHost;
import testsupport.AppTestRunner;

/** The pre-bind guide hands the Wi-Fi on to the connect screen once the light is confirmed. */
@RunWith(AppTestRunner.class)
public class AddDeviceActivityTest {

    private AddDeviceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class);
        Bundle bundle = new Bundle();
        // Three-value bean; the tests only read back its SSID and password, so the first value is
        // never checked.
        bundle.putSerializable("SSidInfoBean", new SSidInfoBean("aa:bb:cc:dd:ee:02", "HomeNet", "secret123"));
        intent.putExtras(bundle);
        // setup() runs create, start and resume, so views and their listeners exist before any
        // click.
        return Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
    }

    @Test
    public void nextOpensTheConnectScreenWithTheWifi() throws Exception {
        AddDeviceActivity activity = open();
        AppHost.screenshot(activity, "bind_add_device");
        activity.findViewById(R.id.btn_next).performClick();

        // getNextStartedActivity hands out the oldest queued intent and removes it, so a second
        // call sees only a later start or null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceConnectActivity.class.getName(), started.getComponent().getClassName());
        SSidInfoBean handedOn = (SSidInfoBean) started.getExtras().getSerializable("SSidInfoBean");
        assertEquals("HomeNet", handedOn.getSsid());
        assertEquals("secret123", handedOn.getPass());
    }

    @Test
    public void uncheckedLightBlocksNext() {
        AddDeviceActivity activity = open();
        activity.lightCheckBox.setChecked(false);
        // Unchecking alone must disable next; the click that follows must then start no screen.
        assertFalse(activity.nextButton.isEnabled());
        activity.nextButton.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
