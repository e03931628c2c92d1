package com.lorvavan.chat.module.download.model;

/** A download task's file: its task id, where it is written, and its progress in bytes. */
public class DownloadingFileModel {

    public int id;
    public String path;
    public long soFar;
    public long total;

    public String getPath() {
        return path;
    }
}
