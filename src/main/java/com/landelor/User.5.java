package com.landelor;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class User {

  public interface LevelRankOrBuilder extends
      MessageLiteOrBuilder {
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
  /**
   * Protobuf type {@code com.landelor.User.LevelRank}
   */
  public  static final class LevelRank extends
      GeneratedMessageLite<
          LevelRank, LevelRank.Builder> implements
      LevelRankOrBuilder {
    private LevelRank() {
      // Every new message starts with the shared immutable empty list and copies it only when a
      // value is added.
      taskRank_ = emptyIntList();
    }
    private int bitField0_;
    public static final int RANK_FIELD_NUMBER = 1;
    private int rank_;
    /**
     * <code>optional int32 rank = 1;</code>
     */
    public boolean hasRank() {
      // Bit 0 of bitField0_ records whether rank was set; getRank() alone returns 0 both when rank
      // is unset and when it is set to 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    public int getRank() {
      return rank_;
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    private void setRank(int value) {
      bitField0_ |= 0x00000001;
      rank_ = value;
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    private void clearRank() {
      // Both the presence bit and the value are reset, so hasRank() is false and getRank() returns
      // 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      rank_ = 0;
    }

    public static final int TASK_RANK_FIELD_NUMBER = 2;
    private Internal.IntList taskRank_;
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public java.util.List<Integer>
        getTaskRankList() {
      return taskRank_;
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public int getTaskRankCount() {
      return taskRank_.size();
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public int getTaskRank(int index) {
      return taskRank_.getInt(index);
    }
    /**
     * The list may be the shared empty list or a frozen one, so it is copied before the first
     * write; reads never copy.
     */
    private void ensureTaskRankIsMutable() {
      if (!taskRank_.isModifiable()) {
        taskRank_ =
            GeneratedMessageLite.mutableCopy(taskRank_);
       }
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void setTaskRank(
        int index, int value) {
      ensureTaskRankIsMutable();
      taskRank_.setInt(index, value);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void addTaskRank(int value) {
      ensureTaskRankIsMutable();
      taskRank_.addInt(value);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void addAllTaskRank(
        Iterable<? extends Integer> values) {
      ensureTaskRankIsMutable();
      AbstractMessageLite.addAll(
          values, taskRank_);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void clearTaskRank() {
      // Assigning the shared empty list instead of clearing keeps the previous list intact for
      // anyone still holding it; the next add copies first.
      taskRank_ = emptyIntList();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rank_);
      }
      for (int i = 0; i < taskRank_.size(); i++) {
        output.writeInt32(2, taskRank_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet; the cached result is reused on
      // later calls.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rank_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < taskRank_.size(); i++) {
          // A negative int32 is sign-extended and takes 10 bytes.
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(taskRank_.getInt(i));
        }
        size += dataSize;
        // Every task_rank element is written with its own tag, and tag 16 fits in one byte. For
        // example, [1, 300] takes 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * getTaskRankList().size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static LevelRank parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LevelRank parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LevelRank parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LevelRank parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LevelRank parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LevelRank parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LevelRank parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LevelRank prototype) {
      return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LevelRank();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezing the list makes later in-place changes fail instead of altering a built
          // message.
          taskRank_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LevelRank other = (LevelRank) arg1;
          rank_ = visitor.visitInt(hasRank(), rank_,
              other.hasRank(), other.rank_);
          taskRank_= visitor.visitIntList(taskRank_, other.taskRank_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Only a merge combines the presence bits, so rank counts as set if either message had
            // it.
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
              int metadata = input.readTag();
              switch (metadata) {
                // A tag of 0 marks the end of input.
                case 0: {
                  done = true;
                  break;
                }
                // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; each occurrence overwrites
                // rank_, so the last value read wins.
                case 8: {
                  bitField0_ |= 0x00000001;
                  rank_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a single unpacked varint, (2 << 3) | 0 = 16; one value is
                // appended per tag.
                case 16: {
                  if (!taskRank_.isModifiable()) {
                    taskRank_ =
                        GeneratedMessageLite.mutableCopy(taskRank_);
                  }
                  taskRank_.addInt(input.readInt32());
                  break;
                }
                // Tag 18 is field 2 in packed form, (2 << 3) | 2 = 18: a byte length followed by
                // back-to-back varints, all appended in order.
                case 18: {
                  int length = input.readRawVarint32();
                  // The pushed limit confines the inner loop to the packed bytes, and popLimit
                  // restores the enclosing limit so the fields that follow parse normally.
                  int limit = input.pushLimit(length);
                  // The copy is skipped when the packed run is empty, so a zero-length run leaves
                  // a shared immutable list untouched.
                  if (!taskRank_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    taskRank_ =
                        GeneratedMessageLite.mutableCopy(taskRank_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    taskRank_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                default: {
                  // A false return means an end-group tag was reached, which also ends this
                  // message.
                  if (!parseUnknownField(
                      metadata, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, and the exception is
              // wrapped because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile field creates the parser at most once across
          // threads.
          if (PARSER == null) {
            synchronized (LevelRank.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final LevelRank DEFAULT_INSTANCE;
    static {
      LevelRank defaultInstance = new LevelRank();
      DEFAULT_INSTANCE = defaultInstance;
      // The default instance is shared by every builder and parser, so its list is frozen here,
      // and writes go through copyOnWrite or mutableCopy first.
      defaultInstance.makeImmutable();
    }

    public static LevelRank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LevelRank> PARSER;

    public static Parser<LevelRank> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code com.landelor.User.LevelRank}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LevelRank, Builder>
        implements
        LevelRankOrBuilder {
      // Construct using com.landelor.User.LevelRank.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public boolean hasRank() {
        return instance.hasRank();
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public int getRank() {
        return instance.getRank();
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public Builder setRank(int value) {
        // copyOnWrite runs before every mutation so a message already returned by build() is not
        // changed through this builder.
        copyOnWrite();
        instance.setRank(value);
        return this;
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public Builder clearRank() {
        copyOnWrite();
        instance.clearRank();
        return this;
      }

      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public java.util.List<Integer>
          getTaskRankList() {
        // The builder's working list can still be modifiable, so callers receive a read-only view.
        return java.util.Collections.unmodifiableList(
            instance.getTaskRankList());
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public int getTaskRankCount() {
        return instance.getTaskRankCount();
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public int getTaskRank(int index) {
        return instance.getTaskRank(index);
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder setTaskRank(
          int index, int value) {
        copyOnWrite();
        instance.setTaskRank(index, value);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder addTaskRank(int value) {
        copyOnWrite();
        instance.addTaskRank(value);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder addAllTaskRank(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllTaskRank(values);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder clearTaskRank() {
        copyOnWrite();
        instance.clearTaskRank();
        return this;
      }
    }
  }
}
