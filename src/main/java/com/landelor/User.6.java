package com.landelor;

public final class User {
  public interface GameScoreOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the questionId field is set.
     */
    boolean hasQuestionId();
    /**
     * @return The questionId.
     */
    String getQuestionId();
    /**
     * @return The bytes for questionId.
     */
    com.google.protobuf.ByteString
        getQuestionIdBytes();

    /**
     * @return Whether the score field is set.
     */
    boolean hasScore();
    /**
     * @return The score.
     */
    int getScore();

    /**
     * @return Whether the gameSequenceId field is set.
     */
    boolean hasGameSequenceId();
    /**
     * @return The gameSequenceId.
     */
    String getGameSequenceId();
    /**
     * @return The bytes for gameSequenceId.
     */
    com.google.protobuf.ByteString
        getGameSequenceIdBytes();

    /**
     * @return Whether the indexInSequence field is set.
     */
    boolean hasIndexInSequence();
    /**
     * @return The indexInSequence.
     */
    int getIndexInSequence();
  }
  public  static final class GameScore extends
      com.google.protobuf.GeneratedMessageLite<
          GameScore, GameScore.Builder> implements
      GameScoreOrBuilder {
    /**
     * The strings start as "" rather than null, so the getters never return null, even for an
     * unset field.
     */
    private GameScore() {
      questionId_ = "";
      gameSequenceId_ = "";
    }
    /**
     * Has-bits for the four fields: 0x1 questionId, 0x2 score, 0x4 gameSequenceId, 0x8
     * indexInSequence. The set, clear, parse and write code must all agree on this mapping.
     */
    private int bitField0_;
    public static final int QUESTION_ID_FIELD_NUMBER = 1;
    private String questionId_;
    /**
     * @return Whether the questionId field is set.
     */
    @Override
    public boolean hasQuestionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * @return The questionId.
     */
    @Override
    public String getQuestionId() {
      return questionId_;
    }
    /**
     * @return The bytes for questionId.
     */
    @Override
    public com.google.protobuf.ByteString
        getQuestionIdBytes() {
      // This builds a new ByteString from the String on every call; the bytes are not cached.
      return com.google.protobuf.ByteString.copyFromUtf8(questionId_);
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(
        String value) {
    if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      questionId_ = value;
    }
    private void clearQuestionId() {
      // Clearing drops the has-bit and restores the default value "". After that, hasQuestionId is
      // false and the field is left out of writeTo.
      bitField0_ = (bitField0_ & ~0x00000001);
      questionId_ = getDefaultInstance().getQuestionId();
    }
    /**
     * @param value The bytes for questionId to set.
     */
    private void setQuestionIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      // The bytes are decoded without any validity check here. Malformed UTF-8 is turned into
      // replacement characters rather than rejected.
      questionId_ = value.toStringUtf8();
    }

    public static final int SCORE_FIELD_NUMBER = 2;
    private int score_;
    /**
     * @return Whether the score field is set.
     */
    @Override
    public boolean hasScore() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * @return The score.
     */
    @Override
    public int getScore() {
      return score_;
    }
    /**
     * @param value The score to set.
     */
    private void setScore(int value) {
      bitField0_ |= 0x00000002;
      score_ = value;
    }
    private void clearScore() {
      bitField0_ = (bitField0_ & ~0x00000002);
      score_ = 0;
    }

    public static final int GAME_SEQUENCE_ID_FIELD_NUMBER = 3;
    private String gameSequenceId_;
    /**
     * @return Whether the gameSequenceId field is set.
     */
    @Override
    public boolean hasGameSequenceId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * @return The gameSequenceId.
     */
    @Override
    public String getGameSequenceId() {
      return gameSequenceId_;
    }
    /**
     * @return The bytes for gameSequenceId.
     */
    @Override
    public com.google.protobuf.ByteString
        getGameSequenceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(gameSequenceId_);
    }
    /**
     * @param value The gameSequenceId to set.
     */
    private void setGameSequenceId(
        String value) {
    if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      gameSequenceId_ = value;
    }
    private void clearGameSequenceId() {
      // Clearing drops the has-bit and restores the default value "", so the field is no longer
      // serialized.
      bitField0_ = (bitField0_ & ~0x00000004);
      gameSequenceId_ = getDefaultInstance().getGameSequenceId();
    }
    /**
     * @param value The bytes for gameSequenceId to set.
     */
    private void setGameSequenceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      gameSequenceId_ = value.toStringUtf8();
    }

    public static final int INDEX_IN_SEQUENCE_FIELD_NUMBER = 4;
    private int indexInSequence_;
    /**
     * @return Whether the indexInSequence field is set.
     */
    @Override
    public boolean hasIndexInSequence() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * @return The indexInSequence.
     */
    @Override
    public int getIndexInSequence() {
      return indexInSequence_;
    }
    /**
     * @param value The indexInSequence to set.
     */
    private void setIndexInSequence(int value) {
      bitField0_ |= 0x00000008;
      indexInSequence_ = value;
    }
    private void clearIndexInSequence() {
      bitField0_ = (bitField0_ & ~0x00000008);
      indexInSequence_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // A field is written only when its has-bit is set, not when its value is non-default. An
      // explicitly set "" or 0 is still sent, and a cleared field is not.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getQuestionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Int32 values go out as varints, so a negative score such as -1 takes 10 bytes on the
        // wire, while 0 to 127 take 1 byte.
        output.writeInt32(2, score_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getGameSequenceId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, indexInSequence_);
      }
      // Unknown fields from parsing are written after the known ones, so data from newer senders
      // survives a round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is cached, with -1 meaning not yet computed. The cache holds only because a
      // message is never changed after this point: builder setters call copyOnWrite before
      // touching the instance.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getQuestionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, score_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getGameSequenceId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, indexInSequence_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static GameScore parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameScore parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameScore parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameScore parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameScore parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameScore parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameScore parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // This reads a varint length prefix first, then exactly that many bytes of message, so
      // several messages can share one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GameScore parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameScore parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameScore parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GameScore prototype) {
      // Only fields whose has-bits are set in prototype are copied. Its unset fields stay at their
      // defaults.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GameScore, Builder> implements
        GameScoreOrBuilder {
      // Construct using com.landelor.User.GameScore.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the questionId field is set.
       */
      @Override
      public boolean hasQuestionId() {
        return instance.hasQuestionId();
      }
      /**
       * @return The questionId.
       */
      @Override
      public String getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @return The bytes for questionId.
       */
      @Override
      public com.google.protobuf.ByteString
          getQuestionIdBytes() {
        return instance.getQuestionIdBytes();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(
          String value) {
        // copyOnWrite makes a private copy of the instance before the change. A message already
        // returned by build() is therefore left untouched.
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }
      /**
       * @param value The bytes for questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setQuestionIdBytes(value);
        return this;
      }

      /**
       * @return Whether the score field is set.
       */
      @Override
      public boolean hasScore() {
        return instance.hasScore();
      }
      /**
       * @return The score.
       */
      @Override
      public int getScore() {
        return instance.getScore();
      }
      /**
       * @param value The score to set.
       * @return This builder for chaining.
       */
      public Builder setScore(int value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }

      /**
       * @return Whether the gameSequenceId field is set.
       */
      @Override
      public boolean hasGameSequenceId() {
        return instance.hasGameSequenceId();
      }
      /**
       * @return The gameSequenceId.
       */
      @Override
      public String getGameSequenceId() {
        return instance.getGameSequenceId();
      }
      /**
       * @return The bytes for gameSequenceId.
       */
      @Override
      public com.google.protobuf.ByteString
          getGameSequenceIdBytes() {
        return instance.getGameSequenceIdBytes();
      }
      /**
       * @param value The gameSequenceId to set.
       * @return This builder for chaining.
       */
      public Builder setGameSequenceId(
          String value) {
        copyOnWrite();
        instance.setGameSequenceId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameSequenceId() {
        copyOnWrite();
        instance.clearGameSequenceId();
        return this;
      }
      /**
       * @param value The bytes for gameSequenceId to set.
       * @return This builder for chaining.
       */
      public Builder setGameSequenceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameSequenceIdBytes(value);
        return this;
      }

      /**
       * @return Whether the indexInSequence field is set.
       */
      @Override
      public boolean hasIndexInSequence() {
        return instance.hasIndexInSequence();
      }
      /**
       * @return The indexInSequence.
       */
      @Override
      public int getIndexInSequence() {
        return instance.getIndexInSequence();
      }
      /**
       * @param value The indexInSequence to set.
       * @return This builder for chaining.
       */
      public Builder setIndexInSequence(int value) {
        copyOnWrite();
        instance.setIndexInSequence(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIndexInSequence() {
        copyOnWrite();
        instance.clearIndexInSequence();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GameScore();
        }
        // This message has no required fields and no check that could fail, so every instance
        // reports as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Every field is a String or an int, so there is nothing mutable to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GameScore other = (GameScore) arg1;
          questionId_ = visitor.visitString(
              hasQuestionId(), questionId_,
              other.hasQuestionId(), other.questionId_);
          score_ = visitor.visitInt(
              hasScore(), score_,
              other.hasScore(), other.score_);
          gameSequenceId_ = visitor.visitString(
              hasGameSequenceId(), gameSequenceId_,
              other.hasGameSequenceId(), other.gameSequenceId_);
          indexInSequence_ = visitor.visitInt(
              hasIndexInSequence(), indexInSequence_,
              other.hasIndexInSequence(), other.indexInSequence_);
          // Has-bits are only combined on a merge. After this step, a field set in other counts as
          // set here, even when its value is "" or 0.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                // Each tag is (field number << 3) | wire type. Field 1 as length-delimited (type
                // 2) gives 8 + 2 = 10, field 2 as varint (type 0) gives 16, field 3 gives 24 + 2 =
                // 26, and field 4 gives 32. Any change to a *_FIELD_NUMBER constant must be
                // matched here.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  questionId_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  score_ = input.readInt32();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  gameSequenceId_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  indexInSequence_ = input.readInt32();
                  break;
                }
                default: {
                  // Unrecognised tags are kept in unknownFields and written back out by writeTo. A
                  // false result ends the loop without raising an error.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // A parse error is wrapped in a RuntimeException with the partly filled message
              // attached, so the caller can unwrap it and still see the fields read before the
              // failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Any other I/O failure is converted to InvalidProtocolBufferException first, so
              // callers only have to unwrap one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // When the read loop in MERGE_FROM_STREAM ends, control falls through into this case, so
        // that call returns DEFAULT_INSTANCE. The "fallthrough" suppression above covers this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser. Only the first caller takes the lock.
          if (PARSER == null) {
            synchronized (GameScore.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<GameScore>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final GameScore DEFAULT_INSTANCE;
    static {
      // The default instance is made immutable before any caller can reach it. newBuilder and the
      // parse methods all start from it.
      GameScore defaultInstance = new GameScore();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GameScore getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GameScore> PARSER;

    public static com.google.protobuf.Parser<GameScore> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
