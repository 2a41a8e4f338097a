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

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class P2P {
    /**
     * Read view of a chat metadata entry. Each has* method tells an unset field apart from one
     * explicitly set to its default value.
     */
    public interface ChatMetaUnitOrBuilder extends i {
        boolean hasIndex();
        int getIndex();

        boolean hasType();
        ChatMetaDataType getType();

        boolean hasText();
        String getText();
        ByteString getTextBytes();

        boolean hasServerTime();
        long getServerTime();

        boolean hasParticipantChatId();
        long getParticipantChatId();

        boolean hasMessageId();
        int getMessageId();
    }

    /**
     * Lite message for one chat session. Singular fields track presence in bitField0_: 0x1 id, 0x2
     * topic id, 0x4 isDead, 0x8 creationTime, 0x10 topicDetails, 0x20 targetLang. Repeated fields
     * have no bit, and an empty list counts as absent.
     */
    public static final class ChatSession extends GeneratedMessageLite<ChatSession, ChatSession.Builder> implements ChatSessionOrBuilder {
        private static final ChatSession DEFAULT_INSTANCE = new ChatSession();
        private int bitField0_;
        private long id_;
        private Internal.LongList participantChatId_ = emptyLongList();
        private boolean isDead_;
        private long creationTime_;
        private Internal.LongList currentParticipantChatId_ = emptyLongList();
        private TopicDetails topicDetails_;
        private String targetLang_ = "";
        private Internal.e<ChatUnit> chatUnit_ = emptyProtobufList();
        private Internal.LongList participantJoiningTime_ = emptyLongList();
        private Internal.LongList participantLeavingTime_ = emptyLongList();
        private Internal.e<ChatMetaUnit> metadata_ = emptyProtobufList();

        private void addAllChatUnit(Iterable<? extends ChatUnit> iterable) {
            // Copy-on-write before the bulk add, because chatUnit_ may still be the shared
            // immutable empty list.
            ensureChatUnitIsMutable();
            AbstractMessageLite.addAll(iterable, chatUnit_);
        }

        private void clearChatUnit() {
            // Swaps in the shared empty list rather than clearing in place.
            chatUnit_ = emptyProtobufList();
        }

        private void removeChatUnit(int index) {
            ensureChatUnitIsMutable();
            chatUnit_.remove(index);
        }

        @Override
        public boolean hasIsDead() {
            // Presence is separate from the value: an explicit false still reports true here.
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        @Override
        public boolean getIsDead() {
            return isDead_;
        }

        private void setIsDead(boolean value) {
            bitField0_ |= 0x00000004;
            isDead_ = value;
        }

        private void clearIsDead() {
            // Clears the presence bit and the value together, so hasIsDead is false and getIsDead
            // returns false.
            bitField0_ = (bitField0_ & ~0x00000004);
            isDead_ = false;
        }

        @Override
        public boolean hasCreationTime() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        @Override
        public long getCreationTime() {
            return creationTime_;
        }

        private void setCreationTime(long value) {
            bitField0_ |= 0x00000008;
            creationTime_ = value;
        }

        private void clearCreationTime() {
            // Clears presence and resets the value to 0, so an unset creation time reads as 0L.
            bitField0_ = (bitField0_ & ~0x00000008);
            creationTime_ = 0L;
        }

        @Override
        public boolean hasTopicDetails() {
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        @Override
        public TopicDetails getTopicDetails() {
            // Never returns null. An unset field reads as the shared default instance, so use
            // hasTopicDetails to test for presence.
            return topicDetails_ == null ? TopicDetails.getDefaultInstance() : topicDetails_;
        }

        private void setTopicDetails(TopicDetails value) {
            if (value == null) {
                throw new NullPointerException();
            }
            topicDetails_ = value;
            bitField0_ |= 0x00000010;
        }

        private void setTopicDetails(TopicDetails.Builder builderForValue) {
            topicDetails_ = builderForValue.build();
            bitField0_ |= 0x00000010;
        }

        private void mergeTopicDetails(TopicDetails value) {
            // A stored null or the shared default instance holds nothing to merge into, so value
            // replaces it by reference. Otherwise the fields are merged through a builder.
            // buildPartial skips the initialization check that build would perform.
            if (topicDetails_ != null &&
                    topicDetails_ != TopicDetails.getDefaultInstance()) {
                topicDetails_ =
                        TopicDetails.newBuilder(topicDetails_).mergeFrom(value).buildPartial();
            } else {
                topicDetails_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearTopicDetails() {
            // Setting null rather than the default instance makes getTopicDetails fall back to
            // TopicDetails.getDefaultInstance(). hasTopicDetails turns false because the bit is
            // cleared.
            topicDetails_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        @Override
        public boolean hasTargetLang() {
            return (bitField0_ & 0x00000020) == 0x00000020;
        }

        @Override
        public String getTargetLang() {
            return targetLang_;
        }

        @Override
        public ByteString getTargetLangBytes() {
            // Encodes the string again on every call, so each call returns a new ByteString.
            return ByteString.copyFromUtf8(targetLang_);
        }

        private void setTargetLang(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            targetLang_ = value;
        }

        private void clearTargetLang() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets to the default instance's value, so getTargetLang returns that value while
            // hasTargetLang returns false.
            targetLang_ = getDefaultInstance().getTargetLang();
        }

        private void setTargetLangBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            // The bytes are decoded as UTF-8 and only the resulting String is kept.
            // getTargetLangBytes encodes it again.
            targetLang_ = value.toStringUtf8();
        }

        @Override
        public List<Long> getParticipantJoiningTimeList() {
            return participantJoiningTime_;
        }

        @Override
        public int getParticipantJoiningTimeCount() {
            return participantJoiningTime_.size();
        }

        @Override
        public long getParticipantJoiningTime(int index) {
            return participantJoiningTime_.getLong(index);
        }

        /**
         * Lists start as the shared immutable empty list and may also be shared after parsing or
         * copying. This copy-on-write step must run before every mutation, or a shared list would
         * be changed.
         */
        private void ensureParticipantJoiningTimeIsMutable() {
            if (!participantJoiningTime_.isModifiable()) {
                participantJoiningTime_ =
                        GeneratedMessageLite.mutableCopy(participantJoiningTime_);
            }
        }

        private void setParticipantJoiningTime(int index, long value) {
            ensureParticipantJoiningTimeIsMutable();
            participantJoiningTime_.setLong(index, value);
        }

        private void addParticipantJoiningTime(long value) {
            ensureParticipantJoiningTimeIsMutable();
            participantJoiningTime_.addLong(value);
        }

        private void addAllParticipantJoiningTime(
                Iterable<? extends Long> values) {
            ensureParticipantJoiningTimeIsMutable();
            AbstractMessageLite.addAll(values, participantJoiningTime_);
        }

        private void clearParticipantJoiningTime() {
            // Replaces the list with the shared empty list instead of clearing it in place, so any
            // other holder of the old list is unaffected.
            participantJoiningTime_ = emptyLongList();
        }

        @Override
        public List<Long> getParticipantLeavingTimeList() {
            return participantLeavingTime_;
        }

        @Override
        public int getParticipantLeavingTimeCount() {
            return participantLeavingTime_.size();
        }

        @Override
        public long getParticipantLeavingTime(int index) {
            return participantLeavingTime_.getLong(index);
        }

        private void ensureParticipantLeavingTimeIsMutable() {
            if (!participantLeavingTime_.isModifiable()) {
                participantLeavingTime_ =
                        GeneratedMessageLite.mutableCopy(participantLeavingTime_);
            }
        }

        private void setParticipantLeavingTime(int index, long value) {
            ensureParticipantLeavingTimeIsMutable();
            participantLeavingTime_.setLong(index, value);
        }

        private void addParticipantLeavingTime(long value) {
            ensureParticipantLeavingTimeIsMutable();
            participantLeavingTime_.addLong(value);
        }

        private void addAllParticipantLeavingTime(
                Iterable<? extends Long> values) {
            ensureParticipantLeavingTimeIsMutable();
            AbstractMessageLite.addAll(values, participantLeavingTime_);
        }

        private void clearParticipantLeavingTime() {
            participantLeavingTime_ = emptyLongList();
        }

        @Override
        public List<ChatMetaUnit> getMetadataList() {
            return metadata_;
        }

        /**
         * Returns the same list as getMetadataList, viewed through the read interface.
         */
        public List<? extends ChatMetaUnitOrBuilder>
        getMetadataOrBuilderList() {
            return metadata_;
        }

        @Override
        public int getMetadataCount() {
            return metadata_.size();
        }

        @Override
        public ChatMetaUnit getMetadata(int index) {
            return metadata_.get(index);
        }

        public ChatMetaUnitOrBuilder getMetadataOrBuilder(
                int index) {
            return metadata_.get(index);
        }

        /**
         * Same copy-on-write rule as for the long lists: every set, add or remove on metadata_
         * goes through this check first.
         */
        private void ensureMetadataIsMutable() {
            if (!metadata_.isModifiable()) {
                metadata_ =
                        GeneratedMessageLite.mutableCopy(metadata_);
            }
        }

        private void setMetadata(
                int index, ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.set(index, value);
        }

        private void setMetadata(
                int index, ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.set(index, builderForValue.build());
        }

        private void addMetadata(ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.add(value);
        }

        private void addMetadata(
                int index, ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.add(index, value);
        }

        private void addMetadata(
                ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.add(builderForValue.build());
        }

        private void addMetadata(
                int index, ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.add(index, builderForValue.build());
        }

        private void addAllMetadata(
                Iterable<? extends ChatMetaUnit> values) {
            ensureMetadataIsMutable();
            AbstractMessageLite.addAll(values, metadata_);
        }

        private void clearMetadata() {
            metadata_ = emptyProtobufList();
        }

        private void removeMetadata(int index) {
            ensureMetadataIsMutable();
            metadata_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getTopicId());
            }
            // Repeated int64 fields are written unpacked: every element carries its own tag. Field
            // numbers 3, 7, 11 and 12 are below 16, so each tag is one byte.
            for (int i = 0; i < participantChatId_.size(); i++) {
                output.writeInt64(3, participantChatId_.getLong(i));
            }
            for (int i = 0; i < chatUnit_.size(); i++) {
                output.writeMessage(4, chatUnit_.get(i));
            }
            // Singular fields are written only when their presence bit is set. An explicitly set
            // false or 0 is still written.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(5, isDead_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(6, creationTime_);
            }
            for (int i = 0; i < currentParticipantChatId_.size(); i++) {
                output.writeInt64(7, currentParticipantChatId_.getLong(i));
            }
            // getTopicDetails never returns null, but this branch runs only when bit 0x10 is set.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(8, getTopicDetails());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(9, getTargetLang());
            }
            // Metadata entries are field 10, but writeTo emits them before fields 11 and 12.
            // getSerializedSize must keep exactly the same set of fields so the cached size
            // matches the bytes written.
            for (int i = 0; i < metadata_.size(); i++) {
                output.writeMessage(10, metadata_.get(i));
            }
            for (int i = 0; i < participantJoiningTime_.size(); i++) {
                output.writeInt64(11, participantJoiningTime_.getLong(i));
            }
            for (int i = 0; i < participantLeavingTime_.size(); i++) {
                output.writeInt64(12, participantLeavingTime_.getLong(i));
            }
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. The first result is stored
            // in memoizedSerializedSize and returned on later calls without recounting.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeInt64Size(1, id_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream.computeStringSize(2, getTopicId());
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < participantChatId_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantChatId_.getLong(i));
                    }
                    size += dataSize;
                    // One tag byte per element, matching the unpacked form in writeTo. For
                    // example, ids 5 and 300 give varints of 1 and 2 bytes plus 2 tag bytes, for 5
                    // in total. A negative value always takes a 10-byte varint.
                    size += 1 * getParticipantChatIdList().size();
                }
                for (int i = 0; i < chatUnit_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(4, chatUnit_.get(i));
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream.computeBoolSize(5, isDead_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += CodedOutputStream
                            .computeInt64Size(6, creationTime_);
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < currentParticipantChatId_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(currentParticipantChatId_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getCurrentParticipantChatIdList().size();
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += CodedOutputStream
                            .computeMessageSize(8, getTopicDetails());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    size += CodedOutputStream
                            .computeStringSize(9, getTargetLang());
                }
                for (int i = 0; i < metadata_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(10, metadata_.get(i));
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < participantJoiningTime_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantJoiningTime_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getParticipantJoiningTimeList().size();
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < participantLeavingTime_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantLeavingTime_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getParticipantLeavingTimeList().size();
                }
                size += unknownFields.e();
                memoizedSerializedSize = size;
            }
            return size;
        }

        public static ChatSession parseFrom(ByteString data)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatSession parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatSession parseFrom(byte[] data)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatSession parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatSession parseFrom(InputStream input)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes as the message.
         */
        public static ChatSession parseDelimitedFrom(InputStream input)
                throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatSession parseFrom(CodedInputStream input)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Every builder begins from DEFAULT_INSTANCE, which is also the template passed to each
         * parseFrom.
         */
        public static ChatSession.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the empty default instance and merges prototype into it. Singular fields set
         * in prototype are copied and its repeated fields are appended.
         */
        public static ChatSession.Builder newBuilder(ChatSession prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
    }
}
