/*
 * Defines two protocol-buffer lite message types, QuizData and WordData. Each has a read-only
 * interface, an immutable message class, and a Builder that is the only public way to change
 * fields. Data enters either through a Builder, whose mutators copy the instance before writing,
 * or through parseFrom, which drives the MERGE_FROM_STREAM case of dynamicMethod one tag at a
 * time. Each message records which singular fields are present in a private bit mask that hasX,
 * writeTo, getSerializedSize and the visitor all read; a repeated int field counts as present only
 * when it is non-empty. Serialization writes present fields in field-number order, followed by any
 * unknown fields kept from parsing.
 */
package com.landelor;

/**
 * Holder only: the private constructor prevents instantiation, and all behavior lives in the
 * nested types.
 */
public final class Score {
  private Score() {}
  /**
   * Read side shared by QuizData and its Builder, so code that only reads can accept either one.
   * For each singular field, hasX reports presence separately from getX, and getX returns the
   * stored value or the default when the field is absent. Repeated fields expose a list, a count
   * and indexed access instead of presence.
   */
  public interface QuizDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    boolean hasSkipped();
    boolean getSkipped();

    boolean hasAnsweredCorrect();
    boolean getAnsweredCorrect();

    boolean hasScore();
    int getScore();

    java.util.List<java.lang.Integer> getNumAttemptsToAnswerCorrectList();
    int getNumAttemptsToAnswerCorrectCount();
    int getNumAttemptsToAnswerCorrect(int index);

    java.util.List<java.lang.Integer> getNumAttemptsToSpeakCorrectList();
    int getNumAttemptsToSpeakCorrectCount();
    int getNumAttemptsToSpeakCorrect(int index);

    boolean hasPhraseOption();
    com.landelor.Workflow.PhraseOptionProto getPhraseOption();

    boolean hasWord();
    java.lang.String getWord();
    com.google.protobuf.ByteString
        getWordBytes();
  }
  /**
   * Immutable once built: every mutator here is private and reachable only through Builder, which
   * writes to its own copy. Singular fields record presence in bitField0_: 0x01 id, 0x02 skipped,
   * 0x04 answeredCorrect, 0x08 score, 0x10 phraseOption, 0x20 word. The two repeated lists have no
   * bit, and an empty list means absent.
   */
  public  static final class QuizData extends
      com.google.protobuf.GeneratedMessageLite<
          QuizData, QuizData.Builder> implements
      QuizDataOrBuilder {
    /**
     * Strings start at the default text and lists start as the library's shared empty IntList,
     * which is unmodifiable. The first add therefore always goes through the matching
     * ensure...IsMutable copy rather than writing into the shared list.
     */
    private QuizData() {
      id_ = "";
      numAttemptsToAnswerCorrect_ = emptyIntList();
      numAttemptsToSpeakCorrect_ = emptyIntList();
      word_ = "";
    }
    /**
     * A field's bit is set by its setter or when its tag is parsed, and cleared only by its clear
     * method, whatever the stored value. For example, setSkipped(false) still sets 0x02, so
     * writeTo emits field 2 with the value false. A fresh message starts with 0 and has no field
     * present.
     */
    private int bitField0_;
    /**
     * Cache for the IS_INITIALIZED check: -1 means not yet computed, 0 means the required id was
     * found missing, and 1 means the message was found complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Field numbers are the wire identity of each field. Renumbering one still compiles, but it
     * breaks reading of bytes already written with the old number.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * Tests bit 0x01 only; getId alone cannot tell an unset id from one explicitly set to the
     * default text.
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * Null is rejected before any state changes, so a failed call leaves both the presence bit and
     * the old value as they were.
     */
    private void setId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * Drops the presence bit and restores the default instance's id, so getId after a clear
     * returns the same as on a message where id was never set.
     */
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = getDefaultInstance().getId();
    }
    /**
     * Decodes the bytes as UTF-8 into a String and keeps only the String. A later getIdBytes
     * re-encodes that text instead of returning the original bytes.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value.toStringUtf8();
    }

    public static final int SKIPPED_FIELD_NUMBER = 2;
    private boolean skipped_;
    public boolean hasSkipped() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSkipped() {
      return skipped_;
    }
    /**
     * Sets presence even when value is false, so an explicit false is serialized and survives a
     * round trip as present.
     */
    private void setSkipped(boolean value) {
      bitField0_ |= 0x00000002;
      skipped_ = value;
    }
    /**
     * Clears the bit and resets to false; hasSkipped then returns false and writeTo omits field 2.
     */
    private void clearSkipped() {
      bitField0_ = (bitField0_ & ~0x00000002);
      skipped_ = false;
    }

    public static final int ANSWERED_CORRECT_FIELD_NUMBER = 3;
    private boolean answeredCorrect_;
    public boolean hasAnsweredCorrect() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getAnsweredCorrect() {
      return answeredCorrect_;
    }
    private void setAnsweredCorrect(boolean value) {
      bitField0_ |= 0x00000004;
      answeredCorrect_ = value;
    }
    private void clearAnsweredCorrect() {
      bitField0_ = (bitField0_ & ~0x00000004);
      answeredCorrect_ = false;
    }

    /**
     * score_ is written as an int32 varint. A negative score is sign-extended and costs ten bytes
     * of payload, whereas a value from 0 to 127 costs one.
     */
    public static final int SCORE_FIELD_NUMBER = 4;
    private int score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getScore() {
      return score_;
    }
    /**
     * The caller chooses any int; no range is enforced here. For a set value of 0, hasScore still
     * returns true and the field is written.
     */
    private void setScore(int value) {
      bitField0_ |= 0x00000008;
      score_ = value;
    }
    private void clearScore() {
      bitField0_ = (bitField0_ & ~0x00000008);
      score_ = 0;
    }

    public static final int NUM_ATTEMPTS_TO_ANSWER_CORRECT_FIELD_NUMBER = 5;
    /**
     * Repeated field without a presence bit. The getter returns this list object itself, which
     * MAKE_IMMUTABLE freezes once the message is built, so callers of a built message cannot
     * change it through the returned list.
     */
    private com.google.protobuf.Internal.IntList numAttemptsToAnswerCorrect_;
    public java.util.List<java.lang.Integer>
        getNumAttemptsToAnswerCorrectList() {
      return numAttemptsToAnswerCorrect_;
    }
    public int getNumAttemptsToAnswerCorrectCount() {
      return numAttemptsToAnswerCorrect_.size();
    }
    public int getNumAttemptsToAnswerCorrect(int index) {
      return numAttemptsToAnswerCorrect_.getInt(index);
    }
    /**
     * Copy-on-first-write: an unmodifiable list (the shared empty one or a frozen one) is replaced
     * by a mutable copy. This way the default instance and built messages are never changed in
     * place. A list that is already modifiable is kept as it is.
     */
    private void ensureNumAttemptsToAnswerCorrectIsMutable() {
      if (!numAttemptsToAnswerCorrect_.isModifiable()) {
        numAttemptsToAnswerCorrect_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToAnswerCorrect_);
       }
    }
    /**
     * Replaces an existing element. The index must lie between 0 and the current count minus one;
     * this does not grow the list.
     */
    private void setNumAttemptsToAnswerCorrect(
        int index, int value) {
      ensureNumAttemptsToAnswerCorrectIsMutable();
      numAttemptsToAnswerCorrect_.setInt(index, value);
    }
    /**
     * Appends after the existing elements, so the order of additions is the order on the wire and
     * after parsing.
     */
    private void addNumAttemptsToAnswerCorrect(int value) {
      ensureNumAttemptsToAnswerCorrectIsMutable();
      numAttemptsToAnswerCorrect_.addInt(value);
    }
    /**
     * Appends the values in iteration order after the current elements, using the library helper
     * that copies from any Iterable.
     */
    private void addAllNumAttemptsToAnswerCorrect(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureNumAttemptsToAnswerCorrectIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, numAttemptsToAnswerCorrect_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place. This works even when the
     * current list is frozen, and the next add copies again.
     */
    private void clearNumAttemptsToAnswerCorrect() {
      numAttemptsToAnswerCorrect_ = emptyIntList();
    }

    public static final int NUM_ATTEMPTS_TO_SPEAK_CORRECT_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList numAttemptsToSpeakCorrect_;
    public java.util.List<java.lang.Integer>
        getNumAttemptsToSpeakCorrectList() {
      return numAttemptsToSpeakCorrect_;
    }
    public int getNumAttemptsToSpeakCorrectCount() {
      return numAttemptsToSpeakCorrect_.size();
    }
    public int getNumAttemptsToSpeakCorrect(int index) {
      return numAttemptsToSpeakCorrect_.getInt(index);
    }
    /**
     * Same copy-on-first-write rule as the answer-attempt list, applied independently, so changing
     * one list never copies or touches the other.
     */
    private void ensureNumAttemptsToSpeakCorrectIsMutable() {
      if (!numAttemptsToSpeakCorrect_.isModifiable()) {
        numAttemptsToSpeakCorrect_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToSpeakCorrect_);
       }
    }
    private void setNumAttemptsToSpeakCorrect(
        int index, int value) {
      ensureNumAttemptsToSpeakCorrectIsMutable();
      numAttemptsToSpeakCorrect_.setInt(index, value);
    }
    private void addNumAttemptsToSpeakCorrect(int value) {
      ensureNumAttemptsToSpeakCorrectIsMutable();
      numAttemptsToSpeakCorrect_.addInt(value);
    }
    private void addAllNumAttemptsToSpeakCorrect(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureNumAttemptsToSpeakCorrectIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, numAttemptsToSpeakCorrect_);
    }
    private void clearNumAttemptsToSpeakCorrect() {
      numAttemptsToSpeakCorrect_ = emptyIntList();
    }

    public static final int PHRASE_OPTION_FIELD_NUMBER = 7;
    /**
     * Null until set. getPhraseOption substitutes the nested type's default instance, so callers
     * never see null but must use hasPhraseOption to tell absent from set-but-empty.
     */
    private com.landelor.Workflow.PhraseOptionProto phraseOption_;
    public boolean hasPhraseOption() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.landelor.Workflow.PhraseOptionProto getPhraseOption() {
      return phraseOption_ == null ? com.landelor.Workflow.PhraseOptionProto.getDefaultInstance() : phraseOption_;
    }
    /**
     * The reference is stored only after the null check, and the bit is set after the assignment.
     * A rejected call therefore leaves the field unchanged.
     */
    private void setPhraseOption(com.landelor.Workflow.PhraseOptionProto value) {
      if (value == null) {
        throw new NullPointerException();
      }
      phraseOption_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * Builds the value at once, so later changes to builderForValue do not reach this message. A
     * null builder fails on the dereference before anything is assigned.
     */
    private void setPhraseOption(
        com.landelor.Workflow.PhraseOptionProto.Builder builderForValue) {
      phraseOption_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * When a non-default value is already held, merges value on top of it through a builder:
     * fields set in value win and the others are kept. If the field is null or holds the default
     * instance, value simply replaces it. buildPartial keeps the merge from failing over missing
     * required nested fields.
     */
    private void mergePhraseOption(com.landelor.Workflow.PhraseOptionProto value) {
      if (phraseOption_ != null &&
          phraseOption_ != com.landelor.Workflow.PhraseOptionProto.getDefaultInstance()) {
        phraseOption_ =
          com.landelor.Workflow.PhraseOptionProto.newBuilder(phraseOption_).mergeFrom(value).buildPartial();
      } else {
        phraseOption_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * Resets to null rather than to the default instance; getPhraseOption maps null back to the
     * default, and the cleared bit keeps field 7 out of writeTo.
     */
    private void clearPhraseOption() {  phraseOption_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int WORD_FIELD_NUMBER = 8;
    private java.lang.String word_;
    public boolean hasWord() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getWord() {
      return word_;
    }
    public com.google.protobuf.ByteString
        getWordBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(word_);
    }
    private void setWord(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      word_ = value;
    }
    private void clearWord() {
      bitField0_ = (bitField0_ & ~0x00000020);
      word_ = getDefaultInstance().getWord();
    }
    private void setWordBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      word_ = value.toStringUtf8();
    }

    /**
     * Writes present singular fields and every list element in ascending field-number order, then
     * the unknown fields kept from parsing, so fields this class does not know survive a
     * read-and-write round trip. Repeated ints are written unpacked, with one tag per element,
     * even though the parser also accepts the packed form.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, skipped_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, answeredCorrect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, score_);
      }
      // Unpacked encoding example: the list [1, 3] becomes tag 40, value 1, tag 40, value 3, which
      // is four bytes. Field 6 follows the same pattern with tag 48.
      for (int i = 0; i < numAttemptsToAnswerCorrect_.size(); i++) {
        output.writeInt32(5, numAttemptsToAnswerCorrect_.getInt(i));
      }
      for (int i = 0; i < numAttemptsToSpeakCorrect_.size(); i++) {
        output.writeInt32(6, numAttemptsToSpeakCorrect_.getInt(i));
      }
      // getPhraseOption is used instead of the raw field, but the bit test means the substituted
      // default is never written for an absent field.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(7, getPhraseOption());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(8, getWord());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Returns the cached size when memoizedSerializedSize is not -1. Otherwise it sums exactly
     * what writeTo emits, under the same presence tests, and stores the result. Any change to one
     * method's fields or encoding must be mirrored in the other, because this size is used to
     * allocate output and to prefix nested and delimited messages.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, skipped_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, answeredCorrect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, score_);
      }
      {
        // Counts only the varint payloads of the elements; the tag bytes are added separately just
        // below.
        int dataSize = 0;
        for (int i = 0; i < numAttemptsToAnswerCorrect_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(numAttemptsToAnswerCorrect_.getInt(i));
        }
        size += dataSize;
        // Each tag costs one byte because 40 (field 5 shifted left by three bits, wire type 0) is
        // below 128. Example: [1, 300] gives dataSize 1 + 2 = 3, plus 2 tag bytes, for 5 bytes in
        // total.
        size += 1 * getNumAttemptsToAnswerCorrectList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < numAttemptsToSpeakCorrect_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(numAttemptsToSpeakCorrect_.getInt(i));
        }
        size += dataSize;
        // Tag 48 for field 6 is also below 128, so again each element adds exactly one tag byte on
        // top of its varint.
        size += 1 * getNumAttemptsToSpeakCorrectList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // computeMessageSize adds the tag, a varint length prefix and the nested message's own
        // serialized size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getPhraseOption());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getWord());
      }
      // Unknown fields contribute their stored byte size, matching the unknownFields.writeTo call
      // that ends writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the library as the prototype. The library
     * fills a new instance through MERGE_FROM_STREAM and then checks IS_INITIALIZED, so input
     * without field 1 is rejected with InvalidProtocolBufferException.
     */
    public static com.landelor.Score.QuizData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through to the nested phraseOption read; this message itself declares
     * no extensions.
     */
    public static com.landelor.Score.QuizData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.landelor.Score.QuizData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.landelor.Score.QuizData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.landelor.Score.QuizData parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.QuizData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages be
     * read one after another from one stream, which plain parseFrom would treat as one message.
     */
    public static com.landelor.Score.QuizData parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.QuizData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.landelor.Score.QuizData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.QuizData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default instance; the builder copies it on the first mutator call, so
     * the shared instance is never changed.
     */
    public static com.landelor.Score.QuizData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder: present fields are copied and lists are appended.
     * An unset field of the prototype stays unset rather than becoming its default.
     */
    public static com.landelor.Score.QuizData.Builder newBuilder(com.landelor.Score.QuizData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a QuizData in instance and forwards each call to it. Every mutator first calls
     * copyOnWrite, so a message already returned by build is not changed by later setter calls on
     * the same builder. Getters read the current instance directly.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.landelor.Score.QuizData, Builder> implements
        com.landelor.Score.QuizDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasId() {
        return instance.hasId();
      }
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * Null is rejected inside the instance setter after copyOnWrite has run, so the builder may
       * already hold its own copy even though the value is unchanged.
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasSkipped() {
        return instance.hasSkipped();
      }
      @java.lang.Override
      public boolean getSkipped() {
        return instance.getSkipped();
      }
      public Builder setSkipped(boolean value) {
        copyOnWrite();
        instance.setSkipped(value);
        return this;
      }
      public Builder clearSkipped() {
        copyOnWrite();
        instance.clearSkipped();
        return this;
      }

      @java.lang.Override
      public boolean hasAnsweredCorrect() {
        return instance.hasAnsweredCorrect();
      }
      @java.lang.Override
      public boolean getAnsweredCorrect() {
        return instance.getAnsweredCorrect();
      }
      public Builder setAnsweredCorrect(boolean value) {
        copyOnWrite();
        instance.setAnsweredCorrect(value);
        return this;
      }
      public Builder clearAnsweredCorrect() {
        copyOnWrite();
        instance.clearAnsweredCorrect();
        return this;
      }

      @java.lang.Override
      public boolean hasScore() {
        return instance.hasScore();
      }
      @java.lang.Override
      public int getScore() {
        return instance.getScore();
      }
      public Builder setScore(int value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }

      /**
       * Wrapped read-only so callers cannot change the builder's list directly and bypass
       * copyOnWrite, which would also change any message already built from it.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getNumAttemptsToAnswerCorrectList() {
        return java.util.Collections.unmodifiableList(
            instance.getNumAttemptsToAnswerCorrectList());
      }
      @java.lang.Override
      public int getNumAttemptsToAnswerCorrectCount() {
        return instance.getNumAttemptsToAnswerCorrectCount();
      }
      @java.lang.Override
      public int getNumAttemptsToAnswerCorrect(int index) {
        return instance.getNumAttemptsToAnswerCorrect(index);
      }
      /**
       * Same index rule as the message: only existing positions 0 to count minus one may be
       * replaced.
       */
      public Builder setNumAttemptsToAnswerCorrect(
          int index, int value) {
        copyOnWrite();
        instance.setNumAttemptsToAnswerCorrect(index, value);
        return this;
      }
      public Builder addNumAttemptsToAnswerCorrect(int value) {
        copyOnWrite();
        instance.addNumAttemptsToAnswerCorrect(value);
        return this;
      }
      public Builder addAllNumAttemptsToAnswerCorrect(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllNumAttemptsToAnswerCorrect(values);
        return this;
      }
      public Builder clearNumAttemptsToAnswerCorrect() {
        copyOnWrite();
        instance.clearNumAttemptsToAnswerCorrect();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getNumAttemptsToSpeakCorrectList() {
        return java.util.Collections.unmodifiableList(
            instance.getNumAttemptsToSpeakCorrectList());
      }
      @java.lang.Override
      public int getNumAttemptsToSpeakCorrectCount() {
        return instance.getNumAttemptsToSpeakCorrectCount();
      }
      @java.lang.Override
      public int getNumAttemptsToSpeakCorrect(int index) {
        return instance.getNumAttemptsToSpeakCorrect(index);
      }
      public Builder setNumAttemptsToSpeakCorrect(
          int index, int value) {
        copyOnWrite();
        instance.setNumAttemptsToSpeakCorrect(index, value);
        return this;
      }
      public Builder addNumAttemptsToSpeakCorrect(int value) {
        copyOnWrite();
        instance.addNumAttemptsToSpeakCorrect(value);
        return this;
      }
      public Builder addAllNumAttemptsToSpeakCorrect(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllNumAttemptsToSpeakCorrect(values);
        return this;
      }
      public Builder clearNumAttemptsToSpeakCorrect() {
        copyOnWrite();
        instance.clearNumAttemptsToSpeakCorrect();
        return this;
      }

      @java.lang.Override
      public boolean hasPhraseOption() {
        return instance.hasPhraseOption();
      }
      @java.lang.Override
      public com.landelor.Workflow.PhraseOptionProto getPhraseOption() {
        return instance.getPhraseOption();
      }
      /**
       * Stores the given message as is; a later merge through mergePhraseOption combines into it
       * by building a new value, leaving the passed object unchanged.
       */
      public Builder setPhraseOption(com.landelor.Workflow.PhraseOptionProto value) {
        copyOnWrite();
        instance.setPhraseOption(value);
        return this;
        }
      public Builder setPhraseOption(
          com.landelor.Workflow.PhraseOptionProto.Builder builderForValue) {
        copyOnWrite();
        instance.setPhraseOption(builderForValue);
        return this;
      }
      /**
       * See the message-side merge: combining happens only when a non-default value is already
       * present; otherwise this acts as a plain set.
       */
      public Builder mergePhraseOption(com.landelor.Workflow.PhraseOptionProto value) {
        copyOnWrite();
        instance.mergePhraseOption(value);
        return this;
      }
      public Builder clearPhraseOption() {  copyOnWrite();
        instance.clearPhraseOption();
        return this;
      }

      @java.lang.Override
      public boolean hasWord() {
        return instance.hasWord();
      }
      @java.lang.Override
      public java.lang.String getWord() {
        return instance.getWord();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWordBytes() {
        return instance.getWordBytes();
      }
      public Builder setWord(
          java.lang.String value) {
        copyOnWrite();
        instance.setWord(value);
        return this;
      }
      public Builder clearWord() {
        copyOnWrite();
        instance.clearWord();
        return this;
      }
      public Builder setWordBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWordBytes(value);
        return this;
      }
    }
    /**
     * Single dispatch point the library uses for creation, validation, freezing, merging, parsing
     * and parser lookup. The meaning of the returned Object and of arg0 and arg1 depends on the
     * method requested.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.landelor.Score.QuizData();
        }
        // Returns the default instance to signal initialized and null to signal not initialized.
        // The only requirement checked is that id is present. arg0 says whether to store the
        // answer in memoizedIsInitialized; a cached 1 or 0 short-circuits later calls.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((java.lang.Boolean) arg0).booleanValue();
          // Example: a builder given only setWord fails here, so build() on it throws and
          // parseFrom on matching bytes reports the message as incomplete.
          if (!hasId()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists so later adds must make a mutable copy. The lists are the only
        // mutable containers this class holds; the other fields are replaced rather than changed.
        case MAKE_IMMUTABLE: {
          numAttemptsToAnswerCorrect_.makeImmutable();
          numAttemptsToSpeakCorrect_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with other field by field through the visitor. With the merge
        // visitor, a present field in other overrides the one here and the repeated lists are
        // concatenated. The singular visits receive each side's presence flag so absent fields are
        // told apart from default values.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.landelor.Score.QuizData other = (com.landelor.Score.QuizData) arg1;
          id_ = visitor.visitString(hasId(), id_,
              other.hasId(), other.id_);
          skipped_ = visitor.visitBoolean(hasSkipped(), skipped_,
              other.hasSkipped(), other.skipped_);
          answeredCorrect_ = visitor.visitBoolean(hasAnsweredCorrect(), answeredCorrect_,
              other.hasAnsweredCorrect(), other.answeredCorrect_);
          score_ = visitor.visitInt(hasScore(), score_,
              other.hasScore(), other.score_);
          numAttemptsToAnswerCorrect_= visitor.visitIntList(
              numAttemptsToAnswerCorrect_, other.numAttemptsToAnswerCorrect_);
          numAttemptsToSpeakCorrect_= visitor.visitIntList(
              numAttemptsToSpeakCorrect_, other.numAttemptsToSpeakCorrect_);
          // The nested message is visited by reference, with null standing for absent, instead of
          // through a presence bit.
          phraseOption_ = visitor.visitMessage(
              phraseOption_, other.phraseOption_);
          word_ = visitor.visitString(hasWord(), word_,
              other.hasWord(), other.word_);
          // Only a merge makes other's present fields present here. For example, bits 0x01 here
          // and 0x20 in other give 0x21 afterwards, so both id and word are written.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group
        // tag. Each tag is the field number shifted left by three bits plus the wire type; for
        // example, field 1 as length-delimited (type 2) is 1 × 8 + 2 = 10, and field 2 as varint
        // (type 0) is 16.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unrecognized tags are stored as unknown fields so writeTo can emit them again.
                // The Java switch matches on value, so listing default before the numbered cases
                // does not change which case runs.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  id_ = s;
                  break;
                }
                // A repeated occurrence of a singular field overwrites the earlier value, so the
                // last one in the input wins; the bit is set before the read either way.
                case 16: {
                  bitField0_ |= 0x00000002;
                  skipped_ = input.readBool();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  answeredCorrect_ = input.readBool();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  score_ = input.readInt32();
                  break;
                }
                // Unpacked element of field 5 (40 = 5 × 8 + 0): one varint follows each tag,
                // appended after anything already in the list.
                case 40: {
                  if (!numAttemptsToAnswerCorrect_.isModifiable()) {
                    numAttemptsToAnswerCorrect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToAnswerCorrect_);
                  }
                  numAttemptsToAnswerCorrect_.addInt(input.readInt32());
                  break;
                }
                // Packed form of field 5 (42 = 5 × 8 + 2): a byte length followed by back-to-back
                // varints. pushLimit keeps reads inside that length and popLimit restores the
                // outer limit. The copy is skipped for an empty packed run, so an unmodifiable
                // list is left in place.
                case 42: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!numAttemptsToAnswerCorrect_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    numAttemptsToAnswerCorrect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToAnswerCorrect_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    numAttemptsToAnswerCorrect_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
                // Unpacked element of field 6 (48 = 6 × 8 + 0). Both encodings of one field may
                // appear in the same input and all their elements are appended in input order.
                case 48: {
                  if (!numAttemptsToSpeakCorrect_.isModifiable()) {
                    numAttemptsToSpeakCorrect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToSpeakCorrect_);
                  }
                  numAttemptsToSpeakCorrect_.addInt(input.readInt32());
                  break;
                }
                // Packed form of field 6 (50 = 6 × 8 + 2), read under a pushed limit exactly like
                // the packed case for field 5.
                case 50: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!numAttemptsToSpeakCorrect_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    numAttemptsToSpeakCorrect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(numAttemptsToSpeakCorrect_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    numAttemptsToSpeakCorrect_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
                // Field 7 as a length-delimited message (58 = 7 × 8 + 2). If phraseOption was
                // already read, the new occurrence is merged into it rather than replacing it, so
                // two partial occurrences combine.
                case 58: {
                  com.landelor.Workflow.PhraseOptionProto.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = phraseOption_.toBuilder();
                  }
                  phraseOption_ = input.readMessage(com.landelor.Workflow.PhraseOptionProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(phraseOption_);
                    phraseOption_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                // Field 8 as a length-delimited string (66 = 8 × 8 + 2); like id, it is decoded
                // before the bit is set, so a read failure leaves the bit unset.
                case 66: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000020;
                  word_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The library's contract carries parse failures out of dynamicMethod as
            // RuntimeException. The partly filled message is attached, so a caller can see what
            // was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors are turned into InvalidProtocolBufferException with the same
            // message, so callers handle a single exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // Parsing done: fall through and return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking. PARSER is volatile, so a thread
        // that reads it as non-null also sees the fully built parser.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (com.landelor.Score.QuizData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for a method value this switch does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty message used as the prototype for builders and parsers and as the value
     * getDefaultInstance returns. Clear methods read it to restore string defaults.
     */
    private static final com.landelor.Score.QuizData DEFAULT_INSTANCE;
    static {
      // Frozen before any use, so its lists cannot be changed through the shared instance;
      // builders copy it before writing.
      QuizData defaultInstance = new QuizData();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.landelor.Score.QuizData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<QuizData> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case and its lazy creation.
     */
    public static com.google.protobuf.Parser<QuizData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read side of WordData and its Builder: a required word, nine int or boolean values each with
   * presence, and four repeated int lists exposed as list, count and indexed access.
   */
  public interface WordDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasWord();
    java.lang.String getWord();
    com.google.protobuf.ByteString
        getWordBytes();

    boolean hasNumSeenMeaning();
    int getNumSeenMeaning();

    boolean hasAnsweredCorrect();
    int getAnsweredCorrect();

    boolean hasAnsweredWrong();
    int getAnsweredWrong();

    boolean hasSeenInConversation();
    int getSeenInConversation();

    boolean hasUsedInConversation();
    int getUsedInConversation();

    boolean hasListened();
    int getListened();

    boolean hasSpoken();
    int getSpoken();

    boolean hasIsSentence();
    boolean getIsSentence();

    boolean hasScore();
    int getScore();

    java.util.List<java.lang.Integer> getPronunciationTrialsList();
    int getPronunciationTrialsCount();
    int getPronunciationTrials(int index);

    java.util.List<java.lang.Integer> getListeningTrialsList();
    int getListeningTrialsCount();
    int getListeningTrials(int index);

    java.util.List<java.lang.Integer> getRecallTrialsList();
    int getRecallTrialsCount();
    int getRecallTrials(int index);

    java.util.List<java.lang.Integer> getMeaningTrialsList();
    int getMeaningTrialsCount();
    int getMeaningTrials(int index);
  }
  /**
   * Same structure as QuizData. The ten singular fields use bits 0x001 word, 0x002 numSeenMeaning,
   * 0x004 answeredCorrect, 0x008 answeredWrong, 0x010 seenInConversation, 0x020
   * usedInConversation, 0x040 listened, 0x080 spoken, 0x100 isSentence and 0x200 score. The four
   * trial lists have no bits.
   */
  public  static final class WordData extends
      com.google.protobuf.GeneratedMessageLite<
          WordData, WordData.Builder> implements
      WordDataOrBuilder {
    /**
     * The word starts at the default text and each list starts as the shared unmodifiable empty
     * list, which the first add replaces with a mutable copy.
     */
    private WordData() {
      word_ = "";
      pronunciationTrials_ = emptyIntList();
      listeningTrials_ = emptyIntList();
      recallTrials_ = emptyIntList();
      meaningTrials_ = emptyIntList();
    }
    /**
     * Presence mask for the ten singular fields. Ten bits are used, so an int has ample room; a
     * bit stays set after setting a field to 0 or false, and only the clear method removes it.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int WORD_FIELD_NUMBER = 1;
    private java.lang.String word_;
    public boolean hasWord() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getWord() {
      return word_;
    }
    public com.google.protobuf.ByteString
        getWordBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(word_);
    }
    private void setWord(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      word_ = value;
    }
    private void clearWord() {
      bitField0_ = (bitField0_ & ~0x00000001);
      word_ = getDefaultInstance().getWord();
    }
    /**
     * Decodes the bytes as UTF-8 and keeps only the String, so getWordBytes later re-encodes the
     * text rather than returning these bytes.
     */
    private void setWordBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      word_ = value.toStringUtf8();
    }

    /**
     * Constants here follow field numbers 1 to 14. Changing a number changes the tag on the wire
     * and breaks reading of data already stored under the old number.
     */
    public static final int NUMSEENMEANING_FIELD_NUMBER = 2;
    private int numSeenMeaning_;
    public boolean hasNumSeenMeaning() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumSeenMeaning() {
      return numSeenMeaning_;
    }
    /**
     * Any int is accepted, negatives included; a negative value is written as a ten-byte varint
     * payload.
     */
    private void setNumSeenMeaning(int value) {
      bitField0_ |= 0x00000002;
      numSeenMeaning_ = value;
    }
    private void clearNumSeenMeaning() {
      bitField0_ = (bitField0_ & ~0x00000002);
      numSeenMeaning_ = 0;
    }

    public static final int ANSWEREDCORRECT_FIELD_NUMBER = 3;
    private int answeredCorrect_;
    public boolean hasAnsweredCorrect() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getAnsweredCorrect() {
      return answeredCorrect_;
    }
    private void setAnsweredCorrect(int value) {
      bitField0_ |= 0x00000004;
      answeredCorrect_ = value;
    }
    private void clearAnsweredCorrect() {
      bitField0_ = (bitField0_ & ~0x00000004);
      answeredCorrect_ = 0;
    }

    public static final int ANSWEREDWRONG_FIELD_NUMBER = 4;
    private int answeredWrong_;
    public boolean hasAnsweredWrong() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getAnsweredWrong() {
      return answeredWrong_;
    }
    private void setAnsweredWrong(int value) {
      bitField0_ |= 0x00000008;
      answeredWrong_ = value;
    }
    private void clearAnsweredWrong() {
      bitField0_ = (bitField0_ & ~0x00000008);
      answeredWrong_ = 0;
    }

    public static final int SEENINCONVERSATION_FIELD_NUMBER = 5;
    private int seenInConversation_;
    public boolean hasSeenInConversation() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getSeenInConversation() {
      return seenInConversation_;
    }
    private void setSeenInConversation(int value) {
      bitField0_ |= 0x00000010;
      seenInConversation_ = value;
    }
    private void clearSeenInConversation() {
      bitField0_ = (bitField0_ & ~0x00000010);
      seenInConversation_ = 0;
    }

    public static final int USEDINCONVERSATION_FIELD_NUMBER = 6;
    private int usedInConversation_;
    public boolean hasUsedInConversation() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getUsedInConversation() {
      return usedInConversation_;
    }
    private void setUsedInConversation(int value) {
      bitField0_ |= 0x00000020;
      usedInConversation_ = value;
    }
    private void clearUsedInConversation() {
      bitField0_ = (bitField0_ & ~0x00000020);
      usedInConversation_ = 0;
    }

    public static final int LISTENED_FIELD_NUMBER = 7;
    private int listened_;
    public boolean hasListened() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getListened() {
      return listened_;
    }
    private void setListened(int value) {
      bitField0_ |= 0x00000040;
      listened_ = value;
    }
    private void clearListened() {
      bitField0_ = (bitField0_ & ~0x00000040);
      listened_ = 0;
    }

    public static final int SPOKEN_FIELD_NUMBER = 8;
    private int spoken_;
    public boolean hasSpoken() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getSpoken() {
      return spoken_;
    }
    private void setSpoken(int value) {
      bitField0_ |= 0x00000080;
      spoken_ = value;
    }
    private void clearSpoken() {
      bitField0_ = (bitField0_ & ~0x00000080);
      spoken_ = 0;
    }

    /**
     * Stored as a one-byte varint on the wire. When read, any non-zero varint decodes as true.
     */
    public static final int ISSENTENCE_FIELD_NUMBER = 9;
    private boolean isSentence_;
    public boolean hasIsSentence() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public boolean getIsSentence() {
      return isSentence_;
    }
    /**
     * Setting false still marks the field present, so the false value is written and read back as
     * set.
     */
    private void setIsSentence(boolean value) {
      bitField0_ |= 0x00000100;
      isSentence_ = value;
    }
    private void clearIsSentence() {
      bitField0_ = (bitField0_ & ~0x00000100);
      isSentence_ = false;
    }

    public static final int SCORE_FIELD_NUMBER = 10;
    private int score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getScore() {
      return score_;
    }
    private void setScore(int value) {
      bitField0_ |= 0x00000200;
      score_ = value;
    }
    private void clearScore() {
      bitField0_ = (bitField0_ & ~0x00000200);
      score_ = 0;
    }

    public static final int PRONUNCIATION_TRIALS_FIELD_NUMBER = 11;
    /**
     * First of four repeated int lists that share one pattern: no presence bit, frozen by
     * MAKE_IMMUTABLE, copied on first write, and reset by swapping in the shared empty list.
     */
    private com.google.protobuf.Internal.IntList pronunciationTrials_;
    public java.util.List<java.lang.Integer>
        getPronunciationTrialsList() {
      return pronunciationTrials_;
    }
    public int getPronunciationTrialsCount() {
      return pronunciationTrials_.size();
    }
    public int getPronunciationTrials(int index) {
      return pronunciationTrials_.getInt(index);
    }
    /**
     * Copies only when the current list is unmodifiable, so repeated adds on one builder copy at
     * most once until the next build freezes the list again.
     */
    private void ensurePronunciationTrialsIsMutable() {
      if (!pronunciationTrials_.isModifiable()) {
        pronunciationTrials_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(pronunciationTrials_);
       }
    }
    /**
     * Only existing positions 0 to count minus one can be replaced; use add to grow the list.
     */
    private void setPronunciationTrials(
        int index, int value) {
      ensurePronunciationTrialsIsMutable();
      pronunciationTrials_.setInt(index, value);
    }
    private void addPronunciationTrials(int value) {
      ensurePronunciationTrialsIsMutable();
      pronunciationTrials_.addInt(value);
    }
    private void addAllPronunciationTrials(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensurePronunciationTrialsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pronunciationTrials_);
    }
    /**
     * Replaces the list with the shared empty one instead of clearing in place, which also works
     * when the current list is frozen.
     */
    private void clearPronunciationTrials() {
      pronunciationTrials_ = emptyIntList();
    }

    public static final int LISTENING_TRIALS_FIELD_NUMBER = 12;
    /**
     * The remaining three lists behave exactly like pronunciationTrials_ and are fully independent
     * of it and of each other.
     */
    private com.google.protobuf.Internal.IntList listeningTrials_;
    public java.util.List<java.lang.Integer>
        getListeningTrialsList() {
      return listeningTrials_;
    }
    public int getListeningTrialsCount() {
      return listeningTrials_.size();
    }
    public int getListeningTrials(int index) {
      return listeningTrials_.getInt(index);
    }
    private void ensureListeningTrialsIsMutable() {
      if (!listeningTrials_.isModifiable()) {
        listeningTrials_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(listeningTrials_);
       }
    }
    private void setListeningTrials(
        int index, int value) {
      ensureListeningTrialsIsMutable();
      listeningTrials_.setInt(index, value);
    }
    private void addListeningTrials(int value) {
      ensureListeningTrialsIsMutable();
      listeningTrials_.addInt(value);
    }
    private void addAllListeningTrials(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureListeningTrialsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, listeningTrials_);
    }
    private void clearListeningTrials() {
      listeningTrials_ = emptyIntList();
    }

    public static final int RECALL_TRIALS_FIELD_NUMBER = 13;
    private com.google.protobuf.Internal.IntList recallTrials_;
    public java.util.List<java.lang.Integer>
        getRecallTrialsList() {
      return recallTrials_;
    }
    public int getRecallTrialsCount() {
      return recallTrials_.size();
    }
    public int getRecallTrials(int index) {
      return recallTrials_.getInt(index);
    }
    private void ensureRecallTrialsIsMutable() {
      if (!recallTrials_.isModifiable()) {
        recallTrials_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(recallTrials_);
       }
    }
    private void setRecallTrials(
        int index, int value) {
      ensureRecallTrialsIsMutable();
      recallTrials_.setInt(index, value);
    }
    private void addRecallTrials(int value) {
      ensureRecallTrialsIsMutable();
      recallTrials_.addInt(value);
    }
    private void addAllRecallTrials(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureRecallTrialsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, recallTrials_);
    }
    private void clearRecallTrials() {
      recallTrials_ = emptyIntList();
    }

    public static final int MEANING_TRIALS_FIELD_NUMBER = 14;
    private com.google.protobuf.Internal.IntList meaningTrials_;
    public java.util.List<java.lang.Integer>
        getMeaningTrialsList() {
      return meaningTrials_;
    }
    public int getMeaningTrialsCount() {
      return meaningTrials_.size();
    }
    public int getMeaningTrials(int index) {
      return meaningTrials_.getInt(index);
    }
    private void ensureMeaningTrialsIsMutable() {
      if (!meaningTrials_.isModifiable()) {
        meaningTrials_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(meaningTrials_);
       }
    }
    private void setMeaningTrials(
        int index, int value) {
      ensureMeaningTrialsIsMutable();
      meaningTrials_.setInt(index, value);
    }
    private void addMeaningTrials(int value) {
      ensureMeaningTrialsIsMutable();
      meaningTrials_.addInt(value);
    }
    private void addAllMeaningTrials(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureMeaningTrialsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, meaningTrials_);
    }
    private void clearMeaningTrials() {
      meaningTrials_ = emptyIntList();
    }

    /**
     * Writes the ten singular fields, each guarded by its bit, then the four lists unpacked in
     * field order 11 to 14, then the unknown fields kept from parsing. Any field or encoding
     * change here must be mirrored in getSerializedSize.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getWord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, numSeenMeaning_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, answeredCorrect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, answeredWrong_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, seenInConversation_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, usedInConversation_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, listened_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, spoken_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(9, isSentence_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, score_);
      }
      // Unpacked: each element is written with its own tag 88, so a list of three small values
      // takes six bytes.
      for (int i = 0; i < pronunciationTrials_.size(); i++) {
        output.writeInt32(11, pronunciationTrials_.getInt(i));
      }
      for (int i = 0; i < listeningTrials_.size(); i++) {
        output.writeInt32(12, listeningTrials_.getInt(i));
      }
      for (int i = 0; i < recallTrials_.size(); i++) {
        output.writeInt32(13, recallTrials_.getInt(i));
      }
      for (int i = 0; i < meaningTrials_.size(); i++) {
        output.writeInt32(14, meaningTrials_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call through memoizedSerializedSize. Otherwise it sums the same
     * fields writeTo emits, under the same presence tests, so the two methods must change
     * together.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getWord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, numSeenMeaning_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, answeredCorrect_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, answeredWrong_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, seenInConversation_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, usedInConversation_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, listened_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, spoken_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, isSentence_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, score_);
      }
      {
        // dataSize holds only the varint payloads; one tag byte per element is added after the
        // loop.
        int dataSize = 0;
        for (int i = 0; i < pronunciationTrials_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(pronunciationTrials_.getInt(i));
        }
        size += dataSize;
        // Tags 88, 96, 104 and 112 are all below 128, so each element adds one tag byte; a field
        // number of 16 or more would give a tag of at least 128 and need two. Example: [5, 200]
        // gives 1 + 2 = 3 payload bytes plus 2 tag bytes.
        size += 1 * getPronunciationTrialsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < listeningTrials_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(listeningTrials_.getInt(i));
        }
        size += dataSize;
        size += 1 * getListeningTrialsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < recallTrials_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(recallTrials_.getInt(i));
        }
        size += dataSize;
        size += 1 * getRecallTrialsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < meaningTrials_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(meaningTrials_.getInt(i));
        }
        size += dataSize;
        size += 1 * getMeaningTrialsList().size();
      }
      // Adds the stored unknown fields' size to match the unknownFields.writeTo call at the end of
      // writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Delegates to the library with DEFAULT_INSTANCE as the prototype. After MERGE_FROM_STREAM
     * fills a new instance, IS_INITIALIZED is checked, so input lacking field 1 (word) is rejected
     * with InvalidProtocolBufferException.
     */
    public static com.landelor.Score.WordData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.landelor.Score.WordData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.landelor.Score.WordData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.landelor.Score.WordData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.landelor.Score.WordData parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.WordData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so consecutive messages in
     * one stream can be read one at a time.
     */
    public static com.landelor.Score.WordData parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.WordData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.landelor.Score.WordData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.landelor.Score.WordData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default instance; nothing is copied until the first mutator runs
     * copyOnWrite.
     */
    public static com.landelor.Score.WordData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder, so only its present fields and non-empty lists
     * are carried over and unset fields stay unset.
     */
    public static com.landelor.Score.WordData.Builder newBuilder(com.landelor.Score.WordData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a WordData in instance and forwards each call to it. copyOnWrite runs before every
     * mutation, so messages already built from this builder keep their values. Calls can be
     * chained because each mutator returns the builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.landelor.Score.WordData, Builder> implements
        com.landelor.Score.WordDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasWord() {
        return instance.hasWord();
      }
      @java.lang.Override
      public java.lang.String getWord() {
        return instance.getWord();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWordBytes() {
        return instance.getWordBytes();
      }
      /**
       * The null check happens inside the instance setter after copyOnWrite, so a rejected null
       * still leaves the builder holding its own copy with the old value.
       */
      public Builder setWord(
          java.lang.String value) {
        copyOnWrite();
        instance.setWord(value);
        return this;
      }
      public Builder clearWord() {
        copyOnWrite();
        instance.clearWord();
        return this;
      }
      public Builder setWordBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWordBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasNumSeenMeaning() {
        return instance.hasNumSeenMeaning();
      }
      @java.lang.Override
      public int getNumSeenMeaning() {
        return instance.getNumSeenMeaning();
      }
      public Builder setNumSeenMeaning(int value) {
        copyOnWrite();
        instance.setNumSeenMeaning(value);
        return this;
      }
      public Builder clearNumSeenMeaning() {
        copyOnWrite();
        instance.clearNumSeenMeaning();
        return this;
      }

      @java.lang.Override
      public boolean hasAnsweredCorrect() {
        return instance.hasAnsweredCorrect();
      }
      @java.lang.Override
      public int getAnsweredCorrect() {
        return instance.getAnsweredCorrect();
      }
      public Builder setAnsweredCorrect(int value) {
        copyOnWrite();
        instance.setAnsweredCorrect(value);
        return this;
      }
      public Builder clearAnsweredCorrect() {
        copyOnWrite();
        instance.clearAnsweredCorrect();
        return this;
      }

      @java.lang.Override
      public boolean hasAnsweredWrong() {
        return instance.hasAnsweredWrong();
      }
      @java.lang.Override
      public int getAnsweredWrong() {
        return instance.getAnsweredWrong();
      }
      public Builder setAnsweredWrong(int value) {
        copyOnWrite();
        instance.setAnsweredWrong(value);
        return this;
      }
      public Builder clearAnsweredWrong() {
        copyOnWrite();
        instance.clearAnsweredWrong();
        return this;
      }

      @java.lang.Override
      public boolean hasSeenInConversation() {
        return instance.hasSeenInConversation();
      }
      @java.lang.Override
      public int getSeenInConversation() {
        return instance.getSeenInConversation();
      }
      public Builder setSeenInConversation(int value) {
        copyOnWrite();
        instance.setSeenInConversation(value);
        return this;
      }
      public Builder clearSeenInConversation() {
        copyOnWrite();
        instance.clearSeenInConversation();
        return this;
      }

      @java.lang.Override
      public boolean hasUsedInConversation() {
        return instance.hasUsedInConversation();
      }
      @java.lang.Override
      public int getUsedInConversation() {
        return instance.getUsedInConversation();
      }
      public Builder setUsedInConversation(int value) {
        copyOnWrite();
        instance.setUsedInConversation(value);
        return this;
      }
      public Builder clearUsedInConversation() {
        copyOnWrite();
        instance.clearUsedInConversation();
        return this;
      }

      @java.lang.Override
      public boolean hasListened() {
        return instance.hasListened();
      }
      @java.lang.Override
      public int getListened() {
        return instance.getListened();
      }
      public Builder setListened(int value) {
        copyOnWrite();
        instance.setListened(value);
        return this;
      }
      public Builder clearListened() {
        copyOnWrite();
        instance.clearListened();
        return this;
      }

      @java.lang.Override
      public boolean hasSpoken() {
        return instance.hasSpoken();
      }
      @java.lang.Override
      public int getSpoken() {
        return instance.getSpoken();
      }
      public Builder setSpoken(int value) {
        copyOnWrite();
        instance.setSpoken(value);
        return this;
      }
      public Builder clearSpoken() {
        copyOnWrite();
        instance.clearSpoken();
        return this;
      }

      @java.lang.Override
      public boolean hasIsSentence() {
        return instance.hasIsSentence();
      }
      @java.lang.Override
      public boolean getIsSentence() {
        return instance.getIsSentence();
      }
      public Builder setIsSentence(boolean value) {
        copyOnWrite();
        instance.setIsSentence(value);
        return this;
      }
      public Builder clearIsSentence() {
        copyOnWrite();
        instance.clearIsSentence();
        return this;
      }

      @java.lang.Override
      public boolean hasScore() {
        return instance.hasScore();
      }
      @java.lang.Override
      public int getScore() {
        return instance.getScore();
      }
      public Builder setScore(int value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }

      /**
       * Returned read-only so the builder's list cannot be changed behind copyOnWrite, which would
       * otherwise alter messages already built from it.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getPronunciationTrialsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPronunciationTrialsList());
      }
      @java.lang.Override
      public int getPronunciationTrialsCount() {
        return instance.getPronunciationTrialsCount();
      }
      @java.lang.Override
      public int getPronunciationTrials(int index) {
        return instance.getPronunciationTrials(index);
      }
      public Builder setPronunciationTrials(
          int index, int value) {
        copyOnWrite();
        instance.setPronunciationTrials(index, value);
        return this;
      }
      public Builder addPronunciationTrials(int value) {
        copyOnWrite();
        instance.addPronunciationTrials(value);
        return this;
      }
      public Builder addAllPronunciationTrials(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllPronunciationTrials(values);
        return this;
      }
      public Builder clearPronunciationTrials() {
        copyOnWrite();
        instance.clearPronunciationTrials();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getListeningTrialsList() {
        return java.util.Collections.unmodifiableList(
            instance.getListeningTrialsList());
      }
      @java.lang.Override
      public int getListeningTrialsCount() {
        return instance.getListeningTrialsCount();
      }
      @java.lang.Override
      public int getListeningTrials(int index) {
        return instance.getListeningTrials(index);
      }
      public Builder setListeningTrials(
          int index, int value) {
        copyOnWrite();
        instance.setListeningTrials(index, value);
        return this;
      }
      public Builder addListeningTrials(int value) {
        copyOnWrite();
        instance.addListeningTrials(value);
        return this;
      }
      public Builder addAllListeningTrials(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllListeningTrials(values);
        return this;
      }
      public Builder clearListeningTrials() {
        copyOnWrite();
        instance.clearListeningTrials();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getRecallTrialsList() {
        return java.util.Collections.unmodifiableList(
            instance.getRecallTrialsList());
      }
      @java.lang.Override
      public int getRecallTrialsCount() {
        return instance.getRecallTrialsCount();
      }
      @java.lang.Override
      public int getRecallTrials(int index) {
        return instance.getRecallTrials(index);
      }
      public Builder setRecallTrials(
          int index, int value) {
        copyOnWrite();
        instance.setRecallTrials(index, value);
        return this;
      }
      public Builder addRecallTrials(int value) {
        copyOnWrite();
        instance.addRecallTrials(value);
        return this;
      }
      public Builder addAllRecallTrials(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllRecallTrials(values);
        return this;
      }
      public Builder clearRecallTrials() {
        copyOnWrite();
        instance.clearRecallTrials();
        return this;
      }

      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getMeaningTrialsList() {
        return java.util.Collections.unmodifiableList(
            instance.getMeaningTrialsList());
      }
      @java.lang.Override
      public int getMeaningTrialsCount() {
        return instance.getMeaningTrialsCount();
      }
      @java.lang.Override
      public int getMeaningTrials(int index) {
        return instance.getMeaningTrials(index);
      }
      public Builder setMeaningTrials(
          int index, int value) {
        copyOnWrite();
        instance.setMeaningTrials(index, value);
        return this;
      }
      public Builder addMeaningTrials(int value) {
        copyOnWrite();
        instance.addMeaningTrials(value);
        return this;
      }
      public Builder addAllMeaningTrials(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllMeaningTrials(values);
        return this;
      }
      public Builder clearMeaningTrials() {
        copyOnWrite();
        instance.clearMeaningTrials();
        return this;
      }
    }
    /**
     * Dispatch point the library calls for creation, validation, freezing, merging, parsing and
     * parser lookup. Each case gives its own meaning to arg0, arg1 and the returned Object.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.landelor.Score.WordData();
        }
        // Returns the default instance for initialized and null for not initialized. The only rule
        // is that word is present; none of the counters or lists is required. The answer is cached
        // only when arg0 asks for it.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((java.lang.Boolean) arg0).booleanValue();
          if (!hasWord()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        // Freezes all four lists; these are the only mutable containers the message holds, so
        // after this a built message cannot change through any getter.
        case MAKE_IMMUTABLE: {
          pronunciationTrials_.makeImmutable();
          listeningTrials_.makeImmutable();
          recallTrials_.makeImmutable();
          meaningTrials_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits every field in field-number order. With the merge visitor, present singular
        // fields from other replace those here and each list gets other's elements appended.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.landelor.Score.WordData other = (com.landelor.Score.WordData) arg1;
          word_ = visitor.visitString(hasWord(), word_,
              other.hasWord(), other.word_);
          numSeenMeaning_ = visitor.visitInt(hasNumSeenMeaning(), numSeenMeaning_,
              other.hasNumSeenMeaning(), other.numSeenMeaning_);
          answeredCorrect_ = visitor.visitInt(hasAnsweredCorrect(), answeredCorrect_,
              other.hasAnsweredCorrect(), other.answeredCorrect_);
          answeredWrong_ = visitor.visitInt(hasAnsweredWrong(), answeredWrong_,
              other.hasAnsweredWrong(), other.answeredWrong_);
          seenInConversation_ = visitor.visitInt(hasSeenInConversation(), seenInConversation_,
              other.hasSeenInConversation(), other.seenInConversation_);
          usedInConversation_ = visitor.visitInt(hasUsedInConversation(), usedInConversation_,
              other.hasUsedInConversation(), other.usedInConversation_);
          listened_ = visitor.visitInt(hasListened(), listened_,
              other.hasListened(), other.listened_);
          spoken_ = visitor.visitInt(hasSpoken(), spoken_,
              other.hasSpoken(), other.spoken_);
          isSentence_ = visitor.visitBoolean(hasIsSentence(), isSentence_,
              other.hasIsSentence(), other.isSentence_);
          score_ = visitor.visitInt(hasScore(), score_,
              other.hasScore(), other.score_);
          pronunciationTrials_= visitor.visitIntList(
              pronunciationTrials_, other.pronunciationTrials_);
          listeningTrials_= visitor.visitIntList(
              listeningTrials_, other.listeningTrials_);
          recallTrials_= visitor.visitIntList(
              recallTrials_, other.recallTrials_);
          meaningTrials_= visitor.visitIntList(
              meaningTrials_, other.meaningTrials_);
          // Only a merge makes other's present fields present here; for example, 0x001 here and
          // 0x200 in other yield 0x201, so both word and score are written afterwards.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 16 through 80 are fields 2 to 10 as varints (field × 8 + 0). Tags 88, 96, 104 and
        // 112 are the unpacked list elements, and 90, 98, 106 and 114 are their packed forms
        // (field × 8 + 2).
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept for writeTo to emit again. A false return, which marks an
                // end-group tag, stops the loop just as tag 0 does.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited. The string is read before the bit is set,
                // so a read failure leaves word marked absent.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  word_ = s;
                  break;
                }
                // Each counter overwrites any earlier occurrence in the input, so the last value
                // read wins while the bit stays set.
                case 16: {
                  bitField0_ |= 0x00000002;
                  numSeenMeaning_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  answeredCorrect_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  answeredWrong_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  seenInConversation_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  usedInConversation_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  listened_ = input.readInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  spoken_ = input.readInt32();
                  break;
                }
                // Tag 72 is field 9 as a varint. readBool maps any non-zero varint to true.
                case 72: {
                  bitField0_ |= 0x00000100;
                  isSentence_ = input.readBool();
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  score_ = input.readInt32();
                  break;
                }
                // Unpacked list element: one varint per tag, copying the list first if it is still
                // the shared or frozen one.
                case 88: {
                  if (!pronunciationTrials_.isModifiable()) {
                    pronunciationTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(pronunciationTrials_);
                  }
                  pronunciationTrials_.addInt(input.readInt32());
                  break;
                }
                // Packed form of field 11 (90 = 11 × 8 + 2): length, then varints read until the
                // pushed limit is reached. popLimit restores the enclosing limit so the rest of
                // the message parses normally.
                case 90: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!pronunciationTrials_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    pronunciationTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(pronunciationTrials_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    pronunciationTrials_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
                case 96: {
                  if (!listeningTrials_.isModifiable()) {
                    listeningTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(listeningTrials_);
                  }
                  listeningTrials_.addInt(input.readInt32());
                  break;
                }
                // Field 12 packed (98 = 12 × 8 + 2); same limit handling, and an empty run leaves
                // an unmodifiable list uncopied.
                case 98: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!listeningTrials_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    listeningTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(listeningTrials_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    listeningTrials_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
                case 104: {
                  if (!recallTrials_.isModifiable()) {
                    recallTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(recallTrials_);
                  }
                  recallTrials_.addInt(input.readInt32());
                  break;
                }
                // Field 13 packed (106 = 13 × 8 + 2); elements from packed and unpacked
                // occurrences are appended in the order they appear.
                case 106: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!recallTrials_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    recallTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(recallTrials_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    recallTrials_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
                case 112: {
                  if (!meaningTrials_.isModifiable()) {
                    meaningTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(meaningTrials_);
                  }
                  meaningTrials_.addInt(input.readInt32());
                  break;
                }
                // Field 14 packed (114 = 14 × 8 + 2), the last field this parser recognizes;
                // higher field numbers fall to the default case.
                case 114: {
                  int length = input.pushLimit(input.readRawVarint32());
                  if (!meaningTrials_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    meaningTrials_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(meaningTrials_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    meaningTrials_.addInt(input.readInt32());
                  }
                  input.popLimit(length);
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as RuntimeException with the partly filled message
            // attached, so the caller can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become InvalidProtocolBufferException with the same message
            // before being wrapped, so there is one exception type to handle.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // Parsing done: fall through and return the default instance.
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, once-only parser creation. The second null check inside the lock stops two
          // threads from both creating one, and volatile publishes the finished object.
          if (PARSER == null) {    synchronized (com.landelor.Score.WordData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared frozen empty message: the prototype for newBuilder and the parsers, and the source of
     * the default word text used by clearWord.
     */
    private static final com.landelor.Score.WordData DEFAULT_INSTANCE;
    static {
      // makeImmutable runs during class initialization, before any caller can reach the instance,
      // so its four lists are frozen from the start.
      WordData defaultInstance = new WordData();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.landelor.Score.WordData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WordData> PARSER;

    /**
     * Resolves through getParserForType to the GET_PARSER case, so every caller gets the same
     * lazily created parser.
     */
    public static com.google.protobuf.Parser<WordData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
