/*
 * Defines the protocol buffer lite messages for a quiz, six in all, each with a read-only
 * interface and a nested Builder. A QuestionPaper holds an ordered list of Question messages. Each
 * Question may carry a multiple-choice, speaking or listening sub-question, an id and a score
 * guide. Each message keeps its fields in private members and records which singular fields are
 * present in a bit mask. Callers change a message only through its Builder, which calls
 * copyOnWrite before every change. Serialization goes through writeTo and getSerializedSize, while
 * the parseFrom overloads hand the type's immutable default instance to the library, which calls
 * back into dynamicMethod to create, fill, check and freeze instances.
 */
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

/**
 * Holder class for the nested message types; the private constructor on the next line stops it
 * from being instantiated.
 */
public final class Quiz {
  private Quiz() {}
  /**
   * Read-only view shared by ListeningQuestion and its Builder, so code that only reads can accept
   * either; each singular field has a has method reporting presence apart from the getter, which
   * returns a default value when the field is unset.
   */
  public interface ListeningQuestionOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasToBeListened();
    String getToBeListened();
    ByteString
    getToBeListenedBytes();

    java.util.List<String>
    getOptionsList();
    int getOptionsCount();
    String getOptions(int index);
    ByteString
    getOptionsBytes(int index);

    boolean hasCorrectOption();
    String getCorrectOption();
    ByteString
    getCorrectOptionBytes();

    boolean hasToType();
    String getToType();
    ByteString
    getToTypeBytes();
  }
  /**
   * Message with a prompt string (field 1), a repeated list of option strings (field 2) and two
   * further strings (fields 3 and 4); the IS_INITIALIZED case below treats only field 1 as
   * required.
   */
  public static final class ListeningQuestion extends
          GeneratedMessageLite<ListeningQuestion,
                  ListeningQuestion.Builder> implements
          ListeningQuestionOrBuilder {
    /**
     * Gives every field a non-null starting value so getters never return null; the option list
     * starts as the library's shared empty list, which is not modifiable, so the first add must
     * copy it.
     */
    private ListeningQuestion() {
      toBeListened_ = "";
      options_ = emptyProtobufList();
      correctOption_ = "";
      toType_ = "";
    }
    /**
     * Presence bits: 0x1 for toBeListened, 0x2 for correctOption, 0x4 for toType; the repeated
     * options field needs no bit because its presence is just a non-empty list, which is why field
     * 3 uses the second bit rather than the third.
     */
    private int bitField0_;
    /**
     * Cached result of the required-field check: -1 means not yet checked, 0 means a required
     * field was missing, 1 means complete; it is stored only when the caller of IS_INITIALIZED
     * asks for memoizing.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Field numbers form the upper bits of each wire tag: tag = number << 3 | wire type, so field
     * 1 sent as a length-delimited string gives tag 10, the case value the parser below matches.
     */
    public static final int TO_BE_LISTENED_FIELD_NUMBER = 1;
    private String toBeListened_;
    /**
     * Presence comes from the bit, not the value, so a field explicitly set to the same text as
     * the default still reports true and is still written by writeTo.
     */
    public boolean hasToBeListened() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getToBeListened() {
      return toBeListened_;
    }
    /**
     * Encodes the stored String as UTF-8 on every call; no byte form is cached, so repeated calls
     * allocate a new ByteString each time.
     */
    public ByteString
    getToBeListenedBytes() {
      return ByteString.copyFromUtf8(toBeListened_);
    }
    /**
     * Private so only Builder.setToBeListened, after copyOnWrite, can reach it; null is rejected
     * before the bit is set, so a failed call leaves both the bit and the old value unchanged.
     */
    private void setToBeListened(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      toBeListened_ = value;
    }
    /**
     * Clears the presence bit and takes the default instance's value, so the getter afterwards
     * returns exactly what a freshly created message would and writeTo omits the field.
     */
    private void clearToBeListened() {
      bitField0_ = (bitField0_ & ~0x00000001);
      toBeListened_ = getDefaultInstance().getToBeListened();
    }
    /**
     * Decodes the bytes as UTF-8 and keeps only the resulting String; the message never stores the
     * raw bytes.
     */
    private void setToBeListenedBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      toBeListened_ = value.toStringUtf8();
    }

    public static final int OPTIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> options_;
    /**
     * Returns the live list, not a copy; on a built message the list has been frozen by
     * MAKE_IMMUTABLE, and the Builder's own getter wraps it in an unmodifiable view.
     */
    public java.util.List<String>
    getOptionsList() {
      return options_;
    }
    public int getOptionsCount() {
      return options_.size();
    }
    /**
     * Reads straight from the list, so an index outside 0 to getOptionsCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public String getOptions(int index) {
      return options_.get(index);
    }
    public ByteString
    getOptionsBytes(int index) {
      return ByteString.copyFromUtf8(
              options_.get(index));
    }
    /**
     * Replaces the list with a mutable copy when it is the shared empty list or a frozen one;
     * every mutator calls this first so the default instance's list and lists still referenced by
     * built messages are never changed in place.
     */
    private void ensureOptionsIsMutable() {
      if (!options_.isModifiable()) {
        options_ =
                GeneratedMessageLite.mutableCopy(options_);
      }
    }
    /**
     * Replaces the element at an existing position; the index must already be within the list,
     * otherwise the list throws.
     */
    private void setOptions(
            int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionsIsMutable();
      options_.set(index, value);
    }
    private void addOptions(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionsIsMutable();
      options_.add(value);
    }
    /**
     * Appends the values in iteration order after making the list mutable; existing options stay
     * in front.
     */
    private void addAllOptions(
            Iterable<String> values) {
      ensureOptionsIsMutable();
      AbstractMessageLite.addAll(
              values, options_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so a list another message still
     * references is not emptied.
     */
    private void clearOptions() {
      options_ = emptyProtobufList();
    }
    /**
     * Decodes UTF-8 and appends the text, the byte-form counterpart of addOptions.
     */
    private void addOptionsBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionsIsMutable();
      options_.add(value.toStringUtf8());
    }

    /**
     * Field 3, kept under presence bit 0x2 because field 2 is repeated and takes no bit.
     */
    public static final int CORRECT_OPTION_FIELD_NUMBER = 3;
    private String correctOption_;
    public boolean hasCorrectOption() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns the stored text, or the constructor's starting value when the field was never set;
     * use hasCorrectOption to tell the two apart.
     */
    public String getCorrectOption() {
      return correctOption_;
    }
    public ByteString
    getCorrectOptionBytes() {
      return ByteString.copyFromUtf8(correctOption_);
    }
    private void setCorrectOption(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      correctOption_ = value;
    }
    private void clearCorrectOption() {
      bitField0_ = (bitField0_ & ~0x00000002);
      correctOption_ = getDefaultInstance().getCorrectOption();
    }
    private void setCorrectOptionBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      correctOption_ = value.toStringUtf8();
    }

    /**
     * Field 4, under presence bit 0x4; handled exactly like fields 1 and 3.
     */
    public static final int TO_TYPE_FIELD_NUMBER = 4;
    private String toType_;
    public boolean hasToType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getToType() {
      return toType_;
    }
    public ByteString
    getToTypeBytes() {
      return ByteString.copyFromUtf8(toType_);
    }
    private void setToType(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      toType_ = value;
    }
    private void clearToType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      toType_ = getDefaultInstance().getToType();
    }
    private void setToTypeBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      toType_ = value.toStringUtf8();
    }

    /**
     * Writes the present fields in field-number order, each option as its own field-2 record with
     * its own tag, and finally any unknown fields kept from parsing, so data this class does not
     * recognise survives a parse and write round trip.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getToBeListened());
      }
      // Every element is written, including empty strings, while an empty list writes nothing at
      // all.
      for (int i = 0; i < options_.size(); i++) {
        output.writeString(2, options_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(3, getCorrectOption());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(4, getToType());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The total is computed once and kept in memoizedSerializedSize, where -1 means not yet
     * computed. Example: with only toBeListened set to "abc" the size is 1 tag byte + 1 length
     * byte + 3 text bytes = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, getToBeListened());
      }
      {
        // Sums each option's length prefix and UTF-8 bytes without tags. Example: options "yes"
        // and "no" give (1 + 3) + (1 + 2) = 7, and the next steps add 2 tag bytes for a total of
        // 9.
        int dataSize = 0;
        for (int i = 0; i < options_.size(); i++) {
          dataSize += CodedOutputStream
                  .computeStringSizeNoTag(options_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per element because tag 18 fits in a single varint byte; field numbers
        // up to 15 always have one-byte tags.
        size += 1 * getOptionsList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeStringSize(3, getCorrectOption());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeStringSize(4, getToType());
      }
      // Unknown fields are counted so the size matches what writeTo emits, which includes them.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes the default instance as a prototype; the library creates a
     * new instance through NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM and checks
     * IS_INITIALIZED, so input lacking field 1 fails with InvalidProtocolBufferException.
     */
    public static ListeningQuestion parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed on to the stream reader; this message declares no extension fields of
     * its own.
     */
    public static ListeningQuestion parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListeningQuestion parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ListeningQuestion parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListeningQuestion parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ListeningQuestion parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, which
     * lets several messages be read one after another from the same stream.
     */
    public static ListeningQuestion parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListeningQuestion parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until the tag 0 that marks the end of input, with
     * no length prefix.
     */
    public static ListeningQuestion parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ListeningQuestion parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance; nothing is allocated until the first setter
     * triggers copyOnWrite.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder: its present singular fields are copied and its
     * options are appended to the empty list, giving an editable copy of the prototype.
     */
    public static Builder newBuilder(ListeningQuestion prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one message instance: getters read from it, and every mutator first calls copyOnWrite
     * so the builder has its own instance before the private setter changes it, leaving messages
     * already returned by build unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListeningQuestion, Builder> implements
            ListeningQuestionOrBuilder {
      // Construct using com.landelor.Quiz.ListeningQuestion.newBuilder()
      private Builder() {
        // The builder begins by pointing at the immutable default instance; the first write
        // replaces it with a private copy.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasToBeListened() {
        return instance.hasToBeListened();
      }
      public String getToBeListened() {
        return instance.getToBeListened();
      }
      public ByteString
      getToBeListenedBytes() {
        return instance.getToBeListenedBytes();
      }
      /**
       * Sets field 1 and its presence bit; passing null throws NullPointerException from the
       * private setter after copyOnWrite has already run.
       */
      public Builder setToBeListened(
              String value) {
        copyOnWrite();
        instance.setToBeListened(value);
        return this;
      }
      public Builder clearToBeListened() {
        copyOnWrite();
        instance.clearToBeListened();
        return this;
      }
      public Builder setToBeListenedBytes(
              ByteString value) {
        copyOnWrite();
        instance.setToBeListenedBytes(value);
        return this;
      }

      /**
       * Wraps the list so callers cannot add to the instance's list directly and skip copyOnWrite.
       */
      public java.util.List<String>
      getOptionsList() {
        return java.util.Collections.unmodifiableList(
                instance.getOptionsList());
      }
      public int getOptionsCount() {
        return instance.getOptionsCount();
      }
      public String getOptions(int index) {
        return instance.getOptions(index);
      }
      public ByteString
      getOptionsBytes(int index) {
        return instance.getOptionsBytes(index);
      }
      /**
       * Replaces the option at index; the index must be below getOptionsCount(), otherwise the
       * list throws.
       */
      public Builder setOptions(
              int index, String value) {
        copyOnWrite();
        instance.setOptions(index, value);
        return this;
      }
      public Builder addOptions(
              String value) {
        copyOnWrite();
        instance.addOptions(value);
        return this;
      }
      /**
       * Appends all values in iteration order after the existing options.
       */
      public Builder addAllOptions(
              Iterable<String> values) {
        copyOnWrite();
        instance.addAllOptions(values);
        return this;
      }
      /**
       * Leaves the builder with an empty option list; a list shared with built messages is
       * replaced rather than emptied.
       */
      public Builder clearOptions() {
        copyOnWrite();
        instance.clearOptions();
        return this;
      }
      public Builder addOptionsBytes(
              ByteString value) {
        copyOnWrite();
        instance.addOptionsBytes(value);
        return this;
      }

      public boolean hasCorrectOption() {
        return instance.hasCorrectOption();
      }
      public String getCorrectOption() {
        return instance.getCorrectOption();
      }
      public ByteString
      getCorrectOptionBytes() {
        return instance.getCorrectOptionBytes();
      }
      public Builder setCorrectOption(
              String value) {
        copyOnWrite();
        instance.setCorrectOption(value);
        return this;
      }
      public Builder clearCorrectOption() {
        copyOnWrite();
        instance.clearCorrectOption();
        return this;
      }
      public Builder setCorrectOptionBytes(
              ByteString value) {
        copyOnWrite();
        instance.setCorrectOptionBytes(value);
        return this;
      }

      public boolean hasToType() {
        return instance.hasToType();
      }
      public String getToType() {
        return instance.getToType();
      }
      public ByteString
      getToTypeBytes() {
        return instance.getToTypeBytes();
      }
      public Builder setToType(
              String value) {
        copyOnWrite();
        instance.setToType(value);
        return this;
      }
      public Builder clearToType() {
        copyOnWrite();
        instance.clearToType();
        return this;
      }
      public Builder setToTypeBytes(
              ByteString value) {
        copyOnWrite();
        instance.setToTypeBytes(value);
        return this;
      }
    }
    /**
     * Single entry point the library calls for lifecycle steps such as creating, checking,
     * merging, parsing and freezing; the meaning of arg0 and arg1 depends on which step is
     * requested.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        // Fresh instance with the constructor's defaults and no presence bits; the parser and
        // copyOnWrite start from this.
        case NEW_MUTABLE_INSTANCE: {
          return new ListeningQuestion();
        }
        // Reports the result by returning DEFAULT_INSTANCE when every required field is present
        // and null when one is missing, so any non-null result means initialized.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 carries a Boolean saying whether to cache the result; when it is false the check
          // is repeated on the next call.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only field 1 is required. Example: a message holding options and correctOption but no
          // toBeListened returns null here, so build() and the parse methods reject it.
          if (!hasToBeListened()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Freezes the option list so later attempts to change it fail; the String fields are
        // already immutable, so nothing else needs freezing.
        case MAKE_IMMUTABLE: {
          options_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor receives both presence flags and both values for each singular field, so a
        // merge can keep this message's value when the other lacks the field; visitList combines
        // the two option lists.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ListeningQuestion other = (ListeningQuestion) arg1;
          toBeListened_ = visitor.visitString(
                  hasToBeListened(), toBeListened_,
                  other.hasToBeListened(), other.toBeListened_);
          options_= visitor.visitList(options_, other.options_);
          correctOption_ = visitor.visitString(
                  hasCorrectOption(), correctOption_,
                  other.hasCorrectOption(), other.correctOption_);
          toType_ = visitor.visitString(
                  hasToType(), toType_,
                  other.hasToType(), other.toType_);
          // Presence bits are ORed only when merging, so a field present on either side reads as
          // present afterwards; other visitor kinds leave the bits untouched.
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag until end of input or until parseUnknownField reports that the
        // stream has no more fields for this message; tags this class does not know go into
        // unknownFields.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {

            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which the first case turns into the end of the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Sits before the numbered cases, but Java picks a case by value, so this runs
                // only for unmatched tags, such as field 5 or field 1 sent with an unexpected wire
                // type (tag 8).
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2; when the field appears more than once, the
                // last value read wins.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  toBeListened_ = s;
                  break;
                }
                // Tag 18 is field 2; each occurrence appends one option, and the list is copied at
                // most once when it is still shared or frozen.
                case 18: {
                  String s = input.readString();
                  if (!options_.isModifiable()) {
                    options_ =
                            GeneratedMessageLite.mutableCopy(options_);
                  }
                  options_.add(s);
                  break;
                }
                // Tag 26 is field 3 as a length-delimited string; it sets presence bit 0x2.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  correctOption_ = s;
                  break;
                }
                // Tag 34 is field 4 as a length-delimited string; it sets presence bit 0x4.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  toType_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels inside a
            // RuntimeException, with the partly filled message attached for callers that want what
            // was read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are converted into InvalidProtocolBufferException with the same
            // message and the partial message attached, so callers see one exception type.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A completed parse has no return of its own and falls through to this case, so it returns
        // DEFAULT_INSTANCE; the parsed data itself lives in the instance the library called
        // dynamicMethod on.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // The parser is created lazily with double-checked locking; PARSER is volatile, so a
        // thread that sees it non-null also sees a fully constructed parser, and all threads share
        // the one instance.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ListeningQuestion.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      // Reached for any step this message does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * The shared default instance; the static block freezes it, so clear methods and getters can
     * hand out its values without copying.
     */
    private static final ListeningQuestion DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ListeningQuestion();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Also what Question's getters return for an unset listen field, so callers never receive
     * null.
     */
    public static ListeningQuestion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListeningQuestion> PARSER;

    /**
     * Goes through getParserForType, which requests GET_PARSER from dynamicMethod and therefore
     * returns the same lazily created parser.
     */
    public static Parser<ListeningQuestion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SpeakQuestion and its Builder, exposing the single text field and its
   * presence flag.
   */
  public interface SpeakQuestionOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasToBeSpoken();
    String getToBeSpoken();
    ByteString
    getToBeSpokenBytes();
  }
  /**
   * Message with one string field, field 1, which the IS_INITIALIZED case treats as required.
   */
  public static final class SpeakQuestion extends
          GeneratedMessageLite<SpeakQuestion,
                  SpeakQuestion.Builder> implements
          SpeakQuestionOrBuilder {
    /**
     * Starts the text at a non-null value so getToBeSpoken never returns null on a fresh message.
     */
    private SpeakQuestion() {
      toBeSpoken_ = "";
    }
    /**
     * Only bit 0x1 is used, marking toBeSpoken as present.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int TO_BE_SPOKEN_FIELD_NUMBER = 1;
    private String toBeSpoken_;
    public boolean hasToBeSpoken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getToBeSpoken() {
      return toBeSpoken_;
    }
    public ByteString
    getToBeSpokenBytes() {
      return ByteString.copyFromUtf8(toBeSpoken_);
    }
    /**
     * Private so only the Builder reaches it after copyOnWrite; null is rejected before any state
     * changes.
     */
    private void setToBeSpoken(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      toBeSpoken_ = value;
    }
    /**
     * Clears the bit and restores the default instance's text, so writeTo then omits field 1.
     */
    private void clearToBeSpoken() {
      bitField0_ = (bitField0_ & ~0x00000001);
      toBeSpoken_ = getDefaultInstance().getToBeSpoken();
    }
    private void setToBeSpokenBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      toBeSpoken_ = value.toStringUtf8();
    }

    /**
     * Writes field 1 only when its bit is set, then appends the unknown fields kept from parsing.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getToBeSpoken());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize after the first computation. Example: toBeSpoken "hi" gives
     * 1 tag byte + 1 length byte + 2 bytes = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, getToBeSpoken());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static SpeakQuestion parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static SpeakQuestion parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpeakQuestion parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static SpeakQuestion parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpeakQuestion parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static SpeakQuestion parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpeakQuestion parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpeakQuestion parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpeakQuestion parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static SpeakQuestion parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder over the shared default instance; the first set makes a private copy.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SpeakQuestion prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over one SpeakQuestion instance; each setter or clear calls copyOnWrite before
     * delegating to the private mutator.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpeakQuestion, Builder> implements
            SpeakQuestionOrBuilder {
      // Construct using com.landelor.Quiz.SpeakQuestion.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasToBeSpoken() {
        return instance.hasToBeSpoken();
      }
      public String getToBeSpoken() {
        return instance.getToBeSpoken();
      }
      public ByteString
      getToBeSpokenBytes() {
        return instance.getToBeSpokenBytes();
      }
      public Builder setToBeSpoken(
              String value) {
        copyOnWrite();
        instance.setToBeSpoken(value);
        return this;
      }
      public Builder clearToBeSpoken() {
        copyOnWrite();
        instance.clearToBeSpoken();
        return this;
      }
      public Builder setToBeSpokenBytes(
              ByteString value) {
        copyOnWrite();
        instance.setToBeSpokenBytes(value);
        return this;
      }
    }
    /**
     * Lifecycle dispatch for SpeakQuestion, following the same steps as ListeningQuestion with a
     * single field.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpeakQuestion();
        }
        // Returns DEFAULT_INSTANCE for complete and null for incomplete, using the cached value
        // when one was stored.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The text field is the only requirement; a message with no text set fails, while one
          // set to the default text passes because presence comes from the bit.
          if (!hasToBeSpoken()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the only field is an immutable String.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares the text field using both presence flags, then ORs the presence bits
        // only when merging.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SpeakQuestion other = (SpeakQuestion) arg1;
          toBeSpoken_ = visitor.visitString(
                  hasToBeSpoken(), toBeSpoken_,
                  other.hasToBeSpoken(), other.toBeSpoken_);
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop: tag 10 (field 1, wire type 2) sets the text, a repeated occurrence
        // overwrites it, and unknown tags are kept.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  toBeSpoken_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the parse failure with the partly read message attached, since dynamicMethod
            // cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through into this case and returns the default instance; the
        // parsed text stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily builds one shared parser under the class lock; the volatile field makes the
        // finished parser visible to all threads.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (SpeakQuestion.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default instance used by clearToBeSpoken and by Question's getSpeak when the field is
     * unset.
     */
    private static final SpeakQuestion DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SpeakQuestion();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SpeakQuestion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpeakQuestion> PARSER;

    public static Parser<SpeakQuestion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of MultiChoiceQuestion: a question text, a list of option strings and a list of
   * ints for the correct answers.
   */
  public interface MultiChoiceQuestionOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasQuestion();
    String getQuestion();
    ByteString
    getQuestionBytes();

    java.util.List<String>
    getOptionList();
    int getOptionCount();
    String getOption(int index);
    ByteString
    getOptionBytes(int index);

    java.util.List<Integer> getCorrectOptionList();
    int getCorrectOptionCount();
    int getCorrectOption(int index);
  }
  /**
   * Message with a required question text (field 1), repeated option strings (field 2) and
   * repeated int32 values (field 3); nothing in this class checks the ints against the number of
   * options.
   */
  public static final class MultiChoiceQuestion extends
          GeneratedMessageLite<MultiChoiceQuestion,
                  MultiChoiceQuestion.Builder> implements
          MultiChoiceQuestionOrBuilder {
    /**
     * Both lists start as the library's shared empty lists, which are not modifiable, so the first
     * add to either copies it.
     */
    private MultiChoiceQuestion() {
      question_ = "";
      option_ = emptyProtobufList();
      correctOption_ = emptyIntList();
    }
    /**
     * Only bit 0x1 is used, for the question text; the two repeated fields are present exactly
     * when non-empty.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int QUESTION_FIELD_NUMBER = 1;
    private String question_;
    public boolean hasQuestion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getQuestion() {
      return question_;
    }
    public ByteString
    getQuestionBytes() {
      return ByteString.copyFromUtf8(question_);
    }
    private void setQuestion(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      question_ = value;
    }
    private void clearQuestion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      question_ = getDefaultInstance().getQuestion();
    }
    private void setQuestionBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      question_ = value.toStringUtf8();
    }

    /**
     * Option strings, handled the same way as the option list in ListeningQuestion.
     */
    public static final int OPTION_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> option_;
    /**
     * Returns the live list; it is frozen on built messages and wrapped unmodifiable by the
     * Builder's getter.
     */
    public java.util.List<String>
    getOptionList() {
      return option_;
    }
    public int getOptionCount() {
      return option_.size();
    }
    public String getOption(int index) {
      return option_.get(index);
    }
    public ByteString
    getOptionBytes(int index) {
      return ByteString.copyFromUtf8(
              option_.get(index));
    }
    /**
     * Copies the option list before the first change when it is shared or frozen, so built
     * messages and the default instance keep their lists.
     */
    private void ensureOptionIsMutable() {
      if (!option_.isModifiable()) {
        option_ =
                GeneratedMessageLite.mutableCopy(option_);
      }
    }
    private void setOption(
            int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionIsMutable();
      option_.set(index, value);
    }
    private void addOption(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionIsMutable();
      option_.add(value);
    }
    private void addAllOption(
            Iterable<String> values) {
      ensureOptionIsMutable();
      AbstractMessageLite.addAll(
              values, option_);
    }
    /**
     * Swaps in the shared empty list rather than clearing the existing one, which may be
     * referenced by a built message.
     */
    private void clearOption() {
      option_ = emptyProtobufList();
    }
    private void addOptionBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureOptionIsMutable();
      option_.add(value.toStringUtf8());
    }

    public static final int CORRECT_OPTION_FIELD_NUMBER = 3;
    /**
     * Stored as a primitive int list to avoid boxing; getCorrectOptionList still exposes it as
     * List<Integer>, boxing on each access.
     */
    private Internal.IntList correctOption_;
    public java.util.List<Integer>
    getCorrectOptionList() {
      return correctOption_;
    }
    public int getCorrectOptionCount() {
      return correctOption_.size();
    }
    /**
     * Reads the primitive value directly; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public int getCorrectOption(int index) {
      return correctOption_.getInt(index);
    }
    /**
     * Same copy-before-write rule as for the option list, applied to the int list.
     */
    private void ensureCorrectOptionIsMutable() {
      if (!correctOption_.isModifiable()) {
        correctOption_ =
                GeneratedMessageLite.mutableCopy(correctOption_);
      }
    }
    /**
     * No null check is needed because the value is a primitive; the index must already exist in
     * the list.
     */
    private void setCorrectOption(
            int index, int value) {
      ensureCorrectOptionIsMutable();
      correctOption_.setInt(index, value);
    }
    private void addCorrectOption(int value) {
      ensureCorrectOptionIsMutable();
      correctOption_.addInt(value);
    }
    /**
     * Appends every value in iteration order after the existing ones.
     */
    private void addAllCorrectOption(
            Iterable<? extends Integer> values) {
      ensureCorrectOptionIsMutable();
      AbstractMessageLite.addAll(
              values, correctOption_);
    }
    private void clearCorrectOption() {
      correctOption_ = emptyIntList();
    }

    /**
     * Writes the question text if present, then each option, then each correct-option value as its
     * own field-3 varint record (unpacked), then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getQuestion());
      }
      for (int i = 0; i < option_.size(); i++) {
        output.writeString(2, option_.get(i));
      }
      for (int i = 0; i < correctOption_.size(); i++) {
        // Each value gets its own tag 24; the parser accepts both this form and the packed form
        // under tag 26.
        output.writeInt32(3, correctOption_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize. Example: question "Q" with options "a" and "b" and correct
     * values 0 and 1 gives 3 + (2 + 2 + 2) + (1 + 1 + 2) = 13.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, getQuestion());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < option_.size(); i++) {
          dataSize += CodedOutputStream
                  .computeStringSizeNoTag(option_.get(i));
        }
        size += dataSize;
        size += 1 * getOptionList().size();
      }
      {
        // Sums each value's varint length; values 0 to 127 take one byte, while a negative int32
        // is sign-extended to ten bytes.
        int dataSize = 0;
        for (int i = 0; i < correctOption_.size(); i++) {
          dataSize += CodedOutputStream
                  .computeInt32SizeNoTag(correctOption_.getInt(i));
        }
        size += dataSize;
        // Adds one tag byte per value, matching the unpacked records writeTo emits.
        size += 1 * getCorrectOptionList().size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static MultiChoiceQuestion parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MultiChoiceQuestion parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MultiChoiceQuestion parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MultiChoiceQuestion parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MultiChoiceQuestion parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MultiChoiceQuestion parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MultiChoiceQuestion parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MultiChoiceQuestion parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MultiChoiceQuestion parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MultiChoiceQuestion parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the shared default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MultiChoiceQuestion prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over a MultiChoiceQuestion; every mutator calls copyOnWrite first, and the list
     * getters return unmodifiable views so callers cannot bypass it.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MultiChoiceQuestion, Builder> implements
            MultiChoiceQuestionOrBuilder {
      // Construct using com.landelor.Quiz.MultiChoiceQuestion.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasQuestion() {
        return instance.hasQuestion();
      }
      public String getQuestion() {
        return instance.getQuestion();
      }
      public ByteString
      getQuestionBytes() {
        return instance.getQuestionBytes();
      }
      public Builder setQuestion(
              String value) {
        copyOnWrite();
        instance.setQuestion(value);
        return this;
      }
      public Builder clearQuestion() {
        copyOnWrite();
        instance.clearQuestion();
        return this;
      }
      public Builder setQuestionBytes(
              ByteString value) {
        copyOnWrite();
        instance.setQuestionBytes(value);
        return this;
      }

      public java.util.List<String>
      getOptionList() {
        return java.util.Collections.unmodifiableList(
                instance.getOptionList());
      }
      public int getOptionCount() {
        return instance.getOptionCount();
      }
      public String getOption(int index) {
        return instance.getOption(index);
      }
      public ByteString
      getOptionBytes(int index) {
        return instance.getOptionBytes(index);
      }
      public Builder setOption(
              int index, String value) {
        copyOnWrite();
        instance.setOption(index, value);
        return this;
      }
      public Builder addOption(
              String value) {
        copyOnWrite();
        instance.addOption(value);
        return this;
      }
      public Builder addAllOption(
              Iterable<String> values) {
        copyOnWrite();
        instance.addAllOption(values);
        return this;
      }
      public Builder clearOption() {
        copyOnWrite();
        instance.clearOption();
        return this;
      }
      public Builder addOptionBytes(
              ByteString value) {
        copyOnWrite();
        instance.addOptionBytes(value);
        return this;
      }

      public java.util.List<Integer>
      getCorrectOptionList() {
        return java.util.Collections.unmodifiableList(
                instance.getCorrectOptionList());
      }
      public int getCorrectOptionCount() {
        return instance.getCorrectOptionCount();
      }
      public int getCorrectOption(int index) {
        return instance.getCorrectOption(index);
      }
      /**
       * Replaces the value at an existing index after copyOnWrite; any int is accepted.
       */
      public Builder setCorrectOption(
              int index, int value) {
        copyOnWrite();
        instance.setCorrectOption(index, value);
        return this;
      }
      public Builder addCorrectOption(int value) {
        copyOnWrite();
        instance.addCorrectOption(value);
        return this;
      }
      public Builder addAllCorrectOption(
              Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllCorrectOption(values);
        return this;
      }
      public Builder clearCorrectOption() {
        copyOnWrite();
        instance.clearCorrectOption();
        return this;
      }
    }
    /**
     * Lifecycle dispatch for MultiChoiceQuestion; the parse case accepts field 3 in both unpacked
     * and packed form.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MultiChoiceQuestion();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only the question text is required; a message with options and correct values but no
          // question text is reported incomplete.
          if (!hasQuestion()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists, the only mutable state this message holds.
        case MAKE_IMMUTABLE: {
          option_.makeImmutable();
          correctOption_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MultiChoiceQuestion other = (MultiChoiceQuestion) arg1;
          question_ = visitor.visitString(
                  hasQuestion(), question_,
                  other.hasQuestion(), other.question_);
          // Merges the option lists and then the int lists; under a merge the other side's
          // elements are appended after this side's.
          option_= visitor.visitList(option_, other.option_);
          correctOption_= visitor.visitIntList(correctOption_, other.correctOption_);
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
            // ORs in the question text's presence bit so a merged message keeps it when either
            // side had it.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 10 is field 1; a later occurrence overwrites an earlier one.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  question_ = s;
                  break;
                }
                // Tag 18 is field 2; each occurrence appends one option.
                case 18: {
                  String s = input.readString();
                  if (!option_.isModifiable()) {
                    option_ =
                            GeneratedMessageLite.mutableCopy(option_);
                  }
                  option_.add(s);
                  break;
                }
                // Tag 24 is field 3 as a single varint, the unpacked form that writeTo produces;
                // each occurrence appends one value.
                case 24: {
                  if (!correctOption_.isModifiable()) {
                    correctOption_ =
                            GeneratedMessageLite.mutableCopy(correctOption_);
                  }
                  correctOption_.addInt(input.readInt32());
                  break;
                }
                case 26: {
                  // packed encoding: length-delimited run of int32 values
                  int limit = input.pushLimit(input.readRawVarint32());
                  // Copies the list only when the run holds at least one byte, so a zero-length
                  // run leaves a shared empty list alone. Example: bytes 26, 3, 1, 2, 5 set a
                  // 3-byte limit and then read the values 1, 2 and 5.
                  if (!correctOption_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    correctOption_ =
                            GeneratedMessageLite.mutableCopy(correctOption_);
                  }
                  // Reads values until the pushed limit is used up; a value crossing the limit
                  // makes the read fail with a parse error.
                  while (input.getBytesUntilLimit() > 0) {
                    correctOption_.addInt(input.readInt32());
                  }
                  // Restores the enclosing limit so reading resumes right after the packed run.
                  input.popLimit(limit);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through here and returns the default instance; the parsed fields
        // live in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // One shared parser, created on first request under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MultiChoiceQuestion.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default instance; its lists cannot be changed, which is why mutators copy before
     * writing.
     */
    private static final MultiChoiceQuestion DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MultiChoiceQuestion();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MultiChoiceQuestion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MultiChoiceQuestion> PARSER;

    public static Parser<MultiChoiceQuestion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of Question: an id string and four optional nested messages, each with its own
   * presence flag.
   */
  public interface QuestionOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasId();
    String getId();
    ByteString
    getIdBytes();

    boolean hasMultiChoice();
    MultiChoiceQuestion getMultiChoice();

    boolean hasSpeak();
    SpeakQuestion getSpeak();

    boolean hasListen();
    ListeningQuestion getListen();

    boolean hasScoringGuide();
    ScoreGuideProto getScoringGuide();
  }
  /**
   * Message that can carry a multiple-choice, speaking and listening sub-question plus a score
   * guide; the checks here do not limit how many sub-questions may be set at once.
   */
  public static final class Question extends
          GeneratedMessageLite<Question,
                  Question.Builder> implements
          QuestionOrBuilder {
    /**
     * Only the id gets a starting value; the nested message fields start null, and their getters
     * substitute the type's default instance.
     */
    private Question() {
      id_ = "";
    }
    /**
     * Presence bits: 0x1 id (field 5), 0x2 multiChoice (field 1), 0x4 speak (field 2), 0x8 listen
     * (field 3), 0x10 scoringGuide (field 4); bit order does not follow field numbers.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    /**
     * The id is field 5 even though it holds the first presence bit, so it is written last and
     * parsed under tag 42.
     */
    public static final int ID_FIELD_NUMBER = 5;
    private String id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getId() {
      return id_;
    }
    public ByteString
    getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value.toStringUtf8();
    }

    public static final int MULTI_CHOICE_FIELD_NUMBER = 1;
    private MultiChoiceQuestion multiChoice_;
    public boolean hasMultiChoice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Never returns null: an unset or cleared field yields MultiChoiceQuestion's default instance,
     * so use hasMultiChoice to detect absence.
     */
    public MultiChoiceQuestion getMultiChoice() {
      return multiChoice_ == null ? MultiChoiceQuestion.getDefaultInstance() : multiChoice_;
    }
    /**
     * Stores the given message reference and sets the presence bit; null is rejected before either
     * changes.
     */
    private void setMultiChoice(MultiChoiceQuestion value) {
      if (value == null) {
        throw new NullPointerException();
      }
      multiChoice_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * Calls build() on the given builder, which throws if the nested message lacks its required
     * question text; a null builder fails on that call.
     */
    private void setMultiChoice(
            MultiChoiceQuestion.Builder builderForValue) {
      multiChoice_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * When a non-default value is already held, the two are merged field by field and buildPartial
     * skips the required-field check. Example: held question "Q1" with option "a", merged with a
     * value holding option "b", gives question "Q1" with options "a" and "b".
     */
    private void mergeMultiChoice(MultiChoiceQuestion value) {
      if (multiChoice_ != null &&
              multiChoice_ != MultiChoiceQuestion.getDefaultInstance()) {
        multiChoice_ =
                MultiChoiceQuestion.newBuilder(multiChoice_).mergeFrom(value).buildPartial();
      } else {
        multiChoice_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Drops the reference and the bit; getMultiChoice then returns the default instance.
     */
    private void clearMultiChoice() {  multiChoice_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int SPEAK_FIELD_NUMBER = 2;
    private SpeakQuestion speak_;
    public boolean hasSpeak() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns SpeakQuestion's default instance when unset, never null.
     */
    public SpeakQuestion getSpeak() {
      return speak_ == null ? SpeakQuestion.getDefaultInstance() : speak_;
    }
    private void setSpeak(SpeakQuestion value) {
      if (value == null) {
        throw new NullPointerException();
      }
      speak_ = value;
      bitField0_ |= 0x00000004;
    }
    private void setSpeak(
            SpeakQuestion.Builder builderForValue) {
      speak_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * Same merge rule as mergeMultiChoice: replace when nothing or the default is held, otherwise
     * merge the text field, so a set text in value overwrites the held one.
     */
    private void mergeSpeak(SpeakQuestion value) {
      if (speak_ != null &&
              speak_ != SpeakQuestion.getDefaultInstance()) {
        speak_ =
                SpeakQuestion.newBuilder(speak_).mergeFrom(value).buildPartial();
      } else {
        speak_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearSpeak() {  speak_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int LISTEN_FIELD_NUMBER = 3;
    private ListeningQuestion listen_;
    public boolean hasListen() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns ListeningQuestion's default instance when unset, never null.
     */
    public ListeningQuestion getListen() {
      return listen_ == null ? ListeningQuestion.getDefaultInstance() : listen_;
    }
    private void setListen(ListeningQuestion value) {
      if (value == null) {
        throw new NullPointerException();
      }
      listen_ = value;
      bitField0_ |= 0x00000008;
    }
    private void setListen(
            ListeningQuestion.Builder builderForValue) {
      listen_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * Merges into a held non-default listening question: present singular fields in value
     * overwrite, and its options are appended after the held ones.
     */
    private void mergeListen(ListeningQuestion value) {
      if (listen_ != null &&
              listen_ != ListeningQuestion.getDefaultInstance()) {
        listen_ =
                ListeningQuestion.newBuilder(listen_).mergeFrom(value).buildPartial();
      } else {
        listen_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearListen() {  listen_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int SCORING_GUIDE_FIELD_NUMBER = 4;
    private ScoreGuideProto scoringGuide_;
    public boolean hasScoringGuide() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns ScoreGuideProto's default instance when unset; that default lacks the id and onRight
     * fields its own check requires.
     */
    public ScoreGuideProto getScoringGuide() {
      return scoringGuide_ == null ? ScoreGuideProto.getDefaultInstance() : scoringGuide_;
    }
    private void setScoringGuide(ScoreGuideProto value) {
      if (value == null) {
        throw new NullPointerException();
      }
      scoringGuide_ = value;
      bitField0_ |= 0x00000010;
    }
    private void setScoringGuide(
            ScoreGuideProto.Builder builderForValue) {
      scoringGuide_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * Merges into a held non-default score guide; present ints and id in value overwrite, and
     * buildPartial allows a result still missing required fields.
     */
    private void mergeScoringGuide(ScoreGuideProto value) {
      if (scoringGuide_ != null &&
              scoringGuide_ != ScoreGuideProto.getDefaultInstance()) {
        scoringGuide_ =
                ScoreGuideProto.newBuilder(scoringGuide_).mergeFrom(value).buildPartial();
      } else {
        scoringGuide_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearScoringGuide() {  scoringGuide_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    /**
     * Writes fields in field-number order, nested messages 1 to 4 first and the id (field 5) last,
     * then unknown fields; a nested message is written only when its bit is set.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(1, getMultiChoice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(2, getSpeak());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(3, getListen());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(4, getScoringGuide());
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(5, getId());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Each nested message counts its tag, a length prefix and its own cached size. Example: speak
     * holding toBeSpoken "hi" (size 4) adds 1 + 1 + 4 = 6; an id "q1" adds 1 + 1 + 2 = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeMessageSize(1, getMultiChoice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeMessageSize(2, getSpeak());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeMessageSize(3, getListen());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
                .computeMessageSize(4, getScoringGuide());
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(5, getId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Question parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static Question parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Question parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static Question parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Question parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static Question parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Question parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Question parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Question parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static Question parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the shared default instance, with every nested field unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Question prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over a Question; setters, merges and clears each call copyOnWrite first, then
     * delegate to the private mutators shown above.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Question, Builder> implements
            QuestionOrBuilder {
      // Construct using com.landelor.Quiz.Question.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasId() {
        return instance.hasId();
      }
      public String getId() {
        return instance.getId();
      }
      public ByteString
      getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
              String value) {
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
              ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public boolean hasMultiChoice() {
        return instance.hasMultiChoice();
      }
      public MultiChoiceQuestion getMultiChoice() {
        return instance.getMultiChoice();
      }
      /**
       * Stores the given message after copyOnWrite; passing null throws NullPointerException.
       */
      public Builder setMultiChoice(MultiChoiceQuestion value) {
        copyOnWrite();
        instance.setMultiChoice(value);
        return this;
      }
      /**
       * Builds the given builder now, so later changes to that builder do not reach this Question;
       * build() throws if the nested message is incomplete.
       */
      public Builder setMultiChoice(
              MultiChoiceQuestion.Builder builderForValue) {
        copyOnWrite();
        instance.setMultiChoice(builderForValue);
        return this;
      }
      /**
       * Combines value with the current sub-question instead of replacing it, following the rule
       * in the private mergeMultiChoice.
       */
      public Builder mergeMultiChoice(MultiChoiceQuestion value) {
        copyOnWrite();
        instance.mergeMultiChoice(value);
        return this;
      }
      public Builder clearMultiChoice() {  copyOnWrite();
        instance.clearMultiChoice();
        return this;
      }

      public boolean hasSpeak() {
        return instance.hasSpeak();
      }
      public SpeakQuestion getSpeak() {
        return instance.getSpeak();
      }
      public Builder setSpeak(SpeakQuestion value) {
        copyOnWrite();
        instance.setSpeak(value);
        return this;
      }
      public Builder setSpeak(
              SpeakQuestion.Builder builderForValue) {
        copyOnWrite();
        instance.setSpeak(builderForValue);
        return this;
      }
      public Builder mergeSpeak(SpeakQuestion value) {
        copyOnWrite();
        instance.mergeSpeak(value);
        return this;
      }
      public Builder clearSpeak() {  copyOnWrite();
        instance.clearSpeak();
        return this;
      }

      public boolean hasListen() {
        return instance.hasListen();
      }
      public ListeningQuestion getListen() {
        return instance.getListen();
      }
      public Builder setListen(ListeningQuestion value) {
        copyOnWrite();
        instance.setListen(value);
        return this;
      }
      public Builder setListen(
              ListeningQuestion.Builder builderForValue) {
        copyOnWrite();
        instance.setListen(builderForValue);
        return this;
      }
      public Builder mergeListen(ListeningQuestion value) {
        copyOnWrite();
        instance.mergeListen(value);
        return this;
      }
      public Builder clearListen() {  copyOnWrite();
        instance.clearListen();
        return this;
      }

      public boolean hasScoringGuide() {
        return instance.hasScoringGuide();
      }
      public ScoreGuideProto getScoringGuide() {
        return instance.getScoringGuide();
      }
      public Builder setScoringGuide(ScoreGuideProto value) {
        copyOnWrite();
        instance.setScoringGuide(value);
        return this;
      }
      public Builder setScoringGuide(
              ScoreGuideProto.Builder builderForValue) {
        copyOnWrite();
        instance.setScoringGuide(builderForValue);
        return this;
      }
      public Builder mergeScoringGuide(ScoreGuideProto value) {
        copyOnWrite();
        instance.mergeScoringGuide(value);
        return this;
      }
      public Builder clearScoringGuide() {  copyOnWrite();
        instance.clearScoringGuide();
        return this;
      }
    }
    /**
     * Lifecycle dispatch for Question; its required-field check and parse step recurse into the
     * nested messages.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Question();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The Question has no required fields of its own; each nested message is checked only
          // when present. Example: a listen field without its prompt text makes this Question
          // incomplete, while an absent listen field does not.
          if (hasMultiChoice()) {
            if (!getMultiChoice().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          if (hasSpeak()) {
            if (!getSpeak().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          if (hasListen()) {
            if (!getListen().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          // A present score guide must carry both id and onRight, so setting an empty guide makes
          // the whole Question incomplete.
          if (hasScoringGuide()) {
            if (!getScoringGuide().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze here: the fields are a String and nested message references.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Question other = (Question) arg1;
          id_ = visitor.visitString(
                  hasId(), id_,
                  other.hasId(), other.id_);
          // visitMessage combines the nested messages, merging them when merging; the casts
          // restore each field's declared type.
          multiChoice_ = (MultiChoiceQuestion) visitor.visitMessage(multiChoice_, other.multiChoice_);
          speak_ = (SpeakQuestion) visitor.visitMessage(speak_, other.speak_);
          listen_ = (ListeningQuestion) visitor.visitMessage(listen_, other.listen_);
          scoringGuide_ = (ScoreGuideProto) visitor.visitMessage(scoringGuide_, other.scoringGuide_);
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 10 is field 1; when the field already appeared, the newly read message is
                // merged into the earlier one, so two records each holding one option yield one
                // sub-question with both options.
                case 10: {
                  MultiChoiceQuestion.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = multiChoice_.toBuilder();
                  }
                  // Reads a length-prefixed nested message with that type's parser, passing on the
                  // registry.
                  multiChoice_ = input.readMessage(MultiChoiceQuestion.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(multiChoice_);
                    multiChoice_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 18 is field 2; an existing speak value is merged with the new one, so the
                // later text wins.
                case 18: {
                  SpeakQuestion.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = speak_.toBuilder();
                  }
                  speak_ = input.readMessage(SpeakQuestion.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(speak_);
                    speak_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 26 is field 3; an existing listening question is merged with the new one,
                // appending options and overwriting present strings.
                case 26: {
                  ListeningQuestion.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = listen_.toBuilder();
                  }
                  listen_ = input.readMessage(ListeningQuestion.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(listen_);
                    listen_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // Tag 34 is field 4; an existing score guide is merged with the new one, with
                // later present values winning.
                case 34: {
                  ScoreGuideProto.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = scoringGuide_.toBuilder();
                  }
                  scoringGuide_ = input.readMessage(ScoreGuideProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(scoringGuide_);
                    scoringGuide_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                // Tag 42 is field 5 (5 << 3 | 2), the id string; the last occurrence wins.
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  id_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through to here and returns the default instance; the result is
        // held in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the shared Question parser under the class lock, with the volatile field
        // publishing it to other threads.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Question.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default instance with no id and every nested field null.
     */
    private static final Question DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Question();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Question getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Question> PARSER;

    public static Parser<Question> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of ScoreGuideProto: an id string and three int32 values, each with a presence
   * flag.
   */
  public interface ScoreGuideProtoOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasId();
    String getId();
    ByteString
    getIdBytes();

    boolean hasOnRight();
    int getOnRight();

    boolean hasOnWrong();
    int getOnWrong();

    boolean hasOnSkip();
    int getOnSkip();
  }
  /**
   * Message with an id and three int32 values; the IS_INITIALIZED case requires the id and
   * onRight, while onWrong and onSkip are optional.
   */
  public static final class ScoreGuideProto extends
          GeneratedMessageLite<ScoreGuideProto,
                  ScoreGuideProto.Builder> implements
          ScoreGuideProtoOrBuilder {
    private ScoreGuideProto() {
      id_ = "";
    }
    /**
     * Presence bits: 0x1 id, 0x2 onRight, 0x4 onWrong, 0x8 onSkip, matching field numbers 1 to 4
     * in order.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getId() {
      return id_;
    }
    public ByteString
    getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value.toStringUtf8();
    }

    public static final int ON_RIGHT_FIELD_NUMBER = 2;
    /**
     * Returns 0 when unset, so hasOnRight is the only way to tell an explicit 0 from an absent
     * value.
     */
    private int onRight_;
    public boolean hasOnRight() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getOnRight() {
      return onRight_;
    }
    /**
     * Accepts any int, negative values included; the bit is set before the value, and both happen
     * within this one call.
     */
    private void setOnRight(int value) {
      bitField0_ |= 0x00000002;
      onRight_ = value;
    }
    /**
     * Clears the bit and resets to 0, so writeTo omits field 2 and the message fails its
     * required-field check again.
     */
    private void clearOnRight() {
      bitField0_ = (bitField0_ & ~0x00000002);
      onRight_ = 0;
    }

    public static final int ON_WRONG_FIELD_NUMBER = 3;
    private int onWrong_;
    public boolean hasOnWrong() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getOnWrong() {
      return onWrong_;
    }
    private void setOnWrong(int value) {
      bitField0_ |= 0x00000004;
      onWrong_ = value;
    }
    private void clearOnWrong() {
      bitField0_ = (bitField0_ & ~0x00000004);
      onWrong_ = 0;
    }

    public static final int ON_SKIP_FIELD_NUMBER = 4;
    private int onSkip_;
    public boolean hasOnSkip() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getOnSkip() {
      return onSkip_;
    }
    private void setOnSkip(int value) {
      bitField0_ |= 0x00000008;
      onSkip_ = value;
    }
    private void clearOnSkip() {
      bitField0_ = (bitField0_ & ~0x00000008);
      onSkip_ = 0;
    }

    /**
     * Writes each present field in field-number order, ints as varints, then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A negative value is sign-extended and takes ten bytes after the tag, so -1 costs 11
        // bytes in total.
        output.writeInt32(2, onRight_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, onWrong_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, onSkip_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize. Example: id "s1", onRight 5 and onWrong -1 give 4 + 2 + 11
     * = 17.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeInt32Size(2, onRight_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeInt32Size(3, onWrong_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeInt32Size(4, onSkip_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static ScoreGuideProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ScoreGuideProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ScoreGuideProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static ScoreGuideProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ScoreGuideProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ScoreGuideProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ScoreGuideProto parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ScoreGuideProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ScoreGuideProto parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static ScoreGuideProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the shared default instance with no fields set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ScoreGuideProto prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over a ScoreGuideProto; each setter and clear calls copyOnWrite before delegating.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ScoreGuideProto, Builder> implements
            ScoreGuideProtoOrBuilder {
      // Construct using com.landelor.Quiz.ScoreGuideProto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasId() {
        return instance.hasId();
      }
      public String getId() {
        return instance.getId();
      }
      public ByteString
      getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
              String value) {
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
              ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public boolean hasOnRight() {
        return instance.hasOnRight();
      }
      public int getOnRight() {
        return instance.getOnRight();
      }
      /**
       * Sets onRight and its presence bit; any int is accepted.
       */
      public Builder setOnRight(int value) {
        copyOnWrite();
        instance.setOnRight(value);
        return this;
      }
      public Builder clearOnRight() {
        copyOnWrite();
        instance.clearOnRight();
        return this;
      }

      public boolean hasOnWrong() {
        return instance.hasOnWrong();
      }
      public int getOnWrong() {
        return instance.getOnWrong();
      }
      public Builder setOnWrong(int value) {
        copyOnWrite();
        instance.setOnWrong(value);
        return this;
      }
      public Builder clearOnWrong() {
        copyOnWrite();
        instance.clearOnWrong();
        return this;
      }

      public boolean hasOnSkip() {
        return instance.hasOnSkip();
      }
      public int getOnSkip() {
        return instance.getOnSkip();
      }
      public Builder setOnSkip(int value) {
        copyOnWrite();
        instance.setOnSkip(value);
        return this;
      }
      public Builder clearOnSkip() {
        copyOnWrite();
        instance.clearOnSkip();
        return this;
      }
    }
    /**
     * Lifecycle dispatch for ScoreGuideProto, whose required-field check demands two of the four
     * fields.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ScoreGuideProto();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The id must be present. Example: a guide with only onRight 5 set returns null here, so
          // build() on it throws.
          if (!hasId()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          // onRight must be present; an explicit 0 counts, because presence comes from the bit and
          // not the value.
          if (!hasOnRight()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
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
          ScoreGuideProto other = (ScoreGuideProto) arg1;
          id_ = visitor.visitString(
                  hasId(), id_,
                  other.hasId(), other.id_);
          // visitInt receives both presence flags, so a merge keeps this side's value when the
          // other lacks the field and takes the other's when it has one.
          onRight_ = visitor.visitInt(
                  hasOnRight(), onRight_,
                  other.hasOnRight(), other.onRight_);
          onWrong_ = visitor.visitInt(
                  hasOnWrong(), onWrong_,
                  other.hasOnWrong(), other.onWrong_);
          onSkip_ = visitor.visitInt(
                  hasOnSkip(), onSkip_,
                  other.hasOnSkip(), other.onSkip_);
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 10 is field 1, the id string.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  id_ = s;
                  break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0); field 2 arriving as tag 18 goes to
                // the unknown-field branch instead.
                case 16: {
                  bitField0_ |= 0x00000002;
                  onRight_ = input.readInt32();
                  break;
                }
                // Tag 24 is field 3 as a varint; the last occurrence wins.
                case 24: {
                  bitField0_ |= 0x00000004;
                  onWrong_ = input.readInt32();
                  break;
                }
                // Tag 32 is field 4 as a varint; the last occurrence wins.
                case 32: {
                  bitField0_ |= 0x00000008;
                  onSkip_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through here and returns the default instance; the parsed values
        // live in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ScoreGuideProto.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default instance; it lacks the required fields, so it never passes its own
     * initialization check.
     */
    private static final ScoreGuideProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ScoreGuideProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ScoreGuideProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ScoreGuideProto> PARSER;

    public static Parser<ScoreGuideProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of QuestionPaper: an ordered list of Question messages.
   */
  public interface QuestionPaperOrBuilder extends
          MessageLiteOrBuilder {

    java.util.List<Question>
    getQuestionList();
    Question getQuestion(int index);
    int getQuestionCount();
  }
  /**
   * Message holding an ordered list of questions (field 1); the paper counts as complete when
   * every listed question does.
   */
  public static final class QuestionPaper extends
          GeneratedMessageLite<QuestionPaper,
                  QuestionPaper.Builder> implements
          QuestionPaperOrBuilder {
    /**
     * Starts with the shared empty list, which the first add replaces with a mutable copy.
     */
    private QuestionPaper() {
      question_ = emptyProtobufList();
    }
    /**
     * The only field is repeated, so this message keeps no presence bits.
     */
    private byte memoizedIsInitialized = -1;
    public static final int QUESTION_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Question> question_;
    public java.util.List<Question> getQuestionList() {
      return question_;
    }
    /**
     * Returns the same list typed as read views, for callers that accept either messages or
     * builders.
     */
    public java.util.List<? extends QuestionOrBuilder>
    getQuestionOrBuilderList() {
      return question_;
    }
    public int getQuestionCount() {
      return question_.size();
    }
    public Question getQuestion(int index) {
      return question_.get(index);
    }
    public QuestionOrBuilder getQuestionOrBuilder(
            int index) {
      return question_.get(index);
    }
    /**
     * Copies the list before the first change when it is shared or frozen, so a built paper's list
     * is never changed through a builder.
     */
    private void ensureQuestionIsMutable() {
      if (!question_.isModifiable()) {
        question_ =
                GeneratedMessageLite.mutableCopy(question_);
      }
    }
    private void setQuestion(
            int index, Question value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureQuestionIsMutable();
      question_.set(index, value);
    }
    /**
     * Builds the given builder and stores the result; build() throws if that Question is
     * incomplete.
     */
    private void setQuestion(
            int index, Question.Builder builderForValue) {
      ensureQuestionIsMutable();
      question_.set(index, builderForValue.build());
    }
    private void addQuestion(Question value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureQuestionIsMutable();
      question_.add(value);
    }
    /**
     * Inserts at index and shifts later questions one place back; an index equal to the current
     * count appends.
     */
    private void addQuestion(
            int index, Question value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureQuestionIsMutable();
      question_.add(index, value);
    }
    private void addQuestion(
            Question.Builder builderForValue) {
      ensureQuestionIsMutable();
      question_.add(builderForValue.build());
    }
    private void addQuestion(
            int index, Question.Builder builderForValue) {
      ensureQuestionIsMutable();
      question_.add(index, builderForValue.build());
    }
    /**
     * Appends every question in iteration order after the existing ones.
     */
    private void addAllQuestion(
            Iterable<? extends Question> values) {
      ensureQuestionIsMutable();
      AbstractMessageLite.addAll(
              values, question_);
    }
    private void clearQuestion() {
      question_ = emptyProtobufList();
    }
    /**
     * Removes the question at index and shifts later ones forward; an index outside the list
     * throws.
     */
    private void removeQuestion(int index) {
      ensureQuestionIsMutable();
      question_.remove(index);
    }

    /**
     * Writes each question as its own length-prefixed field-1 record in list order, then unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      for (int i = 0; i < question_.size(); i++) {
        output.writeMessage(1, question_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize. Example: one question holding only id "q" has size 1 + 1 +
     * 1 = 3, so the paper's size is 1 tag + 1 length + 3 = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < question_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(1, question_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static QuestionPaper parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static QuestionPaper parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionPaper parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static QuestionPaper parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionPaper parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static QuestionPaper parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionPaper parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QuestionPaper parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionPaper parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static QuestionPaper parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the shared default instance with an empty list.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QuestionPaper prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over a QuestionPaper; every list change calls copyOnWrite first, and getQuestionList
     * returns an unmodifiable view.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QuestionPaper, Builder> implements
            QuestionPaperOrBuilder {
      // Construct using com.landelor.Quiz.QuestionPaper.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public java.util.List<Question> getQuestionList() {
        return java.util.Collections.unmodifiableList(
                instance.getQuestionList());
      }
      public int getQuestionCount() {
        return instance.getQuestionCount();
      }
      public Question getQuestion(int index) {
        return instance.getQuestion(index);
      }
      public Builder setQuestion(
              int index, Question value) {
        copyOnWrite();
        instance.setQuestion(index, value);
        return this;
      }
      public Builder setQuestion(
              int index, Question.Builder builderForValue) {
        copyOnWrite();
        instance.setQuestion(index, builderForValue);
        return this;
      }
      public Builder addQuestion(Question value) {
        copyOnWrite();
        instance.addQuestion(value);
        return this;
      }
      public Builder addQuestion(
              int index, Question value) {
        copyOnWrite();
        instance.addQuestion(index, value);
        return this;
      }
      /**
       * Builds the given builder immediately, so later edits to it do not change this paper.
       */
      public Builder addQuestion(
              Question.Builder builderForValue) {
        copyOnWrite();
        instance.addQuestion(builderForValue);
        return this;
      }
      public Builder addQuestion(
              int index, Question.Builder builderForValue) {
        copyOnWrite();
        instance.addQuestion(index, builderForValue);
        return this;
      }
      public Builder addAllQuestion(
              Iterable<? extends Question> values) {
        copyOnWrite();
        instance.addAllQuestion(values);
        return this;
      }
      public Builder clearQuestion() {
        copyOnWrite();
        instance.clearQuestion();
        return this;
      }
      /**
       * Removes one question after copyOnWrite; the index must be within the current list.
       */
      public Builder removeQuestion(int index) {
        copyOnWrite();
        instance.removeQuestion(index);
        return this;
      }
    }
    /**
     * Lifecycle dispatch for QuestionPaper; its check and parse steps iterate over the question
     * list.
     */
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QuestionPaper();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Checks each question in order and stops at the first incomplete one; an empty paper is
          // complete.
          for (int i = 0; i < getQuestionCount(); i++) {
            if (!getQuestion(i).isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Freezes the question list, the only mutable state this message holds.
        case MAKE_IMMUTABLE: {
          question_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          QuestionPaper other = (QuestionPaper) arg1;
          // Combines the two question lists, appending the other's questions when merging;
          // QuestionPaper keeps no presence bits, so the merge branch that follows has nothing to
          // combine.
          question_= visitor.visitList(question_, other.question_);
          if (visitor == MergeFromVisitor
                  .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 10 is field 1; each record becomes a new list element, so repeated records
                // append rather than merge.
                case 10: {
                  if (!question_.isModifiable()) {
                    question_ =
                            GeneratedMessageLite.mutableCopy(question_);
                  }
                  question_.add(
                          input.readMessage(Question.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through here and returns the default instance; the questions read
        // are held in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the single shared parser under the class lock; the volatile field makes
        // it visible to all threads.
        case GET_PARSER: {
          if (PARSER == null) {  synchronized (QuestionPaper.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default instance with an empty, unmodifiable question list.
     */
    private static final QuestionPaper DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new QuestionPaper();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static QuestionPaper getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QuestionPaper> PARSER;

    /**
     * Returns the shared parser obtained through GET_PARSER, usable for reading QuestionPaper
     * messages from streams.
     */
    public static Parser<QuestionPaper> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
