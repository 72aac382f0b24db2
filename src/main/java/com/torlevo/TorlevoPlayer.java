/*
 * Builds a video player from a SurfaceView and two overlay bars in code, and drives the shared
 * IjkPlayerUtils player through them. play() resets the state, picks a local file or a streaming
 * URL, and prepares asynchronously. The mediaListener callbacks then apply the speed, the pending
 * seek and the auto start, and keep the time and seek bar current. The prepared flag holds back
 * play, pause, seek and speed until onPrepared has run. The inner TorlevoVideoView attaches or
 * detaches the player's display as its surface comes and goes. The host calls init() with its
 * activity first and destroy() at the end, and receives events through OnPlayClickListener.
 */
package com.torlevo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.fenlato.IjkPlayerUtils;
import com.fenlato.OnMediaPlayerListener;
import com.lordebex.tools.ToastUtil;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video player view for course videos, played through the shared IjkPlayerUtils player. A top bar
 * holds back and the title; a bottom bar holds play/pause, time, a seek bar, speed, download and
 * full screen. Tapping the video shows or hides both bars. The video is given by its vid: a
 * downloaded copy plays from its file (a local play), else it streams from the video service.
 */
public class TorlevoPlayer extends FrameLayout {

    /**
     * Speeds offered by the speed button, times 10.
     */
    private static final int[] SPEEDS = {10, 12, 15, 20, 5};

    /**
     * Needed for orientation changes and for the headset receiver. It stays null until init();
     * until then the full-screen button does nothing and back always allows closing.
     */
    private Activity activity;
    /**
     * Optional; every use of it is null-checked.
     */
    private OnPlayClickListener listener;
    /**
     * One player is shared by the whole app, and play() installs this view's mediaListener on it,
     * replacing any earlier listener.
     */
    private final IjkPlayerUtils utils = IjkPlayerUtils.getInstance();
    private final TorlevoVideoView videoView;
    private final TextView title, playBtn, time, speedBtn;
    private final SeekBar seekBar;
    private final LinearLayout topBar, bottomBar;
    /**
     * prepared means onPrepared has run for the current source. startOnPrepared means start once
     * prepared. localPlay means the source is a downloaded file. resumeOnShow means pause()
     * stopped playback. receiverOn means the headset receiver is registered. surfaceReady means
     * the video surface exists.
     */
    private boolean prepared, startOnPrepared, localPlay, resumeOnShow, receiverOn, surfaceReady;
    /**
     * Milliseconds to seek to once prepared; 0 means no pending seek.
     */
    private int pendingSeek;
    /**
     * Non-null while a source is loaded; the surface callbacks touch the player only then.
     */
    private String vid;
    /**
     * Speed times 10, so the default of 10 is 1.0x.
     */
    private int speedX10 = 10;

    public TorlevoPlayer(Context context) {
        this(context, null);
    }

    public TorlevoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        videoView = new TorlevoVideoView(context);
        // Added first, so the bars added after it draw on top of the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        topBar = bar(context);
        TextView back = button(context, "返回");
        title = button(context, "");
        topBar.addView(back);
        // Zero width with weight 1 lets the title take whatever space is left after the back
        // button.
        topBar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = bar(context);
        playBtn = button(context, "播放");
        time = button(context, "00:00/00:00");
        seekBar = new SeekBar(context);
        speedBtn = button(context, "1.0X");
        TextView download = button(context, "下载");
        TextView full = button(context, "全屏");
        bottomBar.addView(playBtn);
        bottomBar.addView(time);
        // The seek bar takes the width left over by the buttons around it.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(speedBtn);
        bottomBar.addView(download);
        bottomBar.addView(full);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar's visibility decides the new state, and both bars get the same
                // value, so they show and hide together.
                int visibility = bottomBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                topBar.setVisibility(visibility);
                bottomBar.setVisibility(visibility);
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener.finish() runs only when finish() did not just leave full screen. The
                // first back in landscape therefore turns to portrait, and a second back closes.
                if (finish() && listener != null) listener.finish();
            }
        });
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before onPrepared, or after an error, are ignored.
                if (!prepared) return;
                if (utils.isPlaying()) {
                    utils.pause();
                } else {
                    startPlay();
                }
            }
        });
        speedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the current speed and takes the next one, wrapping around: 10→12, 20→5,
                // 5→10. A speed that is not in the list starts over at 10.
                int next = SPEEDS[0];
                for (int i = 0; i < SPEEDS.length; i++) {
                    if (SPEEDS[i] == speedX10) next = SPEEDS[(i + 1) % SPEEDS.length];
                }
                resetSpeedView(next);
                // The listener gets the new value times 10, for example 15 for 1.5x.
                if (listener != null) listener.setSpeed(next);
            }
        });
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.download();
            }
        });
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) return;
                activity.setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Maps the bar position to milliseconds: progress 50 of max 100 on a 600000 ms
                // video seeks to 300000. max is taken as at least 1 to avoid dividing by zero.
                // Before onPrepared, seekTo() keeps the target in pendingSeek.
                seekTo((int) (bar.getProgress() * utils.getPlayer().getDuration() / Math.max(1, bar.getMax())));
            }
        });
    }

    /**
     * Without an exact height (portrait, wrap_content) the player is 16:9 of its width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height, such as match_parent in full screen or a fixed size, is kept as given.
        // Otherwise the height is forced to width*9/16: 1080 px wide gives 607.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB with alpha 0x66, a translucent black through which the video shows.
        bar.setBackgroundColor(0x66000000);
        return bar;
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        // 8 dp in pixels, for example 24 px at density 3.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static String clock(long millis) {
        // Whole seconds, truncated; from one hour up an hour field is added. 3725000 ms gives
        // "1:02:05", and 65000 ms gives "01:05".
        long s = millis / 1000;
        return s >= 3600 ? String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    private final OnMediaPlayerListener mediaListener = new OnMediaPlayerListener() {
        @Override
        public void onPrepared(IMediaPlayer player) {
            // Set first, so that startPlay() and every other prepared check pass from here on.
            prepared = true;
            applySpeed();
            // seekTo() stores requests made before this point; they are applied here, once the
            // player can seek.
            if (pendingSeek > 0) {
                player.seekTo(pendingSeek);
                pendingSeek = 0;
            }
            // Shows the start time at once instead of waiting for the first progress callback.
            time.setText(clock(player.getCurrentPosition()) + "/" + clock(player.getDuration()));
            if (listener != null) listener.onPrepared();
            // Runs after the seek and after the listener's onPrepared, so playback starts at the
            // stored position.
            if (startOnPrepared) startPlay();
        }

        @Override
        public boolean onPreToStar() {
            // Starting is done in onPrepared, after the seek and the onPrepared callback.
            return false;
        }

        @Override
        public void onProgress(int progress, int position, int duration) {
            // progress goes straight to the seek bar, so it must be on the bar's scale (max 100
            // unless set otherwise). position and duration are in milliseconds, as clock()
            // expects.
            seekBar.setProgress(progress);
            time.setText(clock(position) + "/" + clock(duration));
        }

        @Override
        public void onPause(IMediaPlayer player) {
            playBtn.setText("播放");
            // The listener hears of pauses only once the video is prepared.
            if (prepared && listener != null) listener.onPause();
        }

        @Override
        public void onCompletion(IMediaPlayer player) {
            playBtn.setText("播放");
            if (listener != null) listener.onCompletion();
        }

        @Override
        public void onError(IMediaPlayer player, int what, int extra) {
            // Clearing prepared blocks play, pause and seek until play() loads a source again;
            // what is the player's error code shown in the toast.
            prepared = false;
            playBtn.setText("播放");
            ToastUtil.toast(getContext(), "视频加载失败(" + what + ")");
        }
    };

    private void startPlay() {
        // Used by the play button, by onPrepared and by resume(), so every start also updates the
        // button and notifies the listener.
        utils.start();
        playBtn.setText("暂停");
        if (listener != null) listener.onPlay();
    }

    private void applySpeed() {
        IMediaPlayer player = utils.getPlayer();
        // Only IjkMediaPlayer has setSpeed; other player types keep their own speed. A value of 15
        // becomes 1.5f.
        if (player instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) player).setSpeed(speedX10 / 10f);
        }
    }

    public void init(Activity activity) {
        this.activity = activity;
        // The guard makes repeated init() calls register the receiver only once.
        if (!receiverOn) {
            // Unplugging headphones pauses the shared player.
            utils.registerReceiver(activity);
            receiverOn = true;
        }
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.listener = listener;
    }

    public void play(String title, String vid, int bitrate, boolean isStartPlay) {
        play(title, vid, bitrate, isStartPlay, false, 0);
    }

    /**
     * Loads vid and, once prepared, seeks to seekMillis and starts when isStartPlay. With
     * mustFromLocal only a downloaded copy is played.
     */
    public void play(String title, String vid, int bitrate, boolean isStartPlay, boolean mustFromLocal, int seekMillis) {
        // Looks up a downloaded copy of vid. If one exists it is played even when mustFromLocal is
        // false.
        PolyvValidateLocalVideoVO local = PolyvVideoUtil.validateLocalVideo(vid).getFirstLocalVideo();
        // With mustFromLocal and no copy, the method returns after the toast and leaves the
        // current video and state unchanged.
        if (mustFromLocal && !local.hasLocalVideo()) {
            ToastUtil.toast(getContext(), "本地视频不存在");
            return;
        }
        this.title.setText(title);
        localPlay = local.hasLocalVideo();
        this.vid = vid;
        // State from the previous video is reset before preparing, so its pending seek or resume
        // flag cannot carry over to the new one.
        prepared = false;
        resumeOnShow = false;
        startOnPrepared = isStartPlay;
        pendingSeek = seekMillis;
        seekBar.setProgress(0);
        // Installed before prepareAsync, so that onPrepared for this source reaches this view.
        utils.setOnMediaPlayerListener(mediaListener);
        // bitrate is used only for streaming; a local copy plays from its file path.
        utils.prepareAsync(localPlay ? local.getFile().getPath() : PolyvSDKClient.getInstance().getVideoUrl(vid, bitrate));
        // If the surface already exists, surfaceCreated will not run again, so the display is
        // attached here. Otherwise surfaceCreated attaches it later.
        if (surfaceReady) {
            utils.getPlayer().setDisplay(videoView.getHolder());
        }
    }

    /**
     * Pauses; resume() starts again only if this call stopped a playing video.
     */
    public void pause() {
        if (prepared && utils.isPlaying()) {
            resumeOnShow = true;
            utils.pause();
        }
    }

    public void resume() {
        // Starts only if pause() stopped playback, so a video the user paused stays paused. The
        // flag is cleared either way.
        if (prepared && resumeOnShow && !utils.isPlaying()) {
            startPlay();
        }
        resumeOnShow = false;
    }

    public void seekTo(int millis) {
        // Before preparation the last request wins, and onPrepared applies it.
        if (prepared) {
            utils.getPlayer().seekTo(millis);
        } else {
            pendingSeek = millis;
        }
    }

    public void destroy() {
        // vid is cleared so that later surface callbacks leave the stopped player alone.
        prepared = false;
        vid = null;
        utils.stop(getContext());
        // Unregisters only if init() registered the receiver and the activity is still known.
        if (receiverOn && activity != null) {
            utils.unregisterReceiver(activity);
            receiverOn = false;
        }
    }

    /**
     * Back press: in full screen it only turns back to portrait and returns false; otherwise true,
     * meaning the screen may close.
     */
    public boolean finish() {
        if (activity != null && isLandscape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    /**
     * Sets the speed, given times 10 (15 is 1.5x), on the button and the player.
     */
    public void resetSpeedView(int speedX10) {
        this.speedX10 = speedX10;
        // 10 shows "1.0X", and 15 shows "1.5X".
        speedBtn.setText(String.format(Locale.CHINA, "%.1fX", speedX10 / 10f));
        // Before preparation only the field and the label change; onPrepared then applies the
        // stored speed.
        if (prepared) applySpeed();
    }

    public TorlevoVideoView getVideoView() {
        return videoView;
    }

    /**
     * The surface the video is drawn on; losing it (screen left) pauses, and resume() continues.
     */
    public class TorlevoVideoView extends SurfaceView implements SurfaceHolder.Callback {

        /**
         * Registers itself for its own surface callbacks.
         */
        TorlevoVideoView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        public float getSpeed() {
            return speedX10 / 10f;
        }

        /**
         * Position in milliseconds, 0 before the video is prepared.
         */
        public int getCurrentPosition() {
            return prepared ? (int) utils.getPlayer().getCurrentPosition() : 0;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Marked ready first, so that a later play() also attaches to this surface.
            surfaceReady = true;
            // Only when a source is loaded; without one, play() attaches the display when it is
            // called.
            if (vid != null) utils.getPlayer().setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            // pause() records whether playback was running, so resume() can continue it when the
            // surface returns.
            pause();
            // Detached so the player stops drawing to the destroyed surface.
            if (vid != null) utils.getPlayer().setDisplay(null);
        }
    }

    /**
     * Events for the host: download(), setSpeed() and finish() come from the bar's buttons, and
     * the rest from playback.
     */
    public interface OnPlayClickListener {
        void download();

        void setSpeed(int speed);

        void onPrepared();

        void finish();

        void onPause();

        void onPlay();

        void onCompletion();
    }
}
