// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; a media format described by its MIME type.
package com.google.android.exoplayer2;

public class Format {

    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public String toString() {
        return "Format(" + sampleMimeType + ")";
    }
}
