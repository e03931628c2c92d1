package app.notice.model;

import android.graphics.Bitmap;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One cell of the show grid: the anchor it shows, the picture's url or local file, the decoded
 * picture, and the key its saved copy is kept under.
 */
public class AnchorSlot {
    public VCProto.MatchAnchorItem item;
    public String filePath;
    public Bitmap bitmap;
    public String cacheKey;
}
