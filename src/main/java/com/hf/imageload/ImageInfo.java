package com.hf.imageload;

/**
 * Wrapper entity of image information.
 */
public class ImageInfo {

    /**
     * The width of image.
     */
    public int width;

    /**
     * The height of image.
     */
    public int height;

    /**
     * Get the width of image.
     *
     * @return the width of image
     */
    public int getWidth() {
        return width;
    }

    /**
     * Set the width for the image.
     *
     * @param width the width of image
     */
    public void setWidth(int width) {
        // Filled from the loaded drawable's intrinsic width, so it can be -1 when the drawable has
        // no intrinsic size.
        this.width = width;
    }

    /**
     * Get the height of image.
     *
     * @return the height of image
     */
    public int getHeight() {
        return height;
    }

    /**
     * Set the height for the image.
     *
     * @param height the height of image
     */
    public void setHeight(int height) {
        this.height = height;
    }
}
