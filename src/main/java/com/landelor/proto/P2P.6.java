package com.landelor.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.f;
import com.google.protobuf.i;
import com.google.protobuf.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holder class for the message types and their read-only accessor interfaces; it has no state of
 * its own.
 */
public final class P2P {

    /**
     * Read accessors shared by DeviceInfo and its Builder, so code can read either one the same
     * way.
     */
    public interface DeviceInfoOrBuilder extends i {
        boolean hasLogid();

        String getLogid();

        ByteString getLogidBytes();

        boolean hasGcmRegId();

        String getGcmRegId();

        ByteString getGcmRegIdBytes();

        boolean hasAppVersion();

        int getAppVersion();

        boolean hasTargetLang();

        String getTargetLang();

        ByteString getTargetLangBytes();
    }

    /**
     * Lite message with four optional fields. Presence bits in bitField0_: 1 logid, 2 gcmRegId, 4
     * appVersion, 8 targetLang.
     */
    public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements DeviceInfoOrBuilder {
        public static final int LOGID_FIELD_NUMBER = 1;
        private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
        public static final int APP_VERSION_FIELD_NUMBER = 3;
        private static volatile l<DeviceInfo> PARSER;
        public static final int GCM_REG_ID_FIELD_NUMBER = 2;
        public static final int TARGET_LANG_FIELD_NUMBER = 4;
        private int appVersion_;
        private int bitField0_;
        private String logid_ = "";
        private String gcmRegId_ = "";
        private String targetLang_ = "";

        public static l<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private DeviceInfo() {
        }

        @Override
        public boolean hasLogid() {
            // Presence is bit 1, not the value. A logid explicitly set to the default string still
            // reports true.
            return (bitField0_ & 1) == 1;
        }

        @Override
        public String getLogid() {
            return logid_;
        }

        @Override
        public ByteString getLogidBytes() {
            // Encodes on every call, returning a new ByteString each time.
            return ByteString.copyFromUtf8(logid_);
        }

        /**
         * Private: reached only through Builder. Null is refused, so the field never holds null.
         */
        private void setLogid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 1;
            logid_ = value;
        }

        private void clearLogid() {
            bitField0_ &= ~1;
            // Clearing resets both the bit and the value, so has and get agree again.
            logid_ = getDefaultInstance().getLogid();
        }

        private void setLogidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 1;
            // The bytes are decoded into a String on set. getLogidBytes later re-encodes it rather
            // than returning these bytes.
            logid_ = value.toStringUtf8();
        }

        @Override
        public boolean hasGcmRegId() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public String getGcmRegId() {
            return gcmRegId_;
        }

        @Override
        public ByteString getGcmRegIdBytes() {
            return ByteString.copyFromUtf8(gcmRegId_);
        }

        private void setGcmRegId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            gcmRegId_ = value;
        }

        private void clearGcmRegId() {
            bitField0_ &= ~2;
            gcmRegId_ = getDefaultInstance().getGcmRegId();
        }

        private void setGcmRegIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            gcmRegId_ = value.toStringUtf8();
        }

        @Override
        public boolean hasAppVersion() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public int getAppVersion() {
            return appVersion_;
        }

        private void setAppVersion(int value) {
            bitField0_ |= 4;
            appVersion_ = value;
        }

        private void clearAppVersion() {
            bitField0_ &= ~4;
            appVersion_ = 0;
        }

        @Override
        public boolean hasTargetLang() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public String getTargetLang() {
            return targetLang_;
        }

        @Override
        public ByteString getTargetLangBytes() {
            return ByteString.copyFromUtf8(targetLang_);
        }

        private void setTargetLang(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 8;
            targetLang_ = value;
        }

        private void clearTargetLang() {
            bitField0_ &= ~8;
            targetLang_ = getDefaultInstance().getTargetLang();
        }

        private void setTargetLangBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 8;
            targetLang_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in ascending field-number order, and only when their presence bit is
            // set. A field that has been cleared writes nothing.
            if ((bitField0_ & 1) == 1) {
                output.writeString(1, getLogid());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeString(2, getGcmRegId());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeInt32(3, appVersion_);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeString(4, getTargetLang());
            }
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The result is cached, so the message must not change
            // after the first call. The conditions and field order must match writeTo, or the size
            // will disagree with the bytes written.
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                int fieldsSize = 0;
                if ((bitField0_ & 1) == 1) {
                    // A string field costs tag + length varint + UTF-8 bytes: "en" under field 1
                    // takes 1 + 1 + 2 = 4 bytes.
                    fieldsSize = 0 + CodedOutputStream.computeStringSize(1, getLogid());
                }
                if ((bitField0_ & 2) == 2) {
                    fieldsSize += CodedOutputStream.computeStringSize(2, getGcmRegId());
                }
                if ((bitField0_ & 4) == 4) {
                    // An int32 varint takes 1 to 5 bytes when non-negative and 10 when negative:
                    // appVersion 300 costs 1 + 2 = 3 bytes, and -1 costs 1 + 10 = 11.
                    fieldsSize += CodedOutputStream.computeInt32Size(3, appVersion_);
                }
                size = ((bitField0_ & 8) == 8
                        ? fieldsSize + CodedOutputStream.computeStringSize(4, getTargetLang()) : fieldsSize)
                        + unknownFields.e();
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        public static DeviceInfo parseFrom(ByteString data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(byte[] data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(InputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length-prefixed message, so several can follow one another in the same stream.
         */
        public static DeviceInfo parseDelimitedFrom(InputStream input) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(CodedInputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Each call returns a fresh builder holding no set fields.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceInfo prototype) {
            // Starts from the default and merges the prototype on top, so only fields present in
            // prototype are carried over.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.a_2 method, Object arg0, Object arg1) {
            Object result = this;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new DeviceInfo();
                    break;
                // A non-null result is given for every instance, because there are no required
                // fields to check.
                case IS_INITIALIZED:
                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // There is nothing to freeze, since every field is a scalar or a String.
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new Builder();
                    break;
                case VISIT: {
                    GeneratedMessageLite.b visitor = (GeneratedMessageLite.b) arg0;
                    DeviceInfo other = (DeviceInfo) arg1;
                    // Each visit chooses between this value and other's, using both presence
                    // flags.
                    logid_ = visitor.visitString(hasLogid(), logid_, other.hasLogid(), other.logid_);
                    gcmRegId_ = visitor.visitString(hasGcmRegId(), gcmRegId_, other.hasGcmRegId(), other.gcmRegId_);
                    appVersion_ = visitor.visitInt(hasAppVersion(), appVersion_, other.hasAppVersion(), other.appVersion_);
                    targetLang_ = visitor.visitString(hasTargetLang(), targetLang_, other.hasTargetLang(),
                            other.targetLang_);
                    // Presence bits are OR'd only for a merge, so every field set in other is then
                    // present here. Other visitors keep this message's own bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    break;
                }
                // Reads tag after tag until the input ends. A field that appears more than once
                // keeps the last value read, and each read also sets that field's presence bit.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 marks the end of input and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // A tag is field number << 3 | wire type: 10 = 1<<3|2 (field 1,
                                // length-delimited), 18 = field 2, 24 = 3<<3|0 (field 3, varint),
                                // 34 = field 4. Renumbering a field means changing both its
                                // constant and this case.
                                case 10: {
                                    String s = input.j();
                                    bitField0_ |= 1;
                                    logid_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.j();
                                    bitField0_ |= 2;
                                    gcmRegId_ = s;
                                    break;
                                }
                                case 24:
                                    bitField0_ |= 4;
                                    appVersion_ = input.f();
                                    break;
                                case 34: {
                                    String s = input.j();
                                    bitField0_ |= 8;
                                    targetLang_ = s;
                                    break;
                                }
                                // Tags not listed above go to parseUnknownField; a false return
                                // from it also ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (f e) {
                            // Parse failures leave dynamicMethod only as an unchecked
                            // RuntimeException; an IOException is first turned into the same kind
                            // before being wrapped.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new f(e.getMessage()).a(this));
                        }
                    }
                }
                // once the stream is read, the default instance is returned
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    // Double-checked locking: the volatile PARSER makes a parser built by one
                    // thread visible to the others, and the lock lets at most one be created.
                    if (PARSER == null) {
                        synchronized (DeviceInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    result = PARSER;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return result;
        }

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Must stay below the DEFAULT_INSTANCE declaration, which has to run first. The shared
            // default is then frozen for every parser and builder that starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Mutations go to instance, which starts as the shared default and is copied before the
         * first change.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements DeviceInfoOrBuilder {
            private Builder() {
                super(DeviceInfo.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasLogid() {
                return instance.hasLogid();
            }

            @Override
            public String getLogid() {
                return instance.getLogid();
            }

            @Override
            public ByteString getLogidBytes() {
                return instance.getLogidBytes();
            }

            public Builder setLogid(String value) {
                // copyOnWrite runs before every mutation, so a message already built from this
                // builder is not changed by later setters.
                copyOnWrite();
                ((DeviceInfo) instance).setLogid(value);
                return this;
            }

            public Builder clearLogid() {
                copyOnWrite();
                ((DeviceInfo) instance).clearLogid();
                return this;
            }

            public Builder setLogidBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setLogidBytes(value);
                return this;
            }

            @Override
            public boolean hasGcmRegId() {
                return instance.hasGcmRegId();
            }

            @Override
            public String getGcmRegId() {
                return instance.getGcmRegId();
            }

            @Override
            public ByteString getGcmRegIdBytes() {
                return instance.getGcmRegIdBytes();
            }

            public Builder setGcmRegId(String value) {
                copyOnWrite();
                ((DeviceInfo) instance).setGcmRegId(value);
                return this;
            }

            public Builder clearGcmRegId() {
                copyOnWrite();
                ((DeviceInfo) instance).clearGcmRegId();
                return this;
            }

            public Builder setGcmRegIdBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setGcmRegIdBytes(value);
                return this;
            }

            @Override
            public boolean hasAppVersion() {
                return instance.hasAppVersion();
            }

            @Override
            public int getAppVersion() {
                return instance.getAppVersion();
            }

            public Builder setAppVersion(int value) {
                copyOnWrite();
                ((DeviceInfo) instance).setAppVersion(value);
                return this;
            }

            public Builder clearAppVersion() {
                copyOnWrite();
                ((DeviceInfo) instance).clearAppVersion();
                return this;
            }

            @Override
            public boolean hasTargetLang() {
                return instance.hasTargetLang();
            }

            @Override
            public String getTargetLang() {
                return instance.getTargetLang();
            }

            @Override
            public ByteString getTargetLangBytes() {
                return instance.getTargetLangBytes();
            }

            public Builder setTargetLang(String value) {
                copyOnWrite();
                ((DeviceInfo) instance).setTargetLang(value);
                return this;
            }

            public Builder clearTargetLang() {
                copyOnWrite();
                ((DeviceInfo) instance).clearTargetLang();
                return this;
            }

            public Builder setTargetLangBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setTargetLangBytes(value);
                return this;
            }
        }
    }

    /**
     * Only id (bit 1) and topicId (bit 2) have presence bits. Repeated fields have none, and an
     * empty list is how they read as absent.
     */
    public static final class ChatSession extends GeneratedMessageLite<ChatSession, ChatSession.Builder> implements ChatSessionOrBuilder {
        public static final int CHAT_UNIT_FIELD_NUMBER = 4;
        public static final int CREATION_TIME_FIELD_NUMBER = 6;
        public static final int CURRENT_PARTICIPANT_CHAT_ID_FIELD_NUMBER = 7;
        private static final ChatSession DEFAULT_INSTANCE = new ChatSession();
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IS_DEAD_FIELD_NUMBER = 5;
        public static final int METADATA_FIELD_NUMBER = 10;
        private static volatile l<ChatSession> PARSER;
        public static final int PARTICIPANT_CHAT_ID_FIELD_NUMBER = 3;
        public static final int PARTICIPANT_JOINING_TIME_FIELD_NUMBER = 11;
        public static final int PARTICIPANT_LEAVING_TIME_FIELD_NUMBER = 12;
        public static final int TARGET_LANG_FIELD_NUMBER = 9;
        public static final int TOPIC_DETAILS_FIELD_NUMBER = 8;
        public static final int TOPIC_ID_FIELD_NUMBER = 2;
        private int bitField0_;
        /**
         * Every list starts as a shared empty list and is only replaced by a modifiable copy on
         * its first write.
         */
        private Internal.e<ChatUnit> chatUnit_ = emptyProtobufList();
        private long creationTime_;
        private Internal.LongList currentParticipantChatId_ = emptyLongList();
        private long id_;
        private boolean isDead_;
        private Internal.e<ChatMetaUnit> metadata_ = emptyProtobufList();
        private Internal.LongList participantChatId_ = emptyLongList();
        private Internal.LongList participantJoiningTime_ = emptyLongList();
        private Internal.LongList participantLeavingTime_ = emptyLongList();
        private String targetLang_ = "";
        private TopicDetails topicDetails_;
        private String topicId_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ChatSession() {
        }

        @Override
        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {
            bitField0_ |= 1;
            id_ = value;
        }

        private void clearId() {
            bitField0_ &= ~1;
            id_ = 0L;
        }

        @Override
        public boolean hasTopicId() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public String getTopicId() {
            return topicId_;
        }

        @Override
        public ByteString getTopicIdBytes() {
            return ByteString.copyFromUtf8(topicId_);
        }

        private void setTopicId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            topicId_ = value;
        }

        private void clearTopicId() {
            bitField0_ &= ~2;
            topicId_ = getDefaultInstance().getTopicId();
        }

        private void setTopicIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            topicId_ = value.toStringUtf8();
        }

        @Override
        public List<Long> getParticipantChatIdList() {
            // Returns the backing list itself, not a copy.
            return participantChatId_;
        }

        @Override
        public int getParticipantChatIdCount() {
            return participantChatId_.size();
        }

        @Override
        public long getParticipantChatId(int index) {
            return participantChatId_.getLong(index);
        }

        /**
         * Must run before any in-place change, so the shared empty list or a frozen list is never
         * written to.
         */
        private void ensureParticipantChatIdIsMutable() {
            if (!participantChatId_.isModifiable()) {
                participantChatId_ = GeneratedMessageLite.mutableCopy(participantChatId_);
            }
        }

        /**
         * index must be in 0..count-1, and the list is made modifiable first.
         */
        private void setParticipantChatId(int index, long value) {
            ensureParticipantChatIdIsMutable();
            participantChatId_.setLong(index, value);
        }

        private void addParticipantChatId(long value) {
            ensureParticipantChatIdIsMutable();
            participantChatId_.addLong(value);
        }

        private void addAllParticipantChatId(Iterable<? extends Long> values) {
            ensureParticipantChatIdIsMutable();
            AbstractMessageLite.addAll(values, participantChatId_);
        }

        private void clearParticipantChatId() {
            // Clearing swaps in a new empty list rather than emptying the old one, so a list
            // handed out earlier keeps its elements.
            participantChatId_ = emptyLongList();
        }

        @Override
        public List<Long> getCurrentParticipantChatIdList() {
            return currentParticipantChatId_;
        }

        @Override
        public int getCurrentParticipantChatIdCount() {
            return currentParticipantChatId_.size();
        }

        @Override
        public long getCurrentParticipantChatId(int index) {
            return currentParticipantChatId_.getLong(index);
        }

        private void ensureCurrentParticipantChatIdIsMutable() {
            if (!currentParticipantChatId_.isModifiable()) {
                currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(currentParticipantChatId_);
            }
        }

        private void setCurrentParticipantChatId(int index, long value) {
            ensureCurrentParticipantChatIdIsMutable();
            currentParticipantChatId_.setLong(index, value);
        }

        private void addCurrentParticipantChatId(long value) {
            ensureCurrentParticipantChatIdIsMutable();
            currentParticipantChatId_.addLong(value);
        }

        private void addAllCurrentParticipantChatId(Iterable<? extends Long> values) {
            ensureCurrentParticipantChatIdIsMutable();
            AbstractMessageLite.addAll(values, currentParticipantChatId_);
        }

        private void clearCurrentParticipantChatId() {
            currentParticipantChatId_ = emptyLongList();
        }

        @Override
        public List<ChatUnit> getChatUnitList() {
            return chatUnit_;
        }

        public List<? extends ChatUnitOrBuilder> getChatUnitOrBuilderList() {
            return chatUnit_;
        }

        @Override
        public int getChatUnitCount() {
            return chatUnit_.size();
        }

        @Override
        public ChatUnit getChatUnit(int index) {
            return chatUnit_.get(index);
        }

        public ChatUnitOrBuilder getChatUnitOrBuilder(int index) {
            return chatUnit_.get(index);
        }

        private void ensureChatUnitIsMutable() {
            if (!chatUnit_.isModifiable()) {
                chatUnit_ = GeneratedMessageLite.mutableCopy(chatUnit_);
            }
        }

        private void setChatUnit(int index, ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.set(index, value);
        }

        private void setChatUnit(int index, ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            // The builder is built at this point; changes made to it afterwards are not seen here.
            chatUnit_.set(index, builderForValue.build());
        }

        private void addChatUnit(ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.add(value);
        }

        /**
         * index may be from 0 to count inclusive, where count appends at the end.
         */
        private void addChatUnit(int index, ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.add(index, value);
        }

        private void addChatUnit(ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            chatUnit_.add(builderForValue.build());
        }

        private void addChatUnit(int index, ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            chatUnit_.add(index, builderForValue.build());
        }
    }

    /**
     * Read accessors for a chat unit: five optional fields, each with a presence check.
     */
    public interface ChatUnitOrBuilder extends i {
        boolean hasParticipantChatId();

        long getParticipantChatId();

        boolean hasServerTime();

        long getServerTime();

        boolean hasMessageId();

        int getMessageId();

        boolean hasVoiceFile();

        String getVoiceFile();

        ByteString getVoiceFileBytes();

        boolean hasTextMessage();

        String getTextMessage();

        ByteString getTextMessageBytes();
    }
}
