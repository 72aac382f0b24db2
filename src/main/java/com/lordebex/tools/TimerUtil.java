/*
 * Runs a count-down or count-up timer from an RxJava interval and splits the current second count
 * into hours, minutes and seconds for a listener. down and start subscribe and keep the
 * Disposable. pause adds the ticks seen to lastTime and disposes. resume re-enters down or start
 * according to state, and both continue from lastTime. destroy resets the counters and drops the
 * cached Observable. A new down or start is ignored while a subscription is live.
 */
package com.lordebex.tools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 定时任务类
 */

public class TimerUtil {
    /**
     * Cached across pause and resume so resume reuses it; destroy clears it so the next fresh call
     * builds a new one.
     */
    private Observable observable;
    /**
     * Live subscription handle; isDisposed treats null the same as disposed.
     */
    private Disposable disposable;
    private OnTimeElapseListener listener;
    /**
     * Total countdown seconds. start sets it to 0 and destroy to -1.
     */
    private int duration;
    /**
     * ingTime is the zero-based index of the latest tick; lastTime sums the seconds counted before
     * earlier pauses.
     */
    private int ingTime;
    private int lastTime;
    /**
     * Seconds between ticks, also used to turn a tick index into seconds.
     */
    private long period = 1;
    private Scheduler scheduler;
    /**
     * 0 is countdown and 1 is count-up; resume uses this to choose which to restart.
     */
    private int state = 0;
    /**
     * True before the first run and after pause or destroy, so pause adds the ticks only once.
     */
    private boolean isPause = true;

    //倒计时 每秒回调一次
    public TimerUtil down(final int second, OnTimeElapseListener listener) {
        return down(second, AndroidSchedulers.mainThread(), 1, listener);
    }

    public TimerUtil down(final int second, long period, OnTimeElapseListener listener) {
        return down(second, AndroidSchedulers.mainThread(), period, listener);
    }

    public TimerUtil down(final int second, Scheduler scheduler, OnTimeElapseListener listener) {
        return down(second, scheduler, 1, listener);
    }

    //倒计时,间隔period秒回调一次
    public TimerUtil down(final int second, Scheduler scheduler, long period, final OnTimeElapseListener listener) {
        // A live subscription makes a new call return unchanged, and a second value of zero or
        // less is ignored without calling the listener.
        if (!isDisposed()) return this;
        if (second <= 0) return this;
        state = 0;
        this.scheduler = scheduler;
        this.listener = listener;
        this.duration = second;
        this.period = period;
        // Example: second 10, lastTime 0 gives 11 ticks, indexes 0 to 10. Tick 10 brings remaining
        // to 0 and ends the timer.
        final int timer = second - lastTime + 1;

        // lastTime above second means the time is already used up, so the timer ends at once.
        if (timer <= 0) {
            destroy();
            if (listener != null) listener.onEnd();
            return this;
        }
        if (observable == null) {
            observable = Observable.interval(period, TimeUnit.SECONDS)
                    .take(timer < 0 ? 0 : timer);
        }
        isPause = false;
        // Starts at -1 so a pause before the first tick adds (−1+1)×period = 0 seconds.
        ingTime = -1;
        observable
                .observeOn(scheduler)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ingTime = aLong.intValue();
                        // Each tick is period seconds. Example: 3725 gives h 1, m 2, s 5.
                        int remaining = duration - lastTime - ingTime * (int) period;
                        int h = remaining / 3600;
                        int i = remaining - h * 3600;
                        int m = i / 60;
                        int s = i - m * 60;
                        if (remaining > 0) {
                            if (TimerUtil.this.listener != null)
                                TimerUtil.this.listener.onChanged(h, m, s, remaining);
                        } else {
                            // Calls this observer's own onComplete, which destroys the
                            // subscription so the later completion of take is not delivered.
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // destroy runs before onEnd so the listener can start a new timer from
                        // onEnd; isDisposed is then true.
                        TimerUtil.this.destroy();
                        if (TimerUtil.this.listener != null) TimerUtil.this.listener.onEnd();
                    }
                });

        return this;
    }

    //从前往后计算时间
    public TimerUtil start(OnTimeElapseListener listener) {
        return start(AndroidSchedulers.mainThread(), 1, listener);
    }

    public TimerUtil start(long period, OnTimeElapseListener listener) {
        return start(AndroidSchedulers.mainThread(), period, listener);
    }

    public TimerUtil start(Scheduler scheduler, OnTimeElapseListener listener) {
        return start(scheduler, 1, listener);
    }

    public TimerUtil start(Scheduler scheduler, long period, final OnTimeElapseListener listener) {
        if (!isDisposed()) return this;
        // Switching from countdown to count-up resets lastTime, so a countdown's seconds are not
        // counted as elapsed.
        if (state != 1) destroy();
        state = 1;
        this.scheduler = scheduler;
        this.period = period;
        this.listener = listener;
        this.duration = 0;
        if (observable == null) {
            // Unlike down, observeOn is built into the cached Observable here.
            observable = Observable.interval(period, TimeUnit.SECONDS).observeOn(scheduler);
        }
        isPause = false;
        ingTime = -1;
        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                ingTime = aLong.intValue();
                // Continues from the seconds already counted before a pause.
                int elapseTime = lastTime + ingTime * (int) period;
                int h = elapseTime / 3600;
                int i = elapseTime - h * 3600;
                int m = i / 60;
                int s = i - m * 60;
                if (TimerUtil.this.listener != null) TimerUtil.this.listener.onChanged(h, m, s, elapseTime);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        return this;
    }

    //任务是否取消
    public boolean isDisposed() {
        // True both before any subscription and after dispose, which is what lets down and start
        // run.
        return disposable == null || disposable.isDisposed();
    }

    //任务取消
    public void destroy() {
        duration = -1;
        lastTime = 0;
        ingTime = 0;
        if (disposable != null) disposable.dispose();
        this.disposable = null;
        this.observable = null;
        isPause = true;
    }

    //暂停计时器
    public void pause() {
        // A second pause, or a pause before any subscription, changes nothing.
        if (isPause) return;
        if (null == disposable) return;
        isPause = true;
        // Adds the seconds counted since the last (re)start to lastTime so resume continues after them.
        lastTime += (ingTime + 1) * period;
        disposable.dispose();
    }

    //暂停后 继续开始计时
    public void resume() {
        // If the timer is running, pause records its ticks and disposes it; if it is already
        // paused, pause returns early.
        pause();
        isPause = false;
        // After destroy the disposable is null, so resume does nothing.
        if (null == disposable) return;
        // pause() above has folded in the ticks and disposed, so down and start let the restart
        // through.
        disposable.dispose();
        switch (state) {
            case 0:
                down(duration, scheduler, period, listener);
                break;
            case 1:
                start(scheduler, period, listener);
                break;
        }
    }

    public interface OnTimeElapseListener {
        /**
         * elapseTime holds the remaining seconds for down and the elapsed seconds for start.
         */
        void onChanged(int h, int m, int s, int elapseTime);

        /**
         * Called only by the countdown path, when it reaches zero.
         */
        void onEnd();
    }
}
