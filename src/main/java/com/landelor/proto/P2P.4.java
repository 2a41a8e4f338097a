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
   * has* is the only way to tell an unset field from one set to its default value.
   */
  public interface DeviceInfoOrBuilder extends
        i {

    int getAppVersion();

    String getGcmRegId();

    ByteString getGcmRegIdBytes();

    String getLogid();

    ByteString getLogidBytes();

    String getTargetLang();

    ByteString getTargetLangBytes();

    boolean hasAppVersion();

    boolean hasGcmRegId();

    boolean hasLogid();

    boolean hasTargetLang();
  }

  /**
   * Optional fields use presence bits in bitField0_, and repeated fields use protobuf lists that
   * are copied on first write.
   */
  public static final class UserData extends
      GeneratedMessageLite<UserData,
          UserData.Builder> implements UserDataOrBuilder {

    /**
     * Shared prototype used by every parseFrom overload and by newBuilder. It must never be
     * modified, since all of them start from it.
     */
    private static final UserData DEFAULT_INSTANCE = new UserData();

    /**
     * Presence bits for optional fields: 0x1 chatId_, 0x2 the email field, 0x4 currentTaskId_, 0x8
     * locale_, 0x10 proficiency_, 0x20 currentSession_, 0x40 location_. Repeated fields take no
     * bit.
     */
    private int bitField0_;
    /**
     * Written as int64 field 1 only when bit 0x1 is set.
     */
    private long chatId_;

    /**
     * Repeated field 3, sent as one length-delimited message per element in list order.
     */
    private Internal.e<DeviceInfo> deviceInfo_ = emptyProtobufList();
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void addAllDeviceInfo(
        Iterable<? extends DeviceInfo> values) {
      ensureDeviceInfoIsMutable();
      AbstractMessageLite.addAll(
          values, deviceInfo_);
    }
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void clearDeviceInfo() {
      // Replaces the list with the shared empty one instead of clearing it in place.
      deviceInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void removeDeviceInfo(int index) {
      // An out-of-range index throws from the list after the copy-on-write step has run.
      ensureDeviceInfoIsMutable();
      deviceInfo_.remove(index);
    }

    private Internal.e<ChatSession> sessions_ = emptyProtobufList();
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public List<ChatSession> getSessionsList() {
      return sessions_;
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    public List<? extends ChatSessionOrBuilder>
        getSessionsOrBuilderList() {
      return sessions_;
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public int getSessionsCount() {
      return sessions_.size();
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public ChatSession getSessions(int index) {
      return sessions_.get(index);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    public ChatSessionOrBuilder getSessionsOrBuilder(
        int index) {
      return sessions_.get(index);
    }
    /**
     * Lists start as the shared empty list, which cannot be modified. This copies the list on
     * first write, so every mutator must call it before touching sessions_.
     */
    private void ensureSessionsIsMutable() {
      Internal.e<ChatSession> tmp = sessions_;
      if (!tmp.isModifiable()) {
        sessions_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void setSessions(
        int index, ChatSession value) {
      // Throws NullPointerException for a null value before the list is copied or changed.
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.set(index, value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void setSessions(
        int index, ChatSession.Builder builderForValue) {
      ensureSessionsIsMutable();
      sessions_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(ChatSession value) {
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.add(value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        int index, ChatSession value) {
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.add(index, value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        ChatSession.Builder builderForValue) {
      ensureSessionsIsMutable();
      sessions_.add(builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        int index, ChatSession.Builder builderForValue) {
      ensureSessionsIsMutable();
      sessions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addAllSessions(
        Iterable<? extends ChatSession> values) {
      ensureSessionsIsMutable();
      AbstractMessageLite.addAll(
          values, sessions_);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void clearSessions() {
      // Points the field back at the shared empty list rather than clearing in place, so a list
      // previously returned by getSessionsList keeps its old contents.
      sessions_ = emptyProtobufList();
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void removeSessions(int index) {
      ensureSessionsIsMutable();
      sessions_.remove(index);
    }

    private Internal.e<String> topicId_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @return A list containing the topicId.
     */
    @Override
    public List<String>
        getTopicIdList() {
      return topicId_;
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @return The count of topicId.
     */
    @Override
    public int getTopicIdCount() {
      return topicId_.size();
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index of the element to return.
     * @return The topicId at the given index.
     */
    @Override
    public String getTopicId(int index) {
      return topicId_.get(index);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the topicId at the given index.
     */
    @Override
    public ByteString
        getTopicIdBytes(int index) {
      // The string is re-encoded to UTF-8 on every call; elements are stored only as Strings.
      return ByteString.copyFromUtf8(
          topicId_.get(index));
    }
    private void ensureTopicIdIsMutable() {
      Internal.e<String> tmp = topicId_;
      if (!tmp.isModifiable()) {
        topicId_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index to set the value at.
     * @param value The topicId to set.
     */
    private void setTopicId(
        int index, String value) {
      value.getClass();
  ensureTopicIdIsMutable();
      topicId_.set(index, value);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param value The topicId to add.
     */
    private void addTopicId(
        String value) {
      value.getClass();
  ensureTopicIdIsMutable();
      topicId_.add(value);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param values The topicId to add.
     */
    private void addAllTopicId(
        Iterable<String> values) {
      ensureTopicIdIsMutable();
      AbstractMessageLite.addAll(
          values, topicId_);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     */
    private void clearTopicId() {
      topicId_ = emptyProtobufList();
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param value The bytes of the topicId to add.
     */
    private void addTopicIdBytes(
        ByteString value) {
      // The bytes are decoded and stored as a String; the original ByteString is not kept.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTopicIdIsMutable();
      topicId_.add(value.toStringUtf8());
    }

    private String currentTaskId_ = "";
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return Whether the currentTaskId field is set.
     */
    @Override
    public boolean hasCurrentTaskId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return The currentTaskId.
     */
    @Override
    public String getCurrentTaskId() {
      return currentTaskId_;
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return The bytes for currentTaskId.
     */
    @Override
    public ByteString
        getCurrentTaskIdBytes() {
      // Builds a new ByteString from the stored String on each call.
      return ByteString.copyFromUtf8(currentTaskId_);
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @param value The currentTaskId to set.
     */
    private void setCurrentTaskId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The presence bit marks the field as set even for an empty string, so "" is still written as
  // field 6.
  bitField0_ |= 0x00000004;
      currentTaskId_ = value;
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     */
    private void clearCurrentTaskId() {
      // Resets to the default instance's value, so the getter reads the same as on a never-set
      // message.
      bitField0_ = (bitField0_ & ~0x00000004);
      currentTaskId_ = getDefaultInstance().getCurrentTaskId();
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @param value The bytes for currentTaskId to set.
     */
    private void setCurrentTaskIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      currentTaskId_ = value.toStringUtf8();
    }

    private String locale_ = "";
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return Whether the locale field is set.
     */
    @Override
    public boolean hasLocale() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return The locale.
     */
    @Override
    public String getLocale() {
      return locale_;
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return The bytes for locale.
     */
    @Override
    public ByteString
        getLocaleBytes() {
      return ByteString.copyFromUtf8(locale_);
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @param value The locale to set.
     */
    private void setLocale(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      locale_ = value;
    }
    /**
     * <code>optional string locale = 7;</code>
     */
    private void clearLocale() {
      bitField0_ = (bitField0_ & ~0x00000008);
      locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @param value The bytes for locale to set.
     */
    private void setLocaleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      locale_ = value.toStringUtf8();
    }

    private int proficiency_;
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @return Whether the proficiency field is set.
     */
    @Override
    public boolean hasProficiency() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @return The proficiency.
     */
    @Override
    public int getProficiency() {
      return proficiency_;
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @param value The proficiency to set.
     */
    private void setProficiency(int value) {
      // The bit is set even for 0, so an explicit 0 is still written and hasProficiency tells it
      // apart from an unset field.
      bitField0_ |= 0x00000010;
      proficiency_ = value;
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     */
    private void clearProficiency() {
      // Clearing both drops the bit and restores 0, so a later getProficiency matches an unset
      // field.
      bitField0_ = (bitField0_ & ~0x00000010);
      proficiency_ = 0;
    }

    private ChatSession currentSession_;
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    @Override
    public boolean hasCurrentSession() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    @Override
    public ChatSession getCurrentSession() {
      // Never returns null: after clearCurrentSession, or before any set, the shared default
      // ChatSession is returned instead.
      return currentSession_ == null ? ChatSession.getDefaultInstance() : currentSession_;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void setCurrentSession(ChatSession value) {
      // Unlike the builder overload, this rejects null explicitly before the field or presence bit
      // changes.
      if (value == null) {
    throw new NullPointerException();
  }
  currentSession_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void setCurrentSession(
        ChatSession.Builder builderForValue) {
      currentSession_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void mergeCurrentSession(ChatSession value) {
      // A current session that is set and is not the shared default instance is merged field by
      // field, and buildPartial skips the initialization check. Otherwise the argument replaces
      // the field outright. The comparison is by reference, so an equal but separate empty session
      // still takes the merge path.
      if (currentSession_ != null &&
          currentSession_ != ChatSession.getDefaultInstance()) {
        currentSession_ =
          ChatSession.newBuilder(currentSession_).mergeFrom(value).buildPartial();
      } else {
        currentSession_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void clearCurrentSession() {  currentSession_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    /**
     * Repeated field 10, kept separately from deviceInfo_ and written after current_session.
     */
    private Internal.e<DeviceInfo> oldDeviceInfo_ = emptyProtobufList();
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public List<DeviceInfo> getOldDeviceInfoList() {
      return oldDeviceInfo_;
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    public List<? extends DeviceInfoOrBuilder>
        getOldDeviceInfoOrBuilderList() {
      return oldDeviceInfo_;
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public int getOldDeviceInfoCount() {
      return oldDeviceInfo_.size();
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public DeviceInfo getOldDeviceInfo(int index) {
      return oldDeviceInfo_.get(index);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    public DeviceInfoOrBuilder getOldDeviceInfoOrBuilder(
        int index) {
      return oldDeviceInfo_.get(index);
    }
    private void ensureOldDeviceInfoIsMutable() {
      Internal.e<DeviceInfo> tmp = oldDeviceInfo_;
      if (!tmp.isModifiable()) {
        oldDeviceInfo_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void setOldDeviceInfo(
        int index, DeviceInfo value) {
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.set(index, value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void setOldDeviceInfo(
        int index, DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(DeviceInfo value) {
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        int index, DeviceInfo value) {
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(index, value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        int index, DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addAllOldDeviceInfo(
        Iterable<? extends DeviceInfo> values) {
      ensureOldDeviceInfoIsMutable();
      AbstractMessageLite.addAll(
          values, oldDeviceInfo_);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void clearOldDeviceInfo() {
      oldDeviceInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void removeOldDeviceInfo(int index) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.remove(index);
    }

    private String location_ = "";
    /**
     * <code>optional string location = 11;</code>
     *
     * @return Whether the location field is set.
     */
    @Override
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @return The location.
     */
    @Override
    public String getLocation() {
      return location_;
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @return The bytes for location.
     */
    @Override
    public ByteString
        getLocationBytes() {
      return ByteString.copyFromUtf8(location_);
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @param value The location to set.
     */
    private void setLocation(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      location_ = value;
    }
    /**
     * <code>optional string location = 11;</code>
     */
    private void clearLocation() {
      bitField0_ = (bitField0_ & ~0x00000040);
      location_ = getDefaultInstance().getLocation();
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @param value The bytes for location to set.
     */
    private void setLocationBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      location_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending field number, 1 through 11. Optional fields appear only when
     * their presence bit is set; repeated fields have no bit and write nothing when empty.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, chatId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getEmail());
      }
      for (int i = 0; i < deviceInfo_.size(); i++) {
        output.writeMessage(3, deviceInfo_.get(i));
      }
      for (int i = 0; i < sessions_.size(); i++) {
        output.writeMessage(4, sessions_.get(i));
      }
      for (int i = 0; i < topicId_.size(); i++) {
        output.writeString(5, topicId_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(6, getCurrentTaskId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(7, getLocale());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(8, proficiency_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(9, getCurrentSession());
      }
      for (int i = 0; i < oldDeviceInfo_.size(); i++) {
        output.writeMessage(10, oldDeviceInfo_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(11, getLocation());
      }
      // Written last, after all known fields.
      unknownFields.a(output);
    }

    /**
     * Returns the cached size once computed; -1 means not computed yet. Every field counted here
     * must match what writeTo emits, or length prefixes written by enclosing messages will
     * disagree with the bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, chatId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getEmail());
      }
      for (int i = 0; i < deviceInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, deviceInfo_.get(i));
      }
      for (int i = 0; i < sessions_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, sessions_.get(i));
      }
      {
        // Each string's length prefix and UTF-8 bytes are counted here without the tag; the tags
        // are added below.
        int dataSize = 0;
        for (int i = 0; i < topicId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(topicId_.get(i));
        }
        size += dataSize;
        // Field 5 with length-delimited wire type gives tag (5 << 3) | 2 = 42, which fits in one
        // varint byte, so each element adds exactly one tag byte. For topic ids "ab" and "xyz":
        // data is (1+2) + (1+3) = 7, plus 2 tag bytes = 9.
        size += 1 * getTopicIdList().size();
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(6, getCurrentTaskId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeStringSize(7, getLocale());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(8, proficiency_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(9, getCurrentSession());
      }
      for (int i = 0; i < oldDeviceInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, oldDeviceInfo_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeStringSize(11, getLocation());
      }
      // Included in the cached total so the size covers everything writeTo emits.
      size += unknownFields.e();
      memoizedSerializedSize = size;
      return size;
    }

    public static UserData parseFrom(
        ByteString data)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserData parseFrom(byte[] data)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserData parseFrom(InputStream input)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes as one UserData, so several
     * messages can share one stream.
     */
    public static UserData parseDelimitedFrom(InputStream input)
        throws f {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserData parseFrom(
        CodedInputStream input)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A builder from the default instance starts with every field unset and every list empty.
     */
    public static UserData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default instance, then merges prototype, so the builder begins as a copy of
     * it.
     */
    public static UserData.Builder newBuilder(UserData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

  }

}
