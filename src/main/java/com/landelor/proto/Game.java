/*
 * Defines three nested protobuf lite messages: a sequence with an id and an ordered list of games,
 * a game with an ordered list of pages, and a page with text, an optional conversation or
 * question, score values and new words. Built messages are not changed in place; each Builder
 * calls copyOnWrite() and then a private mutator on its wrapped instance. Parsing goes from the
 * static parseFrom methods into the library, which calls back into dynamicMethod to read tags one
 * at a time. Each type keeps a frozen DEFAULT_INSTANCE that seeds builders, supplies default
 * values and backs a lazily created shared parser.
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
import com.landelor.Quiz;
import com.landelor.Workflow;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Defines proto structure for a game
 */
public final class Game {
    /**
     * Private so Game is never instantiated; it only groups the nested message and interface
     * types.
     */
    private Game() {
    }
    /**
     * The proto describing entire game
     */
    public static final class GameProto extends GeneratedMessageLite<GameProto, GameProto.Builder> implements GameProtoOrBuilder {
        /**
         * The frozen empty game built in the static block. newBuilder, parser() and every
         * parseFrom overload start from it, and IS_INITIALIZED returns it as its non-null answer.
         */
        private static final GameProto DEFAULT_INSTANCE;
        /**
         * Stays null until the first GET_PARSER request. It is volatile so that the double-checked
         * locking there hands other threads a fully constructed parser.
         */
        private static volatile Parser<GameProto> PARSER;
        public static final int GAME_PAGE_FIELD_NUMBER = 2;
        /**
         * Memo for the IS_INITIALIZED check. The value -1 means not yet computed, 0 means known to
         * be uninitialized, and 1 means known to be initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds the pages in wire order. It starts as the library's shared empty list, which is
         * not modifiable, so each mutator first calls ensureGamePageIsMutable.
         */
        private Internal.ProtobufList<GamePageProto> gamePage_ = emptyProtobufList();
        private GameProto() {
        }
        @Override
        public List<GamePageProto> getGamePageList() {
            // Returns the backing list itself, not a copy. Once MAKE_IMMUTABLE has run on the
            // message, that list refuses changes.
            return this.gamePage_;
        }
        public List<? extends GamePageProtoOrBuilder> getGamePageOrBuilderList() {
            // The same backing list, exposed through the read-only view interface. Its elements
            // are full GamePageProto messages.
            return this.gamePage_;
        }
        @Override
        public int getGamePageCount() {
            // An empty game reports 0 here, and writeTo then emits nothing for field 2.
            return this.gamePage_.size();
        }
        
        @Override
        public GamePageProto getGamePage(int index) {
            // Follows List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
            return this.gamePage_.get(index);
        }
        public GamePageProtoOrBuilder getGamePageOrBuilder(int index) {
            return this.gamePage_.get(index);
        }
        /**
         * Copies the list on the first write. The shared empty list and any list frozen by
         * MAKE_IMMUTABLE report isModifiable as false, so they are replaced by a mutable copy
         * before the first change. Later calls find the list modifiable and do nothing.
         */
        private void ensureGamePageIsMutable() {
            if (!this.gamePage_.isModifiable()) {
                this.gamePage_ = GeneratedMessageLite.mutableCopy(this.gamePage_);
            }
        }
        /**
         * The null check runs before the list is touched, so a rejected call leaves both the list
         * and its mutability unchanged.
         */
        private void setGamePage(int index, GamePageProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGamePageIsMutable();
            this.gamePage_.set(index, value);
        }
        private void setGamePage(int index, GamePageProto.Builder builderForValue) {
            ensureGamePageIsMutable();
            // Calls build() on the page builder right away and stores the result. Later edits to
            // that builder therefore do not reach this list.
            this.gamePage_.set(index, builderForValue.build());
        }
        /**
         * Appends at the end, so pages keep insertion order, which is also the order writeTo emits
         * them in.
         */
        private void addGamePage(GamePageProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGamePageIsMutable();
            this.gamePage_.add(value);
        }
        /**
         * Inserts before index and shifts later pages right. An index equal to the current count
         * appends.
         */
        private void addGamePage(int index, GamePageProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGamePageIsMutable();
            this.gamePage_.add(index, value);
        }
        private void addGamePage(GamePageProto.Builder builderForValue) {
            ensureGamePageIsMutable();
            this.gamePage_.add(builderForValue.build());
        }
        private void addGamePage(int index, GamePageProto.Builder builderForValue) {
            ensureGamePageIsMutable();
            this.gamePage_.add(index, builderForValue.build());
        }
        /**
         * Appends each element of values at the end, in iteration order, after the list has been
         * made mutable.
         */
        private void addAllGamePage(Iterable<? extends GamePageProto> values) {
            ensureGamePageIsMutable();
            AbstractMessageLite.addAll(values, this.gamePage_);
        }
        /**
         * Does not empty the current list. It points the field back at the shared empty list, so
         * the next add copies again.
         */
        private void clearGamePage() {
            this.gamePage_ = emptyProtobufList();
        }
        /**
         * The list is made mutable before removing, because a frozen list would refuse the change.
         * Later pages shift one place left.
         */
        private void removeGamePage(int index) {
            ensureGamePageIsMutable();
            this.gamePage_.remove(index);
        }
        /**
         * Writes each page as a length-delimited field 2 in list order. It then re-emits unknown
         * fields kept from parsing, so a parse and write round trip keeps them.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.gamePage_.size(); i++) {
                output.writeMessage(2, this.gamePage_.get(i));
            }
            this.unknownFields.writeTo(output);
        }
        /**
         * memoizedSerializedSize holds -1 until the size is first computed and the cached total
         * after that. Example: two pages with 3- and 5-byte bodies each cost 1 tag byte plus 1
         * length byte plus the body, giving 5 + 7 = 12, plus any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.gamePage_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.gamePage_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            // The cache stays valid because a built game is not edited in place; builders go
            // through copyOnWrite before any mutation.
            this.memoizedSerializedSize = size;
            return size;
        }
    
        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype. The library creates a
         * new instance, fills it through the MERGE_FROM_STREAM case and throws
         * InvalidProtocolBufferException on malformed input.
         */
        public static GameProto parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed down to readMessage for each nested page.
         */
        public static GameProto parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GameProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GameProto parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single game. Use parseDelimitedFrom when several
         * messages share one stream.
         */
        public static GameProto parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GameProto parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a varint byte length before the message and reads only that many bytes. This
         * leaves the stream at the start of the next message.
         */
        public static GameProto parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GameProto parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GameProto parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GameProto parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    
        /**
         * Returns a builder for an empty game with no pages.
         */
        public static GameProto.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from an empty builder and merges prototype in through the VISIT case. The
         * prototype's pages are appended to the empty list, so the result holds the same pages in
         * the same order.
         */
        public static GameProto.Builder newBuilder(GameProto prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Mutable front end for GameProto. Each changing call runs copyOnWrite() and then the
         * message's private mutator on the wrapped instance, and returns this so calls can chain.
         * Reads go straight to the instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GameProto, GameProto.Builder> implements
                GameProtoOrBuilder {
            // Construct using com.landelor.proto.Game.GameProto.newBuilder()
            private Builder() {
                // Passes the default instance to the library base class, which uses it as the
                // builder's starting message.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<GamePageProto> getGamePageList() {
                // Wraps the list in an unmodifiable view, so callers cannot change it without
                // going through copyOnWrite. The view shows the instance current at the time of
                // the call.
                return Collections.unmodifiableList(
                        instance.getGamePageList());
            }
            @Override
            public int getGamePageCount() {
                return instance.getGamePageCount();
            }
            @Override
            public GamePageProto getGamePage(int index) {
                return instance.getGamePage(index);
            }
            public Builder setGamePage(
                    int index, GamePageProto value) {
                // copyOnWrite() comes first so that a game already returned by build() is not
                // changed. The instance call then checks for null and replaces the page.
                copyOnWrite();
                instance.setGamePage(index, value);
                return this;
            }
            public Builder setGamePage(
                    int index, GamePageProto.Builder builderForValue) {
                copyOnWrite();
                instance.setGamePage(index, builderForValue);
                return this;
            }
            public Builder addGamePage(GamePageProto value) {
                copyOnWrite();
                // Same two-step order as the other mutators: copy if the game was already built,
                // then append to the wrapped instance's list.
                instance.addGamePage(value);
                return this;
            }
            public Builder addGamePage(
                    int index, GamePageProto value) {
                copyOnWrite();
                instance.addGamePage(index, value);
                return this;
            }
            public Builder addGamePage(
                    GamePageProto.Builder builderForValue) {
                copyOnWrite();
                instance.addGamePage(builderForValue);
                return this;
            }
            public Builder addGamePage(
                    int index, GamePageProto.Builder builderForValue) {
                copyOnWrite();
                instance.addGamePage(index, builderForValue);
                return this;
            }
            public Builder addAllGamePage(
                    Iterable<? extends GamePageProto> values) {
                copyOnWrite();
                instance.addAllGamePage(values);
                return this;
            }
            public Builder clearGamePage() {
                copyOnWrite();
                // Clearing also goes through copyOnWrite, so a previously built game keeps its
                // pages.
                instance.clearGamePage();
                return this;
            }
            public Builder removeGamePage(int index) {
                copyOnWrite();
                // If the index is out of range, the list throws after copyOnWrite has already run.
                instance.removeGamePage(index);
                return this;
            }
        }
        /**
         * The single entry point through which the protobuf lite base class asks for behaviour
         * specific to this type. The switch selects the operation, and arg0 and arg1 carry its
         * inputs, whose meaning differs from case to case.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
		        GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh empty mutable game, used by the library as the target of parsing and
                    // copying.
                    return new GameProto();
                }
                // Returns DEFAULT_INSTANCE as a non-null answer meaning initialized and null
                // meaning not initialized. Only nested pages can make a game uninitialized, so an
                // empty page list counts as initialized.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;
        
                    // arg0 says whether to keep the answer. When it is false the check still runs,
                    // but memoizedIsInitialized stays at -1.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Stops at the first page that fails, so each page is checked at most once per
                    // call.
                    for (int i = 0; i < getGamePageCount(); i++) {
                        if (!getGamePage(i).isInitialized()) {
                            if (shouldMemoize) memoizedIsInitialized = 0;
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the page list so a built game cannot be changed through
                    // getGamePageList. Any later mutation on an instance copies the list first
                    // through ensureGamePageIsMutable.
                    gamePage_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new GameProto.Builder();
                }
                // Merges or compares with another game, depending on the visitor passed in arg0.
                // With the merge visitor, other's pages are appended after this game's pages; for
                // example, merging [A] with [B, C] gives [A, B, C].
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    GameProto other = (GameProto) arg1;
                    gamePage_= visitor.visitList(gamePage_, other.gamePage_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads fields until the input ends. readTag returns 0 at the end of the stream or
                // of the enclosing length-limited message. Each tag is the field number shifted
                // left three bits plus the wire type.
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
                                    // Tag 0 ends the loop normally.
                                    done = true;
                                    break;
                                default: {
                                    // Any other tag is kept in unknownFields so it survives
                                    // re-serialization. A false result means an end-group tag,
                                    // which also ends the loop.
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 18 is field 2 shifted left three bits (16) plus wire type 2
                                // (length-delimited): one page. Each occurrence appends one page,
                                // so pages stay in wire order.
                                case 18: {
                                    // The list may still be the frozen shared empty list, so it is
                                    // copied before the first add.
                                    if (!gamePage_.isModifiable()) {
                                        gamePage_ =
                                                GeneratedMessageLite.mutableCopy(gamePage_);
                                    }
                                    gamePage_.add(
                                            input.readMessage(GamePageProto.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped in an unchecked one because dynamicMethod
                            // declares no checked exceptions. The partly filled game is attached
                            // through setUnfinishedMessage so the caller can reach it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are first turned into
                            // InvalidProtocolBufferException, so callers see a single failure
                            // type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own. When its loop ends, control falls
                // into this case and returns DEFAULT_INSTANCE; the fallthrough suppression on
                // dynamicMethod covers this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. The unlocked read avoids the lock after the first
                    // call, and the second read inside the lock stops two threads from both
                    // creating a parser.
                    if (PARSER == null) {
                        synchronized (GameProto.class) {
                            if (PARSER == null) {
                                // The parser creates new games from DEFAULT_INSTANCE and fills
                                // them through the parse case of this method.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GameProto>(
                                       DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    // Any operation not handled above is rejected for this type.
                    throw new UnsupportedOperationException();
            }
        }
    
    
        static {
            // The default is built through a local and then frozen. makeImmutable runs the
            // MAKE_IMMUTABLE case, so the default's empty list can never be filled in place.
            GameProto defaultInstance = new GameProto();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }
    
        public static GameProto getDefaultInstance() {
            // The immutable empty game, shared by all callers.
            return DEFAULT_INSTANCE;
        }
    
        public static Parser<GameProto> parser() {
            // Goes through getParserForType, which reaches GET_PARSER, so every caller gets the
            // one lazily created PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read view shared by GameProto and its Builder, so pages can be read from either without
     * calling build().
     */
    public interface GameProtoOrBuilder extends
            MessageLiteOrBuilder {
    
        /**
         * <code>repeated .lll.GamePageProto game_page = 2;</code>
         */
        List<GamePageProto> getGamePageList();
        /**
         * <code>repeated .lll.GamePageProto game_page = 2;</code>
         */
        GamePageProto getGamePage(int index);
        /**
         * <code>repeated .lll.GamePageProto game_page = 2;</code>
         */
        int getGamePageCount();
    }
    /**
     * The proto describing one page of the game
     */
    public static final class GamePageProto extends GeneratedMessageLite<GamePageProto, GamePageProto.Builder> implements GamePageProtoOrBuilder {
        /**
         * A frozen page with every field unset: empty strings, no conversation or question,
         * penalty 100, bonus 500 and no words.
         */
        private static final GamePageProto DEFAULT_INSTANCE;
        private static volatile Parser<GamePageProto> PARSER;
        /**
         * Presence bits: 0x01 message, 0x02 description, 0x04 conversation, 0x08 question, 0x10
         * wrong answer penalty and 0x20 correct answer bonus. The new word list has no bit; its
         * presence is its length.
         */
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        public static final int MESSAGE_FIELD_NUMBER = 1;
        /**
         * Never null. The constructor sets it to "", and both setters reject null.
         */
        private String message_;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        /**
         * Same rules as message_, tracked by bit 0x02.
         */
        private String description_;
        public static final int CONVERSATION_FIELD_NUMBER = 3;
        /**
         * Null until set, and null again after clearConversation. getConversation substitutes the
         * nested default, and presence comes from bit 0x04 rather than from a null check.
         */
        private Workflow.ConversationProto conversation_;
        public static final int QUESTION_FIELD_NUMBER = 4;
        private Quiz.Question question_;
        public static final int WRONG_ANSWER_PENALTY_FIELD_NUMBER = 5;
        /**
         * Holds 100 while unset, so getWrongAnswerPenalty returns 100 even when
         * hasWrongAnswerPenalty is false.
         */
        private int wrongAnswerPenalty_;
        public static final int CORRECT_ANSWER_BONUS_FIELD_NUMBER = 6;
        /**
         * Holds 500 while unset. Like the penalty, its value alone does not tell whether it was
         * set.
         */
        private int correctAnswerBonus_;
        public static final int NEW_WORD_FIELD_NUMBER = 7;
        /**
         * Starts as the shared empty list and is copied on the first change, in the same way as
         * the game's page list.
         */
        private Internal.ProtobufList<Workflow.WordMeaning> newWord_;
        /**
         * The numbers 100 and 500 also appear in clearWrongAnswerPenalty and
         * clearCorrectAnswerBonus. A new default must be written in both places, or a cleared page
         * will differ from a new one. The string defaults do not have this problem, because their
         * clear methods read them back from the default instance.
         */
        private GamePageProto() {
            message_ = "";
            description_ = "";
            wrongAnswerPenalty_ = 100;
            correctAnswerBonus_ = 500;
            newWord_ = emptyProtobufList();
        }
        @Override
        public boolean hasMessage() {
            // Tests bit 0x01 only. An explicitly set empty string reports true, while an unset
            // message reads as "" and reports false.
            return ((bitField0_
                    & 0x00000001) == 0x00000001);
        }
        @Override
        public String getMessage() {
            return message_;
        }
        @Override
        public ByteString
        getMessageBytes() {
            // Encodes message_ as UTF-8 on each call. The bytes are not cached, so each call
            // builds a new ByteString.
            return ByteString.copyFromUtf8(message_);
        }
        private void setMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit and the value are both set after the null check, so a rejected call changes
            // nothing.
            bitField0_ |= 0x00000001;
            message_ = value;
        }
        private void clearMessage() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets the text to the default instance's message, which is "", and drops the bit so
            // writeTo skips field 1.
            message_ = getDefaultInstance().getMessage();
        }
        private void setMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Stores the decoded text only. getMessageBytes later re-encodes from this string and
            // does not keep the bytes passed in here.
            message_ = value.toStringUtf8();
        }
        @Override
        public boolean hasDescription() {
            return ((bitField0_
                    & 0x00000002) == 0x00000002);
        }
        @Override
        public String getDescription() {
            return description_;
        }
        @Override
        public ByteString
        getDescriptionBytes() {
            // Encodes the description afresh on each call, like getMessageBytes.
            return ByteString.copyFromUtf8(description_);
        }
        private void setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            description_ = value;
        }
        private void clearDescription() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets the text to "" from the default instance and drops bit 0x02, so field 2 is no
            // longer written.
            description_ = getDefaultInstance().getDescription();
        }
        private void setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            description_ = value.toStringUtf8();
        }
        @Override
        public boolean hasConversation() {
            return ((bitField0_
                    & 0x00000004) == 0x00000004);
        }
        @Override
        public Workflow.ConversationProto getConversation() {
            // Never returns null. An unset or cleared conversation reads as the nested type's
            // default instance, so callers can read its fields without checking hasConversation
            // first.
            return conversation_ == null ? Workflow.ConversationProto.getDefaultInstance() : conversation_;
        }
        private void setConversation(Workflow.ConversationProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Unlike the string setters, this stores the value before setting the bit; both steps
            // run only after the null check passes.
            conversation_ = value;
            bitField0_ |= 0x00000004;
        }
        private void setConversation(Workflow.ConversationProto.Builder builderForValue) {
            // The nested builder is built right away, so its later edits are not seen by this
            // page.
            conversation_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }
        private void mergeConversation(Workflow.ConversationProto value) {
            // Merges instead of replacing. If a conversation other than the shared default is
            // already stored, value's set fields are merged into a copy of it, and buildPartial
            // keeps the result even if it is not fully initialized. If the slot is null or holds
            // the default, value is stored as it is.
            if (conversation_ != null &&
                    conversation_ != Workflow.ConversationProto.getDefaultInstance()) {
                conversation_ =
                        Workflow.ConversationProto.newBuilder(conversation_).mergeFrom(value).buildPartial();
            } else {
                conversation_ = value;
            }
            // Bit 0x04 is set on both branches, so after a merge hasConversation is always true.
            bitField0_ |= 0x00000004;
        }
        private void clearConversation() {
            // Back to null, so getConversation falls back to the default instance again.
            conversation_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        @Override
        public boolean hasQuestion() {
            return ((bitField0_
                    & 0x00000008) == 0x00000008);
        }
        @Override
        public Quiz.Question getQuestion() {
            // Uses the same fallback as getConversation: the Question default instance whenever no
            // question is stored.
            return question_ == null ? Quiz.Question.getDefaultInstance() : question_;
        }
        private void setQuestion(Quiz.Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            question_ = value;
            bitField0_ |= 0x00000008;
        }
        private void setQuestion(Quiz.Question.Builder builderForValue) {
            question_ = builderForValue.build();
            bitField0_ |= 0x00000008;
        }
        private void mergeQuestion(Quiz.Question value) {
            // Example: with a question already stored, merging another whose fields are set gives
            // a copy of the stored one, with value's singular fields overwriting and its repeated
            // fields appended. With nothing stored, or only the default, value simply becomes the
            // question.
            if (question_ != null &&
                    question_ != Quiz.Question.getDefaultInstance()) {
                question_ =
                        Quiz.Question.newBuilder(question_).mergeFrom(value).buildPartial();
            } else {
                question_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        private void clearQuestion() {
            // Clears the reference and bit 0x08 together, which keeps the rule that the bit is set
            // only when question_ is non-null.
            question_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }
        @Override
        public boolean hasWrongAnswerPenalty() {
            // True only after a set or after parsing field 5, even when the stored value equals
            // 100.
            return ((bitField0_
                    & 0x00000010) == 0x00000010);
        }
        @Override
        public int getWrongAnswerPenalty() {
            return wrongAnswerPenalty_;
        }
        private void setWrongAnswerPenalty(int value) {
            // Accepts any int, including zero and negative values; no range check happens here.
            bitField0_ |= 0x00000010;
            wrongAnswerPenalty_ = value;
        }
        private void clearWrongAnswerPenalty() {
            bitField0_ = (bitField0_ & ~0x00000010);
            // Restores 100 rather than 0 and drops bit 0x10, so writeTo leaves field 5 out.
            wrongAnswerPenalty_ = 100;
        }
        @Override
        public boolean hasCorrectAnswerBonus() {
            return ((bitField0_
                    & 0x00000020) == 0x00000020);
        }
        @Override
        public int getCorrectAnswerBonus() {
            return correctAnswerBonus_;
        }
        private void setCorrectAnswerBonus(int value) {
            bitField0_ |= 0x00000020;
            // Stores the bonus as given, with no range check, and marks it present.
            correctAnswerBonus_ = value;
        }
        private void clearCorrectAnswerBonus() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Restores 500 and drops bit 0x20, so field 6 is left out on write.
            correctAnswerBonus_ = 500;
        }
        @Override
        public List<Workflow.WordMeaning> getNewWordList() {
            // Returns the backing list itself. It refuses changes once the page has been made
            // immutable.
            return newWord_;
        }
        public List<? extends Workflow.WordMeaningOrBuilder> getNewWordOrBuilderList() {
            return newWord_;
        }
        @Override
        public int getNewWordCount() {
            // Returns 0 for a page with no new words. That page writes no field 7 entries.
            return newWord_.size();
        }
    
        @Override
        public Workflow.WordMeaning getNewWord(int index) {
            return newWord_.get(index);
        }
        public Workflow.WordMeaningOrBuilder getNewWordOrBuilder(int index) {
            return newWord_.get(index);
        }
        private void ensureNewWordIsMutable() {
            // Copies the list on the first write: the shared empty list and a frozen list are both
            // replaced by a mutable copy before they are changed.
            if (!newWord_.isModifiable()) {
                newWord_ = GeneratedMessageLite.mutableCopy(newWord_);
            }
        }
        /**
         * The null check runs before ensureNewWordIsMutable, so a rejected value leaves the list
         * untouched.
         */
        private void setNewWord(int index, Workflow.WordMeaning value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNewWordIsMutable();
            newWord_.set(index, value);
        }
        private void setNewWord(int index, Workflow.WordMeaning.Builder builderForValue) {
            ensureNewWordIsMutable();
            // Builds the nested word now and stores the result, so later edits to the builder are
            // not seen here.
            newWord_.set(index, builderForValue.build());
        }
        private void addNewWord(Workflow.WordMeaning value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNewWordIsMutable();
            // Appends at the end, and writeTo keeps this order.
            newWord_.add(value);
        }
        private void addNewWord(int index, Workflow.WordMeaning value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNewWordIsMutable();
            newWord_.add(index, value);
        }
        private void addNewWord(Workflow.WordMeaning.Builder builderForValue) {
            ensureNewWordIsMutable();
            newWord_.add(builderForValue.build());
        }
        private void addNewWord(int index, Workflow.WordMeaning.Builder builderForValue) {
            ensureNewWordIsMutable();
            newWord_.add(index, builderForValue.build());
        }
        private void addAllNewWord(Iterable<? extends Workflow.WordMeaning> values) {
            ensureNewWordIsMutable();
            // Appends the words in iteration order after the list has been made mutable.
            AbstractMessageLite.addAll(values, newWord_);
        }
        private void clearNewWord() {
            // Points back at the shared empty list instead of emptying a private copy.
            newWord_ = emptyProtobufList();
        }
        private void removeNewWord(int index) {
            ensureNewWordIsMutable();
            // Removes the word at index and shifts later words left. An out-of-range index throws
            // from the list.
            newWord_.remove(index);
        }
        /**
         * Writes fields in field-number order, each one only when its presence bit is set. The new
         * words always go out, one field 7 entry each, and there are none when the list is empty.
         * A penalty set explicitly to 100 is still written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getMessage());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getDescription());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Writes through getConversation, but only under bit 0x04, which is set only
                // together with a non-null conversation_.
                output.writeMessage(3, getConversation());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, getQuestion());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // int32 is written as a varint, so a negative penalty takes ten bytes on the wire.
                output.writeInt32(5, wrongAnswerPenalty_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, correctAnswerBonus_);
            }
            for (int i = 0; i < newWord_.size(); i++) {
                output.writeMessage(7, newWord_.get(i));
            }
            // Unknown fields read during parsing are written last, after all known fields.
            this.unknownFields.writeTo(output);
        }
        /**
         * Follows writeTo field by field, so the size and the written bytes agree; a field added
         * to one method must be added to the other. Example: with only message "hi" set, the size
         * is 1 tag byte + 1 length byte + 2 bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
        
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeStringSize(1, getMessage());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeStringSize(2, getDescription());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeMessageSize(3, getConversation());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeMessageSize(4, getQuestion());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // A penalty of 100 fits in one varint byte, so field 5 costs 2 bytes. A bonus of
                // 500 needs two varint bytes, so field 6 costs 3.
                size += CodedOutputStream.computeInt32Size(5, wrongAnswerPenalty_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeInt32Size(6, correctAnswerBonus_);
            }
            for (int i = 0; i < newWord_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(7, newWord_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            // Cached until the instance is replaced. Builders copy before they mutate, so a built
            // page's cached size stays correct.
            this.memoizedSerializedSize = size;
            return size;
        }
    
        /**
         * Parses a single page. Nested conversation, question and word messages are read through
         * their own parsers inside MERGE_FROM_STREAM.
         */
        public static GamePageProto parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GamePageProto parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GamePageProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GamePageProto parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GamePageProto parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GamePageProto parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one varint-length-prefixed page and leaves the stream at the next message.
         */
        public static GamePageProto parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GamePageProto parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GamePageProto parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GamePageProto parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    
        /**
         * Returns a builder for a page with every field unset and the defaults 100 and 500 in
         * place.
         */
        public static GamePageProto.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static GamePageProto.Builder newBuilder(GamePageProto prototype) {
            // Merges prototype into an empty page. Its set fields are copied, together with their
            // presence bits, and its new words are appended.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Mutable front end for GamePageProto. Every changing method calls copyOnWrite() before
         * the private mutator and returns this for chaining; reads delegate to the wrapped
         * instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GamePageProto, GamePageProto.Builder> implements
                GamePageProtoOrBuilder {
            // Construct using com.landelor.proto.Game.GamePageProto.newBuilder()
            private Builder() {
                // Passes the default instance to the library base class, which uses it as the
                // builder's starting message.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            @Override
            public boolean hasMessage() {
                return instance.hasMessage();
            }
            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            @Override
            public ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }
            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            public Builder setMessage(
                    String value) {
                copyOnWrite();
                // Runs after copyOnWrite, so a page already returned by build() keeps its old
                // message.
                instance.setMessage(value);
                return this;
            }
            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            public Builder clearMessage() {
                copyOnWrite();
                // Drops the message bit on the builder's own copy. The text then reads as "" and
                // is not serialized.
                instance.clearMessage();
                return this;
            }
            /**
             * <pre>
             * Game message (script)
             * </pre>
             *
             * <code>optional string message = 1;</code>
             */
            public Builder setMessageBytes(
                    ByteString value) {
                copyOnWrite();
                // The bytes are decoded once here; later reads return the decoded string.
                instance.setMessageBytes(value);
                return this;
            }

            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            @Override
            public boolean hasDescription() {
                return instance.hasDescription();
            }
            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            @Override
            public String getDescription() {
                return instance.getDescription();
            }
            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            @Override
            public ByteString
            getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }
            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            public Builder setDescription(
                    String value) {
                copyOnWrite();
                // Follows the same copy-then-mutate order as setMessage.
                instance.setDescription(value);
                return this;
            }
            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }
            /**
             * <pre>
             * Description of the task/todo for user
             * </pre>
             *
             * <code>optional string description = 2;</code>
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }

            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            @Override
            public boolean hasConversation() {
                return instance.hasConversation();
            }
            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            @Override
            public Workflow.ConversationProto getConversation() {
                return instance.getConversation();
            }
            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            public Builder setConversation(Workflow.ConversationProto value) {
                copyOnWrite();
                // A null value throws inside the instance setter after copyOnWrite has already
                // run.
                instance.setConversation(value);
                return this;
            }
            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            public Builder setConversation(
                    Workflow.ConversationProto.Builder builderForValue) {
                copyOnWrite();
                instance.setConversation(builderForValue);
                return this;
            }
            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            public Builder mergeConversation(Workflow.ConversationProto value) {
                copyOnWrite();
                // Copies first and then merges inside the instance, so a previously built page
                // keeps its old conversation.
                instance.mergeConversation(value);
                return this;
            }
            /**
             * <pre>
             * If set, then an entire conversation is run
             * </pre>
             *
             * <code>optional .lll.ConversationProto conversation = 3;</code>
             */
            public Builder clearConversation() {
                copyOnWrite();
                // Resets the conversation to unset; later reads fall back to the default instance.
                instance.clearConversation();
                return this;
            }

            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            @Override
            public boolean hasQuestion() {
                return instance.hasQuestion();
            }
            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            @Override
            public Quiz.Question getQuestion() {
                return instance.getQuestion();
            }
            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            public Builder setQuestion(Quiz.Question value) {
                copyOnWrite();
                // Stores value as the page's question and sets bit 0x08.
                instance.setQuestion(value);
                return this;
            }
            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            public Builder setQuestion(
                    Quiz.Question.Builder builderForValue) {
                copyOnWrite();
                instance.setQuestion(builderForValue);
                return this;
            }
            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            public Builder mergeQuestion(Quiz.Question value) {
                copyOnWrite();
                // Merge semantics match mergeConversation: fields set in value overlay the stored
                // question.
                instance.mergeQuestion(value);
                return this;
            }
            /**
             * <pre>
             * If set, then a question is asked from user. Message is the question and followups is the list of answers.
             * </pre>
             *
             * <code>optional .lll.Question question = 4;</code>
             */
            public Builder clearQuestion() {
                copyOnWrite();
                instance.clearQuestion();
                return this;
            }

            /**
             * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
             */
            @Override
            public boolean hasWrongAnswerPenalty() {
                return instance.hasWrongAnswerPenalty();
            }
            /**
             * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
             */
            @Override
            public int getWrongAnswerPenalty() {
                return instance.getWrongAnswerPenalty();
            }
            /**
             * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
             */
            public Builder setWrongAnswerPenalty(int value) {
                copyOnWrite();
                // Marks field 5 present even when value equals the default, so it will be written.
                instance.setWrongAnswerPenalty(value);
                return this;
            }
            /**
             * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
             */
            public Builder clearWrongAnswerPenalty() {
                copyOnWrite();
                instance.clearWrongAnswerPenalty();
                return this;
            }

            /**
             * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
             */
            @Override
            public boolean hasCorrectAnswerBonus() {
                return instance.hasCorrectAnswerBonus();
            }
            /**
             * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
             */
            @Override
            public int getCorrectAnswerBonus() {
                return instance.getCorrectAnswerBonus();
            }
            /**
             * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
             */
            public Builder setCorrectAnswerBonus(int value) {
                copyOnWrite();
                // Marks field 6 present and stores the value as given.
                instance.setCorrectAnswerBonus(value);
                return this;
            }
            /**
             * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
             */
            public Builder clearCorrectAnswerBonus() {
                copyOnWrite();
                instance.clearCorrectAnswerBonus();
                return this;
            }

            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            @Override
            public List<Workflow.WordMeaning> getNewWordList() {
                // Gives an unmodifiable view, so the list can only change through the builder's
                // own methods.
                return Collections.unmodifiableList(
                        instance.getNewWordList());
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            @Override
            public int getNewWordCount() {
                return instance.getNewWordCount();
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            @Override
            public Workflow.WordMeaning getNewWord(int index) {
                return instance.getNewWord(index);
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder setNewWord(
                    int index, Workflow.WordMeaning value) {
                copyOnWrite();
                instance.setNewWord(index, value);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder setNewWord(
                    int index, Workflow.WordMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.setNewWord(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder addNewWord(Workflow.WordMeaning value) {
                copyOnWrite();
                // Appends one word after copyOnWrite. A null word is rejected by the instance
                // method.
                instance.addNewWord(value);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder addNewWord(
                    int index, Workflow.WordMeaning value) {
                copyOnWrite();
                instance.addNewWord(index, value);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder addNewWord(
                    Workflow.WordMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addNewWord(builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder addNewWord(
                    int index, Workflow.WordMeaning.Builder builderForValue) {
                copyOnWrite();
                instance.addNewWord(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder addAllNewWord(
                    Iterable<? extends Workflow.WordMeaning> values) {
                copyOnWrite();
                instance.addAllNewWord(values);
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder clearNewWord() {
                copyOnWrite();
                // Returns the list to the shared empty list; a page built earlier keeps its words.
                instance.clearNewWord();
                return this;
            }
            /**
             * <code>repeated .lll.WordMeaning new_word = 7;</code>
             */
            public Builder removeNewWord(int index) {
                copyOnWrite();
                instance.removeNewWord(index);
                return this;
            }
        }
        /**
         * Protobuf lite entry point for page-specific behaviour. It covers the same operations as
         * the game's version but handles six singular fields with presence bits and one repeated
         * field.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
		        GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GamePageProto();
                }
                // Only the conversation and the question can make a page uninitialized, and only
                // when their bits are set. The new words and the numeric fields do not affect the
                // result.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;
        
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checking the bit first means an unset conversation is never judged through
                    // its default instance.
                    if(hasConversation() && !getConversation().isInitialized()) {
                        if (shouldMemoize) memoizedIsInitialized = 0;
                        return null;
                    }
                    if(hasQuestion() && !getQuestion().isInitialized()) {
                        if (shouldMemoize) memoizedIsInitialized = 0;
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the word list is frozen here. The other fields are replaced, not
                    // changed in place, by the mutators.
                    newWord_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new GamePageProto.Builder();
                }
                // Passes each field, with both sides' presence, to the visitor. With the merge
                // visitor, a scalar or string set in other overwrites this page's value, messages
                // are merged, and other's new words are appended.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    GamePageProto other = (GamePageProto) arg1;
                    message_ = visitor.visitString(
                            hasMessage(),
                            message_,
                            other.hasMessage(),
                            other.message_);
                    description_ = visitor.visitString(
                            hasDescription(),
                            description_,
                            other.hasDescription(),
                            other.description_);
                    conversation_ = visitor.visitMessage(conversation_, other.conversation_);
                    question_ = visitor.visitMessage(question_, other.question_);
                    wrongAnswerPenalty_ = visitor.visitInt(
                            hasWrongAnswerPenalty(),
                            wrongAnswerPenalty_,
                            other.hasWrongAnswerPenalty(),
                            other.wrongAnswerPenalty_);
                    correctAnswerBonus_ = visitor.visitInt(
                            hasCorrectAnswerBonus(),
                            correctAnswerBonus_,
                            other.hasCorrectAnswerBonus(),
                            other.correctAnswerBonus_);
                    newWord_= visitor.visitList(newWord_, other.newWord_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // The merge joins the presence bits, so a field set on either side counts
                        // as set afterwards. Example: bits 0x01 here and 0x10 in other give 0x11.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the end of input, using the same loop as the game. Unknown tags
                // are kept for re-serialization.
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
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 is field 1 shifted left three bits (8) plus wire type 2. If
                                // the field appears twice, the later value wins.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    message_ = s;
                                    break;
                                }
                                // 18 is field 2 with wire type 2, the description. As with the
                                // message, the last occurrence wins.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    description_ = s;
                                    break;
                                }
                                // 26 is field 3 with wire type 2. A second occurrence is merged
                                // into the first instead of replacing it: the stored conversation
                                // becomes a builder, the newly read one is merged in, and the
                                // combined result is kept.
                                case 26: {
                                    Workflow.ConversationProto.Builder subBuilder = null;
                                    // Relies on bit 0x04 being set only together with a non-null
                                    // conversation_, a rule the setters and this parse path keep.
                                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                        subBuilder = conversation_.toBuilder();
                                    }
                                    conversation_ = input.readMessage(Workflow.ConversationProto.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(conversation_);
                                        conversation_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                                // 34 is field 4 with wire type 2. It follows the same
                                // merge-on-repeat rule as the conversation.
                                case 34: {
                                    Quiz.Question.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = question_.toBuilder();
                                    }
                                    question_ = input.readMessage(Quiz.Question.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(question_);
                                        question_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                                // 40 is field 5 shifted left three bits plus wire type 0 (varint).
                                // The last value read wins.
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    wrongAnswerPenalty_ = input.readInt32();
                                    break;
                                }
                                // 48 is field 6 with wire type 0, the bonus.
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    correctAnswerBonus_ = input.readInt32();
                                    break;
                                }
                                // 58 is field 7 with wire type 2. Each occurrence appends one
                                // word, so words keep their wire order.
                                case 58: {
                                    if (!newWord_.isModifiable()) {
                                        newWord_ =
                                                GeneratedMessageLite.mutableCopy(newWord_);
                                    }
                                    newWord_.add(
                                            input.readMessage(Workflow.WordMeaning.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped because dynamicMethod declares no checked
                            // exceptions. The partly read page travels with it as the unfinished
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Reached by falling through from MERGE_FROM_STREAM once its loop ends, as well as
                // by direct requests.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The same double-checked locking as the game parser, so only one parser per
                    // type is created.
                    if (PARSER == null) {
                        synchronized (GamePageProto.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GamePageProto>(
                                       DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }
    
    
        static {
            // Freezing the default makes its empty word list unchangeable, so edits never leak
            // into the shared instance.
            GamePageProto defaultInstance = new GamePageProto();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }
    
        public static GamePageProto getDefaultInstance() {
            // Shared immutable page. clearMessage and clearDescription read their reset values
            // from it.
            return DEFAULT_INSTANCE;
        }
    
        public static Parser<GamePageProto> parser() {
            // Returns the shared PARSER through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read view shared by GamePageProto and its Builder. For the conversation and the question,
     * getters return the default instance when unset, so pair them with the has methods.
     */
    public interface GamePageProtoOrBuilder extends
            MessageLiteOrBuilder {
    
        /**
         * <pre>
         * Game message (script)
         * </pre>
         *
         * <code>optional string message = 1;</code>
         */
        boolean hasMessage();
        /**
         * <pre>
         * Game message (script)
         * </pre>
         *
         * <code>optional string message = 1;</code>
         */
        String getMessage();
        /**
         * <pre>
         * Game message (script)
         * </pre>
         *
         * <code>optional string message = 1;</code>
         */
        ByteString
        getMessageBytes();

        /**
         * <pre>
         * Description of the task/todo for user
         * </pre>
         *
         * <code>optional string description = 2;</code>
         */
        boolean hasDescription();
        /**
         * <pre>
         * Description of the task/todo for user
         * </pre>
         *
         * <code>optional string description = 2;</code>
         */
        String getDescription();
        /**
         * <pre>
         * Description of the task/todo for user
         * </pre>
         *
         * <code>optional string description = 2;</code>
         */
        ByteString
        getDescriptionBytes();

        /**
         * <pre>
         * If set, then an entire conversation is run
         * </pre>
         *
         * <code>optional .lll.ConversationProto conversation = 3;</code>
         */
        boolean hasConversation();
        /**
         * <pre>
         * If set, then an entire conversation is run
         * </pre>
         *
         * <code>optional .lll.ConversationProto conversation = 3;</code>
         */
        Workflow.ConversationProto getConversation();

        /**
         * <pre>
         * If set, then a question is asked from user. Message is the question and followups is the list of answers.
         * </pre>
         *
         * <code>optional .lll.Question question = 4;</code>
         */
        boolean hasQuestion();
        /**
         * <pre>
         * If set, then a question is asked from user. Message is the question and followups is the list of answers.
         * </pre>
         *
         * <code>optional .lll.Question question = 4;</code>
         */
        Quiz.Question getQuestion();

        /**
         * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
         */
        boolean hasWrongAnswerPenalty();
        /**
         * <code>optional int32 wrong_answer_penalty = 5 [default = 100];</code>
         */
        int getWrongAnswerPenalty();

        /**
         * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
         */
        boolean hasCorrectAnswerBonus();
        /**
         * <code>optional int32 correct_answer_bonus = 6 [default = 500];</code>
         */
        int getCorrectAnswerBonus();

        /**
         * <code>repeated .lll.WordMeaning new_word = 7;</code>
         */
        List<Workflow.WordMeaning> getNewWordList();
        /**
         * <code>repeated .lll.WordMeaning new_word = 7;</code>
         */
        Workflow.WordMeaning getNewWord(int index);
        /**
         * <code>repeated .lll.WordMeaning new_word = 7;</code>
         */
        int getNewWordCount();
    }

    /**
     * Models an sequence proto
     */
    public static final class GameSequence extends GeneratedMessageLite<GameSequence, GameSequence.Builder> implements GameSequenceOrBuilder {
        /**
         * Frozen empty sequence with no id and no games. Builders and parsers start from it.
         */
        private static final GameSequence DEFAULT_INSTANCE;
        private static volatile Parser<GameSequence> PARSER;
        /**
         * Only bit 0x01, for the id, is used. The game list has no bit.
         */
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Never null: it is "" until set, and the setters reject null.
         */
        private String id_;
        public static final int GAME_FIELD_NUMBER = 2;
        /**
         * Games in wire order. The list starts as the shared empty list and is copied on the first
         * change.
         */
        private Internal.ProtobufList<GameProto> game_;
        private GameSequence() {
            id_ = "";
            game_ = emptyProtobufList();
        }
        @Override
        public boolean hasId() {
            // True only after setId or setIdBytes, or after parsing field 1, even when the id set
            // is empty.
            return ((bitField0_
                    & 0x00000001) == 0x00000001);
        }
        @Override
        public String getId() {
            return id_;
        }
        @Override
        public ByteString
        getIdBytes() {
            // Encodes the id as UTF-8 afresh on each call.
            return ByteString.copyFromUtf8(id_);
        }
        private void setId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit is set only after the null check passes, so a rejected value changes
            // nothing.
            bitField0_ |= 0x00000001;
            id_ = value;
        }
        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets the id to the default's "" and clears the bit, so field 1 is dropped on
            // write.
            id_ = getDefaultInstance().getId();
        }
        private void setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Stores the decoded string; the bytes passed in are not kept.
            id_ = value.toStringUtf8();
        }
        @Override
        public List<GameProto> getGameList() {
            // Returns the backing list. It refuses changes once MAKE_IMMUTABLE has run.
            return game_;
        }
        public List<? extends GameProtoOrBuilder> getGameOrBuilderList() {
            return game_;
        }
        @Override
        public int getGameCount() {
            return game_.size();
        }
    
        @Override
        public GameProto getGame(int index) {
            return game_.get(index);
        }
        public GameProtoOrBuilder getGameOrBuilder(int index) {
            return game_.get(index);
        }
        private void ensureGameIsMutable() {
            // The shared empty list or a frozen list is replaced by a mutable copy before the
            // first change.
            if (!game_.isModifiable()) {
                game_ = GeneratedMessageLite.mutableCopy(game_);
            }
        }
        /**
         * Replaces the game at index once the null check has passed and the list has been made
         * mutable.
         */
        private void setGame(int index, GameProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            game_.set(index, value);
        }
        private void setGame(int index, GameProto.Builder builderForValue) {
            ensureGameIsMutable();
            // Builds the nested game now and stores the result, so later edits to its builder do
            // not reach the sequence.
            game_.set(index, builderForValue.build());
        }
        private void addGame(GameProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            // Appends in order. That order is preserved on the wire and on parsing.
            game_.add(value);
        }
        private void addGame(int index, GameProto value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            game_.add(index, value);
        }
        private void addGame(GameProto.Builder builderForValue) {
            ensureGameIsMutable();
            game_.add(builderForValue.build());
        }
        private void addGame(int index, GameProto.Builder builderForValue) {
            ensureGameIsMutable();
            game_.add(index, builderForValue.build());
        }
        private void addAllGame(Iterable<? extends GameProto> values) {
            ensureGameIsMutable();
            // Appends every element of values in iteration order.
            AbstractMessageLite.addAll(values, game_);
        }
        private void clearGame() {
            // Shares the empty list again, so the next add copies it.
            game_ = emptyProtobufList();
        }
        private void removeGame(int index) {
            ensureGameIsMutable();
            // Removes the game at index and shifts later games left.
            game_.remove(index);
        }
        /**
         * Writes the id first, only when it is set, then each game as field 2, then unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getId());
            }
            for (int i = 0; i < game_.size(); i++) {
                output.writeMessage(2, game_.get(i));
            }
            this.unknownFields.writeTo(output);
        }
        /**
         * Cached after the first call. Example: with id "s1" and one empty game, the id costs 1 +
         * 1 + 2 = 4 bytes and the game 1 tag + 1 length + 0 body = 2 bytes, for 6 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
    
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeStringSize(1, getId());
            }
            for (int i = 0; i < game_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, game_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    
        /**
         * Parses a whole sequence. Each game and each page inside it goes through its own parser.
         */
        public static GameSequence parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GameSequence parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GameSequence parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GameSequence parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GameSequence parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GameSequence parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed sequence and leaves the stream at the next message.
         */
        public static GameSequence parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GameSequence parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GameSequence parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GameSequence parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    
        /**
         * Returns a builder for an empty sequence.
         */
        public static GameSequence.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static GameSequence.Builder newBuilder(GameSequence prototype) {
            // Merges prototype into an empty sequence, copying its id if set and appending its
            // games.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Mutable front end for GameSequence. Each change runs copyOnWrite() and then the instance
         * mutator, and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GameSequence, GameSequence.Builder> implements
                GameSequenceOrBuilder {
            // Construct using com.landelor.proto.Game.GameSequence.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string id = 1;</code>
             */
            @Override
            public boolean hasId() {
                return instance.hasId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            @Override
            public String getId() {
                return instance.getId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            @Override
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setId(
                    String value) {
                copyOnWrite();
                // A sequence already built is not affected, because copyOnWrite runs first.
                instance.setId(value);
                return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            @Override
            public List<GameProto> getGameList() {
                // An unmodifiable view, so games can only be changed through the builder methods.
                return Collections.unmodifiableList(
                        instance.getGameList());
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            @Override
            public int getGameCount() {
                return instance.getGameCount();
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            @Override
            public GameProto getGame(int index) {
                return instance.getGame(index);
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder setGame(
                    int index, GameProto value) {
                copyOnWrite();
                instance.setGame(index, value);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder setGame(
                    int index, GameProto.Builder builderForValue) {
                copyOnWrite();
                instance.setGame(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder addGame(GameProto value) {
                copyOnWrite();
                // Copies if needed, then appends one game to the wrapped instance.
                instance.addGame(value);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder addGame(
                    int index, GameProto value) {
                copyOnWrite();
                instance.addGame(index, value);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder addGame(
                    GameProto.Builder builderForValue) {
                copyOnWrite();
                instance.addGame(builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder addGame(
                    int index, GameProto.Builder builderForValue) {
                copyOnWrite();
                instance.addGame(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder addAllGame(
                    Iterable<? extends GameProto> values) {
                copyOnWrite();
                instance.addAllGame(values);
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder clearGame() {
                copyOnWrite();
                // Returns the game list to the shared empty list on the builder's own copy.
                instance.clearGame();
                return this;
            }
            /**
             * <code>repeated .lll.GameProto game = 2;</code>
             */
            public Builder removeGame(int index) {
                copyOnWrite();
                instance.removeGame(index);
                return this;
            }
        }
        /**
         * Protobuf lite entry point for the sequence, with one optional string and one repeated
         * message field.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
		        GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameSequence();
                }
                // A sequence is initialized when each of its games is, and each game checks its
                // pages. The check therefore walks the whole tree down to conversations and
                // questions.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;
    
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Stops at the first game that fails. Memoizing the result at each level
                    // avoids repeat walks.
                    for (int i = 0; i < getGameCount(); i++) {
                        if (!getGame(i).isInitialized()) {
                            if (shouldMemoize) memoizedIsInitialized = 0;
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the game list. The id is a string and is only ever replaced.
                    game_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new GameSequence.Builder();
                }
                // With the merge visitor, other's id overwrites this one when other has it set,
                // and other's games are appended.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    GameSequence other = (GameSequence) arg1;
                    id_ = visitor.visitString(
                            hasId(),
                            id_,
                            other.hasId(),
                            other.id_);
                    game_= visitor.visitList(game_, other.game_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Joins the presence bits, so an id set on either side counts as set after
                        // the merge.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the end of input; unknown tags are kept.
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
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 is field 1 with wire type 2, the id. The last occurrence
                                // wins.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    id_ = s;
                                    break;
                                }
                                // 18 is field 2 with wire type 2. Each occurrence appends one
                                // game.
                                case 18: {
                                    if (!game_.isModifiable()) {
                                        game_ =
                                                GeneratedMessageLite.mutableCopy(game_);
                                    }
                                    game_.add(
                                            input.readMessage(GameProto.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped unchecked, carrying the partly read
                            // sequence.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fallthrough from MERGE_FROM_STREAM after its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class, so a single shared parser is created.
                    if (PARSER == null) {
                        synchronized (GameSequence.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GameSequence>(
                                       DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }
    
    
        static {
            // The default is frozen so its empty game list cannot be filled in place.
            GameSequence defaultInstance = new GameSequence();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }
    
        public static GameSequence getDefaultInstance() {
            // Shared immutable empty sequence. clearId reads its reset value from it.
            return DEFAULT_INSTANCE;
        }
    
        public static Parser<GameSequence> parser() {
            // Reaches the lazily created PARSER through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read view shared by GameSequence and its Builder, so the id and the games can be read before
     * build() is called.
     */
    public interface GameSequenceOrBuilder extends
            MessageLiteOrBuilder {
    
        /**
         * <code>optional string id = 1;</code>
         */
        boolean hasId();
        /**
         * <code>optional string id = 1;</code>
         */
        String getId();
        /**
         * <code>optional string id = 1;</code>
         */
        ByteString
        getIdBytes();
    
        /**
         * <code>repeated .lll.GameProto game = 2;</code>
         */
        List<GameProto> getGameList();
        /**
         * <code>repeated .lll.GameProto game = 2;</code>
         */
        GameProto getGame(int index);
        /**
         * <code>repeated .lll.GameProto game = 2;</code>
         */
        int getGameCount();
    }
}
