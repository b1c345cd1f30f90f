/*
 * Renders content as a square QR code image, 150 dp per side, away from the UI thread and shows it
 * in the given ImageView. doInBackground encodes with ZXing using the library's preset hints and
 * copies the bit matrix into black and white ARGB pixels. It returns null if encoding throws.
 * onPostExecute runs on the UI thread and either sets the bitmap or shows a short error toast.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zennolor.healthyhousingsystem.R;

import java.util.Map;

public class QrCodeTask extends AsyncTask<Void, Void, Bitmap> {
    public final String content;
    public final Context context;
    public final ImageView imageView;

    public QrCodeTask(String content, Context context, ImageView imageView) {
        this.content = content;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        // 生成二维码的内容
        final String contentString = this.content;

        // The side length is converted by screen density, so the pixel size differs per device
        // while the displayed size stays at 150 dp.
        int qrCodeSize = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(this.context, 150.0f);
        Map<EncodeHintType, Object> hints = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.HINTS;
        Bitmap qrCodeBitmap = null;
        try {
            // 创建 QRcode 对象
            BitMatrix bitMatrix = new MultiFormatWriter().encode(contentString, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
            // Pixels are stored row by row at index i*size+j, with i the row and j the column;
            // bitMatrix.get takes (x, y), hence (j, i). With size 450, row 2, column 5 is index
            // 905.
            int[] pixels = new int[qrCodeSize * qrCodeSize];
            for (int i = 0; i < qrCodeSize; i++) {
                for (int j = 0; j < qrCodeSize; j++) {
                    if (bitMatrix.get(j, i)) {
                        pixels[i * qrCodeSize + j] = 0xFF000000; // 黑色像素
                    } else {
                        pixels[i * qrCodeSize + j] = 0xFFFFFFFF; // 白色像素
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize);
            qrCodeBitmap = bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return qrCodeBitmap;
    }

    @Override
    public void onPostExecute(Bitmap qrCodeBitmap) {
        // Null here means the encoding step threw in the background.
        if (qrCodeBitmap != null) {
            // 将生成的二维码图像设置到 ImageView
            imageView.setImageBitmap(qrCodeBitmap);
        } else {
            Toast.makeText(context, context.getString(R.string.home2_edit2_toast2), Toast.LENGTH_SHORT).show();
        }
    }

}
