package com.hf.imageload;

/**
 * The LoadImageListener.
 */
public interface LoadImageListener {

    /**
     * onFinalImageSet final image resource downloaded
     */
    public void onFinalImageSet(ImageInfo entity);

    /**
     * onFailure image resource reading failure
     */
    public void onFailure();

}
