package com.landelor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.f;
import com.google.protobuf.i;
import com.google.protobuf.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holds the generated message types and their accessor interfaces for this proto file.
 */
public final class P2P {

    /**
     * Read-only view shared by a chat session message and its builder. Repeated fields each have
     * three accessors: the whole list, its count, and one element by an index that should be below
     * that count.
     */
    public interface ChatSessionOrBuilder extends i {

        boolean hasTopicDetails();

        TopicDetails getTopicDetails();

        boolean hasTopicId();

        String getTopicId();

        ByteString getTopicIdBytes();

        boolean hasTargetLang();

        String getTargetLang();

        ByteString getTargetLangBytes();

        boolean hasId();

        long getId();

        List<Long> getParticipantChatIdList();

        int getParticipantChatIdCount();

        long getParticipantChatId(int index);

        List<Long> getCurrentParticipantChatIdList();

        int getCurrentParticipantChatIdCount();

        long getCurrentParticipantChatId(int index);

        List<ChatUnit> getChatUnitList();

        ChatUnit getChatUnit(int index);

        int getChatUnitCount();

        List<Long> getParticipantJoiningTimeList();

        int getParticipantJoiningTimeCount();

        long getParticipantJoiningTime(int index);

        List<Long> getParticipantLeavingTimeList();

        int getParticipantLeavingTimeCount();

        long getParticipantLeavingTime(int index);

        boolean hasIsDead();

        boolean getIsDead();

        boolean hasCreationTime();

        long getCreationTime();

        List<ChatMetaUnit> getMetadataList();

        ChatMetaUnit getMetadata(int index);

        int getMetadataCount();
    }

    /**
     * Immutable metadata record for a chat with six optional fields. Change it through Builder,
     * which copies the instance before writing so values already handed out stay unchanged.
     */
    public static final class ChatMetaUnit extends
            GeneratedMessageLite<ChatMetaUnit, ChatMetaUnit.Builder> implements ChatMetaUnitOrBuilder {
        /**
         * type_ starts at 1, the same value clearType restores, so a fresh and a cleared message
         * agree. text_ starts as "" rather than null, so getText and getTextBytes never see null.
         */
        private ChatMetaUnit() {
            type_ = 1;
            text_ = "";
        }

        /**
         * One presence bit per field, in field order: 0x01 is field 1 and 0x20 is field 6.
         * Presence depends only on the bit, not the value, so setIndex(0) still makes hasIndex
         * true and still writes the field.
         */
        private int bitField0_;
        public static final int PARTICIPANT_CHATID_FIELD_NUMBER = 1;
        private long participantChatId_;

        @Override
        public boolean hasParticipantChatId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getParticipantChatId() {
            return participantChatId_;
        }

        private void setParticipantChatId(long value) {
            bitField0_ |= 0x00000001;
            participantChatId_ = value;
        }

        private void clearParticipantChatId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            participantChatId_ = 0L;
        }

        public static final int INDEX_FIELD_NUMBER = 2;
        private int index_;

        @Override
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {
            bitField0_ |= 0x00000002;
            index_ = value;
        }

        private void clearIndex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            index_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;

        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public ChatMetaDataType getType() {
            // A stored number with no matching constant reads as REQUEST_TRANSCRIPT rather than
            // null. Check hasType to tell an explicit value from this fallback.
            ChatMetaDataType result = ChatMetaDataType.forNumber(type_);
            return result == null ? ChatMetaDataType.REQUEST_TRANSCRIPT : result;
        }

        private void setType(ChatMetaDataType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            type_ = value.getNumber();
        }

        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            type_ = 1;
        }

        public static final int TEXT_FIELD_NUMBER = 4;
        private String text_;

        @Override
        public boolean hasText() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public String getText() {
            return text_;
        }

        @Override
        public ByteString getTextBytes() {
            // Encodes the string again on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(text_);
        }

        private void setText(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            text_ = value;
        }

        private void clearText() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Restores the text from the default instance, which is "", and clears the presence
            // bit.
            text_ = getDefaultInstance().getText();
        }

        private void setTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            // The bytes are decoded as UTF-8 and only the decoded String is kept.
            text_ = value.toStringUtf8();
        }

        public static final int SERVER_TIME_FIELD_NUMBER = 5;
        private long serverTime_;

        @Override
        public boolean hasServerTime() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public long getServerTime() {
            return serverTime_;
        }

        private void setServerTime(long value) {
            bitField0_ |= 0x00000010;
            serverTime_ = value;
        }

        private void clearServerTime() {
            bitField0_ = (bitField0_ & ~0x00000010);
            serverTime_ = 0L;
        }

        public static final int MESSAGE_ID_FIELD_NUMBER = 6;
        private int messageId_;

        @Override
        public boolean hasMessageId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getMessageId() {
            return messageId_;
        }

        private void setMessageId(int value) {
            bitField0_ |= 0x00000020;
            messageId_ = value;
        }

        private void clearMessageId() {
            bitField0_ = (bitField0_ & ~0x00000020);
            messageId_ = 0;
        }

        /**
         * Writes only fields whose presence bit is set, in ascending field number, then any
         * unknown fields. Those include enum numbers that parsing could not match.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, participantChatId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, index_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeEnum(3, type_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getText());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, serverTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, messageId_);
            }
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is safe to reuse only
            // because built messages are not changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Each condition and field number here must match writeTo exactly, or the size will
            // not equal the number of bytes written.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, participantChatId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, index_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeEnumSize(3, type_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getText());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt64Size(5, serverTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, messageId_);
            }
            size += unknownFields.e();
            memoizedSerializedSize = size;
            return size;
        }

        public static ChatMetaUnit parseFrom(ByteString data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatMetaUnit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(byte[] data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatMetaUnit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(InputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatMetaUnit parseDelimitedFrom(InputStream input) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(CodedInputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the immutable default instance. The first setter copies it before
            // writing.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatMetaUnit prototype) {
            // Only fields present in the prototype are copied. Presence bits are combined, so
            // absent fields keep their defaults.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatMetaUnit, Builder> implements ChatMetaUnitOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasParticipantChatId() {
                return instance.hasParticipantChatId();
            }

            @Override
            public long getParticipantChatId() {
                return instance.getParticipantChatId();
            }

            public Builder setParticipantChatId(long value) {
                // Copies the shared instance before the first write, so messages built earlier
                // from this builder are not altered.
                copyOnWrite();
                instance.setParticipantChatId(value);
                return this;
            }

            public Builder clearParticipantChatId() {
                copyOnWrite();
                instance.clearParticipantChatId();
                return this;
            }

            @Override
            public boolean hasIndex() {
                return instance.hasIndex();
            }

            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public ChatMetaDataType getType() {
                return instance.getType();
            }

            public Builder setType(ChatMetaDataType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasText() {
                return instance.hasText();
            }

            @Override
            public String getText() {
                return instance.getText();
            }

            @Override
            public ByteString getTextBytes() {
                return instance.getTextBytes();
            }

            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            @Override
            public boolean hasServerTime() {
                return instance.hasServerTime();
            }

            @Override
            public long getServerTime() {
                return instance.getServerTime();
            }

            public Builder setServerTime(long value) {
                copyOnWrite();
                instance.setServerTime(value);
                return this;
            }

            public Builder clearServerTime() {
                copyOnWrite();
                instance.clearServerTime();
                return this;
            }

            @Override
            public boolean hasMessageId() {
                return instance.hasMessageId();
            }

            @Override
            public int getMessageId() {
                return instance.getMessageId();
            }

            public Builder setMessageId(int value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                a_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMetaUnit();
                }
                // Always answers non-null. No field is checked, because none is mandatory here.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // This message has no list fields, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Combines this message with another field by field, using each side's presence
                // bit.
                case VISIT: {
                    b visitor = (b) arg0;
                    ChatMetaUnit other = (ChatMetaUnit) arg1;
                    participantChatId_ = visitor.visitLong(hasParticipantChatId(),
                            participantChatId_, other.hasParticipantChatId(), other.participantChatId_);
                    index_ = visitor.visitInt(hasIndex(),
                            index_, other.hasIndex(), other.index_);
                    type_ = visitor.visitInt(hasType(),
                            type_, other.hasType(), other.type_);
                    text_ = visitor.visitString(hasText(),
                            text_, other.hasText(), other.text_);
                    serverTime_ = visitor.visitLong(hasServerTime(),
                            serverTime_, other.hasServerTime(), other.serverTime_);
                    messageId_ = visitor.visitInt(hasMessageId(),
                            messageId_, other.hasMessageId(), other.messageId_);
                    // Presence bits are merged only for a merge. Other visitors leave this
                    // message's bits as they were.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 ends the loop, just as a false return from
                                // parseUnknownField does below.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A tag is the field number times 8 plus the wire type. Here 8 is
                                // field 1 as a varint, 16 is field 2, and 34 is field 4
                                // length-delimited (4*8+2). Fields seen again overwrite earlier
                                // values.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    participantChatId_ = input.e();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    index_ = input.f();
                                    break;
                                }
                                case 24: {
                                    int rawValue = input.n();
                                    // unknown enum numbers are kept as unknown varint fields
                                    if (ChatMetaDataType.forNumber(rawValue) == null) {
                                        // The presence bit stays clear, so getType returns its
                                        // fallback, while writeTo still emits the raw number among
                                        // the unknown fields.
                                        super.mergeVarintField(3, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000004;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                case 34: {
                                    // The presence bit is set only after the string is read, so a
                                    // failed read leaves hasText as it was.
                                    String s = input.j();
                                    bitField0_ |= 0x00000008;
                                    text_ = s;
                                    break;
                                }
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    serverTime_ = input.e();
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    messageId_ = input.f();
                                    break;
                                }
                            }
                        } catch (f e) {
                            // Parse errors leave the loop as unchecked exceptions. Fields read
                            // before the failure stay set on this instance.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new f(
                                            e.getMessage()).a(this));
                        }
                    }
                    // falls through to GET_DEFAULT_INSTANCE
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built. At most one parser is created.
                    if (PARSER == null) {
                        synchronized (ChatMetaUnit.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ChatMetaUnit DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChatMetaUnit();
            // Frozen at class load, so the shared default can never be changed through a setter.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChatMetaUnit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile l<ChatMetaUnit> PARSER;

        public static l<ChatMetaUnit> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatMetaUnitOrBuilder extends i {

        boolean hasParticipantChatId();

        long getParticipantChatId();

        boolean hasIndex();

        int getIndex();

        boolean hasType();

        ChatMetaDataType getType();

        boolean hasText();

        String getText();

        ByteString getTextBytes();

        boolean hasServerTime();

        long getServerTime();

        boolean hasMessageId();

        int getMessageId();
    }
}
