/*
 * Wraps one LiveInfo together with a long restTime; getZhibo never returns null, because it hands
 * back a new, unstored LiveInfo whenever none was set.
 */
package com.renvenia.jiaozie.info;

public class LiveDiffSecondInfo {
    /**
     * 开课返回信息
     */
    private LiveInfo zhibo;

    private long restTime;

    public LiveInfo getZhibo() {
        if (zhibo == null) {
            return new LiveInfo();
        }
        return zhibo;
    }

    public void setZhibo(LiveInfo zhibo) {
        this.zhibo = zhibo;
    }

    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }
}
