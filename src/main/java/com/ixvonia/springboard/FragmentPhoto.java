/*
 * Hosts a live camera preview with an overlay image and a capture button, and saves each captured
 * picture before opening the preview screen. A tap takes a picture only when the device reports an
 * internet connection. The camera then calls back into this fragment, which hands the bytes to a
 * SaveImage task. That task picks a timestamped file under the public Pictures directory, writes
 * it in the background, and starts Preview with that file when the write succeeds.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvonia.springboard.homesanp.camera.CameraSurfaceView;
import com.ixvonia.springboard.homesnap.utils.IOUtils;
import com.ixvonia.springboard.utilities.Validation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FragmentPhoto extends Fragment implements Camera.PictureCallback {

	private Activity mActivity;
	private CameraSurfaceView mCameraSurfaceView;
	private ImageView ivCapturePhoto;
	private Camera.PictureCallback mCallBack;
	public static String TAG = FragmentPhoto.class.getName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for contexts and for starting activities; onCreateView relies on it being set
		// first, which the fragment lifecycle ensures.
		this.mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photo, container, false);

		ivCapturePhoto = view.findViewById(R.id.ivCapture);
		FrameLayout flCameraPreview = view.findViewById(R.id.camera_preview);
		mCameraSurfaceView = new CameraSurfaceView(mActivity.getBaseContext());
		flCameraPreview.addView(mCameraSurfaceView,
				flCameraPreview.getLayoutParams());

		ImageView imFrame = new ImageView(
				mActivity.getApplicationContext());
		imFrame.setImageResource(R.drawable.overlay);
		imFrame.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Added after the preview, so the overlay is drawn on top of the camera image and fills
		// the frame.
		flCameraPreview.addView(imFrame, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// The fragment itself receives the captured bytes through onPictureTaken.
		mCallBack = this;

		ivCapturePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (Validation.isInternetConn(mActivity))
						mCameraSurfaceView.takePicture(mCallBack);
					else
						Toast.makeText(
								mActivity.getBaseContext(),
								getString(R.string.noInternet),
								Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Log.d("ERROR", e.getMessage());
				}
			}
		});

		return view;
	}

	@SuppressWarnings("unused")
	private void showMessage(String msg) {
		Toast.makeText(mActivity.getApplicationContext(), msg,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		new SaveImage().execute(data);
	}

	private class SaveImage extends AsyncTask<byte[], Integer, Boolean> {

		File file;

		SaveImage() {
			// The file is chosen when the task is built, on the calling thread, and is null if the
			// folder cannot be created.
			this.file = getOutputPhotoFile();
		}

		@Override
		protected Boolean doInBackground(byte[]... data) {
			return IOUtils.byteSToFile(data[0], this.file);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(Boolean isCompleted) {
			if (isCompleted) {
				Intent intent = new Intent(
						mActivity.getApplicationContext(), Preview.class);

				// The File is passed as a Serializable extra under this key, which Preview has to
				// read with the same key.
				intent.putExtra(
						"com.app.homesnap.intent.extras.path",
						this.file);
				mActivity.startActivity(intent);
			}
		}

	}

	private File getOutputPhotoFile() {
		File directory = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				mActivity.getPackageName());

		// The per-package folder is created on first use; if that fails, null is returned and
		// nothing is written.
		if (!directory.exists()) {
			if (!directory.mkdirs()) {
				Log.e(TAG, "Failed to create storage directory.");
				return null;
			}
		}

		// The name is IMG_ followed by year, month, day, an underscore, then hour, minute and
		// second; a shot at 14:25:30 ends in _142530.jpg.
		String date = new SimpleDateFormat("yyyMMdd_HHmmss", Locale.US)
				.format(new Date());
		String photoFile = "IMG_" + date + ".jpg";
		String filename = directory.getPath() + File.separator + photoFile;
		File pictureFile = new File(filename);

		return pictureFile;
	}
}
