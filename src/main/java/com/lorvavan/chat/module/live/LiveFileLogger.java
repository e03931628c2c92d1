/*
 * Receives WebRTC log lines as a Loggable, prefixes each with its severity and tag, and posts it
 * to a handler as a message with what 16 while logging is enabled. Separately, flush appends
 * whatever sits in the in-memory buffer to the log file and clears it, and zipAndDelete packs a
 * finished file into a sibling zip and then removes the source. The handler, enable flag, buffer
 * and file fields are shared state set from outside; this class only reads and clears the buffer.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;


import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.zip.ZipOutputStream;

import util.FileUtils;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public final class LiveFileLogger implements Loggable {

    /**
     * Gates onLogMessage; lines arriving while this is false, or while handler is null, are
     * dropped, not queued.
     */
    public boolean loggingEnabled;
    public VCProto.WebrtcLogCollectionProperty collectionProperty;
    public LogHandler handler;

    public final StringBuilder buffer = new StringBuilder();
    public File logDir;
    public File logFile;
    public File zipFile;

    /**
     * Private preferences file named "LiveLogger", opened from the application instance.
     */
    public static SharedPreferences getPreferences() {
        return App.instance.getSharedPreferences("LiveLogger", Context.MODE_PRIVATE);
    }

    @Override
    public void onLogMessage(String message, Logging.Severity severity, String tag) {
        // For example, message "ice ok" with severity LS_INFO and tag "PC" becomes "[LS_INFO] (PC)
        // ice ok".
        message = "[" + severity + "] (" + tag + ") " + message;
        try {
            if (loggingEnabled && handler != null) {
                // Message.obtain takes a pooled Message; what 16 marks it as a log line for the
                // handler, with the text carried in obj.
                Message msg = Message.obtain();
                msg.what = 16;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any failure while posting is printed and swallowed, so logging never throws back
            // into WebRTC.
            e.printStackTrace();
        }
    }

    // Appends the buffered text to the log file and clears the buffer.
    public static void flush(LiveFileLogger logger) {
        try {
            // With no log file set, the buffer is left untouched and keeps growing until a file is
            // assigned.
            if (logger.logFile == null) {
                return;
            }
            StringBuilder builder = logger.buffer;
            if (builder == null) {
                return;
            }

            if (builder.length() > 0) {
                File file = logger.logFile;
                String text = builder.toString();
                Writer writer = null;
                try {
                    // Opened in append mode, so each flush adds to what earlier flushes wrote.
                    writer = new FileWriter(file, true);
                    writer.append(text);
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.close(writer);
                }
                // The buffer is cleared even when the write failed, so text that could not be
                // written is dropped rather than retried.
                builder.delete(0, builder.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Zips the given path into a ".zip" file beside it and deletes the original.
    public static void zipAndDelete(final String path) {
        File logFile = new File(path);
        String outPath = path + ".zip";
        File outFile = new File(outPath);
        ZipOutputStream zipOutput = null;
        boolean zipped = false;
        try {
            zipOutput = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(outFile), (8 * 128) * 1024));
            IoUtils.addToZip(logFile, zipOutput, "");
            zipped = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(zipOutput);
        }

        // If zipping failed, the partial archive is removed and the source file is kept.
        if (!zipped) {
            FileUtils.delete(outFile);
            return;
        }

        // Runs only after zipping succeeded.
        FileUtils.delete(logFile);

        outFile.length();
    }
}
