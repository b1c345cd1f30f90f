/*
 * Keeps camera and spotting state as plain flags, so it never calls
 * onCameraAmbientBrightnessChanged or onScanQRCodeOpenCameraError, which the library calls when
 * camera events happen.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple bga-qrcode; not served by any registry).
 * A scanner view with a scan box. There is no camera on this host: startCamera()/stopCamera() only track the
 * preview state, and a run or test hands the decoded text to {@link #onDecodedText(String)}, which reports it
 * to the Delegate's onScanQRCodeSuccess while spotting is on (startSpot() .. stopSpot()), as a frame decode would.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cameraOpened;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOpened = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpened = false;
    }

    public boolean isCameraOpened() {
        return cameraOpened;
    }

    /** Starts recognising; opens the camera first if it is not open. */
    public void startSpot() {
        if (!cameraOpened) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    /** Stops the camera and drops the delegate. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Stand-in for a decoded camera frame: reports text to the delegate (on the main thread) when the camera is
     * open and spotting is on. Returns whether it was reported.
     */
    public boolean onDecodedText(final String text) {
        final Delegate delegate = mDelegate;
        if (delegate == null || !cameraOpened || !spotting) {
            return false;
        }
        final String result = processResult(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.onScanQRCodeSuccess(result);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }
        return true;
    }

    /** Turns the raw decoded content into the result text (decoder-specific). */
    protected abstract String processResult(String text);
}
