/*
 * Receives RTC stats results and appends each result string to the file held in the logger's
 * zipFile field.
 */
package com.lorvavan.chat.module.live;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import com.lorvavan.chat.utility.IoUtils;

import rtc.ResultCallback;

/**
 * 将RTC获取的统计日志追加写入到日志文件中
 */
public final class LogWriteCallback implements ResultCallback {

    public final LiveFileLogger logger;

    public LogWriteCallback(LiveFileLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onSuccess(Object result) {
        String data = (String) result;
        // Nothing is written while the logger has no file set.
        File file = logger.zipFile;
        if (file != null) {
            if (!file.exists()) {
                try {
                    logger.zipFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Writer writer = null;
            try {
                // The writer opens in append mode, so each stats sample adds to earlier output
                // instead of replacing it.
                writer = new FileWriter(logger.zipFile, true);
                writer.append(data);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(writer);
            }
        }

    }

    @Override
    public final void onFailure(Exception exception) {

    }
}
