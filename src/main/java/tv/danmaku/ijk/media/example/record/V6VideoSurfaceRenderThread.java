/*
 * Drives a frame-rate clock that calls the listener once per frame, keeping the frame count near
 * the playback position. Each tick computes the next frame's timestamp from frameCount. It skips
 * the tick when that frame is more than one frame interval ahead of the position. When the frames
 * lag, it dispatches extra frames or jumps forward. Between ticks the loop waits on lock, and
 * setWorking notifies that lock so a change of state wakes the loop at once.
 */
package tv.danmaku.ijk.media.example.record;

/**
 * 按帧率定时回调画面刷新，并跟随播放位置追帧
 */
public class V6VideoSurfaceRenderThread extends IBaseWorking {
    public OnUpdateSurfaceListener listener;
    public final Object lock = new Object();

    public long position;
    public final int frameRate;
    public long startTime ;
    public long displayTime ;
    public long tickCount ;
    public long frameCount ;
    public long frameInterval ;
    public long waitInterval ;
    public long lastFrameIndex ;

    public V6VideoSurfaceRenderThread(int frameRate) {
        this.frameRate = frameRate;
        // Integer milliseconds per frame: 25 fps gives 40 and 60 fps gives 16. At 30 fps or less
        // the loop waits half an interval (20 ms at 25 fps) so it samples the position twice per
        // frame.
        this.frameInterval = 1000 / frameRate;
        this.waitInterval = frameRate <= 30 ? frameInterval / 2 : frameInterval;
    }

    public final void dispatchFrame(long frameIndex, boolean lastFrame) {
        frameCount++;
        OnUpdateSurfaceListener listener = this.listener;
        if (listener != null) {
            listener.onUpdate(frameIndex, lastFrame);
        }
    }

    public void setPosition(long position) {
        // The stored value is compared with millisecond frame times, so the caller's value is
        // divided down by 1000.
        this.position = position / 1000;
    }

    @Override
    public void run() {
        super.run();
        long time;

        while (mIsWorking) {
            if (listener == null) {
                continue;
            }

            time = System.currentTimeMillis();
            // On the first tick, frameCount starts at the frame matching the position: 2000 ms at
            // 25 fps gives frame 50, and position 0 gives 0.
            if (startTime == 0) {
                //按当前位置换算起始帧数
                frameCount = position * frameRate / 1000;
                startTime = time;
            }
            tickCount++;

            //出帧时间轴
            displayTime = startTime + tickCount * 1000 / frameRate;

            //解码帧时间轴
            long framePTS = frameCount * 1000 / frameRate;

            //控制领先多少帧
            long preFrameTime = frameInterval * 1;

            long currentPosition = position;
            // With frameInterval 40, frame time 440 and position 400, the test 440 >= 440 is true,
            // so no frame goes out this tick.
            if (framePTS >= currentPosition + preFrameTime) {
                //领先太多时跳过本轮
                continue;
            }

            dispatchFrame(frameCount, false);

            //误差控制：落后时追帧
            while (currentPosition >= framePTS + frameInterval) {
                // Catch-up trace at 25 fps, position 2000, frame 10 (400 ms): the lag is at least
                // 1000 ms, so frameCount jumps to 49 and frame 49 goes out flagged as last.
                // framePTS becomes 2000, which is below 2040, so the loop ends.
                if (currentPosition >= framePTS + 1000) {//差一秒
                    lastFrameIndex = frameCount = currentPosition * frameRate / 1000 - 1;
                }

                dispatchFrame(frameCount, lastFrameIndex == frameCount);
                framePTS = frameCount * 1000 / frameRate;
            }
            synchronized (lock) {
                try {
                    // A timed wait rather than a sleep, so the notifyAll in setWorking ends it
                    // early.
                    lock.wait(waitInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setListener(OnUpdateSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void setWorking(boolean isWorking) {
        super.setWorking(isWorking);
        synchronized (lock) {
            // Wakes the loop from its timed wait, so it rechecks mIsWorking without waiting out
            // the rest of the interval.
            lock.notifyAll();
        }
    }

    public interface OnUpdateSurfaceListener {
        void onUpdate(long timestamp, boolean lastFrame);
    }
}
