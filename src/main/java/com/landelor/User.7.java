package com.landelor;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the message types for user progress: TaskScore for one finished task, and UserDataProto
 * for the per-user record that lists them.
 */
public final class User {

    /**
     * <pre>
     * For each task result
     * </pre>
     *
     * Protobuf type {@code User.TaskScore}
     */
    public static final class TaskScore extends
        GeneratedMessageLite<
            TaskScore, TaskScore.Builder> implements
        TaskScoreOrBuilder {
      private TaskScore() {
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      @Override
      public boolean hasLevel() {
        // Each field owns one bit in bitField0_: level 0x01, task 0x02, score 0x04,
        // appVersionMapping 0x08, finishTimeSystemSeconds 0x10. The bit, not the value, tells
        // whether the field was set, so a set 0 differs from an absent field.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      @Override
      public int getLevel() {
        return level_;
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      private void setLevel(int value) {
        bitField0_ |= 0x00000001;
        level_ = value;
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      private void clearLevel() {
        // Clearing drops the bit and restores the default 0, so a cleared field reads the same as
        // one never set.
        bitField0_ = (bitField0_ & ~0x00000001);
        level_ = 0;
      }

      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      @Override
      public boolean hasTask() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      @Override
      public int getTask() {
        return task_;
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      private void setTask(int value) {
        bitField0_ |= 0x00000002;
        task_ = value;
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      private void clearTask() {
        bitField0_ = (bitField0_ & ~0x00000002);
        task_ = 0;
      }

      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      @Override
      public boolean hasScore() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      @Override
      public int getScore() {
        return score_;
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      private void setScore(int value) {
        bitField0_ |= 0x00000004;
        score_ = value;
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      private void clearScore() {
        bitField0_ = (bitField0_ & ~0x00000004);
        score_ = 0;
      }

      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      @Override
      public boolean hasAppVersionMapping() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      @Override
      public int getAppVersionMapping() {
        return appVersionMapping_;
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      private void setAppVersionMapping(int value) {
        bitField0_ |= 0x00000008;
        appVersionMapping_ = value;
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      private void clearAppVersionMapping() {
        bitField0_ = (bitField0_ & ~0x00000008);
        appVersionMapping_ = 0;
      }

      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      @Override
      public boolean hasFinishTimeSystemSeconds() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      @Override
      public long getFinishTimeSystemSeconds() {
        return finishTimeSystemSeconds_;
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      private void setFinishTimeSystemSeconds(long value) {
        bitField0_ |= 0x00000010;
        finishTimeSystemSeconds_ = value;
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      private void clearFinishTimeSystemSeconds() {
        bitField0_ = (bitField0_ & ~0x00000010);
        finishTimeSystemSeconds_ = 0L;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // Only fields whose has-bit is set are written, in ascending field number. A cleared field
        // costs no bytes, while a field explicitly set to 0 is still written.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, level_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, task_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, score_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeInt32(4, appVersionMapping_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeInt64(5, finishTimeSystemSeconds_);
        }
        // Unknown fields read from the wire are written back after the known ones, so data this
        // class does not model survives a parse and re-serialize.
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // -1 marks the size as not yet computed. The cache is never reset here, so it holds only
        // while the message no longer changes; the Builder copies before each write to keep that
        // true.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // These has-bit checks must match writeTo exactly, or the computed size will disagree with
        // the bytes written. Adding a field means updating writeTo, this method, VISIT and
        // MERGE_FROM_STREAM together.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, level_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, task_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(3, score_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(4, appVersionMapping_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(5, finishTimeSystemSeconds_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parse overload decodes against DEFAULT_INSTANCE and throws
       * InvalidProtocolBufferException on malformed bytes.
       */
      public static TaskScore parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TaskScore parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TaskScore parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TaskScore parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TaskScore parseFrom(InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first, then exactly that many bytes. This lets several
       * messages be read one after another from the same stream.
       */
      public static TaskScore parseDelimitedFrom(InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TaskScore parseFrom(
          CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * The builder starts from the shared immutable default and copies it on the first write.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Fields set in prototype overwrite the empty defaults of the new builder.
       */
      public static Builder newBuilder(TaskScore prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       * For each task result
       * </pre>
       *
       * Protobuf type {@code User.TaskScore}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            TaskScore, Builder> implements
          TaskScoreOrBuilder {
        // Construct using User.TaskScore.newBuilder()
        private Builder() {
          // Starts from a fresh mutable instance obtained from the default, which itself is never
          // written.
          super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        @Override
        public boolean hasLevel() {
          return instance.hasLevel();
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        @Override
        public int getLevel() {
          return instance.getLevel();
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        public Builder setLevel(int value) {
          // copyOnWrite copies the instance before the first change, so a message already returned
          // by build() is not altered by later setters.
          copyOnWrite();
          instance.setLevel(value);
          return this;
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        public Builder clearLevel() {
          copyOnWrite();
          instance.clearLevel();
          return this;
        }

        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        @Override
        public boolean hasTask() {
          return instance.hasTask();
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        @Override
        public int getTask() {
          return instance.getTask();
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        public Builder setTask(int value) {
          copyOnWrite();
          instance.setTask(value);
          return this;
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        public Builder clearTask() {
          copyOnWrite();
          instance.clearTask();
          return this;
        }

        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        @Override
        public boolean hasScore() {
          return instance.hasScore();
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        @Override
        public int getScore() {
          return instance.getScore();
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        public Builder setScore(int value) {
          copyOnWrite();
          instance.setScore(value);
          return this;
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        public Builder clearScore() {
          copyOnWrite();
          instance.clearScore();
          return this;
        }

        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        @Override
        public boolean hasAppVersionMapping() {
          return instance.hasAppVersionMapping();
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        @Override
        public int getAppVersionMapping() {
          return instance.getAppVersionMapping();
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        public Builder setAppVersionMapping(int value) {
          copyOnWrite();
          instance.setAppVersionMapping(value);
          return this;
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        public Builder clearAppVersionMapping() {
          copyOnWrite();
          instance.clearAppVersionMapping();
          return this;
        }

        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        @Override
        public boolean hasFinishTimeSystemSeconds() {
          return instance.hasFinishTimeSystemSeconds();
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        @Override
        public long getFinishTimeSystemSeconds() {
          return instance.getFinishTimeSystemSeconds();
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        public Builder setFinishTimeSystemSeconds(long value) {
          copyOnWrite();
          instance.setFinishTimeSystemSeconds(value);
          return this;
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        public Builder clearFinishTimeSystemSeconds() {
          copyOnWrite();
          instance.clearFinishTimeSystemSeconds();
          return this;
        }
      }
      /**
       * Single dispatch point used by the protobuf runtime for construction, merging, parsing and
       * parser lookup. Any kind not listed throws UnsupportedOperationException.
       */
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new TaskScore();
          }
          // A non-null result reports the message as initialized. No field here is required, so
          // the answer is always yes.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Every field is a primitive, so there is no list to freeze.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            TaskScore other = (TaskScore) arg1;
            level_ = visitor.visitInt(hasLevel(), level_,
                other.hasLevel(), other.level_);
            task_ = visitor.visitInt(hasTask(), task_,
                other.hasTask(), other.task_);
            score_ = visitor.visitInt(hasScore(), score_,
                other.hasScore(), other.score_);
            appVersionMapping_ = visitor.visitInt(hasAppVersionMapping(), appVersionMapping_,
                other.hasAppVersionMapping(), other.appVersionMapping_);
            finishTimeSystemSeconds_ = visitor.visitLong(hasFinishTimeSystemSeconds(), finishTimeSystemSeconds_,
                other.hasFinishTimeSystemSeconds(), other.finishTimeSystemSeconds_);
            // Only a merge copies the other message's has-bits. With a merge, a field set in other
            // replaces this value, and a field set only here is kept. Other visitors give back
            // this message's own values, so its bits stay as they are.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Reads tags until end of input or an end-group tag. Each known tag sets its has-bit
          // before the value is read, so a field sent as 0 still reports has true. If a tag
          // repeats, the last value wins.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    // parseUnknownField keeps the tag and its data in unknownFields so writeTo can
                    // emit them again. A false result means an end-group tag, which ends this
                    // message.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // A tag is the field number shifted left 3, ORed with wire type 0 (varint).
                  // Field 1 gives (1 << 3) | 0 = 8 and field 5 gives 40. A known field sent with
                  // another wire type does not match these cases and goes to the default branch.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    level_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    task_ = input.readInt32();
                    break;
                  }
                  case 24: {
                    bitField0_ |= 0x00000004;
                    score_ = input.readInt32();
                    break;
                  }
                  case 32: {
                    bitField0_ |= 0x00000008;
                    appVersionMapping_ = input.readInt32();
                    break;
                  }
                  case 40: {
                    bitField0_ |= 0x00000010;
                    finishTimeSystemSeconds_ = input.readInt64();
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in a
                // RuntimeException that carries the partly filled message.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // Falls through: after parsing, the default instance is returned.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking. PARSER is volatile, so a thread that sees it non-null sees a
            // fully built parser, and the lock keeps a second one from being created.
            if (PARSER == null) {
              synchronized (TaskScore.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * These numbers must match the tags read in MERGE_FROM_STREAM and written in writeTo. For
       * example, field 4 is read as tag (4 << 3) | 0 = 32.
       */
      public static final int APPVERSIONMAPPING_FIELD_NUMBER = 4;
      public static final int FINISH_TIME_SYSTEM_SECONDS_FIELD_NUMBER = 5;
      public static final int LEVEL_FIELD_NUMBER = 1;
      public static final int SCORE_FIELD_NUMBER = 3;
      public static final int TASK_FIELD_NUMBER = 2;
      private int bitField0_;
      private int level_;
      private int task_;
      private int score_;
      private int appVersionMapping_;
      private long finishTimeSystemSeconds_;
      private static final TaskScore DEFAULT_INSTANCE;
      static {
        // Created once and made immutable, so getDefaultInstance can hand the same object to every
        // caller and thread. Parsers and builders start from it.
        DEFAULT_INSTANCE = new TaskScore();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static TaskScore getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<TaskScore> PARSER;

      public static com.google.protobuf.Parser<TaskScore> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view shared by TaskScore and its Builder, so code can read fields from either one.
     */
    public interface TaskScoreOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      int getAppVersionMapping();

      long getFinishTimeSystemSeconds();

      int getLevel();

      int getScore();

      int getTask();

      boolean hasAppVersionMapping();

      boolean hasFinishTimeSystemSeconds();

      boolean hasLevel();

      boolean hasScore();

      boolean hasTask();
    }

  /**
   * Per-user record. Scalar fields use has-bits in bitField0_. The list fields hold Strings,
   * TaskScore, GameScore, Table and ColumnValue entries, and each starts as the shared empty list.
   */
  public static final class UserDataProto extends
      GeneratedMessageLite<
          UserDataProto, UserDataProto.Builder> implements
      UserDataProtoOrBuilder {
    /**
     * Field numbers are the wire identity of each field. Changing one breaks reading data written
     * before the change.
     */
    public static final int ACTIVITY_FIELD_NUMBER = 2;
    public static final int DYNAMIC_SCORE_FIELD_NUMBER = 3;
    public static final int GAME_SCORE_FIELD_NUMBER = 15;
    public static final int GLOBAL_RANK_FIELD_NUMBER = 16;
    public static final int LAST_PROMPT_TO_RATE_SECONDS_FIELD_NUMBER = 8;
    public static final int LAST_TASK_FINISH_UPTIME_SECONDS_FIELD_NUMBER = 13;
    public static final int LAST_TASK_TOTAL_SCORE_FIELD_NUMBER = 9;
    public static final int LEVEL_FIELD_NUMBER = 1;
    public static final int NUM_PROMPTED_TO_RATE_FIELD_NUMBER = 12;
    private static volatile com.google.protobuf.Parser<UserDataProto> PARSER;
    public static final int PREFERENCES_FIELD_NUMBER = 18;
    public static final int SCORE_AT_LAST_PROMPT_TO_RATE_FIELD_NUMBER = 11;
    public static final int SEEN_CONFUSED_TERMS_ID_FIELD_NUMBER = 10;
    public static final int STATIC_SCORE_FIELD_NUMBER = 6;
    public static final int TABLE_FIELD_NUMBER = 17;
    public static final int TASK_SCORE_FIELD_NUMBER = 14;
    private static final UserDataProto DEFAULT_INSTANCE = new UserDataProto();
    private int activity_;
    private int bitField0_;
    private int dynamicScore_;
    private int globalRank_;
    private long lastPromptToRateSeconds_;
    private long lastTaskFinishUptimeSeconds_;
    private int lastTaskTotalScore_;
    private int level_;
    private int numPromptedToRate_;
    private int scoreAtLastPromptToRate_;
    private int staticScore_;
    private Internal.ProtobufList<String> seenConfusedTermsId_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<TaskScore> taskScore_ = emptyProtobufList();
    private Internal.ProtobufList<GameScore> gameScore_ = emptyProtobufList();
    private Internal.ProtobufList<Table> table_ = emptyProtobufList();
    private Internal.ProtobufList<ColumnValue> preferences_ = emptyProtobufList();

    static {
      // Static initializers run in source order, so this runs after DEFAULT_INSTANCE is assigned
      // above. Moving this block before that field would call makeImmutable on null.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private UserDataProto() {
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    @Override
    public boolean hasLevel() {
      // Has-bits here follow declaration order, not field numbers. static_score (field 6) uses
      // 0x08, last_prompt_to_rate_seconds (8) uses 0x10, last_task_total_score (9) uses 0x20 and
      // score_at_last_prompt_to_rate (11) uses 0x40. Repeated fields have no bit; an empty list
      // counts as absent.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    @Override
    public int getLevel() {
      return level_;
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    private void setLevel(int value) {
      bitField0_ |= 0x00000001;
      level_ = value;
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    private void clearLevel() {
      bitField0_ = (bitField0_ & ~0x00000001);
      level_ = 0;
    }

    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    @Override
    public boolean hasActivity() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    @Override
    public int getActivity() {
      return activity_;
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    private void setActivity(int value) {
      bitField0_ |= 0x00000002;
      activity_ = value;
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    private void clearActivity() {
      bitField0_ = (bitField0_ & ~0x00000002);
      activity_ = 0;
    }

    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    @Override
    public boolean hasDynamicScore() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    @Override
    public int getDynamicScore() {
      return dynamicScore_;
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    private void setDynamicScore(int value) {
      bitField0_ |= 0x00000004;
      dynamicScore_ = value;
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    private void clearDynamicScore() {
      bitField0_ = (bitField0_ & ~0x00000004);
      dynamicScore_ = 0;
    }

    /**
     * <code>int32 static_score = 6;</code>
     */
    @Override
    public boolean hasStaticScore() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    @Override
    public int getStaticScore() {
      return staticScore_;
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    private void setStaticScore(int value) {
      bitField0_ |= 0x00000008;
      staticScore_ = value;
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    private void clearStaticScore() {
      bitField0_ = (bitField0_ & ~0x00000008);
      staticScore_ = 0;
    }

    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    @Override
    public boolean hasLastPromptToRateSeconds() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    @Override
    public long getLastPromptToRateSeconds() {
      return lastPromptToRateSeconds_;
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    private void setLastPromptToRateSeconds(long value) {
      bitField0_ |= 0x00000010;
      lastPromptToRateSeconds_ = value;
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    private void clearLastPromptToRateSeconds() {
      bitField0_ = (bitField0_ & ~0x00000010);
      lastPromptToRateSeconds_ = 0L;
    }

    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    @Override
    public boolean hasLastTaskTotalScore() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    @Override
    public int getLastTaskTotalScore() {
      return lastTaskTotalScore_;
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    private void setLastTaskTotalScore(int value) {
      bitField0_ |= 0x00000020;
      lastTaskTotalScore_ = value;
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    private void clearLastTaskTotalScore() {
      bitField0_ = (bitField0_ & ~0x00000020);
      lastTaskTotalScore_ = 0;
    }


    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public java.util.List<String>
        getSeenConfusedTermsIdList() {
      // Returns the stored list itself, not a copy.
      return seenConfusedTermsId_;
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public int getSeenConfusedTermsIdCount() {
      return seenConfusedTermsId_.size();
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public String getSeenConfusedTermsId(int index) {
      return seenConfusedTermsId_.get(index);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSeenConfusedTermsIdBytes(int index) {
      // Encodes a new UTF-8 ByteString on every call, since the list stores only Strings.
      return com.google.protobuf.ByteString.copyFromUtf8(
          seenConfusedTermsId_.get(index));
    }
    /**
     * The list starts as the shared immutable empty list. It is copied into a modifiable list
     * before the first write.
     */
    private void ensureSeenConfusedTermsIdIsMutable() {
      if (!seenConfusedTermsId_.isModifiable()) {
        seenConfusedTermsId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(seenConfusedTermsId_);
       }
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void setSeenConfusedTermsId(
        int index, String value) {
      // Nulls are rejected before the list is touched. The index must lie in 0..count-1, or set
      // throws IndexOutOfBoundsException.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      seenConfusedTermsId_.set(index, value);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addSeenConfusedTermsId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      seenConfusedTermsId_.add(value);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addAllSeenConfusedTermsId(
        Iterable<String> values) {
      ensureSeenConfusedTermsIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, seenConfusedTermsId_);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void clearSeenConfusedTermsId() {
      // Replacing the list instead of clearing it in place leaves any list already returned by
      // getSeenConfusedTermsIdList unchanged.
      seenConfusedTermsId_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addSeenConfusedTermsIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      // Stored as the decoded String; getSeenConfusedTermsIdBytes re-encodes it when read.
      seenConfusedTermsId_.add(value.toStringUtf8());
    }

    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>int32 score_at_last_prompt_to_rate = 11;</code>
     */
    @Override
    public boolean hasScoreAtLastPromptToRate() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>int32 score_at_last_prompt_to_rate = 11;</code>
     */
    @Override
    public int getScoreAtLastPromptToRate() {
      return scoreAtLastPromptToRate_;
    }
  }
}
