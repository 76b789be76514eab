/*
 * Keeps a list of HFImageView instances per Activity or Fragment and forwards host lifecycle and
 * memory events to them. The add, remove and lifecycle methods return at once unless
 * HFImageLibConfig reports a low-memory device. Hosts become a string key via getKey, and
 * addToMonitor fills that host's list. onPause, onResume and onVisible pause or resume the list,
 * onDestroy drops it, and onStop clears Glide's memory cache. A single shared instance holds the
 * map for the whole process.
 */
package com.hf.imageload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Glide 載圖在記憶體容易發生問題
 * 因此在低記憶體裝置上會透過此 Class 主動清除 glide 的記憶體快取
 * 並且呼叫 HFImageView 的 onPause() & onResume() 函數來釋放圖片
 * 避免在記憶體不足狀態下卻還繼續向 glide 請求圖片
 */
public class GlideImageViewMonitor {

    /**
     * Raw map from host key to an ArrayList of HFImageView, read and written with no locking; a
     * list stays until onDestroy removes its key, even once emptied.
     */
    public final HashMap viewsByKey = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, which getInstance
     * triggers.
     */
    public static abstract class SingletonHolder {
        public static final GlideImageViewMonitor INSTANCE = new GlideImageViewMonitor();

        public static GlideImageViewMonitor instance() {
            return INSTANCE;
        }
    }

    private GlideImageViewMonitor() {
    }

    public static GlideImageViewMonitor getInstance() {
        return GlideImageViewMonitor.SingletonHolder.instance();
    }

    /**
     * The key is class name, underscore, hashCode, so two hosts of one class with equal hash codes
     * share a list, and a host whose hashCode changes loses its list.
     */
    public final String getKey(Object target) {
        return target.getClass().getName() + "_" + target.hashCode();
    }

    public final void removeKey(String key) {
        viewsByKey.remove(key);
    }

    public final void pauseViews(String key) {
        // Missing or empty lists are skipped; each view gets onPause in list order.
        ArrayList currentViews = (ArrayList)viewsByKey.get(key);
        if(currentViews != null && currentViews.size() > 0){
            int size = currentViews.size();
            for (int i = 0; i < size; i++) {
                HFImageView imageView = (HFImageView)currentViews.get(i);
                imageView.onPause();
            }
        }
    }

    public final void resumeViews(String key) {
        ArrayList currentViews = (ArrayList)viewsByKey.get(key);
        if(currentViews != null && currentViews.size() > 0){
            int size = currentViews.size();
            for (int i = 0; i < size; i++) {
                HFImageView imageView = (HFImageView)currentViews.get(i);
                imageView.onResume();
            }
        }
    }

    /**
     * Unlike the host methods, this and onTrimMemory skip the low-memory check and reach every
     * registered view of every host; the map only fills on low-memory devices.
     */
    public void onLowMemory() {
        if (viewsByKey.size() > 0){
            Set<Map.Entry<String, ArrayList>> entries = viewsByKey.entrySet();
            for (Map.Entry<String, ArrayList> entry: entries){
                ArrayList currentViews = entry.getValue();
                if(currentViews != null) {
                    int size = currentViews.size();
                    for (int i = 0; i < size; i++) {
                        HFImageView imageView = (HFImageView)currentViews.get(i);
                        imageView.onLowMemory();
                    }
                }
            }
        }
    }

    public void onTrimMemory(int level) {
        if (viewsByKey.size() > 0){
            Set<Map.Entry<String, ArrayList>> entries = viewsByKey.entrySet();
            for (Map.Entry<String, ArrayList> entry: entries){
                ArrayList currentViews = entry.getValue();
                if(currentViews != null) {
                    int size = currentViews.size();
                    for (int i = 0; i < size; i++) {
                        HFImageView imageView = (HFImageView)currentViews.get(i);
                        imageView.onTrimMemory(level);
                    }
                }
            }
        }
    }

    public void addToMonitor(@NonNull FragmentActivity activity, @NonNull HFImageView imageView){
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(activity);
        // A host's list is created on its first add; adding the same view twice stores it twice,
        // since ArrayList allows duplicates.
        ArrayList currentViews = this.viewsByKey.get(key) == null ? new ArrayList() : (ArrayList)this.viewsByKey.get(key);
        currentViews.add(imageView);
        this.viewsByKey.put(key, currentViews);
    }

    public void addToMonitor(@NonNull Fragment fragment, @NonNull HFImageView imageView){
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(fragment);
        ArrayList currentViews = this.viewsByKey.get(key) == null ? new ArrayList() : (ArrayList)this.viewsByKey.get(key);
        currentViews.add(imageView);
        this.viewsByKey.put(key, currentViews);
    }


    /**
     * ArrayList.remove drops only the first match, and the emptied list and its key remain in the
     * map.
     */
    public void removeFromMonitor(@NonNull FragmentActivity activity, @NonNull HFImageView imageView){
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(activity);
        ArrayList currentViews = (ArrayList)this.viewsByKey.get(key);
        if(currentViews != null) {
            currentViews.remove(imageView);
        }
    }

    public void removeFromMonitor(@NonNull Fragment fragment, @NonNull HFImageView imageView){
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(fragment);
        ArrayList currentViews = (ArrayList)this.viewsByKey.get(key);
        if(currentViews != null) {
            currentViews.remove(imageView);
        }
    }

    public void onPause(@NonNull FragmentActivity activity) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(activity);
        this.pauseViews(key);
    }

    public void onPause(@NonNull Fragment fragment) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(fragment);
        this.pauseViews(key);
    }

    /**
     * Drops the host's whole list without pausing its views first, so later onPause or onResume
     * calls for that host find nothing.
     */
    public void onDestroy(@NonNull FragmentActivity activity) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(activity);
        this.removeKey(key);
    }

    public void onDestroy(@NonNull Fragment fragment) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(fragment);
        this.removeKey(key);
    }

    public void onResume(@NonNull FragmentActivity activity) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        String key = this.getKey(activity);
        this.resumeViews(key);
    }

    public void onResume(@NonNull Fragment fragment) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        // A fragment whose user-visible hint is false is not resumed here; the Activity overload
        // has no such check.
        if(!fragment.getUserVisibleHint()) {
            return;
        }
        String key = this.getKey(fragment);
        this.resumeViews(key);
    }

    /**
     * Null fragments are ignored; visible routes to onResume, so the visible-hint check there
     * still applies.
     */
    public void onVisible(Fragment fragment,boolean visible) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        if (fragment == null) {
            return;
        }
        if (visible){
            onResume(fragment);
        }else {
            onPause(fragment);
        }
    }

    public void onStop(@NonNull Context context) {
        if(!HFImageLibConfig.isLowMemoryDevice()){
            return;
        }
        // Clears Glide's in-memory cache for the whole app, not only this host's views; Glide
        // requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

}
