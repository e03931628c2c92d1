package com.lorvavan.chat.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import android.os.Parcelable;

import java.io.IOException;
import java.util.Arrays;

/**
 * The backend protocol's messages (protobuf-nano): the requests and responses of the app's API.
 */
@SuppressWarnings("unchecked")
public final class VCProto {
    private VCProto() {
    }

    static <T> T readMessage(CodedInputByteBufferNano input, MessageNano message) throws IOException {
        input.readMessage(message);
        return (T) message;
    }

    static <T> T[] append(T[] array, T value) {
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    static int[] append(int[] array, int value) {
        int[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    static long[] append(long[] array, long value) {
        long[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }

    public static final class AccountInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelableMessageNanoCreator<>(AccountInfo.class);

        private static final AccountInfo[] EMPTY_ARRAY = new AccountInfo[0];

        public static AccountInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public String id;
        public String passwd;
        public String phone;
        public UserAccount userAccount;
        public AnchorAccount anchorAccount;

        public AccountInfo() {
            clear();
        }

        public AccountInfo clear() {
            jid = "";
            id = "";
            passwd = "";
            phone = "";
            userAccount = null;
            anchorAccount = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (!id.equals("")) {
                output.writeString(2, id);
            }
            if (!passwd.equals("")) {
                output.writeString(3, passwd);
            }
            if (!phone.equals("")) {
                output.writeString(4, phone);
            }
            if (userAccount != null) {
                output.writeMessage(5, userAccount);
            }
            if (anchorAccount != null) {
                output.writeMessage(6, anchorAccount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, id);
            }
            if (!passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, passwd);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            }
            if (userAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, userAccount);
            }
            if (anchorAccount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, anchorAccount);
            }
            return size;
        }

        @Override
        public AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 18:
                        id = input.readString();
                        break;
                    case 26:
                        passwd = input.readString();
                        break;
                    case 34:
                        phone = input.readString();
                        break;
                    case 42:
                        if (userAccount == null) {
                            userAccount = new UserAccount();
                        }
                        input.readMessage(userAccount);
                        break;
                    case 50:
                        if (anchorAccount == null) {
                            anchorAccount = new AnchorAccount();
                        }
                        input.readMessage(anchorAccount);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountInfo(), data);
        }
    }

    public static final class AccountServiceResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<AccountServiceResponse> CREATOR = new ParcelableMessageNanoCreator<>(AccountServiceResponse.class);

        private static final AccountServiceResponse[] EMPTY_ARRAY = new AccountServiceResponse[0];

        public static AccountServiceResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AccountInfo[] accountInfo;

        public AccountServiceResponse() {
            clear();
        }

        public AccountServiceResponse clear() {
            status = 0;
            accountInfo = AccountInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (accountInfo != null) {
                for (AccountInfo element : accountInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (accountInfo != null) {
                for (AccountInfo element : accountInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AccountServiceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        accountInfo = append(accountInfo, readMessage(input, new AccountInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AccountServiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountServiceResponse(), data);
        }
    }

    public static final class ActivityResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ActivityResponse> CREATOR = new ParcelableMessageNanoCreator<>(ActivityResponse.class);

        private static final ActivityResponse[] EMPTY_ARRAY = new ActivityResponse[0];

        public static ActivityResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String id;
        public String giftId;
        public String dialogTitleUrl;
        public EntryInfo mainEntryInfo;

        public ActivityResponse() {
            clear();
        }

        public ActivityResponse clear() {
            status = 0;
            id = "";
            giftId = "";
            dialogTitleUrl = "";
            mainEntryInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!id.equals("")) {
                output.writeString(2, id);
            }
            if (!giftId.equals("")) {
                output.writeString(3, giftId);
            }
            if (!dialogTitleUrl.equals("")) {
                output.writeString(4, dialogTitleUrl);
            }
            if (mainEntryInfo != null) {
                output.writeMessage(5, mainEntryInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, id);
            }
            if (!giftId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, giftId);
            }
            if (!dialogTitleUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, dialogTitleUrl);
            }
            if (mainEntryInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, mainEntryInfo);
            }
            return size;
        }

        @Override
        public ActivityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        id = input.readString();
                        break;
                    case 26:
                        giftId = input.readString();
                        break;
                    case 34:
                        dialogTitleUrl = input.readString();
                        break;
                    case 42:
                        if (mainEntryInfo == null) {
                            mainEntryInfo = new EntryInfo();
                        }
                        input.readMessage(mainEntryInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ActivityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityResponse(), data);
        }
    }

    public static final class AnchorAccount extends ParcelableMessageNano {
        public static final Parcelable.Creator<AnchorAccount> CREATOR = new ParcelableMessageNanoCreator<>(AnchorAccount.class);

        private static final AnchorAccount[] EMPTY_ARRAY = new AnchorAccount[0];

        public static AnchorAccount[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public long charms;
        public int inviteVideoCounts;
        public int msgChatPrice;
        public int videoChatPrice;
        public int vipChatPrice;
        public ReceivedGift[] receivedGifts;

        public AnchorAccount() {
            clear();
        }

        public AnchorAccount clear() {
            charms = 0L;
            inviteVideoCounts = 0;
            msgChatPrice = 0;
            videoChatPrice = 0;
            vipChatPrice = 0;
            receivedGifts = ReceivedGift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (charms != 0L) {
                output.writeInt64(1, charms);
            }
            if (inviteVideoCounts != 0) {
                output.writeInt32(2, inviteVideoCounts);
            }
            if (msgChatPrice != 0) {
                output.writeInt32(3, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(4, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                output.writeInt32(5, vipChatPrice);
            }
            if (receivedGifts != null) {
                for (ReceivedGift element : receivedGifts) {
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (charms != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, charms);
            }
            if (inviteVideoCounts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, inviteVideoCounts);
            }
            if (msgChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, vipChatPrice);
            }
            if (receivedGifts != null) {
                for (ReceivedGift element : receivedGifts) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AnchorAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        charms = input.readInt64();
                        break;
                    case 16:
                        inviteVideoCounts = input.readInt32();
                        break;
                    case 24:
                        msgChatPrice = input.readInt32();
                        break;
                    case 32:
                        videoChatPrice = input.readInt32();
                        break;
                    case 40:
                        vipChatPrice = input.readInt32();
                        break;
                    case 50:
                        receivedGifts = append(receivedGifts, readMessage(input, new ReceivedGift()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AnchorAccount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorAccount(), data);
        }
    }

    public static final class AnchorInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<AnchorInfo> CREATOR = new ParcelableMessageNanoCreator<>(AnchorInfo.class);

        private static final AnchorInfo[] EMPTY_ARRAY = new AnchorInfo[0];

        public static AnchorInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public int status;
        public VCard vcard;
        public int videoChatPrice;
        public int vipChatPrice;

        public AnchorInfo() {
            clear();
        }

        public AnchorInfo clear() {
            jid = "";
            status = 0;
            vcard = null;
            videoChatPrice = 0;
            vipChatPrice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (vcard != null) {
                output.writeMessage(3, vcard);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(4, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                output.writeInt32(5, vipChatPrice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            if (vcard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, vcard);
            }
            if (videoChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, vipChatPrice);
            }
            return size;
        }

        @Override
        public AnchorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 16:
                        status = input.readInt32();
                        break;
                    case 26:
                        if (vcard == null) {
                            vcard = new VCard();
                        }
                        input.readMessage(vcard);
                        break;
                    case 32:
                        videoChatPrice = input.readInt32();
                        break;
                    case 40:
                        vipChatPrice = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AnchorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorInfo(), data);
        }
    }

    public static final class ApplyDeleteAccountResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ApplyDeleteAccountResponse> CREATOR = new ParcelableMessageNanoCreator<>(ApplyDeleteAccountResponse.class);

        private static final ApplyDeleteAccountResponse[] EMPTY_ARRAY = new ApplyDeleteAccountResponse[0];

        public static ApplyDeleteAccountResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public ApplyDeleteAccountResponse() {
            clear();
        }

        public ApplyDeleteAccountResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public ApplyDeleteAccountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ApplyDeleteAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplyDeleteAccountResponse(), data);
        }
    }

    public static final class AutoReport extends ParcelableMessageNano {
        public static final Parcelable.Creator<AutoReport> CREATOR = new ParcelableMessageNanoCreator<>(AutoReport.class);

        private static final AutoReport[] EMPTY_ARRAY = new AutoReport[0];

        public static AutoReport[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean enable;
        public int interval;
        public int quality;
        public int firstFrame;

        public AutoReport() {
            clear();
        }

        public AutoReport clear() {
            enable = false;
            interval = 0;
            quality = 0;
            firstFrame = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enable) {
                output.writeBool(1, enable);
            }
            if (interval != 0) {
                output.writeInt32(2, interval);
            }
            if (quality != 0) {
                output.writeInt32(3, quality);
            }
            if (firstFrame != 0) {
                output.writeInt32(4, firstFrame);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enable);
            }
            if (interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, interval);
            }
            if (quality != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, quality);
            }
            if (firstFrame != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, firstFrame);
            }
            return size;
        }

        @Override
        public AutoReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        enable = input.readBool();
                        break;
                    case 16:
                        interval = input.readInt32();
                        break;
                    case 24:
                        quality = input.readInt32();
                        break;
                    case 32:
                        firstFrame = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AutoReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AutoReport(), data);
        }
    }

    public static final class BIEventsResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<BIEventsResponse> CREATOR = new ParcelableMessageNanoCreator<>(BIEventsResponse.class);

        private static final BIEventsResponse[] EMPTY_ARRAY = new BIEventsResponse[0];

        public static BIEventsResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public boolean enable;
        public String[] events;

        public BIEventsResponse() {
            clear();
        }

        public BIEventsResponse clear() {
            status = 0;
            enable = false;
            events = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (enable) {
                output.writeBool(2, enable);
            }
            if (events != null) {
                for (String element : events) {
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (enable) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enable);
            }
            if (events != null) {
                for (String element : events) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public BIEventsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        enable = input.readBool();
                        break;
                    case 26:
                        events = append(events, input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BIEventsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BIEventsResponse(), data);
        }
    }

    public static final class BlockInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<BlockInfo> CREATOR = new ParcelableMessageNanoCreator<>(BlockInfo.class);

        private static final BlockInfo[] EMPTY_ARRAY = new BlockInfo[0];

        public static BlockInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean isBlocked;
        public String title;
        public String content;
        public long countDown;

        public BlockInfo() {
            clear();
        }

        public BlockInfo clear() {
            isBlocked = false;
            title = "";
            content = "";
            countDown = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isBlocked) {
                output.writeBool(1, isBlocked);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            if (countDown != 0L) {
                output.writeInt64(4, countDown);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isBlocked) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isBlocked);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            if (countDown != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, countDown);
            }
            return size;
        }

        @Override
        public BlockInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        isBlocked = input.readBool();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        content = input.readString();
                        break;
                    case 32:
                        countDown = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BlockInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlockInfo(), data);
        }
    }

    public static final class ChangeAnchorRelationShipResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ChangeAnchorRelationShipResponse> CREATOR = new ParcelableMessageNanoCreator<>(ChangeAnchorRelationShipResponse.class);

        private static final ChangeAnchorRelationShipResponse[] EMPTY_ARRAY = new ChangeAnchorRelationShipResponse[0];

        public static ChangeAnchorRelationShipResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AnchorInfo anchorInfo;
        public int anchorFeedback;
        public boolean canSwipe;
        public int remaining;
        public int waitStatus;

        public ChangeAnchorRelationShipResponse() {
            clear();
        }

        public ChangeAnchorRelationShipResponse clear() {
            status = 0;
            anchorInfo = null;
            anchorFeedback = 0;
            canSwipe = false;
            remaining = 0;
            waitStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (anchorInfo != null) {
                output.writeMessage(2, anchorInfo);
            }
            if (anchorFeedback != 0) {
                output.writeInt32(3, anchorFeedback);
            }
            if (canSwipe) {
                output.writeBool(4, canSwipe);
            }
            if (remaining != 0) {
                output.writeInt32(5, remaining);
            }
            if (waitStatus != 0) {
                output.writeInt32(6, waitStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (anchorInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, anchorInfo);
            }
            if (anchorFeedback != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, anchorFeedback);
            }
            if (canSwipe) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, canSwipe);
            }
            if (remaining != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, remaining);
            }
            if (waitStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, waitStatus);
            }
            return size;
        }

        @Override
        public ChangeAnchorRelationShipResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        if (anchorInfo == null) {
                            anchorInfo = new AnchorInfo();
                        }
                        input.readMessage(anchorInfo);
                        break;
                    case 24:
                        anchorFeedback = input.readInt32();
                        break;
                    case 32:
                        canSwipe = input.readBool();
                        break;
                    case 40:
                        remaining = input.readInt32();
                        break;
                    case 48:
                        waitStatus = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChangeAnchorRelationShipResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeAnchorRelationShipResponse(), data);
        }
    }

    public static final class CheckWorkInfoResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<CheckWorkInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(CheckWorkInfoResponse.class);

        private static final CheckWorkInfoResponse[] EMPTY_ARRAY = new CheckWorkInfoResponse[0];

        public static CheckWorkInfoResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public WorkInfo workInfo;

        public CheckWorkInfoResponse() {
            clear();
        }

        public CheckWorkInfoResponse clear() {
            status = 0;
            workInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (workInfo != null) {
                output.writeMessage(2, workInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (workInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, workInfo);
            }
            return size;
        }

        @Override
        public CheckWorkInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        if (workInfo == null) {
                            workInfo = new WorkInfo();
                        }
                        input.readMessage(workInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CheckWorkInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckWorkInfoResponse(), data);
        }
    }

    public static final class CommonConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<CommonConfig> CREATOR = new ParcelableMessageNanoCreator<>(CommonConfig.class);

        private static final CommonConfig[] EMPTY_ARRAY = new CommonConfig[0];

        public static CommonConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean enableShowTab;
        public boolean enableUpdateUserLanguage;
        public UserLanguagePageConfig ulpconfig;

        public CommonConfig() {
            clear();
        }

        public CommonConfig clear() {
            enableShowTab = false;
            enableUpdateUserLanguage = false;
            ulpconfig = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enableShowTab) {
                output.writeBool(1, enableShowTab);
            }
            if (enableUpdateUserLanguage) {
                output.writeBool(2, enableUpdateUserLanguage);
            }
            if (ulpconfig != null) {
                output.writeMessage(3, ulpconfig);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enableShowTab) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enableShowTab);
            }
            if (enableUpdateUserLanguage) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enableUpdateUserLanguage);
            }
            if (ulpconfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, ulpconfig);
            }
            return size;
        }

        @Override
        public CommonConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        enableShowTab = input.readBool();
                        break;
                    case 16:
                        enableUpdateUserLanguage = input.readBool();
                        break;
                    case 26:
                        if (ulpconfig == null) {
                            ulpconfig = new UserLanguagePageConfig();
                        }
                        input.readMessage(ulpconfig);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CommonConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommonConfig(), data);
        }
    }

    public static final class ComponentInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<ComponentInfo> CREATOR = new ParcelableMessageNanoCreator<>(ComponentInfo.class);

        private static final ComponentInfo[] EMPTY_ARRAY = new ComponentInfo[0];

        public static ComponentInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String anchorlistDomain;
        public String anchorvideoDomain;
        public String centerPubsubDomain;
        public String followDomain;
        public String giftDomain;
        public String helpDomain;
        public String helpNode;
        public String hubDomain;
        public String payHelpDomain;
        public String pushDomain;
        public String reportDomain;
        public String trumpetNode;
        public String uploadDomain;
        public String uploadEjabberdFileDomain;
        public String userListDomain;

        public ComponentInfo() {
            clear();
        }

        public ComponentInfo clear() {
            anchorlistDomain = "";
            anchorvideoDomain = "";
            centerPubsubDomain = "";
            followDomain = "";
            giftDomain = "";
            helpDomain = "";
            helpNode = "";
            hubDomain = "";
            payHelpDomain = "";
            pushDomain = "";
            reportDomain = "";
            trumpetNode = "";
            uploadDomain = "";
            uploadEjabberdFileDomain = "";
            userListDomain = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!anchorlistDomain.equals("")) {
                output.writeString(1, anchorlistDomain);
            }
            if (!anchorvideoDomain.equals("")) {
                output.writeString(2, anchorvideoDomain);
            }
            if (!centerPubsubDomain.equals("")) {
                output.writeString(3, centerPubsubDomain);
            }
            if (!followDomain.equals("")) {
                output.writeString(4, followDomain);
            }
            if (!giftDomain.equals("")) {
                output.writeString(5, giftDomain);
            }
            if (!helpDomain.equals("")) {
                output.writeString(6, helpDomain);
            }
            if (!helpNode.equals("")) {
                output.writeString(7, helpNode);
            }
            if (!hubDomain.equals("")) {
                output.writeString(8, hubDomain);
            }
            if (!payHelpDomain.equals("")) {
                output.writeString(9, payHelpDomain);
            }
            if (!pushDomain.equals("")) {
                output.writeString(10, pushDomain);
            }
            if (!reportDomain.equals("")) {
                output.writeString(11, reportDomain);
            }
            if (!trumpetNode.equals("")) {
                output.writeString(12, trumpetNode);
            }
            if (!uploadDomain.equals("")) {
                output.writeString(13, uploadDomain);
            }
            if (!uploadEjabberdFileDomain.equals("")) {
                output.writeString(14, uploadEjabberdFileDomain);
            }
            if (!userListDomain.equals("")) {
                output.writeString(15, userListDomain);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!anchorlistDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, anchorlistDomain);
            }
            if (!anchorvideoDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, anchorvideoDomain);
            }
            if (!centerPubsubDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, centerPubsubDomain);
            }
            if (!followDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, followDomain);
            }
            if (!giftDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, giftDomain);
            }
            if (!helpDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, helpDomain);
            }
            if (!helpNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, helpNode);
            }
            if (!hubDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, hubDomain);
            }
            if (!payHelpDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, payHelpDomain);
            }
            if (!pushDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, pushDomain);
            }
            if (!reportDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, reportDomain);
            }
            if (!trumpetNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, trumpetNode);
            }
            if (!uploadDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, uploadDomain);
            }
            if (!uploadEjabberdFileDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, uploadEjabberdFileDomain);
            }
            if (!userListDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, userListDomain);
            }
            return size;
        }

        @Override
        public ComponentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        anchorlistDomain = input.readString();
                        break;
                    case 18:
                        anchorvideoDomain = input.readString();
                        break;
                    case 26:
                        centerPubsubDomain = input.readString();
                        break;
                    case 34:
                        followDomain = input.readString();
                        break;
                    case 42:
                        giftDomain = input.readString();
                        break;
                    case 50:
                        helpDomain = input.readString();
                        break;
                    case 58:
                        helpNode = input.readString();
                        break;
                    case 66:
                        hubDomain = input.readString();
                        break;
                    case 74:
                        payHelpDomain = input.readString();
                        break;
                    case 82:
                        pushDomain = input.readString();
                        break;
                    case 90:
                        reportDomain = input.readString();
                        break;
                    case 98:
                        trumpetNode = input.readString();
                        break;
                    case 106:
                        uploadDomain = input.readString();
                        break;
                    case 114:
                        uploadEjabberdFileDomain = input.readString();
                        break;
                    case 122:
                        userListDomain = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ComponentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComponentInfo(), data);
        }
    }

    public static final class ConfirmWorkResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ConfirmWorkResponse> CREATOR = new ParcelableMessageNanoCreator<>(ConfirmWorkResponse.class);

        private static final ConfirmWorkResponse[] EMPTY_ARRAY = new ConfirmWorkResponse[0];

        public static ConfirmWorkResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public ConfirmWorkResponse() {
            clear();
        }

        public ConfirmWorkResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public ConfirmWorkResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ConfirmWorkResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfirmWorkResponse(), data);
        }
    }

    public static final class CountryRegion extends ParcelableMessageNano {
        public static final Parcelable.Creator<CountryRegion> CREATOR = new ParcelableMessageNanoCreator<>(CountryRegion.class);

        private static final CountryRegion[] EMPTY_ARRAY = new CountryRegion[0];

        public static CountryRegion[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String countryName;
        public String countryCode;
        public String countryLang;

        public CountryRegion() {
            clear();
        }

        public CountryRegion clear() {
            countryName = "";
            countryCode = "";
            countryLang = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!countryName.equals("")) {
                output.writeString(1, countryName);
            }
            if (!countryCode.equals("")) {
                output.writeString(2, countryCode);
            }
            if (!countryLang.equals("")) {
                output.writeString(3, countryLang);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!countryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, countryName);
            }
            if (!countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, countryCode);
            }
            if (!countryLang.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, countryLang);
            }
            return size;
        }

        @Override
        public CountryRegion mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        countryName = input.readString();
                        break;
                    case 18:
                        countryCode = input.readString();
                        break;
                    case 26:
                        countryLang = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CountryRegion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountryRegion(), data);
        }
    }

    public static final class DeductionResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<DeductionResponse> CREATOR = new ParcelableMessageNanoCreator<>(DeductionResponse.class);

        private static final DeductionResponse[] EMPTY_ARRAY = new DeductionResponse[0];

        public static DeductionResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public DeductionResponse() {
            clear();
        }

        public DeductionResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public DeductionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeductionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeductionResponse(), data);
        }
    }

    public static final class EntryInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<EntryInfo> CREATOR = new ParcelableMessageNanoCreator<>(EntryInfo.class);

        private static final EntryInfo[] EMPTY_ARRAY = new EntryInfo[0];

        public static EntryInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String iconUrl;
        public String url;

        public EntryInfo() {
            clear();
        }

        public EntryInfo clear() {
            iconUrl = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!iconUrl.equals("")) {
                output.writeString(1, iconUrl);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, iconUrl);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, url);
            }
            return size;
        }

        @Override
        public EntryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        iconUrl = input.readString();
                        break;
                    case 18:
                        url = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EntryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EntryInfo(), data);
        }
    }

    public static final class FillUserInfoPageConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<FillUserInfoPageConfig> CREATOR = new ParcelableMessageNanoCreator<>(FillUserInfoPageConfig.class);

        private static final FillUserInfoPageConfig[] EMPTY_ARRAY = new FillUserInfoPageConfig[0];

        public static FillUserInfoPageConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String url;
        public boolean isMandatory;

        public FillUserInfoPageConfig() {
            clear();
        }

        public FillUserInfoPageConfig clear() {
            url = "";
            isMandatory = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (isMandatory) {
                output.writeBool(2, isMandatory);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (isMandatory) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isMandatory);
            }
            return size;
        }

        @Override
        public FillUserInfoPageConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        url = input.readString();
                        break;
                    case 16:
                        isMandatory = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FillUserInfoPageConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FillUserInfoPageConfig(), data);
        }
    }

    public static final class FreeCallResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<FreeCallResponse> CREATOR = new ParcelableMessageNanoCreator<>(FreeCallResponse.class);

        private static final FreeCallResponse[] EMPTY_ARRAY = new FreeCallResponse[0];

        public static FreeCallResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int userFreeCallTime;

        public FreeCallResponse() {
            clear();
        }

        public FreeCallResponse clear() {
            status = 0;
            userFreeCallTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (userFreeCallTime != 0) {
                output.writeInt32(2, userFreeCallTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (userFreeCallTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, userFreeCallTime);
            }
            return size;
        }

        @Override
        public FreeCallResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        userFreeCallTime = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FreeCallResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreeCallResponse(), data);
        }
    }

    public static final class GetAttributionResultResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetAttributionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetAttributionResultResponse.class);

        private static final GetAttributionResultResponse[] EMPTY_ARRAY = new GetAttributionResultResponse[0];

        public static GetAttributionResultResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String mediaSource;
        public String campaign;
        public String adset;
        public long coolDown;

        public GetAttributionResultResponse() {
            clear();
        }

        public GetAttributionResultResponse clear() {
            status = 0;
            mediaSource = "";
            campaign = "";
            adset = "";
            coolDown = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!mediaSource.equals("")) {
                output.writeString(2, mediaSource);
            }
            if (!campaign.equals("")) {
                output.writeString(3, campaign);
            }
            if (!adset.equals("")) {
                output.writeString(4, adset);
            }
            if (coolDown != 0L) {
                output.writeInt64(5, coolDown);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!mediaSource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, mediaSource);
            }
            if (!campaign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, campaign);
            }
            if (!adset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, adset);
            }
            if (coolDown != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, coolDown);
            }
            return size;
        }

        @Override
        public GetAttributionResultResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        mediaSource = input.readString();
                        break;
                    case 26:
                        campaign = input.readString();
                        break;
                    case 34:
                        adset = input.readString();
                        break;
                    case 40:
                        coolDown = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetAttributionResultResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAttributionResultResponse(), data);
        }
    }

    public static final class GetMigrateCodeResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetMigrateCodeResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetMigrateCodeResponse.class);

        private static final GetMigrateCodeResponse[] EMPTY_ARRAY = new GetMigrateCodeResponse[0];

        public static GetMigrateCodeResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String migrateCode;
        public int channel;
        public boolean doLogin;

        public GetMigrateCodeResponse() {
            clear();
        }

        public GetMigrateCodeResponse clear() {
            status = 0;
            migrateCode = "";
            channel = 0;
            doLogin = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!migrateCode.equals("")) {
                output.writeString(2, migrateCode);
            }
            if (channel != 0) {
                output.writeInt32(3, channel);
            }
            if (doLogin) {
                output.writeBool(4, doLogin);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!migrateCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, migrateCode);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, channel);
            }
            if (doLogin) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, doLogin);
            }
            return size;
        }

        @Override
        public GetMigrateCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        migrateCode = input.readString();
                        break;
                    case 24:
                        channel = input.readInt32();
                        break;
                    case 32:
                        doLogin = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetMigrateCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMigrateCodeResponse(), data);
        }
    }

    public static final class GetMultiOnlineStatusResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<GetMultiOnlineStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(GetMultiOnlineStatusResponse.class);

        private static final GetMultiOnlineStatusResponse[] EMPTY_ARRAY = new GetMultiOnlineStatusResponse[0];

        public static GetMultiOnlineStatusResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public OnlineStatusInfo[] onlineStatusInfo;

        public GetMultiOnlineStatusResponse() {
            clear();
        }

        public GetMultiOnlineStatusResponse clear() {
            status = 0;
            onlineStatusInfo = OnlineStatusInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (onlineStatusInfo != null) {
                for (OnlineStatusInfo element : onlineStatusInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (onlineStatusInfo != null) {
                for (OnlineStatusInfo element : onlineStatusInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetMultiOnlineStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        onlineStatusInfo = append(onlineStatusInfo, readMessage(input, new OnlineStatusInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetMultiOnlineStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMultiOnlineStatusResponse(), data);
        }
    }

    public static final class IABVerifyResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<IABVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(IABVerifyResponse.class);

        private static final IABVerifyResponse[] EMPTY_ARRAY = new IABVerifyResponse[0];

        public static IABVerifyResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int ownerType;
        public AccountInfo accountInfo;

        public IABVerifyResponse() {
            clear();
        }

        public IABVerifyResponse clear() {
            status = 0;
            ownerType = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (ownerType != 0) {
                output.writeInt32(2, ownerType);
            }
            if (accountInfo != null) {
                output.writeMessage(3, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (ownerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, ownerType);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, accountInfo);
            }
            return size;
        }

        @Override
        public IABVerifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        ownerType = input.readInt32();
                        break;
                    case 26:
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IABVerifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IABVerifyResponse(), data);
        }
    }

    public static final class IabSku extends ParcelableMessageNano {
        public static final Parcelable.Creator<IabSku> CREATOR = new ParcelableMessageNanoCreator<>(IabSku.class);

        private static final IabSku[] EMPTY_ARRAY = new IabSku[0];

        public static IabSku[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String sku;
        public String type;
        public int placement;
        /** The offer the store rows show: its coins, or a subscription's months. */
        public int counts;
        public int months;

        public IabSku() {
            clear();
        }

        public IabSku clear() {
            sku = "";
            type = "";
            placement = 0;
            counts = 0;
            months = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sku.equals("")) {
                output.writeString(1, sku);
            }
            if (!type.equals("")) {
                output.writeString(2, type);
            }
            if (placement != 0) {
                output.writeInt32(3, placement);
            }
            if (counts != 0) {
                output.writeInt32(4, counts);
            }
            if (months != 0) {
                output.writeInt32(5, months);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!sku.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sku);
            }
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, type);
            }
            if (placement != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, placement);
            }
            if (counts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, counts);
            }
            if (months != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, months);
            }
            return size;
        }

        @Override
        public IabSku mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        sku = input.readString();
                        break;
                    case 18:
                        type = input.readString();
                        break;
                    case 24:
                        placement = input.readInt32();
                        break;
                    case 32:
                        counts = input.readInt32();
                        break;
                    case 40:
                        months = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IabSku parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IabSku(), data);
        }
    }

    public static final class IceBreakConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<IceBreakConfig> CREATOR = new ParcelableMessageNanoCreator<>(IceBreakConfig.class);

        private static final IceBreakConfig[] EMPTY_ARRAY = new IceBreakConfig[0];

        public static IceBreakConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean enable;
        public int messageLimit;
        public int dailyRequestLimit;

        public IceBreakConfig() {
            clear();
        }

        public IceBreakConfig clear() {
            enable = false;
            messageLimit = 0;
            dailyRequestLimit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (enable) {
                output.writeBool(1, enable);
            }
            if (messageLimit != 0) {
                output.writeInt32(2, messageLimit);
            }
            if (dailyRequestLimit != 0) {
                output.writeInt32(3, dailyRequestLimit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, enable);
            }
            if (messageLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageLimit);
            }
            if (dailyRequestLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, dailyRequestLimit);
            }
            return size;
        }

        @Override
        public IceBreakConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        enable = input.readBool();
                        break;
                    case 16:
                        messageLimit = input.readInt32();
                        break;
                    case 24:
                        dailyRequestLimit = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IceBreakConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IceBreakConfig(), data);
        }
    }

    public static final class IceBreakInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<IceBreakInfo> CREATOR = new ParcelableMessageNanoCreator<>(IceBreakInfo.class);

        private static final IceBreakInfo[] EMPTY_ARRAY = new IceBreakInfo[0];

        public static IceBreakInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;
        public String text;
        public int status;

        public IceBreakInfo() {
            clear();
        }

        public IceBreakInfo clear() {
            id = "";
            text = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return size;
        }

        @Override
        public IceBreakInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        text = input.readString();
                        break;
                    case 24:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IceBreakInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IceBreakInfo(), data);
        }
    }

    public static final class InstalledAppInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<InstalledAppInfo> CREATOR = new ParcelableMessageNanoCreator<>(InstalledAppInfo.class);

        private static final InstalledAppInfo[] EMPTY_ARRAY = new InstalledAppInfo[0];

        public static InstalledAppInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String pkgName;

        public InstalledAppInfo() {
            clear();
        }

        public InstalledAppInfo clear() {
            pkgName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!pkgName.equals("")) {
                output.writeString(1, pkgName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!pkgName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, pkgName);
            }
            return size;
        }

        @Override
        public InstalledAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        pkgName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static InstalledAppInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InstalledAppInfo(), data);
        }
    }

    public static final class IntentConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<IntentConfig> CREATOR = new ParcelableMessageNanoCreator<>(IntentConfig.class);

        private static final IntentConfig[] EMPTY_ARRAY = new IntentConfig[0];

        public static IntentConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String uRI;
        public String[] appBlockList;
        public String[] appOrderList;
        public String[] directApps;

        public IntentConfig() {
            clear();
        }

        public IntentConfig clear() {
            uRI = "";
            appBlockList = WireFormatNano.EMPTY_STRING_ARRAY;
            appOrderList = WireFormatNano.EMPTY_STRING_ARRAY;
            directApps = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!uRI.equals("")) {
                output.writeString(1, uRI);
            }
            if (appBlockList != null) {
                for (String element : appBlockList) {
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (appOrderList != null) {
                for (String element : appOrderList) {
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (directApps != null) {
                for (String element : directApps) {
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!uRI.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, uRI);
            }
            if (appBlockList != null) {
                for (String element : appBlockList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            if (appOrderList != null) {
                for (String element : appOrderList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            if (directApps != null) {
                for (String element : directApps) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public IntentConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        uRI = input.readString();
                        break;
                    case 18:
                        appBlockList = append(appBlockList, input.readString());
                        break;
                    case 26:
                        appOrderList = append(appOrderList, input.readString());
                        break;
                    case 34:
                        directApps = append(directApps, input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IntentConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntentConfig(), data);
        }
    }

    public static final class LoginResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<LoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(LoginResponse.class);

        private static final LoginResponse[] EMPTY_ARRAY = new LoginResponse[0];

        public static LoginResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public boolean enableNearby;
        public boolean enableShowTab;
        public String guideUrl;
        public boolean isShowVipRecommend;
        public boolean isVipIntervalTimeEnable;
        public boolean jilyTab;
        public long showVipIntervalTime;
        public boolean sight;
        public int userStatus;

        public LoginResponse() {
            clear();
        }

        public LoginResponse clear() {
            status = 0;
            userInfo = null;
            componentInfo = null;
            enableNearby = false;
            enableShowTab = false;
            guideUrl = "";
            isShowVipRecommend = false;
            isVipIntervalTimeEnable = false;
            jilyTab = false;
            showVipIntervalTime = 0L;
            sight = false;
            userStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (userInfo != null) {
                output.writeMessage(2, userInfo);
            }
            if (componentInfo != null) {
                output.writeMessage(3, componentInfo);
            }
            if (enableNearby) {
                output.writeBool(4, enableNearby);
            }
            if (enableShowTab) {
                output.writeBool(5, enableShowTab);
            }
            if (!guideUrl.equals("")) {
                output.writeString(6, guideUrl);
            }
            if (isShowVipRecommend) {
                output.writeBool(7, isShowVipRecommend);
            }
            if (isVipIntervalTimeEnable) {
                output.writeBool(8, isVipIntervalTimeEnable);
            }
            if (jilyTab) {
                output.writeBool(9, jilyTab);
            }
            if (showVipIntervalTime != 0L) {
                output.writeInt64(10, showVipIntervalTime);
            }
            if (sight) {
                output.writeBool(11, sight);
            }
            if (userStatus != 0) {
                output.writeInt32(12, userStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
            }
            if (componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, componentInfo);
            }
            if (enableNearby) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, enableNearby);
            }
            if (enableShowTab) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enableShowTab);
            }
            if (!guideUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, guideUrl);
            }
            if (isShowVipRecommend) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, isShowVipRecommend);
            }
            if (isVipIntervalTimeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, isVipIntervalTimeEnable);
            }
            if (jilyTab) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, jilyTab);
            }
            if (showVipIntervalTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, showVipIntervalTime);
            }
            if (sight) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, sight);
            }
            if (userStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, userStatus);
            }
            return size;
        }

        @Override
        public LoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 26:
                        if (componentInfo == null) {
                            componentInfo = new ComponentInfo();
                        }
                        input.readMessage(componentInfo);
                        break;
                    case 32:
                        enableNearby = input.readBool();
                        break;
                    case 40:
                        enableShowTab = input.readBool();
                        break;
                    case 50:
                        guideUrl = input.readString();
                        break;
                    case 56:
                        isShowVipRecommend = input.readBool();
                        break;
                    case 64:
                        isVipIntervalTimeEnable = input.readBool();
                        break;
                    case 72:
                        jilyTab = input.readBool();
                        break;
                    case 80:
                        showVipIntervalTime = input.readInt64();
                        break;
                    case 88:
                        sight = input.readBool();
                        break;
                    case 96:
                        userStatus = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginResponse(), data);
        }
    }

    public static final class LoginTypeResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<LoginTypeResponse> CREATOR = new ParcelableMessageNanoCreator<>(LoginTypeResponse.class);

        private static final LoginTypeResponse[] EMPTY_ARRAY = new LoginTypeResponse[0];

        public static LoginTypeResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public boolean enableFacebook;
        public boolean enableGoogle;

        public LoginTypeResponse() {
            clear();
        }

        public LoginTypeResponse clear() {
            status = 0;
            enableFacebook = false;
            enableGoogle = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (enableFacebook) {
                output.writeBool(2, enableFacebook);
            }
            if (enableGoogle) {
                output.writeBool(3, enableGoogle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (enableFacebook) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enableFacebook);
            }
            if (enableGoogle) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, enableGoogle);
            }
            return size;
        }

        @Override
        public LoginTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        enableFacebook = input.readBool();
                        break;
                    case 24:
                        enableGoogle = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LoginTypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginTypeResponse(), data);
        }
    }

    public static final class MainInfoResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MainInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(MainInfoResponse.class);

        private static final MainInfoResponse[] EMPTY_ARRAY = new MainInfoResponse[0];

        public static MainInfoResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public long serverTime;
        public int ttl;
        public String clientIp;
        public UserInfo userInfo;
        public AccountInfo accountInfo;
        public ComponentInfo componentInfo;
        public CommonConfig commonConfig;
        public int authorizationType;
        public AutoReport autoReport;
        public BlockInfo blockInfo;
        public boolean enableCallback;
        public boolean enableNearby;
        public boolean enableStoryMSGTip;
        public boolean enableVipChat;
        public int freeMsgs;
        public String guideVideoUrl;
        public IabSku[] iabSkus;
        public IceBreakConfig iceBreakConfig;
        public boolean isDetailMessageButtonShow;
        public boolean isDetailVideoButtonShow;
        public boolean isShowVipRecommend;
        public boolean isVipIntervalTimeEnable;
        public boolean jilyTab;
        public boolean logOtherPurchase;
        public String[] logPurchaseBlackList;
        public int logPurchaseType;
        public boolean logPurchaseVerify;
        public boolean manualRechargeEnable;
        public MaterialCategory[] materialCategories;
        public String paymentHistoryUrl;
        public PhoneBindRewardInfo phoneBindedReward;
        public PhoneBindingData phoneBindingInfo;
        public int[] privacyMsgPrice;
        public PropCategory[] propCategories;
        public int prorationMode;
        public RatingInfo ratingInfo;
        public RewardSMSInfo[] rewardSMSInfo;
        public RecommendFriendListRuleInfo rule;
        public String[] sensitiveInfo;
        public long showVipIntervalTime;
        public boolean sight;
        public boolean thirdPartyPayment;
        public boolean tpSubscribeEnable;
        public int userFreeCallTime;
        public VipVideoInfo vipVideoInfo;
        public WebrtcLogCollectionProperty wLCproperty;
        public WorkInfo workInfo;

        public MainInfoResponse() {
            clear();
        }

        public MainInfoResponse clear() {
            status = 0;
            serverTime = 0L;
            ttl = 0;
            clientIp = "";
            userInfo = null;
            accountInfo = null;
            componentInfo = null;
            commonConfig = null;
            authorizationType = 0;
            autoReport = null;
            blockInfo = null;
            enableCallback = false;
            enableNearby = false;
            enableStoryMSGTip = false;
            enableVipChat = false;
            freeMsgs = 0;
            guideVideoUrl = "";
            iabSkus = IabSku.emptyArray();
            iceBreakConfig = null;
            isDetailMessageButtonShow = false;
            isDetailVideoButtonShow = false;
            isShowVipRecommend = false;
            isVipIntervalTimeEnable = false;
            jilyTab = false;
            logOtherPurchase = false;
            logPurchaseBlackList = WireFormatNano.EMPTY_STRING_ARRAY;
            logPurchaseType = 0;
            logPurchaseVerify = false;
            manualRechargeEnable = false;
            materialCategories = MaterialCategory.emptyArray();
            paymentHistoryUrl = "";
            phoneBindedReward = null;
            phoneBindingInfo = null;
            privacyMsgPrice = WireFormatNano.EMPTY_INT_ARRAY;
            propCategories = PropCategory.emptyArray();
            prorationMode = 0;
            ratingInfo = null;
            rewardSMSInfo = RewardSMSInfo.emptyArray();
            rule = null;
            sensitiveInfo = WireFormatNano.EMPTY_STRING_ARRAY;
            showVipIntervalTime = 0L;
            sight = false;
            thirdPartyPayment = false;
            tpSubscribeEnable = false;
            userFreeCallTime = 0;
            vipVideoInfo = null;
            wLCproperty = null;
            workInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (serverTime != 0L) {
                output.writeInt64(2, serverTime);
            }
            if (ttl != 0) {
                output.writeInt32(3, ttl);
            }
            if (!clientIp.equals("")) {
                output.writeString(4, clientIp);
            }
            if (userInfo != null) {
                output.writeMessage(5, userInfo);
            }
            if (accountInfo != null) {
                output.writeMessage(6, accountInfo);
            }
            if (componentInfo != null) {
                output.writeMessage(7, componentInfo);
            }
            if (commonConfig != null) {
                output.writeMessage(8, commonConfig);
            }
            if (authorizationType != 0) {
                output.writeInt32(9, authorizationType);
            }
            if (autoReport != null) {
                output.writeMessage(10, autoReport);
            }
            if (blockInfo != null) {
                output.writeMessage(11, blockInfo);
            }
            if (enableCallback) {
                output.writeBool(12, enableCallback);
            }
            if (enableNearby) {
                output.writeBool(13, enableNearby);
            }
            if (enableStoryMSGTip) {
                output.writeBool(14, enableStoryMSGTip);
            }
            if (enableVipChat) {
                output.writeBool(15, enableVipChat);
            }
            if (freeMsgs != 0) {
                output.writeInt32(16, freeMsgs);
            }
            if (!guideVideoUrl.equals("")) {
                output.writeString(17, guideVideoUrl);
            }
            if (iabSkus != null) {
                for (IabSku element : iabSkus) {
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (iceBreakConfig != null) {
                output.writeMessage(19, iceBreakConfig);
            }
            if (isDetailMessageButtonShow) {
                output.writeBool(20, isDetailMessageButtonShow);
            }
            if (isDetailVideoButtonShow) {
                output.writeBool(21, isDetailVideoButtonShow);
            }
            if (isShowVipRecommend) {
                output.writeBool(22, isShowVipRecommend);
            }
            if (isVipIntervalTimeEnable) {
                output.writeBool(23, isVipIntervalTimeEnable);
            }
            if (jilyTab) {
                output.writeBool(24, jilyTab);
            }
            if (logOtherPurchase) {
                output.writeBool(25, logOtherPurchase);
            }
            if (logPurchaseBlackList != null) {
                for (String element : logPurchaseBlackList) {
                    if (element != null) {
                        output.writeString(26, element);
                    }
                }
            }
            if (logPurchaseType != 0) {
                output.writeInt32(27, logPurchaseType);
            }
            if (logPurchaseVerify) {
                output.writeBool(28, logPurchaseVerify);
            }
            if (manualRechargeEnable) {
                output.writeBool(29, manualRechargeEnable);
            }
            if (materialCategories != null) {
                for (MaterialCategory element : materialCategories) {
                    if (element != null) {
                        output.writeMessage(30, element);
                    }
                }
            }
            if (!paymentHistoryUrl.equals("")) {
                output.writeString(31, paymentHistoryUrl);
            }
            if (phoneBindedReward != null) {
                output.writeMessage(32, phoneBindedReward);
            }
            if (phoneBindingInfo != null) {
                output.writeMessage(33, phoneBindingInfo);
            }
            if (privacyMsgPrice != null) {
                for (int element : privacyMsgPrice) {
                    output.writeInt32(34, element);
                }
            }
            if (propCategories != null) {
                for (PropCategory element : propCategories) {
                    if (element != null) {
                        output.writeMessage(35, element);
                    }
                }
            }
            if (prorationMode != 0) {
                output.writeInt32(36, prorationMode);
            }
            if (ratingInfo != null) {
                output.writeMessage(37, ratingInfo);
            }
            if (rewardSMSInfo != null) {
                for (RewardSMSInfo element : rewardSMSInfo) {
                    if (element != null) {
                        output.writeMessage(38, element);
                    }
                }
            }
            if (rule != null) {
                output.writeMessage(39, rule);
            }
            if (sensitiveInfo != null) {
                for (String element : sensitiveInfo) {
                    if (element != null) {
                        output.writeString(40, element);
                    }
                }
            }
            if (showVipIntervalTime != 0L) {
                output.writeInt64(41, showVipIntervalTime);
            }
            if (sight) {
                output.writeBool(42, sight);
            }
            if (thirdPartyPayment) {
                output.writeBool(43, thirdPartyPayment);
            }
            if (tpSubscribeEnable) {
                output.writeBool(44, tpSubscribeEnable);
            }
            if (userFreeCallTime != 0) {
                output.writeInt32(45, userFreeCallTime);
            }
            if (vipVideoInfo != null) {
                output.writeMessage(46, vipVideoInfo);
            }
            if (wLCproperty != null) {
                output.writeMessage(47, wLCproperty);
            }
            if (workInfo != null) {
                output.writeMessage(48, workInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (serverTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, serverTime);
            }
            if (ttl != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, ttl);
            }
            if (!clientIp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, clientIp);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, userInfo);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, accountInfo);
            }
            if (componentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, componentInfo);
            }
            if (commonConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, commonConfig);
            }
            if (authorizationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, authorizationType);
            }
            if (autoReport != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, autoReport);
            }
            if (blockInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, blockInfo);
            }
            if (enableCallback) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, enableCallback);
            }
            if (enableNearby) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, enableNearby);
            }
            if (enableStoryMSGTip) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, enableStoryMSGTip);
            }
            if (enableVipChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, enableVipChat);
            }
            if (freeMsgs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, freeMsgs);
            }
            if (!guideVideoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, guideVideoUrl);
            }
            if (iabSkus != null) {
                for (IabSku element : iabSkus) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (iceBreakConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, iceBreakConfig);
            }
            if (isDetailMessageButtonShow) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, isDetailMessageButtonShow);
            }
            if (isDetailVideoButtonShow) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, isDetailVideoButtonShow);
            }
            if (isShowVipRecommend) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, isShowVipRecommend);
            }
            if (isVipIntervalTimeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, isVipIntervalTimeEnable);
            }
            if (jilyTab) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, jilyTab);
            }
            if (logOtherPurchase) {
                size += CodedOutputByteBufferNano.computeBoolSize(25, logOtherPurchase);
            }
            if (logPurchaseBlackList != null) {
                for (String element : logPurchaseBlackList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(26, element);
                    }
                }
            }
            if (logPurchaseType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, logPurchaseType);
            }
            if (logPurchaseVerify) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, logPurchaseVerify);
            }
            if (manualRechargeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, manualRechargeEnable);
            }
            if (materialCategories != null) {
                for (MaterialCategory element : materialCategories) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(30, element);
                    }
                }
            }
            if (!paymentHistoryUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, paymentHistoryUrl);
            }
            if (phoneBindedReward != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, phoneBindedReward);
            }
            if (phoneBindingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, phoneBindingInfo);
            }
            if (privacyMsgPrice != null) {
                for (int element : privacyMsgPrice) {
                    size += CodedOutputByteBufferNano.computeInt32Size(34, element);
                }
            }
            if (propCategories != null) {
                for (PropCategory element : propCategories) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(35, element);
                    }
                }
            }
            if (prorationMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(36, prorationMode);
            }
            if (ratingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, ratingInfo);
            }
            if (rewardSMSInfo != null) {
                for (RewardSMSInfo element : rewardSMSInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(38, element);
                    }
                }
            }
            if (rule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, rule);
            }
            if (sensitiveInfo != null) {
                for (String element : sensitiveInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(40, element);
                    }
                }
            }
            if (showVipIntervalTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(41, showVipIntervalTime);
            }
            if (sight) {
                size += CodedOutputByteBufferNano.computeBoolSize(42, sight);
            }
            if (thirdPartyPayment) {
                size += CodedOutputByteBufferNano.computeBoolSize(43, thirdPartyPayment);
            }
            if (tpSubscribeEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(44, tpSubscribeEnable);
            }
            if (userFreeCallTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(45, userFreeCallTime);
            }
            if (vipVideoInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, vipVideoInfo);
            }
            if (wLCproperty != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(47, wLCproperty);
            }
            if (workInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48, workInfo);
            }
            return size;
        }

        @Override
        public MainInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        serverTime = input.readInt64();
                        break;
                    case 24:
                        ttl = input.readInt32();
                        break;
                    case 34:
                        clientIp = input.readString();
                        break;
                    case 42:
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    case 50:
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    case 58:
                        if (componentInfo == null) {
                            componentInfo = new ComponentInfo();
                        }
                        input.readMessage(componentInfo);
                        break;
                    case 66:
                        if (commonConfig == null) {
                            commonConfig = new CommonConfig();
                        }
                        input.readMessage(commonConfig);
                        break;
                    case 72:
                        authorizationType = input.readInt32();
                        break;
                    case 82:
                        if (autoReport == null) {
                            autoReport = new AutoReport();
                        }
                        input.readMessage(autoReport);
                        break;
                    case 90:
                        if (blockInfo == null) {
                            blockInfo = new BlockInfo();
                        }
                        input.readMessage(blockInfo);
                        break;
                    case 96:
                        enableCallback = input.readBool();
                        break;
                    case 104:
                        enableNearby = input.readBool();
                        break;
                    case 112:
                        enableStoryMSGTip = input.readBool();
                        break;
                    case 120:
                        enableVipChat = input.readBool();
                        break;
                    case 128:
                        freeMsgs = input.readInt32();
                        break;
                    case 138:
                        guideVideoUrl = input.readString();
                        break;
                    case 146:
                        iabSkus = append(iabSkus, readMessage(input, new IabSku()));
                        break;
                    case 154:
                        if (iceBreakConfig == null) {
                            iceBreakConfig = new IceBreakConfig();
                        }
                        input.readMessage(iceBreakConfig);
                        break;
                    case 160:
                        isDetailMessageButtonShow = input.readBool();
                        break;
                    case 168:
                        isDetailVideoButtonShow = input.readBool();
                        break;
                    case 176:
                        isShowVipRecommend = input.readBool();
                        break;
                    case 184:
                        isVipIntervalTimeEnable = input.readBool();
                        break;
                    case 192:
                        jilyTab = input.readBool();
                        break;
                    case 200:
                        logOtherPurchase = input.readBool();
                        break;
                    case 210:
                        logPurchaseBlackList = append(logPurchaseBlackList, input.readString());
                        break;
                    case 216:
                        logPurchaseType = input.readInt32();
                        break;
                    case 224:
                        logPurchaseVerify = input.readBool();
                        break;
                    case 232:
                        manualRechargeEnable = input.readBool();
                        break;
                    case 242:
                        materialCategories = append(materialCategories, readMessage(input, new MaterialCategory()));
                        break;
                    case 250:
                        paymentHistoryUrl = input.readString();
                        break;
                    case 258:
                        if (phoneBindedReward == null) {
                            phoneBindedReward = new PhoneBindRewardInfo();
                        }
                        input.readMessage(phoneBindedReward);
                        break;
                    case 266:
                        if (phoneBindingInfo == null) {
                            phoneBindingInfo = new PhoneBindingData();
                        }
                        input.readMessage(phoneBindingInfo);
                        break;
                    case 272:
                        privacyMsgPrice = append(privacyMsgPrice, input.readInt32());
                        break;
                    case 282:
                        propCategories = append(propCategories, readMessage(input, new PropCategory()));
                        break;
                    case 288:
                        prorationMode = input.readInt32();
                        break;
                    case 298:
                        if (ratingInfo == null) {
                            ratingInfo = new RatingInfo();
                        }
                        input.readMessage(ratingInfo);
                        break;
                    case 306:
                        rewardSMSInfo = append(rewardSMSInfo, readMessage(input, new RewardSMSInfo()));
                        break;
                    case 314:
                        if (rule == null) {
                            rule = new RecommendFriendListRuleInfo();
                        }
                        input.readMessage(rule);
                        break;
                    case 322:
                        sensitiveInfo = append(sensitiveInfo, input.readString());
                        break;
                    case 328:
                        showVipIntervalTime = input.readInt64();
                        break;
                    case 336:
                        sight = input.readBool();
                        break;
                    case 344:
                        thirdPartyPayment = input.readBool();
                        break;
                    case 352:
                        tpSubscribeEnable = input.readBool();
                        break;
                    case 360:
                        userFreeCallTime = input.readInt32();
                        break;
                    case 370:
                        if (vipVideoInfo == null) {
                            vipVideoInfo = new VipVideoInfo();
                        }
                        input.readMessage(vipVideoInfo);
                        break;
                    case 378:
                        if (wLCproperty == null) {
                            wLCproperty = new WebrtcLogCollectionProperty();
                        }
                        input.readMessage(wLCproperty);
                        break;
                    case 386:
                        if (workInfo == null) {
                            workInfo = new WorkInfo();
                        }
                        input.readMessage(workInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MainInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainInfoResponse(), data);
        }
    }

    public static final class MaintananceStatusResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MaintananceStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(MaintananceStatusResponse.class);

        private static final MaintananceStatusResponse[] EMPTY_ARRAY = new MaintananceStatusResponse[0];

        public static MaintananceStatusResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int maintananceStatus;
        public String title;
        public String description;

        public MaintananceStatusResponse() {
            clear();
        }

        public MaintananceStatusResponse clear() {
            status = 0;
            maintananceStatus = 0;
            title = "";
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (maintananceStatus != 0) {
                output.writeInt32(2, maintananceStatus);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (maintananceStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, maintananceStatus);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, description);
            }
            return size;
        }

        @Override
        public MaintananceStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        maintananceStatus = input.readInt32();
                        break;
                    case 26:
                        title = input.readString();
                        break;
                    case 34:
                        description = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MaintananceStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaintananceStatusResponse(), data);
        }
    }

    public static final class MatchAnchorItem extends ParcelableMessageNano {
        public static final Parcelable.Creator<MatchAnchorItem> CREATOR = new ParcelableMessageNanoCreator<>(MatchAnchorItem.class);

        private static final MatchAnchorItem[] EMPTY_ARRAY = new MatchAnchorItem[0];

        public static MatchAnchorItem[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public int status;
        public VCard vcard;
        public String liveId;
        public String pullUrl;
        public String qcVideoUrl;
        public int videoChatPrice;
        public int vipChatPrice;
        public boolean waitMode;

        public MatchAnchorItem() {
            clear();
        }

        public MatchAnchorItem clear() {
            jid = "";
            status = 0;
            vcard = null;
            liveId = "";
            pullUrl = "";
            qcVideoUrl = "";
            videoChatPrice = 0;
            vipChatPrice = 0;
            waitMode = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (vcard != null) {
                output.writeMessage(3, vcard);
            }
            if (!liveId.equals("")) {
                output.writeString(4, liveId);
            }
            if (!pullUrl.equals("")) {
                output.writeString(5, pullUrl);
            }
            if (!qcVideoUrl.equals("")) {
                output.writeString(6, qcVideoUrl);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(7, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                output.writeInt32(8, vipChatPrice);
            }
            if (waitMode) {
                output.writeBool(9, waitMode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            if (vcard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, vcard);
            }
            if (!liveId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, liveId);
            }
            if (!pullUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, pullUrl);
            }
            if (!qcVideoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, qcVideoUrl);
            }
            if (videoChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, vipChatPrice);
            }
            if (waitMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, waitMode);
            }
            return size;
        }

        @Override
        public MatchAnchorItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 16:
                        status = input.readInt32();
                        break;
                    case 26:
                        if (vcard == null) {
                            vcard = new VCard();
                        }
                        input.readMessage(vcard);
                        break;
                    case 34:
                        liveId = input.readString();
                        break;
                    case 42:
                        pullUrl = input.readString();
                        break;
                    case 50:
                        qcVideoUrl = input.readString();
                        break;
                    case 56:
                        videoChatPrice = input.readInt32();
                        break;
                    case 64:
                        vipChatPrice = input.readInt32();
                        break;
                    case 72:
                        waitMode = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MatchAnchorItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchAnchorItem(), data);
        }
    }

    public static final class MatchAnchorListResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MatchAnchorListResponse> CREATOR = new ParcelableMessageNanoCreator<>(MatchAnchorListResponse.class);

        private static final MatchAnchorListResponse[] EMPTY_ARRAY = new MatchAnchorListResponse[0];

        public static MatchAnchorListResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public MatchAnchorItem[] anchorInfo;

        public MatchAnchorListResponse() {
            clear();
        }

        public MatchAnchorListResponse clear() {
            status = 0;
            anchorInfo = MatchAnchorItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (anchorInfo != null) {
                for (MatchAnchorItem element : anchorInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (anchorInfo != null) {
                for (MatchAnchorItem element : anchorInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MatchAnchorListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        anchorInfo = append(anchorInfo, readMessage(input, new MatchAnchorItem()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MatchAnchorListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchAnchorListResponse(), data);
        }
    }

    public static final class MatchInfoResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MatchInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(MatchInfoResponse.class);

        private static final MatchInfoResponse[] EMPTY_ARRAY = new MatchInfoResponse[0];

        public static MatchInfoResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int matchingNumber;

        public MatchInfoResponse() {
            clear();
        }

        public MatchInfoResponse clear() {
            status = 0;
            matchingNumber = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (matchingNumber != 0) {
                output.writeInt32(2, matchingNumber);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (matchingNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, matchingNumber);
            }
            return size;
        }

        @Override
        public MatchInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        matchingNumber = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MatchInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchInfoResponse(), data);
        }
    }

    public static final class Material extends ParcelableMessageNano {
        public static final Parcelable.Creator<Material> CREATOR = new ParcelableMessageNanoCreator<>(Material.class);

        private static final Material[] EMPTY_ARRAY = new Material[0];

        public static Material[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;
        public String name;
        public String thumbUrl;
        public String downloadUrl;
        public int priority;

        public Material() {
            clear();
        }

        public Material clear() {
            id = "";
            name = "";
            thumbUrl = "";
            downloadUrl = "";
            priority = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!thumbUrl.equals("")) {
                output.writeString(3, thumbUrl);
            }
            if (!downloadUrl.equals("")) {
                output.writeString(4, downloadUrl);
            }
            if (priority != 0) {
                output.writeInt32(5, priority);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!thumbUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, thumbUrl);
            }
            if (!downloadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, downloadUrl);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            return size;
        }

        @Override
        public Material mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        thumbUrl = input.readString();
                        break;
                    case 34:
                        downloadUrl = input.readString();
                        break;
                    case 40:
                        priority = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Material parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Material(), data);
        }
    }

    public static final class MaterialCategory extends ParcelableMessageNano {
        public static final Parcelable.Creator<MaterialCategory> CREATOR = new ParcelableMessageNanoCreator<>(MaterialCategory.class);

        private static final MaterialCategory[] EMPTY_ARRAY = new MaterialCategory[0];

        public static MaterialCategory[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int categoryId;
        public String categoryName;
        public String categoryIcon;
        public int categoryType;
        public String packageUrl;
        public int price;
        public Material[] materials;

        public MaterialCategory() {
            clear();
        }

        public MaterialCategory clear() {
            categoryId = 0;
            categoryName = "";
            categoryIcon = "";
            categoryType = 0;
            packageUrl = "";
            price = 0;
            materials = Material.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (categoryId != 0) {
                output.writeInt32(1, categoryId);
            }
            if (!categoryName.equals("")) {
                output.writeString(2, categoryName);
            }
            if (!categoryIcon.equals("")) {
                output.writeString(3, categoryIcon);
            }
            if (categoryType != 0) {
                output.writeInt32(4, categoryType);
            }
            if (!packageUrl.equals("")) {
                output.writeString(5, packageUrl);
            }
            if (price != 0) {
                output.writeInt32(6, price);
            }
            if (materials != null) {
                for (Material element : materials) {
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, categoryId);
            }
            if (!categoryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, categoryName);
            }
            if (!categoryIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, categoryIcon);
            }
            if (categoryType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, categoryType);
            }
            if (!packageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, packageUrl);
            }
            if (price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, price);
            }
            if (materials != null) {
                for (Material element : materials) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MaterialCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        categoryId = input.readInt32();
                        break;
                    case 18:
                        categoryName = input.readString();
                        break;
                    case 26:
                        categoryIcon = input.readString();
                        break;
                    case 32:
                        categoryType = input.readInt32();
                        break;
                    case 42:
                        packageUrl = input.readString();
                        break;
                    case 48:
                        price = input.readInt32();
                        break;
                    case 58:
                        materials = append(materials, readMessage(input, new Material()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MaterialCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaterialCategory(), data);
        }
    }

    public static final class MigrateInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<MigrateInfo> CREATOR = new ParcelableMessageNanoCreator<>(MigrateInfo.class);

        private static final MigrateInfo[] EMPTY_ARRAY = new MigrateInfo[0];

        public static MigrateInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String appName;
        public String pkgName;
        public String description;
        public String downloadURL;
        public String[] schemes;

        public MigrateInfo() {
            clear();
        }

        public MigrateInfo clear() {
            appName = "";
            pkgName = "";
            description = "";
            downloadURL = "";
            schemes = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!appName.equals("")) {
                output.writeString(1, appName);
            }
            if (!pkgName.equals("")) {
                output.writeString(2, pkgName);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (!downloadURL.equals("")) {
                output.writeString(4, downloadURL);
            }
            if (schemes != null) {
                for (String element : schemes) {
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!appName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, appName);
            }
            if (!pkgName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, pkgName);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (!downloadURL.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, downloadURL);
            }
            if (schemes != null) {
                for (String element : schemes) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(5, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MigrateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        appName = input.readString();
                        break;
                    case 18:
                        pkgName = input.readString();
                        break;
                    case 26:
                        description = input.readString();
                        break;
                    case 34:
                        downloadURL = input.readString();
                        break;
                    case 42:
                        schemes = append(schemes, input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MigrateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MigrateInfo(), data);
        }
    }

    public static final class MsgAutoGreetInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<MsgAutoGreetInfo> CREATOR = new ParcelableMessageNanoCreator<>(MsgAutoGreetInfo.class);

        private static final MsgAutoGreetInfo[] EMPTY_ARRAY = new MsgAutoGreetInfo[0];

        public static MsgAutoGreetInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String typeId;
        public String userMsg;

        public MsgAutoGreetInfo() {
            clear();
        }

        public MsgAutoGreetInfo clear() {
            typeId = "";
            userMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!typeId.equals("")) {
                output.writeString(1, typeId);
            }
            if (!userMsg.equals("")) {
                output.writeString(2, userMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!typeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, typeId);
            }
            if (!userMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, userMsg);
            }
            return size;
        }

        @Override
        public MsgAutoGreetInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        typeId = input.readString();
                        break;
                    case 18:
                        userMsg = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MsgAutoGreetInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgAutoGreetInfo(), data);
        }
    }

    public static final class MsgAutoGreetListResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MsgAutoGreetListResponse> CREATOR = new ParcelableMessageNanoCreator<>(MsgAutoGreetListResponse.class);

        private static final MsgAutoGreetListResponse[] EMPTY_ARRAY = new MsgAutoGreetListResponse[0];

        public static MsgAutoGreetListResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public MsgAutoGreetInfo[] msgGreetInfo;

        public MsgAutoGreetListResponse() {
            clear();
        }

        public MsgAutoGreetListResponse clear() {
            status = 0;
            msgGreetInfo = MsgAutoGreetInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (msgGreetInfo != null) {
                for (MsgAutoGreetInfo element : msgGreetInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (msgGreetInfo != null) {
                for (MsgAutoGreetInfo element : msgGreetInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MsgAutoGreetListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        msgGreetInfo = append(msgGreetInfo, readMessage(input, new MsgAutoGreetInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MsgAutoGreetListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgAutoGreetListResponse(), data);
        }
    }

    public static final class MsgAutoGreetReplyResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<MsgAutoGreetReplyResponse> CREATOR = new ParcelableMessageNanoCreator<>(MsgAutoGreetReplyResponse.class);

        private static final MsgAutoGreetReplyResponse[] EMPTY_ARRAY = new MsgAutoGreetReplyResponse[0];

        public static MsgAutoGreetReplyResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int msgFlag;

        public MsgAutoGreetReplyResponse() {
            clear();
        }

        public MsgAutoGreetReplyResponse clear() {
            status = 0;
            msgFlag = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (msgFlag != 0) {
                output.writeInt32(2, msgFlag);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (msgFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, msgFlag);
            }
            return size;
        }

        @Override
        public MsgAutoGreetReplyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        msgFlag = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MsgAutoGreetReplyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgAutoGreetReplyResponse(), data);
        }
    }

    public static final class NearbyInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<NearbyInfo> CREATOR = new ParcelableMessageNanoCreator<>(NearbyInfo.class);

        private static final NearbyInfo[] EMPTY_ARRAY = new NearbyInfo[0];

        public static NearbyInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public VCard vcard;
        public int distance;

        public NearbyInfo() {
            clear();
        }

        public NearbyInfo clear() {
            jid = "";
            vcard = null;
            distance = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (vcard != null) {
                output.writeMessage(2, vcard);
            }
            if (distance != 0) {
                output.writeInt32(3, distance);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (vcard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, vcard);
            }
            if (distance != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, distance);
            }
            return size;
        }

        @Override
        public NearbyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 18:
                        if (vcard == null) {
                            vcard = new VCard();
                        }
                        input.readMessage(vcard);
                        break;
                    case 24:
                        distance = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static NearbyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NearbyInfo(), data);
        }
    }

    public static final class NearbyResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<NearbyResponse> CREATOR = new ParcelableMessageNanoCreator<>(NearbyResponse.class);

        private static final NearbyResponse[] EMPTY_ARRAY = new NearbyResponse[0];

        public static NearbyResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String location;
        public NearbyInfo[] nearbyInfo;

        public NearbyResponse() {
            clear();
        }

        public NearbyResponse clear() {
            status = 0;
            location = "";
            nearbyInfo = NearbyInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!location.equals("")) {
                output.writeString(2, location);
            }
            if (nearbyInfo != null) {
                for (NearbyInfo element : nearbyInfo) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, location);
            }
            if (nearbyInfo != null) {
                for (NearbyInfo element : nearbyInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public NearbyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        location = input.readString();
                        break;
                    case 26:
                        nearbyInfo = append(nearbyInfo, readMessage(input, new NearbyInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static NearbyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NearbyResponse(), data);
        }
    }

    public static final class OnlineStatusInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<OnlineStatusInfo> CREATOR = new ParcelableMessageNanoCreator<>(OnlineStatusInfo.class);

        private static final OnlineStatusInfo[] EMPTY_ARRAY = new OnlineStatusInfo[0];

        public static OnlineStatusInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public int onlineStatus;

        public OnlineStatusInfo() {
            clear();
        }

        public OnlineStatusInfo clear() {
            jid = "";
            onlineStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (onlineStatus != 0) {
                output.writeInt32(2, onlineStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (onlineStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, onlineStatus);
            }
            return size;
        }

        @Override
        public OnlineStatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 16:
                        onlineStatus = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OnlineStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnlineStatusInfo(), data);
        }
    }

    public static final class OrderDetail extends ParcelableMessageNano {
        public static final Parcelable.Creator<OrderDetail> CREATOR = new ParcelableMessageNanoCreator<>(OrderDetail.class);

        private static final OrderDetail[] EMPTY_ARRAY = new OrderDetail[0];

        public static OrderDetail[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String orderId;

        public OrderDetail() {
            clear();
        }

        public OrderDetail clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!orderId.equals("")) {
                output.writeString(1, orderId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, orderId);
            }
            return size;
        }

        @Override
        public OrderDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        orderId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderDetail(), data);
        }
    }

    public static final class Param extends ParcelableMessageNano {
        public static final Parcelable.Creator<Param> CREATOR = new ParcelableMessageNanoCreator<>(Param.class);

        private static final Param[] EMPTY_ARRAY = new Param[0];

        public static Param[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String key;
        public String value;
        public String[] values;
        public boolean isArray;

        public Param() {
            clear();
        }

        public Param clear() {
            key = "";
            value = "";
            values = WireFormatNano.EMPTY_STRING_ARRAY;
            isArray = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            if (values != null) {
                for (String element : values) {
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (isArray) {
                output.writeBool(4, isArray);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (values != null) {
                for (String element : values) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            if (isArray) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isArray);
            }
            return size;
        }

        @Override
        public Param mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        key = input.readString();
                        break;
                    case 18:
                        value = input.readString();
                        break;
                    case 26:
                        values = append(values, input.readString());
                        break;
                    case 32:
                        isArray = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Param parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Param(), data);
        }
    }

    public static final class ParamsRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<ParamsRequest> CREATOR = new ParcelableMessageNanoCreator<>(ParamsRequest.class);

        private static final ParamsRequest[] EMPTY_ARRAY = new ParamsRequest[0];

        public static ParamsRequest[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public Param[] params;

        public ParamsRequest() {
            clear();
        }

        public ParamsRequest clear() {
            params = Param.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (params != null) {
                for (Param element : params) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (params != null) {
                for (Param element : params) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ParamsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        params = append(params, readMessage(input, new Param()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ParamsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ParamsRequest(), data);
        }
    }

    public static final class PayInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<PayInfo> CREATOR = new ParcelableMessageNanoCreator<>(PayInfo.class);

        private static final PayInfo[] EMPTY_ARRAY = new PayInfo[0];

        public static PayInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String sku;
        public int counts;

        public PayInfo() {
            clear();
        }

        public PayInfo clear() {
            sku = "";
            counts = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sku.equals("")) {
                output.writeString(1, sku);
            }
            if (counts != 0) {
                output.writeInt32(2, counts);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!sku.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sku);
            }
            if (counts != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, counts);
            }
            return size;
        }

        @Override
        public PayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        sku = input.readString();
                        break;
                    case 16:
                        counts = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayInfo(), data);
        }
    }

    public static final class PaymentChannel extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentChannel> CREATOR = new ParcelableMessageNanoCreator<>(PaymentChannel.class);

        private static final PaymentChannel[] EMPTY_ARRAY = new PaymentChannel[0];

        public static PaymentChannel[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String channelType;
        public String channelName;
        public String description;
        public int displayMode;
        public String icon;
        public String icon2;
        public FillUserInfoPageConfig fuipc;
        public IntentConfig intentConfig;
        public PayInfo[] payInfos;
        public PaymentChannel[] backUpChannels;

        public PaymentChannel() {
            clear();
        }

        public PaymentChannel clear() {
            channelType = "";
            channelName = "";
            description = "";
            displayMode = 0;
            icon = "";
            icon2 = "";
            fuipc = null;
            intentConfig = null;
            payInfos = PayInfo.emptyArray();
            backUpChannels = PaymentChannel.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!channelType.equals("")) {
                output.writeString(1, channelType);
            }
            if (!channelName.equals("")) {
                output.writeString(2, channelName);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (displayMode != 0) {
                output.writeInt32(4, displayMode);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            if (!icon2.equals("")) {
                output.writeString(6, icon2);
            }
            if (fuipc != null) {
                output.writeMessage(7, fuipc);
            }
            if (intentConfig != null) {
                output.writeMessage(8, intentConfig);
            }
            if (payInfos != null) {
                for (PayInfo element : payInfos) {
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (backUpChannels != null) {
                for (PaymentChannel element : backUpChannels) {
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!channelType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, channelType);
            }
            if (!channelName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, channelName);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (displayMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, displayMode);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, icon);
            }
            if (!icon2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon2);
            }
            if (fuipc != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, fuipc);
            }
            if (intentConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, intentConfig);
            }
            if (payInfos != null) {
                for (PayInfo element : payInfos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (backUpChannels != null) {
                for (PaymentChannel element : backUpChannels) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PaymentChannel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        channelType = input.readString();
                        break;
                    case 18:
                        channelName = input.readString();
                        break;
                    case 26:
                        description = input.readString();
                        break;
                    case 32:
                        displayMode = input.readInt32();
                        break;
                    case 42:
                        icon = input.readString();
                        break;
                    case 50:
                        icon2 = input.readString();
                        break;
                    case 58:
                        if (fuipc == null) {
                            fuipc = new FillUserInfoPageConfig();
                        }
                        input.readMessage(fuipc);
                        break;
                    case 66:
                        if (intentConfig == null) {
                            intentConfig = new IntentConfig();
                        }
                        input.readMessage(intentConfig);
                        break;
                    case 74:
                        payInfos = append(payInfos, readMessage(input, new PayInfo()));
                        break;
                    case 82:
                        backUpChannels = append(backUpChannels, readMessage(input, new PaymentChannel()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PaymentChannel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentChannel(), data);
        }
    }

    public static final class PaymentChannelsV2Response extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentChannelsV2Response> CREATOR = new ParcelableMessageNanoCreator<>(PaymentChannelsV2Response.class);

        private static final PaymentChannelsV2Response[] EMPTY_ARRAY = new PaymentChannelsV2Response[0];

        public static PaymentChannelsV2Response[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public PaymentChannel[] channels;

        public PaymentChannelsV2Response() {
            clear();
        }

        public PaymentChannelsV2Response clear() {
            status = 0;
            channels = PaymentChannel.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (channels != null) {
                for (PaymentChannel element : channels) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (channels != null) {
                for (PaymentChannel element : channels) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PaymentChannelsV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        channels = append(channels, readMessage(input, new PaymentChannel()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PaymentChannelsV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentChannelsV2Response(), data);
        }
    }

    public static final class PaymentHistoryTokenResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentHistoryTokenResponse> CREATOR = new ParcelableMessageNanoCreator<>(PaymentHistoryTokenResponse.class);

        private static final PaymentHistoryTokenResponse[] EMPTY_ARRAY = new PaymentHistoryTokenResponse[0];

        public static PaymentHistoryTokenResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String token;

        public PaymentHistoryTokenResponse() {
            clear();
        }

        public PaymentHistoryTokenResponse clear() {
            status = 0;
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!token.equals("")) {
                output.writeString(2, token);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token);
            }
            return size;
        }

        @Override
        public PaymentHistoryTokenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        token = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PaymentHistoryTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentHistoryTokenResponse(), data);
        }
    }

    public static final class PaymentOrderResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(PaymentOrderResponse.class);

        private static final PaymentOrderResponse[] EMPTY_ARRAY = new PaymentOrderResponse[0];

        public static PaymentOrderResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String orderId;
        public String targetURL;
        public String intentString;

        public PaymentOrderResponse() {
            clear();
        }

        public PaymentOrderResponse clear() {
            status = 0;
            orderId = "";
            targetURL = "";
            intentString = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!orderId.equals("")) {
                output.writeString(2, orderId);
            }
            if (!targetURL.equals("")) {
                output.writeString(3, targetURL);
            }
            if (!intentString.equals("")) {
                output.writeString(4, intentString);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, orderId);
            }
            if (!targetURL.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, targetURL);
            }
            if (!intentString.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, intentString);
            }
            return size;
        }

        @Override
        public PaymentOrderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        orderId = input.readString();
                        break;
                    case 26:
                        targetURL = input.readString();
                        break;
                    case 34:
                        intentString = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PaymentOrderResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentOrderResponse(), data);
        }
    }

    public static final class PaymentVerifyResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<PaymentVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(PaymentVerifyResponse.class);

        private static final PaymentVerifyResponse[] EMPTY_ARRAY = new PaymentVerifyResponse[0];

        public static PaymentVerifyResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String payStatus;
        public AccountInfo accountInfo;
        public OrderDetail orderDetail;

        public PaymentVerifyResponse() {
            clear();
        }

        public PaymentVerifyResponse clear() {
            status = 0;
            payStatus = "";
            accountInfo = null;
            orderDetail = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!payStatus.equals("")) {
                output.writeString(2, payStatus);
            }
            if (accountInfo != null) {
                output.writeMessage(3, accountInfo);
            }
            if (orderDetail != null) {
                output.writeMessage(4, orderDetail);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!payStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, payStatus);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, accountInfo);
            }
            if (orderDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, orderDetail);
            }
            return size;
        }

        @Override
        public PaymentVerifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        payStatus = input.readString();
                        break;
                    case 26:
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    case 34:
                        if (orderDetail == null) {
                            orderDetail = new OrderDetail();
                        }
                        input.readMessage(orderDetail);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PaymentVerifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentVerifyResponse(), data);
        }
    }

    public static final class PhoneBindRewardInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<PhoneBindRewardInfo> CREATOR = new ParcelableMessageNanoCreator<>(PhoneBindRewardInfo.class);

        private static final PhoneBindRewardInfo[] EMPTY_ARRAY = new PhoneBindRewardInfo[0];

        public static PhoneBindRewardInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int msgNum;
        public int coinCoupon;

        public PhoneBindRewardInfo() {
            clear();
        }

        public PhoneBindRewardInfo clear() {
            msgNum = 0;
            coinCoupon = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgNum != 0) {
                output.writeInt32(1, msgNum);
            }
            if (coinCoupon != 0) {
                output.writeInt32(2, coinCoupon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, msgNum);
            }
            if (coinCoupon != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, coinCoupon);
            }
            return size;
        }

        @Override
        public PhoneBindRewardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        msgNum = input.readInt32();
                        break;
                    case 16:
                        coinCoupon = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PhoneBindRewardInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhoneBindRewardInfo(), data);
        }
    }

    public static final class PhoneBindingData extends ParcelableMessageNano {
        public static final Parcelable.Creator<PhoneBindingData> CREATOR = new ParcelableMessageNanoCreator<>(PhoneBindingData.class);

        private static final PhoneBindingData[] EMPTY_ARRAY = new PhoneBindingData[0];

        public static PhoneBindingData[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean isEnable;
        public CountryRegion[] countryRegions;

        public PhoneBindingData() {
            clear();
        }

        public PhoneBindingData clear() {
            isEnable = false;
            countryRegions = CountryRegion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isEnable) {
                output.writeBool(1, isEnable);
            }
            if (countryRegions != null) {
                for (CountryRegion element : countryRegions) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isEnable);
            }
            if (countryRegions != null) {
                for (CountryRegion element : countryRegions) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PhoneBindingData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        isEnable = input.readBool();
                        break;
                    case 18:
                        countryRegions = append(countryRegions, readMessage(input, new CountryRegion()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PhoneBindingData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhoneBindingData(), data);
        }
    }

    public static final class PhoneBindingResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<PhoneBindingResponse> CREATOR = new ParcelableMessageNanoCreator<>(PhoneBindingResponse.class);

        private static final PhoneBindingResponse[] EMPTY_ARRAY = new PhoneBindingResponse[0];

        public static PhoneBindingResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public PhoneBindingResponse() {
            clear();
        }

        public PhoneBindingResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public PhoneBindingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PhoneBindingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhoneBindingResponse(), data);
        }
    }

    public static final class PropCategory extends ParcelableMessageNano {
        public static final Parcelable.Creator<PropCategory> CREATOR = new ParcelableMessageNanoCreator<>(PropCategory.class);

        private static final PropCategory[] EMPTY_ARRAY = new PropCategory[0];

        public static PropCategory[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String categoryName;
        public VPBProp[] vpbProps;

        public PropCategory() {
            clear();
        }

        public PropCategory clear() {
            categoryName = "";
            vpbProps = VPBProp.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!categoryName.equals("")) {
                output.writeString(1, categoryName);
            }
            if (vpbProps != null) {
                for (VPBProp element : vpbProps) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!categoryName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, categoryName);
            }
            if (vpbProps != null) {
                for (VPBProp element : vpbProps) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PropCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        categoryName = input.readString();
                        break;
                    case 18:
                        vpbProps = append(vpbProps, readMessage(input, new VPBProp()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PropCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropCategory(), data);
        }
    }

    public static final class QueryAnchorRelationShipResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<QueryAnchorRelationShipResponse> CREATOR = new ParcelableMessageNanoCreator<>(QueryAnchorRelationShipResponse.class);

        private static final QueryAnchorRelationShipResponse[] EMPTY_ARRAY = new QueryAnchorRelationShipResponse[0];

        public static QueryAnchorRelationShipResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int relation;

        public QueryAnchorRelationShipResponse() {
            clear();
        }

        public QueryAnchorRelationShipResponse clear() {
            status = 0;
            relation = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (relation != 0) {
                output.writeInt32(2, relation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (relation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, relation);
            }
            return size;
        }

        @Override
        public QueryAnchorRelationShipResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        relation = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QueryAnchorRelationShipResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAnchorRelationShipResponse(), data);
        }
    }

    public static final class QueryIceBreakInfoResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<QueryIceBreakInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(QueryIceBreakInfoResponse.class);

        private static final QueryIceBreakInfoResponse[] EMPTY_ARRAY = new QueryIceBreakInfoResponse[0];

        public static QueryIceBreakInfoResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public IceBreakInfo[] iceBreakInfo;

        public QueryIceBreakInfoResponse() {
            clear();
        }

        public QueryIceBreakInfoResponse clear() {
            status = 0;
            iceBreakInfo = IceBreakInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (iceBreakInfo != null) {
                for (IceBreakInfo element : iceBreakInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (iceBreakInfo != null) {
                for (IceBreakInfo element : iceBreakInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public QueryIceBreakInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        iceBreakInfo = append(iceBreakInfo, readMessage(input, new IceBreakInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QueryIceBreakInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIceBreakInfoResponse(), data);
        }
    }

    public static final class QueryMatchRemainingResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<QueryMatchRemainingResponse> CREATOR = new ParcelableMessageNanoCreator<>(QueryMatchRemainingResponse.class);

        private static final QueryMatchRemainingResponse[] EMPTY_ARRAY = new QueryMatchRemainingResponse[0];

        public static QueryMatchRemainingResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int remaining;

        public QueryMatchRemainingResponse() {
            clear();
        }

        public QueryMatchRemainingResponse clear() {
            status = 0;
            remaining = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (remaining != 0) {
                output.writeInt32(2, remaining);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (remaining != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, remaining);
            }
            return size;
        }

        @Override
        public QueryMatchRemainingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        remaining = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QueryMatchRemainingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryMatchRemainingResponse(), data);
        }
    }

    public static final class RatingInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<RatingInfo> CREATOR = new ParcelableMessageNanoCreator<>(RatingInfo.class);

        private static final RatingInfo[] EMPTY_ARRAY = new RatingInfo[0];

        public static RatingInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int swipeLeftCount;

        public RatingInfo() {
            clear();
        }

        public RatingInfo clear() {
            swipeLeftCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (swipeLeftCount != 0) {
                output.writeInt32(1, swipeLeftCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (swipeLeftCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, swipeLeftCount);
            }
            return size;
        }

        @Override
        public RatingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        swipeLeftCount = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RatingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RatingInfo(), data);
        }
    }

    public static final class RatingResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RatingResponse> CREATOR = new ParcelableMessageNanoCreator<>(RatingResponse.class);

        private static final RatingResponse[] EMPTY_ARRAY = new RatingResponse[0];

        public static RatingResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public RatingResponse() {
            clear();
        }

        public RatingResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public RatingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RatingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RatingResponse(), data);
        }
    }

    public static final class ReceivedGift extends ParcelableMessageNano {
        public static final Parcelable.Creator<ReceivedGift> CREATOR = new ParcelableMessageNanoCreator<>(ReceivedGift.class);

        private static final ReceivedGift[] EMPTY_ARRAY = new ReceivedGift[0];

        public static ReceivedGift[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;
        public int count;

        public ReceivedGift() {
            clear();
        }

        public ReceivedGift clear() {
            id = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return size;
        }

        @Override
        public ReceivedGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 16:
                        count = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ReceivedGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceivedGift(), data);
        }
    }

    public static final class RecommendFriendListResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RecommendFriendListResponse> CREATOR = new ParcelableMessageNanoCreator<>(RecommendFriendListResponse.class);

        private static final RecommendFriendListResponse[] EMPTY_ARRAY = new RecommendFriendListResponse[0];

        public static RecommendFriendListResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AnchorInfo[] anchorInfo;

        public RecommendFriendListResponse() {
            clear();
        }

        public RecommendFriendListResponse clear() {
            status = 0;
            anchorInfo = AnchorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RecommendFriendListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        anchorInfo = append(anchorInfo, readMessage(input, new AnchorInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RecommendFriendListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendFriendListResponse(), data);
        }
    }

    public static final class RecommendFriendListRuleInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<RecommendFriendListRuleInfo> CREATOR = new ParcelableMessageNanoCreator<>(RecommendFriendListRuleInfo.class);

        private static final RecommendFriendListRuleInfo[] EMPTY_ARRAY = new RecommendFriendListRuleInfo[0];

        public static RecommendFriendListRuleInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int count;
        public long intervalTime;

        public RecommendFriendListRuleInfo() {
            clear();
        }

        public RecommendFriendListRuleInfo clear() {
            count = 0;
            intervalTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            if (intervalTime != 0L) {
                output.writeInt64(2, intervalTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            if (intervalTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, intervalTime);
            }
            return size;
        }

        @Override
        public RecommendFriendListRuleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        count = input.readInt32();
                        break;
                    case 16:
                        intervalTime = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RecommendFriendListRuleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendFriendListRuleInfo(), data);
        }
    }

    public static final class RelatedAnchorsResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RelatedAnchorsResponse> CREATOR = new ParcelableMessageNanoCreator<>(RelatedAnchorsResponse.class);

        private static final RelatedAnchorsResponse[] EMPTY_ARRAY = new RelatedAnchorsResponse[0];

        public static RelatedAnchorsResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AnchorInfo[] anchorInfo;
        public int restAnchorNumber;

        public RelatedAnchorsResponse() {
            clear();
        }

        public RelatedAnchorsResponse clear() {
            status = 0;
            anchorInfo = AnchorInfo.emptyArray();
            restAnchorNumber = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (restAnchorNumber != 0) {
                output.writeInt32(3, restAnchorNumber);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (restAnchorNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, restAnchorNumber);
            }
            return size;
        }

        @Override
        public RelatedAnchorsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        anchorInfo = append(anchorInfo, readMessage(input, new AnchorInfo()));
                        break;
                    case 24:
                        restAnchorNumber = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RelatedAnchorsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RelatedAnchorsResponse(), data);
        }
    }

    public static final class RewardResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardResponse.class);

        private static final RewardResponse[] EMPTY_ARRAY = new RewardResponse[0];

        public static RewardResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int reward;
        public AccountInfo accountInfo;

        public RewardResponse() {
            clear();
        }

        public RewardResponse clear() {
            status = 0;
            reward = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (reward != 0) {
                output.writeInt32(2, reward);
            }
            if (accountInfo != null) {
                output.writeMessage(3, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (reward != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, reward);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, accountInfo);
            }
            return size;
        }

        @Override
        public RewardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        reward = input.readInt32();
                        break;
                    case 26:
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardResponse(), data);
        }
    }

    public static final class RewardSMSAnchorResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardSMSAnchorResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSAnchorResponse.class);

        private static final RewardSMSAnchorResponse[] EMPTY_ARRAY = new RewardSMSAnchorResponse[0];

        public static RewardSMSAnchorResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int income;

        public RewardSMSAnchorResponse() {
            clear();
        }

        public RewardSMSAnchorResponse clear() {
            status = 0;
            income = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (income != 0) {
                output.writeInt32(2, income);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (income != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, income);
            }
            return size;
        }

        @Override
        public RewardSMSAnchorResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        income = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSAnchorResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSAnchorResponse(), data);
        }
    }

    public static final class RewardSMSInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardSMSInfo> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSInfo.class);

        private static final RewardSMSInfo[] EMPTY_ARRAY = new RewardSMSInfo[0];

        public static RewardSMSInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int level;
        public int income;

        public RewardSMSInfo() {
            clear();
        }

        public RewardSMSInfo clear() {
            level = 0;
            income = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (level != 0) {
                output.writeInt32(1, level);
            }
            if (income != 0) {
                output.writeInt32(2, income);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            }
            if (income != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, income);
            }
            return size;
        }

        @Override
        public RewardSMSInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        level = input.readInt32();
                        break;
                    case 16:
                        income = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSInfo(), data);
        }
    }

    public static final class RewardSMSStatus extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardSMSStatus> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSStatus.class);

        private static final RewardSMSStatus[] EMPTY_ARRAY = new RewardSMSStatus[0];

        public static RewardSMSStatus[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String userJid;
        public int level;
        public int status;

        public RewardSMSStatus() {
            clear();
        }

        public RewardSMSStatus clear() {
            userJid = "";
            level = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!userJid.equals("")) {
                output.writeString(1, userJid);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!userJid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, userJid);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return size;
        }

        @Override
        public RewardSMSStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        userJid = input.readString();
                        break;
                    case 16:
                        level = input.readInt32();
                        break;
                    case 24:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSStatus(), data);
        }
    }

    public static final class RewardSMSStatusResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardSMSStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSStatusResponse.class);

        private static final RewardSMSStatusResponse[] EMPTY_ARRAY = new RewardSMSStatusResponse[0];

        public static RewardSMSStatusResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public RewardSMSStatus[] rewardSMSStatus;

        public RewardSMSStatusResponse() {
            clear();
        }

        public RewardSMSStatusResponse clear() {
            status = 0;
            rewardSMSStatus = RewardSMSStatus.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (rewardSMSStatus != null) {
                for (RewardSMSStatus element : rewardSMSStatus) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (rewardSMSStatus != null) {
                for (RewardSMSStatus element : rewardSMSStatus) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RewardSMSStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        rewardSMSStatus = append(rewardSMSStatus, readMessage(input, new RewardSMSStatus()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSStatusResponse(), data);
        }
    }

    public static final class RewardSMSUserResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<RewardSMSUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(RewardSMSUserResponse.class);

        private static final RewardSMSUserResponse[] EMPTY_ARRAY = new RewardSMSUserResponse[0];

        public static RewardSMSUserResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public RewardSMSUserResponse() {
            clear();
        }

        public RewardSMSUserResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public RewardSMSUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RewardSMSUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardSMSUserResponse(), data);
        }
    }

    public static final class SMSSyncResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<SMSSyncResponse> CREATOR = new ParcelableMessageNanoCreator<>(SMSSyncResponse.class);

        private static final SMSSyncResponse[] EMPTY_ARRAY = new SMSSyncResponse[0];

        public static SMSSyncResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public SMSSyncResponse() {
            clear();
        }

        public SMSSyncResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public SMSSyncResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SMSSyncResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SMSSyncResponse(), data);
        }
    }

    public static final class SearchAnchorsResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<SearchAnchorsResponse> CREATOR = new ParcelableMessageNanoCreator<>(SearchAnchorsResponse.class);

        private static final SearchAnchorsResponse[] EMPTY_ARRAY = new SearchAnchorsResponse[0];

        public static SearchAnchorsResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AnchorInfo[] anchorInfo;

        public SearchAnchorsResponse() {
            clear();
        }

        public SearchAnchorsResponse clear() {
            status = 0;
            anchorInfo = AnchorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (anchorInfo != null) {
                for (AnchorInfo element : anchorInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SearchAnchorsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        anchorInfo = append(anchorInfo, readMessage(input, new AnchorInfo()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SearchAnchorsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchAnchorsResponse(), data);
        }
    }

    public static final class SelfUpdate extends ParcelableMessageNano {
        public static final Parcelable.Creator<SelfUpdate> CREATOR = new ParcelableMessageNanoCreator<>(SelfUpdate.class);

        private static final SelfUpdate[] EMPTY_ARRAY = new SelfUpdate[0];

        public static SelfUpdate[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int versionCode;
        public String versionName;
        public String title;
        public String description;
        public int displayType;
        public String downloadURL;
        public long downloadSize;
        public boolean ifForceUpgrade;

        public SelfUpdate() {
            clear();
        }

        public SelfUpdate clear() {
            versionCode = 0;
            versionName = "";
            title = "";
            description = "";
            displayType = 0;
            downloadURL = "";
            downloadSize = 0L;
            ifForceUpgrade = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (versionCode != 0) {
                output.writeInt32(1, versionCode);
            }
            if (!versionName.equals("")) {
                output.writeString(2, versionName);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
            if (displayType != 0) {
                output.writeInt32(5, displayType);
            }
            if (!downloadURL.equals("")) {
                output.writeString(6, downloadURL);
            }
            if (downloadSize != 0L) {
                output.writeInt64(7, downloadSize);
            }
            if (ifForceUpgrade) {
                output.writeBool(8, ifForceUpgrade);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (versionCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, versionCode);
            }
            if (!versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, description);
            }
            if (displayType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, displayType);
            }
            if (!downloadURL.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, downloadURL);
            }
            if (downloadSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, downloadSize);
            }
            if (ifForceUpgrade) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, ifForceUpgrade);
            }
            return size;
        }

        @Override
        public SelfUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        versionCode = input.readInt32();
                        break;
                    case 18:
                        versionName = input.readString();
                        break;
                    case 26:
                        title = input.readString();
                        break;
                    case 34:
                        description = input.readString();
                        break;
                    case 40:
                        displayType = input.readInt32();
                        break;
                    case 50:
                        downloadURL = input.readString();
                        break;
                    case 56:
                        downloadSize = input.readInt64();
                        break;
                    case 64:
                        ifForceUpgrade = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SelfUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SelfUpdate(), data);
        }
    }

    public static final class SentGift extends ParcelableMessageNano {
        public static final Parcelable.Creator<SentGift> CREATOR = new ParcelableMessageNanoCreator<>(SentGift.class);

        private static final SentGift[] EMPTY_ARRAY = new SentGift[0];

        public static SentGift[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;

        public SentGift() {
            clear();
        }

        public SentGift clear() {
            id = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            return size;
        }

        @Override
        public SentGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SentGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SentGift(), data);
        }
    }

    public static final class ShowRemainingActionResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<ShowRemainingActionResponse> CREATOR = new ParcelableMessageNanoCreator<>(ShowRemainingActionResponse.class);

        private static final ShowRemainingActionResponse[] EMPTY_ARRAY = new ShowRemainingActionResponse[0];

        public static ShowRemainingActionResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int remaining;

        public ShowRemainingActionResponse() {
            clear();
        }

        public ShowRemainingActionResponse clear() {
            status = 0;
            remaining = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (remaining != 0) {
                output.writeInt32(2, remaining);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (remaining != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, remaining);
            }
            return size;
        }

        @Override
        public ShowRemainingActionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        remaining = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ShowRemainingActionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowRemainingActionResponse(), data);
        }
    }

    public static final class TranslateResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<TranslateResponse> CREATOR = new ParcelableMessageNanoCreator<>(TranslateResponse.class);

        private static final TranslateResponse[] EMPTY_ARRAY = new TranslateResponse[0];

        public static TranslateResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public String translatedText;

        public TranslateResponse() {
            clear();
        }

        public TranslateResponse clear() {
            status = 0;
            translatedText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (!translatedText.equals("")) {
                output.writeString(2, translatedText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (!translatedText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, translatedText);
            }
            return size;
        }

        @Override
        public TranslateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        translatedText = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TranslateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TranslateResponse(), data);
        }
    }

    public static final class UnitPrice extends ParcelableMessageNano {
        public static final Parcelable.Creator<UnitPrice> CREATOR = new ParcelableMessageNanoCreator<>(UnitPrice.class);

        private static final UnitPrice[] EMPTY_ARRAY = new UnitPrice[0];

        public static UnitPrice[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String jid;
        public int msgChatPrice;
        public int videoChatPrice;
        public int vipChatPrice;

        public UnitPrice() {
            clear();
        }

        public UnitPrice clear() {
            jid = "";
            msgChatPrice = 0;
            videoChatPrice = 0;
            vipChatPrice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!jid.equals("")) {
                output.writeString(1, jid);
            }
            if (msgChatPrice != 0) {
                output.writeInt32(2, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                output.writeInt32(3, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                output.writeInt32(4, vipChatPrice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jid);
            }
            if (msgChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, msgChatPrice);
            }
            if (videoChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, videoChatPrice);
            }
            if (vipChatPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, vipChatPrice);
            }
            return size;
        }

        @Override
        public UnitPrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        jid = input.readString();
                        break;
                    case 16:
                        msgChatPrice = input.readInt32();
                        break;
                    case 24:
                        videoChatPrice = input.readInt32();
                        break;
                    case 32:
                        vipChatPrice = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UnitPrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnitPrice(), data);
        }
    }

    public static final class UnlockPrivateResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<UnlockPrivateResponse> CREATOR = new ParcelableMessageNanoCreator<>(UnlockPrivateResponse.class);

        private static final UnlockPrivateResponse[] EMPTY_ARRAY = new UnlockPrivateResponse[0];

        public static UnlockPrivateResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public UnlockPrivateResponse() {
            clear();
        }

        public UnlockPrivateResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public UnlockPrivateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UnlockPrivateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnlockPrivateResponse(), data);
        }
    }

    public static final class UpdateResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<UpdateResponse> CREATOR = new ParcelableMessageNanoCreator<>(UpdateResponse.class);

        private static final UpdateResponse[] EMPTY_ARRAY = new UpdateResponse[0];

        public static UpdateResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public boolean isMigrate;
        public SelfUpdate selfUpdate;
        public MigrateInfo migrateInfo;

        public UpdateResponse() {
            clear();
        }

        public UpdateResponse clear() {
            status = 0;
            isMigrate = false;
            selfUpdate = null;
            migrateInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (isMigrate) {
                output.writeBool(2, isMigrate);
            }
            if (selfUpdate != null) {
                output.writeMessage(3, selfUpdate);
            }
            if (migrateInfo != null) {
                output.writeMessage(4, migrateInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (isMigrate) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isMigrate);
            }
            if (selfUpdate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, selfUpdate);
            }
            if (migrateInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, migrateInfo);
            }
            return size;
        }

        @Override
        public UpdateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        isMigrate = input.readBool();
                        break;
                    case 26:
                        if (selfUpdate == null) {
                            selfUpdate = new SelfUpdate();
                        }
                        input.readMessage(selfUpdate);
                        break;
                    case 34:
                        if (migrateInfo == null) {
                            migrateInfo = new MigrateInfo();
                        }
                        input.readMessage(migrateInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UpdateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateResponse(), data);
        }
    }

    public static final class UserAccount extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserAccount> CREATOR = new ParcelableMessageNanoCreator<>(UserAccount.class);

        private static final UserAccount[] EMPTY_ARRAY = new UserAccount[0];

        public static UserAccount[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public long gemsBalance;
        public int freeMsgsBalance;
        public boolean paid;
        public boolean isVip;
        public boolean isLifetimeVip;
        public boolean isMsgSubscribed;
        public int[] purchasedEmojis;
        public SentGift[] sentGifts;
        public long tycoonValue;

        public UserAccount() {
            clear();
        }

        public UserAccount clear() {
            gemsBalance = 0L;
            freeMsgsBalance = 0;
            paid = false;
            isVip = false;
            isLifetimeVip = false;
            isMsgSubscribed = false;
            purchasedEmojis = WireFormatNano.EMPTY_INT_ARRAY;
            sentGifts = SentGift.emptyArray();
            tycoonValue = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gemsBalance != 0L) {
                output.writeInt64(1, gemsBalance);
            }
            if (freeMsgsBalance != 0) {
                output.writeInt32(2, freeMsgsBalance);
            }
            if (paid) {
                output.writeBool(3, paid);
            }
            if (isVip) {
                output.writeBool(4, isVip);
            }
            if (isLifetimeVip) {
                output.writeBool(5, isLifetimeVip);
            }
            if (isMsgSubscribed) {
                output.writeBool(6, isMsgSubscribed);
            }
            if (purchasedEmojis != null) {
                for (int element : purchasedEmojis) {
                    output.writeInt32(7, element);
                }
            }
            if (sentGifts != null) {
                for (SentGift element : sentGifts) {
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (tycoonValue != 0L) {
                output.writeInt64(9, tycoonValue);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gemsBalance != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, gemsBalance);
            }
            if (freeMsgsBalance != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, freeMsgsBalance);
            }
            if (paid) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, paid);
            }
            if (isVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isVip);
            }
            if (isLifetimeVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isLifetimeVip);
            }
            if (isMsgSubscribed) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, isMsgSubscribed);
            }
            if (purchasedEmojis != null) {
                for (int element : purchasedEmojis) {
                    size += CodedOutputByteBufferNano.computeInt32Size(7, element);
                }
            }
            if (sentGifts != null) {
                for (SentGift element : sentGifts) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (tycoonValue != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, tycoonValue);
            }
            return size;
        }

        @Override
        public UserAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        gemsBalance = input.readInt64();
                        break;
                    case 16:
                        freeMsgsBalance = input.readInt32();
                        break;
                    case 24:
                        paid = input.readBool();
                        break;
                    case 32:
                        isVip = input.readBool();
                        break;
                    case 40:
                        isLifetimeVip = input.readBool();
                        break;
                    case 48:
                        isMsgSubscribed = input.readBool();
                        break;
                    case 56:
                        purchasedEmojis = append(purchasedEmojis, input.readInt32());
                        break;
                    case 66:
                        sentGifts = append(sentGifts, readMessage(input, new SentGift()));
                        break;
                    case 72:
                        tycoonValue = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserAccount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAccount(), data);
        }
    }

    public static final class UserInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserInfo> CREATOR = new ParcelableMessageNanoCreator<>(UserInfo.class);

        private static final UserInfo[] EMPTY_ARRAY = new UserInfo[0];

        public static UserInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;
        public String jid;
        public String vcToken;
        public int role;
        public String phone;

        public UserInfo() {
            clear();
        }

        public UserInfo clear() {
            id = "";
            jid = "";
            vcToken = "";
            role = 0;
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!jid.equals("")) {
                output.writeString(2, jid);
            }
            if (!vcToken.equals("")) {
                output.writeString(3, vcToken);
            }
            if (role != 0) {
                output.writeInt32(4, role);
            }
            if (!phone.equals("")) {
                output.writeString(5, phone);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!jid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, jid);
            }
            if (!vcToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, vcToken);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, role);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, phone);
            }
            return size;
        }

        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        jid = input.readString();
                        break;
                    case 26:
                        vcToken = input.readString();
                        break;
                    case 32:
                        role = input.readInt32();
                        break;
                    case 42:
                        phone = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }
    }

    public static final class UserLanguagePageConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserLanguagePageConfig> CREATOR = new ParcelableMessageNanoCreator<>(UserLanguagePageConfig.class);

        private static final UserLanguagePageConfig[] EMPTY_ARRAY = new UserLanguagePageConfig[0];

        public static UserLanguagePageConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean match;
        public boolean show;

        public UserLanguagePageConfig() {
            clear();
        }

        public UserLanguagePageConfig clear() {
            match = false;
            show = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (match) {
                output.writeBool(1, match);
            }
            if (show) {
                output.writeBool(2, show);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (match) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, match);
            }
            if (show) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, show);
            }
            return size;
        }

        @Override
        public UserLanguagePageConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        match = input.readBool();
                        break;
                    case 16:
                        show = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserLanguagePageConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLanguagePageConfig(), data);
        }
    }

    public static final class UserLanguageResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<UserLanguageResponse> CREATOR = new ParcelableMessageNanoCreator<>(UserLanguageResponse.class);

        private static final UserLanguageResponse[] EMPTY_ARRAY = new UserLanguageResponse[0];

        public static UserLanguageResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public UserLanguageResponse() {
            clear();
        }

        public UserLanguageResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public UserLanguageResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserLanguageResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLanguageResponse(), data);
        }
    }

    public static final class VCard extends ParcelableMessageNano {
        public static final Parcelable.Creator<VCard> CREATOR = new ParcelableMessageNanoCreator<>(VCard.class);

        private static final VCard[] EMPTY_ARRAY = new VCard[0];

        public static VCard[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String nickName;
        public String avatarUrl;
        public int gender;
        public String dateOfBirth;
        public String countryCode;
        public String about;
        public String label;
        public String[] albums;

        public VCard() {
            clear();
        }

        public VCard clear() {
            nickName = "";
            avatarUrl = "";
            gender = 0;
            dateOfBirth = "";
            countryCode = "";
            about = "";
            label = "";
            albums = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nickName.equals("")) {
                output.writeString(1, nickName);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(2, avatarUrl);
            }
            if (gender != 0) {
                output.writeInt32(3, gender);
            }
            if (!dateOfBirth.equals("")) {
                output.writeString(4, dateOfBirth);
            }
            if (!countryCode.equals("")) {
                output.writeString(5, countryCode);
            }
            if (!about.equals("")) {
                output.writeString(6, about);
            }
            if (!label.equals("")) {
                output.writeString(7, label);
            }
            if (albums != null) {
                for (String element : albums) {
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, nickName);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, avatarUrl);
            }
            if (gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gender);
            }
            if (!dateOfBirth.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, dateOfBirth);
            }
            if (!countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, countryCode);
            }
            if (!about.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, about);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, label);
            }
            if (albums != null) {
                for (String element : albums) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(8, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        nickName = input.readString();
                        break;
                    case 18:
                        avatarUrl = input.readString();
                        break;
                    case 24:
                        gender = input.readInt32();
                        break;
                    case 34:
                        dateOfBirth = input.readString();
                        break;
                    case 42:
                        countryCode = input.readString();
                        break;
                    case 50:
                        about = input.readString();
                        break;
                    case 58:
                        label = input.readString();
                        break;
                    case 66:
                        albums = append(albums, input.readString());
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VCard(), data);
        }
    }

    public static final class VPBDealResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<VPBDealResponse> CREATOR = new ParcelableMessageNanoCreator<>(VPBDealResponse.class);

        private static final VPBDealResponse[] EMPTY_ARRAY = new VPBDealResponse[0];

        public static VPBDealResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public AccountInfo accountInfo;

        public VPBDealResponse() {
            clear();
        }

        public VPBDealResponse clear() {
            status = 0;
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (accountInfo != null) {
                output.writeMessage(2, accountInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (accountInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, accountInfo);
            }
            return size;
        }

        @Override
        public VPBDealResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        if (accountInfo == null) {
                            accountInfo = new AccountInfo();
                        }
                        input.readMessage(accountInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VPBDealResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBDealResponse(), data);
        }
    }

    public static final class VPBProp extends ParcelableMessageNano {
        public static final Parcelable.Creator<VPBProp> CREATOR = new ParcelableMessageNanoCreator<>(VPBProp.class);

        private static final VPBProp[] EMPTY_ARRAY = new VPBProp[0];

        public static VPBProp[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String id;
        public String title;
        public String iconUrl;
        public String animateUrl;
        public int gemsPrice;
        public int obtainMethod;
        public int priority;
        public boolean isActive;

        public VPBProp() {
            clear();
        }

        public VPBProp clear() {
            id = "";
            title = "";
            iconUrl = "";
            animateUrl = "";
            gemsPrice = 0;
            obtainMethod = 0;
            priority = 0;
            isActive = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!iconUrl.equals("")) {
                output.writeString(3, iconUrl);
            }
            if (!animateUrl.equals("")) {
                output.writeString(4, animateUrl);
            }
            if (gemsPrice != 0) {
                output.writeInt32(5, gemsPrice);
            }
            if (obtainMethod != 0) {
                output.writeInt32(6, obtainMethod);
            }
            if (priority != 0) {
                output.writeInt32(7, priority);
            }
            if (isActive) {
                output.writeBool(8, isActive);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, iconUrl);
            }
            if (!animateUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, animateUrl);
            }
            if (gemsPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, gemsPrice);
            }
            if (obtainMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, obtainMethod);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            }
            if (isActive) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, isActive);
            }
            return size;
        }

        @Override
        public VPBProp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        iconUrl = input.readString();
                        break;
                    case 34:
                        animateUrl = input.readString();
                        break;
                    case 40:
                        gemsPrice = input.readInt32();
                        break;
                    case 48:
                        obtainMethod = input.readInt32();
                        break;
                    case 56:
                        priority = input.readInt32();
                        break;
                    case 64:
                        isActive = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VPBProp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VPBProp(), data);
        }
    }

    public static final class VerificationCodeResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<VerificationCodeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VerificationCodeResponse.class);

        private static final VerificationCodeResponse[] EMPTY_ARRAY = new VerificationCodeResponse[0];

        public static VerificationCodeResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public long effectTime;

        public VerificationCodeResponse() {
            clear();
        }

        public VerificationCodeResponse clear() {
            status = 0;
            effectTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (effectTime != 0L) {
                output.writeInt64(2, effectTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (effectTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, effectTime);
            }
            return size;
        }

        @Override
        public VerificationCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        effectTime = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VerificationCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerificationCodeResponse(), data);
        }
    }

    public static final class VerifyPhoneBindingResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<VerifyPhoneBindingResponse> CREATOR = new ParcelableMessageNanoCreator<>(VerifyPhoneBindingResponse.class);

        private static final VerifyPhoneBindingResponse[] EMPTY_ARRAY = new VerifyPhoneBindingResponse[0];

        public static VerifyPhoneBindingResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public UserInfo userInfo;

        public VerifyPhoneBindingResponse() {
            clear();
        }

        public VerifyPhoneBindingResponse clear() {
            status = 0;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (userInfo != null) {
                output.writeMessage(2, userInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
            }
            return size;
        }

        @Override
        public VerifyPhoneBindingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 18:
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VerifyPhoneBindingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerifyPhoneBindingResponse(), data);
        }
    }

    public static final class VideoShowResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<VideoShowResponse> CREATOR = new ParcelableMessageNanoCreator<>(VideoShowResponse.class);

        private static final VideoShowResponse[] EMPTY_ARRAY = new VideoShowResponse[0];

        public static VideoShowResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;
        public int duration;
        public MatchAnchorItem[] anchorInfo;

        public VideoShowResponse() {
            clear();
        }

        public VideoShowResponse clear() {
            status = 0;
            duration = 0;
            anchorInfo = MatchAnchorItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            if (duration != 0) {
                output.writeInt32(2, duration);
            }
            if (anchorInfo != null) {
                for (MatchAnchorItem element : anchorInfo) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, duration);
            }
            if (anchorInfo != null) {
                for (MatchAnchorItem element : anchorInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VideoShowResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    case 16:
                        duration = input.readInt32();
                        break;
                    case 26:
                        anchorInfo = append(anchorInfo, readMessage(input, new MatchAnchorItem()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VideoShowResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoShowResponse(), data);
        }
    }

    public static final class VipVideoInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<VipVideoInfo> CREATOR = new ParcelableMessageNanoCreator<>(VipVideoInfo.class);

        private static final VipVideoInfo[] EMPTY_ARRAY = new VipVideoInfo[0];

        public static VipVideoInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String videoUrl;
        public String videoMd5;

        public VipVideoInfo() {
            clear();
        }

        public VipVideoInfo clear() {
            videoUrl = "";
            videoMd5 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!videoUrl.equals("")) {
                output.writeString(1, videoUrl);
            }
            if (!videoMd5.equals("")) {
                output.writeString(2, videoMd5);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!videoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, videoUrl);
            }
            if (!videoMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, videoMd5);
            }
            return size;
        }

        @Override
        public VipVideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        videoUrl = input.readString();
                        break;
                    case 18:
                        videoMd5 = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VipVideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipVideoInfo(), data);
        }
    }

    public static final class WebrtcLogCollectionProperty extends ParcelableMessageNano {
        public static final Parcelable.Creator<WebrtcLogCollectionProperty> CREATOR = new ParcelableMessageNanoCreator<>(WebrtcLogCollectionProperty.class);

        private static final WebrtcLogCollectionProperty[] EMPTY_ARRAY = new WebrtcLogCollectionProperty[0];

        public static WebrtcLogCollectionProperty[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public boolean isEnable;
        public int interval;

        public WebrtcLogCollectionProperty() {
            clear();
        }

        public WebrtcLogCollectionProperty clear() {
            isEnable = false;
            interval = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isEnable) {
                output.writeBool(1, isEnable);
            }
            if (interval != 0) {
                output.writeInt32(2, interval);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isEnable) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isEnable);
            }
            if (interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, interval);
            }
            return size;
        }

        @Override
        public WebrtcLogCollectionProperty mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        isEnable = input.readBool();
                        break;
                    case 16:
                        interval = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static WebrtcLogCollectionProperty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebrtcLogCollectionProperty(), data);
        }
    }

    public static final class WebrtcLogCollectionResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<WebrtcLogCollectionResponse> CREATOR = new ParcelableMessageNanoCreator<>(WebrtcLogCollectionResponse.class);

        private static final WebrtcLogCollectionResponse[] EMPTY_ARRAY = new WebrtcLogCollectionResponse[0];

        public static WebrtcLogCollectionResponse[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public int status;

        public WebrtcLogCollectionResponse() {
            clear();
        }

        public WebrtcLogCollectionResponse clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            return size;
        }

        @Override
        public WebrtcLogCollectionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        status = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static WebrtcLogCollectionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebrtcLogCollectionResponse(), data);
        }
    }

    public static final class WorkInfo extends ParcelableMessageNano {
        public static final Parcelable.Creator<WorkInfo> CREATOR = new ParcelableMessageNanoCreator<>(WorkInfo.class);

        private static final WorkInfo[] EMPTY_ARRAY = new WorkInfo[0];

        public static WorkInfo[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String managerJid;
        public String belongTo;
        public String reportTo;
        public boolean hasConfirm;

        public WorkInfo() {
            clear();
        }

        public WorkInfo clear() {
            managerJid = "";
            belongTo = "";
            reportTo = "";
            hasConfirm = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!managerJid.equals("")) {
                output.writeString(1, managerJid);
            }
            if (!belongTo.equals("")) {
                output.writeString(2, belongTo);
            }
            if (!reportTo.equals("")) {
                output.writeString(3, reportTo);
            }
            if (hasConfirm) {
                output.writeBool(4, hasConfirm);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!managerJid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, managerJid);
            }
            if (!belongTo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, belongTo);
            }
            if (!reportTo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, reportTo);
            }
            if (hasConfirm) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hasConfirm);
            }
            return size;
        }

        @Override
        public WorkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        managerJid = input.readString();
                        break;
                    case 18:
                        belongTo = input.readString();
                        break;
                    case 26:
                        reportTo = input.readString();
                        break;
                    case 32:
                        hasConfirm = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static WorkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WorkInfo(), data);
        }
    }
}
