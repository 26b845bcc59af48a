/*
 * Decides whether the weather videos must be downloaded, starts the download through VideoHolder,
 * and shows progress as a bar and a "loaded n/total" label. When the videos are ready it replaces
 * itself with the next screen. Without a network it only shows a message and stays open. Progress
 * arrives through onVideoLoaded, which redraws the bar each time and moves on once VideoHolder no
 * longer reports that an update is needed.
 */
package com.galrobex.hd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jd.utils.Utils;
import com.galrobex.hd.R;
import com.galrobex.hd.video.OnVideoLoadedListener;
import com.galrobex.hd.weather.VideoHolder;

import java.io.File;

public class VideoLoadingActivity extends LicenseActivity implements OnVideoLoadedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_video_loading);
		if (Utils.Network.isOn(this)) {
			initVideoLoading();
		} else {
			changeProgressText("No internet connection");
		}
	}

	@Override
	public void onVideoLoaded() {
		updateProgress();
		// The isFinishing check matters because startSelectCityScreen calls finish. Once that has
		// happened, a later callback cannot launch the next screen a second time.
		if (!VideoHolder.INSTANCE.needUpdate() && !isFinishing()) {
			startSelectCityScreen();
		}
	}

	protected void startSelectCityScreen() {
		// Finishing before starting the next activity takes this screen off the back stack, so
		// Back from the next screen does not return here. Subclasses override this method to
		// choose a different target.
		this.finish();
		Intent intent = new Intent(this, SelectWeatherActivity.class);
		startActivity(intent);
	}

	private void initVideoLoading() {
		// The size is calculated first so that needUpdate below has it to work with.
		VideoHolder.INSTANCE.calculateCurrentVideoSize(this);
		if (VideoHolder.INSTANCE.needUpdate()) {
			changeProgressText("Start video loading");
			downloadVideo();
		} else {
			// ProgressBar clamps progress to its maximum, which is set to the video count, so 100
			// shows a full bar whenever there are at most 100 videos.
			changeProgressBar(100);
			startSelectCityScreen();
		}
	}

	private void downloadVideo() {
		if (Utils.Network.isOn(this)) {
			VideoHolder.INSTANCE.load(this);
		} else {
			changeProgressText("No internet connection");
		}

	}

	private void updateProgress() {
		File videoRootPath = VideoHolder.INSTANCE.getVideoRootPath();
		// Progress is the number of entries in the video folder minus one. For example, 5 entries
		// with a video count of 8 give a bar at 4 and "Video loaded 4/8".
		int progress = videoRootPath.listFiles().length - 1;
		String text = "Video loaded " + progress + "/" + VideoHolder.INSTANCE.getVideosCount();
		changeProgressBar(progress);
		changeProgressText(text);
	}

	private void changeProgressBar(int progress) {
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.status_progress);
		progressBar.setMax(VideoHolder.INSTANCE.getVideosCount());
		progressBar.setProgress(progress);
	}

	private void changeProgressText(String text) {
		TextView progressLabel = (TextView) findViewById(R.id.status_text);
		progressLabel.setText(text);
	}
}
