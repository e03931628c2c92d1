package info;

/** Who placed a call, as a contact message carries it: the call's video type and the caller's id name. */
public class SenderInfo {
    public int videoType = -1;
    public String identifyName;
}
