/*
 * For each non-empty string, encrypts it with AesCipher and renders it into qrCodeView through
 * QrCodeTask, then starts a ScanCodeCountdownTimer stored on the page. An empty string does
 * nothing, and a null value throws on length.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.ScanCodeJoinFamily;

import app.cache.QrCodeTask;
import app.crypto.aes.AesCipher;

import java.util.Objects;

public class ScanCodeQrObserver implements androidx.lifecycle.Observer {

    public final ScanCodeJoinFamily family;

    public ScanCodeQrObserver(ScanCodeJoinFamily f) {
        this.family = f;
    }

    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        if (str.length() != 0) {
            new QrCodeTask(AesCipher.encrypt(str), this.family, this.family.qrCodeView).execute(new Void[0]);
            // The timer runs 301000 ms with a tick every 60000 ms, so the page polls its home list
            // about once a minute while the code is shown.
            ScanCodeJoinFamily joinFamily = this.family;
            Objects.requireNonNull(joinFamily);
            (joinFamily.countDownTimer = new ScanCodeCountdownTimer(joinFamily, 301000L, 60000L)).start();
        }
    }
}
