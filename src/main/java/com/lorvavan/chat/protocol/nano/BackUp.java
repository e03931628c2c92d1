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

/**
 * The backup server configuration blob (protobuf-nano).
 */
public final class BackUp {
    private BackUp() {
    }

    public static final class RemoteConfig extends ParcelableMessageNano {
        public static final Parcelable.Creator<RemoteConfig> CREATOR = new ParcelableMessageNanoCreator<>(RemoteConfig.class);

        private static final RemoteConfig[] EMPTY_ARRAY = new RemoteConfig[0];

        public static RemoteConfig[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String ccUrl;
        public String biUrl;
        public XmppMap[] xmppDomain;

        public RemoteConfig() {
            clear();
        }

        public RemoteConfig clear() {
            ccUrl = "";
            biUrl = "";
            xmppDomain = XmppMap.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!ccUrl.equals("")) {
                output.writeString(1, ccUrl);
            }
            if (!biUrl.equals("")) {
                output.writeString(2, biUrl);
            }
            if (xmppDomain != null) {
                for (XmppMap element : xmppDomain) {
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
            if (!ccUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, ccUrl);
            }
            if (!biUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, biUrl);
            }
            if (xmppDomain != null) {
                for (XmppMap element : xmppDomain) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RemoteConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        ccUrl = input.readString();
                        break;
                    case 18:
                        biUrl = input.readString();
                        break;
                    case 26:
                        xmppDomain = VCProto.append(xmppDomain, VCProto.readMessage(input, new XmppMap()));
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RemoteConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteConfig(), data);
        }
    }

    public static final class XmppMap extends ParcelableMessageNano {
        public static final Parcelable.Creator<XmppMap> CREATOR = new ParcelableMessageNanoCreator<>(XmppMap.class);

        private static final XmppMap[] EMPTY_ARRAY = new XmppMap[0];

        public static XmppMap[] emptyArray() {
            return EMPTY_ARRAY;
        }

        public String oldDomain;
        public String newDomain;
        public int port;

        public XmppMap() {
            clear();
        }

        public XmppMap clear() {
            oldDomain = "";
            newDomain = "";
            port = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!oldDomain.equals("")) {
                output.writeString(1, oldDomain);
            }
            if (!newDomain.equals("")) {
                output.writeString(2, newDomain);
            }
            if (port != 0) {
                output.writeInt32(3, port);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!oldDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, oldDomain);
            }
            if (!newDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, newDomain);
            }
            if (port != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, port);
            }
            return size;
        }

        @Override
        public XmppMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        oldDomain = input.readString();
                        break;
                    case 18:
                        newDomain = input.readString();
                        break;
                    case 24:
                        port = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static XmppMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppMap(), data);
        }
    }
}
