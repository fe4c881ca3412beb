/*
 * Ties the camera to the surface's life. The holder callback registered in the constructor opens
 * the camera and starts the preview on surfaceCreated. surfaceDestroyed stops and releases it.
 * takePicture uses the camera opened there, so it is meant for the time between those two
 * callbacks.
 */
package com.ixvonia.springboard.homesanp.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview: opens the camera when its surface exists, releases it when the surface goes.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // A failed preview is only logged; the camera stays open until the surface is
            // destroyed.
            Log.e("CameraSurfaceView", "preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so a later destroy call skips the release.
            camera = null;
        }
    }

    /**
     * Takes a picture; the callback gets the JPEG.
     */
    public void takePicture(Camera.PictureCallback callback) {
        // The shutter and raw callbacks are null, so only the JPEG callback is called.
        camera.takePicture(null, null, callback);
    }
}
