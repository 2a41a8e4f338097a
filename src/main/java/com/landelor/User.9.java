package com.landelor;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Outer holder class; it adds no members of its own around UserDataProto.
 */
public final class User {

    /**
     * Protobuf message holding the user's data.
     */
    public static final class UserDataProto extends
            GeneratedMessageLite<UserDataProto,
                    UserDataProto.Builder> implements
            UserDataProtoOrBuilder {
        /**
         * Volatile so a thread that sees a non-null PARSER also sees the fully built parser set up
         * in GET_PARSER.
         */
        private static volatile Parser<UserDataProto> PARSER;
        /**
         * One shared empty message; parsing and getDefaultInstance() hand it out, so nothing may
         * change it.
         */
        private static final UserDataProto DEFAULT_INSTANCE = new UserDataProto();
        private int activity_;
        /**
         * One presence bit per scalar field, from 0x1 for level_ up to 0x200 for globalRank_. The
         * repeated lists have no bit, so a new scalar field takes 0x400.
         */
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
        /**
         * Lists start as the shared empty list and are copied before the first add.
         */
        private Internal.ProtobufList<String> seenConfusedTermsId_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<TaskScore> taskScore_ = emptyProtobufList();
        private Internal.ProtobufList<GameScore> gameScore_ = emptyProtobufList();
        private Internal.ProtobufList<Table> table_ = emptyProtobufList();
        private Internal.ProtobufList<ColumnValue> preferences_ = emptyProtobufList();

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserDataProto();
                }
                // No required fields are checked; every instance gives the same result.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only the lists need freezing; the scalar fields are primitives.
                case MAKE_IMMUTABLE: {
                    seenConfusedTermsId_.makeImmutable();
                    taskScore_.makeImmutable();
                    gameScore_.makeImmutable();
                    table_.makeImmutable();
                    preferences_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UserDataProto other = (UserDataProto) arg1;
                    // Each scalar is passed with its presence flag so the visitor can tell an
                    // unset field from one set to zero.
                    level_ = visitor.visitInt(hasLevel(), level_, other.hasLevel(), other.level_);
                    activity_ = visitor.visitInt(hasActivity(), activity_, other.hasActivity(), other.activity_);
                    dynamicScore_ = visitor.visitInt(hasDynamicScore(), dynamicScore_, other.hasDynamicScore(), other.dynamicScore_);
                    staticScore_ = visitor.visitInt(hasStaticScore(), staticScore_, other.hasStaticScore(), other.staticScore_);
                    lastPromptToRateSeconds_ = visitor.visitLong(hasLastPromptToRateSeconds(), lastPromptToRateSeconds_, other.hasLastPromptToRateSeconds(), other.lastPromptToRateSeconds_);
                    lastTaskTotalScore_ = visitor.visitInt(hasLastTaskTotalScore(), lastTaskTotalScore_, other.hasLastTaskTotalScore(), other.lastTaskTotalScore_);
                    seenConfusedTermsId_ = visitor.visitList(seenConfusedTermsId_, other.seenConfusedTermsId_);
                    scoreAtLastPromptToRate_ = visitor.visitInt(hasScoreAtLastPromptToRate(), scoreAtLastPromptToRate_, other.hasScoreAtLastPromptToRate(), other.scoreAtLastPromptToRate_);
                    numPromptedToRate_ = visitor.visitInt(hasNumPromptedToRate(), numPromptedToRate_, other.hasNumPromptedToRate(), other.numPromptedToRate_);
                    lastTaskFinishUptimeSeconds_ = visitor.visitLong(hasLastTaskFinishUptimeSeconds(), lastTaskFinishUptimeSeconds_, other.hasLastTaskFinishUptimeSeconds(), other.lastTaskFinishUptimeSeconds_);
                    taskScore_ = visitor.visitList(taskScore_, other.taskScore_);
                    gameScore_ = visitor.visitList(gameScore_, other.gameScore_);
                    globalRank_ = visitor.visitInt(hasGlobalRank(), globalRank_, other.hasGlobalRank(), other.globalRank_);
                    table_ = visitor.visitList(table_, other.table_);
                    preferences_ = visitor.visitList(preferences_, other.preferences_);
                    // Presence bits are combined only when merging, so fields set in either
                    // message stay marked as set.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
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
                            // A tag is field number times 8 plus wire type, e.g. 8 is field 1 as a
                            // varint and 82 is field 10 length-delimited.
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 ends the message.
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    level_ = input.f();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    activity_ = input.f();
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    dynamicScore_ = input.f();
                                    break;
                                }
                                // Field 6 (6 * 8 = 48). Fields 4, 5 and 7 have no case and end up
                                // in the default branch.
                                case 48: {
                                    bitField0_ |= 0x00000008;
                                    staticScore_ = input.f();
                                    break;
                                }
                                case 64: {
                                    bitField0_ |= 0x00000010;
                                    lastPromptToRateSeconds_ = input.e();
                                    break;
                                }
                                case 72: {
                                    bitField0_ |= 0x00000020;
                                    lastTaskTotalScore_ = input.f();
                                    break;
                                }
                                // Repeated string field; each occurrence appends, so duplicates
                                // and wire order are kept.
                                case 82: {
                                    String s = input.j();
                                    // The list may be the shared empty one or frozen by
                                    // MAKE_IMMUTABLE, so it is copied before the first add.
                                    if (!seenConfusedTermsId_.isModifiable()) {
                                        seenConfusedTermsId_ =
                                                mutableCopy(seenConfusedTermsId_);
                                    }
                                    seenConfusedTermsId_.add(s);
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000040;
                                    scoreAtLastPromptToRate_ = input.f();
                                    break;
                                }
                                case 96: {

                                    bitField0_ |= 0x00000080;
                                    numPromptedToRate_ = input.f();
                                    break;
                                }
                                case 104: {

                                    bitField0_ |= 0x00000100;
                                    lastTaskFinishUptimeSeconds_ = input.e();
                                    break;
                                }
                                // Field 14, length-delimited (14 * 8 + 2 = 114); each occurrence
                                // appends one nested TaskScore.
                                case 114: {
                                    if (!taskScore_.isModifiable()) {
                                        taskScore_ =
                                                mutableCopy(taskScore_);
                                    }
                                    taskScore_.add(
                                            input.readMessage(TaskScore.parser(), extensionRegistry));
                                    break;
                                }
                                case 122: {
                                    if (!gameScore_.isModifiable()) {
                                        gameScore_ =
                                                mutableCopy(gameScore_);
                                    }
                                    gameScore_.add(
                                            input.readMessage(GameScore.parser(), extensionRegistry));
                                    break;
                                }
                                // Field 16 as a varint (16 * 8 = 128); from field 16 on, the tag
                                // takes two bytes on the wire.
                                case 128: {
                                    bitField0_ |= 0x00000200;
                                    globalRank_ = input.f();
                                    break;
                                }
                                case 138: {
                                    if (!table_.isModifiable()) {
                                        table_ =
                                                mutableCopy(table_);
                                    }
                                    table_.add(
                                            input.readMessage(Table.parser(), extensionRegistry));
                                    break;
                                }
                                case 146: {
                                    if (!preferences_.isModifiable()) {
                                        preferences_ =
                                                mutableCopy(preferences_);
                                    }
                                    preferences_.add(
                                            input.readMessage(ColumnValue.parser(), extensionRegistry));
                                    break;
                                }
                                // Unrecognized tags are kept as unknown fields rather than
                                // dropped. A false result stops parsing.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so callers
                            // can inspect what was read before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into an
                            // InvalidProtocolBufferException, so callers get the same exception
                            // type for both failures.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking builds the parser once, even when several threads ask
                    // for it at the same time.
                    if (PARSER == null) {
                        synchronized (UserDataProto.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<UserDataProto>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }

        public static UserDataProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserDataProto> parser() {
            // All parsers are built from the shared default instance.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
