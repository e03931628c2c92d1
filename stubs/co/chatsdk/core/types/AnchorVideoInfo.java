// Stand-in for the chat SDK's anchor video: one clip on an anchor's profile. A private clip comes
// without its videoUrl until this user has unlocked it.
package co.chatsdk.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorVideoInfo implements Parcelable {

    public String id;
    public String thumbnailUrl;
    public String videoUrl;
    public int price;
    public boolean isPublic;
    public boolean unlocked;

    public AnchorVideoInfo() {
    }

    protected AnchorVideoInfo(Parcel in) {
        id = in.readString();
        thumbnailUrl = in.readString();
        videoUrl = in.readString();
        price = in.readInt();
        isPublic = in.readInt() != 0;
        unlocked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumbnailUrl);
        dest.writeString(videoUrl);
        dest.writeInt(price);
        dest.writeInt(isPublic ? 1 : 0);
        dest.writeInt(unlocked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };
}
