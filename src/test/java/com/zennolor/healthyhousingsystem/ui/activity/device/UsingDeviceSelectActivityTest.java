/*
 * Checks that an air unit the account owns but has not placed in a home appears on the device
 * selection screen, and that its row's button, once confirmed, binds it to the current home at the
 * cloud. The device id is made unique per account by prefixing the user id.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.adapter.DeviceSettingAdapter.DeviceSettingViewHolder;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class UsingDeviceSelectActivityTest {

    /** A fresh-air unit the user owns shows as not in use; its button binds it to the home (homeElectronicsBinding). */
    @Test
    public void ownedFreshAirUnitIsBoundToTheHome() throws Exception {
        Session session = Session.signIn();
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, "FA" + session.account.usrId, "Living air", DeviceCalls.INNOVATION, "12TC1C");
        }
        UsingDeviceSelectActivity screen = Robolectric.buildActivity(UsingDeviceSelectActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for exactly one row and for its view
        // holder to be bound before reading it.
        DeviceSession.await(() -> screen.secondAdapter.getItemCount() == 1
                && screen.secondList.findViewHolderForAdapterPosition(0) != null);
        DeviceSettingViewHolder row = (DeviceSettingViewHolder) screen.secondList.findViewHolderForAdapterPosition(0);
        assertEquals("Living air", row.nameView.getText().toString());
        AppHost.screenshot(screen, "devices-in-use");

        AppHost.tap(row.actionButton);
        // Binding asks for confirmation first; the bind request is sent only after the dialog is
        // confirmed.
        DeviceSession.confirmDialog();

        // The home holds no record for the device until it is bound, so a non-null device JSON
        // under the home shows binding happened.
        DeviceSession.await(() -> DeviceCalls.deviceJson(session.home, "FA" + session.account.usrId) != null);
        assertNotNull(DeviceCalls.deviceJson(session.home, "FA" + session.account.usrId));
    }
}
