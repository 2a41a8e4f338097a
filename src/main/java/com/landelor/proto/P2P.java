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
import com.google.protobuf.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holder for the message types. The private constructor prevents instances.
 */
public final class P2P {
    private P2P() {}

  /**
   * Read-only view of a TopicDetails, implemented by the message class.
   */
  public interface TopicDetailsOrBuilder extends i {

    boolean hasDisplayLang();
    String getDisplayLang();
    ByteString getDisplayLangBytes();

    boolean hasTitle();
    String getTitle();
    ByteString getTitleBytes();

    List<String> getMessageList();
    int getMessageCount();
    String getMessage(int index);
    ByteString getMessageBytes(int index);

    List<String> getStarterList();
    int getStarterCount();
    String getStarter(int index);
    ByteString getStarterBytes(int index);

    List<PhraseMeaning>
        getWordsList();
    PhraseMeaning getWords(int index);
    int getWordsCount();

    List<PhraseMeaning>
        getSentencesList();
    PhraseMeaning getSentences(int index);
    int getSentencesCount();
  }

  /**
   * Immutable once built. Setters are private, and the list fields are frozen by MAKE_IMMUTABLE.
   */
  public static final class TopicDetails extends
      GeneratedMessageLite<
          TopicDetails, TopicDetails.Builder> implements
      TopicDetailsOrBuilder {
    /**
     * Every list starts as the shared empty list and strings start as "", so getters never return
     * null.
     */
    private TopicDetails() {
      displayLang_ = "";
      title_ = "";
      message_ = emptyProtobufList();
      starter_ = emptyProtobufList();
      words_ = emptyProtobufList();
      sentences_ = emptyProtobufList();
    }
    /**
     * Field numbers fix the wire tags. Changing one breaks reading of data already written.
     */
    public static final int DISPLAY_LANG_FIELD_NUMBER = 1;
    private String displayLang_;
    @Override
    public boolean hasDisplayLang() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public String getDisplayLang() {
      return displayLang_;
    }
    @Override
    public ByteString getDisplayLangBytes() {
      return ByteString.copyFromUtf8(displayLang_);
    }
    private void setDisplayLang(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      displayLang_ = value;
    }
    /**
     * The presence bit is cleared too, so hasDisplayLang is false afterwards and writeTo skips
     * field 1.
     */
    private void clearDisplayLang() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // The default instance's value, not null, keeps getDisplayLang from ever returning null.
      displayLang_ = getDefaultInstance().getDisplayLang();
    }
    private void setDisplayLangBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // The field stores the decoded string, so the bytes are converted once, here.
      displayLang_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    @Override
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public String getTitle() {
      return title_;
    }
    @Override
    public ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      title_ = value;
    }
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000002);
      title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      title_ = value.toStringUtf8();
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    private Internal.e<String> message_;
    @Override
    public List<String>
        getMessageList() {
      return message_;
    }
    @Override
    public int getMessageCount() {
      return message_.size();
    }
    @Override
    public String getMessage(int index) {
      return message_.get(index);
    }
    @Override
    public ByteString getMessageBytes(int index) {
      return ByteString.copyFromUtf8(
          message_.get(index));
    }
    /**
     * message_ may be the shared empty list or one frozen by MAKE_IMMUTABLE. A copy is taken
     * before any write so neither is ever changed in place.
     */
    private void ensureMessageIsMutable() {
      if (!message_.isModifiable()) {
        message_ =
            GeneratedMessageLite.mutableCopy(message_);
       }
    }
    private void setMessage(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.set(index, value);
    }
    private void addMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.add(value);
    }
    private void addAllMessage(
        Iterable<String> values) {
      ensureMessageIsMutable();
      AbstractMessageLite.addAll(
          values, message_);
    }
    /**
     * This swaps in the shared empty list rather than emptying the current one. The next add then
     * copies it through ensureMessageIsMutable.
     */
    private void clearMessage() {
      message_ = emptyProtobufList();
    }
    private void addMessageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.add(value.toStringUtf8());
    }

    public static final int STARTER_FIELD_NUMBER = 6;
    private Internal.e<String> starter_;
    @Override
    public List<String>
        getStarterList() {
      return starter_;
    }
    @Override
    public int getStarterCount() {
      return starter_.size();
    }
    @Override
    public String getStarter(int index) {
      return starter_.get(index);
    }
    @Override
    public ByteString getStarterBytes(int index) {
      return ByteString.copyFromUtf8(
          starter_.get(index));
    }
    private void ensureStarterIsMutable() {
      if (!starter_.isModifiable()) {
        starter_ =
            GeneratedMessageLite.mutableCopy(starter_);
       }
    }
    private void setStarter(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.set(index, value);
    }
    private void addStarter(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.add(value);
    }
    private void addAllStarter(
        Iterable<String> values) {
      ensureStarterIsMutable();
      AbstractMessageLite.addAll(
          values, starter_);
    }
    private void clearStarter() {
      starter_ = emptyProtobufList();
    }
    private void addStarterBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.add(value.toStringUtf8());
    }

    public static final int WORDS_FIELD_NUMBER = 4;
    private Internal.e<PhraseMeaning> words_;
    @Override
    public List<PhraseMeaning> getWordsList() {
      return words_;
    }
    public List<? extends PhraseMeaningOrBuilder>
        getWordsOrBuilderList() {
      return words_;
    }
    @Override
    public int getWordsCount() {
      return words_.size();
    }
    @Override
    public PhraseMeaning getWords(int index) {
      return words_.get(index);
    }
    public PhraseMeaningOrBuilder getWordsOrBuilder(
        int index) {
      return words_.get(index);
    }
    private void ensureWordsIsMutable() {
      if (!words_.isModifiable()) {
        words_ =
            GeneratedMessageLite.mutableCopy(words_);
       }
    }
    private void setWords(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      words_.set(index, value);
    }
    private void setWords(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.set(index, builderForValue.build());
    }
    private void addWords(PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      words_.add(value);
    }
    private void addWords(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      // Inserting at index getWordsCount() appends. A larger index is rejected by the list.
      words_.add(index, value);
    }
    private void addWords(
        PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.add(builderForValue.build());
    }
    private void addWords(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.add(index, builderForValue.build());
    }
    private void addAllWords(
        Iterable<? extends PhraseMeaning> values) {
      ensureWordsIsMutable();
      AbstractMessageLite.addAll(
          values, words_);
    }
    private void clearWords() {
      words_ = emptyProtobufList();
    }
    /**
     * Shifts later elements down by one. The index must lie within 0 to getWordsCount() - 1.
     */
    private void removeWords(int index) {
      ensureWordsIsMutable();
      words_.remove(index);
    }

    public static final int SENTENCES_FIELD_NUMBER = 5;
    private Internal.e<PhraseMeaning> sentences_;
    @Override
    public List<PhraseMeaning> getSentencesList() {
      return sentences_;
    }
    public List<? extends PhraseMeaningOrBuilder>
        getSentencesOrBuilderList() {
      return sentences_;
    }
    @Override
    public int getSentencesCount() {
      return sentences_.size();
    }
    @Override
    public PhraseMeaning getSentences(int index) {
      return sentences_.get(index);
    }
    public PhraseMeaningOrBuilder getSentencesOrBuilder(
        int index) {
      return sentences_.get(index);
    }
    private void ensureSentencesIsMutable() {
      if (!sentences_.isModifiable()) {
        sentences_ =
            GeneratedMessageLite.mutableCopy(sentences_);
       }
    }
    private void setSentences(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSentencesIsMutable();
      sentences_.set(index, value);
    }
    private void setSentences(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureSentencesIsMutable();
      sentences_.set(index, builderForValue.build());
    }
    private void addSentences(PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSentencesIsMutable();
      sentences_.add(value);
    }
    private void addSentences(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSentencesIsMutable();
      sentences_.add(index, value);
    }
    private void addSentences(
        PhraseMeaning.Builder builderForValue) {
      ensureSentencesIsMutable();
      sentences_.add(builderForValue.build());
    }
    private void addSentences(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureSentencesIsMutable();
      sentences_.add(index, builderForValue.build());
    }
    private void addAllSentences(
        Iterable<? extends PhraseMeaning> values) {
      ensureSentencesIsMutable();
      AbstractMessageLite.addAll(
          values, sentences_);
    }
    private void clearSentences() {
      sentences_ = emptyProtobufList();
    }
    private void removeSentences(int index) {
      ensureSentencesIsMutable();
      sentences_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields go out in field-number order, so starter (field 6) is written last even though it
      // is declared before words. getSerializedSize must count exactly the same fields or the
      // length prefixes written for nested messages would be wrong.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getDisplayLang());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getTitle());
      }
      for (int i = 0; i < message_.size(); i++) {
        output.writeString(3, message_.get(i));
      }
      for (int i = 0; i < words_.size(); i++) {
        output.writeMessage(4, words_.get(i));
      }
      for (int i = 0; i < sentences_.size(); i++) {
        output.writeMessage(5, sentences_.get(i));
      }
      for (int i = 0; i < starter_.size(); i++) {
        output.writeString(6, starter_.get(i));
      }
      // Fields read but not recognised are written back after the known fields, so a round trip
      // keeps them.
      unknownFields.a(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Any other value is returned as is and is
      // never recomputed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getDisplayLang());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < message_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(message_.get(i));
        }
        size += dataSize;
        // Each element also needs its tag, and tag 26 for field 3 fits in one byte. For example,
        // three messages "hi" give dataSize 3 × (1 length byte + 2) = 9, plus 3 tag bytes, for 12.
        size += 1 * getMessageList().size();
      }
      for (int i = 0; i < words_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, words_.get(i));
      }
      for (int i = 0; i < sentences_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, sentences_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < starter_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(starter_.get(i));
        }
        size += dataSize;
        // Tag 50 for field 6 is below 128, so it also takes one byte per element.
        size += 1 * getStarterList().size();
      }
      // Unknown fields count toward the size just as writeTo emits them.
      size += unknownFields.e();
      memoizedSerializedSize = size;
      return size;
    }

    public static TopicDetails parseFrom(
        ByteString data)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TopicDetails parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TopicDetails parseFrom(byte[] data)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TopicDetails parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TopicDetails parseFrom(InputStream input)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * This reads a varint length prefix first and parses only that many bytes, so several messages
     * can share one stream.
     */
    public static TopicDetails parseDelimitedFrom(InputStream input)
        throws f {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TopicDetails parseFrom(
        CodedInputStream input)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws f {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * This starts from the default instance and merges the prototype in, so set fields are copied
     * and lists are appended.
     */
    public static Builder newBuilder(TopicDetails prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder())
          .mergeFrom(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.a_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TopicDetails();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // After this the four lists reject changes, so every later write must go through the
        // ensure*IsMutable copy.
        case MAKE_IMMUTABLE: {
          message_.makeImmutable();
          starter_.makeImmutable();
          words_.makeImmutable();
          sentences_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.b visitor =
              (GeneratedMessageLite.b) arg0;
          TopicDetails other = (TopicDetails) arg1;
          displayLang_ = visitor.visitString(
              hasDisplayLang(),
              displayLang_,
              other.hasDisplayLang(),
              other.displayLang_);
          title_ = visitor.visitString(
              hasTitle(),
              title_,
              other.hasTitle(),
              other.title_);
          message_= visitor.visitList(
              message_, other.message_);
          starter_= visitor.visitList(
              starter_, other.starter_);
          words_= visitor.visitList(
              words_, other.words_);
          sentences_= visitor.visitList(
              sentences_, other.sentences_);
          // Presence bits are combined only for a merge, so a field set in either message stays
          // set.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
              // A tag is (field number << 3) | wire type. Field 1 with length-delimited type 2
              // gives 10, field 4 gives 34 and field 6 gives 50.
              int tag = input.a();
              switch (tag) {
                // Tag 0 ends the input, so the loop stops.
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags this message does not know are handed on. A false result stops the loop
                  // without reading further.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.j();
                  // A repeated tag 10 overwrites the earlier value, so the last one read wins.
                  bitField0_ |= 0x00000001;
                  displayLang_ = s;
                  break;
                }
                case 18: {
                  String s = input.j();
                  bitField0_ |= 0x00000002;
                  title_ = s;
                  break;
                }
                case 26: {
                  String s = input.j();
                  // Lists start as the shared frozen empty list and must be copied before the
                  // first add.
                  if (!message_.isModifiable()) {
                    message_ =
                        GeneratedMessageLite.mutableCopy(message_);
                  }
                  message_.add(s);
                  break;
                }
                case 34: {
                  if (!words_.isModifiable()) {
                    words_ =
                        GeneratedMessageLite.mutableCopy(words_);
                  }
                  words_.add(
                      input.a(PhraseMeaning.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  if (!sentences_.isModifiable()) {
                    sentences_ =
                        GeneratedMessageLite.mutableCopy(sentences_);
                  }
                  sentences_.add(
                      input.a(PhraseMeaning.parser(), extensionRegistry));
                  break;
                }
                case 50: {
                  String s = input.j();
                  if (!starter_.isModifiable()) {
                    starter_ =
                        GeneratedMessageLite.mutableCopy(starter_);
                  }
                  starter_.add(s);
                  break;
                }
              }
            }
          } catch (f e) {
            // Parse errors are rethrown unchecked because dynamicMethod declares no checked
            // exceptions.
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new f(
                    e.getMessage()).a(this));
          }
          // falls through: a finished merge returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER means at most one parser is created,
          // even under concurrent first calls.
          if (PARSER == null) {    synchronized (TopicDetails.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TopicDetails>(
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
     * Bit 0x1 records that displayLang is set and bit 0x2 that title is set. Repeated fields keep
     * no bit; an empty list means absent.
     */
    private int bitField0_;
    private static final TopicDetails DEFAULT_INSTANCE;
    static {
      // The default instance is frozen so that its empty lists, which new messages share, can
      // never be filled.
      DEFAULT_INSTANCE = new TopicDetails();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TopicDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile l<TopicDetails> PARSER;

    /**
     * The parser is obtained through getParserForType, which reaches the GET_PARSER case.
     */
    public static l<TopicDetails> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of a phrase paired with its meaning. Both fields track presence.
   */
  public interface PhraseMeaningOrBuilder extends i {

    boolean hasPhrase();
    String getPhrase();
    ByteString getPhraseBytes();

    boolean hasMeaning();
    String getMeaning();
    ByteString getMeaningBytes();
  }

}
