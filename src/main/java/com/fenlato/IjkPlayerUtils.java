/*
 * Wraps one IjkMediaPlayer so callers can load a path, play, pause and stop it, and relays its
 * events to a single OnMediaPlayerListener. prepareAsync stores the path and starts preparation.
 * The prepared callback reports the total time and normally calls start, which plays and runs a
 * one-second RxJava ticker that reports progress on the main thread. Pause, completion, stop or
 * another start disposes that ticker. stop releases the player; most methods rebuild it through
 * init when it is null, but start refuses to play until prepareAsync sets a new path.
 */
package com.fenlato;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerUtils {
    /**
     * Lazily created shared instance; the package-private constructor also lets code in this
     * package build separate instances.
     */
    private static IjkPlayerUtils util;
    private IjkMediaPlayer player;
    private String path = "";
    private OnMediaPlayerListener onMediaPlayerListener;
    /**
     * Subscription of the progress ticker; start disposes the previous one before subscribing, so
     * start never leaves two tickers running.
     */
    Disposable disposable;

    public static IjkPlayerUtils getInstance() {
        if (util == null) {
            synchronized (IjkPlayerUtils.class) {
                if (util == null) {
                    util = new IjkPlayerUtils();
                }
            }
        }
        return util;
    }

     IjkPlayerUtils() {
        init();
    }

    private void init() {
        // All listeners are attached to the new player here, so a player rebuilt after stop
        // reports the same events.
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (onMediaPlayerListener != null) {
                    onMediaPlayerListener.onPrepared(iMediaPlayer);
                    // Converts the duration in milliseconds to hours, minutes and seconds: 3725000
                    // ms gives 3725 s, then 1 h, 2 min and 5 s.
                    int sec = (int) (iMediaPlayer.getDuration() / 1000);
                    int hour = sec / 3600;
                    int minute = (sec - (hour * 3600)) / 60;
                    int second = sec - hour * 3600 - minute * 60;
                    onMediaPlayerListener.onTotalTime(hour, minute, second);
                    // With a listener, playback starts only if onPreToStar agrees; without one it
                    // always starts.
                    if (onMediaPlayerListener.onPreToStar()) {
                        start();
                    }
                } else {
                    start();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {

            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Stops the progress ticker once playback ends.
                if (disposable != null) {
                    disposable.dispose();
                }
                if (onMediaPlayerListener != null) {
                    onMediaPlayerListener.onCompletion(iMediaPlayer);
                }
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                if (onMediaPlayerListener != null) {
                    onMediaPlayerListener.onError(iMediaPlayer, i, i1);
                }
                return false;
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                if (onMediaPlayerListener != null) {
                    // Turns the buffered percentage into a time in milliseconds: 40 percent of a
                    // 200000 ms duration gives 80000.
                    onMediaPlayerListener.onBufferingUpdate(iMediaPlayer, i, (int) (iMediaPlayer.getDuration() * i) / 100);
                }
            }
        });
    }

    public void playOrPause() {
        if (player == null) {
            init();
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public IMediaPlayer getPlayer() {
        if (player == null) {
            init();
        }
        return player;
    }

    public void prepareAsync(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (player == null) {
                init();
            }
            // When the player is playable, pausing first disposes the ticker and sends onPause
            // before reset clears the old source.
            pause();
            player.reset();
            this.path = path;
            player.setDataSource(path);
            // Returns at once; playback begins later in the prepared callback.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (onMediaPlayerListener != null) {
                // A failed setDataSource is reported as an error with what and extra both 0.
                onMediaPlayerListener.onError(player, 0, 0);
            }
        }
    }

    public void start() {
        // path is empty until prepareAsync sets it and again after stop, so start does nothing in
        // those states.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (player == null) {
            init();
        }

        player.start();
        Observable.interval(1, TimeUnit.SECONDS)//每隔一秒发送一条数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (onMediaPlayerListener != null && player != null && player.isPlaying()) {
                            // Percentage with a guard against a zero duration: position 30000 ms
                            // of 120000 ms gives 25.
                            onMediaPlayerListener.onProgress(player.getDuration() > 0 ? (int) (player.getCurrentPosition() * 100 / player.getDuration()) : 0,
                                    (int) player.getCurrentPosition(), (int) player.getDuration());
                            int sec = (int) (player.getCurrentPosition() / 1000);
                            int hour = sec / 3600;
                            int minute = (sec - (hour * 3600)) / 60;
                            int second = sec - hour * 3600 - minute * 60;
                            onMediaPlayerListener.onCurrentTime(hour, minute, second);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void pause() {
        if (player == null) {
            init();
        }
        // When the player can't play, nothing is paused, the ticker keeps running and onPause is
        // not sent.
        if (!player.isPlayable()) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (player != null) {
            player.pause();
            if (onMediaPlayerListener != null) {
                onMediaPlayerListener.onPause(player);
            }
        }
    }

    public void stop(Context context) {
        if (player != null) {
            // Clearing path blocks start until a new prepareAsync; nulling player makes the next
            // call rebuild it through init.
            path = "";
            player.stop();
            player.release();
            player = null;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Focus is abandoned with a null listener through an AudioManager obtained from the
            // given context.
            audioManager.abandonAudioFocus(null);
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // The listener is dropped too, so callers must set it again after stop to receive events.
        onMediaPlayerListener=null;

    }

    public boolean  isPlaying() {
        if (player == null) {
            // Calling this after stop creates a new player as a side effect.
            init();
        }
        return player.isPlaying();
    }

    public IjkPlayerUtils setOnMediaPlayerListener(OnMediaPlayerListener onMediaPlayerListener) {
        this.onMediaPlayerListener = onMediaPlayerListener;
        // Returns this so calls can be chained.
        return this;
    }

    NoisyAudioStreamReceiver streamReceiver;
    public void registerReceiver(Context context) {
        // One receiver is reused across registrations, so unregisterReceiver removes the same
        // object that was registered.
        if (streamReceiver == null) {
            streamReceiver = new NoisyAudioStreamReceiver();
        }
        // The system sends this broadcast when audio output is about to become noisy, for example
        // when headphones are unplugged.
        IntentFilter becomingNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.registerReceiver(streamReceiver, becomingNoisyFilter);
    }

    public void unregisterReceiver(Context context) {
        if (streamReceiver != null) {
            context.unregisterReceiver(this.streamReceiver);

        }
    }

    AudioFocusManager focusManager;
    public AudioFocusManager getAudioFocusManager(Context context) {
        // Created once, with the context from the first call; contexts passed later are ignored.
        if (focusManager == null) {
            focusManager = new AudioFocusManager(context, this);
        }
        return focusManager;
    }
}
