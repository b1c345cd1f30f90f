/*
 * Feeds decoded text straight to ScanActivity's scanView.onDecodedText instead of a camera frame,
 * with the camera permission granted before each test. A phone number encrypted with AesCipher
 * must appear in resultText after the phone-number label and open a dialog. Text that is not such
 * a payload still sets dialogShowing but leaves resultText as it was.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.crypto.aes.AesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.AppTestRunner;

/** The family QR scan reads a member's encrypted phone number from the camera scanner. */
@RunWith(AppTestRunner.class)
public class ScanActivityQrTest {

    @Before
    public void cameraGranted() {
        // Runs before every test because each test builds a new ScanActivity, which needs the
        // permission at setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void memberCodeShowsThePhoneNumberAndOffersSave() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // onDecodedText returns true here for the accepted payload, and in the other test for the
        // rejected one too.
        assertTrue(activity.scanView.onDecodedText(AesCipher.encrypt("13800138000")));
        AppHost.waitFor(() -> activity.resultText.getText().length() > 0);
        assertTrue(activity.resultText.getText().toString().endsWith("13800138000"));
        assertTrue(activity.resultText.getText().toString().startsWith(activity.getString(com.zennolor.healthyhousingsystem.R.string.text_phone_number)));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.dialogShowing);
        AppHost.screenshot(activity, "bind_scan_member");
    }

    @Test
    public void otherCodeIsRejected() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The text is captured before scanning so the test can show that the rejected code changed
        // nothing in it.
        String before = activity.resultText.getText().toString();
        assertTrue(activity.scanView.onDecodedText("https://example.org/not-a-member"));
        AppHost.waitFor(() -> activity.dialogShowing);
        assertEquals(before, activity.resultText.getText().toString());
        assertTrue(activity.dialogShowing);
    }
}
