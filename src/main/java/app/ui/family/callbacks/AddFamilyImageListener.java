/*
 * Encrypts each observed non-empty string with AES, then hands the encrypted text, the activity
 * and the avatar ImageView to a QrCodeTask that starts at once. An empty string starts nothing.
 */
package app.ui.family.callbacks;

import android.widget.ImageView;

import com.zennolor.healthyhousingsystem.ui.activity.my.AddFamilyActivity;

import app.cache.QrCodeTask;
import app.crypto.aes.AesCipher;

import androidx.lifecycle.Observer;

public class AddFamilyImageListener implements Observer {
    public final AddFamilyActivity activity;

    public AddFamilyImageListener(AddFamilyActivity addFamilyActivity) {
        activity = addFamilyActivity;
    }

    @Override
    public void onChanged(Object o) {
        String qrCodeInput = (String) o;
        // The value must be non-null, since length() is called on it directly.
        if (qrCodeInput.length() != 0) {
            ImageView imageView = activity.avatar;
            String encryptedQrCode = AesCipher.encrypt(qrCodeInput);
            QrCodeTask task = new QrCodeTask(encryptedQrCode, activity, imageView);
            task.execute();
        }
    }
}
