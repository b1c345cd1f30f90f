/*
 * Checks that the app's own-id QR code reads back to the user's id. The image view's bitmap is
 * decoded with ZXing's QRCodeReader, and the text is decrypted with the cloud fake's
 * decryptFromApp. The first test then makes the joiner a member on the cloud side and advances the
 * main looper by a minute, so the screen can notice the new home and open the chooser. The second
 * test reaches the same code from a row on the user tab.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.AddFamilyActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data2.RequestTimeouts;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class ScanCodeJoinFamilyTest {

    /** The screen shows the user's own id as an encrypted QR code and, once the owner has added them, moves on to choose the home. */
    @Test
    public void showsOwnCodeAndFollowsTheNewHome() throws Exception {
        CloudState.Account owner = CloudServer.state.addAccount("13900001001", "Owner100");
        CloudState.Home home = CloudServer.state.addHome(owner, "D-4", "Hill", "B4");
        CloudState.Account joiner = CloudServer.state.addAccount("13900001002", "Joiner100");
        AccountKit.signIn(joiner, null);
        ScanCodeJoinFamily join = Robolectric.buildActivity(ScanCodeJoinFamily.class).setup().get();

        // The QR text is encrypted, so it is compared with usrId only after decryptFromApp.
        assertEquals(joiner.usrId, CloudState.decryptFromApp(qrText(join.qrCodeView)));
        AppHost.finishCalls(); // the screen's first ask, sent as it opens, is answered (a later one would wait for it)

        // Membership is changed directly in the fake's state, not through the app, so only a later
        // request from the screen can notice it.
        home.members.put(joiner.usrId, CloudState.MEMBER);
        // A minute passes: the app's 20 s request cache keeps real-clock times, so it is over too.
        RequestTimeouts.clearRequestCache();
        // Advancing the main looper by 61 seconds runs any delayed tasks the screen posted within
        // that time. Because the cache was cleared, a check made then reaches the fake.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Activity next = AppHost.next();
        // The failure message includes the recorded request paths, so a failure shows which calls
        // were made.
        assertTrue(next + " after " + CloudCalls.paths(), next instanceof ChooseDefaultFamilyList);
    }

    /** From the user tab: the join row shows the user's own id as the same encrypted QR code. */
    @Test
    public void userTabShowsOwnCode() throws Exception {
        CloudState.Account user = CloudServer.state.addAccount("13900001003", "Joiner103");
        AccountKit.signIn(user, CloudServer.state.addHome(user, "D-5", "Hill", "B5"));
        // AccountKit.userTab gets the UserFragment from the started StartActivity, and the
        // event_shop_store row in its view is what opens AddFamilyActivity.
        UserFragment tab = AccountKit.userTab(Robolectric.buildActivity(StartActivity.class).setup().get());
        AppHost.tap(tab.getView().findViewById(R.id.event_shop_store));

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof AddFamilyActivity);
        // In AddFamilyActivity the QR code is shown in the avatar image view.
        assertEquals(user.usrId, CloudState.decryptFromApp(qrText(((AddFamilyActivity) next).avatar)));
    }

    /** The text of the QR code an image view shows, once it shows one. */
    private static String qrText(ImageView view) throws Exception {
        // The drawable may not be a bitmap yet when the screen opens, and the cast on the next
        // line would throw until it is, so the wait comes first.
        AppHost.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width.
        // That is the layout RGBLuminanceSource takes, and HybridBinarizer turns it into black and
        // white for the reader. decode throws if it finds no code, which fails the test.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }
}
