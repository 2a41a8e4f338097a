package com.landelor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.f;
import com.google.protobuf.i;
import com.google.protobuf.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class P2P {

    public interface PhraseMeaningOrBuilder
            extends i {

        /**
         * <code>optional string phrase = 1;</code>
         */
        boolean hasPhrase();
        /**
         * <code>optional string phrase = 1;</code>
         */
        String getPhrase();
        /**
         * <code>optional string phrase = 1;</code>
         */
        ByteString
        getPhraseBytes();

        /**
         * <code>optional string meaning = 2;</code>
         */
        boolean hasMeaning();
        /**
         * <code>optional string meaning = 2;</code>
         */
        String getMeaning();
        /**
         * <code>optional string meaning = 2;</code>
         */
        ByteString
        getMeaningBytes();
    }

    public static final class PhraseMeaning extends
            GeneratedMessageLite<
                    PhraseMeaning, PhraseMeaning.Builder> implements
            PhraseMeaningOrBuilder {
        private PhraseMeaning() {
            // Both strings start as "" rather than null, so the getters never return null on a
            // fresh or cleared message.
            phrase_ = "";
            meaning_ = "";
        }
        private int bitField0_;
        public static final int PHRASE_FIELD_NUMBER = 1;
        private String phrase_;
        /**
         * <code>optional string phrase = 1;</code>
         */
        public boolean hasPhrase() {
            // Bit 0 of bitField0_ records whether phrase was set, so an explicit "" can be told
            // apart from an unset field even though both hold "".
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        public String getPhrase() {
            return phrase_;
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        public ByteString
        getPhraseBytes() {
            // A new ByteString is encoded from the String on every call, so callers in a loop pay
            // for the UTF-8 conversion each time.
            return ByteString.copyFromUtf8(phrase_);
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        private void setPhrase(
                String value) {
            // The null check runs before the presence bit is set, so a rejected value leaves the
            // message unchanged.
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
            bitField0_ = (bitField0_ & ~0x00000001);
            // The default instance holds "", so clearing drops the presence bit and restores the
            // value a fresh message has.
            phrase_ = getDefaultInstance().getPhrase();
        }
        /**
         * <code>optional string phrase = 1;</code>
         */
        private void setPhraseBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded to a String and only the String is kept, so getPhraseBytes
            // re-encodes rather than returning these exact bytes.
            phrase_ = value.toStringUtf8();
        }

        public static final int MEANING_FIELD_NUMBER = 2;
        private String meaning_;
        /**
         * <code>optional string meaning = 2;</code>
         */
        public boolean hasMeaning() {
            // Bit 1 of bitField0_ is meaning's presence flag; it must stay distinct from phrase's
            // bit 0.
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
            bitField0_ = (bitField0_ & ~0x00000002);
            // Same reset rule as clearPhrase: drop bit 1 and restore the default "".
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

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only fields whose presence bit is set are written, in field-number order;
            // getSerializedSize must test the same bits or the computed size will not match the
            // bytes written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getPhrase());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getMeaning());
            }
            // Unknown fields kept from parsing are written after the known ones, so they survive a
            // parse and re-serialize round trip.
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet; the cached value stays correct only
            // while field values do not change after the first call.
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
            // Unknown fields count toward the size, matching what writeTo emits.
            size += unknownFields.e();
            memoizedSerializedSize = size;
            return size;
        }

        public static PhraseMeaning parseFrom(
                ByteString data)
                throws f {
            // Every parse entry point uses DEFAULT_INSTANCE as the prototype, so parsing always
            // starts from an empty message.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhraseMeaning parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(byte[] data)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhraseMeaning parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(InputStream input)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PhraseMeaning parseDelimitedFrom(InputStream input)
                throws f {
            // Reads one length-prefixed message, so several messages can be written back to back
            // on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PhraseMeaning parseFrom(
                CodedInputStream input)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhraseMeaning parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws f {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the immutable default instance and copy it before their first
            // change.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PhraseMeaning prototype) {
            // The prototype's fields are merged into a fresh builder; the prototype itself is not
            // changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for PhraseMeaning. Each setter calls copyOnWrite first, so a message
         * handed out earlier never sees later edits.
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
                // Copying before the change keeps any previously built message unaffected.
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
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.a_2 method,
                Object arg0, Object arg1) {
            // Single dispatch point through which the library asks for instances, builders,
            // merging, parsing and the parser.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PhraseMeaning();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.b visitor = (GeneratedMessageLite.b) arg0;
                    PhraseMeaning other = (PhraseMeaning) arg1;
                    phrase_ = visitor.visitString(
                            hasPhrase(), phrase_,
                            other.hasPhrase(), other.phrase_);
                    meaning_ = visitor.visitString(
                            hasMeaning(), meaning_,
                            other.hasMeaning(), other.meaning_);
                    // Only the merge visitor ORs in the other message's presence bits, so a field
                    // set in other ends up marked as set here; other visitors leave this message's
                    // bits alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until the end of input or until parseUnknownField returns false.
                    while (!done) {
                        try {
                            // A tag packs field number and wire type as (field << 3) | type.
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                // This default label sits before the numbered cases, but switch
                                // matching does not depend on order; any tag other than 0, 10 or
                                // 18 is handed to parseUnknownField.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = (1 << 3) | 2: field 1 (phrase) with the length-delimited
                                // wire type.
                                case 10: {
                                    String s = input.j();
                                    bitField0_ |= 0x00000001;
                                    phrase_ = s;
                                    break;
                                }
                                // 18 = (2 << 3) | 2: field 2 (meaning) with the length-delimited
                                // wire type.
                                case 18: {
                                    String s = input.j();
                                    bitField0_ |= 0x00000002;
                                    meaning_ = s;
                                    break;
                                }
                            }
                        } catch (f e) {
                            // dynamicMethod declares no checked exceptions, so parse failures
                            // leave it wrapped in a RuntimeException.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            // Plain I/O errors are first wrapped in the same exception type used
                            // for parse failures, then rethrown unchecked.
                            throw new RuntimeException(
                                    new f(e.getMessage()).a(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here once the
                // loop ends, so a finished parse returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and at most one parser is created.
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
                    // Any operation not listed above is rejected.
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final PhraseMeaning DEFAULT_INSTANCE;
        static {
            // The shared default instance is made immutable once at class load; builders and
            // parsers copy from it rather than changing it.
            DEFAULT_INSTANCE = new PhraseMeaning();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PhraseMeaning getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile l<PhraseMeaning> PARSER;

        public static l<PhraseMeaning> parser() {
            // Returns the parser that GET_PARSER creates lazily.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TopicDetailsOrBuilder extends
            i {

        boolean hasDisplayLang();
        String getDisplayLang();
        ByteString
        getDisplayLangBytes();

        boolean hasTitle();
        String getTitle();
        ByteString
        getTitleBytes();

        List<String>
        getMessageList();
        int getMessageCount();
        String getMessage(int index);
        ByteString
        getMessageBytes(int index);

        List<String>
        getStarterList();
        int getStarterCount();
        String getStarter(int index);
        ByteString
        getStarterBytes(int index);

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
     */
    public static final class TopicDetails extends
            GeneratedMessageLite<
                    TopicDetails, TopicDetails.Builder> implements
            TopicDetailsOrBuilder {
        /**
         * Shared empty instance that each TopicDetails builder starts from.
         */
        private static final TopicDetails DEFAULT_INSTANCE = new TopicDetails();

        /**
         * Mutable front end for TopicDetails. Every mutator calls copyOnWrite first, so messages
         * built earlier stay unchanged.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TopicDetails, Builder> implements
                TopicDetailsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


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
            public Builder setDisplayLang(
                    String value) {
                copyOnWrite();
                instance.setDisplayLang(value);
                return this;
            }
            public Builder clearDisplayLang() {
                copyOnWrite();
                instance.clearDisplayLang();
                return this;
            }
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

            public List<String>
            getMessageList() {
                // Wrapped as unmodifiable so callers cannot change the list directly and skip
                // copyOnWrite.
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
            public Builder setMessage(
                    int index, String value) {
                copyOnWrite();
                // Replaces the entry at an existing position; index must be within the current
                // list.
                instance.setMessage(index, value);
                return this;
            }
            public Builder addMessage(
                    String value) {
                copyOnWrite();
                instance.addMessage(value);
                return this;
            }
            public Builder addAllMessage(
                    Iterable<String> values) {
                copyOnWrite();
                // All values are appended after the existing entries, in iteration order.
                instance.addAllMessage(values);
                return this;
            }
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

            public List<String>
            getStarterList() {
                // Read-only view, for the same reason as getMessageList.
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

            public List<PhraseMeaning> getWordsList() {
                // Read-only view, so entries change only through the builder methods that copy
                // first.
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
             * The builder form stores a message built from builderForValue, so later edits to that
             * builder do not reach this list.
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
             * Inserts at index and shifts later entries up; index may equal the current count to
             * append.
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
             * Later entries shift down by one, so indexes held past this point now refer to the
             * next entry.
             */
            public Builder removeWords(int index) {
                copyOnWrite();
                instance.removeWords(index);
                return this;
            }

            public List<PhraseMeaning> getSentencesList() {
                // Read-only view, as with getWordsList.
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
             * Later sentence entries shift down by one after removal.
             */
            public Builder removeSentences(int index) {
                copyOnWrite();
                instance.removeSentences(index);
                return this;
            }
        }
    }

}
