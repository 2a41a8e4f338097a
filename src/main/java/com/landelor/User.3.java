package com.landelor;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the ColumnValue and ActionResult message types and their read-only interfaces.
 */
public final class User {
  /**
   * Message with four optional fields: name, string_value, int64_value and byte_array_value. Each
   * field tracks presence separately from its value.
   */
  public  static final class ColumnValue extends
      GeneratedMessageLite<
          ColumnValue, ColumnValue.Builder> implements
      ColumnValueOrBuilder {
    /**
     * Fields start at the empty defaults so the getters never return null, even for an unset
     * field.
     */
    private ColumnValue() {
      name_ = "";
      stringValue_ = "";
      byteArrayValue_ = ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 name, 0x2 string_value, 0x4 int64_value, 0x8 byte_array_value. Each
     * getter returns the default while its bit is clear.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      // Encodes the string again on every call; the result is not cached.
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void setName(
        String value) {
      // Null is rejected before the bit is set, so a failed call leaves the message unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      name_ = value;
      
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void clearName() {
      // Clearing resets both the bit and the value. A cleared field and a field set to "" return
      // the same getName and differ only in hasName and in serialization.
      bitField0_ = (bitField0_ & ~0x00000001);
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void setNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Bytes are decoded as UTF-8. Malformed sequences become replacement characters, so
      // getNameBytes may not return the bytes that were passed in.
      name_ = value.toStringUtf8();
      
    }
    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    private String stringValue_;
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public boolean hasStringValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public String getStringValue() {
      return stringValue_;
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public ByteString
        getStringValueBytes() {
      return ByteString.copyFromUtf8(stringValue_);
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void setStringValue(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      stringValue_ = value;
      
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void clearStringValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      stringValue_ = getDefaultInstance().getStringValue();
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void setStringValueBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      stringValue_ = value.toStringUtf8();
      
    }
    public static final int INT64_VALUE_FIELD_NUMBER = 3;
    private long int64Value_;
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    @Override
    public boolean hasInt64Value() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    @Override
    public long getInt64Value() {
      return int64Value_;
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    private void setInt64Value(long value) {
      // Any long is accepted; there is no null check because the value is a primitive.
      bitField0_ |= 0x00000004;
      int64Value_ = value;
      
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    private void clearInt64Value() {
      bitField0_ = (bitField0_ & ~0x00000004);
      int64Value_ = 0L;
    }

    public static final int BYTE_ARRAY_VALUE_FIELD_NUMBER = 4;
    private ByteString byteArrayValue_;
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    @Override
    public boolean hasByteArrayValue() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    @Override
    public ByteString getByteArrayValue() {
      return byteArrayValue_;
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    private void setByteArrayValue(ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      byteArrayValue_ = value;
      
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    private void clearByteArrayValue() {
      bitField0_ = (bitField0_ & ~0x00000008);
      byteArrayValue_ = getDefaultInstance().getByteArrayValue();
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only fields whose presence bit is set are written, in ascending field number. A field set
      // to "" or 0 is still written, because presence, not value, decides.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getStringValue());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, int64Value_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, byteArrayValue_);
      }
      // Unknown fields go last so data from other field numbers survives a parse and re-serialize
      // round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because a built
      // message is never mutated; setters run only on builder copies.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Size is tag plus length prefix plus UTF-8 bytes, e.g. name "ab" gives 1 + 1 + 2 = 4.
        size += CodedOutputStream
          .computeStringSize(1, getName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getStringValue());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // int64 is a plain varint, so a negative value always takes 10 bytes: -1 costs 1 + 10 =
        // 11, and 5 costs 1 + 1 = 2.
        size += CodedOutputStream
          .computeInt64Size(3, int64Value_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, byteArrayValue_);
      }
    // Unknown fields kept from parsing count toward the size, matching what writeTo emits.
    size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static ColumnValue parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ColumnValue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ColumnValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ColumnValue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ColumnValue parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ColumnValue parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Reads a varint length prefix first, then exactly that many bytes as one message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ColumnValue parseFrom(CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every new builder starts from the default instance with no presence bits set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ColumnValue prototype) {
      // Only fields set in prototype are copied, along with its presence bits.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ColumnValue, Builder> implements
        ColumnValueOrBuilder {
      /**
       * Starts from the shared immutable default. The first setter call makes a private copy.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder setName(
          String value) {
        // copyOnWrite runs before every mutation so that messages already built from this builder,
        // and DEFAULT_INSTANCE itself, are never changed.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder clearName() {  copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public boolean hasStringValue() {
        return instance.hasStringValue();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public String getStringValue() {
        return instance.getStringValue();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public ByteString
          getStringValueBytes() {
        return instance.getStringValueBytes();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder setStringValue(
          String value) {
        copyOnWrite();
        instance.setStringValue(value);
        return this;
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder clearStringValue() {  copyOnWrite();
        instance.clearStringValue();
        return this;
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder setStringValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStringValueBytes(value);
        return this;
      }

      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      @Override
      public boolean hasInt64Value() {
        return instance.hasInt64Value();
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      @Override
      public long getInt64Value() {
        return instance.getInt64Value();
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      public Builder setInt64Value(long value) {
        copyOnWrite();
        instance.setInt64Value(value);
        return this;
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      public Builder clearInt64Value() {  copyOnWrite();
        instance.clearInt64Value();
        return this;
      }

      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      @Override
      public boolean hasByteArrayValue() {
        return instance.hasByteArrayValue();
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      @Override
      public ByteString getByteArrayValue() {
        return instance.getByteArrayValue();
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      public Builder setByteArrayValue(ByteString value) {
        copyOnWrite();
        instance.setByteArrayValue(value);
        return this;
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      public Builder clearByteArrayValue() {  copyOnWrite();
        instance.clearByteArrayValue();
        return this;
      }

    }
    /**
     * Single dispatch point that the lite runtime calls for instance creation, merging, parsing
     * and parser lookup.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ColumnValue();
        }
        // A non-null result reports the message as initialized; no field in this message is
        // required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no repeated or nested fields to freeze, so there is nothing to do.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares field by field. The visitor receives both presence flags, so a field
        // unset in other does not overwrite a value set here.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ColumnValue other = (ColumnValue) arg1;
          name_ = visitor.visitString(hasName(), name_,
              other.hasName(), other.name_);
          stringValue_ = visitor.visitString(hasStringValue(), stringValue_,
              other.hasStringValue(), other.stringValue_);
          int64Value_ = visitor.visitLong(hasInt64Value(), int64Value_,
              other.hasInt64Value(), other.int64Value_);
          byteArrayValue_ = visitor.visitByteString(hasByteArrayValue(), byteArrayValue_,
              other.hasByteArrayValue(), other.byteArrayValue_);
          // Presence bits are OR-ed in only when merging. Other visitors compare or hash the
          // fields and must not alter this message's bits.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted, so parsing stops here; a message with no
                // fields at all parses to an instance with every presence bit clear.
                case 0:
                  done = true;
                  break;
                default: {
                  // Any tag not listed below is stored in unknownFields and written back by
                  // writeTo. A false return marks an end-group tag, which also ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Each tag is the field number shifted left three bits plus the wire type: 10 is
                // field 1 as length-delimited (1 << 3 | 2), 18 is field 2, 34 is field 4. A field
                // read twice keeps the last value.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  name_ = s;
                  break;
                }
                case 18: {
                  // The string is read before the presence bit is set, so a failed read leaves
                  // hasStringValue unchanged.
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  stringValue_ = s;
                  break;
                }
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                case 24: {
                  bitField0_ |= 0x00000004;
                  int64Value_ = input.readInt64();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  byteArrayValue_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped.
            // setUnfinishedMessage attaches this partly filled message to the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are converted to the protobuf parse exception type, keeping only
            // the message text.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // When the parse loop ends, MERGE_FROM_STREAM has no return of its own. It falls through
        // to here and returns DEFAULT_INSTANCE, so adding a case between the two changes what a
        // stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully constructed parser.
          if (PARSER == null) {    synchronized (ColumnValue.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke not handled above.
      throw new UnsupportedOperationException();
    }


    private static final ColumnValue DEFAULT_INSTANCE;
    static {
      // The shared default is created and frozen once, when the class initializes. Clear methods
      // and parsers rely on it holding only default values.
      DEFAULT_INSTANCE = new ColumnValue();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ColumnValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ColumnValue> PARSER;

    public static com.google.protobuf.Parser<ColumnValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ColumnValue and its Builder, so callers can read either one without
   * building.
   */
  public interface ColumnValueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string name = 1;</code>
     */
    boolean hasName();
    /**
     * <code>optional string name = 1;</code>
     */
    String getName();
    /**
     * <code>optional string name = 1;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>optional string string_value = 2;</code>
     */
    boolean hasStringValue();
    /**
     * <code>optional string string_value = 2;</code>
     */
    String getStringValue();
    /**
     * <code>optional string string_value = 2;</code>
     */
    ByteString
        getStringValueBytes();

    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    boolean hasInt64Value();
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    long getInt64Value();

    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    boolean hasByteArrayValue();
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    ByteString getByteArrayValue();
  }
  /**
   * Message with a single optional chat_id field, tracked by bit 0x1 in bitField0_.
   */
  public  static final class ActionResult extends
      GeneratedMessageLite<
          ActionResult, ActionResult.Builder> implements
      ActionResultOrBuilder {
    /**
     * chatId_ keeps Java's default of 0L, which getChatId returns while the field is unset.
     */
    private ActionResult() {
      
    }
    private int bitField0_;
    public static final int CHAT_ID_FIELD_NUMBER = 1;
    private long chatId_;
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    @Override
    public boolean hasChatId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    @Override
    public long getChatId() {
      return chatId_;
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    private void setChatId(long value) {
      bitField0_ |= 0x00000001;
      chatId_ = value;
      
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    private void clearChatId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      chatId_ = 0L;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written whenever the bit is set, including a chat_id of 0, which takes 2 bytes (tag 8
        // plus a one-byte varint).
        output.writeInt64(1, chatId_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, chatId_);
      }
    size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static ActionResult parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActionResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActionResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActionResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActionResult parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActionResult parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActionResult parseFrom(CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ActionResult prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ActionResult, Builder> implements
        ActionResultOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      @Override
      public boolean hasChatId() {
        return instance.hasChatId();
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      @Override
      public long getChatId() {
        return instance.getChatId();
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      public Builder setChatId(long value) {
        copyOnWrite();
        instance.setChatId(value);
        return this;
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      public Builder clearChatId() {  copyOnWrite();
        instance.clearChatId();
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ActionResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ActionResult other = (ActionResult) arg1;
          chatId_ = visitor.visitLong(hasChatId(), chatId_,
              other.hasChatId(), other.chatId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8: {
                  bitField0_ |= 0x00000001;
                  chatId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same wrapping as in ColumnValue: the partly parsed message travels with the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ActionResult.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ActionResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ActionResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ActionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActionResult> PARSER;

    public static com.google.protobuf.Parser<ActionResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ActionResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    boolean hasChatId();
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    long getChatId();
  }



}
