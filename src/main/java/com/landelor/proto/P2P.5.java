package com.landelor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.f;
import com.google.protobuf.i;
import com.google.protobuf.l;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class P2P {
    /**
     * These are read accessors shared by UserData and its Builder, so code that only reads can
     * accept either one.
     */
    public interface UserDataOrBuilder extends
            i {

        boolean hasChatId();

        long getChatId();

        boolean hasEmail();

        String getEmail();

        ByteString
        getEmailBytes();

        List<DeviceInfo> getDeviceInfoList();

        DeviceInfo getDeviceInfo(int index);

        int getDeviceInfoCount();

        List<ChatSession> getSessionsList();

        ChatSession getSessions(int index);

        int getSessionsCount();

        List<String> getTopicIdList();

        int getTopicIdCount();

        String getTopicId(int index);

        ByteString
        getTopicIdBytes(int index);

        boolean hasCurrentTaskId();

        String getCurrentTaskId();

        ByteString
        getCurrentTaskIdBytes();

        boolean hasLocale();

        String getLocale();

        ByteString
        getLocaleBytes();

        boolean hasProficiency();

        int getProficiency();

        boolean hasCurrentSession();

        ChatSession getCurrentSession();

        List<DeviceInfo> getOldDeviceInfoList();

        DeviceInfo getOldDeviceInfo(int index);

        int getOldDeviceInfoCount();

        boolean hasLocation();

        String getLocation();

        ByteString
        getLocationBytes();
    }


    /**
     * Field values live directly on this instance. The Builder keeps its own instance and only
     * delegates to it, so all field logic sits in this class.
     */
    public static final class UserData extends
            GeneratedMessageLite<UserData, UserData.Builder> implements
            UserDataOrBuilder {
        /**
         * These are presence bits for singular fields. They are set during parsing and OR-ed in by
         * a merge; the parse loop shows which bit belongs to which field.
         */
        private int bitField0_;
        private long chatId_;
        private String email_ = "";
        /**
         * Repeated fields start as the shared empty list and are copied only when the first
         * element is added, so an unused list costs no allocation.
         */
        private Internal.e<DeviceInfo> deviceInfo_ = emptyProtobufList();
        private Internal.e<ChatSession> sessions_ = emptyProtobufList();
        private Internal.e<String> topicId_ = GeneratedMessageLite.emptyProtobufList();
        private String currentTaskId_ = "";
        private String locale_ = "";
        private int proficiency_;
        /**
         * This field stays null until set or parsed. Presence is tracked by bit 0x20, not by the
         * null check alone.
         */
        private ChatSession currentSession_;
        private Internal.e<DeviceInfo> oldDeviceInfo_ = emptyProtobufList();
        private String location_ = "";


        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserData, Builder> implements
                UserDataOrBuilder {
            /**
             * A new builder starts from DEFAULT_INSTANCE, and the first mutator call copies it, so
             * the shared default is never written to.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasChatId() {
                return instance.hasChatId();
            }


            @java.lang.Override
            public long getChatId() {
                return instance.getChatId();
            }

            public Builder setChatId(long value) {
                // copyOnWrite must run before each mutation, so a message already built from this
                // builder is not changed by later calls. Every mutator below follows the same
                // order.
                copyOnWrite();
                ((UserData) instance).setChatId(value);
                return this;
            }

            public Builder clearChatId() {
                copyOnWrite();
                ((UserData) instance).clearChatId();
                return this;
            }

            @java.lang.Override
            public boolean hasEmail() {
                return instance.hasEmail();
            }


            @java.lang.Override
            public String getEmail() {
                return instance.getEmail();
            }


            @java.lang.Override
            public ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }


            public Builder setEmail(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setEmail(value);
                return this;
            }


            public Builder clearEmail() {
                copyOnWrite();
                ((UserData) instance).clearEmail();
                return this;
            }


            public Builder setEmailBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setEmailBytes(value);
                return this;
            }


            @java.lang.Override
            public List<DeviceInfo> getDeviceInfoList() {
                // This returns a read-only view of the current instance's list. Edits must go
                // through the add, set and remove methods so that copyOnWrite runs first.
                return Collections.unmodifiableList(
                        instance.getDeviceInfoList());
            }

            @java.lang.Override
            public int getDeviceInfoCount() {
                return instance.getDeviceInfoCount();
            }


            @java.lang.Override
            public DeviceInfo getDeviceInfo(int index) {
                return instance.getDeviceInfo(index);
            }


            public Builder setDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).setDeviceInfo(index, value);
                return this;
            }


            public Builder setDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(value);
                return this;
            }


            public Builder addDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(index, value);
                return this;
            }


            public Builder addDeviceInfo(
                    DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(builderForValue);
                return this;
            }


            public Builder addDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addAllDeviceInfo(
                    Iterable<? extends DeviceInfo> values) {
                copyOnWrite();
                ((UserData) instance).addAllDeviceInfo(values);
                return this;
            }


            public Builder clearDeviceInfo() {
                copyOnWrite();
                ((UserData) instance).clearDeviceInfo();
                return this;
            }


            public Builder removeDeviceInfo(int index) {
                copyOnWrite();
                ((UserData) instance).removeDeviceInfo(index);
                return this;
            }


            @java.lang.Override
            public List<ChatSession> getSessionsList() {
                // The same read-only view applies to sessions. Changes go through the Builder
                // methods, never through the returned list.
                return Collections.unmodifiableList(
                        instance.getSessionsList());
            }

            @java.lang.Override
            public int getSessionsCount() {
                return instance.getSessionsCount();
            }


            @java.lang.Override
            public ChatSession getSessions(int index) {
                return instance.getSessions(index);
            }


            public Builder setSessions(
                    int index, ChatSession value) {
                copyOnWrite();
                ((UserData) instance).setSessions(index, value);
                return this;
            }


            public Builder setSessions(
                    int index, ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setSessions(index, builderForValue);
                return this;
            }


            public Builder addSessions(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).addSessions(value);
                return this;
            }


            public Builder addSessions(
                    int index, ChatSession value) {
                copyOnWrite();
                ((UserData) instance).addSessions(index, value);
                return this;
            }


            public Builder addSessions(
                    ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addSessions(builderForValue);
                return this;
            }


            public Builder addSessions(
                    int index, ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addSessions(index, builderForValue);
                return this;
            }


            public Builder addAllSessions(
                    Iterable<? extends ChatSession> values) {
                copyOnWrite();
                ((UserData) instance).addAllSessions(values);
                return this;
            }


            public Builder clearSessions() {
                copyOnWrite();
                ((UserData) instance).clearSessions();
                return this;
            }


            public Builder removeSessions(int index) {
                copyOnWrite();
                ((UserData) instance).removeSessions(index);
                return this;
            }


            @java.lang.Override
            public List<String>
            getTopicIdList() {
                return Collections.unmodifiableList(
                        instance.getTopicIdList());
            }

            @java.lang.Override
            public int getTopicIdCount() {
                return instance.getTopicIdCount();
            }

            @java.lang.Override
            public String getTopicId(int index) {
                return instance.getTopicId(index);
            }

            @java.lang.Override
            public ByteString
            getTopicIdBytes(int index) {
                return instance.getTopicIdBytes(index);
            }


            public Builder setTopicId(
                    int index, String value) {
                copyOnWrite();
                ((UserData) instance).setTopicId(index, value);
                return this;
            }


            public Builder addTopicId(
                    String value) {
                copyOnWrite();
                ((UserData) instance).addTopicId(value);
                return this;
            }


            public Builder addAllTopicId(
                    Iterable<String> values) {
                copyOnWrite();
                ((UserData) instance).addAllTopicId(values);
                return this;
            }


            public Builder clearTopicId() {
                copyOnWrite();
                ((UserData) instance).clearTopicId();
                return this;
            }


            public Builder addTopicIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).addTopicIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasCurrentTaskId() {
                return instance.hasCurrentTaskId();
            }


            @java.lang.Override
            public String getCurrentTaskId() {
                return instance.getCurrentTaskId();
            }


            @java.lang.Override
            public ByteString
            getCurrentTaskIdBytes() {
                return instance.getCurrentTaskIdBytes();
            }


            public Builder setCurrentTaskId(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setCurrentTaskId(value);
                return this;
            }


            public Builder clearCurrentTaskId() {
                copyOnWrite();
                ((UserData) instance).clearCurrentTaskId();
                return this;
            }


            public Builder setCurrentTaskIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setCurrentTaskIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasLocale() {
                return instance.hasLocale();
            }


            @java.lang.Override
            public String getLocale() {
                return instance.getLocale();
            }


            @java.lang.Override
            public ByteString
            getLocaleBytes() {
                return instance.getLocaleBytes();
            }


            public Builder setLocale(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setLocale(value);
                return this;
            }


            public Builder clearLocale() {
                copyOnWrite();
                ((UserData) instance).clearLocale();
                return this;
            }


            public Builder setLocaleBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setLocaleBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasProficiency() {
                return instance.hasProficiency();
            }


            @java.lang.Override
            public int getProficiency() {
                return instance.getProficiency();
            }

            public Builder setProficiency(int value) {
                copyOnWrite();
                ((UserData) instance).setProficiency(value);
                return this;
            }

            public Builder clearProficiency() {
                copyOnWrite();
                ((UserData) instance).clearProficiency();
                return this;
            }

            @java.lang.Override
            public boolean hasCurrentSession() {
                return instance.hasCurrentSession();
            }


            @java.lang.Override
            public ChatSession getCurrentSession() {
                return instance.getCurrentSession();
            }


            public Builder setCurrentSession(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).setCurrentSession(value);
                return this;
            }


            public Builder setCurrentSession(
                    ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setCurrentSession(builderForValue);
                return this;
            }


            public Builder mergeCurrentSession(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).mergeCurrentSession(value);
                return this;
            }


            public Builder clearCurrentSession() {
                copyOnWrite();
                ((UserData) instance).clearCurrentSession();
                return this;
            }


            @java.lang.Override
            public List<DeviceInfo> getOldDeviceInfoList() {
                return Collections.unmodifiableList(
                        instance.getOldDeviceInfoList());
            }

            @java.lang.Override
            public int getOldDeviceInfoCount() {
                return instance.getOldDeviceInfoCount();
            }


            @java.lang.Override
            public DeviceInfo getOldDeviceInfo(int index) {
                return instance.getOldDeviceInfo(index);
            }


            public Builder setOldDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).setOldDeviceInfo(index, value);
                return this;
            }


            public Builder setOldDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setOldDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addOldDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(value);
                return this;
            }


            public Builder addOldDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(index, value);
                return this;
            }


            public Builder addOldDeviceInfo(
                    DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(builderForValue);
                return this;
            }


            public Builder addOldDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addAllOldDeviceInfo(
                    Iterable<? extends DeviceInfo> values) {
                copyOnWrite();
                ((UserData) instance).addAllOldDeviceInfo(values);
                return this;
            }


            public Builder clearOldDeviceInfo() {
                copyOnWrite();
                ((UserData) instance).clearOldDeviceInfo();
                return this;
            }


            public Builder removeOldDeviceInfo(int index) {
                copyOnWrite();
                ((UserData) instance).removeOldDeviceInfo(index);
                return this;
            }

            @java.lang.Override
            public boolean hasLocation() {
                return instance.hasLocation();
            }


            @java.lang.Override
            public String getLocation() {
                return instance.getLocation();
            }


            @java.lang.Override
            public ByteString
            getLocationBytes() {
                return instance.getLocationBytes();
            }


            public Builder setLocation(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setLocation(value);
                return this;
            }


            public Builder clearLocation() {
                copyOnWrite();
                ((UserData) instance).clearLocation();
                return this;
            }


            public Builder setLocationBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setLocationBytes(value);
                return this;
            }
        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.a_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserData();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the four repeated lists are frozen here. Strings are immutable already,
                    // and currentSession_ is left as it is. A new repeated field must be added to
                    // this list, or it stays modifiable after building.
                    deviceInfo_.makeImmutable();
                    sessions_.makeImmutable();
                    topicId_.makeImmutable();
                    oldDeviceInfo_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.b visitor = (GeneratedMessageLite.b) arg0;
                    UserData other = (UserData) arg1;
                    // Each singular visit receives the presence of both sides, so the visitor can
                    // tell an unset field from one set to its default value.
                    chatId_ = visitor.visitLong(hasChatId(), chatId_, other.hasChatId(), other.chatId_);
                    email_ = visitor.visitString(hasEmail(), email_, other.hasEmail(), other.email_);
                    deviceInfo_ = visitor.visitList(deviceInfo_, other.deviceInfo_);
                    sessions_ = visitor.visitList(sessions_, other.sessions_);
                    topicId_ = visitor.visitList(topicId_, other.topicId_);
                    currentTaskId_ = visitor.visitString(hasCurrentTaskId(), currentTaskId_,
                            other.hasCurrentTaskId(), other.currentTaskId_);
                    locale_ = visitor.visitString(hasLocale(), locale_, other.hasLocale(), other.locale_);
                    proficiency_ = visitor.visitInt(hasProficiency(), proficiency_,
                            other.hasProficiency(), other.proficiency_);
                    currentSession_ = visitor.visitMessage(currentSession_, other.currentSession_);
                    oldDeviceInfo_ = visitor.visitList(oldDeviceInfo_, other.oldDeviceInfo_);
                    location_ = visitor.visitString(hasLocation(), location_, other.hasLocation(), other.location_);
                    // Presence bits are combined only for MergeFromVisitor, so after a merge a
                    // field counts as present if it was set on either side. For any other visitor,
                    // the bits of this instance are left as they were.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                            // Each tag is the field number times 8 plus the wire type. For
                            // example, 18 is 2*8+2, which is field 2 length-delimited, and 64 is
                            // 8*8+0, which is field 8 varint. A new field's case label must follow
                            // the same formula, or its bytes fall to the default branch.
                            switch (tag) {
                                // Field number 0 is never valid in protobuf, so tag 0 ends the
                                // loop rather than naming a field.
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // Each singular field owns one presence bit: 0x01 chatId, 0x02
                                    // email, 0x04 currentTaskId, 0x08 locale, 0x10 proficiency,
                                    // 0x20 currentSession and 0x40 location. Repeated fields take
                                    // no bit. A new singular field needs the next free bit, 0x80.
                                    bitField0_ |= 0x00000001;
                                    chatId_ = input.e();
                                    break;
                                case 18: {
                                    // If a singular field occurs more than once in the input, the
                                    // later value replaces the earlier one. Only currentSession
                                    // merges instead.
                                    String s = input.j();
                                    bitField0_ |= 0x00000002;
                                    email_ = s;
                                    break;
                                }
                                case 26: {
                                    // The list may still be the shared empty list from the field
                                    // initializer, or one frozen by MAKE_IMMUTABLE. Adding to
                                    // either would fail, so a mutable copy is taken before the
                                    // first add. Entries are appended in input order and
                                    // duplicates are kept.
                                    if (!deviceInfo_.isModifiable()) {
                                        deviceInfo_ =
                                                GeneratedMessageLite.mutableCopy(deviceInfo_);
                                    }
                                    deviceInfo_.add(input.a(DeviceInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 34: {
                                    if (!sessions_.isModifiable()) {
                                        sessions_ =
                                                GeneratedMessageLite.mutableCopy(sessions_);
                                    }
                                    sessions_.add(input.a(ChatSession.parser(), extensionRegistry));
                                    break;
                                }
                                case 42: {
                                    String s = input.j();
                                    if (!topicId_.isModifiable()) {
                                        topicId_ =
                                                GeneratedMessageLite.mutableCopy(topicId_);
                                    }
                                    topicId_.add(s);
                                    break;
                                }
                                case 50: {
                                    String s = input.j();
                                    bitField0_ |= 0x00000004;
                                    currentTaskId_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.j();
                                    bitField0_ |= 0x00000008;
                                    locale_ = s;
                                    break;
                                }
                                case 64:
                                    bitField0_ |= 0x00000010;
                                    proficiency_ = input.f();
                                    break;
                                case 74: {
                                    // an already set session is merged with the parsed one
                                    ChatSession.Builder subBuilder = null;
                                    // The builder must be taken from the old value before
                                    // currentSession_ is overwritten below. Once it is replaced,
                                    // the earlier occurrence is lost.
                                    if ((bitField0_ & 0x00000020) == 0x00000020) {
                                        subBuilder = currentSession_.toBuilder();
                                    }
                                    currentSession_ = input.a(ChatSession.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(currentSession_);
                                        currentSession_ = subBuilder.buildPartial();
                                    }
                                    // The bit is set only after the read, so the check above sees
                                    // earlier occurrences only, never the value just parsed.
                                    bitField0_ |= 0x00000020;
                                    break;
                                }
                                case 82: {
                                    if (!oldDeviceInfo_.isModifiable()) {
                                        oldDeviceInfo_ =
                                                GeneratedMessageLite.mutableCopy(oldDeviceInfo_);
                                    }
                                    oldDeviceInfo_.add(input.a(DeviceInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 90: {
                                    String s = input.j();
                                    bitField0_ |= 0x00000040;
                                    location_ = s;
                                    break;
                                }
                                default:
                                    // A false return from parseUnknownField ends the loop the same
                                    // way tag 0 does. Otherwise the unrecognized field is passed
                                    // over and parsing continues with the next tag.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (f e) {
                            // Both failure paths leave as an unchecked RuntimeException, so
                            // dynamicMethod declares no checked exception. Fields read before the
                            // failure stay set on this instance, because the loop writes them in
                            // place and does not roll them back.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new f(e.getMessage()).a(this));
                        }
                    }
                }
                // after parsing, falls through to return the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking. PARSER is volatile, so a thread that sees it
                    // non-null also sees the fully built parser. The local copy keeps the fast
                    // path to one volatile read, and the lock makes sure the parser is created at
                    // most once per class.
                    l<UserData> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<UserData>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any operation not handled above throws rather than returning null, so a caller never
            // mistakes an unsupported request for an empty result.
            throw new UnsupportedOperationException();
        }


        private static final UserData DEFAULT_INSTANCE;

        static {
            // DEFAULT_INSTANCE is set in a static initializer so it exists before any builder or
            // parser is created, since both are built from it.
            UserData defaultInstance = new UserData();
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static UserData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile l<UserData> PARSER;

        public static l<UserData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
