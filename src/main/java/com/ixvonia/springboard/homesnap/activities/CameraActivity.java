/*
 * Shows a live camera preview with a full-screen overlay image on top, and takes a photo when the
 * shutter button is tapped. A tap disables the shutter and asks the surface view to capture, with
 * this activity as the picture callback. The returned bytes are written on a background thread to
 * a timestamped file under the public Pictures folder. Once the write succeeds, the file is handed
 * to PreviewActivity and this activity finishes.
 */
package com.ixvonia.springboard.homesnap.activities;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.homesanp.camera.CameraSurfaceView;
import com.ixvonia.springboard.homesnap.constants.Constants;
import com.ixvonia.springboard.homesnap.utils.IOUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends BaseActivity implements View.OnClickListener, Camera.PictureCallback {
    Button shutterButton;
    CameraSurfaceView cameraSurfaceView;
    public static String TAG = MainActivity.class.getName();
    private ImageView recentlyViewed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        FrameLayout previewFrameLayout = findViewById(R.id.camera_preview);
        cameraSurfaceView = new CameraSurfaceView(this);
        previewFrameLayout.addView(cameraSurfaceView, previewFrameLayout.getLayoutParams());
        ImageView preview = new ImageView(this);
        preview.setImageResource(R.drawable.overlay);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the camera surface, so the overlay draws above the preview and fills the
        // whole frame.
        previewFrameLayout.addView(preview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shutterButton= findViewById(R.id.shutter_button);
        shutterButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        takePicture();
    }

    private void takePicture(){
        // Disabled before capturing so a second tap cannot start another capture while one is in
        // progress; a successful save ends the activity.
        shutterButton.setEnabled(false);
        cameraSurfaceView.takePicture( this);
    }



    //when picture is finished we get callback in this function
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The task moves the disk write off the UI thread; its target path is chosen when the task
        // is constructed, before execute runs.
        new SaveImage().execute(data);
    }

    /**
     * Builds <Pictures>/<package name>/IMG_<timestamp>.jpg, creating the folder when absent, and
     * returns null if it cannot be created.
     */
    private File getOutputPhotoFile() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getPackageName());
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e(TAG, "Failed to create storage directory.");
                return null;
            }
        }
        // The name has only second resolution, so two captures in the same second map to the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(directory.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    private class SaveImage extends AsyncTask<byte[], Integer, Boolean> {
        File file = getOutputPhotoFile();
        @Override
        protected Boolean doInBackground(byte[]... params) {
            return IOUtils.byteSToFile(params[0], file);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if(saved) {
                Intent intent = new Intent(getApplicationContext(), PreviewActivity.class);
                // File is Serializable, so the object travels in the extra and PreviewActivity
                // reads it back under the same key.
                intent.putExtra(Constants.Extras.EXTRA_PATH, file);
                startActivity(intent);
                finish();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }



}
