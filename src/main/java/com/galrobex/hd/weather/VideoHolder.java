/*
 * Chooses and downloads the weather background videos and images for the current screen and time
 * of day. The single enum instance builds fixed tables once: a list of supported screen sizes,
 * nine video base names, and four maps from weather icon ids to video names and image ids for day
 * and night. calculateCurrentVideoSize should run first, because it sets the cache folder and the
 * size that every video file name is built from. needUpdate and load then check that folder for
 * each expected file and download the missing ones through one shared HttpClient. The two lookup
 * methods read the clock to choose the night or day map, then fall back from night to day to a
 * default.
 */
package com.galrobex.hd.weather;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.jd.client.http.HttpClient;
import com.jd.client.http.cmd.IRequestCommand;
import com.jd.client.http.cmd.RequestCommands;
import com.jd.client.model.ICommandEvent;
import com.jd.utils.Utils;
import com.galrobex.hd.R;
import com.galrobex.hd.base.L;
import com.galrobex.hd.video.OnVideoLoadedListener;
import com.galrobex.hd.video.VideoVO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum VideoHolder {
    /**
     * Sole instance, so the tables, the chosen size and the root folder are shared by every
     * caller.
     */
    INSTANCE;

    /**
     * Name of the subfolder created under whichever cache directory initVideoRootPath picks.
     */
    private static final String VIDEO_FOLDER = ".premium_widgets_video";
    private static final String PARTLY_CLOUDY_NIGHT = "partly_cloudy_night";
    private static final String RAIN_NIGHT = "rain_night";
    private static final String CLEAR_NIGHT = "clear_night";
    private static final String THUNDER = "thunder";
    private static final String SNOW = "snow";
    private static final String PARTLY_CLOUDY = "partly_cloudy";
    private static final String RAIN = "rain";
    private static final String OVERCAST = "overcast";
    private static final String CLEAR = "clear";
    /**
     * Appended to every full video file name built by getVideoFullName.
     */
    private static final String VIDEO_FORMAT = ".3gp";

    /**
     * Keyed by the drawable resource id of a weather icon. Key 0 maps to clear in all four maps,
     * so an icon id of 0 still resolves.
     */
    private final Map<Integer, String> dayVideo = new HashMap<>();
    /**
     * Covers fewer icons than dayVideo. A miss here falls back to dayVideo in
     * getVideoNameByWeatherIcon.
     */
    private final Map<Integer, String> nightVideo = new HashMap<>();
    /**
     * Values are image ids, not names, and are read by getImageByWeatherIcon.
     */
    private final Map<Integer, Integer> dayImage = new HashMap<>();
    /**
     * Like nightVideo, this map is partial, and any icon missing here falls back to dayImage.
     */
    private final Map<Integer, Integer> nightImage = new HashMap<>();

    /**
     * Screen sizes that have videos, compared exactly by width and height in
     * calculateCurrentVideoSize.
     */
    private final List<VideoVO> videoSizeList = new ArrayList<>();
    /**
     * Base names of every video that needUpdate and load expect to find in the folder. There are
     * nine entries, so getVideosCount returns 9.
     */
    private final List<String> videoNameList = new ArrayList<>();

    /**
     * Set by initVideoRootPath and used as the parent by getVideoPath, so it must be initialized
     * before any file is checked.
     */
    private File rootVideoPath;
    /**
     * Kept when the display matches no entry in videoSizeList. For example, a 1080 by 1920 screen
     * keeps 1280 by 800.
     */
    private VideoVO currentVideoSize = new VideoVO(1280, 800);
    /**
     * One client runs every download request issued by load.
     */
    private final HttpClient client = new HttpClient();


    /**
     * Fills all six tables, and the enum ensures this runs a single time.
     */
    VideoHolder() {
        // Width comes first, so 1024 by 600 only matches a display that reports width 1024 and
        // height 600, not the rotated 600 by 1024.
        videoSizeList.add(new VideoVO(240, 320));
        videoSizeList.add(new VideoVO(320, 480));
        videoSizeList.add(new VideoVO(480, 640));
        videoSizeList.add(new VideoVO(480, 800));
        videoSizeList.add(new VideoVO(480, 854));
        videoSizeList.add(new VideoVO(540, 960));
        videoSizeList.add(new VideoVO(640, 960));
        videoSizeList.add(new VideoVO(720, 1280));
        videoSizeList.add(new VideoVO(1024, 600));
        videoSizeList.add(new VideoVO(1280, 800));
        
        videoNameList.add(PARTLY_CLOUDY_NIGHT);
        videoNameList.add(RAIN_NIGHT);
        videoNameList.add(CLEAR_NIGHT);
        videoNameList.add(THUNDER);
        videoNameList.add(SNOW);
        videoNameList.add(PARTLY_CLOUDY);
        videoNameList.add(RAIN);
        videoNameList.add(OVERCAST);
        videoNameList.add(CLEAR);

        dayVideo.put(0, CLEAR);
        dayVideo.put(R.drawable.icon_clear, CLEAR);
        dayVideo.put(R.drawable.icon_cloudy, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_flurry, SNOW);
        dayVideo.put(R.drawable.icon_fog, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_hail, RAIN);
        dayVideo.put(R.drawable.icon_haze, CLEAR);
        dayVideo.put(R.drawable.icon_ice, SNOW);
        dayVideo.put(R.drawable.icon_icesnow, SNOW);
        dayVideo.put(R.drawable.icon_light_rain, RAIN);
        dayVideo.put(R.drawable.icon_mostlysunny, CLEAR);
        dayVideo.put(R.drawable.icon_n_clear, CLEAR);
        dayVideo.put(R.drawable.icon_n_mostlysunny, CLEAR_NIGHT);
        dayVideo.put(R.drawable.icon_n_partlycloudy, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_n_partlysunny, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_n_scatteredshowers, RAIN);
        dayVideo.put(R.drawable.icon_n_scatteredsnow, SNOW);
        dayVideo.put(R.drawable.icon_n_scatteredthunderstorms, THUNDER);
        dayVideo.put(R.drawable.icon_overcast, OVERCAST);
        dayVideo.put(R.drawable.icon_partlycloudy, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_partlysunny, PARTLY_CLOUDY);
        dayVideo.put(R.drawable.icon_rain, RAIN);
        dayVideo.put(R.drawable.icon_rainandsnow, SNOW);
        dayVideo.put(R.drawable.icon_scatteredshowers, RAIN);
        dayVideo.put(R.drawable.icon_scatteredsnow, SNOW);
        dayVideo.put(R.drawable.icon_scatteredthunderstorms, THUNDER);
        dayVideo.put(R.drawable.icon_showers, RAIN);
        dayVideo.put(R.drawable.icon_snow, SNOW);
        dayVideo.put(R.drawable.icon_storm, THUNDER);
        dayVideo.put(R.drawable.icon_thunderstorm, THUNDER);
        dayVideo.put(R.drawable.icon_wind, CLEAR);

        nightVideo.put(0, CLEAR);
        nightVideo.put(R.drawable.icon_clear, CLEAR_NIGHT);
        nightVideo.put(R.drawable.icon_hail, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_haze, CLEAR_NIGHT);
        nightVideo.put(R.drawable.icon_light_rain, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_mostlysunny, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_n_clear, CLEAR_NIGHT);
        nightVideo.put(R.drawable.icon_n_mostlysunny, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_n_partlycloudy, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_n_partlysunny, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_n_scatteredshowers, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_partlycloudy, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_partlysunny, PARTLY_CLOUDY_NIGHT);
        nightVideo.put(R.drawable.icon_rain, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_scatteredshowers, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_scatteredsnow, SNOW);
        nightVideo.put(R.drawable.icon_showers, RAIN_NIGHT);
        nightVideo.put(R.drawable.icon_wind, CLEAR_NIGHT);

        dayImage.put(0, R.drawable.clear);
        dayImage.put(R.drawable.icon_clear, R.drawable.clear);
        dayImage.put(R.drawable.icon_cloudy, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_flurry, R.drawable.snow);
        dayImage.put(R.drawable.icon_fog, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_hail, R.drawable.rain);
        dayImage.put(R.drawable.icon_haze, R.drawable.clear);
        dayImage.put(R.drawable.icon_ice, R.drawable.snow);
        dayImage.put(R.drawable.icon_icesnow, R.drawable.snow);
        dayImage.put(R.drawable.icon_light_rain, R.drawable.rain);
        dayImage.put(R.drawable.icon_mostlysunny, R.drawable.clear);
        dayImage.put(R.drawable.icon_n_clear, R.drawable.clear);
        dayImage.put(R.drawable.icon_n_mostlysunny, R.drawable.clear_night);
        dayImage.put(R.drawable.icon_n_partlycloudy, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_n_partlysunny, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_n_scatteredshowers, R.drawable.rain);
        dayImage.put(R.drawable.icon_n_scatteredsnow, R.drawable.snow);
        dayImage.put(R.drawable.icon_n_scatteredthunderstorms, R.drawable.storm);
        dayImage.put(R.drawable.icon_overcast, R.drawable.overcast);
        dayImage.put(R.drawable.icon_partlycloudy, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_partlysunny, R.drawable.cloudy);
        dayImage.put(R.drawable.icon_rain, R.drawable.rain);
        dayImage.put(R.drawable.icon_rainandsnow, R.drawable.snow);
        dayImage.put(R.drawable.icon_scatteredshowers, R.drawable.rain);
        dayImage.put(R.drawable.icon_scatteredsnow, R.drawable.snow);
        dayImage.put(R.drawable.icon_scatteredthunderstorms, R.drawable.storm);
        dayImage.put(R.drawable.icon_showers, R.drawable.rain);
        dayImage.put(R.drawable.icon_snow, R.drawable.snow);
        dayImage.put(R.drawable.icon_storm, R.drawable.storm);
        dayImage.put(R.drawable.icon_thunderstorm, R.drawable.storm);
        dayImage.put(R.drawable.icon_wind, R.drawable.clear);

        nightImage.put(0, R.drawable.clear);
        nightImage.put(R.drawable.icon_clear, R.drawable.clear_night);
        nightImage.put(R.drawable.icon_hail, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_haze, R.drawable.clear_night);
        nightImage.put(R.drawable.icon_light_rain, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_mostlysunny, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_n_clear, R.drawable.clear_night);
        nightImage.put(R.drawable.icon_n_mostlysunny, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_n_partlycloudy, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_n_partlysunny, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_n_scatteredshowers, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_partlycloudy, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_partlysunny, R.drawable.cloudy_night);
        nightImage.put(R.drawable.icon_rain, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_scatteredshowers, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_scatteredsnow, R.drawable.snow);
        nightImage.put(R.drawable.icon_showers, R.drawable.rain_night);
        nightImage.put(R.drawable.icon_wind, R.drawable.clear_night);
    }

    /**
     * Sets the root folder first, then picks the entry of videoSizeList equal to the display's
     * width and height. With no match, the size chosen earlier stays, which is initially 1280 by
     * 800.
     */
    public void calculateCurrentVideoSize(Context context) {
        initVideoRootPath(context);

        final int displayWidth = Utils.Properties.getDisplayWidth(context);
        final int displayHeight = Utils.Properties.getDisplayHeight(context);
        L.i("Current display size: " + displayWidth + "_" + displayHeight);
        // Stops at the first exact match. For example, a 720 by 1280 display selects that entry,
        // and all file names then carry that size's text.
        for (VideoVO video : videoSizeList) {
            if (displayWidth == video.getWidth() && displayHeight == video.getHeight()) {
                currentVideoSize = video;
                break;
            }
        }
        L.i("Current vide size: " + currentVideoSize.getWidth() + "_" + currentVideoSize.getHeight());
    }

    /**
     * Returns the number of base names, 9, which is also the most onVideoLoaded calls one load can
     * make.
     */
    public int getVideosCount() {
        return videoNameList.size();
    }

    /**
     * Becomes true as soon as one expected file for the current size is absent. Only existence is
     * checked, not length or content.
     */
    public boolean needUpdate() {
        boolean result = false;
        for (String videoName : videoNameList) {
            final String videoFullName = getVideoFullName(videoName);
            final File fullVideoPath = getVideoPath(videoFullName);
            if (!fullVideoPath.exists()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Does nothing when needUpdate is false, so the listener is not called in that case. Otherwise
     * each name reports to the listener either at once, if its file exists, or from its download's
     * onPostExecute.
     */
    public void load(final OnVideoLoadedListener listener) {
        if (needUpdate()) {
            for (String videoName : videoNameList) {
                final String videoFullName = getVideoFullName(videoName);
                final File fullVideoPath = getVideoPath(videoFullName);
                if (fullVideoPath.exists()) {
                    listener.onVideoLoaded();
                } else {
                    // The request path is pwvideos/ followed by the size-specific file name, so
                    // the current size decides which file is fetched.
                    final Uri.Builder uri = new Uri.Builder();
                    uri.scheme("https");
                    uri.authority("www.widgets.example");
                    uri.path("pwvideos/" + videoFullName);
                    uri.build();
                    // These callbacks capture fullVideoPath and listener for this one name only.
                    ICommandEvent<InputStream> event = new ICommandEvent<InputStream>() {
                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onPostExecute() {
                            listener.onVideoLoaded();
                        }

                        @Override
                        public void processInBackground(InputStream data) {
                            // Checks again because the file may have been written after the loop's
                            // check, and in that case the existing file is kept.
                            if (!fullVideoPath.exists()) {
                                Utils.IO.copy(data, fullVideoPath);
                            }
                        }
                    };
                    // The request is built from the Uri.Builder itself and run through the shared
                    // client.
                    final IRequestCommand request = RequestCommands.Get.build(uri, event);
                    client.execute(request);
                }
            }
        }
    }

    /**
     * Joins the current size text, an underscore, the base name and .3gp, so snow becomes the size
     * text plus _snow.3gp. The result changes whenever calculateCurrentVideoSize picks another
     * size.
     */
    public String getVideoFullName(String videoName) {
        return currentVideoSize.getText() + "_" + videoName + VIDEO_FORMAT;
    }

    /**
     * Only builds the path, and callers test exists() themselves.
     */
    public File getVideoPath(String videoFullName) {
        return new File(rootVideoPath, videoFullName);
    }

    /**
     * Holds whatever initVideoRootPath last set, and is null before its first call.
     */
    public File getVideoRootPath() {
        return rootVideoPath;
    }

    /**
     * Prefers the app's external cache while external storage is mounted, and otherwise uses the
     * app's internal cache.
     */
    public void initVideoRootPath(Context context) {
        File result;
        boolean isExternalStorageAvailable = false;
        String externalStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            isExternalStorageAvailable = true;
        }

        if (isExternalStorageAvailable) {
            result = context.getExternalCacheDir();
        } else {
            result = context.getCacheDir();
        }

        // The folder and marker file are created only when the folder is missing. On later runs
        // nothing is written.
        final File rootPath = new File(result, VIDEO_FOLDER);
        if (!rootPath.exists()) {
            rootPath.mkdirs();
            // A .nomedia file tells Android's media scanner to skip this folder, so the cached
            // videos stay out of galleries.
            File noMedia = new File(rootPath, ".nomedia");
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                L.e(e.toString());
            }
        }
        rootVideoPath = rootPath;
    }

    /**
     * Picks a background image id for the icon from the day or night table according to the
     * current hour.
     */
    public int getImageByWeatherIcon(int weatherIconId) {
        Integer result;
        final Calendar c = Calendar.getInstance();
        int currHour = c.get(Calendar.HOUR_OF_DAY);
        // Night is hour 20 to 23 or 0 to 6 on the device clock, and hours 7 to 19 count as day.
        if ((currHour >= 20 && currHour <= 24) || (currHour <= 6)) {//night
            result = nightImage.get(weatherIconId);
            // Icons missing from the night map use the day image. For example, at 22:00
            // icon_cloudy has no night entry and yields the cloudy image.
            if (result == null) {
                result = dayImage.get(weatherIconId);
            }
        } else {//day
            result = dayImage.get(weatherIconId);
        }
        // Any id found in neither map, day or night, ends as the clear image.
        if (result == null) {
            result = R.drawable.clear;
        }
        return result;
    }

    /**
     * Same day and night split and fallback as getImageByWeatherIcon, but it returns a name
     * from videoNameList.
     */
    public String getVideoNameByWeatherIcon(int weatherIconId) {
        String result;
        final Calendar c = Calendar.getInstance();
        int currHour = c.get(Calendar.HOUR_OF_DAY);
        if ((currHour >= 20 && currHour <= 24) || (currHour <= 6)) {//night
            result = nightVideo.get(weatherIconId);
            // For example, at 23:00 icon_snow has no night entry, so dayVideo supplies SNOW.
            if (result == null) {
                result = dayVideo.get(weatherIconId);
            }
        } else {//day
            result = dayVideo.get(weatherIconId);
        }
        if (result == null) {
            // Unknown ids give an empty string rather than null.
            result = "";
        }
        return result;
    }
}
