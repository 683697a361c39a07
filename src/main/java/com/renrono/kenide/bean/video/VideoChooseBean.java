/*
 * Holds one video's path, name, cover path, duration in two forms and a Bitmap. It is filled
 * either all at once by the six-argument constructor or piece by piece through the no-argument
 * constructor and setters. Nothing links duration to durationString, so a caller that changes one
 * must update the other itself.
 */
package com.renrono.kenide.bean.video;

import android.graphics.Bitmap;

public class VideoChooseBean {
    private String videoPath;
    private String videoName;
    private String coverPath;
    private long duration;
    private String durationString;
    /**
     * Keeps a reference to the Bitmap, so its memory stays reachable for as long as this bean is.
     */
    private Bitmap bitmap;

    public VideoChooseBean(String videoPath, String videoName, String coverPath, long duration, String durationString, Bitmap bitmap) {
        this.videoPath = videoPath;
        this.videoName = videoName;
        this.coverPath = coverPath;
        this.duration = duration;
        this.durationString = durationString;
        this.bitmap = bitmap;
    }

    /**
     * Leaves every field null or 0 until setters fill them.
     */
    public VideoChooseBean() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Prints the Bitmap through its own toString, not its pixel data.
     */
    @Override
    public String toString() {
        return "VideoChooseBean{" +
                "videoPath='" + videoPath + '\'' +
                ", videoName='" + videoName + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", duration=" + duration +
                ", durationString='" + durationString + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }
}
