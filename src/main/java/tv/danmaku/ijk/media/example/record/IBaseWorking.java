package tv.danmaku.ijk.media.example.record;

/**
 * 录制模块的工作线程：mIsWorking 为 true 时子类的 run() 循环工作，setWorking(false) 让它退出
 */
public class IBaseWorking extends Thread {
    protected volatile boolean mIsWorking;

    public void setWorking(boolean isWorking) {
        mIsWorking = isWorking;
    }

    public boolean isWorking() {
        return mIsWorking;
    }
}
