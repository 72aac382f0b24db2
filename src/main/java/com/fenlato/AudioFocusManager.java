/*
 * Pauses, stops or ducks an IjkPlayerUtils player as Android audio focus changes, and undoes the
 * pause or duck when focus comes back. requestAudioFocus registers this object as the focus
 * listener for the music stream, after which the system calls onAudioFocusChange;
 * abandonAudioFocus unregisters it. Two fields carry state between callbacks: a flag set when a
 * transient loss paused playback, and the volume saved before ducking. Every focus gain clears
 * both.
 */
package com.fenlato;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager mAudioManager;
    private IjkPlayerUtils mediaPlayer;
    private Context context;
    private boolean isPausedByFocusLossTransient;
    private int mVolumeWhenFocusLossTransientCanDuck;

    public AudioFocusManager(Context context,IjkPlayerUtils mediaPlayer) {
        this.context=context;
        this.mediaPlayer=mediaPlayer;
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus() {
        // True only when the system grants focus at once; any other result gives false.
        return mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 放弃焦点
     */
    public void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:  //会失去焦点较长时间，这种情况应该彻底停止播放
                if (willPlay()) {
                    // stop also releases the player and clears its path and listener, so a later
                    // focus gain cannot resume this playback.
                    mediaPlayer.stop(context);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:   //暂时失去焦点，暂停播放
                if (willPlay()) {
                    mediaPlayer.pause();
                    isPausedByFocusLossTransient = true;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // 暂时失去焦点，但允许持续播放音频(不过音量要降低)
                int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  //获取当前流的音量
                if (willPlay() && streamVolume > 0) {

                    mVolumeWhenFocusLossTransientCanDuck = streamVolume;
                    // Integer halving: a volume of 7 is saved and the stream drops to 3. A volume
                    // of 0 is never saved, so nothing is restored for it later.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:   //焦点恢复上来，可以继续播放音乐恢复正常音量
                if (!willPlay() && isPausedByFocusLossTransient) {
                    mediaPlayer.start();
                }

                // 恢复音量 Raise it back to normal
                // 如果音量恰巧是由于焦点失去而减小
                int streamVolume2 = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Restores only if the volume is still exactly half the saved one: saved 7 with
                // current 3 goes back to 7, but if the user moved it to 5 it is left alone.
                if (mVolumeWhenFocusLossTransientCanDuck > 0 && streamVolume2 == mVolumeWhenFocusLossTransientCanDuck / 2) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeWhenFocusLossTransientCanDuck, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }

                isPausedByFocusLossTransient = false;
                mVolumeWhenFocusLossTransientCanDuck = 0;
                break;
        }
    }

    private boolean willPlay() {
        return mediaPlayer.isPlaying();
    }
}
