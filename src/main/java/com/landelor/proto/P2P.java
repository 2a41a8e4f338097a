/*
 * Defines protobuf-lite message types that encode and decode a user record, the devices and chat
 * sessions it lists, the text and metadata entries inside a session, a session's topic with phrase
 * meanings, a result message that wraps the user record, and an enum of metadata kinds. Each
 * message keeps its fields private, marks singular fields present with bits in its bitField0_,
 * and, outside parsing and merging, changes only through its Builder, which calls copyOnWrite and
 * then the message's private setter. The static parse methods hand bytes to the library, which
 * sends them to dynamicMethod's MERGE_FROM_STREAM loop; that loop dispatches each tag to one
 * field. Going out, writeTo emits the fields, and getSerializedSize computes the length of that
 * output from the same presence checks and lists. Every message type creates and freezes a static
 * DEFAULT_INSTANCE and lazily creates one shared PARSER, and builders, parsers and unset message
 * getters all start from that shared default.
 */
package com.landelor.proto;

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
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message types. The private constructor prevents instances.
 * Holder class for the message types and their read-only accessor interfaces; it has no state of
 * its own.
 * Holder for the chat session message and its builder.
 * Holds the generated message types and their accessor interfaces for this proto file.
 */
public final class P2P {
    private P2P() {}

  /**
   * Read side of TopicDetails, implemented by both the message and its Builder, so code that only
   * reads can accept either one. Each string field has a Bytes twin that returns the UTF-8
   * encoding. Each repeated field offers the whole list, a count, and an indexed getter that
   * throws IndexOutOfBoundsException for an index outside 0..count-1.
   */
  public interface TopicDetailsOrBuilder extends MessageLiteOrBuilder {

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

    /**
     * Words and sentences share the PhraseMeaning element type but are separate fields, 4 and 5,
     * so an entry added to one list never appears in the other.
     */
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
   * Message holding a display language, a title, repeated message and starter strings, and
   * repeated PhraseMeaning entries for words and sentences.
   * Immutable once built. Setters are private, and the list fields are frozen by MAKE_IMMUTABLE.
   */
  public static final class TopicDetails extends
      GeneratedMessageLite<
          TopicDetails, TopicDetails.Builder> implements
      TopicDetailsOrBuilder {
    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE in dynamicMethod and from the
     * static initializer. Both strings start empty with their presence bits clear. All four lists
     * start as the shared empty list from emptyProtobufList, which cannot be modified until an
     * ensure...IsMutable method puts a copy in its place.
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
     * Wire number of display_lang. With wire type 2 (length-delimited) its tag is 1 << 3 | 2 = 10,
     * the value MERGE_FROM_STREAM switches on.
     */
    public static final int DISPLAY_LANG_FIELD_NUMBER = 1;
    private String displayLang_;
    /**
     * Bit 0x1 of bitField0_ is set by both setters, by parsing tag 10 and by a merge from a
     * message that has the field; only clearDisplayLang removes it. This bit is what tells an
     * explicit empty string from an absent field, since getDisplayLang returns the empty string in
     * both cases.
     */
    @Override
    public boolean hasDisplayLang() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the stored string even when the presence bit is clear, so callers who care about
     * absence must check hasDisplayLang first.
     */
    @Override
    public String getDisplayLang() {
      return displayLang_;
    }
    /**
     * Encodes the string to UTF-8 on every call and returns a new ByteString each time; keep the
     * result if it is needed more than once.
     */
    @Override
    public ByteString getDisplayLangBytes() {
      return ByteString.copyFromUtf8(displayLang_);
    }
    /**
     * Private, so only Builder.setDisplayLang reaches it, after copyOnWrite has given the builder
     * its own instance. The null check runs first, so a rejected call leaves both the bit and the
     * old value as they were.
     */
    private void setDisplayLang(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      displayLang_ = value;
    }
    /**
     * Drops bit 0x1 and restores the default instance's value, which is the empty string because
     * the default is frozen before anything can set it. Afterwards writeTo leaves field 1 out
     * entirely.
     */
    private void clearDisplayLang() {
      bitField0_ = (bitField0_ & ~0x00000001);
      displayLang_ = getDefaultInstance().getDisplayLang();
    }
    /**
     * Takes raw bytes and stores them as a String through toStringUtf8, so getDisplayLangBytes
     * later re-encodes the decoded text rather than handing back these exact bytes.
     */
    private void setDisplayLangBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      displayLang_ = value.toStringUtf8();
    }

    /**
     * Wire number of title; its tag is 2 << 3 | 2 = 18.
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * Presence bit 0x2 of bitField0_, set together with title_ by setTitle, setTitleBytes, tag 18
     * and merges.
     */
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
    /**
     * Same order as setDisplayLang but for bit 0x2: reject null, mark present, store.
     */
    private void setTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      title_ = value;
    }
    /**
     * Clears only bit 0x2: ~0x2 is 0xFFFFFFFD, so the display language bit 0x1 survives the mask.
     */
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000002);
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * Decodes the bytes and marks the title present; a zero-length ByteString still sets the bit,
     * giving a present but empty title that writeTo still emits.
     */
    private void setTitleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      title_ = value.toStringUtf8();
    }

    /**
     * Wire number of the repeated string field message. Each element is written as its own entry
     * with tag 3 << 3 | 2 = 26, and the parser appends one element per such entry.
     */
    public static final int MESSAGE_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> message_;
    /**
     * Returns the internal list itself. On a built message that list was frozen by MAKE_IMMUTABLE,
     * so writes through it throw UnsupportedOperationException; Builder.getMessageList wraps it
     * instead because the builder's copy may still be modifiable.
     */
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
      // Throws IndexOutOfBoundsException for an index outside 0..getMessageCount()-1.
      return message_.get(index);
    }
    @Override
    public ByteString getMessageBytes(int index) {
      // Encodes only the chosen element; a bad index fails in message_.get before any encoding
      // happens.
      return ByteString.copyFromUtf8(
          message_.get(index));
    }
    /**
     * Copy on first write: while message_ is the shared empty list or a list frozen by
     * MAKE_IMMUTABLE, it is replaced by a modifiable copy holding the same elements, and later
     * writes reuse that copy. Every mutator for this field calls it first, since writing to a
     * frozen list throws.
     */
    private void ensureMessageIsMutable() {
      if (!message_.isModifiable()) {
        message_ =
            GeneratedMessageLite.mutableCopy(message_);
       }
    }
    /**
     * Replaces one element in place; the index must already exist, so this cannot grow the list.
     * Null is refused before the list is copied.
     */
    private void setMessage(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.set(index, value);
    }
    /**
     * Appends one element. Duplicates are kept, and writeTo emits every element in list order.
     */
    private void addMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.add(value);
    }
    /**
     * Accepts any Iterable and lets AbstractMessageLite.addAll append its elements after the
     * existing ones, in iteration order.
     */
    private void addAllMessage(
        Iterable<String> values) {
      ensureMessageIsMutable();
      AbstractMessageLite.addAll(
          values, message_);
    }
    /**
     * Points the field back at the shared empty list instead of clearing in place, so a list that
     * a built message may still hold is never changed.
     */
    private void clearMessage() {
      message_ = emptyProtobufList();
    }
    /**
     * Appends the decoded text of value. An empty ByteString adds an empty string element, which
     * still costs one tag byte and one length byte on the wire.
     */
    private void addMessageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      message_.add(value.toStringUtf8());
    }

    /**
     * Field number 6 even though starter is declared after message; its tag is 6 << 3 | 2 = 50,
     * and writeTo emits it last because output follows field numbers, not declaration order.
     */
    public static final int STARTER_FIELD_NUMBER = 6;
    private Internal.ProtobufList<String> starter_;
    @Override
    public List<String>
        getStarterList() {
      // Returns the internal list, which is frozen once the message is built.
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
    /**
     * Same copy-on-first-write rule as ensureMessageIsMutable, applied to starter_.
     */
    private void ensureStarterIsMutable() {
      if (!starter_.isModifiable()) {
        starter_ =
            GeneratedMessageLite.mutableCopy(starter_);
       }
    }
    /**
     * Overwrites an existing element; an index equal to the count fails rather than appending.
     */
    private void setStarter(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.set(index, value);
    }
    /**
     * Null is refused before ensureStarterIsMutable runs, so a rejected call makes no copy.
     */
    private void addStarter(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.add(value);
    }
    /**
     * Appends every element of values after the existing ones, in iteration order.
     */
    private void addAllStarter(
        Iterable<String> values) {
      ensureStarterIsMutable();
      AbstractMessageLite.addAll(
          values, starter_);
    }
    /**
     * Resets to the shared empty list; the next add makes a fresh copy again.
     */
    private void clearStarter() {
      starter_ = emptyProtobufList();
    }
    /**
     * Bytes form of addStarter; the bytes are decoded before storing, as in addMessageBytes.
     */
    private void addStarterBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureStarterIsMutable();
      starter_.add(value.toStringUtf8());
    }

    /**
     * Repeated nested message field, number 4, tag 4 << 3 | 2 = 34. Each element is written as a
     * length-prefixed PhraseMeaning.
     */
    public static final int WORDS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<PhraseMeaning> words_;
    @Override
    public List<PhraseMeaning> getWordsList() {
      return words_;
    }
    /**
     * Same list object as getWordsList, typed through the read interface; no copy is made.
     */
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
    /**
     * Returns the element itself; PhraseMeaning implements its own read interface, so no separate
     * view exists.
     */
    public PhraseMeaningOrBuilder getWordsOrBuilder(
        int index) {
      return words_.get(index);
    }
    /**
     * Copy on first write for words_, required before any set, add or remove.
     */
    private void ensureWordsIsMutable() {
      if (!words_.isModifiable()) {
        words_ =
            GeneratedMessageLite.mutableCopy(words_);
       }
    }
    /**
     * Replaces the entry at index; null is rejected before the list is touched.
     */
    private void setWords(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      words_.set(index, value);
    }
    /**
     * ensureWordsIsMutable runs before build(), so a null builder throws after the copy is made
     * but before any element changes. The stored element is the result of build() at this moment;
     * later changes to builderForValue do not reach this list.
     */
    private void setWords(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end of the list.
     */
    private void addWords(PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      words_.add(value);
    }
    /**
     * Inserts at index and shifts later entries one place right; index may equal the count, which
     * appends.
     */
    private void addWords(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureWordsIsMutable();
      words_.add(index, value);
    }
    /**
     * Builds the element first and appends that snapshot.
     */
    private void addWords(
        PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.add(builderForValue.build());
    }
    /**
     * Builds, then inserts at index, shifting later entries right.
     */
    private void addWords(
        int index, PhraseMeaning.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.add(index, builderForValue.build());
    }
    /**
     * Appends each PhraseMeaning from values, in order.
     */
    private void addAllWords(
        Iterable<? extends PhraseMeaning> values) {
      ensureWordsIsMutable();
      AbstractMessageLite.addAll(
          values, words_);
    }
    /**
     * Back to the shared empty list; messages already built keep their own lists.
     */
    private void clearWords() {
      words_ = emptyProtobufList();
    }
    /**
     * Removes the entry at index and shifts later ones left, so every index above it drops by one.
     */
    private void removeWords(int index) {
      ensureWordsIsMutable();
      words_.remove(index);
    }

    /**
     * Repeated PhraseMeaning field number 5, tag 5 << 3 | 2 = 42, kept apart from words.
     */
    public static final int SENTENCES_FIELD_NUMBER = 5;
    private Internal.ProtobufList<PhraseMeaning> sentences_;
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
    /**
     * Copy on first write for sentences_.
     */
    private void ensureSentencesIsMutable() {
      if (!sentences_.isModifiable()) {
        sentences_ =
            GeneratedMessageLite.mutableCopy(sentences_);
       }
    }
    /**
     * Replaces an existing sentence; null is refused before the copy.
     */
    private void setSentences(
        int index, PhraseMeaning value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSentencesIsMutable();
      sentences_.set(index, value);
    }
    /**
     * Snapshots builderForValue with build() before storing it.
     */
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
    /**
     * Inserts at index, shifting later sentences right; index may equal the count.
     */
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
    /**
     * Bulk append through AbstractMessageLite.addAll, in iteration order.
     */
    private void addAllSentences(
        Iterable<? extends PhraseMeaning> values) {
      ensureSentencesIsMutable();
      AbstractMessageLite.addAll(
          values, sentences_);
    }
    private void clearSentences() {
      sentences_ = emptyProtobufList();
    }
    /**
     * Removes one sentence and shifts the rest left.
     */
    private void removeSentences(int index) {
      ensureSentencesIsMutable();
      sentences_.remove(index);
    }

    /**
     * Writes fields in ascending field number, 1 through 6, which is why starter (6) comes after
     * sentences (5) though it is declared earlier. Singular fields appear only when their presence
     * bit is set, and each list element gets its own tag. getSerializedSize checks the same bits
     * and lists, so its total equals the number of bytes written here.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An unset display language is left out entirely, even though getDisplayLang would return
      // the empty string.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getDisplayLang());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getTitle());
      }
      // Strings go out one tag per element; an empty list writes nothing at all.
      for (int i = 0; i < message_.size(); i++) {
        output.writeString(3, message_.get(i));
      }
      // writeMessage emits tag 34, the nested message's size as a varint, then the nested fields.
      for (int i = 0; i < words_.size(); i++) {
        output.writeMessage(4, words_.get(i));
      }
      for (int i = 0; i < sentences_.size(); i++) {
        output.writeMessage(5, sentences_.get(i));
      }
      for (int i = 0; i < starter_.size(); i++) {
        output.writeString(6, starter_.get(i));
      }
      // Fields the parser did not recognise were kept by parseUnknownField and are written back
      // here, so parsing and re-serialising keeps them.
      unknownFields.writeTo(output);
    }

    /**
     * Sums the encoded length of every present field and caches it in memoizedSerializedSize,
     * where -1 means not yet computed. A built message is frozen, so the cached value stays valid
     * for its lifetime.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts tag, length varint and UTF-8 bytes. For displayLang "en": 1 + 1 +
      // 2 = 4 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getDisplayLang());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      {
        // Sizes the payloads without tags, then adds one tag byte per element, since field numbers
        // 1 to 15 fit in a one-byte tag. For message = ["hi", "hello"]: (1 + 2) + (1 + 5) = 9,
        // plus 2 tag bytes gives 11.
        int dataSize = 0;
        for (int i = 0; i < message_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(message_.get(i));
        }
        size += dataSize;
        size += 1 * getMessageList().size();
      }
      // computeMessageSize counts the tag, the nested size as a varint and the nested
      // getSerializedSize, which each PhraseMeaning caches for itself.
      for (int i = 0; i < words_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, words_.get(i));
      }
      for (int i = 0; i < sentences_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, sentences_.get(i));
      }
      {
        // Same one-byte-tag sum as for message, since field 6 also has a one-byte tag.
        int dataSize = 0;
        for (int i = 0; i < starter_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(starter_.get(i));
        }
        size += dataSize;
        size += 1 * getStarterList().size();
      }
      // Adds the unknown fields so the total matches what writeTo actually emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString. The library makes a fresh instance through NEW_MUTABLE_INSTANCE,
     * runs MERGE_FROM_STREAM on it, then freezes it; the RuntimeException wrapping inside
     * dynamicMethod is unwrapped back into InvalidProtocolBufferException for the caller.
     */
    public static TopicDetails parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as parseFrom(ByteString), passing the registry on to nested readMessage calls; this
     * type reads no extension fields itself.
     */
    public static TopicDetails parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats the entire array as one message, with no length prefix.
     */
    public static TopicDetails parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TopicDetails parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so nothing may follow it in the stream.
     */
    public static TopicDetails parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can share
     * one stream; at a clean end of stream it returns null instead of throwing.
     */
    public static TopicDetails parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until its end or current limit, which is how nested
     * messages are parsed within their length.
     */
    public static TopicDetails parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TopicDetails parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder whose private instance starts as a new mutable instance with every field unset;
     * build() with no setters gives a message equal to the default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges prototype in: its present singular fields are
     * copied and its list entries appended to the empty lists, so the builder reads the same as
     * prototype.
     */
    public static Builder newBuilder(TopicDetails prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder())
          .mergeFrom(prototype);
    }

    /**
     * The library calls this one method for each of its internal operations, choosing the case by
     * method. Every listed case returns a value; MERGE_FROM_STREAM ends in GET_DEFAULT_INSTANCE's
     * return, and any unlisted request reaches the throw at the end.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Fresh mutable instance, used by parsing, by copyOnWrite and by new builders.
        case NEW_MUTABLE_INSTANCE: {
          return new TopicDetails();
        }
        // Always non-null, which the library reads as initialized; no field is checked here, so
        // every instance passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes all four lists so later writes through a built message's list getters throw.
        // Singular fields need no freezing because only private methods assign them. Runs when a
        // message is built or parsed, and from the static initializer for DEFAULT_INSTANCE.
        case MAKE_IMMUTABLE: {
          message_.makeImmutable();
          starter_.makeImmutable();
          words_.makeImmutable();
          sentences_.makeImmutable();
          return null;
        }
        // New builder; newBuilder and toBuilder reach this case.
        case NEW_BUILDER: {
          return new Builder();
        }
        // Applies a visitor field by field against other. With the merge visitor, each singular
        // string present in other replaces this one and each list gets other's entries appended;
        // other visitors make the same calls for their own purpose.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          TopicDetails other = (TopicDetails) arg1;
          // visitString receives both presence flags, so a merge takes other's value only when
          // other has the field set, even if that value is empty.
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
          // Lists have no presence bit: a merge appends other's entries after this message's, so
          // merging the same message twice doubles them.
          message_= visitor.visitList(
              message_, other.message_);
          starter_= visitor.visitList(
              starter_, other.starter_);
          words_= visitor.visitList(
              words_, other.words_);
          sentences_= visitor.visitList(
              sentences_, other.sentences_);
          // Presence bits are combined only when merging, so any other visitor leaves this
          // message's bits as they are. After a merge, a field counts as present if either side
          // had it.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag until readTag returns 0 or parseUnknownField reports an end-group
        // tag. Each tag is the field number shifted left three bits, ORed with the wire type, so
        // one switch on the whole tag checks both number and type. A tag with a known number but
        // an unexpected wire type falls to default and is kept as an unknown field.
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
                  // Unrecognised fields are stored in unknownFields and parsing goes on; a false
                  // return, given for an end-group tag, stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1, wire type 2: 1 << 3 | 2 = 10. A repeated occurrence overwrites the
                // earlier value, so the last one wins.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  displayLang_ = s;
                  break;
                }
                // Field 2 as a string: 2 << 3 | 2 = 18.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  title_ = s;
                  break;
                }
                // Field 3, tag 26. Each occurrence appends one element, copying the list first if
                // it is still the shared empty list or a frozen one.
                case 26: {
                  String s = input.readString();
                  if (!message_.isModifiable()) {
                    message_ =
                        GeneratedMessageLite.mutableCopy(message_);
                  }
                  message_.add(s);
                  break;
                }
                // Field 4, tag 34. readMessage reads the length prefix, limits the stream to it
                // and parses one PhraseMeaning with that type's parser, forwarding the registry.
                case 34: {
                  if (!words_.isModifiable()) {
                    words_ =
                        GeneratedMessageLite.mutableCopy(words_);
                  }
                  words_.add(
                      input.readMessage(PhraseMeaning.parser(), extensionRegistry));
                  break;
                }
                // Field 5, tag 42, parsed exactly like words but into sentences_.
                case 42: {
                  if (!sentences_.isModifiable()) {
                    sentences_ =
                        GeneratedMessageLite.mutableCopy(sentences_);
                  }
                  sentences_.add(
                      input.readMessage(PhraseMeaning.parser(), extensionRegistry));
                  break;
                }
                // Field 6, tag 6 << 3 | 2 = 50. Fields may arrive in any order on the wire; each
                // tag dispatches on its own.
                case 50: {
                  String s = input.readString();
                  if (!starter_.isModifiable()) {
                    starter_ =
                        GeneratedMessageLite.mutableCopy(starter_);
                  }
                  starter_.add(s);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the failure travels as a
            // RuntimeException carrying the partly filled message; the library's parse entry
            // points unwrap it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain IOException, such as one from the underlying InputStream, is turned into
            // InvalidProtocolBufferException with the same text before wrapping, so both kinds of
            // failure reach the unwrapping step in the same form.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // falls through: a finished merge returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking: the unsynchronised check avoids
        // the lock once PARSER exists, and the check inside the lock stops two racing threads from
        // each storing one. PARSER is volatile so other threads see the object fully constructed.
        case GET_PARSER: {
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
      // Reached for any operation the switch does not list.
      throw new UnsupportedOperationException();
    }

    /**
     * Presence bits: 0x1 display language, 0x2 title. Lists have no bit, so an empty list is their
     * only form of absence.
     */
    private int bitField0_;
    /**
     * Shared empty message returned by getDefaultInstance and used as the prototype for parsing
     * and builders.
     */
    private static final TopicDetails DEFAULT_INSTANCE;
    static {
      // The static block runs before any static method of this class can be called, so parsers and
      // builders always find a frozen default.
      DEFAULT_INSTANCE = new TopicDetails();
      // Freezing the default's lists means no caller can add entries to the shared empty message.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same frozen instance on every call; its getters give each field's default value.
     */
    public static TopicDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled on the first GET_PARSER request; volatile for the double-checked locking there.
     */
    private static volatile Parser<TopicDetails> PARSER;

    /**
     * getParserForType sends GET_PARSER to dynamicMethod, so every call returns the same lazily
     * created parser.
     */
    public static Parser<TopicDetails> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

        /**
         * Mutable front end for TopicDetails. It holds an instance from its superclass; every
         * mutator first calls copyOnWrite, which swaps in a copy if build() already handed that
         * instance out, then calls the message's private method and returns this for chaining.
         * Reads go straight to the instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TopicDetails, Builder> implements
                TopicDetailsOrBuilder {
            /**
             * Starts from a new mutable instance made from DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Reads go straight to the current instance; no copy is needed for reads.
             */
            public boolean hasDisplayLang() {
                return instance.hasDisplayLang();
            }
            public String getDisplayLang() {
                return instance.getDisplayLang();
            }
            public ByteString
            getDisplayLangBytes() {
                return instance.getDisplayLangBytes();
            }
            /**
             * copyOnWrite must come first: without it, a message returned by an earlier build()
             * would change under its holders.
             */
            public Builder setDisplayLang(
                    String value) {
                copyOnWrite();
                instance.setDisplayLang(value);
                return this;
            }
            /**
             * Clears on the builder's own copy; messages built earlier keep their display
             * language.
             */
            public Builder clearDisplayLang() {
                copyOnWrite();
                instance.clearDisplayLang();
                return this;
            }
            /**
             * Bytes form of setDisplayLang, with the same copy-first order.
             */
            public Builder setDisplayLangBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDisplayLangBytes(value);
                return this;
            }

            public boolean hasTitle() {
                return instance.hasTitle();
            }
            public String getTitle() {
                return instance.getTitle();
            }
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }
            /**
             * Sets the title on the builder's instance after copyOnWrite; a null value throws from
             * the message's setter and leaves the field unchanged.
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            /**
             * Wraps the list because the builder's instance may hold a modifiable copy; handing it
             * out raw would let callers change the builder without going through copyOnWrite.
             */
            public List<String>
            getMessageList() {
                return Collections.unmodifiableList(
                        instance.getMessageList());
            }
            public int getMessageCount() {
                return instance.getMessageCount();
            }
            public String getMessage(int index) {
                return instance.getMessage(index);
            }
            public ByteString
            getMessageBytes(int index) {
                return instance.getMessageBytes(index);
            }
            /**
             * Replaces an existing element only; the index must be below getMessageCount().
             */
            public Builder setMessage(
                    int index, String value) {
                copyOnWrite();
                instance.setMessage(index, value);
                return this;
            }
            /**
             * Appends through the message's addMessage, which copies the list on first write.
             */
            public Builder addMessage(
                    String value) {
                copyOnWrite();
                instance.addMessage(value);
                return this;
            }
            public Builder addAllMessage(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllMessage(values);
                return this;
            }
            /**
             * Resets the field to the shared empty list on the builder's copy.
             */
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            public Builder addMessageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addMessageBytes(value);
                return this;
            }

            /**
             * Read-only view, for the same reason as getMessageList.
             */
            public List<String>
            getStarterList() {
                return Collections.unmodifiableList(
                        instance.getStarterList());
            }
            public int getStarterCount() {
                return instance.getStarterCount();
            }
            public String getStarter(int index) {
                return instance.getStarter(index);
            }
            public ByteString
            getStarterBytes(int index) {
                return instance.getStarterBytes(index);
            }
            public Builder setStarter(
                    int index, String value) {
                copyOnWrite();
                instance.setStarter(index, value);
                return this;
            }
            public Builder addStarter(
                    String value) {
                copyOnWrite();
                instance.addStarter(value);
                return this;
            }
            /**
             * Appends every string from values to the builder's copy, in iteration order.
             */
            public Builder addAllStarter(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllStarter(values);
                return this;
            }
            public Builder clearStarter() {
                copyOnWrite();
                instance.clearStarter();
                return this;
            }
            public Builder addStarterBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addStarterBytes(value);
                return this;
            }

            /**
             * Unmodifiable view of words, for the same reason as getMessageList.
             */
            public List<PhraseMeaning> getWordsList() {
                return Collections.unmodifiableList(
                        instance.getWordsList());
            }
            public int getWordsCount() {
                return instance.getWordsCount();
            }
            public PhraseMeaning getWords(int index) {
                return instance.getWords(index);
            }
            public Builder setWords(
                    int index, PhraseMeaning value) {
                copyOnWrite();
                instance.setWords(index, value);
                return this;
            }
            /**
             * Builds builderForValue at this call; later edits to that builder are not seen.
             */
            public Builder setWords(
                    int index, PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.setWords(index, builderForValue);
                return this;
            }
            public Builder addWords(PhraseMeaning value) {
                copyOnWrite();
                instance.addWords(value);
                return this;
            }
            /**
             * Inserts at index, which may equal getWordsCount() to append.
             */
            public Builder addWords(
                    int index, PhraseMeaning value) {
                copyOnWrite();
                instance.addWords(index, value);
                return this;
            }
            public Builder addWords(
                    PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addWords(builderForValue);
                return this;
            }
            public Builder addWords(
                    int index, PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addWords(index, builderForValue);
                return this;
            }
            public Builder addAllWords(
                    Iterable<? extends PhraseMeaning> values) {
                copyOnWrite();
                instance.addAllWords(values);
                return this;
            }
            public Builder clearWords() {
                copyOnWrite();
                instance.clearWords();
                return this;
            }
            /**
             * Removes by index on the builder's copy; later entries shift left.
             */
            public Builder removeWords(int index) {
                copyOnWrite();
                instance.removeWords(index);
                return this;
            }

            /**
             * Unmodifiable view, for the same reason as getWordsList.
             */
            public List<PhraseMeaning> getSentencesList() {
                return Collections.unmodifiableList(
                        instance.getSentencesList());
            }
            public int getSentencesCount() {
                return instance.getSentencesCount();
            }
            public PhraseMeaning getSentences(int index) {
                return instance.getSentences(index);
            }
            public Builder setSentences(
                    int index, PhraseMeaning value) {
                copyOnWrite();
                instance.setSentences(index, value);
                return this;
            }
            public Builder setSentences(
                    int index, PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.setSentences(index, builderForValue);
                return this;
            }
            /**
             * Appends one sentence to the builder's copy; earlier built messages keep their lists.
             */
            public Builder addSentences(PhraseMeaning value) {
                copyOnWrite();
                instance.addSentences(value);
                return this;
            }
            public Builder addSentences(
                    int index, PhraseMeaning value) {
                copyOnWrite();
                instance.addSentences(index, value);
                return this;
            }
            public Builder addSentences(
                    PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addSentences(builderForValue);
                return this;
            }
            public Builder addSentences(
                    int index, PhraseMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addSentences(index, builderForValue);
                return this;
            }
            public Builder addAllSentences(
                    Iterable<? extends PhraseMeaning> values) {
                copyOnWrite();
                instance.addAllSentences(values);
                return this;
            }
            public Builder clearSentences() {
                copyOnWrite();
                instance.clearSentences();
                return this;
            }
            /**
             * Removes the sentence at index; messages built earlier still hold it.
             */
            public Builder removeSentences(int index) {
                copyOnWrite();
                instance.removeSentences(index);
                return this;
            }
        }
  }

  /**
   * Read side shared by PhraseMeaning and its Builder: two optional strings, each with a presence
   * check and a UTF-8 Bytes form.
   */
  public interface PhraseMeaningOrBuilder extends MessageLiteOrBuilder {

    boolean hasPhrase();
    String getPhrase();
    ByteString getPhraseBytes();

    boolean hasMeaning();
    String getMeaning();
    ByteString getMeaningBytes();
  }

    /**
     * Pair of optional strings, phrase (field 1) and meaning (field 2), used as the element type
     * of TopicDetails' words and sentences lists. It has no lists, so MAKE_IMMUTABLE has nothing
     * to freeze and the private setters are the only writers outside parsing and merging.
     */
    public static final class PhraseMeaning extends
            GeneratedMessageLite<
                    PhraseMeaning, PhraseMeaning.Builder> implements
            PhraseMeaningOrBuilder {
        /**
         * Both strings start empty with their presence bits clear.
         */
        private PhraseMeaning() {
            phrase_ = "";
            meaning_ = "";
        }
        /**
         * Presence bits: 0x1 phrase, 0x2 meaning.
         */
        private int bitField0_;
        /**
         * Tag 1 << 3 | 2 = 10 on the wire.
         */
        public static final int PHRASE_FIELD_NUMBER = 1;
        private String phrase_;
        /**
         * <code>optional string phrase = 1;</code>
         */
        public boolean hasPhrase() {
            // True after setPhrase, setPhraseBytes, parsing tag 10, or a merge from a message with
            // phrase set, even when the string is empty.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        public String getPhrase() {
            // Returns the empty string when unset; check hasPhrase to tell the two cases apart.
            return phrase_;
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        public ByteString
        getPhraseBytes() {
            // New UTF-8 ByteString on each call.
            return ByteString.copyFromUtf8(phrase_);
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        private void setPhrase(
                String value) {
            // Null is refused before either the bit or the value changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            phrase_ = value;
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        private void clearPhrase() {
            // Clears bit 0x1 only and restores the default's empty phrase.
            bitField0_ = (bitField0_ & ~0x00000001);
            phrase_ = getDefaultInstance().getPhrase();
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        private void setPhraseBytes(
                ByteString value) {
            // Decodes the bytes with toStringUtf8 and stores the resulting String.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            phrase_ = value.toStringUtf8();
        }

        /**
         * Tag 2 << 3 | 2 = 18.
         */
        public static final int MEANING_FIELD_NUMBER = 2;
        private String meaning_;
        /**
         * <code>optional string meaning = 2;</code>
         */
        public boolean hasMeaning() {
            // Bit 0x2, independent of the phrase bit, so a meaning can be present without a
            // phrase.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string meaning = 2;</code>
         */
        public String getMeaning() {
            return meaning_;
        }
        /**
         * <code>optional string meaning = 2;</code>
         */
        public ByteString
        getMeaningBytes() {
            return ByteString.copyFromUtf8(meaning_);
        }
        /**
         * <code>optional string meaning = 2;</code>
         */
        private void setMeaning(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            meaning_ = value;
        }
        /**
         * <code>optional string meaning = 2;</code>
         */
        private void clearMeaning() {
            // ~0x2 keeps bit 0x1, so clearing the meaning leaves the phrase present.
            bitField0_ = (bitField0_ & ~0x00000002);
            meaning_ = getDefaultInstance().getMeaning();
        }
        /**
         * <code>optional string meaning = 2;</code>
         */
        private void setMeaningBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            meaning_ = value.toStringUtf8();
        }

        /**
         * Writes phrase, then meaning, each only if present, then any unknown fields kept from
         * parsing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getPhrase());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getMeaning());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSerializedSize after the first call. For phrase "cat" and meaning
         * "gato": (1 + 1 + 3) + (1 + 1 + 4) = 11 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getPhrase());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getMeaning());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parse entry point delegates to the library with DEFAULT_INSTANCE as the prototype,
         * as TopicDetails does.
         */
        public static PhraseMeaning parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhraseMeaning parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhraseMeaning parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null at a clean end of stream.
         */
        public static PhraseMeaning parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Fresh builder holding a new mutable instance with both fields unset.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype's present fields into a builder that started empty.
         */
        public static Builder newBuilder(PhraseMeaning prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for PhraseMeaning: each setter or clear calls copyOnWrite before touching the
         * instance and returns this so calls chain.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PhraseMeaning, Builder> implements
                PhraseMeaningOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string phrase = 1;</code>
             */
            public boolean hasPhrase() {
                return instance.hasPhrase();
            }
            /**
             * <code>optional string phrase = 1;</code>
             */
            public String getPhrase() {
                return instance.getPhrase();
            }
            /**
             * <code>optional string phrase = 1;</code>
             */
            public ByteString
            getPhraseBytes() {
                return instance.getPhraseBytes();
            }
            /**
             * <code>optional string phrase = 1;</code>
             */
            public Builder setPhrase(
                    String value) {
                // copyOnWrite keeps messages from earlier build() calls unchanged.
                copyOnWrite();
                instance.setPhrase(value);
                return this;
            }
            /**
             * <code>optional string phrase = 1;</code>
             */
            public Builder clearPhrase() {
                copyOnWrite();
                instance.clearPhrase();
                return this;
            }
            /**
             * <code>optional string phrase = 1;</code>
             */
            public Builder setPhraseBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPhraseBytes(value);
                return this;
            }

            /**
             * <code>optional string meaning = 2;</code>
             */
            public boolean hasMeaning() {
                return instance.hasMeaning();
            }
            /**
             * <code>optional string meaning = 2;</code>
             */
            public String getMeaning() {
                return instance.getMeaning();
            }
            /**
             * <code>optional string meaning = 2;</code>
             */
            public ByteString
            getMeaningBytes() {
                return instance.getMeaningBytes();
            }
            /**
             * <code>optional string meaning = 2;</code>
             */
            public Builder setMeaning(
                    String value) {
                copyOnWrite();
                instance.setMeaning(value);
                return this;
            }
            /**
             * <code>optional string meaning = 2;</code>
             */
            public Builder clearMeaning() {
                // Clears the meaning on the builder's copy only.
                copyOnWrite();
                instance.clearMeaning();
                return this;
            }
            /**
             * <code>optional string meaning = 2;</code>
             */
            public Builder setMeaningBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMeaningBytes(value);
                return this;
            }
        }
        /**
         * Handles the library's requests for PhraseMeaning. Unlike TopicDetails, an unlisted
         * request hits the default case inside the switch and throws there.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PhraseMeaning();
                }
                // Non-null, so every PhraseMeaning counts as initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: there are no list fields, and the strings are assigned only
                // by private methods.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor, other's phrase and meaning replace this message's only
                // where other has them set; presence bits are then ORed.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PhraseMeaning other = (PhraseMeaning) arg1;
                    phrase_ = visitor.visitString(
                            hasPhrase(), phrase_,
                            other.hasPhrase(), other.phrase_);
                    meaning_ = visitor.visitString(
                            hasMeaning(), meaning_,
                            other.hasMeaning(), other.meaning_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Here the try sits inside the loop, so each tag is read and handled under its own
                // try; an exception still leaves the loop at once. When the loop ends, control
                // continues into GET_DEFAULT_INSTANCE.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are kept; an end-group tag returns false and
                                    // stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10: phrase. A second occurrence replaces the first.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    phrase_ = s;
                                    break;
                                }
                                // Tag 18: meaning, last occurrence wins.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    meaning_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Carries the partly parsed message so the library can attach it to
                            // the exception it rethrows.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the shared parser; PARSER is volatile.
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (PhraseMeaning.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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
         * Frozen empty PhraseMeaning shared by getDefaultInstance, builders and parsing.
         */
        private static final PhraseMeaning DEFAULT_INSTANCE;
        static {
            // Created and frozen in the static block before any parser or builder can use it.
            DEFAULT_INSTANCE = new PhraseMeaning();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PhraseMeaning getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PhraseMeaning> PARSER;

        /**
         * Returns the shared parser that TopicDetails' parse loop hands to readMessage for fields
         * 4 and 5.
         */
        public static Parser<PhraseMeaning> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Each hasX reports whether the field was set. The matching getter returns the default when
     * the field is absent.
     * has* is the only way to tell an unset field from one set to its default value.
     * Read accessors shared by DeviceInfo and its Builder, so code can read either one the same
     * way.
     */
    public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * App version is an int32 with its own presence check; the three string fields each also
         * have a Bytes form that re-encodes to UTF-8.
         */
        boolean hasAppVersion();

        int getAppVersion();

        boolean hasGcmRegId();

        String getGcmRegId();

        ByteString getGcmRegIdBytes();

        boolean hasLogid();

        String getLogid();

        ByteString getLogidBytes();

        boolean hasTargetLang();

        String getTargetLang();

        ByteString getTargetLangBytes();
    }

    /**
     * Read side of SetUserLiveResult, shared with its Builder. getUserData never returns null; it
     * substitutes UserData's default when nothing is held, so hasUserData is the only test for
     * absence.
     */
    public interface SetUserLiveResultOrBuilder extends MessageLiteOrBuilder {
        boolean hasUserData();

        UserData getUserData();

        boolean hasOpenSessionId();

        long getOpenSessionId();

        boolean hasIsBanned();

        boolean getIsBanned();

        boolean hasBanReason();

        String getBanReason();

        ByteString getBanReasonBytes();

        boolean hasMessageForUser();

        String getMessageForUser();

        ByteString getMessageForUserBytes();
    }

    /**
     * Message holding one UserData (field 1), a session id (2), a ban flag (3), a ban reason (4)
     * and a message text (5), with presence bits 1, 2, 4, 8 and 16 in that order. Builder mutators
     * call copyOnWrite and then the private setters here.
     */
    public static final class SetUserLiveResult extends GeneratedMessageLite<SetUserLiveResult, SetUserLiveResult.Builder> implements SetUserLiveResultOrBuilder {
        /**
         * Field 4, ban reason; tag 4 << 3 | 2 = 34.
         */
        public static final int BAN_REASON_FIELD_NUMBER = 4;
        /**
         * Created by this field initializer and frozen later by the static block, which runs after
         * this line in textual order.
         */
        private static final SetUserLiveResult DEFAULT_INSTANCE = new SetUserLiveResult();
        /**
         * Field 3, a bool; tag 3 << 3 | 0 = 24.
         */
        public static final int IS_BANNED_FIELD_NUMBER = 3;
        /**
         * Field 5; tag 5 << 3 | 2 = 42.
         */
        public static final int MESSAGE_FOR_USER_FIELD_NUMBER = 5;
        /**
         * Field 2, an int64; tag 2 << 3 | 0 = 16.
         */
        public static final int OPEN_SESSION_ID_FIELD_NUMBER = 2;
        /**
         * Filled on the first GET_PARSER request; volatile for its double-checked locking.
         */
        private static volatile Parser<SetUserLiveResult> PARSER = null;
        /**
         * Field 1, a nested UserData; tag 10.
         */
        public static final int USER_DATA_FIELD_NUMBER = 1;
        /**
         * Presence bits: 1 userData, 2 openSessionId, 4 isBanned, 8 banReason, 16 messageForUser.
         */
        private int bitField0_;
        private boolean isBanned_;
        private long openSessionId_;
        /**
         * Stays null until set, parsed or merged; getUserData hides the null behind UserData's
         * default.
         */
        private UserData userData_;
        private String banReason_ = "";
        private String messageForUser_ = "";

        /**
         * All starting values come from the field initializers: numbers zero, flag false, strings
         * empty, userData_ null.
         */
        private SetUserLiveResult() {
        }

        @Override
        public boolean hasUserData() {
            // Bit 1 only; getUserData returns a non-null value either way.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public UserData getUserData() {
            // Never returns null: an unset field yields UserData.getDefaultInstance(), so callers
            // can chain getters without null checks but must use hasUserData to detect absence.
            return this.userData_ == null ? UserData.getDefaultInstance() : this.userData_;
        }

        /**
         * Stores the given message as is and sets bit 1; null is rejected first.
         */
        private void setUserData(UserData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userData_ = value;
            this.bitField0_ |= 1;
        }

        /**
         * build() is called here, so the stored value is a snapshot of builderForValue; a null
         * builder throws NullPointerException at that call, before any field changes.
         */
        private void setUserData(UserData.Builder builderForValue) {
            this.userData_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * Combines value with the current user data. If nothing is held, or only the shared
         * default, value is stored directly; otherwise a builder seeded with the current data
         * merges value in, so value's present fields win and its lists are appended. buildPartial
         * skips the initialization check. Bit 1 is set in both branches.
         */
        private void mergeUserData(UserData value) {
            if (this.userData_ == null || this.userData_ == UserData.getDefaultInstance()) {
                this.userData_ = value;
            } else {
                this.userData_ = UserData.newBuilder(this.userData_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        /**
         * Sets the field back to null and clears bit 1: -2 is ~1 (0xFFFFFFFE), so every other bit
         * survives.
         */
        private void clearUserData() {
            this.userData_ = null;
            this.bitField0_ &= -2;
        }

        @Override
        public boolean hasOpenSessionId() {
            // Bit 2.
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public long getOpenSessionId() {
            // Zero when unset; hasOpenSessionId tells an explicit zero from absence.
            return this.openSessionId_;
        }

        /**
         * The bit marks the field present even for zero, so zero is still written.
         */
        private void setOpenSessionId(long value) {
            this.bitField0_ |= 2;
            this.openSessionId_ = value;
        }

        private void clearOpenSessionId() {
            // -3 is ~2, clearing only bit 2; the value returns to zero.
            this.bitField0_ &= -3;
            this.openSessionId_ = 0;
        }

        @Override
        public boolean hasIsBanned() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean getIsBanned() {
            // false when unset, which cannot be told from an explicit false without hasIsBanned.
            return this.isBanned_;
        }

        /**
         * Marks the flag present; an explicit false is then written as field 3.
         */
        private void setIsBanned(boolean value) {
            this.bitField0_ |= 4;
            this.isBanned_ = value;
        }

        private void clearIsBanned() {
            // -5 is ~4: clears bit 4 only.
            this.bitField0_ &= -5;
            this.isBanned_ = false;
        }

        @Override
        public boolean hasBanReason() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getBanReason() {
            return this.banReason_;
        }

        @Override
        public ByteString getBanReasonBytes() {
            return ByteString.copyFromUtf8(this.banReason_);
        }

        /**
         * Rejects null first, then sets bit 8 and stores the string.
         */
        private void setBanReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.banReason_ = value;
        }

        private void clearBanReason() {
            // -9 is ~8; the reason returns to the default's empty string.
            this.bitField0_ &= -9;
            this.banReason_ = getDefaultInstance().getBanReason();
        }

        /**
         * Stores the decoded text of value and marks bit 8.
         */
        private void setBanReasonBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.banReason_ = value.toStringUtf8();
        }

        @Override
        public boolean hasMessageForUser() {
            // Bit 16.
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getMessageForUser() {
            return this.messageForUser_;
        }

        @Override
        public ByteString getMessageForUserBytes() {
            return ByteString.copyFromUtf8(this.messageForUser_);
        }

        private void setMessageForUser(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.messageForUser_ = value;
        }

        private void clearMessageForUser() {
            // -17 is ~16, clearing only the message-for-user bit.
            this.bitField0_ &= -17;
            this.messageForUser_ = getDefaultInstance().getMessageForUser();
        }

        private void setMessageForUserBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.messageForUser_ = value.toStringUtf8();
        }

        /**
         * Emits present fields in field order 1 to 5 and then any unknown fields kept from
         * parsing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                // writeMessage writes tag 10, the nested length and the nested UserData's bytes.
                output.writeMessage(1, getUserData());
            }
            if ((this.bitField0_ & 2) == 2) {
                // An int64 is a plain varint: 300 takes 2 bytes, while any negative value takes
                // 10.
                output.writeInt64(2, this.openSessionId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                // A bool is one varint byte, 0 or 1, after its one-byte tag 24.
                output.writeBool(3, this.isBanned_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getBanReason());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, getMessageForUser());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached total, with -1 meaning not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Plain assignment gives the same result as adding, since size is still zero here.
                // A nested UserData of 20 bytes costs 1 tag + 1 length + 20 = 22.
                size = 0 + CodedOutputStream.computeMessageSize(1, getUserData());
            }
            if ((this.bitField0_ & 2) == 2) {
                // Example: openSessionId 300 adds 1 tag byte + 2 varint bytes = 3.
                size += CodedOutputStream.computeInt64Size(2, this.openSessionId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                // Always 2 bytes: the tag plus one value byte.
                size += CodedOutputStream.computeBoolSize(3, this.isBanned_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, getBanReason());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeStringSize(5, getMessageForUser());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete SetUserLiveResult; the nested UserData is parsed through
         * UserData.parser() in the case 10 branch.
         */
        public static SetUserLiveResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SetUserLiveResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SetUserLiveResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed form; returns null at a clean end of stream.
         */
        public static SetUserLiveResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SetUserLiveResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SetUserLiveResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetUserLiveResult prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Dispatches the library's requests; every case either returns or throws, and
         * MERGE_FROM_STREAM drops into GET_DEFAULT_INSTANCE once its loop ends.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SetUserLiveResult();
                // Non-null for every instance, so all count as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // No lists to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merge rules: visitMessage merges the two UserData values when both exist and
                // otherwise keeps whichever is non-null; scalar and string fields take other's
                // value only where other has the bit set.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    SetUserLiveResult other = (SetUserLiveResult) arg1;
                    this.userData_ = visitor.visitMessage(this.userData_, other.userData_);
                    this.openSessionId_ = visitor.visitLong(hasOpenSessionId(), this.openSessionId_, other.hasOpenSessionId(), other.openSessionId_);
                    this.isBanned_ = visitor.visitBoolean(hasIsBanned(), this.isBanned_, other.hasIsBanned(), other.isBanned_);
                    this.banReason_ = visitor.visitString(hasBanReason(), this.banReason_, other.hasBanReason(), other.banReason_);
                    this.messageForUser_ = visitor.visitString(hasMessageForUser(), this.messageForUser_, other.hasMessageForUser(), other.messageForUser_);
                    // Only a merge combines presence bits; after it, a field is present if either
                    // side had it.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until end of input or an end-group tag. Each tag combines the field
                // number with its wire type: 0 for varints, 2 for length-delimited data.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Declared before the switch so case 10 can hold the previous
                            // UserData's builder while the new one is read.
                            UserData.Builder subBuilder;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 1 << 3 | 2 = 10. When UserData is already present, the newly
                                // read message is merged into a builder of the old one, so
                                // repeated occurrences combine field by field instead of the last
                                // one winning.
                                case 10:
                                    if ((this.bitField0_ & 1) == 1) {
                                        subBuilder = this.userData_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    // readMessage reads the length, limits the stream to it and
                                    // parses with UserData's parser, forwarding the registry.
                                    this.userData_ = input.readMessage(UserData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.userData_);
                                        this.userData_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                    break;
                                // Tag 2 << 3 | 0 = 16: the session id as a varint.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.openSessionId_ = input.readInt64();
                                    break;
                                // Tag 24: a varint read as a bool, any non-zero value meaning
                                // true.
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.isBanned_ = input.readBool();
                                    break;
                                // Tag 34: ban reason, last occurrence wins.
                                case 34:
                                    String s = input.readString();
                                    this.bitField0_ |= 8;
                                    this.banReason_ = s;
                                    break;
                                // Tag 42: message for the user.
                                case 42:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 16;
                                    this.messageForUser_ = s2;
                                    break;
                                // Anything else is kept in unknownFields, so writeTo emits it
                                // again.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial message attached; the library's
                            // parse entry points unwrap it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Lazy parser creation guarded by double-checked locking on the class object.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (SetUserLiveResult.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static SetUserLiveResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same parser instance on every call, made on the first request.
         */
        public static Parser<SetUserLiveResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the instance made at the DEFAULT_INSTANCE declaration; that field
            // initializer has already run because static initializers execute in textual order.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder: reads delegate straight to the instance, while each mutator first calls
         * copyOnWrite so messages from earlier build() calls stay unchanged, then returns this for
         * chaining.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetUserLiveResult, Builder> implements SetUserLiveResultOrBuilder {
            private Builder() {
                super(SetUserLiveResult.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasUserData() {
                return this.instance.hasUserData();
            }

            @Override
            public UserData getUserData() {
                // Never null, like the message's own getter.
                return this.instance.getUserData();
            }

            /**
             * Replaces any held user data outright; mergeUserData combines instead.
             */
            public Builder setUserData(UserData value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setUserData(value);
                return this;
            }

            /**
             * The builder argument is built at once; later edits to it are not seen.
             */
            public Builder setUserData(UserData.Builder builderForValue) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setUserData(builderForValue);
                return this;
            }

            /**
             * Combines value with any user data already held, following the message's
             * mergeUserData.
             */
            public Builder mergeUserData(UserData value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).mergeUserData(value);
                return this;
            }

            /**
             * Drops the user data and its presence bit on the builder's copy only.
             */
            public Builder clearUserData() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearUserData();
                return this;
            }

            @Override
            public boolean hasOpenSessionId() {
                return this.instance.hasOpenSessionId();
            }

            @Override
            public long getOpenSessionId() {
                return this.instance.getOpenSessionId();
            }

            /**
             * Marks the session id present even for zero.
             */
            public Builder setOpenSessionId(long value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setOpenSessionId(value);
                return this;
            }

            public Builder clearOpenSessionId() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearOpenSessionId();
                return this;
            }

            @Override
            public boolean hasIsBanned() {
                return this.instance.hasIsBanned();
            }

            @Override
            public boolean getIsBanned() {
                return this.instance.getIsBanned();
            }

            public Builder setIsBanned(boolean value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setIsBanned(value);
                return this;
            }

            public Builder clearIsBanned() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearIsBanned();
                return this;
            }

            @Override
            public boolean hasBanReason() {
                return this.instance.hasBanReason();
            }

            @Override
            public String getBanReason() {
                return this.instance.getBanReason();
            }

            @Override
            public ByteString getBanReasonBytes() {
                return this.instance.getBanReasonBytes();
            }

            /**
             * A null reason throws from the message's setter after copyOnWrite has run.
             */
            public Builder setBanReason(String value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setBanReason(value);
                return this;
            }

            public Builder clearBanReason() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearBanReason();
                return this;
            }

            public Builder setBanReasonBytes(ByteString value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setBanReasonBytes(value);
                return this;
            }

            @Override
            public boolean hasMessageForUser() {
                return this.instance.hasMessageForUser();
            }

            @Override
            public String getMessageForUser() {
                return this.instance.getMessageForUser();
            }

            @Override
            public ByteString getMessageForUserBytes() {
                return this.instance.getMessageForUserBytes();
            }

            public Builder setMessageForUser(String value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setMessageForUser(value);
                return this;
            }

            public Builder clearMessageForUser() {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).clearMessageForUser();
                return this;
            }

            public Builder setMessageForUserBytes(ByteString value) {
                copyOnWrite();
                ((SetUserLiveResult) this.instance).setMessageForUserBytes(value);
                return this;
            }
        }
    }

    /**
     * Read side of UserData shared with its Builder. Singular message getters return the nested
     * type's default when unset, and list getters return the internal or wrapped list, possibly
     * empty.
     */
    public interface UserDataOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasChatId();

        long getChatId();

        boolean hasEmail();

        String getEmail();

        ByteString
        getEmailBytes();

        /**
         * Devices come in two separate fields of the same type: deviceInfo (3) and oldDeviceInfo
         * (10).
         */
        List<DeviceInfo> getDeviceInfoList();

        DeviceInfo getDeviceInfo(int index);

        int getDeviceInfoCount();

        List<ChatSession> getSessionsList();

        ChatSession getSessions(int index);

        int getSessionsCount();

        List<String> getTopicIdList();

        int getTopicIdCount();

        String getTopicId(int index);

        ByteString
        getTopicIdBytes(int index);

        boolean hasCurrentTaskId();

        String getCurrentTaskId();

        ByteString
        getCurrentTaskIdBytes();

        boolean hasLocale();

        String getLocale();

        ByteString
        getLocaleBytes();

        boolean hasProficiency();

        int getProficiency();

        boolean hasCurrentSession();

        ChatSession getCurrentSession();

        List<DeviceInfo> getOldDeviceInfoList();

        DeviceInfo getOldDeviceInfo(int index);

        int getOldDeviceInfoCount();

        boolean hasLocation();

        String getLocation();

        ByteString
        getLocationBytes();
    }

    /**
     * Field numbers do not follow declaration order. For example, location is 11 and old device
     * info is 10, so use the constants rather than position.
     * Optional fields use presence bits in bitField0_, and repeated fields use protobuf lists that
     * are copied on first write.
     * Field values live directly on this instance. The Builder keeps its own instance and only
     * delegates to it, so all field logic sits in this class.
     */
    public static final class UserData extends
            GeneratedMessageLite<UserData,
                    UserData.Builder> implements UserDataOrBuilder {
        /**
         * Tag 1 << 3 | 0 = 8: an int64 varint.
         */
        public static final int CHAT_ID_FIELD_NUMBER = 1;
        /**
         * Tag 9 << 3 | 2 = 74: a nested ChatSession.
         */
        public static final int CURRENT_SESSION_FIELD_NUMBER = 9;
        /**
         * Tag 6 << 3 | 2 = 50.
         */
        public static final int CURRENT_TASK_ID_FIELD_NUMBER = 6;
        /**
         * Tag 3 << 3 | 2 = 26, one entry per DeviceInfo.
         */
        public static final int DEVICE_INFO_FIELD_NUMBER = 3;
        /**
         * Tag 2 << 3 | 2 = 18.
         */
        public static final int EMAIL_FIELD_NUMBER = 2;
        /**
         * Tag 7 << 3 | 2 = 58.
         */
        public static final int LOCALE_FIELD_NUMBER = 7;
        /**
         * Tag 11 << 3 | 2 = 90; still a one-byte tag, as for every field number up to 15.
         */
        public static final int LOCATION_FIELD_NUMBER = 11;
        /**
         * Tag 10 << 3 | 2 = 82.
         */
        public static final int OLD_DEVICE_INFO_FIELD_NUMBER = 10;
        /**
         * Made on the first GET_PARSER request.
         */
        private static volatile Parser<UserData> PARSER = null;
        /**
         * Tag 8 << 3 | 0 = 64: an int32 varint.
         */
        public static final int PROFICIENCY_FIELD_NUMBER = 8;
        /**
         * Tag 4 << 3 | 2 = 34, one entry per ChatSession.
         */
        public static final int SESSIONS_FIELD_NUMBER = 4;
        /**
         * Tag 5 << 3 | 2 = 42, one entry per string.
         */
        public static final int TOPIC_ID_FIELD_NUMBER = 5;
        /**
         * Presence bits for optional fields: 0x1 chatId_, 0x2 the email field, 0x4 currentTaskId_, 0x8
         * locale_, 0x10 proficiency_, 0x20 currentSession_, 0x40 location_. Repeated fields take no
         * bit.
         * These are presence bits for singular fields. They are set during parsing and OR-ed in by
         * a merge; the parse loop shows which bit belongs to which field.
         */
        private int bitField0_;
        /**
         * Zero until set; hasChatId tells an explicit zero from absence.
         */
        private long chatId_;
        /**
         * Null until set, parsed or merged; getCurrentSession hides the null behind ChatSession's
         * default.
         */
        private ChatSession currentSession_;
        private int proficiency_;
        private String email_ = "";
        /**
         * Repeated fields start out as the shared, unmodifiable empty list. They are copied on the
         * first write by the matching ensure...IsMutable method.
         * Repeated field 3, sent as one length-delimited message per element in list order.
         * Repeated fields start as the shared empty list and are copied only when the first
         * element is added, so an unused list costs no allocation.
         */
        private Internal.ProtobufList<DeviceInfo> deviceInfo_ = emptyProtobufList();
        /**
         * Shared empty list until the first session is added.
         */
        private Internal.ProtobufList<ChatSession> sessions_ = emptyProtobufList();
        private Internal.ProtobufList<String> topicId_ = GeneratedMessageLite.emptyProtobufList();
        private String currentTaskId_ = "";
        private String locale_ = "";
        /**
         * Separate from deviceInfo_ (field 3): each list has its own tag, storage and
         * copy-on-write helper.
         */
        private Internal.ProtobufList<DeviceInfo> oldDeviceInfo_ = emptyProtobufList();
        private String location_ = "";


        /**
         * All initial values come from the field initializers above.
         */
        private UserData() {
        }

        @Override
        public boolean hasChatId() {
            // Bit 1.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public long getChatId() {
            return this.chatId_;
        }

        /**
         * Sets bit 1 and the value; zero still counts as present and is written.
         */
        private void setChatId(long value) {
            this.bitField0_ |= 1;
            this.chatId_ = value;
        }

        /**
         * -2 equals ~1, so only bit 1 is cleared.
         */
        private void clearChatId() {
            this.bitField0_ &= -2;
            this.chatId_ = 0;
        }

        @Override
        public boolean hasEmail() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getEmail() {
            return this.email_;
        }

        @Override
        public ByteString getEmailBytes() {
            return ByteString.copyFromUtf8(this.email_);
        }

        /**
         * Null is refused; anything else, including the empty string, marks the email present.
         */
        private void setEmail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.email_ = value;
        }

        private void clearEmail() {
            // -3 is ~2, leaving chatId's bit alone.
            this.bitField0_ &= -3;
            this.email_ = getDefaultInstance().getEmail();
        }

        private void setEmailBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.email_ = value.toStringUtf8();
        }

        @Override
        public List<DeviceInfo> getDeviceInfoList() {
            // Internal list, frozen once the message is built.
            return this.deviceInfo_;
        }

        public List<? extends DeviceInfoOrBuilder> getDeviceInfoOrBuilderList() {
            return this.deviceInfo_;
        }

        @Override
        public int getDeviceInfoCount() {
            return this.deviceInfo_.size();
        }

        @Override
        public DeviceInfo getDeviceInfo(int index) {
            // The index must be within 0..getDeviceInfoCount()-1.
            return this.deviceInfo_.get(index);
        }

        public DeviceInfoOrBuilder getDeviceInfoOrBuilder(int index) {
            return this.deviceInfo_.get(index);
        }

        /**
         * Copy on first write for deviceInfo_; every mutator for this field calls it before
         * writing.
         */
        private void ensureDeviceInfoIsMutable() {
            if (!this.deviceInfo_.isModifiable()) {
                this.deviceInfo_ = GeneratedMessageLite.mutableCopy(this.deviceInfo_);
            }
        }

        /**
         * Replaces an existing entry; null is refused before the copy.
         */
        private void setDeviceInfo(int index, DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.set(index, value);
        }

        /**
         * Builds the element now and stores that snapshot.
         */
        private void setDeviceInfo(int index, DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.set(index, builderForValue.build());
        }

        /**
         * Appends one device; duplicates are kept.
         */
        private void addDeviceInfo(DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(value);
        }

        /**
         * Inserts at index, which may equal the count to append.
         */
        private void addDeviceInfo(int index, DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(index, value);
        }

        private void addDeviceInfo(DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(builderForValue.build());
        }

        private void addDeviceInfo(int index, DeviceInfo.Builder builderForValue) {
            ensureDeviceInfoIsMutable();
            this.deviceInfo_.add(index, builderForValue.build());
        }
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void addAllDeviceInfo(
        Iterable<? extends DeviceInfo> values) {
      // Appends all of values in iteration order.
      ensureDeviceInfoIsMutable();
      AbstractMessageLite.addAll(
          values, deviceInfo_);
    }
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void clearDeviceInfo() {
      // Resets to the shared empty list rather than clearing a list a built message may hold.
      deviceInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated DeviceInfo device_info = 3;</code>
     */
    private void removeDeviceInfo(int index) {
      // Removes one entry; later entries shift left by one.
      ensureDeviceInfoIsMutable();
      deviceInfo_.remove(index);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public List<ChatSession> getSessionsList() {
      // Repeated field 4: the internal list, frozen once built.
      return sessions_;
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    public List<? extends ChatSessionOrBuilder>
        getSessionsOrBuilderList() {
      return sessions_;
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public int getSessionsCount() {
      return sessions_.size();
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    @Override
    public ChatSession getSessions(int index) {
      return sessions_.get(index);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    public ChatSessionOrBuilder getSessionsOrBuilder(
        int index) {
      return sessions_.get(index);
    }
    /**
     * Reads sessions_ once into tmp, then replaces it with a modifiable copy if it is the shared
     * empty list or a frozen one.
     */
    private void ensureSessionsIsMutable() {
      Internal.ProtobufList<ChatSession> tmp = sessions_;
      if (!tmp.isModifiable()) {
        sessions_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void setSessions(
        int index, ChatSession value) {
      // Calling getClass() on a null value throws NullPointerException, which serves as the null
      // check before the list is copied.
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.set(index, value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void setSessions(
        int index, ChatSession.Builder builderForValue) {
      // The builder is built before the replace, so later changes to it are not seen.
      ensureSessionsIsMutable();
      sessions_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(ChatSession value) {
      // Null fails at getClass() before any change.
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.add(value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        int index, ChatSession value) {
      // Inserts at index after the same null check.
      value.getClass();
  ensureSessionsIsMutable();
      sessions_.add(index, value);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        ChatSession.Builder builderForValue) {
      ensureSessionsIsMutable();
      sessions_.add(builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addSessions(
        int index, ChatSession.Builder builderForValue) {
      ensureSessionsIsMutable();
      sessions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void addAllSessions(
        Iterable<? extends ChatSession> values) {
      // Appends every session from values.
      ensureSessionsIsMutable();
      AbstractMessageLite.addAll(
          values, sessions_);
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void clearSessions() {
      // Back to the shared empty list.
      sessions_ = emptyProtobufList();
    }
    /**
     * <code>repeated ChatSession sessions = 4;</code>
     */
    private void removeSessions(int index) {
      // Removes the session at index, shifting later sessions left.
      ensureSessionsIsMutable();
      sessions_.remove(index);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @return A list containing the topicId.
     */
    @Override
    public List<String>
        getTopicIdList() {
      // Repeated string field 5; the internal list, frozen once built.
      return topicId_;
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @return The count of topicId.
     */
    @Override
    public int getTopicIdCount() {
      return topicId_.size();
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index of the element to return.
     * @return The topicId at the given index.
     */
    @Override
    public String getTopicId(int index) {
      return topicId_.get(index);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the topicId at the given index.
     */
    @Override
    public ByteString
        getTopicIdBytes(int index) {
      // Encodes only the chosen element to UTF-8.
      return ByteString.copyFromUtf8(
          topicId_.get(index));
    }
    /**
     * Copy on first write for topicId_, reading the field once into tmp.
     */
    private void ensureTopicIdIsMutable() {
      Internal.ProtobufList<String> tmp = topicId_;
      if (!tmp.isModifiable()) {
        topicId_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param index The index to set the value at.
     * @param value The topicId to set.
     */
    private void setTopicId(
        int index, String value) {
      // getClass() on null throws NullPointerException before the list is copied.
      value.getClass();
  ensureTopicIdIsMutable();
      topicId_.set(index, value);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param value The topicId to add.
     */
    private void addTopicId(
        String value) {
      // Appends; duplicate ids are kept and written again.
      value.getClass();
  ensureTopicIdIsMutable();
      topicId_.add(value);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param values The topicId to add.
     */
    private void addAllTopicId(
        Iterable<String> values) {
      // Appends in iteration order through AbstractMessageLite.addAll.
      ensureTopicIdIsMutable();
      AbstractMessageLite.addAll(
          values, topicId_);
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     */
    private void clearTopicId() {
      topicId_ = emptyProtobufList();
    }
    /**
     * <code>repeated string topic_id = 5;</code>
     *
     * @param value The bytes of the topicId to add.
     */
    private void addTopicIdBytes(
        ByteString value) {
      // The Bytes variant checks null explicitly, then decodes and appends.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTopicIdIsMutable();
      topicId_.add(value.toStringUtf8());
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return Whether the currentTaskId field is set.
     */
    @Override
    public boolean hasCurrentTaskId() {
      // Bit 0x4 marks current_task_id present.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return The currentTaskId.
     */
    @Override
    public String getCurrentTaskId() {
      return currentTaskId_;
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @return The bytes for currentTaskId.
     */
    @Override
    public ByteString
        getCurrentTaskIdBytes() {
      return ByteString.copyFromUtf8(currentTaskId_);
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @param value The currentTaskId to set.
     */
    private void setCurrentTaskId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      currentTaskId_ = value;
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     */
    private void clearCurrentTaskId() {
      // ~0x4 clears only this field's bit.
      bitField0_ = (bitField0_ & ~0x00000004);
      currentTaskId_ = getDefaultInstance().getCurrentTaskId();
    }
    /**
     * <code>optional string current_task_id = 6;</code>
     *
     * @param value The bytes for currentTaskId to set.
     */
    private void setCurrentTaskIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      currentTaskId_ = value.toStringUtf8();
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return Whether the locale field is set.
     */
    @Override
    public boolean hasLocale() {
      // Bit 0x8 marks locale present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return The locale.
     */
    @Override
    public String getLocale() {
      return locale_;
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @return The bytes for locale.
     */
    @Override
    public ByteString
        getLocaleBytes() {
      return ByteString.copyFromUtf8(locale_);
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @param value The locale to set.
     */
    private void setLocale(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      locale_ = value;
    }
    /**
     * <code>optional string locale = 7;</code>
     */
    private void clearLocale() {
      // Clears bit 0x8 and restores the default's empty locale.
      bitField0_ = (bitField0_ & ~0x00000008);
      locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <code>optional string locale = 7;</code>
     *
     * @param value The bytes for locale to set.
     */
    private void setLocaleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      locale_ = value.toStringUtf8();
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @return Whether the proficiency field is set.
     */
    @Override
    public boolean hasProficiency() {
      // Bit 0x10 marks proficiency present, so an explicit zero can be told from absence.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @return The proficiency.
     */
    @Override
    public int getProficiency() {
      // Zero when unset.
      return proficiency_;
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     *
     * @param value The proficiency to set.
     */
    private void setProficiency(int value) {
      // Marks the field present even for zero, so zero is then written.
      bitField0_ |= 0x00000010;
      proficiency_ = value;
    }
    /**
     * <code>optional int32 proficiency = 8;</code>
     */
    private void clearProficiency() {
      // Clears bit 0x10 and zeroes the value.
      bitField0_ = (bitField0_ & ~0x00000010);
      proficiency_ = 0;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    @Override
    public boolean hasCurrentSession() {
      // Bit 0x20, which can be clear while getCurrentSession still returns a non-null default.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    @Override
    public ChatSession getCurrentSession() {
      // Never null: the default ChatSession stands in while no session is held.
      return currentSession_ == null ? ChatSession.getDefaultInstance() : currentSession_;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void setCurrentSession(ChatSession value) {
      // Stores value as given, replacing any current session.
      if (value == null) {
    throw new NullPointerException();
  }
  currentSession_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void setCurrentSession(
        ChatSession.Builder builderForValue) {
      // Snapshots the builder with build(); a null builder throws before anything changes.
      currentSession_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void mergeCurrentSession(ChatSession value) {
      // If a session other than the shared default is held, value is merged into a builder of it
      // with buildPartial, so value's present fields win and its lists are appended; otherwise
      // value is stored directly. The test compares with the default instance by identity, not by
      // content.
      if (currentSession_ != null &&
          currentSession_ != ChatSession.getDefaultInstance()) {
        currentSession_ =
          ChatSession.newBuilder(currentSession_).mergeFrom(value).buildPartial();
      } else {
        currentSession_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ChatSession current_session = 9;</code>
     */
    private void clearCurrentSession() {  currentSession_ = null;
      // Clears bit 0x20; the reference was nulled just before.
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public List<DeviceInfo> getOldDeviceInfoList() {
      // Repeated field 10, frozen once built.
      return oldDeviceInfo_;
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    public List<? extends DeviceInfoOrBuilder>
        getOldDeviceInfoOrBuilderList() {
      return oldDeviceInfo_;
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public int getOldDeviceInfoCount() {
      return oldDeviceInfo_.size();
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    @Override
    public DeviceInfo getOldDeviceInfo(int index) {
      return oldDeviceInfo_.get(index);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    public DeviceInfoOrBuilder getOldDeviceInfoOrBuilder(
        int index) {
      return oldDeviceInfo_.get(index);
    }
    /**
     * Copy on first write for oldDeviceInfo_.
     */
    private void ensureOldDeviceInfoIsMutable() {
      Internal.ProtobufList<DeviceInfo> tmp = oldDeviceInfo_;
      if (!tmp.isModifiable()) {
        oldDeviceInfo_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void setOldDeviceInfo(
        int index, DeviceInfo value) {
      // getClass() doubles as the null check.
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.set(index, value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void setOldDeviceInfo(
        int index, DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(DeviceInfo value) {
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        int index, DeviceInfo value) {
      value.getClass();
  ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(index, value);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addOldDeviceInfo(
        int index, DeviceInfo.Builder builderForValue) {
      ensureOldDeviceInfoIsMutable();
      oldDeviceInfo_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void addAllOldDeviceInfo(
        Iterable<? extends DeviceInfo> values) {
      ensureOldDeviceInfoIsMutable();
      // Appends all entries from values.
      AbstractMessageLite.addAll(
          values, oldDeviceInfo_);
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void clearOldDeviceInfo() {
      oldDeviceInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated DeviceInfo old_device_info = 10;</code>
     */
    private void removeOldDeviceInfo(int index) {
      ensureOldDeviceInfoIsMutable();
      // Removes one entry, shifting the rest left.
      oldDeviceInfo_.remove(index);
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @return Whether the location field is set.
     */
    @Override
    public boolean hasLocation() {
      // Bit 0x40 marks location present.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @return The location.
     */
    @Override
    public String getLocation() {
      return location_;
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @return The bytes for location.
     */
    @Override
    public ByteString
        getLocationBytes() {
      return ByteString.copyFromUtf8(location_);
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @param value The location to set.
     */
    private void setLocation(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      location_ = value;
    }
    /**
     * <code>optional string location = 11;</code>
     */
    private void clearLocation() {
      // Clears bit 0x40 only.
      bitField0_ = (bitField0_ & ~0x00000040);
      location_ = getDefaultInstance().getLocation();
    }
    /**
     * <code>optional string location = 11;</code>
     *
     * @param value The bytes for location to set.
     */
    private void setLocationBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      location_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending number 1 to 11: present singular fields, each list element under
     * its own tag, then unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // chatId as an int64 varint: up to 10 bytes, and always 10 for a negative value.
        output.writeInt64(1, chatId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getEmail());
      }
      for (int i = 0; i < deviceInfo_.size(); i++) {
        // Each device is written as tag 26, its size and its bytes.
        output.writeMessage(3, deviceInfo_.get(i));
      }
      for (int i = 0; i < sessions_.size(); i++) {
        output.writeMessage(4, sessions_.get(i));
      }
      for (int i = 0; i < topicId_.size(); i++) {
        // One tag-42 entry per topic id.
        output.writeString(5, topicId_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(6, getCurrentTaskId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(7, getLocale());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // int32 values are varints too; a negative proficiency is sign-extended to 64 bits and
        // takes 10 bytes.
        output.writeInt32(8, proficiency_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Writes through getCurrentSession, which gives the default session when the reference is
        // null.
        output.writeMessage(9, getCurrentSession());
      }
      for (int i = 0; i < oldDeviceInfo_.size(); i++) {
        output.writeMessage(10, oldDeviceInfo_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(11, getLocation());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call, with -1 meaning not computed yet.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // chatId 1 costs 1 tag byte + 1 value byte = 2.
        size += CodedOutputStream
          .computeInt64Size(1, chatId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getEmail());
      }
      for (int i = 0; i < deviceInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, deviceInfo_.get(i));
      }
      for (int i = 0; i < sessions_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, sessions_.get(i));
      }
      {
        // Sums string payloads without tags, then one tag byte each. For topic ids "a" and "bc":
        // (1 + 1) + (1 + 2) = 5, plus 2 = 7.
        int dataSize = 0;
        for (int i = 0; i < topicId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(topicId_.get(i));
        }
        size += dataSize;
        size += 1 * getTopicIdList().size();
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(6, getCurrentTaskId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeStringSize(7, getLocale());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // computeInt32Size charges 10 value bytes for negatives, matching writeInt32.
        size += CodedOutputStream
          .computeInt32Size(8, proficiency_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(9, getCurrentSession());
      }
      for (int i = 0; i < oldDeviceInfo_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, oldDeviceInfo_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeStringSize(11, getLocation());
      }
      size += unknownFields.getSerializedSize();
      // The cached value stays valid because a built UserData does not change.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete UserData; nested DeviceInfo and ChatSession entries go through their own
     * parsers.
     */
    public static UserData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed UserData; returns null at a clean end of stream.
     */
    public static UserData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from a new mutable instance with nothing set.
     */
    public static UserData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled by merging prototype into an empty instance.
     */
    public static UserData.Builder newBuilder(UserData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


        /**
         * Builder for UserData: reads delegate to the held instance; each mutator calls
         * copyOnWrite first so earlier built messages stay unchanged, then returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserData, Builder> implements
                UserDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasChatId() {
                return instance.hasChatId();
            }


            @java.lang.Override
            public long getChatId() {
                return instance.getChatId();
            }

            /**
             * Zero is stored as present.
             */
            public Builder setChatId(long value) {
                copyOnWrite();
                ((UserData) instance).setChatId(value);
                return this;
            }

            public Builder clearChatId() {
                copyOnWrite();
                ((UserData) instance).clearChatId();
                return this;
            }

            @java.lang.Override
            public boolean hasEmail() {
                return instance.hasEmail();
            }


            @java.lang.Override
            public String getEmail() {
                return instance.getEmail();
            }


            @java.lang.Override
            public ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }


            public Builder setEmail(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setEmail(value);
                return this;
            }


            public Builder clearEmail() {
                copyOnWrite();
                ((UserData) instance).clearEmail();
                return this;
            }


            public Builder setEmailBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setEmailBytes(value);
                return this;
            }


            /**
             * Unmodifiable view so callers cannot edit the builder's list without copyOnWrite.
             */
            @java.lang.Override
            public List<DeviceInfo> getDeviceInfoList() {
                return Collections.unmodifiableList(
                        instance.getDeviceInfoList());
            }

            @java.lang.Override
            public int getDeviceInfoCount() {
                return instance.getDeviceInfoCount();
            }


            @java.lang.Override
            public DeviceInfo getDeviceInfo(int index) {
                return instance.getDeviceInfo(index);
            }


            /**
             * Replaces the device at index on the builder's copy.
             */
            public Builder setDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).setDeviceInfo(index, value);
                return this;
            }


            public Builder setDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setDeviceInfo(index, builderForValue);
                return this;
            }


            /**
             * Appends a device; earlier built messages keep their old lists.
             */
            public Builder addDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(value);
                return this;
            }


            public Builder addDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(index, value);
                return this;
            }


            public Builder addDeviceInfo(
                    DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(builderForValue);
                return this;
            }


            public Builder addDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addAllDeviceInfo(
                    Iterable<? extends DeviceInfo> values) {
                copyOnWrite();
                ((UserData) instance).addAllDeviceInfo(values);
                return this;
            }


            public Builder clearDeviceInfo() {
                copyOnWrite();
                ((UserData) instance).clearDeviceInfo();
                return this;
            }


            /**
             * Removes by index; an index outside the list throws.
             */
            public Builder removeDeviceInfo(int index) {
                copyOnWrite();
                ((UserData) instance).removeDeviceInfo(index);
                return this;
            }


            /**
             * Read-only view, for the same reason as getDeviceInfoList.
             */
            @java.lang.Override
            public List<ChatSession> getSessionsList() {
                return Collections.unmodifiableList(
                        instance.getSessionsList());
            }

            @java.lang.Override
            public int getSessionsCount() {
                return instance.getSessionsCount();
            }


            @java.lang.Override
            public ChatSession getSessions(int index) {
                return instance.getSessions(index);
            }


            public Builder setSessions(
                    int index, ChatSession value) {
                copyOnWrite();
                ((UserData) instance).setSessions(index, value);
                return this;
            }


            public Builder setSessions(
                    int index, ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setSessions(index, builderForValue);
                return this;
            }


            /**
             * Null fails inside the message's getClass() check after copyOnWrite.
             */
            public Builder addSessions(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).addSessions(value);
                return this;
            }


            public Builder addSessions(
                    int index, ChatSession value) {
                copyOnWrite();
                ((UserData) instance).addSessions(index, value);
                return this;
            }


            public Builder addSessions(
                    ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addSessions(builderForValue);
                return this;
            }


            public Builder addSessions(
                    int index, ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addSessions(index, builderForValue);
                return this;
            }


            public Builder addAllSessions(
                    Iterable<? extends ChatSession> values) {
                copyOnWrite();
                ((UserData) instance).addAllSessions(values);
                return this;
            }


            public Builder clearSessions() {
                copyOnWrite();
                ((UserData) instance).clearSessions();
                return this;
            }


            public Builder removeSessions(int index) {
                copyOnWrite();
                ((UserData) instance).removeSessions(index);
                return this;
            }


            /**
             * Read-only view of the topic ids.
             */
            @java.lang.Override
            public List<String>
            getTopicIdList() {
                return Collections.unmodifiableList(
                        instance.getTopicIdList());
            }

            @java.lang.Override
            public int getTopicIdCount() {
                return instance.getTopicIdCount();
            }

            @java.lang.Override
            public String getTopicId(int index) {
                return instance.getTopicId(index);
            }

            @java.lang.Override
            public ByteString
            getTopicIdBytes(int index) {
                return instance.getTopicIdBytes(index);
            }


            public Builder setTopicId(
                    int index, String value) {
                copyOnWrite();
                ((UserData) instance).setTopicId(index, value);
                return this;
            }


            public Builder addTopicId(
                    String value) {
                copyOnWrite();
                ((UserData) instance).addTopicId(value);
                return this;
            }


            public Builder addAllTopicId(
                    Iterable<String> values) {
                copyOnWrite();
                ((UserData) instance).addAllTopicId(values);
                return this;
            }


            public Builder clearTopicId() {
                copyOnWrite();
                ((UserData) instance).clearTopicId();
                return this;
            }


            public Builder addTopicIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).addTopicIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasCurrentTaskId() {
                return instance.hasCurrentTaskId();
            }


            @java.lang.Override
            public String getCurrentTaskId() {
                return instance.getCurrentTaskId();
            }


            @java.lang.Override
            public ByteString
            getCurrentTaskIdBytes() {
                return instance.getCurrentTaskIdBytes();
            }


            public Builder setCurrentTaskId(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setCurrentTaskId(value);
                return this;
            }


            public Builder clearCurrentTaskId() {
                copyOnWrite();
                ((UserData) instance).clearCurrentTaskId();
                return this;
            }


            public Builder setCurrentTaskIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setCurrentTaskIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasLocale() {
                return instance.hasLocale();
            }


            @java.lang.Override
            public String getLocale() {
                return instance.getLocale();
            }


            @java.lang.Override
            public ByteString
            getLocaleBytes() {
                return instance.getLocaleBytes();
            }


            public Builder setLocale(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setLocale(value);
                return this;
            }


            public Builder clearLocale() {
                copyOnWrite();
                ((UserData) instance).clearLocale();
                return this;
            }


            public Builder setLocaleBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setLocaleBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasProficiency() {
                return instance.hasProficiency();
            }


            @java.lang.Override
            public int getProficiency() {
                return instance.getProficiency();
            }

            /**
             * Negative values are accepted and cost 10 value bytes on the wire.
             */
            public Builder setProficiency(int value) {
                copyOnWrite();
                ((UserData) instance).setProficiency(value);
                return this;
            }

            public Builder clearProficiency() {
                copyOnWrite();
                ((UserData) instance).clearProficiency();
                return this;
            }

            @java.lang.Override
            public boolean hasCurrentSession() {
                return instance.hasCurrentSession();
            }


            @java.lang.Override
            public ChatSession getCurrentSession() {
                // Non-null even when unset.
                return instance.getCurrentSession();
            }


            public Builder setCurrentSession(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).setCurrentSession(value);
                return this;
            }


            public Builder setCurrentSession(
                    ChatSession.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setCurrentSession(builderForValue);
                return this;
            }


            /**
             * Merges into any held session rather than replacing it.
             */
            public Builder mergeCurrentSession(ChatSession value) {
                copyOnWrite();
                ((UserData) instance).mergeCurrentSession(value);
                return this;
            }


            public Builder clearCurrentSession() {
                copyOnWrite();
                ((UserData) instance).clearCurrentSession();
                return this;
            }


            /**
             * Read-only view of the old device list.
             */
            @java.lang.Override
            public List<DeviceInfo> getOldDeviceInfoList() {
                return Collections.unmodifiableList(
                        instance.getOldDeviceInfoList());
            }

            @java.lang.Override
            public int getOldDeviceInfoCount() {
                return instance.getOldDeviceInfoCount();
            }


            @java.lang.Override
            public DeviceInfo getOldDeviceInfo(int index) {
                return instance.getOldDeviceInfo(index);
            }


            public Builder setOldDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).setOldDeviceInfo(index, value);
                return this;
            }


            public Builder setOldDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).setOldDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addOldDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(value);
                return this;
            }


            public Builder addOldDeviceInfo(
                    int index, DeviceInfo value) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(index, value);
                return this;
            }


            public Builder addOldDeviceInfo(
                    DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(builderForValue);
                return this;
            }


            public Builder addOldDeviceInfo(
                    int index, DeviceInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserData) instance).addOldDeviceInfo(index, builderForValue);
                return this;
            }


            public Builder addAllOldDeviceInfo(
                    Iterable<? extends DeviceInfo> values) {
                copyOnWrite();
                ((UserData) instance).addAllOldDeviceInfo(values);
                return this;
            }


            public Builder clearOldDeviceInfo() {
                copyOnWrite();
                ((UserData) instance).clearOldDeviceInfo();
                return this;
            }


            public Builder removeOldDeviceInfo(int index) {
                copyOnWrite();
                ((UserData) instance).removeOldDeviceInfo(index);
                return this;
            }

            @java.lang.Override
            public boolean hasLocation() {
                return instance.hasLocation();
            }


            @java.lang.Override
            public String getLocation() {
                return instance.getLocation();
            }


            @java.lang.Override
            public ByteString
            getLocationBytes() {
                return instance.getLocationBytes();
            }


            public Builder setLocation(
                    String value) {
                copyOnWrite();
                ((UserData) instance).setLocation(value);
                return this;
            }


            public Builder clearLocation() {
                copyOnWrite();
                ((UserData) instance).clearLocation();
                return this;
            }


            public Builder setLocationBytes(
                    ByteString value) {
                copyOnWrite();
                ((UserData) instance).setLocationBytes(value);
                return this;
            }
        }

        /**
         * Dispatcher for UserData. MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE, and any
         * request not listed reaches the throw after the switch.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserData();
                }
                // Non-null, so every instance counts as initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the four lists so a built UserData's list getters reject writes.
                case MAKE_IMMUTABLE: {
                    deviceInfo_.makeImmutable();
                    sessions_.makeImmutable();
                    topicId_.makeImmutable();
                    oldDeviceInfo_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor, scalars and strings present in other replace these,
                // lists get other's entries appended, and currentSession is merged when both sides
                // hold one.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UserData other = (UserData) arg1;
                    chatId_ = visitor.visitLong(hasChatId(), chatId_, other.hasChatId(), other.chatId_);
                    email_ = visitor.visitString(hasEmail(), email_, other.hasEmail(), other.email_);
                    deviceInfo_ = visitor.visitList(deviceInfo_, other.deviceInfo_);
                    sessions_ = visitor.visitList(sessions_, other.sessions_);
                    topicId_ = visitor.visitList(topicId_, other.topicId_);
                    currentTaskId_ = visitor.visitString(hasCurrentTaskId(), currentTaskId_,
                            other.hasCurrentTaskId(), other.currentTaskId_);
                    locale_ = visitor.visitString(hasLocale(), locale_, other.hasLocale(), other.locale_);
                    proficiency_ = visitor.visitInt(hasProficiency(), proficiency_,
                            other.hasProficiency(), other.proficiency_);
                    currentSession_ = visitor.visitMessage(currentSession_, other.currentSession_);
                    oldDeviceInfo_ = visitor.visitList(oldDeviceInfo_, other.oldDeviceInfo_);
                    location_ = visitor.visitString(hasLocation(), location_, other.hasLocation(), other.location_);
                    // Presence bits are ORed only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until end of input or an end-group tag; each case below handles one
                // field number and wire type.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8: chatId as a varint.
                                case 8:
                                    bitField0_ |= 0x00000001;
                                    chatId_ = input.readInt64();
                                    break;
                                // Tag 18: email, last occurrence wins.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    email_ = s;
                                    break;
                                }
                                // Tag 26: appends one parsed DeviceInfo, copying the list first if
                                // needed.
                                case 26: {
                                    if (!deviceInfo_.isModifiable()) {
                                        deviceInfo_ =
                                                GeneratedMessageLite.mutableCopy(deviceInfo_);
                                    }
                                    deviceInfo_.add(input.readMessage(DeviceInfo.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 34: appends one ChatSession to sessions_.
                                case 34: {
                                    if (!sessions_.isModifiable()) {
                                        sessions_ =
                                                GeneratedMessageLite.mutableCopy(sessions_);
                                    }
                                    sessions_.add(input.readMessage(ChatSession.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 42: appends one topic id; the string is read before the list
                                // is copied.
                                case 42: {
                                    String s = input.readString();
                                    if (!topicId_.isModifiable()) {
                                        topicId_ =
                                                GeneratedMessageLite.mutableCopy(topicId_);
                                    }
                                    topicId_.add(s);
                                    break;
                                }
                                // Tag 50: current task id.
                                case 50: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    currentTaskId_ = s;
                                    break;
                                }
                                // Tag 58: locale.
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    locale_ = s;
                                    break;
                                }
                                // Tag 64: proficiency as an int32.
                                case 64:
                                    bitField0_ |= 0x00000010;
                                    proficiency_ = input.readInt32();
                                    break;
                                // Tag 9 << 3 | 2 = 74 for current_session.
                                case 74: {
                                    // an already set session is merged with the parsed one
                                    ChatSession.Builder subBuilder = null;
                                    if ((bitField0_ & 0x00000020) == 0x00000020) {
                                        subBuilder = currentSession_.toBuilder();
                                    }
                                    currentSession_ = input.readMessage(ChatSession.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(currentSession_);
                                        currentSession_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000020;
                                    break;
                                }
                                // Tag 82: appends to oldDeviceInfo_, separate from tag 26's list.
                                case 82: {
                                    if (!oldDeviceInfo_.isModifiable()) {
                                        oldDeviceInfo_ =
                                                GeneratedMessageLite.mutableCopy(oldDeviceInfo_);
                                    }
                                    oldDeviceInfo_.add(input.readMessage(DeviceInfo.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 90: location.
                                case 90: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    location_ = s;
                                    break;
                                }
                                // Other tags go to unknownFields; an end-group tag ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial UserData attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // after parsing, falls through to return the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking that copies the volatile PARSER into a local, so the fast
                // path reads it once; the check inside the lock makes sure only one parser is
                // stored.
                case GET_PARSER: {
                    Parser<UserData> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<UserData>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared frozen empty UserData.
         */
        private static final UserData DEFAULT_INSTANCE;

        static {
            UserData defaultInstance = new UserData();
            DEFAULT_INSTANCE = defaultInstance;
            // Freezes the default's lists so the shared instance cannot gain entries.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static UserData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared parser, created on first use.
         */
        public static Parser<UserData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Message of four optional fields: logid (1), gcmRegId (2), appVersion (3, int32) and
     * targetLang (4), with presence bits 1, 2, 4 and 8 in that order. Used as the element type of
     * UserData's two device lists.
     */
    public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements DeviceInfoOrBuilder {
        /**
         * Tag 1 << 3 | 2 = 10.
         */
        public static final int LOGID_FIELD_NUMBER = 1;
        /**
         * Made by this field initializer and frozen by the static block further down, which runs
         * later in textual order.
         */
        private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
        /**
         * Tag 3 << 3 | 0 = 24.
         */
        public static final int APP_VERSION_FIELD_NUMBER = 3;
        private static volatile Parser<DeviceInfo> PARSER;
        /**
         * Tag 2 << 3 | 2 = 18.
         */
        public static final int GCM_REG_ID_FIELD_NUMBER = 2;
        /**
         * Tag 4 << 3 | 2 = 34.
         */
        public static final int TARGET_LANG_FIELD_NUMBER = 4;
        private int appVersion_;
        private int bitField0_;
        private String logid_ = "";
        private String gcmRegId_ = "";
        private String targetLang_ = "";

        /**
         * Shared parser, which UserData's parse loop passes to readMessage for tags 26 and 82.
         */
        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private DeviceInfo() {
        }

        @Override
        public boolean hasLogid() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public String getLogid() {
            return logid_;
        }

        @Override
        public ByteString getLogidBytes() {
            return ByteString.copyFromUtf8(logid_);
        }

        /**
         * Null is refused; the empty string still marks logid present.
         */
        private void setLogid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 1;
            logid_ = value;
        }

        private void clearLogid() {
            // ~1 clears only the logid bit.
            bitField0_ &= ~1;
            logid_ = getDefaultInstance().getLogid();
        }

        private void setLogidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 1;
            logid_ = value.toStringUtf8();
        }

        @Override
        public boolean hasGcmRegId() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public String getGcmRegId() {
            return gcmRegId_;
        }

        @Override
        public ByteString getGcmRegIdBytes() {
            return ByteString.copyFromUtf8(gcmRegId_);
        }

        private void setGcmRegId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            gcmRegId_ = value;
        }

        private void clearGcmRegId() {
            bitField0_ &= ~2;
            gcmRegId_ = getDefaultInstance().getGcmRegId();
        }

        private void setGcmRegIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            gcmRegId_ = value.toStringUtf8();
        }

        @Override
        public boolean hasAppVersion() {
            // Bit 4 tells an explicit version 0 from an unset one.
            return (bitField0_ & 4) == 4;
        }

        @Override
        public int getAppVersion() {
            return appVersion_;
        }

        /**
         * Marks the version present even when value is zero.
         */
        private void setAppVersion(int value) {
            bitField0_ |= 4;
            appVersion_ = value;
        }

        private void clearAppVersion() {
            bitField0_ &= ~4;
            appVersion_ = 0;
        }

        @Override
        public boolean hasTargetLang() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public String getTargetLang() {
            return targetLang_;
        }

        @Override
        public ByteString getTargetLangBytes() {
            return ByteString.copyFromUtf8(targetLang_);
        }

        private void setTargetLang(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 8;
            targetLang_ = value;
        }

        private void clearTargetLang() {
            bitField0_ &= ~8;
            targetLang_ = getDefaultInstance().getTargetLang();
        }

        private void setTargetLangBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 8;
            targetLang_ = value.toStringUtf8();
        }

        /**
         * Writes present fields in number order 1 to 4, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.writeString(1, getLogid());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeString(2, getGcmRegId());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeInt32(3, appVersion_);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeString(4, getTargetLang());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computes the size once and caches it. The last field is folded into the final
         * expression: its size is added only when bit 8 is set, then unknown fields are added. For
         * logid "ab" and appVersion 5: (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                int fieldsSize = 0;
                if ((bitField0_ & 1) == 1) {
                    fieldsSize = 0 + CodedOutputStream.computeStringSize(1, getLogid());
                }
                if ((bitField0_ & 2) == 2) {
                    fieldsSize += CodedOutputStream.computeStringSize(2, getGcmRegId());
                }
                if ((bitField0_ & 4) == 4) {
                    fieldsSize += CodedOutputStream.computeInt32Size(3, appVersion_);
                }
                size = ((bitField0_ & 8) == 8
                        ? fieldsSize + CodedOutputStream.computeStringSize(4, getTargetLang()) : fieldsSize)
                        + unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Parses a whole DeviceInfo through the shared parser.
         */
        public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceInfo prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Each case stores its answer in result and breaks, with a single return at the end; VISIT
         * leaves result as this. MERGE_FROM_STREAM runs into GET_DEFAULT_INSTANCE after its loop.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object result = this;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new DeviceInfo();
                    break;
                // Non-null, so every instance counts as initialized.
                case IS_INITIALIZED:
                    result = DEFAULT_INSTANCE;
                    break;
                // No lists to freeze.
                case MAKE_IMMUTABLE:
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new Builder();
                    break;
                // Merge: other's strings and version replace these only where other has them set.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DeviceInfo other = (DeviceInfo) arg1;
                    logid_ = visitor.visitString(hasLogid(), logid_, other.hasLogid(), other.logid_);
                    gcmRegId_ = visitor.visitString(hasGcmRegId(), gcmRegId_, other.hasGcmRegId(), other.gcmRegId_);
                    appVersion_ = visitor.visitInt(hasAppVersion(), appVersion_, other.hasAppVersion(), other.appVersion_);
                    targetLang_ = visitor.visitString(hasTargetLang(), targetLang_, other.hasTargetLang(),
                            other.targetLang_);
                    // Bits are combined only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    break;
                }
                // Reads tags until end of input or an end-group tag.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10: logid.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 1;
                                    logid_ = s;
                                    break;
                                }
                                // Tag 18: gcmRegId.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 2;
                                    gcmRegId_ = s;
                                    break;
                                }
                                // Tag 24: appVersion as an int32 varint.
                                case 24:
                                    bitField0_ |= 4;
                                    appVersion_ = input.readInt32();
                                    break;
                                // Tag 34: targetLang.
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 8;
                                    targetLang_ = s;
                                    break;
                                }
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial message attached for the library
                            // to unwrap.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // once the stream is read, the default instance is returned
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                // Double-checked lazy creation; result receives the shared parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (DeviceInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    result = PARSER;
                    break;
                // Any unlisted request throws instead of returning this.
                default:
                    throw new UnsupportedOperationException();
            }
            return result;
        }

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs after the DEFAULT_INSTANCE initializer above, so it freezes that instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for DeviceInfo: reads go to the instance, and each mutator calls copyOnWrite
         * first and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements DeviceInfoOrBuilder {
            private Builder() {
                super(DeviceInfo.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasLogid() {
                return instance.hasLogid();
            }

            @Override
            public String getLogid() {
                return instance.getLogid();
            }

            @Override
            public ByteString getLogidBytes() {
                return instance.getLogidBytes();
            }

            public Builder setLogid(String value) {
                copyOnWrite();
                ((DeviceInfo) instance).setLogid(value);
                return this;
            }

            public Builder clearLogid() {
                copyOnWrite();
                ((DeviceInfo) instance).clearLogid();
                return this;
            }

            public Builder setLogidBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setLogidBytes(value);
                return this;
            }

            @Override
            public boolean hasGcmRegId() {
                return instance.hasGcmRegId();
            }

            @Override
            public String getGcmRegId() {
                return instance.getGcmRegId();
            }

            @Override
            public ByteString getGcmRegIdBytes() {
                return instance.getGcmRegIdBytes();
            }

            public Builder setGcmRegId(String value) {
                copyOnWrite();
                ((DeviceInfo) instance).setGcmRegId(value);
                return this;
            }

            public Builder clearGcmRegId() {
                copyOnWrite();
                ((DeviceInfo) instance).clearGcmRegId();
                return this;
            }

            public Builder setGcmRegIdBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setGcmRegIdBytes(value);
                return this;
            }

            @Override
            public boolean hasAppVersion() {
                return instance.hasAppVersion();
            }

            @Override
            public int getAppVersion() {
                return instance.getAppVersion();
            }

            /**
             * Zero still marks the version present.
             */
            public Builder setAppVersion(int value) {
                copyOnWrite();
                ((DeviceInfo) instance).setAppVersion(value);
                return this;
            }

            public Builder clearAppVersion() {
                copyOnWrite();
                ((DeviceInfo) instance).clearAppVersion();
                return this;
            }

            @Override
            public boolean hasTargetLang() {
                return instance.hasTargetLang();
            }

            @Override
            public String getTargetLang() {
                return instance.getTargetLang();
            }

            @Override
            public ByteString getTargetLangBytes() {
                return instance.getTargetLangBytes();
            }

            public Builder setTargetLang(String value) {
                copyOnWrite();
                ((DeviceInfo) instance).setTargetLang(value);
                return this;
            }

            public Builder clearTargetLang() {
                copyOnWrite();
                ((DeviceInfo) instance).clearTargetLang();
                return this;
            }

            public Builder setTargetLangBytes(ByteString value) {
                copyOnWrite();
                ((DeviceInfo) instance).setTargetLangBytes(value);
                return this;
            }
        }
    }

    /**
     * Only id (bit 1) and topicId (bit 2) have presence bits. Repeated fields have none, and an
     * empty list is how they read as absent.
     * Lite message for one chat session. Singular fields track presence in bitField0_: 0x1 id, 0x2
     * topic id, 0x4 isDead, 0x8 creationTime, 0x10 topicDetails, 0x20 targetLang. Repeated fields
     * have no bit, and an empty list counts as absent.
     * protobuf one chat session details
     */
    public static final class ChatSession extends GeneratedMessageLite<ChatSession, ChatSession.Builder> implements ChatSessionOrBuilder {
        /**
         * Field numbers run 1 to 12. The four repeated int64 fields (3, 7, 11, 12) are written one
         * value per tag but parsed in both that form and the packed form, where one
         * length-delimited entry holds many varints.
         */
        public static final int CHAT_UNIT_FIELD_NUMBER = 4;
        /**
         * Tag 6 << 3 | 0 = 48.
         */
        public static final int CREATION_TIME_FIELD_NUMBER = 6;
        /**
         * Unpacked tag 56, packed tag 58.
         */
        public static final int CURRENT_PARTICIPANT_CHAT_ID_FIELD_NUMBER = 7;
        /**
         * Made by this initializer; the static block below freezes it.
         */
        private static final ChatSession DEFAULT_INSTANCE = new ChatSession();
        /**
         * Tag 1 << 3 | 0 = 8.
         */
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Tag 5 << 3 | 0 = 40.
         */
        public static final int IS_DEAD_FIELD_NUMBER = 5;
        /**
         * Tag 82, one nested ChatMetaUnit per entry.
         */
        public static final int METADATA_FIELD_NUMBER = 10;
        private static volatile Parser<ChatSession> PARSER;
        /**
         * Unpacked tag 3 << 3 | 0 = 24, packed tag 3 << 3 | 2 = 26.
         */
        public static final int PARTICIPANT_CHAT_ID_FIELD_NUMBER = 3;
        /**
         * Unpacked tag 88, packed tag 90.
         */
        public static final int PARTICIPANT_JOINING_TIME_FIELD_NUMBER = 11;
        /**
         * Unpacked tag 96, packed tag 98.
         */
        public static final int PARTICIPANT_LEAVING_TIME_FIELD_NUMBER = 12;
        /**
         * Tag 74.
         */
        public static final int TARGET_LANG_FIELD_NUMBER = 9;
        /**
         * Tag 66.
         */
        public static final int TOPIC_DETAILS_FIELD_NUMBER = 8;
        /**
         * Tag 18.
         */
        public static final int TOPIC_ID_FIELD_NUMBER = 2;
        private int bitField0_;
        /**
         * Every list starts as a shared empty list and is only replaced by a modifiable copy on
         * its first write.
         */
        // chat messages
        private Internal.ProtobufList<ChatUnit> chatUnit_ = emptyProtobufList();
        // creation time
        private long creationTime_;
        // current participant chat ids
        private Internal.LongList currentParticipantChatId_ = emptyLongList();
        // id
        private long id_;
        // whether the session is dead
        private boolean isDead_;
        // chat metadata
        private Internal.ProtobufList<ChatMetaUnit> metadata_ = emptyProtobufList();
        // participant chat ids
        private Internal.LongList participantChatId_ = emptyLongList();
        // participant joining times
        private Internal.LongList participantJoiningTime_ = emptyLongList();
        // participant leaving times
        private Internal.LongList participantLeavingTime_ = emptyLongList();
        // topic target lang
        private String targetLang_ = "";
        // topic details
        private TopicDetails topicDetails_;
        // topic id
        private String topicId_ = "";

        static {
            // Freezes DEFAULT_INSTANCE, already made by its field initializer because static parts
            // run in textual order; placing this block above the constructor does not affect that
            // order.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starting values come from the field initializers.
         */
        private ChatSession() {
        }

        @Override
        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public long getId() {
            return id_;
        }

        /**
         * Zero still marks the id present.
         */
        private void setId(long value) {
            bitField0_ |= 1;
            id_ = value;
        }

        /**
         * ~1 clears only the id bit.
         */
        private void clearId() {
            bitField0_ &= ~1;
            id_ = 0L;
        }

        @Override
        public boolean hasTopicId() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public String getTopicId() {
            return topicId_;
        }

        @Override
        public ByteString getTopicIdBytes() {
            return ByteString.copyFromUtf8(topicId_);
        }

        /**
         * Null is refused; an empty string marks the topic id present.
         */
        private void setTopicId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            topicId_ = value;
        }

        private void clearTopicId() {
            bitField0_ &= ~2;
            // Restores the default's empty topic id.
            topicId_ = getDefaultInstance().getTopicId();
        }

        private void setTopicIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 2;
            topicId_ = value.toStringUtf8();
        }

        /**
         * The internal LongList; its List view boxes each value, while
         * getParticipantChatId(index), which uses getLong, avoids boxing.
         */
        @Override
        public List<Long> getParticipantChatIdList() {
            return participantChatId_;
        }

        @Override
        public int getParticipantChatIdCount() {
            return participantChatId_.size();
        }

        @Override
        public long getParticipantChatId(int index) {
            // Unboxed read; throws for an index outside 0..count-1.
            return participantChatId_.getLong(index);
        }

        /**
         * Copy on first write for participantChatId_.
         */
        private void ensureParticipantChatIdIsMutable() {
            if (!participantChatId_.isModifiable()) {
                participantChatId_ = GeneratedMessageLite.mutableCopy(participantChatId_);
            }
        }

        /**
         * Replaces an existing value; cannot grow the list.
         */
        private void setParticipantChatId(int index, long value) {
            ensureParticipantChatIdIsMutable();
            participantChatId_.setLong(index, value);
        }

        /**
         * Appends without boxing; duplicates are kept.
         */
        private void addParticipantChatId(long value) {
            ensureParticipantChatIdIsMutable();
            participantChatId_.addLong(value);
        }

        /**
         * Appends each value from values, in order.
         */
        private void addAllParticipantChatId(Iterable<? extends Long> values) {
            ensureParticipantChatIdIsMutable();
            AbstractMessageLite.addAll(values, participantChatId_);
        }

        private void clearParticipantChatId() {
            // Resets to the shared empty LongList.
            participantChatId_ = emptyLongList();
        }

        /**
         * Independent of participantChatId_: each list has its own tags, storage and copy helper.
         */
        @Override
        public List<Long> getCurrentParticipantChatIdList() {
            return currentParticipantChatId_;
        }

        @Override
        public int getCurrentParticipantChatIdCount() {
            return currentParticipantChatId_.size();
        }

        @Override
        public long getCurrentParticipantChatId(int index) {
            return currentParticipantChatId_.getLong(index);
        }

        /**
         * Copy on first write for the current participant list.
         */
        private void ensureCurrentParticipantChatIdIsMutable() {
            if (!currentParticipantChatId_.isModifiable()) {
                currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(currentParticipantChatId_);
            }
        }

        private void setCurrentParticipantChatId(int index, long value) {
            ensureCurrentParticipantChatIdIsMutable();
            currentParticipantChatId_.setLong(index, value);
        }

        private void addCurrentParticipantChatId(long value) {
            ensureCurrentParticipantChatIdIsMutable();
            currentParticipantChatId_.addLong(value);
        }

        private void addAllCurrentParticipantChatId(Iterable<? extends Long> values) {
            ensureCurrentParticipantChatIdIsMutable();
            AbstractMessageLite.addAll(values, currentParticipantChatId_);
        }

        private void clearCurrentParticipantChatId() {
            currentParticipantChatId_ = emptyLongList();
        }

        /**
         * Nested ChatUnit entries, field 4, frozen once built.
         */
        @Override
        public List<ChatUnit> getChatUnitList() {
            return chatUnit_;
        }

        public List<? extends ChatUnitOrBuilder> getChatUnitOrBuilderList() {
            return chatUnit_;
        }

        @Override
        public int getChatUnitCount() {
            return chatUnit_.size();
        }

        @Override
        public ChatUnit getChatUnit(int index) {
            return chatUnit_.get(index);
        }

        public ChatUnitOrBuilder getChatUnitOrBuilder(int index) {
            return chatUnit_.get(index);
        }

        /**
         * Copy on first write for chatUnit_.
         */
        private void ensureChatUnitIsMutable() {
            if (!chatUnit_.isModifiable()) {
                chatUnit_ = GeneratedMessageLite.mutableCopy(chatUnit_);
            }
        }

        private void setChatUnit(int index, ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.set(index, value);
        }

        /**
         * Builds now; later edits to the builder are not seen.
         */
        private void setChatUnit(int index, ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            chatUnit_.set(index, builderForValue.build());
        }

        private void addChatUnit(ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.add(value);
        }

        /**
         * Inserts at index, shifting later entries right.
         */
        private void addChatUnit(int index, ChatUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureChatUnitIsMutable();
            chatUnit_.add(index, value);
        }

        private void addChatUnit(ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            chatUnit_.add(builderForValue.build());
        }

        private void addChatUnit(int index, ChatUnit.Builder builderForValue) {
            ensureChatUnitIsMutable();
            chatUnit_.add(index, builderForValue.build());
        }

        /**
         * Appends every unit from iterable.
         */
        private void addAllChatUnit(Iterable<? extends ChatUnit> iterable) {
            ensureChatUnitIsMutable();
            AbstractMessageLite.addAll(iterable, chatUnit_);
        }

        private void clearChatUnit() {
            chatUnit_ = emptyProtobufList();
        }

        /**
         * Removes one unit, shifting later ones left.
         */
        private void removeChatUnit(int index) {
            ensureChatUnitIsMutable();
            chatUnit_.remove(index);
        }

        @Override
        public boolean hasIsDead() {
            // Bit 4 marks isDead present, so an explicit false is still written.
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        @Override
        public boolean getIsDead() {
            return isDead_;
        }

        private void setIsDead(boolean value) {
            bitField0_ |= 0x00000004;
            isDead_ = value;
        }

        private void clearIsDead() {
            bitField0_ = (bitField0_ & ~0x00000004);
            isDead_ = false;
        }

        @Override
        public boolean hasCreationTime() {
            // Bit 8.
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        @Override
        public long getCreationTime() {
            return creationTime_;
        }

        /**
         * Zero still marks the creation time present.
         */
        private void setCreationTime(long value) {
            bitField0_ |= 0x00000008;
            creationTime_ = value;
        }

        private void clearCreationTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            creationTime_ = 0L;
        }

        @Override
        public boolean hasTopicDetails() {
            // Bit 16; getTopicDetails is non-null either way.
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        @Override
        public TopicDetails getTopicDetails() {
            // Substitutes the TopicDetails default while none is held.
            return topicDetails_ == null ? TopicDetails.getDefaultInstance() : topicDetails_;
        }

        private void setTopicDetails(TopicDetails value) {
            if (value == null) {
                throw new NullPointerException();
            }
            topicDetails_ = value;
            bitField0_ |= 0x00000010;
        }

        /**
         * Snapshots the builder with build().
         */
        private void setTopicDetails(TopicDetails.Builder builderForValue) {
            topicDetails_ = builderForValue.build();
            bitField0_ |= 0x00000010;
        }

        /**
         * If a value other than the shared default is held, value is merged into a builder of it
         * with buildPartial, so value's present strings win and its lists are appended; otherwise
         * value is stored directly. Bit 16 is set either way.
         */
        private void mergeTopicDetails(TopicDetails value) {
            if (topicDetails_ != null &&
                    topicDetails_ != TopicDetails.getDefaultInstance()) {
                topicDetails_ =
                        TopicDetails.newBuilder(topicDetails_).mergeFrom(value).buildPartial();
            } else {
                topicDetails_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearTopicDetails() {
            topicDetails_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        @Override
        public boolean hasTargetLang() {
            // Bit 32.
            return (bitField0_ & 0x00000020) == 0x00000020;
        }

        @Override
        public String getTargetLang() {
            return targetLang_;
        }

        @Override
        public ByteString getTargetLangBytes() {
            return ByteString.copyFromUtf8(targetLang_);
        }

        private void setTargetLang(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            targetLang_ = value;
        }

        private void clearTargetLang() {
            bitField0_ = (bitField0_ & ~0x00000020);
            targetLang_ = getDefaultInstance().getTargetLang();
        }

        private void setTargetLangBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            targetLang_ = value.toStringUtf8();
        }

        /**
         * Separate LongList for field 11, with its own length.
         */
        @Override
        public List<Long> getParticipantJoiningTimeList() {
            return participantJoiningTime_;
        }

        @Override
        public int getParticipantJoiningTimeCount() {
            return participantJoiningTime_.size();
        }

        @Override
        public long getParticipantJoiningTime(int index) {
            return participantJoiningTime_.getLong(index);
        }

        /**
         * Copy on first write for the joining times.
         */
        private void ensureParticipantJoiningTimeIsMutable() {
            if (!participantJoiningTime_.isModifiable()) {
                participantJoiningTime_ =
                        GeneratedMessageLite.mutableCopy(participantJoiningTime_);
            }
        }

        private void setParticipantJoiningTime(int index, long value) {
            ensureParticipantJoiningTimeIsMutable();
            participantJoiningTime_.setLong(index, value);
        }

        private void addParticipantJoiningTime(long value) {
            ensureParticipantJoiningTimeIsMutable();
            participantJoiningTime_.addLong(value);
        }

        private void addAllParticipantJoiningTime(
                Iterable<? extends Long> values) {
            ensureParticipantJoiningTimeIsMutable();
            AbstractMessageLite.addAll(values, participantJoiningTime_);
        }

        private void clearParticipantJoiningTime() {
            participantJoiningTime_ = emptyLongList();
        }

        @Override
        public List<Long> getParticipantLeavingTimeList() {
            return participantLeavingTime_;
        }

        @Override
        public int getParticipantLeavingTimeCount() {
            return participantLeavingTime_.size();
        }

        @Override
        public long getParticipantLeavingTime(int index) {
            return participantLeavingTime_.getLong(index);
        }

        /**
         * Copy on first write for the leaving times.
         */
        private void ensureParticipantLeavingTimeIsMutable() {
            if (!participantLeavingTime_.isModifiable()) {
                participantLeavingTime_ =
                        GeneratedMessageLite.mutableCopy(participantLeavingTime_);
            }
        }

        private void setParticipantLeavingTime(int index, long value) {
            ensureParticipantLeavingTimeIsMutable();
            participantLeavingTime_.setLong(index, value);
        }

        private void addParticipantLeavingTime(long value) {
            ensureParticipantLeavingTimeIsMutable();
            participantLeavingTime_.addLong(value);
        }

        private void addAllParticipantLeavingTime(
                Iterable<? extends Long> values) {
            ensureParticipantLeavingTimeIsMutable();
            AbstractMessageLite.addAll(values, participantLeavingTime_);
        }

        private void clearParticipantLeavingTime() {
            participantLeavingTime_ = emptyLongList();
        }

        /**
         * Nested ChatMetaUnit entries, field 10.
         */
        @Override
        public List<ChatMetaUnit> getMetadataList() {
            return metadata_;
        }

        public List<? extends ChatMetaUnitOrBuilder>
        getMetadataOrBuilderList() {
            return metadata_;
        }

        @Override
        public int getMetadataCount() {
            return metadata_.size();
        }

        @Override
        public ChatMetaUnit getMetadata(int index) {
            return metadata_.get(index);
        }

        public ChatMetaUnitOrBuilder getMetadataOrBuilder(
                int index) {
            return metadata_.get(index);
        }

        /**
         * Copy on first write for metadata_.
         */
        private void ensureMetadataIsMutable() {
            if (!metadata_.isModifiable()) {
                metadata_ =
                        GeneratedMessageLite.mutableCopy(metadata_);
            }
        }

        private void setMetadata(
                int index, ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.set(index, value);
        }

        private void setMetadata(
                int index, ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.set(index, builderForValue.build());
        }

        private void addMetadata(ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.add(value);
        }

        private void addMetadata(
                int index, ChatMetaUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetadataIsMutable();
            metadata_.add(index, value);
        }

        private void addMetadata(
                ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.add(builderForValue.build());
        }

        private void addMetadata(
                int index, ChatMetaUnit.Builder builderForValue) {
            ensureMetadataIsMutable();
            metadata_.add(index, builderForValue.build());
        }

        private void addAllMetadata(
                Iterable<? extends ChatMetaUnit> values) {
            ensureMetadataIsMutable();
            AbstractMessageLite.addAll(values, metadata_);
        }

        private void clearMetadata() {
            metadata_ = emptyProtobufList();
        }

        /**
         * Removes one metadata entry, shifting the rest left.
         */
        private void removeMetadata(int index) {
            ensureMetadataIsMutable();
            metadata_.remove(index);
        }

        /**
         * Writes fields in number order 1 to 12, then unknown fields. The int64 lists go out
         * unpacked: one tag and one varint per value, never the packed form the parser also
         * accepts.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getTopicId());
            }
            for (int i = 0; i < participantChatId_.size(); i++) {
                // Tag 24 before each value.
                output.writeInt64(3, participantChatId_.getLong(i));
            }
            for (int i = 0; i < chatUnit_.size(); i++) {
                // Each chat unit as tag 34, its size and its bytes.
                output.writeMessage(4, chatUnit_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(5, isDead_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(6, creationTime_);
            }
            for (int i = 0; i < currentParticipantChatId_.size(); i++) {
                output.writeInt64(7, currentParticipantChatId_.getLong(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Writes through the getter, so the held reference or the default stands in.
                output.writeMessage(8, getTopicDetails());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(9, getTargetLang());
            }
            for (int i = 0; i < metadata_.size(); i++) {
                output.writeMessage(10, metadata_.get(i));
            }
            for (int i = 0; i < participantJoiningTime_.size(); i++) {
                output.writeInt64(11, participantJoiningTime_.getLong(i));
            }
            for (int i = 0; i < participantLeavingTime_.size(); i++) {
                output.writeInt64(12, participantLeavingTime_.getLong(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computed once and cached in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeInt64Size(1, id_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream.computeStringSize(2, getTopicId());
                }
                {
                    // Unpacked sizing: varint payloads plus one tag byte per value. For ids 5 and
                    // 300: 1 + 2 = 3 payload bytes, plus 2 tag bytes = 5.
                    int dataSize = 0;
                    for (int i = 0; i < participantChatId_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantChatId_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getParticipantChatIdList().size();
                }
                for (int i = 0; i < chatUnit_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(4, chatUnit_.get(i));
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream.computeBoolSize(5, isDead_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += CodedOutputStream
                            .computeInt64Size(6, creationTime_);
                }
                {
                    // Same unpacked sum for field 7.
                    int dataSize = 0;
                    for (int i = 0; i < currentParticipantChatId_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(currentParticipantChatId_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getCurrentParticipantChatIdList().size();
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += CodedOutputStream
                            .computeMessageSize(8, getTopicDetails());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    size += CodedOutputStream
                            .computeStringSize(9, getTargetLang());
                }
                for (int i = 0; i < metadata_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(10, metadata_.get(i));
                }
                {
                    // Same for field 11; fields 11 and 12 still have one-byte tags.
                    int dataSize = 0;
                    for (int i = 0; i < participantJoiningTime_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantJoiningTime_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getParticipantJoiningTimeList().size();
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < participantLeavingTime_.size(); i++) {
                        dataSize += CodedOutputStream
                                .computeInt64SizeNoTag(participantLeavingTime_.getLong(i));
                    }
                    size += dataSize;
                    size += 1 * getParticipantLeavingTimeList().size();
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Parses a complete ChatSession, reading nested ChatUnit, TopicDetails and ChatMetaUnit
         * entries through their own parsers.
         */
        public static ChatSession parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatSession parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatSession parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatSession parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatSession parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null at a clean end of stream.
         */
        public static ChatSession parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatSession parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatSession parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatSession.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static ChatSession.Builder newBuilder(ChatSession prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

		/**
		 * Dispatcher that stores each answer in ret_obj and returns once at the end; VISIT keeps
		 * ret_obj as this, and MERGE_FROM_STREAM sets it to DEFAULT_INSTANCE itself rather than
		 * falling through. Unlisted requests throw.
		 */
		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			Object ret_obj = this;

			switch (method) {
			// Merge rules: singular fields take other's value where other has the bit, long lists
			// and message lists get other's entries appended, and topicDetails is merged when both
			// sides hold one.
			case VISIT:

				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				ChatSession other = (ChatSession)arg1;
				this.id_ = visitor.visitLong(this.hasId(), this.id_, other.hasId(), other.id_);
				this.topicId_ = visitor.visitString(this.hasTopicId(), this.topicId_, other.hasTopicId(), other.topicId_);
				this.participantChatId_ = visitor.visitLongList(this.participantChatId_, other.participantChatId_);
				this.currentParticipantChatId_ = visitor.visitLongList(this.currentParticipantChatId_, other.currentParticipantChatId_);
				this.chatUnit_ = visitor.visitList(this.chatUnit_, other.chatUnit_);
				this.isDead_ = visitor.visitBoolean(this.hasIsDead(), this.isDead_, other.hasIsDead(), other.isDead_);
				this.creationTime_ = visitor.visitLong(this.hasCreationTime(), this.creationTime_, other.hasCreationTime(), other.creationTime_);
				this.topicDetails_ = visitor.visitMessage(this.topicDetails_, other.topicDetails_);
				this.targetLang_ = visitor.visitString(this.hasTargetLang(), this.targetLang_, other.hasTargetLang(), other.targetLang_);
				this.participantJoiningTime_ = visitor.visitLongList(this.participantJoiningTime_, other.participantJoiningTime_);
				this.participantLeavingTime_ = visitor.visitLongList(this.participantLeavingTime_, other.participantLeavingTime_);
				this.metadata_ = visitor.visitList(this.metadata_, other.metadata_);
				// Bits are ORed only for a merge.
				if (visitor == MergeFromVisitor.INSTANCE) {
					this.bitField0_ |= other.bitField0_;
				}

				break;
			// Reads tags until end of input or an end-group tag.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 8: id.
						case 8:
							this.bitField0_ |= 1;
							this.id_ = input.readInt64();
							break;
						// Tag 18: topic id, last occurrence wins.
						case 18: {
							String s = input.readString();
							bitField0_ |= 2;
							this.topicId_ = s;
							break;
						}
						// Tag 24: one unpacked participant id.
						case 24:
							if (!this.participantChatId_.isModifiable()) {
								this.participantChatId_ = GeneratedMessageLite.mutableCopy(this.participantChatId_);
							}
							this.participantChatId_.addLong(input.readInt64());
							break;
						// Tag 26: the packed form of field 3. The length varint sets a pushLimit,
						// varints are read until that limit is reached, and popLimit restores the
						// outer limit. The copy is skipped for a zero-length run, leaving the
						// shared empty list. The limit variable declared here is in scope for the
						// whole switch block, so cases 90 and 98 reuse it.
						case 26:
							int limit = input.pushLimit(input.readRawVarint32());
							if (!this.participantChatId_.isModifiable() && input.getBytesUntilLimit() > 0) {
								this.participantChatId_ = GeneratedMessageLite.mutableCopy(this.participantChatId_);
							}
							while (input.getBytesUntilLimit() > 0) {
								this.participantChatId_.addLong(input.readInt64());
							}
							input.popLimit(limit);
							break;
						// Tag 34: appends one ChatUnit.
						case 34:
							if (!this.chatUnit_.isModifiable()) {
								this.chatUnit_ = GeneratedMessageLite.mutableCopy(this.chatUnit_);
							}
							this.chatUnit_.add(input.readMessage(ChatUnit.parser(), registry));
							break;
						// Tag 40: isDead, any non-zero varint reading as true.
						case 40:
							this.bitField0_ |= 4;
							this.isDead_ = input.readBool();
							break;
						// Tag 48: creation time.
						case 48:
							this.bitField0_ |= 8;
							this.creationTime_ = input.readInt64();
							break;
						// Tag 56: one unpacked current participant id.
						case 56:
							if (!this.currentParticipantChatId_.isModifiable()) {
								this.currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(this.currentParticipantChatId_);
							}
							this.currentParticipantChatId_.addLong(input.readInt64());
							break;
						// Tag 58: packed current participant ids, read between pushLimit and
						// popLimit.
						case 58:
							int currentLimit = input.pushLimit(input.readRawVarint32());
							if (!this.currentParticipantChatId_.isModifiable() && input.getBytesUntilLimit() > 0) {
								this.currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(this.currentParticipantChatId_);
							}
							while (input.getBytesUntilLimit() > 0) {
								this.currentParticipantChatId_.addLong(input.readInt64());
							}
							input.popLimit(currentLimit);
							break;
						// Tag 66: if topic details are already present, the new message is merged
						// into a builder of the old one, so repeated occurrences combine rather
						// than replace.
						case 66:
							TopicDetails.Builder subBuilder = null;
							if ((this.bitField0_ & 16) == 16) {
								subBuilder = this.topicDetails_.toBuilder();
							}
							this.topicDetails_ = input.readMessage(TopicDetails.parser(), registry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.topicDetails_);
								this.topicDetails_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 16;
							break;
						// Tag 74: target language.
						case 74: {
							String s = input.readString();
							bitField0_ |= 32;
							this.targetLang_ = s;
							break;
						}
						// Tag 82: appends one ChatMetaUnit.
						case 82:
							if (!this.metadata_.isModifiable()) {
								this.metadata_ = GeneratedMessageLite.mutableCopy(this.metadata_);
							}
							this.metadata_.add(input.readMessage(ChatMetaUnit.parser(), registry));
							break;
						// Tag 88: one unpacked joining time.
						case 88:
							if (!this.participantJoiningTime_.isModifiable()) {
								this.participantJoiningTime_ = GeneratedMessageLite.mutableCopy(this.participantJoiningTime_);
							}
							this.participantJoiningTime_.addLong(input.readInt64());
							break;
						// Tag 90: packed joining times, reusing the limit variable declared in
						// case 26.
						case 90:
							limit = input.pushLimit(input.readRawVarint32());
							if (!this.participantJoiningTime_.isModifiable() && input.getBytesUntilLimit() > 0) {
								this.participantJoiningTime_ = GeneratedMessageLite.mutableCopy(this.participantJoiningTime_);
							}
							while (input.getBytesUntilLimit() > 0) {
								this.participantJoiningTime_.addLong(input.readInt64());
							}
							input.popLimit(limit);
							break;
						// Tag 96: one unpacked leaving time.
						case 96:
							if (!this.participantLeavingTime_.isModifiable()) {
								this.participantLeavingTime_ = GeneratedMessageLite.mutableCopy(this.participantLeavingTime_);
							}
							this.participantLeavingTime_.addLong(input.readInt64());
							break;
						// Tag 98: packed leaving times.
						case 98:
							limit = input.pushLimit(input.readRawVarint32());
							if (!this.participantLeavingTime_.isModifiable() && input.getBytesUntilLimit() > 0) {
								this.participantLeavingTime_ = GeneratedMessageLite.mutableCopy(this.participantLeavingTime_);
							}
							while (input.getBytesUntilLimit() > 0) {
								this.participantLeavingTime_.addLong(input.readInt64());
							}
							input.popLimit(limit);
							break;
						// Other tags are kept as unknown fields, and an end-group tag stops the
						// loop; as the last case, it needs no break.
						default:
							if (!parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Wrapped unchecked with the partial session attached.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
					}

				}
				// After the loop, the default instance is the value handed back.
				ret_obj = DEFAULT_INSTANCE;
				break;
			case GET_DEFAULT_INSTANCE:
				ret_obj = DEFAULT_INSTANCE;
				break;
			// Double-checked lazy parser creation.
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ChatSession.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}
				ret_obj = PARSER;
				break;
			// Freezes all six lists.
			case MAKE_IMMUTABLE:
				this.participantChatId_.makeImmutable();
				this.currentParticipantChatId_.makeImmutable();
				this.chatUnit_.makeImmutable();
				this.participantJoiningTime_.makeImmutable();
				this.participantLeavingTime_.makeImmutable();
				this.metadata_.makeImmutable();
				ret_obj = null;
				break;
			case NEW_MUTABLE_INSTANCE:
				ret_obj = new ChatSession();
				break;
			// Non-null, so every session counts as initialized.
			case IS_INITIALIZED:
				ret_obj = DEFAULT_INSTANCE;
				break;
			case NEW_BUILDER:
				ret_obj = new ChatSession.Builder();
				break;
			// Unlisted requests throw.
			default:
				throw new UnsupportedOperationException();
			}

			return ret_obj;
		}

		/**
		 * protobuf the builder pattern for chat session
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ChatSession, ChatSession.Builder>
				implements ChatSessionOrBuilder {

			/**
			 * Builder with a new mutable instance; each mutator calls copyOnWrite and returns
			 * this.
			 */
			private Builder() {
				super(ChatSession.DEFAULT_INSTANCE);
			}

			@Override
			public boolean hasId() {
				return this.instance.hasId();
			}

			@Override
			public long getId() {
				return this.instance.getId();
			}

			public ChatSession.Builder setId(long id) {
				this.copyOnWrite();
				((ChatSession)this.instance).setId(id);
				return this;
			}

			public ChatSession.Builder clearId() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearId();
				return this;
			}

			@Override
			public boolean hasTopicId() {
				return this.instance.hasTopicId();
			}

			@Override
			public String getTopicId() {
				return this.instance.getTopicId();
			}

			@Override
			public ByteString getTopicIdBytes() {
				return this.instance.getTopicIdBytes();
			}

			public ChatSession.Builder setTopicId(String topicId) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTopicId(topicId);
				return this;
			}

			public ChatSession.Builder clearTopicId() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearTopicId();
				return this;
			}

			public ChatSession.Builder setTopicIdBytes(ByteString bytes) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTopicIdBytes(bytes);
				return this;
			}

			/**
			 * Read-only view so the builder's list cannot change without copyOnWrite; values are
			 * boxed on access.
			 */
			@Override
			public List<Long> getParticipantChatIdList() {
				return Collections
						.<Long>unmodifiableList(((ChatSession)this.instance).getParticipantChatIdList());
			}

			@Override
			public int getParticipantChatIdCount() {
				return this.instance.getParticipantChatIdCount();
			}

			@Override
			public long getParticipantChatId(int index) {
				return this.instance.getParticipantChatId(index);
			}

			public ChatSession.Builder setParticipantChatId(int index, long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).setParticipantChatId(index, value);
				return this;
			}

			/**
			 * Appends to the builder's copy; messages already built keep their lists.
			 */
			public ChatSession.Builder addParticipantChatId(long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).addParticipantChatId(value);
				return this;
			}

			public ChatSession.Builder addAllParticipantChatId(Iterable<? extends Long> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllParticipantChatId(values);
				return this;
			}

			public ChatSession.Builder clearParticipantChatId() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearParticipantChatId();
				return this;
			}

			@Override
			public List<Long> getCurrentParticipantChatIdList() {
				return Collections
						.<Long>unmodifiableList(((ChatSession)this.instance).getCurrentParticipantChatIdList());
			}

			@Override
			public int getCurrentParticipantChatIdCount() {
				return this.instance.getCurrentParticipantChatIdCount();
			}

			@Override
			public long getCurrentParticipantChatId(int index) {
				return this.instance.getCurrentParticipantChatId(index);
			}

			public ChatSession.Builder setCurrentParticipantChatId(int index, long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).setCurrentParticipantChatId(index, value);
				return this;
			}

			public ChatSession.Builder addCurrentParticipantChatId(long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).addCurrentParticipantChatId(value);
				return this;
			}

			public ChatSession.Builder addAllCurrentParticipantChatId(Iterable<? extends Long> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllCurrentParticipantChatId(values);
				return this;
			}

			public ChatSession.Builder clearCurrentParticipantChatId() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearCurrentParticipantChatId();
				return this;
			}

			@Override
			public List<ChatUnit> getChatUnitList() {
				return Collections.<ChatUnit>unmodifiableList(((ChatSession)this.instance).getChatUnitList());
			}

			@Override
			public int getChatUnitCount() {
				return this.instance.getChatUnitCount();
			}

			@Override
			public ChatUnit getChatUnit(int index) {
				return this.instance.getChatUnit(index);
			}

			/**
			 * Null throws from the message's setter after copyOnWrite.
			 */
			public ChatSession.Builder setChatUnit(int index, ChatUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).setChatUnit(index, unit);
				return this;
			}

			public ChatSession.Builder setChatUnit(int index, ChatUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).setChatUnit(index, builder);
				return this;
			}

			public ChatSession.Builder addChatUnit(ChatUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).addChatUnit(unit);
				return this;
			}

			public ChatSession.Builder addChatUnit(int index, ChatUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).addChatUnit(index, unit);
				return this;
			}

			public ChatSession.Builder addChatUnit(ChatUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).addChatUnit(builder);
				return this;
			}

			public ChatSession.Builder addChatUnit(int index, ChatUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).addChatUnit(index, builder);
				return this;
			}

			public ChatSession.Builder addAllChatUnit(Iterable<? extends ChatUnit> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllChatUnit(values);
				return this;
			}

			public ChatSession.Builder clearChatUnit() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearChatUnit();
				return this;
			}

			/**
			 * Removes by index on the builder's copy.
			 */
			public ChatSession.Builder removeChatUnit(int index) {
				this.copyOnWrite();
				((ChatSession)this.instance).removeChatUnit(index);
				return this;
			}

			@Override
			public boolean hasIsDead() {
				return this.instance.hasIsDead();
			}

			@Override
			public boolean getIsDead() {
				return this.instance.getIsDead();
			}

			/**
			 * Marks isDead present, even for false.
			 */
			public ChatSession.Builder setIsDead(boolean isDead) {
				this.copyOnWrite();
				((ChatSession)this.instance).setIsDead(isDead);
				return this;
			}

			public ChatSession.Builder clearIsDead() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearIsDead();
				return this;
			}

			@Override
			public boolean hasCreationTime() {
				return this.instance.hasCreationTime();
			}

			@Override
			public long getCreationTime() {
				return this.instance.getCreationTime();
			}

			public ChatSession.Builder setCreationTime(long creationTime) {
				this.copyOnWrite();
				((ChatSession)this.instance).setCreationTime(creationTime);
				return this;
			}

			public ChatSession.Builder clearCreationTime() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearCreationTime();
				return this;
			}

			@Override
			public boolean hasTopicDetails() {
				return this.instance.hasTopicDetails();
			}

			@Override
			public TopicDetails getTopicDetails() {
				return this.instance.getTopicDetails();
			}

			public ChatSession.Builder setTopicDetails(TopicDetails details) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTopicDetails(details);
				return this;
			}

			public ChatSession.Builder setTopicDetails(TopicDetails.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTopicDetails(builder);
				return this;
			}

			/**
			 * Merges into any held topic details instead of replacing them.
			 */
			public ChatSession.Builder mergeTopicDetails(TopicDetails details) {
				this.copyOnWrite();
				((ChatSession)this.instance).mergeTopicDetails(details);
				return this;
			}

			public ChatSession.Builder clearTopicDetails() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearTopicDetails();
				return this;
			}

			@Override
			public boolean hasTargetLang() {
				return this.instance.hasTargetLang();
			}

			@Override
			public String getTargetLang() {
				return this.instance.getTargetLang();
			}

			@Override
			public ByteString getTargetLangBytes() {
				return this.instance.getTargetLangBytes();
			}

			public ChatSession.Builder setTargetLang(String targetLang) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTargetLang(targetLang);
				return this;
			}

			public ChatSession.Builder clearTargetLang() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearTargetLang();
				return this;
			}

			public ChatSession.Builder setTargetLangBytes(ByteString bytes) {
				this.copyOnWrite();
				((ChatSession)this.instance).setTargetLangBytes(bytes);
				return this;
			}

			@Override
			public List<Long> getParticipantJoiningTimeList() {
				return Collections.<Long>unmodifiableList(((ChatSession)this.instance).getParticipantJoiningTimeList());
			}

			@Override
			public int getParticipantJoiningTimeCount() {
				return this.instance.getParticipantJoiningTimeCount();
			}

			@Override
			public long getParticipantJoiningTime(int index) {
				return this.instance.getParticipantJoiningTime(index);
			}

			/**
			 * Replaces an existing joining time; the index must be below the count.
			 */
			public ChatSession.Builder setParticipantJoiningTime(int index, long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).setParticipantJoiningTime(index, value);
				return this;
			}

			public ChatSession.Builder addParticipantJoiningTime(long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).addParticipantJoiningTime(value);
				return this;
			}

			public ChatSession.Builder addAllParticipantJoiningTime(Iterable<? extends Long> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllParticipantJoiningTime(values);
				return this;
			}

			public ChatSession.Builder clearParticipantJoiningTime() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearParticipantJoiningTime();
				return this;
			}

			@Override
			public List<Long> getParticipantLeavingTimeList() {
				return Collections.<Long>unmodifiableList(((ChatSession)this.instance).getParticipantLeavingTimeList());
			}

			@Override
			public int getParticipantLeavingTimeCount() {
				return this.instance.getParticipantLeavingTimeCount();
			}

			@Override
			public long getParticipantLeavingTime(int index) {
				return this.instance.getParticipantLeavingTime(index);
			}

			public ChatSession.Builder setParticipantLeavingTime(int index, long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).setParticipantLeavingTime(index, value);
				return this;
			}

			public ChatSession.Builder addParticipantLeavingTime(long value) {
				this.copyOnWrite();
				((ChatSession)this.instance).addParticipantLeavingTime(value);
				return this;
			}

			public ChatSession.Builder addAllParticipantLeavingTime(Iterable<? extends Long> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllParticipantLeavingTime(values);
				return this;
			}

			public ChatSession.Builder clearParticipantLeavingTime() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearParticipantLeavingTime();
				return this;
			}

			/**
			 * Read-only view of metadata.
			 */
			@Override
			public List<ChatMetaUnit> getMetadataList() {
				return Collections.<ChatMetaUnit>unmodifiableList(((ChatSession)this.instance).getMetadataList());
			}

			@Override
			public int getMetadataCount() {
				return this.instance.getMetadataCount();
			}

			@Override
			public ChatMetaUnit getMetadata(int index) {
				return this.instance.getMetadata(index);
			}

			public ChatSession.Builder setMetadata(int index, ChatMetaUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).setMetadata(index, unit);
				return this;
			}

			public ChatSession.Builder setMetadata(int index, ChatMetaUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).setMetadata(index, builder);
				return this;
			}

			public ChatSession.Builder addMetadata(ChatMetaUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).addMetadata(unit);
				return this;
			}

			public ChatSession.Builder addMetadata(int index, ChatMetaUnit unit) {
				this.copyOnWrite();
				((ChatSession)this.instance).addMetadata(index, unit);
				return this;
			}

			public ChatSession.Builder addMetadata(ChatMetaUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).addMetadata(builder);
				return this;
			}

			public ChatSession.Builder addMetadata(int index, ChatMetaUnit.Builder builder) {
				this.copyOnWrite();
				((ChatSession)this.instance).addMetadata(index, builder);
				return this;
			}

			public ChatSession.Builder addAllMetadata(Iterable<? extends ChatMetaUnit> values) {
				this.copyOnWrite();
				((ChatSession)this.instance).addAllMetadata(values);
				return this;
			}

			public ChatSession.Builder clearMetadata() {
				this.copyOnWrite();
				((ChatSession)this.instance).clearMetadata();
				return this;
			}

			public ChatSession.Builder removeMetadata(int index) {
				this.copyOnWrite();
				((ChatSession)this.instance).removeMetadata(index);
				return this;
			}
		}

		/**
		 * Shared frozen empty session, also what UserData.getCurrentSession returns when none is
		 * held.
		 */
		public static ChatSession getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * the parser for chat sessions
		 * @return the shared parser
		 */
		public static Parser<ChatSession> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

    }

    /**
     * Read side of ChatMetaUnit shared with its Builder. getType always returns an enum constant,
     * falling back to REQUEST_TRANSCRIPT when the stored number is not one of the four known.
     */
    public interface ChatMetaUnitOrBuilder extends MessageLiteOrBuilder {
        boolean hasIndex();
        int getIndex();

        boolean hasType();
        ChatMetaDataType getType();

        boolean hasText();
        String getText();
        ByteString getTextBytes();

        boolean hasServerTime();
        long getServerTime();

        boolean hasParticipantChatId();
        long getParticipantChatId();

        boolean hasMessageId();
        int getMessageId();
    }

    /**
     * Read side of ChatSession shared with its Builder. Long lists have both a List<Long> getter,
     * which boxes, and an indexed getter returning a primitive long.
     */
    public interface ChatSessionOrBuilder extends MessageLiteOrBuilder {

        boolean hasTopicDetails();

        TopicDetails getTopicDetails();

        boolean hasTopicId();

        String getTopicId();

        ByteString getTopicIdBytes();

        boolean hasTargetLang();

        String getTargetLang();

        ByteString getTargetLangBytes();

        boolean hasId();

        long getId();

        List<Long> getParticipantChatIdList();

        int getParticipantChatIdCount();

        long getParticipantChatId(int index);

        List<Long> getCurrentParticipantChatIdList();

        int getCurrentParticipantChatIdCount();

        long getCurrentParticipantChatId(int index);

        List<ChatUnit> getChatUnitList();

        ChatUnit getChatUnit(int index);

        int getChatUnitCount();

        List<Long> getParticipantJoiningTimeList();

        int getParticipantJoiningTimeCount();

        long getParticipantJoiningTime(int index);

        List<Long> getParticipantLeavingTimeList();

        int getParticipantLeavingTimeCount();

        long getParticipantLeavingTime(int index);

        boolean hasIsDead();

        boolean getIsDead();

        boolean hasCreationTime();

        long getCreationTime();

        List<ChatMetaUnit> getMetadataList();

        ChatMetaUnit getMetadata(int index);

        int getMetadataCount();
    }

    /**
     * Message of six optional fields: participantChatId (1, int64), index (2, int32), type (3,
     * enum), text (4, string), serverTime (5, int64) and messageId (6, int32), with presence bits
     * 0x1 to 0x20 in that order. Used as the element type of ChatSession's metadata list.
     */
    public static final class ChatMetaUnit extends
            GeneratedMessageLite<ChatMetaUnit, ChatMetaUnit.Builder> implements ChatMetaUnitOrBuilder {
        /**
         * type_ starts at 1, the number of REQUEST_TRANSCRIPT, so an unset type reads as that
         * constant rather than as a number with no constant.
         */
        private ChatMetaUnit() {
            type_ = 1;
            text_ = "";
        }

        private int bitField0_;
        /**
         * Tag 1 << 3 | 0 = 8.
         */
        public static final int PARTICIPANT_CHATID_FIELD_NUMBER = 1;
        private long participantChatId_;

        @Override
        public boolean hasParticipantChatId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getParticipantChatId() {
            return participantChatId_;
        }

        private void setParticipantChatId(long value) {
            bitField0_ |= 0x00000001;
            participantChatId_ = value;
        }

        private void clearParticipantChatId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            participantChatId_ = 0L;
        }

        /**
         * Tag 2 << 3 | 0 = 16.
         */
        public static final int INDEX_FIELD_NUMBER = 2;
        private int index_;

        @Override
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getIndex() {
            return index_;
        }

        /**
         * Zero still marks the index present.
         */
        private void setIndex(int value) {
            bitField0_ |= 0x00000002;
            index_ = value;
        }

        private void clearIndex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            index_ = 0;
        }

        /**
         * Tag 3 << 3 | 0 = 24: enums travel as varints.
         */
        public static final int TYPE_FIELD_NUMBER = 3;
        /**
         * Holds the raw enum number, not the enum constant.
         */
        private int type_;

        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public ChatMetaDataType getType() {
            // forNumber returns null for numbers other than 1 to 4; the fallback means this getter
            // never returns null.
            ChatMetaDataType result = ChatMetaDataType.forNumber(type_);
            return result == null ? ChatMetaDataType.REQUEST_TRANSCRIPT : result;
        }

        /**
         * Stores the constant's number; null is refused.
         */
        private void setType(ChatMetaDataType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            type_ = value.getNumber();
        }

        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to 1, not 0, matching the constructor.
            type_ = 1;
        }

        /**
         * Tag 4 << 3 | 2 = 34.
         */
        public static final int TEXT_FIELD_NUMBER = 4;
        private String text_;

        @Override
        public boolean hasText() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public String getText() {
            return text_;
        }

        @Override
        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(text_);
        }

        private void setText(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            text_ = value;
        }

        private void clearText() {
            bitField0_ = (bitField0_ & ~0x00000008);
            text_ = getDefaultInstance().getText();
        }

        private void setTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            text_ = value.toStringUtf8();
        }

        /**
         * Tag 5 << 3 | 0 = 40.
         */
        public static final int SERVER_TIME_FIELD_NUMBER = 5;
        private long serverTime_;

        @Override
        public boolean hasServerTime() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public long getServerTime() {
            return serverTime_;
        }

        private void setServerTime(long value) {
            bitField0_ |= 0x00000010;
            serverTime_ = value;
        }

        private void clearServerTime() {
            bitField0_ = (bitField0_ & ~0x00000010);
            serverTime_ = 0L;
        }

        /**
         * Tag 6 << 3 | 0 = 48.
         */
        public static final int MESSAGE_ID_FIELD_NUMBER = 6;
        private int messageId_;

        @Override
        public boolean hasMessageId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getMessageId() {
            return messageId_;
        }

        private void setMessageId(int value) {
            bitField0_ |= 0x00000020;
            messageId_ = value;
        }

        private void clearMessageId() {
            bitField0_ = (bitField0_ & ~0x00000020);
            messageId_ = 0;
        }

        /**
         * Writes present fields 1 to 6, then unknown fields, which include any enum numbers the
         * parser did not recognise.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, participantChatId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, index_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // writeEnum writes the raw number as a varint.
                output.writeEnum(3, type_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getText());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, serverTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, messageId_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computed once and cached. For index 2 and type 3: (1 + 1) + (1 + 1) = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, participantChatId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, index_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeEnumSize(3, type_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getText());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt64Size(5, serverTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, messageId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one ChatMetaUnit; unknown type numbers end up in the unknown fields.
         */
        public static ChatMetaUnit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatMetaUnit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatMetaUnit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatMetaUnit parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatMetaUnit parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMetaUnit parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatMetaUnit prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder: reads delegate, and mutators call copyOnWrite first and return this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatMetaUnit, Builder> implements ChatMetaUnitOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasParticipantChatId() {
                return instance.hasParticipantChatId();
            }

            @Override
            public long getParticipantChatId() {
                return instance.getParticipantChatId();
            }

            public Builder setParticipantChatId(long value) {
                copyOnWrite();
                instance.setParticipantChatId(value);
                return this;
            }

            public Builder clearParticipantChatId() {
                copyOnWrite();
                instance.clearParticipantChatId();
                return this;
            }

            @Override
            public boolean hasIndex() {
                return instance.hasIndex();
            }

            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public ChatMetaDataType getType() {
                return instance.getType();
            }

            /**
             * Null is refused by the message's setter.
             */
            public Builder setType(ChatMetaDataType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasText() {
                return instance.hasText();
            }

            @Override
            public String getText() {
                return instance.getText();
            }

            @Override
            public ByteString getTextBytes() {
                return instance.getTextBytes();
            }

            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            @Override
            public boolean hasServerTime() {
                return instance.hasServerTime();
            }

            @Override
            public long getServerTime() {
                return instance.getServerTime();
            }

            public Builder setServerTime(long value) {
                copyOnWrite();
                instance.setServerTime(value);
                return this;
            }

            public Builder clearServerTime() {
                copyOnWrite();
                instance.clearServerTime();
                return this;
            }

            @Override
            public boolean hasMessageId() {
                return instance.hasMessageId();
            }

            @Override
            public int getMessageId() {
                return instance.getMessageId();
            }

            public Builder setMessageId(int value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }
        }

        /**
         * Dispatcher for ChatMetaUnit: each case returns, MERGE_FROM_STREAM runs into
         * GET_DEFAULT_INSTANCE, and unlisted requests reach the throw after the switch.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMetaUnit();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No lists to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merge: each field present in other replaces this one; type_ is merged as a raw
                // int.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChatMetaUnit other = (ChatMetaUnit) arg1;
                    participantChatId_ = visitor.visitLong(hasParticipantChatId(),
                            participantChatId_, other.hasParticipantChatId(), other.participantChatId_);
                    index_ = visitor.visitInt(hasIndex(),
                            index_, other.hasIndex(), other.index_);
                    type_ = visitor.visitInt(hasType(),
                            type_, other.hasType(), other.type_);
                    text_ = visitor.visitString(hasText(),
                            text_, other.hasText(), other.text_);
                    serverTime_ = visitor.visitLong(hasServerTime(),
                            serverTime_, other.hasServerTime(), other.serverTime_);
                    messageId_ = visitor.visitInt(hasMessageId(),
                            messageId_, other.hasMessageId(), other.messageId_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until end of input or an end-group tag.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                // Tag 8: participant chat id.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    participantChatId_ = input.readInt64();
                                    break;
                                }
                                // Tag 16: index.
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    index_ = input.readInt32();
                                    break;
                                }
                                // Tag 24: type.
                                case 24: {
                                    int rawValue = input.readEnum();
                                    // unknown enum numbers are kept as unknown varint fields
                                    if (ChatMetaDataType.forNumber(rawValue) == null) {
                                        // The unknown number is stored as field 3 in
                                        // unknownFields; the bit stays clear and type_ is
                                        // unchanged, so hasType reports false, yet writeTo still
                                        // emits the number.
                                        super.mergeVarintField(3, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000004;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 34: text.
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    text_ = s;
                                    break;
                                }
                                // Tag 40: server time.
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    serverTime_ = input.readInt64();
                                    break;
                                }
                                // Tag 48: message id.
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    messageId_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to GET_DEFAULT_INSTANCE
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy, double-checked parser creation.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ChatMetaUnit.class) {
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
         * Frozen default, with type_ at 1.
         */
        private static final ChatMetaUnit DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChatMetaUnit();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChatMetaUnit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChatMetaUnit> PARSER;

        /**
         * Shared parser, used by ChatSession's tag-82 case.
         */
        public static Parser<ChatMetaUnit> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  /**
   * This is the read-only view shared by ChatUnit and its Builder, so code can read the fields
   * without knowing which one it holds.
   * Read accessors for a chat unit: five optional fields, each with a presence check.
   */
  public interface ChatUnitOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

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
     * Both strings start empty; the numeric fields start at zero by default.
     */
    private ChatUnit() {
      textMessage_ = "";
      voiceFile_ = "";
    }
    /**
     * Presence bits: 1 participantChatId, 2 textMessage, 4 voiceFile, 8 serverTime, 16 messageId.
     */
    private int bitField0_;
    /**
     * Tag 1 << 3 | 0 = 8.
     */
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
      // Zero still marks the field present.
      bitField0_ |= 1;
      participantChatId_ = value;
    }
    /**
     * <code>optional int64 participant_chatId = 1;</code>
     */
    private void clearParticipantChatId() {
      // ~1 clears only this field's bit.
      bitField0_ = (bitField0_ & ~1);
      participantChatId_ = 0L;
    }

    /**
     * Tag 2 << 3 | 2 = 18.
     */
    public static final int TEXT_MESSAGE_FIELD_NUMBER = 2;
    private String textMessage_;
    /**
     * <code>optional string text_message = 2;</code>
     */
    @Override
    public boolean hasTextMessage() {
      // Bit 2.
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
      return com.google.protobuf.ByteString.copyFromUtf8(textMessage_);
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    private void setTextMessage(
        String value) {
      // Null is refused before any change.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 2;
      textMessage_ = value;
    }
    /**
     * <code>optional string text_message = 2;</code>
     */
    private void clearTextMessage() {
      bitField0_ = (bitField0_ & ~2);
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

    /**
     * Tag 3 << 3 | 2 = 26.
     */
    public static final int VOICE_FILE_FIELD_NUMBER = 3;
    private String voiceFile_;
    /**
     * <code>optional string voice_file = 3;</code>
     */
    @Override
    public boolean hasVoiceFile() {
      // Bit 4, independent of the text bit, so a unit may carry text, a voice file name, both or
      // neither.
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

    /**
     * Tag 4 << 3 | 0 = 32, unlike ChatMetaUnit, where server time is field 5.
     */
    public static final int SERVER_TIME_FIELD_NUMBER = 4;
    private long serverTime_;
    /**
     * <code>optional int64 server_time = 4;</code>
     */
    @Override
    public boolean hasServerTime() {
      // Bit 8.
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

    /**
     * Tag 5 << 3 | 0 = 40.
     */
    public static final int MESSAGE_ID_FIELD_NUMBER = 5;
    private int messageId_;
    /**
     * <code>optional int32 message_id = 5;</code>
     */
    @Override
    public boolean hasMessageId() {
      // Bit 16.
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

    /**
     * Writes present fields 1 to 5 in order, then unknown fields.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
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
      unknownFields.writeTo(output);
    }

    /**
     * Computed once and cached. For textMessage "ok" and messageId 7: (1 + 1 + 2) + (1 + 1) = 6
     * bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, participantChatId_);
      }
      if (((bitField0_ & 2) == 2)) {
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
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, messageId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a ChatUnit; ChatSession's tag-34 case uses the same shared parser.
     */
    public static ChatUnit parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatUnit parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChatUnit parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChatUnit parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChatUnit parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChatUnit parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatUnit prototype) {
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
        // Starts from a new mutable instance with nothing set.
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
        // copyOnWrite keeps earlier built units unchanged.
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
        // Null is refused by the message's setter.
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
    /**
     * Dispatcher for ChatUnit; MERGE_FROM_STREAM runs into GET_DEFAULT_INSTANCE after its loop,
     * and unlisted requests hit the default case.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ChatUnit();
        }
        // Non-null, so every unit counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge: each field present in other replaces this one.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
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
          // Bits are ORed only for a merge.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input or an end-group tag.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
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
                // Tag 8: participant chat id.
                case 8: {
                  bitField0_ |= 1;
                  participantChatId_ = input.readInt64();
                  break;
                }
                // Tag 18: text message, last occurrence wins.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 2;
                  textMessage_ = s;
                  break;
                }
                // Tag 26: voice file.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 4;
                  voiceFile_ = s;
                  break;
                }
                // Tag 32: server time.
                case 32: {
                  bitField0_ |= 8;
                  serverTime_ = input.readInt64();
                  break;
                }
                // Tag 40: message id.
                case 40: {
                  bitField0_ |= 16;
                  messageId_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy, double-checked parser creation.
        case GET_PARSER: {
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
     * Frozen empty unit.
     */
    private static final ChatUnit DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChatUnit();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ChatUnit getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChatUnit> PARSER;

    public static com.google.protobuf.Parser<ChatUnit> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Four metadata-kind constants numbered 1 to 4. No constant has the number 0, so code reading a
   * raw number must go through forNumber and handle null.
   */
  public enum ChatMetaDataType
      implements com.google.protobuf.Internal.EnumLite {
    REQUEST_TRANSCRIPT(1),
    REQUEST_MEANING(2),
    RESPONSE_TRANSCRIPT(3),
    RESPONSE_MEANING(4),
    ;

    /**
     * The same numbers that getNumber returns for each constant.
     */
    public static final int REQUEST_TRANSCRIPT_VALUE = 1;
    public static final int REQUEST_MEANING_VALUE = 2;
    public static final int RESPONSE_TRANSCRIPT_VALUE = 3;
    public static final int RESPONSE_MEANING_VALUE = 4;


    /**
     * Number written on the wire for this constant.
     */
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
     * Maps a wire number to its constant, or to null for anything else, such as 0 or 5;
     * ChatMetaUnit relies on that null to move unknown numbers into its unknown fields.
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

    /**
     * Lookup table that wraps forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ChatMetaDataType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One shared anonymous map that passes each lookup to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ChatMetaDataType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ChatMetaDataType>() {
            @Override
            public ChatMetaDataType findValueByNumber(int number) {
              return ChatMetaDataType.forNumber(number);
            }
          };

    /**
     * Wire number, fixed at construction.
     */
    private final int value;

    private ChatMetaDataType(int value) {
      this.value = value;
    }
  }

}
