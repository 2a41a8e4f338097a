package com.landelor.proto;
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

public final class P2P {

    /**
     * Each hasX reports whether the field was set. The matching getter returns the default when
     * the field is absent.
     */
    public interface DeviceInfoOrBuilder extends i {

        boolean hasAppVersion();

        int getAppVersion();

        boolean hasGcmRegId();

        String getGcmRegId();

        ByteString getGcmRegIdBytes();

        boolean hasLogid();

        String getLogid();

        ByteString getLogidBytes();

        boolean hasTargetLang();

        String getTargetLang();

        ByteString getTargetLangBytes();
    }

    public interface SetUserLiveResultOrBuilder extends i {
        boolean hasUserData();

        UserData getUserData();

        boolean hasOpenSessionId();

        long getOpenSessionId();

        boolean hasIsBanned();

        boolean getIsBanned();

        boolean hasBanReason();

        String getBanReason();

        ByteString getBanReasonBytes();

        boolean hasMessageForUser();

        String getMessageForUser();

        ByteString getMessageForUserBytes();
    }

    public static final class SetUserLiveResult extends GeneratedMessageLite<SetUserLiveResult, SetUserLiveResult.Builder> implements SetUserLiveResultOrBuilder {
        /**
         * These constants are the numbers used on the wire and must match the tags in
         * MERGE_FROM_STREAM and writeTo. Changing one breaks compatibility with data that is
         * already encoded.
         */
        public static final int BAN_REASON_FIELD_NUMBER = 4;
        private static final SetUserLiveResult DEFAULT_INSTANCE = new SetUserLiveResult();
        public static final int IS_BANNED_FIELD_NUMBER = 3;
        public static final int MESSAGE_FOR_USER_FIELD_NUMBER = 5;
        public static final int OPEN_SESSION_ID_FIELD_NUMBER = 2;
        private static volatile l<SetUserLiveResult> PARSER = null;
        public static final int USER_DATA_FIELD_NUMBER = 1;
        private int bitField0_;
        private boolean isBanned_;
        private long openSessionId_;
        private UserData userData_;
        private String banReason_ = "";
        private String messageForUser_ = "";

        private SetUserLiveResult() {
        }

        @Override
        public boolean hasUserData() {
            // Each optional field has one bit in bitField0_: user data 1, session id 2, banned 4,
            // ban reason 8, message 16. Presence is tracked apart from the value, so a field
            // explicitly set to 0, false or "" still counts as present.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public UserData getUserData() {
            // When user data is absent, the shared default instance is returned so that callers
            // never get null.
            return this.userData_ == null ? UserData.getDefaultInstance() : this.userData_;
        }

        private void setUserData(UserData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userData_ = value;
            this.bitField0_ |= 1;
        }

        private void setUserData(UserData.Builder builderForValue) {
            this.userData_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergeUserData(UserData value) {
            // When there is nothing real to merge into, the incoming message is taken as it is.
            // Otherwise its set fields override the current ones field by field. buildPartial
            // skips the initialization check.
            if (this.userData_ == null || this.userData_ == UserData.getDefaultInstance()) {
                this.userData_ = value;
            } else {
                this.userData_ = UserData.newBuilder(this.userData_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearUserData() {
            this.userData_ = null;
            // -2 is ~1, so this clears only the has-bit for user data. The clear methods below use
            // -3, -5, -9 and -17 in the same way for bits 2, 4, 8 and 16.
            this.bitField0_ &= -2;
        }

        @Override
        public boolean hasOpenSessionId() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public long getOpenSessionId() {
            return this.openSessionId_;
        }

        private void setOpenSessionId(long value) {
            this.bitField0_ |= 2;
            this.openSessionId_ = value;
        }

        private void clearOpenSessionId() {
            this.bitField0_ &= -3;
            this.openSessionId_ = 0;
        }

        @Override
        public boolean hasIsBanned() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean getIsBanned() {
            return this.isBanned_;
        }

        private void setIsBanned(boolean value) {
            this.bitField0_ |= 4;
            this.isBanned_ = value;
        }

        private void clearIsBanned() {
            this.bitField0_ &= -5;
            this.isBanned_ = false;
        }

        @Override
        public boolean hasBanReason() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getBanReason() {
            return this.banReason_;
        }

        @Override
        public ByteString getBanReasonBytes() {
            // A new UTF-8 encoding is made on every call, because only the String form is stored.
            return ByteString.copyFromUtf8(this.banReason_);
        }

        private void setBanReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.banReason_ = value;
        }

        private void clearBanReason() {
            this.bitField0_ &= -9;
            // The field resets to the default instance's value, and clearing the bit makes
            // hasBanReason false again.
            this.banReason_ = getDefaultInstance().getBanReason();
        }

        private void setBanReasonBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.banReason_ = value.toStringUtf8();
        }

        @Override
        public boolean hasMessageForUser() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getMessageForUser() {
            return this.messageForUser_;
        }

        @Override
        public ByteString getMessageForUserBytes() {
            return ByteString.copyFromUtf8(this.messageForUser_);
        }

        private void setMessageForUser(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.messageForUser_ = value;
        }

        private void clearMessageForUser() {
            this.bitField0_ &= -17;
            this.messageForUser_ = getDefaultInstance().getMessageForUser();
        }

        private void setMessageForUserBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.messageForUser_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, with unknown fields last. The
            // checks here must match getSerializedSize, or the precomputed lengths will not match
            // the bytes written.
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getUserData());
            }
            if ((this.bitField0_ & 2) == 2) {
                // An int64 is written as a varint, so a negative id always takes 10 bytes.
                output.writeInt64(2, this.openSessionId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.isBanned_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getBanReason());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, getMessageForUser());
            }
            this.unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached, with -1 meaning not yet computed, and nothing here resets it.
            // The setters are private and are reached only through Builder, which calls
            // copyOnWrite first, so a message that has been handed out is not expected to change
            // after its size is cached.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getUserData());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.openSessionId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.isBanned_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, getBanReason());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeStringSize(5, getMessageForUser());
            }
            size += this.unknownFields.e();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static SetUserLiveResult parseFrom(ByteString data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SetUserLiveResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(byte[] data) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SetUserLiveResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(InputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SetUserLiveResult parseDelimitedFrom(InputStream input) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(CodedInputStream input) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws f {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetUserLiveResult prototype) {
            // The builder starts from a copy of the empty default and then merges in the set
            // fields of the prototype. The prototype itself is never modified.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.a_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SetUserLiveResult();
                // A non-null result means the message is initialized. This message has no required
                // fields to check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // All fields here are singular, so there is nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.b visitor = (GeneratedMessageLite.b) arg0;
                    SetUserLiveResult other = (SetUserLiveResult) arg1;
                    // Has-bits are ORed in only for a merge. Other visitors compare or copy values
                    // and must leave this instance's presence bits as they are.
                    this.userData_ = visitor.visitMessage(this.userData_, other.userData_);
                    this.openSessionId_ = visitor.visitLong(hasOpenSessionId(), this.openSessionId_, other.hasOpenSessionId(), other.openSessionId_);
                    this.isBanned_ = visitor.visitBoolean(hasIsBanned(), this.isBanned_, other.hasIsBanned(), other.isBanned_);
                    this.banReason_ = visitor.visitString(hasBanReason(), this.banReason_, other.hasBanReason(), other.banReason_);
                    this.messageForUser_ = visitor.visitString(hasMessageForUser(), this.messageForUser_, other.hasMessageForUser(), other.messageForUser_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type. For example, 10 is
                            // field 1 as a length-delimited value (1 << 3 | 2) and 16 is field 2
                            // as a varint (2 << 3 | 0). A tag of 0 means the input has ended.
                            int tag = input.a();
                            UserData.Builder subBuilder;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    if ((this.bitField0_ & 1) == 1) {
                                        subBuilder = this.userData_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    // If field 1 occurs more than once in the input, the later
                                    // copy is merged into the earlier one instead of replacing it.
                                    // subBuilder holds the copy that was already present.
                                    this.userData_ = input.a(UserData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.userData_);
                                        this.userData_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.openSessionId_ = input.e();
                                    break;
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.isBanned_ = input.i();
                                    break;
                                case 34:
                                    String s = input.j();
                                    this.bitField0_ |= 8;
                                    this.banReason_ = s;
                                    break;
                                case 42:
                                    String s2 = input.j();
                                    this.bitField0_ |= 16;
                                    this.messageForUser_ = s2;
                                    break;
                                default:
                                    // An unknown tag is kept in unknownFields so it is written
                                    // back out unchanged. A false return stops the loop without
                                    // reporting an error.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (f e) {
                            // Checked parse errors are rethrown unchecked because dynamicMethod
                            // declares no exceptions.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new f(e2.getMessage()).a(this));
                        }
                    }
                // There is no break above. When the read loop finishes, control falls into this
                // case and returns DEFAULT_INSTANCE. The parsed fields stay in this instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // This is double-checked locking. PARSER is volatile, so a thread that sees it
                    // as non-null also sees a fully built parser, and only one parser is ever
                    // created.
                    if (PARSER == null) {
                        synchronized (SetUserLiveResult.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static SetUserLiveResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static l<SetUserLiveResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The default instance is shared by every getter, parser and builder, so it is frozen
            // once at class load. This runs after DEFAULT_INSTANCE is assigned because static
            // initializers run in textual order.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every mutator calls copyOnWrite before it delegates, so a message returned earlier by
         * build() is never changed by later calls on this builder.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetUserLiveResult, Builder> implements SetUserLiveResultOrBuilder {
            private Builder() {
                super(SetUserLiveResult.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasUserData() {
                return this.instance.hasUserData();
            }

            @Override
            public UserData getUserData() {
                return this.instance.getUserData();
            }

            public Builder setUserData(UserData value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setUserData(value);
                return this;
            }

            public Builder setUserData(UserData.Builder builderForValue) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setUserData(builderForValue);
                return this;
            }

            public Builder mergeUserData(UserData value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).mergeUserData(value);
                return this;
            }

            public Builder clearUserData() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearUserData();
                return this;
            }

            @Override
            public boolean hasOpenSessionId() {
                return this.instance.hasOpenSessionId();
            }

            @Override
            public long getOpenSessionId() {
                return this.instance.getOpenSessionId();
            }

            public Builder setOpenSessionId(long value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setOpenSessionId(value);
                return this;
            }

            public Builder clearOpenSessionId() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearOpenSessionId();
                return this;
            }

            @Override
            public boolean hasIsBanned() {
                return this.instance.hasIsBanned();
            }

            @Override
            public boolean getIsBanned() {
                return this.instance.getIsBanned();
            }

            public Builder setIsBanned(boolean value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setIsBanned(value);
                return this;
            }

            public Builder clearIsBanned() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearIsBanned();
                return this;
            }

            @Override
            public boolean hasBanReason() {
                return this.instance.hasBanReason();
            }

            @Override
            public String getBanReason() {
                return this.instance.getBanReason();
            }

            @Override
            public ByteString getBanReasonBytes() {
                return this.instance.getBanReasonBytes();
            }

            public Builder setBanReason(String value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setBanReason(value);
                return this;
            }

            public Builder clearBanReason() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearBanReason();
                return this;
            }

            public Builder setBanReasonBytes(ByteString value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setBanReasonBytes(value);
                return this;
            }

            @Override
            public boolean hasMessageForUser() {
                return this.instance.hasMessageForUser();
            }

            @Override
            public String getMessageForUser() {
                return this.instance.getMessageForUser();
            }

            @Override
            public ByteString getMessageForUserBytes() {
                return this.instance.getMessageForUserBytes();
            }

            public Builder setMessageForUser(String value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setMessageForUser(value);
                return this;
            }

            public Builder clearMessageForUser() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearMessageForUser();
                return this;
            }

            public Builder setMessageForUserBytes(ByteString value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setMessageForUserBytes(value);
                return this;
            }
        }
    }

    /**
     * Field numbers do not follow declaration order. For example, location is 11 and old device
     * info is 10, so use the constants rather than position.
     */
    public static final class UserData extends GeneratedMessageLite<UserData, UserData.Builder> implements UserDataOrBuilder {
        public static final int CHAT_ID_FIELD_NUMBER = 1;
        public static final int CURRENT_SESSION_FIELD_NUMBER = 9;
        public static final int CURRENT_TASK_ID_FIELD_NUMBER = 6;
        private static final UserData DEFAULT_INSTANCE = new UserData();
        public static final int DEVICE_INFO_FIELD_NUMBER = 3;
        public static final int EMAIL_FIELD_NUMBER = 2;
        public static final int LOCALE_FIELD_NUMBER = 7;
        public static final int LOCATION_FIELD_NUMBER = 11;
        public static final int OLD_DEVICE_INFO_FIELD_NUMBER = 10;
        private static volatile l<UserData> PARSER = null;
        public static final int PROFICIENCY_FIELD_NUMBER = 8;
        public static final int SESSIONS_FIELD_NUMBER = 4;
        public static final int TOPIC_ID_FIELD_NUMBER = 5;
        private int bitField0_;
        private long chatId_;
        private ChatSession currentSession_;
        private int proficiency_;
        private String email_ = "";
        /**
         * Repeated fields start out as the shared, unmodifiable empty list. They are copied on the
         * first write by the matching ensure...IsMutable method.
         */
        private Internal.e<DeviceInfo> deviceInfo_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.e<ChatSession> sessions_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.e<String> topicId_ = GeneratedMessageLite.emptyProtobufList();
        private String currentTaskId_ = "";
        private String locale_ = "";
        private Internal.e<DeviceInfo> oldDeviceInfo_ = GeneratedMessageLite.emptyProtobufList();
        private String location_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserData() {
        }

        @Override
        public boolean hasChatId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public long getChatId() {
            return this.chatId_;
        }

        private void setChatId(long value) {
            this.bitField0_ |= 1;
            this.chatId_ = value;
        }

        private void clearChatId() {
            this.bitField0_ &= -2;
            this.chatId_ = 0;
        }

        @Override
        public boolean hasEmail() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getEmail() {
            return this.email_;
        }

        @Override
        public ByteString getEmailBytes() {
            return ByteString.copyFromUtf8(this.email_);
        }

        private void setEmail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.email_ = value;
        }

        private void clearEmail() {
            this.bitField0_ &= -3;
            this.email_ = getDefaultInstance().getEmail();
        }

        private void setEmailBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.email_ = value.toStringUtf8();
        }

        @Override
        public List<DeviceInfo> getDeviceInfoList() {
            // This returns the field itself, not a copy. It may be unmodifiable, so callers should
            // not mutate it.
            return this.deviceInfo_;
        }

        public List<? extends DeviceInfoOrBuilder> getDeviceInfoOrBuilderList() {
            return this.deviceInfo_;
        }

        @Override
        public int getDeviceInfoCount() {
            return this.deviceInfo_.size();
        }

        @Override
        public DeviceInfo getDeviceInfo(int index) {
            return this.deviceInfo_.get(index);
        }

        public DeviceInfoOrBuilder getDeviceInfoOrBuilder(int index) {
            return this.deviceInfo_.get(index);
        }

        private void ensureDeviceInfoIsMutable() {
            // A mutable copy is made only once. Once the list is modifiable, later writes change
            // it in place.
            if (!this.deviceInfo_.isModifiable()) {
                this.deviceInfo_ = GeneratedMessageLite.mutableCopy(this.deviceInfo_);
            }
        }

        /**
         * The index must lie in [0, size), as with List.set. A null element is rejected before the
         * list is copied.
         */
        private void setDeviceInfo(int index, DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.set(index, value);
        }

        private void setDeviceInfo(int index, DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.set(index, builderForValue.build());
        }

        private void addDeviceInfo(DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(value);
        }

        /**
         * The index may be anything from 0 to size inclusive, where size appends. The elements
         * after it shift up by one.
         */
        private void addDeviceInfo(int index, DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(index, value);
        }

        private void addDeviceInfo(DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(builderForValue.build());
        }

        private void addDeviceInfo(int index, DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(index, builderForValue.build());
        }
    }
}
