/*
 * Mutable holder that carries the inputs of one crop job: the two file paths, the output pixel
 * size and a start and end time, each with a plain getter and setter.
 */
package com.fv.live.dynamics.crop;

/**
 * What to crop: input and output file, output size, and the time span in microseconds.
 */
public class V6CropParam {
    /**
     * Setters store values as given: nothing checks for null paths, positive sizes or a start
     * before the end, and a new instance holds null paths and zeros.
     */
    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private long startTime;
    private long endTime;

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
