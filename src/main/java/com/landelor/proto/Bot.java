/*
 * Defines two protocol buffer lite message types: Lesson and SimpleSentence. Lesson holds an
 * optional instruction, a list of dictionary words, a list of nested SimpleSentence messages and
 * an optional bot name. SimpleSentence holds optional question, meaning and instruction strings
 * plus two string lists of answers and answer meanings. Each message keeps a bit mask recording
 * which optional strings were set, and its mutators are private, so they are reached only through
 * the nested Builder, which calls copyOnWrite before each change. Output goes through writeTo and
 * a cached getSerializedSize. Parsing starts at the static parseFrom methods, which pass the
 * frozen DEFAULT_INSTANCE to GeneratedMessageLite; that in turn calls dynamicMethod to create a
 * fresh instance and run its MERGE_FROM_STREAM loop.
 */
package com.landelor.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Groups Lesson, SimpleSentence and their read-only interfaces under one outer name, so callers
 * refer to them as Bot.Lesson and Bot.SimpleSentence.
 */
public final class Bot {
    /**
     * Private and empty so the outer class cannot be instantiated; it serves only as a namespace
     * for the nested types.
     */
    private Bot() {
    }

    /**
     * Cannot be changed by outside code once built, because every mutator below is private. A
     * Lesson is changed only by building a new one through Lesson.Builder, and the parse methods
     * fill fresh instances created from DEFAULT_INSTANCE.
     */
    public static final class Lesson extends
            GeneratedMessageLite<Lesson, Lesson.Builder> implements
            LessonOrBuilder {
        /**
         * Presence mask for the two optional strings: bit 0x1 marks instruction (field 3) and bit
         * 0x2 marks bot_name (field 10). Repeated fields carry no bit; for them, being present
         * just means having a non-empty list. A field set to "" still counts as present and is
         * written, while a cleared field is skipped.
         */
        private int bitField0_;
        public static final int INSTRUCTION_FIELD_NUMBER = 3;
        /**
         * Starts as the empty string, so getInstruction never returns null even when
         * hasInstruction is false. Callers must use hasInstruction to tell an unset field from one
         * explicitly set to "".
         */
        private String instruction_ = "";

        /**
         * Private, so new instances come only from the NEW_MUTABLE_INSTANCE branch of
         * dynamicMethod and from the static DEFAULT_INSTANCE initializer.
         */
        private Lesson() {
        }

        public boolean hasInstruction() {
            // Tests only bit 0x1. For example, bitField0_ = 0x3 makes both this and hasBotName
            // true, while 0x2 makes this false and hasBotName true.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public String getInstruction() {
            return instruction_;
        }

        public ByteString getInstructionBytes() {
            // Encodes the stored String to UTF-8 on every call, allocating a new ByteString each
            // time instead of caching one.
            return ByteString.copyFromUtf8(instruction_);
        }

        private void setInstruction(String value) {
            // Null is rejected before the presence bit is touched, so a failed call leaves both
            // bitField0_ and instruction_ unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // Marks the field present even when value is "", so writeTo will still emit field 3
            // with a zero length for an empty instruction.
            bitField0_ |= 0x00000001;
            instruction_ = value;
        }

        private void clearInstruction() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Copies the default instance's value, which is "" because DEFAULT_INSTANCE is built
            // with the same field initializers. Clearing therefore restores both the absent bit
            // and the empty string.
            instruction_ = getDefaultInstance().getInstruction();
        }

        private void setInstructionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Decodes the bytes as UTF-8 into a String; only the String is kept, so
            // getInstructionBytes later re-encodes from it.
            instruction_ = value.toStringUtf8();
        }

        public static final int DICTIONARY_WORD_FIELD_NUMBER = 7;
        /**
         * Begins as the shared empty list from emptyProtobufList, which cannot be modified. The
         * first write, either through ensureDictionaryWordIsMutable or through the parse loop,
         * swaps in a private mutable copy.
         */
        private com.google.protobuf.Internal.ProtobufList<String> dictionaryWord_ = GeneratedMessageLite
                .emptyProtobufList();

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        public List<String> getDictionaryWordList() {
            // Returns the backing list itself, not a copy. Whether writes through it are refused
            // therefore depends on whether the MAKE_IMMUTABLE branch of dynamicMethod has frozen
            // this list.
            return dictionaryWord_;
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        public int getDictionaryWordCount() {
            return dictionaryWord_.size();
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        public String getDictionaryWord(int index) {
            // Follows the List contract, so an index outside 0 to getDictionaryWordCount() - 1
            // throws IndexOutOfBoundsException.
            return dictionaryWord_.get(index);
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        public ByteString getDictionaryWordBytes(int index) {
            // Re-encodes the chosen word to UTF-8 on each call; the index rules are the same as
            // for getDictionaryWord.
            return ByteString.copyFromUtf8(dictionaryWord_.get(index));
        }

        /**
         * Copy-on-first-write guard shared by every dictionary word mutator. When the current list
         * is frozen (the shared empty list or one passed through makeImmutable), it is replaced by
         * a modifiable copy with the same elements, so the frozen list itself is never altered.
         */
        private void ensureDictionaryWordIsMutable() {
            if (!dictionaryWord_.isModifiable()) {
                dictionaryWord_ = GeneratedMessageLite
                        .mutableCopy(dictionaryWord_);
            }
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        private void setDictionaryWord(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDictionaryWordIsMutable();
            // Replaces an existing element only; an index equal to the size throws instead of
            // appending, because set does not grow the list.
            dictionaryWord_.set(index, value);
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        private void addDictionaryWord(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDictionaryWordIsMutable();
            // Appends at the end, so words keep the order in which they were added, and writeTo
            // later emits them in that order.
            dictionaryWord_.add(value);
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        private void addAllDictionaryWord(Iterable<String> values) {
            // Unlike the single-value adders, this method does no null check of its own; checking
            // the elements is left to AbstractMessageLite.addAll, which copies them into the
            // now-mutable list.
            ensureDictionaryWordIsMutable();
            AbstractMessageLite.addAll(values, dictionaryWord_);
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        private void clearDictionaryWord() {
            // Swaps in the shared empty list instead of clearing in place, so a list reference
            // obtained earlier from getDictionaryWordList is not emptied underneath its holder.
            dictionaryWord_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        private void addDictionaryWordBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDictionaryWordIsMutable();
            // The bytes are decoded to a String before being stored, because the list holds
            // Strings only.
            dictionaryWord_.add(value.toStringUtf8());
        }

        public static final int SENTENCE_FIELD_NUMBER = 8;
        /**
         * Same lifecycle as dictionaryWord_: the list starts as the shared unmodifiable empty list
         * and is copied on first write by ensureSentenceIsMutable or by the parse loop.
         */
        private com.google.protobuf.Internal.ProtobufList<Bot.SimpleSentence> sentence_ = GeneratedMessageLite
                .emptyProtobufList();

        public List<Bot.SimpleSentence> getSentenceList() {
            // Returns the backing list itself. SimpleSentence implements SimpleSentenceOrBuilder,
            // so the same list also serves getSentenceOrBuilderList below without conversion.
            return sentence_;
        }

        public List<? extends SimpleSentenceOrBuilder> getSentenceOrBuilderList() {
            return sentence_;
        }

        public int getSentenceCount() {
            return sentence_.size();
        }

        public Bot.SimpleSentence getSentence(int index) {
            return sentence_.get(index);
        }

        public SimpleSentenceOrBuilder getSentenceOrBuilder(int index) {
            return sentence_.get(index);
        }

        /**
         * Same copy-on-first-write rule as ensureDictionaryWordIsMutable, applied to the sentence
         * list.
         */
        private void ensureSentenceIsMutable() {
            if (!sentence_.isModifiable()) {
                sentence_ = GeneratedMessageLite.mutableCopy(sentence_);
            }
        }

        private void setSentence(int index, Bot.SimpleSentence value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSentenceIsMutable();
            // Replaces the sentence at an existing index; index must be below getSentenceCount().
            sentence_.set(index, value);
        }

        private void setSentence(int index,
                                 Bot.SimpleSentence.Builder builderForValue) {
            ensureSentenceIsMutable();
            // Takes a snapshot with build() at call time, so later changes to builderForValue do
            // not reach this Lesson. No null check is made on the builder itself.
            sentence_.set(index, builderForValue.build());
        }

        private void addSentence(Bot.SimpleSentence value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSentenceIsMutable();
            sentence_.add(value);
        }

        private void addSentence(int index, Bot.SimpleSentence value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSentenceIsMutable();
            // Inserts at index and shifts later sentences up by one. An index equal to
            // getSentenceCount() appends, and any larger index throws.
            sentence_.add(index, value);
        }

        private void addSentence(Bot.SimpleSentence.Builder builderForValue) {
            ensureSentenceIsMutable();
            // The builder is converted to a message immediately, so the list never holds builders,
            // only built SimpleSentence values.
            sentence_.add(builderForValue.build());
        }

        private void addSentence(int index,
                                 Bot.SimpleSentence.Builder builderForValue) {
            ensureSentenceIsMutable();
            sentence_.add(index, builderForValue.build());
        }

        private void addAllSentence(
                Iterable<? extends Bot.SimpleSentence> values) {
            ensureSentenceIsMutable();
            AbstractMessageLite.addAll(values, sentence_);
        }

        private void clearSentence() {
            // Resets to the shared empty list rather than removing elements, so list references
            // obtained earlier keep their contents.
            sentence_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Removes the sentence at index and shifts later ones down; for example, removing index 0
         * from [a, b, c] leaves [b, c]. The list is made mutable first, because it may still be
         * the shared empty list or a frozen one.
         */
        private void removeSentence(int index) {
            ensureSentenceIsMutable();
            sentence_.remove(index);
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        public static final int BOT_NAME_FIELD_NUMBER = 10;
        /**
         * Defaults to "" so getBotName never returns null; presence is tracked separately by bit
         * 0x2 of bitField0_.
         */
        private String botName_ = "";

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        public boolean hasBotName() {
            // Tests only bit 0x2, independent of the instruction bit; for example, a mask of 0x1
            // gives false here.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        public String getBotName() {
            return botName_;
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        public ByteString getBotNameBytes() {
            return ByteString.copyFromUtf8(botName_);
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        private void setBotName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Sets presence even for an empty name, so writeTo emits field 10 whenever a name was
            // set, including "".
            bitField0_ |= 0x00000002;
            botName_ = value;
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        private void clearBotName() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores "" from the default instance after clearing bit 0x2, so hasBotName turns
            // false and writeTo skips field 10.
            botName_ = getDefaultInstance().getBotName();
        }

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        private void setBotNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            // Decodes the given bytes as UTF-8 and keeps only the resulting String.
            botName_ = value.toStringUtf8();
        }

        /**
         * Writes fields in ascending field number order (3, 7, 8, 10), then any unknown fields
         * kept from parsing. Optional strings are written only when their bit is set, so a cleared
         * or never-set field produces no bytes, while each repeated element becomes its own tagged
         * record.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(3, getInstruction());
            }
            for (int i = 0; i < dictionaryWord_.size(); i++) {
                output.writeString(7, dictionaryWord_.get(i));
            }
            for (int i = 0; i < sentence_.size(); i++) {
                // writeMessage emits field 8's tag, then the nested SimpleSentence's size, then
                // its bytes, so each sentence's getSerializedSize is consulted here as well.
                output.writeMessage(8, sentence_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(10, getBotName());
            }
            // Unknown fields are written last, so fields this class does not recognize survive a
            // parse-and-write round trip, though after all the known fields.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first computation; after that the cached
            // total is returned. The cache stays consistent because the field mutators are private
            // and the Builder calls copyOnWrite before each change.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for
                // instruction "hi" that is 1 + 1 + 2 = 4 bytes.
                size += CodedOutputStream.computeStringSize(3, getInstruction());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < dictionaryWord_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(dictionaryWord_.get(i));
                }
                size += dataSize;
                // Tag 58 for field 7 fits in a one-byte varint, so each element adds exactly one
                // tag byte on top of its length-prefixed body. For the words "cat" and "dog",
                // dataSize is (1 + 3) + (1 + 3) = 8, and 1 * 2 adds two tag bytes for a total of
                // 10.
                size += 1 * getDictionaryWordList().size();
            }
            for (int i = 0; i < sentence_.size(); i++) {
                // computeMessageSize covers the tag, the length varint and the nested message's
                // own getSerializedSize, which that message caches in turn.
                size += CodedOutputStream.computeMessageSize(8, sentence_
                        .get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeStringSize(10, getBotName());
            }
            size += unknownFields.getSerializedSize();
            // Caches the total so later calls, including the ones writeMessage makes for a nested
            // Lesson, skip the recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a complete Lesson from the bytes, using DEFAULT_INSTANCE as the prototype;
            // malformed input surfaces as InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is handed through to the parse loop, which passes it on when reading
            // each nested SimpleSentence.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads the stream to its end and treats all of it as one Lesson; use
            // parseDelimitedFrom when several messages share one stream.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bot.Lesson parseDelimitedFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            // Reads a varint length prefix first and then exactly that many bytes, so successive
            // calls can pull consecutive Lessons from one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Bot.Lesson parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            // Parses from an already wrapped CodedInputStream, which lets a caller reuse one coded
            // stream across reads.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.Lesson parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bot.Lesson.Builder newBuilder() {
            // Starts a builder whose instance is DEFAULT_INSTANCE itself; the builder's first
            // mutation copies before writing, so the shared default is never changed.
            return (Bot.Lesson.Builder) DEFAULT_INSTANCE
                    .toBuilder();
        }

        public static Bot.Lesson.Builder newBuilder(
                Bot.Lesson prototype) {
            // Copies prototype's fields into the new builder by merging into an empty message. For
            // example, a prototype with two dictionary words gives a builder whose list holds
            // those two words, and a later addDictionaryWord appends a third.
            return (Bot.Lesson.Builder) DEFAULT_INSTANCE
                    .toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Lesson}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Bot.Lesson, Bot.Lesson.Builder>
                implements
                // @@protoc_insertion_point(builder_implements:Lesson)
                Bot.LessonOrBuilder {
            // Construct using Bot.Lesson.newBuilder()
            private Builder() {
                // The builder's instance starts as DEFAULT_INSTANCE; copyOnWrite replaces it with
                // a private mutable copy before the first write, which is why each setter below
                // calls copyOnWrite before delegating.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */

            @Override
            public boolean hasInstruction() {
                // Read accessors delegate straight to the builder's current instance without
                // copying, since reading cannot disturb a shared message.
                return instance.hasInstruction();
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */

            @Override
            public String getInstruction() {
                return instance.getInstruction();
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */
            public ByteString
            getInstructionBytes() {
                return instance.getInstructionBytes();
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */
            public Builder setInstruction(
                    String value) {
                // copyOnWrite must come first: it makes sure the instance is not one already
                // returned by build(), so a message built earlier keeps its old value after this
                // setter runs.
                copyOnWrite();
                instance.setInstruction(value);
                // Returning this lets setter calls be chained on one builder.
                return this;
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */
            public Builder clearInstruction() {
                copyOnWrite();
                instance.clearInstruction();
                return this;
            }

            /**
             * <pre>
             * Instruction
             * </pre>
             *
             * <code>optional string instruction = 3;</code>
             */
            public Builder setInstructionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setInstructionBytes(value);
                return this;
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */

            @Override
            public List<String> getDictionaryWordList() {
                // Wrapped in unmodifiableList so a caller cannot change the instance's list
                // directly, which would skip copyOnWrite and could alter a message already
                // returned by build().
                return Collections.unmodifiableList(
                        instance.getDictionaryWordList());
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */

            @Override
            public int getDictionaryWordCount() {
                return instance.getDictionaryWordCount();
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */

            @Override
            public String getDictionaryWord(int index) {
                return instance.getDictionaryWord(index);
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */

            @Override
            public ByteString
            getDictionaryWordBytes(int index) {
                return instance.getDictionaryWordBytes(index);
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */
            public Builder setDictionaryWord(
                    int index, String value) {
                copyOnWrite();
                // Delegates to the private setter, which throws NullPointerException for a null
                // value and IndexOutOfBoundsException for an index not already in the list.
                instance.setDictionaryWord(index, value);
                return this;
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */
            public Builder addDictionaryWord(
                    String value) {
                copyOnWrite();
                instance.addDictionaryWord(value);
                return this;
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */
            public Builder addAllDictionaryWord(
                    Iterable<String> values) {
                copyOnWrite();
                // The whole iterable is appended in iteration order to the builder's own copy of
                // the list.
                instance.addAllDictionaryWord(values);
                return this;
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */
            public Builder clearDictionaryWord() {
                copyOnWrite();
                instance.clearDictionaryWord();
                return this;
            }

            /**
             * <code>repeated string dictionary_word = 7;</code>
             */
            public Builder addDictionaryWordBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addDictionaryWordBytes(value);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */

            @Override
            public List<Bot.SimpleSentence> getSentenceList() {
                // Same unmodifiable wrapping as getDictionaryWordList, so the sentence list can be
                // changed only through the builder's methods.
                return Collections.unmodifiableList(
                        instance.getSentenceList());
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */

            @Override
            public int getSentenceCount() {
                return instance.getSentenceCount();
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */

            @Override
            public Bot.SimpleSentence getSentence(int index) {
                return instance.getSentence(index);
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder setSentence(
                    int index, Bot.SimpleSentence value) {
                copyOnWrite();
                instance.setSentence(index, value);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder setSentence(
                    int index, Bot.SimpleSentence.Builder builderForValue) {
                copyOnWrite();
                // The given sentence builder is built at this moment; edits made to it afterwards
                // are not reflected in this builder.
                instance.setSentence(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder addSentence(Bot.SimpleSentence value) {
                copyOnWrite();
                instance.addSentence(value);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder addSentence(
                    int index, Bot.SimpleSentence value) {
                copyOnWrite();
                // Same insertion rule as the message-level method: index may range from 0 to
                // getSentenceCount() inclusive.
                instance.addSentence(index, value);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder addSentence(
                    Bot.SimpleSentence.Builder builderForValue) {
                copyOnWrite();
                instance.addSentence(builderForValue);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder addSentence(
                    int index, Bot.SimpleSentence.Builder builderForValue) {
                copyOnWrite();
                instance.addSentence(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder addAllSentence(
                    Iterable<? extends Bot.SimpleSentence> values) {
                copyOnWrite();
                instance.addAllSentence(values);
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder clearSentence() {
                copyOnWrite();
                instance.clearSentence();
                return this;
            }

            /**
             * <code>repeated .SimpleSentence sentence = 8;</code>
             */
            public Builder removeSentence(int index) {
                copyOnWrite();
                // After the copy, removal shifts the remaining sentences down, so indexes held by
                // the caller for later sentences drop by one.
                instance.removeSentence(index);
                return this;
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */

            @Override
            public boolean hasBotName() {
                return instance.hasBotName();
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */

            @Override
            public String getBotName() {
                return instance.getBotName();
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */

            @Override
            public ByteString
            getBotNameBytes() {
                return instance.getBotNameBytes();
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */
            public Builder setBotName(
                    String value) {
                copyOnWrite();
                // Copies on write and then sets both the name and presence bit 0x2 on the
                // builder's own instance.
                instance.setBotName(value);
                return this;
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */
            public Builder clearBotName() {
                copyOnWrite();
                // Clears bit 0x2 and restores "" only in the builder's instance; messages built
                // earlier keep their name.
                instance.clearBotName();
                return this;
            }

            /**
             * <pre>
             * name of the bot
             * </pre>
             *
             * <code>optional string bot_name = 10;</code>
             */
            public Builder setBotNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBotNameBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Lesson)
        }

        /**
         * Single entry point through which GeneratedMessageLite reaches per-type behavior: the
         * library passes a MethodToInvoke and up to two arguments, and each branch returns what
         * that operation needs. Any operation without a branch here leaves the switch and reaches
         * the UnsupportedOperationException at the end.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable instance with empty lists and a zero mask, used as the target
                    // for parsing and for builder copies.
                    return new Bot.Lesson();
                }
                case IS_INITIALIZED: {
                    // No field is required, so the initialization check has nothing to test and
                    // this branch returns a non-null value unconditionally.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both repeated lists; the optional strings need no step because
                    // String is immutable. After this, any mutator must first replace a list
                    // through its ensure...IsMutable method.
                    dictionaryWord_.makeImmutable();
                    sentence_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Bot.Lesson.Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    // arg0 is the visitor and arg1 the other message; each field below is combined
                    // by the visitor, and the combined value is stored back into this instance.
                    Bot.Lesson other = (Bot.Lesson) arg1;
                    // visitString receives both presence flags, so a merge can take other's value
                    // only when other actually has the field set.
                    instruction_ = visitor.visitString(
                            hasInstruction(), instruction_,
                            other.hasInstruction(), other.instruction_);
                    // visitList combines the two lists; under a merge, other's elements are
                    // appended after this message's.
                    dictionaryWord_ = visitor.visitList(
                            dictionaryWord_, other.dictionaryWord_);
                    sentence_ = visitor.visitList(
                            sentence_, other.sentence_);
                    botName_ = visitor.visitString(
                            hasBotName(), botName_,
                            other.hasBotName(), other.botName_);
                    // Only a merge updates the presence mask, by OR-ing in other's bits. With this
                    // mask at 0x1 and other's at 0x2, the result 0x3 marks both strings present.
                    // Other visitors leave the mask unchanged.
                    if (visitor == GeneratedMessageLite
                            .MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tags until the end of input, applies each known field to this instance
                    // and passes the rest to parseUnknownField. A repeated field gains one element
                    // per occurrence, and an optional string that appears twice keeps the last
                    // value read.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, which is the loop's normal
                            // exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // parseUnknownField keeps the field's bytes for a later
                                    // writeTo; a false result ends the loop, for example when an
                                    // end-group tag is read.
                                    if (!parseUnknownField(tag,
                                            input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), the instruction
                                // string; a later occurrence replaces an earlier one.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    instruction_ = s;
                                    break;
                                }
                                // Tag 58 is field 7 with wire type 2 (7 << 3 | 2 = 58): one
                                // dictionary word per occurrence, appended in order. The list is
                                // copied first when it is still the shared empty list or a frozen
                                // one, just as ensureDictionaryWordIsMutable does.
                                case 58: {
                                    String s = input.readString();
                                    if (!dictionaryWord_
                                            .isModifiable()) {
                                        dictionaryWord_ =
                                                GeneratedMessageLite.mutableCopy(
                                                        dictionaryWord_);
                                    }
                                    dictionaryWord_.add(s);
                                    break;
                                }
                                // Tag 66 is field 8 (8 << 3 | 2): a length-prefixed SimpleSentence
                                // read with its own parser, with the same extensionRegistry passed
                                // down.
                                case 66: {
                                    if (!sentence_
                                            .isModifiable()) {
                                        sentence_ =
                                                GeneratedMessageLite.mutableCopy(
                                                        sentence_);
                                    }
                                    sentence_.add(
                                            input.readMessage(
                                                    Bot
                                                            .SimpleSentence
                                                            .parser(),
                                                    extensionRegistry));
                                    break;
                                }
                                // Tag 82 is field 10 (10 << 3 | 2), the bot name; it sets bit 0x2
                                // exactly as setBotName does.
                                case 82: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    botName_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Protocol errors are rethrown unchecked because dynamicMethod
                            // declares no checked exceptions; setUnfinishedMessage attaches this
                            // partly filled Lesson to the exception.
                            throw new RuntimeException(
                                    e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are turned into an InvalidProtocolBufferException
                            // with the same message text before wrapping, so callers see one
                            // exception type with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through when the MERGE_FROM_STREAM loop finishes, since
                // that branch has no return of its own; the merge therefore also ends by returning
                // DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is first read without a lock,
                    // and only when it is null is the class locked and the field checked again, so
                    // at most one parser is ever assigned even under concurrent first calls.
                    if (PARSER == null) {
                        synchronized (Bot.Lesson.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation not handled above ends here, whether or not the library ever requests
            // it.
            throw new UnsupportedOperationException();
        }

        // @@protoc_insertion_point(class_scope:Lesson)
        private static final Lesson DEFAULT_INSTANCE;

        static {
            // Created once at class load and frozen on the next line. Every parse starts from it,
            // and every newBuilder shares it until the first write, so nothing may mutate it after
            // this point.
            DEFAULT_INSTANCE = new Lesson();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Lesson getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so a parser assigned inside the synchronized block is fully visible to threads
         * that read it without locking.
         */
        private static volatile Parser<Lesson> PARSER;

        public static Parser<Lesson> parser() {
            // getParserForType reaches the GET_PARSER branch of dynamicMethod, so the parser is
            // created on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both Lesson and Lesson.Builder, so code that only reads fields
     * can accept either one.
     */
    public interface LessonOrBuilder
            extends
            // @@protoc_insertion_point(interface_extends:Lesson)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Instruction
         * </pre>
         *
         * <code>optional string instruction = 3;</code>
         */
        boolean hasInstruction();

        /**
         * <pre>
         * Instruction
         * </pre>
         *
         * <code>optional string instruction = 3;</code>
         */
        String getInstruction();

        /**
         * <pre>
         * Instruction
         * </pre>
         *
         * <code>optional string instruction = 3;</code>
         */
        ByteString
        getInstructionBytes();

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        List<String> getDictionaryWordList();

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        int getDictionaryWordCount();

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        String getDictionaryWord(int index);

        /**
         * <code>repeated string dictionary_word = 7;</code>
         */
        ByteString
        getDictionaryWordBytes(int index);

        /**
         * <code>repeated .SimpleSentence sentence = 8;</code>
         */
        List<Bot.SimpleSentence> getSentenceList();

        /**
         * <code>repeated .SimpleSentence sentence = 8;</code>
         */
        Bot.SimpleSentence getSentence(int index);

        /**
         * <code>repeated .SimpleSentence sentence = 8;</code>
         */
        int getSentenceCount();

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        boolean hasBotName();

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        String getBotName();

        /**
         * <pre>
         * name of the bot
         * </pre>
         *
         * <code>optional string bot_name = 10;</code>
         */
        ByteString
        getBotNameBytes();
    }

    /**
     * <pre>
     * a sentence is either question answer or multi choice
     * </pre>
     * <p>
     * Protobuf type {@code SimpleSentence}
     */
    public static final class SimpleSentence extends GeneratedMessageLite<SimpleSentence, SimpleSentence.Builder> implements
            SimpleSentenceOrBuilder
    {
        /**
         *
         * Protobuf type {@code SimpleSentence}
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SimpleSentence, SimpleSentence.Builder> implements SimpleSentenceOrBuilder
        {
            // Construct using Bot.SimpleSentence.newBuilder()
            private Builder()
            {
                // Like Lesson.Builder, this starts from the shared default instance and relies on
                // copyOnWrite in each setter to get a private copy before any change.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public boolean hasQuestion()
            {
                // Reads go straight to the current instance, which may still be DEFAULT_INSTANCE
                // if nothing has been set yet.
                return instance.hasQuestion();
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public String getQuestion()
            {
                return instance.getQuestion();
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public ByteString getQuestionBytes()
            {
                return instance.getQuestionBytes();
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public Builder setQuestion(String value)
            {
                copyOnWrite();
                // After copyOnWrite, sets the question and presence bit 0x1 on the builder's own
                // copy; a null value throws NullPointerException from the private setter.
                instance.setQuestion(value);
                return this;
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public Builder clearQuestion()
            {
                copyOnWrite();
                instance.clearQuestion();
                return this;
            }

            /**
             * <pre>
             * either question
             * </pre>
             *
             * <code>optional string question = 1;</code>
             */
            public Builder setQuestionBytes(ByteString value)
            {
                copyOnWrite();
                instance.setQuestionBytes(value);
                return this;
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public boolean hasMeaning()
            {
                return instance.hasMeaning();
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public String getMeaning()
            {
                return instance.getMeaning();
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public ByteString getMeaningBytes()
            {
                return instance.getMeaningBytes();
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public Builder setMeaning(String value)
            {
                copyOnWrite();
                instance.setMeaning(value);
                return this;
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public Builder clearMeaning()
            {
                copyOnWrite();
                instance.clearMeaning();
                return this;
            }

            /**
             * <pre>
             * meaning of either question or sentence
             * </pre>
             *
             * <code>optional string meaning = 2;</code>
             */
            public Builder setMeaningBytes(ByteString value)
            {
                copyOnWrite();
                instance.setMeaningBytes(value);
                return this;
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public List<String> getAnswerList()
            {
                // Wrapped so callers cannot add answers behind the builder's back and skip
                // copyOnWrite.
                return Collections.unmodifiableList(instance.getAnswerList());
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public int getAnswerCount()
            {
                return instance.getAnswerCount();
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public String getAnswer(int index)
            {
                return instance.getAnswer(index);
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public ByteString getAnswerBytes(int index)
            {
                return instance.getAnswerBytes(index);
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public Builder setAnswer(
                    int index, String value)
            {
                copyOnWrite();
                // Replaces an existing answer only; the index must already be below
                // getAnswerCount().
                instance.setAnswer(index, value);
                return this;
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public Builder addAnswer(
                    String value)
            {
                copyOnWrite();
                instance.addAnswer(value);
                return this;
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public Builder addAllAnswer(
                    Iterable<String> values)
            {
                copyOnWrite();
                // Appends every answer in iteration order; the answer_meaning list is left as it
                // is.
                instance.addAllAnswer(values);
                return this;
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public Builder clearAnswer()
            {
                copyOnWrite();
                instance.clearAnswer();
                return this;
            }

            /**
             * <pre>
             * list of possible answer
             * </pre>
             *
             * <code>repeated string answer = 3;</code>
             */
            public Builder addAnswerBytes(
                    ByteString value)
            {
                copyOnWrite();
                instance.addAnswerBytes(value);
                return this;
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public List<String> getAnswerMeaningList()
            {
                return Collections.unmodifiableList(instance.getAnswerMeaningList());
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public int getAnswerMeaningCount()
            {
                return instance.getAnswerMeaningCount();
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public String getAnswerMeaning(int index)
            {
                return instance.getAnswerMeaning(index);
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public ByteString getAnswerMeaningBytes(int index)
            {
                return instance.getAnswerMeaningBytes(index);
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public Builder setAnswerMeaning(
                    int index, String value)
            {
                copyOnWrite();
                // Nothing ties the lengths of answer and answer_meaning together: setting index 2
                // here requires answer_meaning itself to hold at least three entries, however many
                // answers exist.
                instance.setAnswerMeaning(index, value);
                return this;
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public Builder addAnswerMeaning(
                    String value)
            {
                copyOnWrite();
                instance.addAnswerMeaning(value);
                return this;
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public Builder addAllAnswerMeaning(
                    Iterable<String> values)
            {
                copyOnWrite();
                instance.addAllAnswerMeaning(values);
                return this;
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public Builder clearAnswerMeaning()
            {
                copyOnWrite();
                instance.clearAnswerMeaning();
                return this;
            }

            /**
             * <pre>
             * the meaning of each answer option
             * </pre>
             *
             * <code>repeated string answer_meaning = 4;</code>
             */
            public Builder addAnswerMeaningBytes(
                    ByteString value)
            {
                copyOnWrite();
                instance.addAnswerMeaningBytes(value);
                return this;
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public boolean hasInstruction()
            {
                return instance.hasInstruction();
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public String getInstruction()
            {
                return instance.getInstruction();
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public ByteString getInstructionBytes()
            {
                return instance.getInstructionBytes();
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public Builder setInstruction(String value)
            {
                copyOnWrite();
                // Sets this message's instruction, field 5, which is distinct from Lesson's field
                // 3 of the same name; the presence bit here is 0x4.
                instance.setInstruction(value);
                return this;
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public Builder clearInstruction()
            {
                copyOnWrite();
                instance.clearInstruction();
                return this;
            }

            /**
             * <pre>
             * additional
             * </pre>
             *
             * <code>optional string instruction = 5;</code>
             */
            public Builder setInstructionBytes(ByteString value)
            {
                copyOnWrite();
                instance.setInstructionBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SimpleSentence)
        }

        /**
         * Same dispatch scheme as Lesson.dynamicMethod, adjusted for three optional strings and
         * two repeated string lists.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
        {
            switch (method)
            {
                case NEW_MUTABLE_INSTANCE:
                {
                    // New empty instance with a zero mask and the shared empty lists, filled by
                    // the parse loop or by a builder's copy.
                    return new Bot.SimpleSentence();
                }
                case IS_INITIALIZED:
                {
                    // No field is required, so this branch also returns a non-null value without
                    // inspecting any field.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                {
                    // Freezes the two repeated lists; the three strings are immutable already.
                    answer_.makeImmutable();
                    answerMeaning_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER:
                {
                    return new Bot.SimpleSentence.Builder();
                }
                case VISIT:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Bot.SimpleSentence other = (Bot.SimpleSentence) arg1;
                    // Each optional string is combined using both presence flags; a merge takes
                    // other's value only when other has it set.
                    question_ = visitor.visitString(
                            hasQuestion(), question_,
                            other.hasQuestion(), other.question_);
                    meaning_ = visitor.visitString(
                            hasMeaning(), meaning_,
                            other.hasMeaning(), other.meaning_);
                    // Under a merge, other's answers and answer meanings are appended after this
                    // message's, with no pairing checked between the two lists.
                    answer_ = visitor.visitList(answer_, other.answer_);
                    answerMeaning_ = visitor.visitList(answerMeaning_, other.answerMeaning_);
                    instruction_ = visitor.visitString(
                            hasInstruction(), instruction_,
                            other.hasInstruction(), other.instruction_);
                    // Merging ORs the masks, so a sentence with question only (0x1) merged with
                    // one holding instruction only (0x4) ends up with 0x5.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE)
                    {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM:
                {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // The loop runs until readTag yields 0 or parseUnknownField reports a stop;
                    // after it ends, control falls through to GET_DEFAULT_INSTANCE.
                    boolean done = false;
                    while (!done)
                    {
                        try
                        {
                            int tag = input.readTag();
                            switch (tag)
                            {
                                case 0:
                                {
                                    done = true;
                                    break;
                                }
                                default:
                                {
                                    // Unrecognized fields are kept for writeTo, so data from field
                                    // numbers unknown here is not dropped.
                                    if (!parseUnknownField(tag, input))
                                    {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the question.
                                case 10:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    question_ = s;
                                    break;
                                }
                                // Tag 18 is field 2 (2 << 3 | 2), the meaning, recorded with bit
                                // 0x2.
                                case 18:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    meaning_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 (3 << 3 | 2), one answer per occurrence. The
                                // same tag number means instruction inside Lesson, so a tag is
                                // read only in the context of its message type.
                                case 26:
                                {
                                    String s = input.readString();
                                    if (!answer_.isModifiable())
                                    {
                                        answer_ = GeneratedMessageLite.mutableCopy(answer_);
                                    }
                                    answer_.add(s);
                                    break;
                                }
                                // Tag 34 is field 4 (4 << 3 | 2), one answer meaning per
                                // occurrence, appended in the order read.
                                case 34:
                                {
                                    String s = input.readString();
                                    if (!answerMeaning_.isModifiable())
                                    {
                                        answerMeaning_ = GeneratedMessageLite.mutableCopy(answerMeaning_);
                                    }
                                    answerMeaning_.add(s);
                                    break;
                                }
                                // Tag 42 is field 5 (5 << 3 | 2), the instruction, which uses mask
                                // bit 0x4 because the bits follow the optional fields only.
                                case 42:
                                {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    instruction_ = s;
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            // Wrapped unchecked with the partly parsed sentence attached, as in
                            // Lesson; when this runs inside a Lesson's parse, the error propagates
                            // out through the outer loop.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }
                        catch (IOException e)
                        {
                            // I/O errors are converted to InvalidProtocolBufferException with the
                            // original message before wrapping.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Reached both directly and by fall-through from the end of MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE:
                {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER:
                {
                    // Same double-checked locking as Lesson's parser, locked on
                    // SimpleSentence.class so the two types never contend for one lock.
                    if (PARSER == null)
                    {
                        synchronized (SimpleSentence.class)
                        {
                            if (PARSER == null)
                            {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Operations without a branch above end here.
            throw new UnsupportedOperationException();
        }

        /**
         * Presence mask for the optional strings only: 0x1 question, 0x2 meaning, 0x4 instruction.
         * The bits follow the order of the optional fields and skip the repeated ones, so field 5
         * gets 0x4, not a bit derived from its number.
         */
        private int bitField0_;
        public static final int QUESTION_FIELD_NUMBER = 1;
        /**
         * "" by default, so getQuestion never returns null; hasQuestion is the only way to tell
         * whether a question was set.
         */
        private String question_ = "";

        /**
         * Private; instances come only from NEW_MUTABLE_INSTANCE and the static initializer.
         */
        private SimpleSentence()
        {
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        public boolean hasQuestion()
        {
            // Tests bit 0x1 alone; for example, a mask of 0x6 gives false here but true for both
            // meaning and instruction.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        public String getQuestion()
        {
            return question_;
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        public ByteString getQuestionBytes()
        {
            // A new UTF-8 encoding is made on every call.
            return ByteString.copyFromUtf8(question_);
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        private void setQuestion(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            // Presence is set even for "", so an empty question still produces a field 1 record on
            // output.
            bitField0_ |= 0x00000001;
            question_ = value;
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        private void clearQuestion()
        {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Restores "" and clears bit 0x1, so writeTo omits field 1 afterwards.
            question_ = getDefaultInstance().getQuestion();
        }

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        private void setQuestionBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Decodes the bytes as UTF-8 and keeps only the String.
            question_ = value.toStringUtf8();
        }

        public static final int MEANING_FIELD_NUMBER = 2;
        private String meaning_ = "";

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        public boolean hasMeaning()
        {
            // Tests bit 0x2 alone, independent of the question and instruction bits.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        public String getMeaning()
        {
            return meaning_;
        }

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        public ByteString getMeaningBytes()
        {
            return ByteString.copyFromUtf8(meaning_);
        }

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        private void setMeaning(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            meaning_ = value;
        }

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        private void clearMeaning()
        {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets meaning to the default "" together with clearing bit 0x2.
            meaning_ = getDefaultInstance().getMeaning();
        }

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        private void setMeaningBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            meaning_ = value.toStringUtf8();
        }

        public static final int ANSWER_FIELD_NUMBER = 3;
        /**
         * Starts as the shared unmodifiable empty list and is copied on first write by
         * ensureAnswerIsMutable or the parse loop.
         */
        private com.google.protobuf.Internal.ProtobufList<String> answer_ = GeneratedMessageLite
                .emptyProtobufList();

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        public List<String> getAnswerList()
        {
            // Returns the backing list itself, frozen or not depending on whether MAKE_IMMUTABLE
            // has run on this instance.
            return answer_;
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        public int getAnswerCount()
        {
            return answer_.size();
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        public String getAnswer(int index)
        {
            // Throws IndexOutOfBoundsException for an index outside 0 to getAnswerCount() - 1.
            return answer_.get(index);
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        public ByteString
        getAnswerBytes(int index)
        {
            return ByteString.copyFromUtf8(answer_.get(index));
        }

        /**
         * Copy-on-first-write guard for answer_: a frozen or shared list is swapped for a
         * modifiable copy before any change, so the original is left untouched.
         */
        private void ensureAnswerIsMutable()
        {
            if (!answer_.isModifiable())
            {
                answer_ = GeneratedMessageLite
                        .mutableCopy(answer_);
            }
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        private void setAnswer(
                int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerIsMutable();
            // Overwrites in place; set never grows the list, so an index equal to the size throws.
            answer_.set(index, value);
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        private void addAnswer(
                String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerIsMutable();
            // Appends after the existing answers, keeping insertion order for writeTo.
            answer_.add(value);
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        private void addAllAnswer(
                Iterable<String> values)
        {
            // No null check here; element checking is left to AbstractMessageLite.addAll.
            ensureAnswerIsMutable();
            AbstractMessageLite.addAll(
                    values, answer_);
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        private void clearAnswer()
        {
            // Replaces the list with the shared empty one instead of clearing it, so earlier list
            // references keep their elements.
            answer_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        private void addAnswerBytes(
                ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerIsMutable();
            answer_.add(value.toStringUtf8());
        }

        public static final int ANSWER_MEANING_FIELD_NUMBER = 4;
        /**
         * Same lifecycle as answer_, and kept independent of it: the two lists grow and shrink
         * separately.
         */
        private com.google.protobuf.Internal.ProtobufList<String> answerMeaning_ = GeneratedMessageLite
                .emptyProtobufList();

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        public List<String> getAnswerMeaningList()
        {
            // Backing list returned directly; its mutability depends on whether MAKE_IMMUTABLE has
            // run.
            return answerMeaning_;
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        public int getAnswerMeaningCount()
        {
            return answerMeaning_.size();
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        public String getAnswerMeaning(int index)
        {
            return answerMeaning_.get(index);
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        public ByteString getAnswerMeaningBytes(int index)
        {
            return ByteString.copyFromUtf8(answerMeaning_.get(index));
        }

        /**
         * Same copy-on-first-write rule as ensureAnswerIsMutable, applied to answerMeaning_.
         */
        private void ensureAnswerMeaningIsMutable()
        {
            if (!answerMeaning_.isModifiable())
            {
                answerMeaning_ = GeneratedMessageLite
                        .mutableCopy(answerMeaning_);
            }
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        private void setAnswerMeaning(
                int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerMeaningIsMutable();
            // Index must already exist in answerMeaning_; the size of answer_ plays no part.
            answerMeaning_.set(index, value);
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        private void addAnswerMeaning(
                String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerMeaningIsMutable();
            answerMeaning_.add(value);
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        private void addAllAnswerMeaning(
                Iterable<String> values)
        {
            ensureAnswerMeaningIsMutable();
            // Appends all values in order after making the list mutable.
            AbstractMessageLite.addAll(
                    values, answerMeaning_);
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        private void clearAnswerMeaning()
        {
            // Resets to the shared empty list; answer_ is not affected.
            answerMeaning_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        private void addAnswerMeaningBytes(
                ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureAnswerMeaningIsMutable();
            // Decodes the bytes to a String before appending.
            answerMeaning_.add(value.toStringUtf8());
        }

        public static final int INSTRUCTION_FIELD_NUMBER = 5;
        /**
         * Defaults to "", with presence tracked by bit 0x4.
         */
        private String instruction_ = "";

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        public boolean hasInstruction()
        {
            // Tests bit 0x4; for example, a mask of 0x5 means question and instruction are present
            // and meaning is absent.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        public String getInstruction()
        {
            return instruction_;
        }

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        public ByteString getInstructionBytes()
        {
            return ByteString.copyFromUtf8(instruction_);
        }

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        private void setInstruction(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            // Marks presence with 0x4 even for an empty string.
            bitField0_ |= 0x00000004;
            instruction_ = value;
        }

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        private void clearInstruction()
        {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Clears bit 0x4 and restores "" from the default instance.
            instruction_ = getDefaultInstance().getInstruction();
        }

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        private void setInstructionBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // Stores the UTF-8 decoding of the bytes and sets bit 0x4.
            instruction_ = value.toStringUtf8();
        }

        /**
         * Emits fields in number order 1 to 5, then unknown fields. The optional strings appear
         * only when their bit is set, and each list element becomes its own tagged record.
         */
        public void writeTo(CodedOutputStream output) throws IOException
        {
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                output.writeString(1, getQuestion());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                output.writeString(2, getMeaning());
            }
            for (int i = 0; i < answer_.size(); i++)
            {
                // One field 3 record per answer; an empty list writes nothing, so on reading an
                // empty list and an unset list look the same.
                output.writeString(3, answer_.get(i));
            }
            for (int i = 0; i < answerMeaning_.size(); i++)
            {
                output.writeString(4, answerMeaning_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                output.writeString(5, getInstruction());
            }
            // Unknown fields kept from parsing are appended after the known fields.
            unknownFields.writeTo(output);
        }

        public int getSerializedSize()
        {
            // -1 means not yet computed; otherwise the cached size is returned at once. This value
            // is also what a containing Lesson reads when sizing field 8.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                // For question "Why?" this is 1 tag byte + 1 length byte + 4 data bytes = 6.
                size += CodedOutputStream.computeStringSize(1, getQuestion());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                size += CodedOutputStream.computeStringSize(2, getMeaning());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < answer_.size(); i++)
                {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(answer_.get(i));
                }
                size += dataSize;
                // Tag 26 fits in one varint byte, hence one tag byte per answer. For answers "yes"
                // and "no", dataSize is (1 + 3) + (1 + 2) = 7, and 1 * 2 adds two tag bytes for a
                // total of 9.
                size += 1 * getAnswerList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < answerMeaning_.size(); i++)
                {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(answerMeaning_.get(i));
                }
                size += dataSize;
                // Tag 34 also fits in one byte, so each answer meaning likewise costs one tag byte
                // plus its length-prefixed body.
                size += 1 * getAnswerMeaningList().size();
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                size += CodedOutputStream.computeStringSize(5, getInstruction());
            }
            size += unknownFields.getSerializedSize();
            // The total is cached so the repeated calls made while writing an enclosing Lesson do
            // not recompute it.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            // Parses a whole SimpleSentence from the bytes, with DEFAULT_INSTANCE as the
            // prototype; errors surface as InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            // Same as the ByteString form, reading from a byte array.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(InputStream input)
                throws InvalidProtocolBufferException
        {
            // Consumes the stream to its end as a single sentence.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bot.SimpleSentence parseDelimitedFrom(
                InputStream input)
                throws InvalidProtocolBufferException
        {
            // Reads a varint length prefix and then that many bytes, so several sentences can be
            // read one after another from one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Bot.SimpleSentence parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Parses constructs a message .
         */
        public static Bot.SimpleSentence parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            // Variant for an existing CodedInputStream, with a registry for extensions.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bot.SimpleSentence.Builder newBuilder()
        {
            // The builder shares DEFAULT_INSTANCE until its first write triggers copyOnWrite.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Bot.SimpleSentence.Builder newBuilder(Bot.SimpleSentence prototype)
        {
            // Merges prototype into an empty builder, so the builder starts with its optional
            // strings, presence bits and both lists.
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        // @@protoc_insertion_point(class_scope:SimpleSentence)
        private static final Bot.SimpleSentence DEFAULT_INSTANCE;

        static
        {
            // Created and frozen once at class load; parsing and new builders depend on it staying
            // unchanged.
            DEFAULT_INSTANCE = new SimpleSentence();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Bot.SimpleSentence getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile for the unlocked first read in the GET_PARSER branch.
         */
        private static volatile Parser<SimpleSentence> PARSER;

        public static Parser<SimpleSentence> parser()
        {
            // Gets the parser through the GET_PARSER branch of dynamicMethod, creating it on the
            // first call.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by SimpleSentence and its Builder, so reading code can accept either
     * one.
     */
    public interface SimpleSentenceOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SimpleSentence)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        boolean hasQuestion();

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        String getQuestion();

        /**
         * <pre>
         * either question
         * </pre>
         *
         * <code>optional string question = 1;</code>
         */
        ByteString
        getQuestionBytes();

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        boolean hasMeaning();

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        String getMeaning();

        /**
         * <pre>
         * meaning of either question or sentence
         * </pre>
         *
         * <code>optional string meaning = 2;</code>
         */
        ByteString
        getMeaningBytes();

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        List<String> getAnswerList();

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        int getAnswerCount();

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        String getAnswer(int index);

        /**
         * <pre>
         * list of possible answer
         * </pre>
         *
         * <code>repeated string answer = 3;</code>
         */
        ByteString
        getAnswerBytes(int index);

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        List<String> getAnswerMeaningList();

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        int getAnswerMeaningCount();

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        String getAnswerMeaning(int index);

        /**
         * <pre>
         * the meaning of each answer option
         * </pre>
         *
         * <code>repeated string answer_meaning = 4;</code>
         */
        ByteString getAnswerMeaningBytes(int index);

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        boolean hasInstruction();

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        String getInstruction();

        /**
         * <pre>
         * additional
         * </pre>
         *
         * <code>optional string instruction = 5;</code>
         */
        ByteString getInstructionBytes();
    }


}
