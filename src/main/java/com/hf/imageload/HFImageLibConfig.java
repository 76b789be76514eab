/*
 * Process-wide static switches for the image code: a low-memory-device flag, a Glide on/off flag,
 * and a heap-growth probe.
 */
package com.hf.imageload;

import android.util.Log;

public class HFImageLibConfig {

    /**
     * Public mutable statics with no synchronization; lowMemoryDevice decides whether
     * GlideImageViewMonitor's registration and lifecycle methods do anything.
     */
    public static boolean lowMemoryDevice = false;
    public static boolean openGlide = true;

    // mark low memory device
    public static void setLowMemoryDevice(boolean lowMemory){
        lowMemoryDevice = lowMemory;
    }

    public static boolean isLowMemoryDevice(){
        return lowMemoryDevice;
    }

    /**
     * Get the current memory status
     * @return whether the heap has grown to the maximum size
     */
    public static boolean isLowRunningMemory(){
        //返回虛擬機試圖使用的最大內存
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024L;
        //返回虛擬機的內存總量
        long totalMemory = Runtime.getRuntime().totalMemory() / 1024L;
        //返回空閒內存
        long freeMemory = Runtime.getRuntime().freeMemory() / 1024L;
        Log.e("HFImageLibSwitch", "freeMemory : " + freeMemory +"kb");
        Log.e("HFImageLibSwitch", "totalMemory : " + totalMemory +"kb");
        Log.e("HFImageLibSwitch", "maxMemory : " + maxMemory +"kb");
        // True only when the heap has grown to its maximum; values are whole KB after integer
        // division, and all three are logged at error level on every call.
        return  totalMemory == maxMemory;
    }

    public static void setOpenGlide(boolean open){
        Log.d("HFImageLibSwitch", "setOpenGlide : " + open);
        openGlide = open;
    }

    public static boolean isOpenGlide(){
        return openGlide;
    }
}
