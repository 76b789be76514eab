/*
 * Finds a locally cached resource file for a URL by walking a directory tree and matching file
 * names against the URL's path. A single process-wide instance is created lazily, using
 * double-checked locking on the volatile field.
 */
package com.fv.live.webview.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class DynamicCacheLoader {

    private static volatile DynamicCacheLoader INSTANCE;

    public static DynamicCacheLoader getInstance() {
        if(INSTANCE == null) {
            synchronized (DynamicCacheLoader.class) {
                if(INSTANCE == null) {
                    INSTANCE = new DynamicCacheLoader();
                }
            }
        }
        return INSTANCE;
    }

    public File getResByUrl(File resRootDir, String url){

        String urlPath =  getUrlPath(url);

        if(resRootDir.isDirectory()) {
            File[] files = resRootDir.listFiles();
            for(File file : files) {
                if(file.isDirectory()) {
                    File res = getResByUrl(file, url);
                    if(res != null) return res;
                }else {
                    if(urlPath.equals(file.getName()) || urlPath.endsWith("/" + file.getName())) {
                        return file;
                    }
                }
            }
        } else {
            if(urlPath.equals(resRootDir.getName()) || urlPath.endsWith("/" + resRootDir.getName())) {
                return resRootDir;
            }
        }
        return null;
    }

    public String getUrlPath(String url){
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
            // Strips one leading slash so paths compare like relative names, but a bare root path
            // stays as /.
            if(path.startsWith("/") && path.length() != 1){
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

}
