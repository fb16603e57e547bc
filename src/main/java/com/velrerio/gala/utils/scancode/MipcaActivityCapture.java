/*
 * Opens the back camera, feeds its preview frames to a ZXing QR reader, and sends the first
 * decoded text to the server with the user's id and token. The camera opens in onResume and is
 * released in onPause; preview starts only once both the camera and the surface exist, whichever
 * arrives last. The first decode sets mScanned, which stops further frames and any reopening. A
 * "200" reply opens CodeLoginActivity with the text, any other code shows the message, and the
 * activity finishes in both cases.
 */
package com.velrerio.gala.utils.scancode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrerio.gala.R;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.activity.CodeLoginActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.io.IOException;

/**
 * Scans a web login QR code with the camera. The first code read is reported to the server
 * (scanningEwm); when the server knows it, CodeLoginActivity asks the user to confirm the login.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader is reused for every frame, so it is reset after each attempt, whether that
     * attempt succeeds or fails.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    private SurfaceHolder mHolder;
    /**
     * Set by the surface callbacks; onResume and surfaceCreated each check the other's state,
     * because either one can come first.
     */
    private boolean mHasSurface;
    private Camera mCamera;
    /**
     * Read once when the camera opens; every frame is decoded with these dimensions.
     */
    private Camera.Size mPreviewSize;
    /**
     * Never reset, so once a code is read this activity no longer scans; a second scan needs a new
     * instance.
     */
    private boolean mScanned;
    /**
     * Given to the request helper as the view that shows the loading and retry state.
     */
    private View mCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.m_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCapture = findViewById(R.id.m_capture);
        mHolder = ((SurfaceView) findViewById(R.id.m_preview)).getHolder();
        // surfaceCreated may arrive after onResume, so the preview waits for it there.
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the request for a scanned code is still pending, a pause and resume would
        // otherwise reopen the camera.
        if (mScanned) {
            return;
        }
        mCamera = Camera.open();
        // This rotates only the shown preview; the frame bytes keep the sensor's orientation.
        mCamera.setDisplayOrientation(90);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        // The callback is set before preview starts, so even the first frames reach
        // onPreviewFrame.
        mCamera.setPreviewCallback(this);
        if (mHasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause so that others can use it, and onResume opens it
        // again.
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With no surface, a later onResume leaves the preview stopped until surfaceCreated runs.
        mHasSurface = false;
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            // If the display cannot be attached, the preview never starts and no frames arrive.
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so that no frame is delivered to a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the field makes a second call harmless and keeps surfaceCreated from using
            // a released camera.
            mCamera = null;
        }
    }

    /** Each preview frame (NV21) is searched for a QR code; the first one found ends the scan. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mScanned) {
            return;
        }
        // The whole frame is searched, with no crop; NV21 starts with its luminance plane, for
        // example the first 307200 bytes of a 640x480 frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewSize.width, mPreviewSize.height,
                0, 0, mPreviewSize.width, mPreviewSize.height, false);
        String str;
        try {
            str = mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No readable code in this frame; the next frame is tried.
            return;
        } finally {
            mReader.reset();
        }
        // The flag is set before the camera is released, so any frame already queued returns at
        // once.
        mScanned = true;
        releaseCamera();
        confirm(str);
    }

    /** Tells the server this user scanned str; on "200" the login is confirmed in CodeLoginActivity. */
    private void confirm(final String str) {
        AsyHttpClicenUtils.getNewInstance(mCapture).asyHttpClicenUtils(this, BaseBean.class, mCapture, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    Intent intent = new Intent(MipcaActivityCapture.this, CodeLoginActivity.class);
                    // The scanned text is passed under the key "str".
                    intent.putExtra("str", str);
                    startActivity(intent);
                } else {
                    AhTost.toast(MipcaActivityCapture.this, bean.getMsg());
                }
                // The activity finishes in both branches, so after a rejected code the user must
                // open the scanner again.
                finish();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // The camera is already released and mScanned is set, so while the retry view
                // shows, no new frames are read.
                manager.showRetry();
            }
        }).post("https://api.app.example/api/my/scanningEwm",
                W_RequestParams.saoOne(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), str), true);
    }
}
