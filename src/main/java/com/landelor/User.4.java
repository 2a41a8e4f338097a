package com.landelor;

public final class User {
  public interface UserRankOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    boolean hasCurrentRank();
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    int getCurrentRank();

    /**
     * <code>optional int32 current_score = 2;</code>
     */
    boolean hasCurrentScore();
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    int getCurrentScore();

    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    java.util.List<Integer> getScoreRankList();
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    int getScoreRankCount();
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    int getScoreRank(int index);

    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    java.util.List<LevelRank>
        getLevelRankList();
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    LevelRank getLevelRank(int index);
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    int getLevelRankCount();

    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    boolean hasChatId();
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    long getChatId();
  }
  /**
   * Message with two optional int32 fields, a repeated int32, a repeated LevelRank and an optional
   * int64. Instances are changed only through the private setters, which are reached through
   * Builder.
   */
  public  static final class UserRank extends
      com.google.protobuf.GeneratedMessageLite<
          UserRank, UserRank.Builder> implements
      UserRankOrBuilder {
    /**
     * Repeated fields start as the library's shared empty lists, never null.
     */
    private UserRank() {
      scoreRank_ = emptyIntList();
      levelRank_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CURRENT_RANK_FIELD_NUMBER = 1;
    private int currentRank_;
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    public boolean hasCurrentRank() {
      // Presence bits: 0x1 is current_rank, 0x2 is current_score, 0x4 is chat_id. The repeated
      // fields have no bit.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    public int getCurrentRank() {
      return currentRank_;
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    private void setCurrentRank(int value) {
      bitField0_ |= 0x00000001;
      currentRank_ = value;
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    private void clearCurrentRank() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // The value is reset along with the bit, so the getter returns 0 after a clear.
      currentRank_ = 0;
    }

    public static final int CURRENT_SCORE_FIELD_NUMBER = 2;
    private int currentScore_;
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    public boolean hasCurrentScore() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    public int getCurrentScore() {
      return currentScore_;
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    private void setCurrentScore(int value) {
      bitField0_ |= 0x00000002;
      currentScore_ = value;
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    private void clearCurrentScore() {
      bitField0_ = (bitField0_ & ~0x00000002);
      currentScore_ = 0;
    }

    public static final int SCORE_RANK_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.IntList scoreRank_;
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public java.util.List<Integer>
        getScoreRankList() {
      // Returns the field itself, not a copy. The Builder getter wraps it in an unmodifiable view.
      return scoreRank_;
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public int getScoreRankCount() {
      return scoreRank_.size();
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public int getScoreRank(int index) {
      return scoreRank_.getInt(index);
    }
    /**
     * The list starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so it is copied
     * before its first write. Later writes then reuse the copy.
     */
    private void ensureScoreRankIsMutable() {
      if (!scoreRank_.isModifiable()) {
        scoreRank_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(scoreRank_);
       }
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void setScoreRank(
        int index, int value) {
      ensureScoreRankIsMutable();
      scoreRank_.setInt(index, value);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void addScoreRank(int value) {
      ensureScoreRankIsMutable();
      scoreRank_.addInt(value);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void addAllScoreRank(
        Iterable<? extends Integer> values) {
      ensureScoreRankIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, scoreRank_);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void clearScoreRank() {
      // Replaces the list instead of clearing it in place, because the current list may be shared
      // or frozen.
      scoreRank_ = emptyIntList();
    }

    public static final int LEVEL_RANK_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<LevelRank> levelRank_;
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public java.util.List<LevelRank> getLevelRankList() {
      return levelRank_;
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public java.util.List<? extends LevelRankOrBuilder>
        getLevelRankOrBuilderList() {
      return levelRank_;
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public int getLevelRankCount() {
      return levelRank_.size();
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public LevelRank getLevelRank(int index) {
      return levelRank_.get(index);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public LevelRankOrBuilder getLevelRankOrBuilder(
        int index) {
      return levelRank_.get(index);
    }
    private void ensureLevelRankIsMutable() {
      if (!levelRank_.isModifiable()) {
        levelRank_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(levelRank_);
       }
    }

    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void setLevelRank(
        int index, LevelRank value) {
      // Null elements are rejected before the list is copied or changed.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      levelRank_.set(index, value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void setLevelRank(
        int index, LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      levelRank_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(LevelRank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      levelRank_.add(value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        int index, LevelRank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      levelRank_.add(index, value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      levelRank_.add(builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        int index, LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      levelRank_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addAllLevelRank(
        Iterable<? extends LevelRank> values) {
      ensureLevelRankIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, levelRank_);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void clearLevelRank() {
      // Replaces the list instead of clearing it in place, because the current list may be shared
      // or frozen.
      levelRank_ = emptyProtobufList();
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void removeLevelRank(int index) {
      ensureLevelRankIsMutable();
      levelRank_.remove(index);
    }

    public static final int CHAT_ID_FIELD_NUMBER = 5;
    private long chatId_;
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    public boolean hasChatId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    public long getChatId() {
      return chatId_;
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    private void setChatId(long value) {
      bitField0_ |= 0x00000004;
      chatId_ = value;
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    private void clearChatId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // The value is reset along with the bit, so the getter returns 0L after a clear.
      chatId_ = 0L;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, and an optional field is written only when its
      // bit is set. Unknown fields kept from parsing go last.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, currentRank_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, currentScore_);
      }
      // score_rank is written unpacked, one tag per element.
      for (int i = 0; i < scoreRank_.size(); i++) {
        output.writeInt32(3, scoreRank_.getInt(i));
      }
      for (int i = 0; i < levelRank_.size(); i++) {
        output.writeMessage(4, levelRank_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(5, chatId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means the size has not been computed yet. The cached value stays valid because every
      // public mutation goes through Builder, which calls copyOnWrite first.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, currentRank_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, currentScore_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < scoreRank_.size(); i++) {
          // Negative int32 values are sign-extended to 64 bits, so each one takes 10 bytes.
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(scoreRank_.getInt(i));
        }
        size += dataSize;
        // Each element costs one tag byte, because tag 24 fits in a single varint byte. This
        // matches writeTo, which writes every element with its own tag rather than packed. For
        // example, [1, 300] gives dataSize 1 + 2 = 3, plus 2 tag bytes = 5.
        size += 1 * getScoreRankList().size();
      }
      for (int i = 0; i < levelRank_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, levelRank_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, chatId_);
      }
      // Unknown fields are counted so the size matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static UserRank parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserRank parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserRank parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserRank parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserRank parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserRank parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserRank parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Reads a varint length first, then exactly that many bytes, so several messages can share
      // one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserRank parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserRank parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserRank parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Goes through DEFAULT_INSTANCE so that the Builder comes from NEW_BUILDER.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserRank prototype) {
      // Starts from empty and merges in the prototype, so its repeated fields are appended to
      // empty lists.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserRank, Builder> implements
        UserRankOrBuilder {
      // Construct using com.landelor.User.UserRank.newBuilder()
      private Builder() {
        // The Builder starts from the default instance. The first write makes a mutable copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public boolean hasCurrentRank() {
        return instance.hasCurrentRank();
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public int getCurrentRank() {
        return instance.getCurrentRank();
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public Builder setCurrentRank(int value) {
        // Copies the instance before changing it, so a message already built from this Builder
        // keeps its values.
        copyOnWrite();
        instance.setCurrentRank(value);
        return this;
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public Builder clearCurrentRank() {
        copyOnWrite();
        instance.clearCurrentRank();
        return this;
      }

      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public boolean hasCurrentScore() {
        return instance.hasCurrentScore();
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public int getCurrentScore() {
        return instance.getCurrentScore();
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public Builder setCurrentScore(int value) {
        copyOnWrite();
        instance.setCurrentScore(value);
        return this;
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public Builder clearCurrentScore() {
        copyOnWrite();
        instance.clearCurrentScore();
        return this;
      }

      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public java.util.List<Integer>
          getScoreRankList() {
        // Callers get a read-only view, so the list can only be changed through Builder methods
        // that call copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getScoreRankList());
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public int getScoreRankCount() {
        return instance.getScoreRankCount();
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public int getScoreRank(int index) {
        return instance.getScoreRank(index);
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder setScoreRank(
          int index, int value) {
        copyOnWrite();
        instance.setScoreRank(index, value);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder addScoreRank(int value) {
        copyOnWrite();
        instance.addScoreRank(value);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder addAllScoreRank(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllScoreRank(values);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder clearScoreRank() {
        copyOnWrite();
        instance.clearScoreRank();
        return this;
      }

      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public java.util.List<LevelRank> getLevelRankList() {
        // Callers get a read-only view, so the list can only be changed through Builder methods
        // that call copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getLevelRankList());
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public int getLevelRankCount() {
        return instance.getLevelRankCount();
      }/**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public LevelRank getLevelRank(int index) {
        return instance.getLevelRank(index);
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder setLevelRank(
          int index, LevelRank value) {
        copyOnWrite();
        instance.setLevelRank(index, value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder setLevelRank(
          int index, LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.setLevelRank(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(LevelRank value) {
        copyOnWrite();
        instance.addLevelRank(value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          int index, LevelRank value) {
        copyOnWrite();
        instance.addLevelRank(index, value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.addLevelRank(builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          int index, LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.addLevelRank(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addAllLevelRank(
          Iterable<? extends LevelRank> values) {
        copyOnWrite();
        instance.addAllLevelRank(values);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder clearLevelRank() {
        copyOnWrite();
        instance.clearLevelRank();
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder removeLevelRank(int index) {
        copyOnWrite();
        instance.removeLevelRank(index);
        return this;
      }

      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public boolean hasChatId() {
        return instance.hasChatId();
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public long getChatId() {
        return instance.getChatId();
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public Builder setChatId(long value) {
        copyOnWrite();
        instance.setChatId(value);
        return this;
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public Builder clearChatId() {
        copyOnWrite();
        instance.clearChatId();
        return this;
      }
    }
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserRank();
        }
        // Every field is optional or repeated, so there is nothing to check, and a non-null result
        // is returned.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists. Any later write goes through ensure...IsMutable, which copies the
        // list first.
        case MAKE_IMMUTABLE: {
          scoreRank_.makeImmutable();
          levelRank_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserRank other = (UserRank) arg1;
          // The visitor is given both presence flags, so during a merge an unset field in other
          // does not overwrite this one.
          currentRank_ = visitor.visitInt(hasCurrentRank(), currentRank_,
              other.hasCurrentRank(), other.currentRank_);
          currentScore_ = visitor.visitInt(hasCurrentScore(), currentScore_,
              other.hasCurrentScore(), other.currentScore_);
          // Repeated fields have no presence bit. The visitor decides how to combine the lists,
          // and for a merge that is an append.
          scoreRank_= visitor.visitIntList(scoreRank_, other.scoreRank_);
          levelRank_= visitor.visitList(levelRank_, other.levelRank_);
          chatId_ = visitor.visitLong(hasChatId(), chatId_,
              other.hasChatId(), other.chatId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Only a merge ORs in the other message's presence bits, so a field set in either
            // message ends up set here. Other visitors leave bitField0_ alone.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // A false return stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0, (1 << 3) | 0. In the same way 16 is field 2,
                // 24 is field 3, 34 is field 4 with wire type 2, and 40 is field 5.
                case 8: {
                  bitField0_ |= 0x00000001;
                  currentRank_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  currentScore_ = input.readInt32();
                  break;
                }
                case 24: {
                  ensureScoreRankIsMutable();
                  scoreRank_.addInt(input.readInt32());
                  break;
                }
                // Tag 26 is field 3 with wire type 2, (3 << 3) | 2: a length-prefixed run of
                // varints for score_rank. Case 24 reads the same field one value at a time, and a
                // parser must accept both forms.
                case 26: {
                  // packed encoding of score_rank
                  int length = input.pushLimit(input.readRawVarint32());
                  // The list is copied only when the run holds at least one byte, so an empty run
                  // leaves the shared empty list in place.
                  if (!scoreRank_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    scoreRank_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(scoreRank_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    scoreRank_.addInt(input.readInt32());
                  }
                  // Restores the outer limit saved by pushLimit. It must come after the loop, or
                  // the fields that follow would be read against the inner limit.
                  input.popLimit(length);
                  break;
                }
                case 34: {
                  // The list may still be the shared empty list or a frozen one, so it is copied
                  // before the first add.
                  if (!levelRank_.isModifiable()) {
                    levelRank_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(levelRank_);
                  }
                  levelRank_.add(
                      input.readMessage(LevelRank.parser(), extensionRegistry));
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000004;
                  chatId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked, with this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are turned into the protobuf parse exception, so callers see a
            // single exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // once parsing is done, falls through to return the default instance
        }
        // MERGE_FROM_STREAM reaches here by falling through, so a finished parse returns
        // DEFAULT_INSTANCE rather than this message, which was filled in place. A break or return
        // added above would change what the caller gets back.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so only one parser is created even
          // under concurrent first calls.
          if (PARSER == null) {    synchronized (UserRank.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<UserRank>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any method the switch does not handle.
      throw new UnsupportedOperationException();
    }


    private static final UserRank DEFAULT_INSTANCE;
    static {
      // A single frozen instance that is shared by getDefaultInstance, the parsers and every new
      // Builder.
      DEFAULT_INSTANCE = new UserRank();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserRank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserRank> PARSER;

    public static com.google.protobuf.Parser<UserRank> parser() {
      // The parser is created lazily by the GET_PARSER branch.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of a rank and its list of task ranks.
   */
  public interface LevelRankOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 rank = 1;</code>
     */
    boolean hasRank();
    /**
     * <code>optional int32 rank = 1;</code>
     */
    int getRank();

    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    java.util.List<Integer> getTaskRankList();
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    int getTaskRankCount();
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    int getTaskRank(int index);
  }

}
