package com.landelor.proto;

public final class P2P {
  /**
   * This is the read-only view shared by ChatUnit and its Builder, so code can read the fields
   * without knowing which one it holds.
   */
  public interface ChatUnitOrBuilder extends
      com.google.protobuf.i {

    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    boolean hasParticipantChatId();
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    long getParticipantChatId();

    /**
     * <code>optional string text_message = 2;</code>
     */
    boolean hasTextMessage();
    /**
     * <code>optional string text_message = 2;</code>
     */
    String getTextMessage();
    /**
     * <code>optional string text_message = 2;</code>
     */
    com.google.protobuf.ByteString
        getTextMessageBytes();

    /**
     * <code>optional string voice_file = 3;</code>
     */
    boolean hasVoiceFile();
    /**
     * <code>optional string voice_file = 3;</code>
     */
    String getVoiceFile();
    /**
     * <code>optional string voice_file = 3;</code>
     */
    com.google.protobuf.ByteString
        getVoiceFileBytes();

    /**
     * <code>optional int64 server_time = 4;</code>
     */
    boolean hasServerTime();
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    long getServerTime();

    /**
     * <code>optional int32 message_id = 5;</code>
     */
    boolean hasMessageId();
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    int getMessageId();
  }
  /**
   * Protobuf type {@code ChatUnit}
   */
  public static final class ChatUnit extends
      com.google.protobuf.GeneratedMessageLite<
          ChatUnit, ChatUnit.Builder> implements
      ChatUnitOrBuilder {
    /**
     * The strings start non-null, so the getters never return null for an unset field.
     */
    private ChatUnit() {
      textMessage_ = "";
      voiceFile_ = "";
    }
    /**
     * One presence bit per field: 1 participant_chatId, 2 text_message, 4 voice_file, 8
     * server_time, 16 message_id. For example, setting only text_message and message_id gives 2 |
     * 16 = 18. A new field needs a free bit, and that bit must be used the same way in has, set,
     * clear, writeTo, getSerializedSize, the parse switch and VISIT.
     */
    private int bitField0_;
    public static final int PARTICIPANT_CHATID_FIELD_NUMBER = 1;
    private long participantChatId_;
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    @Override
    public boolean hasParticipantChatId() {
      return ((bitField0_ & 1) == 1);
    }
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    @Override
    public long getParticipantChatId() {
      return participantChatId_;
    }
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    private void setParticipantChatId(long value) {
      bitField0_ |= 1;
      participantChatId_ = value;
    }
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    private void clearParticipantChatId() {
      bitField0_ = (bitField0_ & ~1);
      // The value is reset as well as the bit, so a cleared field reads 0 just like an unset one.
      participantChatId_ = 0L;
    }

    public static final int TEXT_MESSAGE_FIELD_NUMBER = 2;
    private String textMessage_;
    /**
     * <code>optional string text_message = 2;</code>
     */
    @Override
    public boolean hasTextMessage() {
      return ((bitField0_ & 2) == 2);
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    @Override
    public String getTextMessage() {
      return textMessage_;
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTextMessageBytes() {
      // The string is encoded again on every call, so each call returns a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(textMessage_);
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    private void setTextMessage(
        String value) {
      // A null is refused here, since the getters and copyFromUtf8 rely on the field never being
      // null.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 2;
      textMessage_ = value;
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    private void clearTextMessage() {
      bitField0_ = (bitField0_ & ~2);
      // This resets to the value the default instance got in its constructor, so a cleared field
      // reads the same as one that was never set.
      textMessage_ = getDefaultInstance().getTextMessage();
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    private void setTextMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 2;
      textMessage_ = value.toStringUtf8();
    }

    public static final int VOICE_FILE_FIELD_NUMBER = 3;
    private String voiceFile_;
    /**
     * <code>optional string voice_file = 3;</code>
     */
    @Override
    public boolean hasVoiceFile() {
      return ((bitField0_ & 4) == 4);
    }
    /**
     * <code>optional string voice_file = 3;</code>
     */
    @Override
    public String getVoiceFile() {
      return voiceFile_;
    }
    /**
     * <code>optional string voice_file = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getVoiceFileBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(voiceFile_);
    }
    /**
     * <code>optional string voice_file = 3;</code>
     */
    private void setVoiceFile(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 4;
      voiceFile_ = value;
    }
    /**
     * <code>optional string voice_file = 3;</code>
     */
    private void clearVoiceFile() {
      bitField0_ = (bitField0_ & ~4);
      voiceFile_ = getDefaultInstance().getVoiceFile();
    }
    /**
     * <code>optional string voice_file = 3;</code>
     */
    private void setVoiceFileBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 4;
      voiceFile_ = value.toStringUtf8();
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 4;
    private long serverTime_;
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    @Override
    public boolean hasServerTime() {
      return ((bitField0_ & 8) == 8);
    }
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    @Override
    public long getServerTime() {
      return serverTime_;
    }
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    private void setServerTime(long value) {
      bitField0_ |= 8;
      serverTime_ = value;
    }
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    private void clearServerTime() {
      bitField0_ = (bitField0_ & ~8);
      serverTime_ = 0L;
    }

    public static final int MESSAGE_ID_FIELD_NUMBER = 5;
    private int messageId_;
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    @Override
    public boolean hasMessageId() {
      return ((bitField0_ & 16) == 16);
    }
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    @Override
    public int getMessageId() {
      return messageId_;
    }
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    private void setMessageId(int value) {
      bitField0_ |= 16;
      messageId_ = value;
    }
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    private void clearMessageId() {
      bitField0_ = (bitField0_ & ~16);
      messageId_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in ascending field number, and only those whose presence bit is set.
      // The conditions here must stay in step with getSerializedSize, or the size it reports will
      // not match what is written.
      if (((bitField0_ & 1) == 1)) {
        output.writeInt64(1, participantChatId_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeString(2, getTextMessage());
      }
      if (((bitField0_ & 4) == 4)) {
        output.writeString(3, getVoiceFile());
      }
      if (((bitField0_ & 8) == 8)) {
        output.writeInt64(4, serverTime_);
      }
      if (((bitField0_ & 16) == 16)) {
        output.writeInt32(5, messageId_);
      }
      unknownFields.a(output);
    }

    @Override
    public int getSerializedSize() {
      // The value -1 means the size has not been computed yet. The cache stays valid because the
      // fields are changed only through the Builder.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) == 1)) {
        // An int64 is written as a varint, so a negative participantChatId costs ten bytes plus
        // its one-byte tag.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, participantChatId_);
      }
      if (((bitField0_ & 2) == 2)) {
        // The size is tag plus length prefix plus the UTF-8 bytes; for "hello" that is 1 + 1 + 5 =
        // 7.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTextMessage());
      }
      if (((bitField0_ & 4) == 4)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getVoiceFile());
      }
      if (((bitField0_ & 8) == 8)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, serverTime_);
      }
      if (((bitField0_ & 16) == 16)) {
        // A negative int32 is sign-extended on the wire and takes ten bytes like an int64.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, messageId_);
      }
      // Unknown fields kept from parsing count toward the size, just as writeTo writes them back
      // out.
      size += unknownFields.e();
      memoizedSerializedSize = size;
      return size;
    }

    public static ChatUnit parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatUnit parseFrom(byte[] data)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChatUnit parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatUnit parseFrom(java.io.InputStream input)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * This reads a varint length prefix and then exactly that many bytes as one message, so
     * several messages can follow one another in a single stream.
     */
    public static ChatUnit parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.f {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.f {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.f {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the immutable default instance, so each new builder begins with
      // no fields set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatUnit prototype) {
      // The prototype's set fields are merged over an empty message, so its presence bits carry
      // over.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ChatUnit}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ChatUnit, Builder> implements
        ChatUnitOrBuilder {
      // Construct using com.landelor.proto.P2P.ChatUnit.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 participant_chatId = 1;</code>
       */
      @Override
      public boolean hasParticipantChatId() {
        return instance.hasParticipantChatId();
      }
      /**
       * <code>optional int64 participant_chatId = 1;</code>
       */
      @Override
      public long getParticipantChatId() {
        return instance.getParticipantChatId();
      }
      /**
       * <code>optional int64 participant_chatId = 1;</code>
       */
      public Builder setParticipantChatId(long value) {
        // copyOnWrite runs before each change, so a message already returned from this builder is
        // never altered.
        copyOnWrite();
        instance.setParticipantChatId(value);
        return this;
      }
      /**
       * <code>optional int64 participant_chatId = 1;</code>
       */
      public Builder clearParticipantChatId() {
        copyOnWrite();
        instance.clearParticipantChatId();
        return this;
      }

      /**
       * <code>optional string text_message = 2;</code>
       */
      @Override
      public boolean hasTextMessage() {
        return instance.hasTextMessage();
      }
      /**
       * <code>optional string text_message = 2;</code>
       */
      @Override
      public String getTextMessage() {
        return instance.getTextMessage();
      }
      /**
       * <code>optional string text_message = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getTextMessageBytes() {
        return instance.getTextMessageBytes();
      }
      /**
       * <code>optional string text_message = 2;</code>
       */
      public Builder setTextMessage(
          String value) {
        copyOnWrite();
        instance.setTextMessage(value);
        return this;
      }
      /**
       * <code>optional string text_message = 2;</code>
       */
      public Builder clearTextMessage() {
        copyOnWrite();
        instance.clearTextMessage();
        return this;
      }
      /**
       * <code>optional string text_message = 2;</code>
       */
      public Builder setTextMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTextMessageBytes(value);
        return this;
      }

      /**
       * <code>optional string voice_file = 3;</code>
       */
      @Override
      public boolean hasVoiceFile() {
        return instance.hasVoiceFile();
      }
      /**
       * <code>optional string voice_file = 3;</code>
       */
      @Override
      public String getVoiceFile() {
        return instance.getVoiceFile();
      }
      /**
       * <code>optional string voice_file = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getVoiceFileBytes() {
        return instance.getVoiceFileBytes();
      }
      /**
       * <code>optional string voice_file = 3;</code>
       */
      public Builder setVoiceFile(
          String value) {
        copyOnWrite();
        instance.setVoiceFile(value);
        return this;
      }
      /**
       * <code>optional string voice_file = 3;</code>
       */
      public Builder clearVoiceFile() {
        copyOnWrite();
        instance.clearVoiceFile();
        return this;
      }
      /**
       * <code>optional string voice_file = 3;</code>
       */
      public Builder setVoiceFileBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceFileBytes(value);
        return this;
      }

      /**
       * <code>optional int64 server_time = 4;</code>
       */
      @Override
      public boolean hasServerTime() {
        return instance.hasServerTime();
      }
      /**
       * <code>optional int64 server_time = 4;</code>
       */
      @Override
      public long getServerTime() {
        return instance.getServerTime();
      }
      /**
       * <code>optional int64 server_time = 4;</code>
       */
      public Builder setServerTime(long value) {
        copyOnWrite();
        instance.setServerTime(value);
        return this;
      }
      /**
       * <code>optional int64 server_time = 4;</code>
       */
      public Builder clearServerTime() {
        copyOnWrite();
        instance.clearServerTime();
        return this;
      }

      /**
       * <code>optional int32 message_id = 5;</code>
       */
      @Override
      public boolean hasMessageId() {
        return instance.hasMessageId();
      }
      /**
       * <code>optional int32 message_id = 5;</code>
       */
      @Override
      public int getMessageId() {
        return instance.getMessageId();
      }
      /**
       * <code>optional int32 message_id = 5;</code>
       */
      public Builder setMessageId(int value) {
        copyOnWrite();
        instance.setMessageId(value);
        return this;
      }
      /**
       * <code>optional int32 message_id = 5;</code>
       */
      public Builder clearMessageId() {
        copyOnWrite();
        instance.clearMessageId();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.a_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ChatUnit();
        }
        // Every field is optional, so there is no required field to check here.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no repeated fields or nested messages, so there is nothing extra to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.b visitor =
              (com.google.protobuf.GeneratedMessageLite.b) arg0;
          ChatUnit other = (ChatUnit) arg1;
          participantChatId_ = visitor.visitLong(
              hasParticipantChatId(), participantChatId_,
              other.hasParticipantChatId(), other.participantChatId_);
          textMessage_ = visitor.visitString(
              hasTextMessage(), textMessage_,
              other.hasTextMessage(), other.textMessage_);
          voiceFile_ = visitor.visitString(
              hasVoiceFile(), voiceFile_,
              other.hasVoiceFile(), other.voiceFile_);
          serverTime_ = visitor.visitLong(
              hasServerTime(), serverTime_,
              other.hasServerTime(), other.serverTime_);
          messageId_ = visitor.visitInt(
              hasMessageId(), messageId_,
              other.hasMessageId(), other.messageId_);
          // Presence bits are combined only when merging, so a set field in other stays set here.
          // Any other visitor leaves bitField0_ as it is.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is (field number << 3) | wire type: 8 = 1<<3|0 (varint), 18 = 2<<3|2
              // (length-delimited), 40 = 5<<3|0. A tag of 0 marks the end of the input. Changing a
              // field number means changing both its constant and its tag here.
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // The order of case labels does not matter to a Java switch, so this default only
                // catches tags not listed below. A field number this message does not know is kept
                // as an unknown field rather than dropped.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // A field that repeats in the stream overwrites the earlier value, so the last
                  // occurrence wins.
                  bitField0_ |= 1;
                  participantChatId_ = input.e();
                  break;
                }
                case 18: {
                  String s = input.j();
                  bitField0_ |= 2;
                  textMessage_ = s;
                  break;
                }
                case 26: {
                  String s = input.j();
                  bitField0_ |= 4;
                  voiceFile_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 8;
                  serverTime_ = input.e();
                  break;
                }
                case 40: {
                  bitField0_ |= 16;
                  messageId_ = input.f();
                  break;
                }
              }
            } catch (com.google.protobuf.f e) {
              // dynamicMethod declares no checked exceptions, so parse failures leave it wrapped
              // in a RuntimeException.
              throw new RuntimeException(e.a(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.f(e.getMessage()).a(this));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own. After the loop ends, control falls through
        // to this case and returns DEFAULT_INSTANCE, which is why the method suppresses the
        // fallthrough warning.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it as non-null also
          // sees a fully built parser. Only one parser is ever created.
          if (PARSER == null) {    synchronized (ChatUnit.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ChatUnit>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The default instance is created and frozen when the class loads, before any builder or
     * parser uses it.
     */
    private static final ChatUnit DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChatUnit();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ChatUnit getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.l<ChatUnit> PARSER;

    public static com.google.protobuf.l<ChatUnit> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum ChatMetaDataType
      implements com.google.protobuf.Internal.a_2 {
    REQUEST_TRANSCRIPT(1),
    REQUEST_MEANING(2),
    RESPONSE_TRANSCRIPT(3),
    RESPONSE_MEANING(4),
    ;

    public static final int REQUEST_TRANSCRIPT_VALUE = 1;
    public static final int REQUEST_MEANING_VALUE = 2;
    public static final int RESPONSE_TRANSCRIPT_VALUE = 3;
    public static final int RESPONSE_MEANING_VALUE = 4;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ChatMetaDataType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers outside 1..4, including 0, give null, so callers must handle null for values they do
     * not recognise.
     */
    public static ChatMetaDataType forNumber(int value) {
      switch (value) {
        case 1: return REQUEST_TRANSCRIPT;
        case 2: return REQUEST_MEANING;
        case 3: return RESPONSE_TRANSCRIPT;
        case 4: return RESPONSE_MEANING;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.b<ChatMetaDataType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * This lookup defers to forNumber, so an unknown number gives null here as well.
     */
    private static final com.google.protobuf.Internal.b<
        ChatMetaDataType> internalValueMap =
          new com.google.protobuf.Internal.b<ChatMetaDataType>() {
            @Override
            public ChatMetaDataType findValueByNumber(int number) {
              return ChatMetaDataType.forNumber(number);
            }
          };

    private final int value;

    private ChatMetaDataType(int value) {
      this.value = value;
    }
  }

}
