/*
 * Defines an audio record message with twelve optional fields (ids, text, locale, counters, a
 * timestamp, raw bytes and several strings), encoded with the Protocol Buffers lite runtime.
 * AudioData stores the values alongside a bitmask of which fields were set. Both writeTo and
 * getSerializedSize emit only fields whose bit is on, and they must test the same bits in the same
 * way. Callers cannot change a message directly: changes go through Builder, which copies its
 * instance on write and calls the private setters. Parsing enters through the static parseFrom
 * overloads, which the library routes to the MERGE_FROM_STREAM case of dynamicMethod, where each
 * wire tag is mapped back to a field and its presence bit.
 */
package com.landelor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Non-instantiable container whose only role is to hold the AudioData message and its read
 * interface.
 */
public final class ServerData {
  /**
   * Private so no ServerData object can be created; only the nested types are used.
   */
  private ServerData() {}
  /**
   * Read accessors shared by AudioData and its Builder, so code can accept either one. Every field
   * has a has-method because the plain getter returns a default (0, false or empty) for an unset
   * field and cannot show whether it was set.
   */
  public interface AudioDataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional int64 id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>optional string text = 2;</code>
     */
    boolean hasText();
    /**
     * <code>optional string text = 2;</code>
     */
    String getText();
    /**
     * <code>optional string text = 2;</code>
     */
    ByteString
        getTextBytes();

    /**
     * <code>optional string locale = 3;</code>
     */
    boolean hasLocale();
    /**
     * <code>optional string locale = 3;</code>
     */
    String getLocale();
    /**
     * <code>optional string locale = 3;</code>
     */
    ByteString
        getLocaleBytes();

    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    boolean hasProficiency();
    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    int getProficiency();

    /**
     * <code>optional int32 app_version = 5;</code>
     */
    boolean hasAppVersion();
    /**
     * <code>optional int32 app_version = 5;</code>
     */
    int getAppVersion();

    /**
     * <code>optional int32 attempt = 6;</code>
     */
    boolean hasAttempt();
    /**
     * <code>optional int32 attempt = 6;</code>
     */
    int getAttempt();

    /**
     * <code>optional int64 server_time = 7;</code>
     */
    boolean hasServerTime();
    /**
     * <code>optional int64 server_time = 7;</code>
     */
    long getServerTime();

    /**
     * <code>optional bytes data = 8;</code>
     */
    boolean hasData();
    /**
     * <code>optional bytes data = 8;</code>
     */
    ByteString getData();

    /**
     * <code>optional string format = 9;</code>
     */
    boolean hasFormat();
    /**
     * <code>optional string format = 9;</code>
     */
    String getFormat();
    /**
     * <code>optional string format = 9;</code>
     */
    ByteString
        getFormatBytes();

    /**
     * <code>optional string stage = 10;</code>
     */
    boolean hasStage();
    /**
     * <code>optional string stage = 10;</code>
     */
    String getStage();
    /**
     * <code>optional string stage = 10;</code>
     */
    ByteString
        getStageBytes();

    /**
     * <code>optional bool correct = 11;</code>
     */
    boolean hasCorrect();
    /**
     * <code>optional bool correct = 11;</code>
     */
    boolean getCorrect();

    /**
     * <code>optional string recognition_result = 12;</code>
     */
    boolean hasRecognitionResult();
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    String getRecognitionResult();
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    ByteString
        getRecognitionResultBytes();
  }
  /**
   * Message class whose twelve fields are tracked for presence by bitField0_. A field whose bit is
   * clear is never written and never counted in the size, even if its stored value is nonzero.
   */
  public  static final class AudioData extends
      GeneratedMessageLite<
          AudioData, AudioData.Builder> implements
      AudioDataOrBuilder {
    /**
     * Seeds the reference-typed fields with empty values so getters never return null. Primitive
     * fields keep Java's defaults of 0 and false, and no presence bit is set.
     */
    private AudioData() {
      text_ = "";
      locale_ = "";
      data_ = ByteString.EMPTY;
      format_ = "";
      stage_ = "";
      recognitionResult_ = "";
    }
    /**
     * Presence mask in which bit n-1 belongs to field n: id uses 0x1, and recognition_result
     * (field 12) uses 0x800 = 1 << 11. Setters OR the bit in, clear methods AND it out, and
     * parsing sets it as each field is read.
     */
    private int bitField0_;
    /**
     * These constants must match the field numbers passed to the output calls in writeTo and the
     * numbers encoded in the tags decoded in MERGE_FROM_STREAM.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>optional int64 id = 1;</code>
     */
    public boolean hasId() {
      // True only after a set or a parsed value, not because id_ holds a particular number; an id
      // explicitly set to 0 still reports present and is written.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    public long getId() {
      return id_;
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    private void setId(long value) {
      // Marks presence before storing the value; the bit, not the value, decides whether id is
      // serialized.
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    private void clearId() {
      // Clearing drops the bit and restores 0, so the field is neither reported present nor
      // written.
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0L;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_;
    /**
     * <code>optional string text = 2;</code>
     */
    public boolean hasText() {
      // Field 2 uses bit 0x2 = 1 << 1.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string text = 2;</code>
     */
    public String getText() {
      return text_;
    }
    /**
     * <code>optional string text = 2;</code>
     */
    public ByteString
        getTextBytes() {
      // Encodes the stored String to UTF-8 on each call, building a new ByteString every time,
      // because the field is kept as a String rather than as bytes.
      return ByteString.copyFromUtf8(text_);
    }
    /**
     * <code>optional string text = 2;</code>
     */
    private void setText(
        String value) {
      // Rejecting null guarantees that text_ is never null, so the getters and writeTo can use it
      // without a check.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      text_ = value;
    }
    /**
     * <code>optional string text = 2;</code>
     */
    private void clearText() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets to the default instance's value, which that instance's constructor set to the empty
      // string.
      text_ = getDefaultInstance().getText();
    }
    /**
     * <code>optional string text = 2;</code>
     */
    private void setTextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      // Decodes the bytes as UTF-8 into a String at once; malformed sequences are replaced, as in
      // Java's standard UTF-8 decoding, rather than rejected.
      text_ = value.toStringUtf8();
    }

    public static final int LOCALE_FIELD_NUMBER = 3;
    private String locale_;
    /**
     * <code>optional string locale = 3;</code>
     */
    public boolean hasLocale() {
      // Field 3 uses bit 0x4 = 1 << 2.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string locale = 3;</code>
     */
    public String getLocale() {
      return locale_;
    }
    /**
     * <code>optional string locale = 3;</code>
     */
    public ByteString
        getLocaleBytes() {
      // Like getTextBytes, this re-encodes the String on each call.
      return ByteString.copyFromUtf8(locale_);
    }
    /**
     * <code>optional string locale = 3;</code>
     */
    private void setLocale(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      locale_ = value;
    }
    /**
     * <code>optional string locale = 3;</code>
     */
    private void clearLocale() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Restores the empty string taken from the default instance.
      locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <code>optional string locale = 3;</code>
     */
    private void setLocaleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      // The bytes are decoded now, so getLocaleBytes later returns a fresh encoding rather than
      // this ByteString.
      locale_ = value.toStringUtf8();
    }

    public static final int PROFICIENCY_FIELD_NUMBER = 4;
    private int proficiency_;
    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    public boolean hasProficiency() {
      // Field 4 uses bit 0x8 = 1 << 3.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    public int getProficiency() {
      return proficiency_;
    }
    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    private void setProficiency(int value) {
      // The value is stored unchecked; any int, negative ones included, is accepted.
      bitField0_ |= 0x00000008;
      proficiency_ = value;
    }
    /**
     * <code>optional int32 proficiency = 4;</code>
     */
    private void clearProficiency() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Restores 0 and clears the bit, so hasProficiency becomes false.
      proficiency_ = 0;
    }

    public static final int APP_VERSION_FIELD_NUMBER = 5;
    private int appVersion_;
    /**
     * <code>optional int32 app_version = 5;</code>
     */
    public boolean hasAppVersion() {
      // Field 5 uses bit 0x10 = 1 << 4.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 app_version = 5;</code>
     */
    public int getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>optional int32 app_version = 5;</code>
     */
    private void setAppVersion(int value) {
      bitField0_ |= 0x00000010;
      appVersion_ = value;
    }
    /**
     * <code>optional int32 app_version = 5;</code>
     */
    private void clearAppVersion() {
      bitField0_ = (bitField0_ & ~0x00000010);
      appVersion_ = 0;
    }

    public static final int ATTEMPT_FIELD_NUMBER = 6;
    private int attempt_;
    /**
     * <code>optional int32 attempt = 6;</code>
     */
    public boolean hasAttempt() {
      // Field 6 uses bit 0x20 = 1 << 5.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 attempt = 6;</code>
     */
    public int getAttempt() {
      return attempt_;
    }
    /**
     * <code>optional int32 attempt = 6;</code>
     */
    private void setAttempt(int value) {
      bitField0_ |= 0x00000020;
      attempt_ = value;
    }
    /**
     * <code>optional int32 attempt = 6;</code>
     */
    private void clearAttempt() {
      bitField0_ = (bitField0_ & ~0x00000020);
      attempt_ = 0;
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 7;
    private long serverTime_;
    /**
     * <code>optional int64 server_time = 7;</code>
     */
    public boolean hasServerTime() {
      // Field 7 uses bit 0x40 = 1 << 6; no unit conversion is applied to the stored long.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int64 server_time = 7;</code>
     */
    public long getServerTime() {
      return serverTime_;
    }
    /**
     * <code>optional int64 server_time = 7;</code>
     */
    private void setServerTime(long value) {
      bitField0_ |= 0x00000040;
      serverTime_ = value;
    }
    /**
     * <code>optional int64 server_time = 7;</code>
     */
    private void clearServerTime() {
      bitField0_ = (bitField0_ & ~0x00000040);
      serverTime_ = 0L;
    }

    public static final int DATA_FIELD_NUMBER = 8;
    private ByteString data_;
    /**
     * <code>optional bytes data = 8;</code>
     */
    public boolean hasData() {
      // Field 8 uses bit 0x80 = 1 << 7.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional bytes data = 8;</code>
     */
    public ByteString getData() {
      // Returns the stored ByteString itself; ByteString is immutable, so callers cannot alter the
      // message through it.
      return data_;
    }
    /**
     * <code>optional bytes data = 8;</code>
     */
    private void setData(ByteString value) {
      // Null is rejected; an empty ByteString is accepted and still marks the field present.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
      data_ = value;
    }
    /**
     * <code>optional bytes data = 8;</code>
     */
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Restores ByteString.EMPTY, taken from the default instance.
      data_ = getDefaultInstance().getData();
    }

    public static final int FORMAT_FIELD_NUMBER = 9;
    private String format_;
    /**
     * <code>optional string format = 9;</code>
     */
    public boolean hasFormat() {
      // Field 9 uses bit 0x100 = 1 << 8.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string format = 9;</code>
     */
    public String getFormat() {
      return format_;
    }
    /**
     * <code>optional string format = 9;</code>
     */
    public ByteString
        getFormatBytes() {
      return ByteString.copyFromUtf8(format_);
    }
    /**
     * <code>optional string format = 9;</code>
     */
    private void setFormat(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
      format_ = value;
    }
    /**
     * <code>optional string format = 9;</code>
     */
    private void clearFormat() {
      bitField0_ = (bitField0_ & ~0x00000100);
      format_ = getDefaultInstance().getFormat();
    }
    /**
     * <code>optional string format = 9;</code>
     */
    private void setFormatBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
      format_ = value.toStringUtf8();
    }

    public static final int STAGE_FIELD_NUMBER = 10;
    private String stage_;
    /**
     * <code>optional string stage = 10;</code>
     */
    public boolean hasStage() {
      // Field 10 uses bit 0x200 = 1 << 9.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string stage = 10;</code>
     */
    public String getStage() {
      return stage_;
    }
    /**
     * <code>optional string stage = 10;</code>
     */
    public ByteString
        getStageBytes() {
      return ByteString.copyFromUtf8(stage_);
    }
    /**
     * <code>optional string stage = 10;</code>
     */
    private void setStage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
      stage_ = value;
    }
    /**
     * <code>optional string stage = 10;</code>
     */
    private void clearStage() {
      bitField0_ = (bitField0_ & ~0x00000200);
      stage_ = getDefaultInstance().getStage();
    }
    /**
     * <code>optional string stage = 10;</code>
     */
    private void setStageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
      stage_ = value.toStringUtf8();
    }

    public static final int CORRECT_FIELD_NUMBER = 11;
    private boolean correct_;
    /**
     * <code>optional bool correct = 11;</code>
     */
    public boolean hasCorrect() {
      // Field 11 uses bit 0x400 = 1 << 10; a value explicitly set to false still reports present.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional bool correct = 11;</code>
     */
    public boolean getCorrect() {
      return correct_;
    }
    /**
     * <code>optional bool correct = 11;</code>
     */
    private void setCorrect(boolean value) {
      bitField0_ |= 0x00000400;
      correct_ = value;
    }
    /**
     * <code>optional bool correct = 11;</code>
     */
    private void clearCorrect() {
      bitField0_ = (bitField0_ & ~0x00000400);
      // Clears both the bit and the value, so getCorrect returns false and hasCorrect returns
      // false.
      correct_ = false;
    }

    public static final int RECOGNITION_RESULT_FIELD_NUMBER = 12;
    private String recognitionResult_;
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    public boolean hasRecognitionResult() {
      // Field 12 uses bit 0x800 = 1 << 11, the highest bit in use.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    public String getRecognitionResult() {
      return recognitionResult_;
    }
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    public ByteString
        getRecognitionResultBytes() {
      return ByteString.copyFromUtf8(recognitionResult_);
    }
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    private void setRecognitionResult(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
      recognitionResult_ = value;
    }
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    private void clearRecognitionResult() {
      bitField0_ = (bitField0_ & ~0x00000800);
      recognitionResult_ = getDefaultInstance().getRecognitionResult();
    }
    /**
     * <code>optional string recognition_result = 12;</code>
     */
    private void setRecognitionResultBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
      // Same decode-at-set behaviour as the other string fields.
      recognitionResult_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes the present fields in ascending field-number order, each as a tag followed by its
      // value, then any unknown fields. A message with no bits set writes nothing except its
      // unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // int64 is written as a varint, so a negative id takes 10 bytes on the wire.
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Strings go out length-prefixed in UTF-8; getText() cannot return null because the
        // setters reject null.
        output.writeString(2, getText());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getLocale());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // int32 is also a varint; a negative proficiency is sign-extended and takes 10 bytes.
        output.writeInt32(4, proficiency_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, appVersion_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, attempt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, serverTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Raw bytes are written length-delimited, unchanged.
        output.writeBytes(8, data_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getFormat());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getStage());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // A bool is a single varint byte, written after tag 88 as 0 or 1.
        output.writeBool(11, correct_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(12, getRecognitionResult());
      }
      // Unknown fields read during parsing are appended after the known ones, so a message that is
      // parsed and rewritten keeps fields this class does not declare.
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // Uses the inherited memo, where -1 means not yet computed. The first call stores the total,
      // and later calls return it at once.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Mirrors writeTo field by field. The two must test the same bits, or the reported size will
      // not match the bytes actually written.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: id = 150 costs 1 tag byte plus 2 varint bytes, for a total of 3.
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A string costs tag + length varint + UTF-8 byte count; text "hi" gives 1 + 1 + 2 = 4.
        size += CodedOutputStream
          .computeStringSize(2, getText());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(3, getLocale());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, proficiency_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, appVersion_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, attempt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt64Size(7, serverTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, data_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeStringSize(9, getFormat());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeStringSize(10, getStage());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // A present bool always adds 2 bytes: tag 88 and one value byte.
        size += CodedOutputStream
          .computeBoolSize(11, correct_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // Field 12's tag, 98, still fits in one byte, so the cost is 1 + length varint + byte
        // count.
        size += CodedOutputStream
          .computeStringSize(12, getRecognitionResult());
      }
      // Unknown fields are counted as well, matching their write at the end of writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static AudioData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses one complete message from the whole ByteString, using the parser tied to the
      // default instance; malformed input throws InvalidProtocolBufferException.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AudioData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Same as the overload above, except the extension registry is handed to the library's
      // parse.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AudioData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // Treats the whole array as one message; trailing bytes would be read as further fields.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AudioData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AudioData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      // Reads the stream to its end as a single message; to read several messages from one stream,
      // use parseDelimitedFrom.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AudioData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AudioData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      // Reads a varint length prefix, then exactly that many bytes, so several messages can share
      // a stream; returns null when the stream is already at its end.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AudioData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AudioData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      // Continues from the stream's current position until a 0 tag or the end of input.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AudioData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the empty default instance, so every field begins unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AudioData prototype) {
      // Copies over the fields present in prototype through the merge path; fields unset in
      // prototype stay unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AudioData, Builder> implements
        AudioDataOrBuilder {
      // Construct using com.landelor.proto.ServerData.AudioData.newBuilder()
      private Builder() {
        // Passes the default instance so the library can make the mutable instance this builder
        // edits. That instance lives in the inherited instance field.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 id = 1;</code>
       */
      public boolean hasId() {
        // Getters read straight from the wrapped instance, so they see every change made so far.
        return instance.hasId();
      }
      /**
       * <code>optional int64 id = 1;</code>
       */
      public long getId() {
        return instance.getId();
      }
      /**
       * <code>optional int64 id = 1;</code>
       */
      public Builder setId(long value) {
        // copyOnWrite runs before each change so that a message returned earlier by build() keeps
        // its values.
        copyOnWrite();
        // Delegates to the private setter, which also sets the presence bit.
        instance.setId(value);
        return this;
      }
      /**
       * <code>optional int64 id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        // The instance clears both the bit and the value.
        instance.clearId();
        return this;
      }

      /**
       * <code>optional string text = 2;</code>
       */
      public boolean hasText() {
        return instance.hasText();
      }
      /**
       * <code>optional string text = 2;</code>
       */
      public String getText() {
        return instance.getText();
      }
      /**
       * <code>optional string text = 2;</code>
       */
      public ByteString
          getTextBytes() {
        return instance.getTextBytes();
      }
      /**
       * <code>optional string text = 2;</code>
       */
      public Builder setText(
          String value) {
        copyOnWrite();
        // A null value throws NullPointerException from the instance setter, after copyOnWrite has
        // already run.
        instance.setText(value);
        return this;
      }
      /**
       * <code>optional string text = 2;</code>
       */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /**
       * <code>optional string text = 2;</code>
       */
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        // The bytes are decoded to a String at once, so getTextBytes later re-encodes them instead
        // of returning this ByteString.
        instance.setTextBytes(value);
        return this;
      }

      /**
       * <code>optional string locale = 3;</code>
       */
      public boolean hasLocale() {
        return instance.hasLocale();
      }
      /**
       * <code>optional string locale = 3;</code>
       */
      public String getLocale() {
        return instance.getLocale();
      }
      /**
       * <code>optional string locale = 3;</code>
       */
      public ByteString
          getLocaleBytes() {
        return instance.getLocaleBytes();
      }
      /**
       * <code>optional string locale = 3;</code>
       */
      public Builder setLocale(
          String value) {
        copyOnWrite();
        // Rejects null like setText; the empty string is allowed and marks the field present.
        instance.setLocale(value);
        return this;
      }
      /**
       * <code>optional string locale = 3;</code>
       */
      public Builder clearLocale() {
        copyOnWrite();
        instance.clearLocale();
        return this;
      }
      /**
       * <code>optional string locale = 3;</code>
       */
      public Builder setLocaleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocaleBytes(value);
        return this;
      }

      /**
       * <code>optional int32 proficiency = 4;</code>
       */
      public boolean hasProficiency() {
        return instance.hasProficiency();
      }
      /**
       * <code>optional int32 proficiency = 4;</code>
       */
      public int getProficiency() {
        return instance.getProficiency();
      }
      /**
       * <code>optional int32 proficiency = 4;</code>
       */
      public Builder setProficiency(int value) {
        copyOnWrite();
        // Any int is accepted, with no range check.
        instance.setProficiency(value);
        return this;
      }
      /**
       * <code>optional int32 proficiency = 4;</code>
       */
      public Builder clearProficiency() {
        copyOnWrite();
        instance.clearProficiency();
        return this;
      }

      /**
       * <code>optional int32 app_version = 5;</code>
       */
      public boolean hasAppVersion() {
        return instance.hasAppVersion();
      }
      /**
       * <code>optional int32 app_version = 5;</code>
       */
      public int getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <code>optional int32 app_version = 5;</code>
       */
      public Builder setAppVersion(int value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <code>optional int32 app_version = 5;</code>
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }

      /**
       * <code>optional int32 attempt = 6;</code>
       */
      public boolean hasAttempt() {
        return instance.hasAttempt();
      }
      /**
       * <code>optional int32 attempt = 6;</code>
       */
      public int getAttempt() {
        return instance.getAttempt();
      }
      /**
       * <code>optional int32 attempt = 6;</code>
       */
      public Builder setAttempt(int value) {
        copyOnWrite();
        // Setting the same value twice leaves the field present with that value; there is no
        // counting.
        instance.setAttempt(value);
        return this;
      }
      /**
       * <code>optional int32 attempt = 6;</code>
       */
      public Builder clearAttempt() {
        copyOnWrite();
        instance.clearAttempt();
        return this;
      }

      /**
       * <code>optional int64 server_time = 7;</code>
       */
      public boolean hasServerTime() {
        return instance.hasServerTime();
      }
      /**
       * <code>optional int64 server_time = 7;</code>
       */
      public long getServerTime() {
        return instance.getServerTime();
      }
      /**
       * <code>optional int64 server_time = 7;</code>
       */
      public Builder setServerTime(long value) {
        copyOnWrite();
        // Stored as given; no conversion or clock lookup happens here.
        instance.setServerTime(value);
        return this;
      }
      /**
       * <code>optional int64 server_time = 7;</code>
       */
      public Builder clearServerTime() {
        copyOnWrite();
        instance.clearServerTime();
        return this;
      }

      /**
       * <code>optional bytes data = 8;</code>
       */
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>optional bytes data = 8;</code>
       */
      public ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>optional bytes data = 8;</code>
       */
      public Builder setData(ByteString value) {
        copyOnWrite();
        // Stores the given ByteString as-is.
        instance.setData(value);
        return this;
      }
      /**
       * <code>optional bytes data = 8;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>optional string format = 9;</code>
       */
      public boolean hasFormat() {
        return instance.hasFormat();
      }
      /**
       * <code>optional string format = 9;</code>
       */
      public String getFormat() {
        return instance.getFormat();
      }
      /**
       * <code>optional string format = 9;</code>
       */
      public ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      /**
       * <code>optional string format = 9;</code>
       */
      public Builder setFormat(
          String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      /**
       * <code>optional string format = 9;</code>
       */
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }
      /**
       * <code>optional string format = 9;</code>
       */
      public Builder setFormatBytes(
          ByteString value) {
        copyOnWrite();
        // Decodes as UTF-8 and stores the result as a String.
        instance.setFormatBytes(value);
        return this;
      }

      /**
       * <code>optional string stage = 10;</code>
       */
      public boolean hasStage() {
        return instance.hasStage();
      }
      /**
       * <code>optional string stage = 10;</code>
       */
      public String getStage() {
        return instance.getStage();
      }
      /**
       * <code>optional string stage = 10;</code>
       */
      public ByteString
          getStageBytes() {
        return instance.getStageBytes();
      }
      /**
       * <code>optional string stage = 10;</code>
       */
      public Builder setStage(
          String value) {
        copyOnWrite();
        instance.setStage(value);
        return this;
      }
      /**
       * <code>optional string stage = 10;</code>
       */
      public Builder clearStage() {
        copyOnWrite();
        instance.clearStage();
        return this;
      }
      /**
       * <code>optional string stage = 10;</code>
       */
      public Builder setStageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStageBytes(value);
        return this;
      }

      /**
       * <code>optional bool correct = 11;</code>
       */
      public boolean hasCorrect() {
        return instance.hasCorrect();
      }
      /**
       * <code>optional bool correct = 11;</code>
       */
      public boolean getCorrect() {
        return instance.getCorrect();
      }
      /**
       * <code>optional bool correct = 11;</code>
       */
      public Builder setCorrect(boolean value) {
        copyOnWrite();
        // Marks the field present even when the value is false.
        instance.setCorrect(value);
        return this;
      }
      /**
       * <code>optional bool correct = 11;</code>
       */
      public Builder clearCorrect() {
        copyOnWrite();
        instance.clearCorrect();
        return this;
      }

      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public boolean hasRecognitionResult() {
        return instance.hasRecognitionResult();
      }
      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public String getRecognitionResult() {
        return instance.getRecognitionResult();
      }
      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public ByteString
          getRecognitionResultBytes() {
        return instance.getRecognitionResultBytes();
      }
      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public Builder setRecognitionResult(
          String value) {
        copyOnWrite();
        instance.setRecognitionResult(value);
        return this;
      }
      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public Builder clearRecognitionResult() {
        copyOnWrite();
        instance.clearRecognitionResult();
        return this;
      }
      /**
       * <code>optional string recognition_result = 12;</code>
       */
      public Builder setRecognitionResultBytes(
          ByteString value) {
        copyOnWrite();
        // Same decode-at-set behaviour as the other string-from-bytes setters.
        instance.setRecognitionResultBytes(value);
        return this;
      }
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime calls for creation, merging, parsing and parser
      // lookup; any operation not listed here reaches the exception at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh mutable instance with empty values and no presence bits, used by
          // builders and parsing.
          return new AudioData();
        }
        case IS_INITIALIZED: {
          // A non-null result means initialized; every field is optional, so there is nothing to
          // check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the fields are primitives, Strings and ByteStrings, and none of
          // them is a mutable collection.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message. Each field is passed with both
          // presence flags so the visitor can choose which value to keep.
          Visitor visitor = (Visitor) arg0;
          AudioData other = (AudioData) arg1;
          id_  = visitor.visitLong(hasId(), id_,
              other.hasId(), other.id_);
          text_ = visitor.visitString(hasText(), text_,
              other.hasText(), other.text_);
          locale_ = visitor.visitString(hasLocale(), locale_,
              other.hasLocale(), other.locale_);
          proficiency_ = visitor.visitInt(hasProficiency(), proficiency_,
              other.hasProficiency(), other.proficiency_);
          appVersion_ = visitor.visitInt(hasAppVersion(), appVersion_,
              other.hasAppVersion(), other.appVersion_);
          attempt_ = visitor.visitInt(hasAttempt(), attempt_,
              other.hasAttempt(), other.attempt_);
          serverTime_ = visitor.visitLong(hasServerTime(), serverTime_,
              other.hasServerTime(), other.serverTime_);
          data_ = visitor.visitByteString(hasData(), data_,
              other.hasData(), other.data_);
          format_ = visitor.visitString(hasFormat(), format_,
              other.hasFormat(), other.format_);
          stage_ = visitor.visitString(hasStage(), stage_,
              other.hasStage(), other.stage_);
          correct_ = visitor.visitBoolean(hasCorrect(), correct_,
              other.hasCorrect(), other.correct_);
          recognitionResult_ = visitor.visitString(hasRecognitionResult(), recognitionResult_,
              other.hasRecognitionResult(), other.recognitionResult_);
          // Only a merge adds other's presence bits, so fields set in other become set here; other
          // visitors leave bitField0_ unchanged.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tag/value pairs until the input ends, setting each field's presence bit along
          // with its value. A field that appears twice in the input ends up holding the last value
          // read.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags not listed below are kept as unknown fields, including a known field number
                // arriving with a different wire type. Listing default first changes nothing,
                // because Java matches case labels regardless of their order. The loop stops when
                // parseUnknownField returns false.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // A tag is field number << 3 | wire type; 8 is field 1 with wire type 0 (varint).
                case 8: {
                  bitField0_ |= 0x00000001;
                  id_ = input.readInt64();
                  break;
                }
                // 18 = 2 << 3 | 2, field 2 with wire type 2 (length-delimited).
                case 18: {
                  // The string is read before the bit is set, so a failed read leaves text
                  // unmarked.
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  text_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  locale_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  proficiency_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  appVersion_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  attempt_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  serverTime_ = input.readInt64();
                  break;
                }
                // 66 = 8 << 3 | 2, the length-delimited bytes of field 8.
                case 66: {
                  bitField0_ |= 0x00000080;
                  data_ = input.readBytes();
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  format_ = s;
                  break;
                }
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  stage_ = s;
                  break;
                }
                // 88 = 11 << 3 | 0, a varint read as a bool.
                case 88: {
                  bitField0_ |= 0x00000400;
                  correct_ = input.readBool();
                  break;
                }
                // 98 = 12 << 3 | 2.
                case 98: {
                  String s = input.readString();
                  bitField0_ |= 0x00000800;
                  recognitionResult_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
  // Attaches this partly filled message to the exception and wraps it in a RuntimeException, which
  // the library's parse path unwraps back into InvalidProtocolBufferException.
  throw new RuntimeException(e.setUnfinishedMessage(this));
} catch (IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException carrying the original
            // message text, wrapped the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The parse case has no return, so after a successful loop control falls into this case
        // and returns the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so the lock is taken only until the first
          // parser has been published.
          if (PARSER == null) {
            synchronized (AudioData.class) {
              if (PARSER == null) {
                // This parser creates new instances from DEFAULT_INSTANCE and fills them through
                // MERGE_FROM_STREAM.
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any method value without a case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Shared empty message: unset string and bytes fields are reset from it, newBuilder starts
     * from it, and the parser is built on it.
     */
    private static final AudioData DEFAULT_INSTANCE;
    static {
      // Created and frozen with makeImmutable in the static initializer, before other code can
      // obtain it.
      DEFAULT_INSTANCE = new AudioData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AudioData getDefaultInstance() {
      // Returns the shared immutable instance, never a new one.
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER; volatile so that a parser published by one thread is fully
     * visible to others.
     */
    private static volatile Parser<AudioData> PARSER;

    public static Parser<AudioData> parser() {
      // Goes through the GET_PARSER case, so the first call creates the parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
