/*
 * Defines three protobuf-lite message types for event logging: a key/value string pair, a single
 * log entry with a timestamp, screen, event and value fields, and a top-level record holding two
 * id strings plus repeated lists of pairs and entries. Each message keeps its optional fields in
 * private members, with a bit mask recording which were set. writeTo and getSerializedSize emit
 * only flagged fields, and the MERGE_FROM_STREAM branch of dynamicMethod reads them back by wire
 * tag. The messages expose no public setters; changes go through each nested Builder, which copies
 * its working instance before every change and forwards to the private setters. The top-level
 * record encodes each list element as a length-delimited submessage, so parsing it calls the other
 * two types' parsers in turn.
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

public final class Log {
    /**
     * The private constructor keeps the holder class from being instantiated; it only groups the
     * nested message types.
     */
    private Log() {
    }

    /**
     * Read-only view shared by KeyValuePair and its Builder, so code can read a pair without
     * knowing whether it is finished; each field has a presence test, a String getter and a UTF-8
     * ByteString getter.
     */
    public interface KeyValuePairOrBuilder extends MessageLiteOrBuilder {
        boolean hasKey();
        String getKey();
        ByteString getKeyBytes();
        boolean hasValue();
        String getValue();
        ByteString getValueBytes();
    }

    /**
     * A pair of optional strings, field 1 and field 2, with presence tracked in bitField0_ so that
     * a field explicitly set to its default still counts as set.
     */
    public static final class KeyValuePair extends
            GeneratedMessageLite<KeyValuePair, KeyValuePair.Builder> implements KeyValuePairOrBuilder {

        /**
         * Reads go straight to the working instance, while every mutator calls copyOnWrite first,
         * so the working instance is private to this builder when it changes.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<KeyValuePair, Builder> implements KeyValuePairOrBuilder {
            private Builder() {
                // Starts out pointing at the shared immutable default; the first mutation replaces
                // it with a private copy.
                super(KeyValuePair.DEFAULT_INSTANCE);
            }

            public boolean hasKey() {
                return ((KeyValuePair) this.instance).hasKey();
            }

            public String getKey() {
                return ((KeyValuePair) this.instance).getKey();
            }

            public ByteString getKeyBytes() {
                return ((KeyValuePair) this.instance).getKeyBytes();
            }

            public Builder setKey(String value) {
                // copyOnWrite must run before the forwarded call; without it the setter would
                // write into the shared default instance or into a message an earlier build()
                // already returned.
                copyOnWrite();
                ((KeyValuePair) this.instance).setKey(value);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                ((KeyValuePair) this.instance).clearKey();
                return this;
            }

            /**
             * Takes raw bytes and stores them decoded as UTF-8, so the key is held as a String
             * either way.
             */
            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                ((KeyValuePair) this.instance).setKeyBytes(value);
                return this;
            }

            public boolean hasValue() {
                return ((KeyValuePair) this.instance).hasValue();
            }

            public String getValue() {
                return ((KeyValuePair) this.instance).getValue();
            }

            public ByteString getValueBytes() {
                return ((KeyValuePair) this.instance).getValueBytes();
            }

            public Builder setValue(String value) {
                copyOnWrite();
                ((KeyValuePair) this.instance).setValue(value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                ((KeyValuePair) this.instance).clearValue();
                return this;
            }

            public Builder setValueBytes(ByteString value) {
                copyOnWrite();
                ((KeyValuePair) this.instance).setValueBytes(value);
                return this;
            }
        }

        /**
         * Single entry point the protobuf runtime uses for per-type operations, chosen by method;
         * arg0 and arg1 carry that operation's inputs, their meaning differs by case, and any case
         * not listed throws UnsupportedOperationException.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new KeyValuePair();
                // No field is inspected here; every pair gets the same non-null answer.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Both fields are Strings, so there is nothing further to freeze, unlike LogProto
                // which freezes its lists in this case.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Combines this message with other one field at a time through the visitor; with
                // MergeFromVisitor, a field that other has set replaces this one's value.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    KeyValuePair other = (KeyValuePair) arg1;
                    this.key_ = visitor.visitString(hasKey(), this.key_, other.hasKey(), other.key_);
                    this.value_ = visitor.visitString(hasValue(), this.value_, other.hasValue(), other.value_);
                    // Only a merge unions the presence bits, so fields copied from other also
                    // report has...() as true and are written by writeTo; other visitors leave the
                    // mask alone.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads fields from input into this message until the end of input or a tag that
                // parseUnknownField refuses.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, which ends the loop; any
                            // other tag is (field number << 3) | wire type.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-delimited string; a second occurrence overwrites the
                                // first, so the last key in the stream wins.
                                String s = input.readString();
                                this.bitField0_ |= 1;
                                this.key_ = s;
                            } else if (tag == 18) {
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); repeats
                                // overwrite in the same way.
                                String s2 = input.readString();
                                this.bitField0_ |= 2;
                                this.value_ = s2;
                            } else if (!parseUnknownField(tag, input)) {
                                // parseUnknownField keeps unrecognised tags so writeTo can emit
                                // them again; a false result stops the loop just as the end of
                                // input does.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // it wrapped in a RuntimeException, with the partly filled message
                            // attached by setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Any other I/O failure is turned into the same form, keeping only its
                            // message text.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    // The parsed fields stay in the receiver; what this case returns is only the
                    // shared default.
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronised read skips the lock once the
                    // parser exists, the second check stops two threads from each creating one,
                    // and the volatile field makes the finished parser visible to other threads.
                    if (PARSER == null) {
                        synchronized (KeyValuePair.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared immutable empty pair: the starting point for every builder, the source of the
         * values the clear methods restore, and the instance every parseFrom starts from.
         */
        private static final KeyValuePair DEFAULT_INSTANCE;
        private static volatile Parser<KeyValuePair> PARSER;

        static {
            // Created and frozen once when the class loads, before any builder or parser can reach
            // it, which is what lets one instance be shared.
            KeyValuePair defaultInstance = new KeyValuePair();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private KeyValuePair() {
        }

        /**
         * Presence mask: value 1 marks key as set, value 2 marks value as set; the getters return
         * the stored field whether or not its bit is set.
         */
        private int bitField0_;
        /**
         * Field numbers on the wire; the tags in the parse loop and the numbers passed to
         * writeString and computeStringSize must agree with these.
         */
        public static final int KEY_FIELD_NUMBER = 1;
        private String key_ = "";
        public static final int VALUE_FIELD_NUMBER = 2;
        private String value_ = "";

        /**
         * True only after a setter or a parse has set bit 1, even if the stored value equals the
         * default; clearKey drops it.
         */
        public boolean hasKey() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getKey() {
            return this.key_;
        }

        /**
         * Encodes the String afresh on each call; nothing is cached, so repeated calls give equal
         * but separate ByteStrings.
         */
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.key_);
        }

        /**
         * Null is refused before anything changes; any other String, including one equal to the
         * default, marks the key present.
         */
        private void setKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.key_ = value;
        }

        private void clearKey() {
            // -2 is every bit except the lowest (binary ...11110), so only the key flag is cleared
            // and the value flag survives; for example a mask of 3 becomes 2.
            this.bitField0_ &= -2;
            this.key_ = getDefaultInstance().getKey();
        }

        /**
         * Decodes the bytes as UTF-8 once here, and getKeyBytes encodes the String again on
         * demand.
         */
        private void setKeyBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.key_ = value.toStringUtf8();
        }

        /**
         * Presence of field 2, tested against mask value 2 independently of the key's bit.
         */
        public boolean hasValue() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getValue() {
            return this.value_;
        }

        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(this.value_);
        }

        /**
         * Same rules as setKey, applied to bit 2.
         */
        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.value_ = value;
        }

        private void clearValue() {
            // -3 is ~2, so only the value flag is cleared; a mask of 3 becomes 1.
            this.bitField0_ &= -3;
            this.value_ = getDefaultInstance().getValue();
        }

        private void setValueBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.value_ = value.toStringUtf8();
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order, then any unknown
         * fields kept from parsing; a pair with no bit set and no unknown fields writes nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, getKey());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getValue());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed; the
         * conditions here mirror writeTo, so a change to one must be made to the other too.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // For key "ab" this is 1 tag byte + 1 length byte + 2 data bytes = 4; size is
                // still 0 here, so plain assignment gives the same result as +=.
                size = 0 + CodedOutputStream.computeStringSize(1, getKey());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getValue());
            }
            size += this.unknownFields.getSerializedSize();
            // The cached size is never reset, which holds only while the message stops changing
            // once its size has been asked for; the builders' copy-on-write keeps built messages
            // from changing.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom hands DEFAULT_INSTANCE to the runtime, which fills a fresh message
         * through the MERGE_FROM_STREAM case; malformed input comes back as
         * InvalidProtocolBufferException.
         */
        public static KeyValuePair parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyValuePair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyValuePair parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyValuePair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyValuePair parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyValuePair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Delimited form: reads a varint length prefix and then that many bytes, so several pairs
         * can be read one after another from one stream.
         */
        public static KeyValuePair parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (KeyValuePair) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyValuePair parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KeyValuePair) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyValuePair parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyValuePair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KeyValuePair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder begins at the empty default and copies it on its first write.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every field that prototype has set into a fresh builder through the VISIT merge;
         * prototype itself is left unchanged.
         */
        public static Builder newBuilder(KeyValuePair prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static KeyValuePair getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the lazily created parser from the GET_PARSER case.
         */
        public static Parser<KeyValuePair> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of one log entry: a 64-bit millisecond timestamp, four strings and a 32-bit event
     * value, each with a presence test.
     */
    public interface LogUnitOrBuilder extends MessageLiteOrBuilder {
        boolean hasTimestampMiliseconds();
        long getTimestampMiliseconds();

        boolean hasScreenName();
        String getScreenName();
        ByteString getScreenNameBytes();

        boolean hasEventCategory();
        String getEventCategory();
        ByteString getEventCategoryBytes();

        boolean hasEventAction();
        String getEventAction();
        ByteString getEventActionBytes();

        boolean hasEventLabel();
        String getEventLabel();
        ByteString getEventLabelBytes();

        boolean hasEventValue();
        int getEventValue();
    }

    /**
     * One logged event with six optional fields; the presence bits 1, 2, 4, 8, 16 and 32 follow
     * field numbers 1 to 6.
     */
    public static final class LogUnit extends
            GeneratedMessageLite<LogUnit, LogUnit.Builder> implements LogUnitOrBuilder {

        /**
         * Uses the same copy-then-forward pattern as the pair builder; the timestamp and event
         * value setters take primitives, so unlike the string setters they cannot be handed null.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<LogUnit, Builder> implements LogUnitOrBuilder {
            private Builder() {
                super(LogUnit.DEFAULT_INSTANCE);
            }

            public boolean hasTimestampMiliseconds() {
                return ((LogUnit) this.instance).hasTimestampMiliseconds();
            }

            public long getTimestampMiliseconds() {
                return ((LogUnit) this.instance).getTimestampMiliseconds();
            }

            /**
             * Any long is accepted, including negatives and 0, and marks the timestamp present.
             */
            public Builder setTimestampMiliseconds(long value) {
                copyOnWrite();
                ((LogUnit) this.instance).setTimestampMiliseconds(value);
                return this;
            }

            public Builder clearTimestampMiliseconds() {
                copyOnWrite();
                ((LogUnit) this.instance).clearTimestampMiliseconds();
                return this;
            }

            public boolean hasScreenName() {
                return ((LogUnit) this.instance).hasScreenName();
            }

            public String getScreenName() {
                return ((LogUnit) this.instance).getScreenName();
            }

            public ByteString getScreenNameBytes() {
                return ((LogUnit) this.instance).getScreenNameBytes();
            }

            public Builder setScreenName(String value) {
                copyOnWrite();
                ((LogUnit) this.instance).setScreenName(value);
                return this;
            }

            public Builder clearScreenName() {
                copyOnWrite();
                ((LogUnit) this.instance).clearScreenName();
                return this;
            }

            public Builder setScreenNameBytes(ByteString value) {
                copyOnWrite();
                ((LogUnit) this.instance).setScreenNameBytes(value);
                return this;
            }

            public boolean hasEventCategory() {
                return ((LogUnit) this.instance).hasEventCategory();
            }

            public String getEventCategory() {
                return ((LogUnit) this.instance).getEventCategory();
            }

            public ByteString getEventCategoryBytes() {
                return ((LogUnit) this.instance).getEventCategoryBytes();
            }

            public Builder setEventCategory(String value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventCategory(value);
                return this;
            }

            public Builder clearEventCategory() {
                copyOnWrite();
                ((LogUnit) this.instance).clearEventCategory();
                return this;
            }

            public Builder setEventCategoryBytes(ByteString value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventCategoryBytes(value);
                return this;
            }

            public boolean hasEventAction() {
                return ((LogUnit) this.instance).hasEventAction();
            }

            public String getEventAction() {
                return ((LogUnit) this.instance).getEventAction();
            }

            public ByteString getEventActionBytes() {
                return ((LogUnit) this.instance).getEventActionBytes();
            }

            public Builder setEventAction(String value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventAction(value);
                return this;
            }

            public Builder clearEventAction() {
                copyOnWrite();
                ((LogUnit) this.instance).clearEventAction();
                return this;
            }

            public Builder setEventActionBytes(ByteString value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventActionBytes(value);
                return this;
            }

            public boolean hasEventLabel() {
                return ((LogUnit) this.instance).hasEventLabel();
            }

            public String getEventLabel() {
                return ((LogUnit) this.instance).getEventLabel();
            }

            public ByteString getEventLabelBytes() {
                return ((LogUnit) this.instance).getEventLabelBytes();
            }

            public Builder setEventLabel(String value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventLabel(value);
                return this;
            }

            public Builder clearEventLabel() {
                copyOnWrite();
                ((LogUnit) this.instance).clearEventLabel();
                return this;
            }

            public Builder setEventLabelBytes(ByteString value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventLabelBytes(value);
                return this;
            }

            public boolean hasEventValue() {
                return ((LogUnit) this.instance).hasEventValue();
            }

            public int getEventValue() {
                return ((LogUnit) this.instance).getEventValue();
            }

            /**
             * Any int is accepted; a negative value is legal but costs more bytes on the wire.
             */
            public Builder setEventValue(int value) {
                copyOnWrite();
                ((LogUnit) this.instance).setEventValue(value);
                return this;
            }

            public Builder clearEventValue() {
                copyOnWrite();
                ((LogUnit) this.instance).clearEventValue();
                return this;
            }
        }

        /**
         * Same per-operation dispatch as the pair type, extended to six fields.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogUnit();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LogUnit other = (LogUnit) arg1;
                    // visitLong and visitInt merge the numeric fields as visitString merges
                    // strings, going by each side's presence bit rather than by whether a value is
                    // zero.
                    this.timestampMiliseconds_ = visitor.visitLong(hasTimestampMiliseconds(), this.timestampMiliseconds_, other.hasTimestampMiliseconds(), other.timestampMiliseconds_);
                    this.screenName_ = visitor.visitString(hasScreenName(), this.screenName_, other.hasScreenName(), other.screenName_);
                    this.eventCategory_ = visitor.visitString(hasEventCategory(), this.eventCategory_, other.hasEventCategory(), other.eventCategory_);
                    this.eventAction_ = visitor.visitString(hasEventAction(), this.eventAction_, other.hasEventAction(), other.eventAction_);
                    this.eventLabel_ = visitor.visitString(hasEventLabel(), this.eventLabel_, other.hasEventLabel(), other.eventLabel_);
                    this.eventValue_ = visitor.visitInt(hasEventValue(), this.eventValue_, other.hasEventValue(), other.eventValue_);
                    // Unions the six presence bits only for a merge, so fields taken from other
                    // are written out afterwards.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint read as
                                // a signed 64-bit value.
                                this.bitField0_ |= 1;
                                this.timestampMiliseconds_ = input.readInt64();
                            } else if (tag == 18) {
                                // Tags 18, 26, 34 and 42 are fields 2 to 5, each wire type 2; for
                                // example 26 = 3 << 3 | 2 is the event category.
                                String s = input.readString();
                                this.bitField0_ |= 2;
                                this.screenName_ = s;
                            } else if (tag == 26) {
                                String s2 = input.readString();
                                this.bitField0_ |= 4;
                                this.eventCategory_ = s2;
                            } else if (tag == 34) {
                                String s3 = input.readString();
                                this.bitField0_ |= 8;
                                this.eventAction_ = s3;
                            } else if (tag == 42) {
                                String s4 = input.readString();
                                this.bitField0_ |= 16;
                                this.eventLabel_ = s4;
                            } else if (tag == 48) {
                                // Tag 48 is field 6 as a varint (6 << 3 | 0).
                                this.bitField0_ |= 32;
                                this.eventValue_ = input.readInt32();
                            } else if (!parseUnknownField(tag, input)) {
                                // An unrecognised tag is kept as an unknown field unless
                                // parseUnknownField returns false, which stops the loop.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked for the same reason as in the pair type, carrying
                            // the partly parsed entry.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Same double-checked lazy creation, locked on this class so it never contends
                    // with the other two types.
                    if (PARSER == null) {
                        synchronized (LogUnit.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared frozen empty entry used as builder base, clear-method default and parse
         * prototype.
         */
        private static final LogUnit DEFAULT_INSTANCE;
        private static volatile Parser<LogUnit> PARSER;

        static {
            LogUnit defaultInstance = new LogUnit();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private LogUnit() {
        }

        /**
         * Presence mask, one bit per field in field-number order: 1 timestamp, 2 screen name, 4
         * category, 8 action, 16 label, 32 value.
         */
        private int bitField0_;
        public static final int TIMESTAMP_MILISECONDS_FIELD_NUMBER = 1;
        /**
         * Numeric defaults are 0; hasTimestampMiliseconds tells an explicit 0 apart from a field
         * never set.
         */
        private long timestampMiliseconds_ = 0;
        public static final int SCREEN_NAME_FIELD_NUMBER = 2;
        private String screenName_ = "";
        public static final int EVENT_CATEGORY_FIELD_NUMBER = 3;
        private String eventCategory_ = "";
        public static final int EVENT_ACTION_FIELD_NUMBER = 4;
        private String eventAction_ = "";
        public static final int EVENT_LABEL_FIELD_NUMBER = 5;
        private String eventLabel_ = "";
        public static final int EVENT_VALUE_FIELD_NUMBER = 6;
        private int eventValue_ = 0;

        public boolean hasTimestampMiliseconds() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getTimestampMiliseconds() {
            return this.timestampMiliseconds_;
        }

        /**
         * No null check is needed for a primitive; the value is stored and flagged
         * unconditionally.
         */
        private void setTimestampMiliseconds(long value) {
            this.bitField0_ |= 1;
            this.timestampMiliseconds_ = value;
        }

        private void clearTimestampMiliseconds() {
            // Resets to 0 directly rather than reading it from the default instance as the string
            // clearers do.
            this.bitField0_ &= -2;
            this.timestampMiliseconds_ = 0;
        }

        public boolean hasScreenName() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getScreenName() {
            return this.screenName_;
        }

        public ByteString getScreenNameBytes() {
            return ByteString.copyFromUtf8(this.screenName_);
        }

        /**
         * Null is refused; otherwise bit 2 is set and the String stored as given.
         */
        private void setScreenName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.screenName_ = value;
        }

        private void clearScreenName() {
            this.bitField0_ &= -3;
            this.screenName_ = getDefaultInstance().getScreenName();
        }

        /**
         * The bytes are decoded as UTF-8 when stored; getScreenNameBytes encodes them again on
         * each call.
         */
        private void setScreenNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.screenName_ = value.toStringUtf8();
        }

        public boolean hasEventCategory() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getEventCategory() {
            return this.eventCategory_;
        }

        public ByteString getEventCategoryBytes() {
            return ByteString.copyFromUtf8(this.eventCategory_);
        }

        private void setEventCategory(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.eventCategory_ = value;
        }

        private void clearEventCategory() {
            // -5 is ~4, clearing only the category flag.
            this.bitField0_ &= -5;
            this.eventCategory_ = getDefaultInstance().getEventCategory();
        }

        private void setEventCategoryBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.eventCategory_ = value.toStringUtf8();
        }

        public boolean hasEventAction() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getEventAction() {
            return this.eventAction_;
        }

        public ByteString getEventActionBytes() {
            return ByteString.copyFromUtf8(this.eventAction_);
        }

        private void setEventAction(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.eventAction_ = value;
        }

        private void clearEventAction() {
            // -9 is ~8, clearing only the action flag.
            this.bitField0_ &= -9;
            this.eventAction_ = getDefaultInstance().getEventAction();
        }

        private void setEventActionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.eventAction_ = value.toStringUtf8();
        }

        public boolean hasEventLabel() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getEventLabel() {
            return this.eventLabel_;
        }

        public ByteString getEventLabelBytes() {
            return ByteString.copyFromUtf8(this.eventLabel_);
        }

        private void setEventLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.eventLabel_ = value;
        }

        private void clearEventLabel() {
            // -17 is ~16, clearing only the label flag.
            this.bitField0_ &= -17;
            this.eventLabel_ = getDefaultInstance().getEventLabel();
        }

        private void setEventLabelBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.eventLabel_ = value.toStringUtf8();
        }

        public boolean hasEventValue() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getEventValue() {
            return this.eventValue_;
        }

        private void setEventValue(int value) {
            this.bitField0_ |= 32;
            this.eventValue_ = value;
        }

        private void clearEventValue() {
            // -33 is ~32: a mask with all six bits set, 63, becomes 31 and every other field stays
            // present.
            this.bitField0_ &= -33;
            this.eventValue_ = 0;
        }

        /**
         * Writes flagged fields in field-number order, then unknown fields; the order matches the
         * tags the parse loop expects, though that loop accepts them in any order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                // writeInt64 emits the varint of the two's-complement value, so a negative
                // timestamp costs ten bytes after the tag.
                output.writeInt64(1, this.timestampMiliseconds_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getScreenName());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, getEventCategory());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getEventAction());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, getEventLabel());
            }
            if ((this.bitField0_ & 32) == 32) {
                // writeInt32 sign-extends negatives to 64 bits, so an event value of -1 takes 1
                // tag byte plus 10 varint bytes.
                output.writeInt32(6, this.eventValue_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached like the pair's size; each condition below must match its counterpart in writeTo.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // A flagged timestamp of 0 still costs 2 bytes: one tag byte and a one-byte
                // varint.
                size = 0 + CodedOutputStream.computeInt64Size(1, this.timestampMiliseconds_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getScreenName());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, getEventCategory());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, getEventAction());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeStringSize(5, getEventLabel());
            }
            if ((this.bitField0_ & 32) == 32) {
                // Matches writeInt32: 2 bytes for values 0 to 127, 11 bytes for any negative
                // value.
                size += CodedOutputStream.computeInt32Size(6, this.eventValue_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a single entry; when entries arrive inside a LogProto, the record's parse loop
         * reads them through parser() instead.
         */
        public static LogUnit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUnit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUnit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUnit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUnit parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUnit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogUnit parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (LogUnit) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUnit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogUnit) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogUnit parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUnit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogUnit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder begins at the empty default entry.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the flagged fields of prototype into a fresh builder; fields unset there stay
         * unset.
         */
        public static Builder newBuilder(LogUnit prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static LogUnit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogUnit> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view of the top-level record: two optional strings and two repeated message lists with
     * indexed access and counts; the repeated fields have no presence test, only a count.
     */
    public interface LogProtoOrBuilder extends MessageLiteOrBuilder {
        boolean hasUid();
        String getUid();
        ByteString getUidBytes();

        boolean hasLogid();
        String getLogid();
        ByteString getLogidBytes();

        List<KeyValuePair> getUserAttributesList();
        KeyValuePair getUserAttributes(int i);
        int getUserAttributesCount();

        List<LogUnit> getLogList();
        LogUnit getLog(int i);
        int getLogCount();
    }

    /**
     * Top-level record; uid and logid use presence bits 1 and 2, while the two lists use no bits
     * and are absent exactly when empty.
     */
    public static final class LogProto extends
            GeneratedMessageLite<LogProto, LogProto.Builder> implements LogProtoOrBuilder {

        /**
         * Builder for the record; besides forwarding setters it offers indexed set, insert,
         * append, bulk append, remove and clear for both lists, each preceded by copyOnWrite.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<LogProto, Builder> implements LogProtoOrBuilder {
            private Builder() {
                super(LogProto.DEFAULT_INSTANCE);
            }

            public boolean hasUid() {
                return ((LogProto) this.instance).hasUid();
            }

            public String getUid() {
                return ((LogProto) this.instance).getUid();
            }

            public ByteString getUidBytes() {
                return ((LogProto) this.instance).getUidBytes();
            }

            public Builder setUid(String value) {
                copyOnWrite();
                ((LogProto) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((LogProto) this.instance).clearUid();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                ((LogProto) this.instance).setUidBytes(value);
                return this;
            }

            public boolean hasLogid() {
                return ((LogProto) this.instance).hasLogid();
            }

            public String getLogid() {
                return ((LogProto) this.instance).getLogid();
            }

            public ByteString getLogidBytes() {
                return ((LogProto) this.instance).getLogidBytes();
            }

            public Builder setLogid(String value) {
                copyOnWrite();
                ((LogProto) this.instance).setLogid(value);
                return this;
            }

            public Builder clearLogid() {
                copyOnWrite();
                ((LogProto) this.instance).clearLogid();
                return this;
            }

            public Builder setLogidBytes(ByteString value) {
                copyOnWrite();
                ((LogProto) this.instance).setLogidBytes(value);
                return this;
            }

            public List<KeyValuePair> getUserAttributesList() {
                // Wrapped as unmodifiable because the working instance's list may be a mutable
                // copy owned by this builder; changes must go through the methods below so
                // copyOnWrite runs first.
                return Collections.unmodifiableList(((LogProto) this.instance).getUserAttributesList());
            }

            public int getUserAttributesCount() {
                return ((LogProto) this.instance).getUserAttributesCount();
            }

            public KeyValuePair getUserAttributes(int index) {
                return ((LogProto) this.instance).getUserAttributes(index);
            }

            /**
             * index follows java.util.List rules for set: it must name an existing element.
             */
            public Builder setUserAttributes(int index, KeyValuePair value) {
                copyOnWrite();
                ((LogProto) this.instance).setUserAttributes(index, value);
                return this;
            }

            /**
             * builderForValue is built at call time, so later changes to that builder do not reach
             * this list.
             */
            public Builder setUserAttributes(int index, KeyValuePair.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).setUserAttributes(index, builderForValue);
                return this;
            }

            public Builder addUserAttributes(KeyValuePair value) {
                copyOnWrite();
                ((LogProto) this.instance).addUserAttributes(value);
                return this;
            }

            /**
             * Inserts before the element now at index; an index equal to the count appends.
             */
            public Builder addUserAttributes(int index, KeyValuePair value) {
                copyOnWrite();
                ((LogProto) this.instance).addUserAttributes(index, value);
                return this;
            }

            public Builder addUserAttributes(KeyValuePair.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).addUserAttributes(builderForValue);
                return this;
            }

            public Builder addUserAttributes(int index, KeyValuePair.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).addUserAttributes(index, builderForValue);
                return this;
            }

            /**
             * Appends the elements of values in iteration order after the existing pairs.
             */
            public Builder addAllUserAttributes(Iterable<? extends KeyValuePair> values) {
                copyOnWrite();
                ((LogProto) this.instance).addAllUserAttributes(values);
                return this;
            }

            public Builder clearUserAttributes() {
                copyOnWrite();
                ((LogProto) this.instance).clearUserAttributes();
                return this;
            }

            /**
             * Removing shifts the later pairs down one place, so indices held by callers past this
             * point move.
             */
            public Builder removeUserAttributes(int index) {
                copyOnWrite();
                ((LogProto) this.instance).removeUserAttributes(index);
                return this;
            }

            public List<LogUnit> getLogList() {
                return Collections.unmodifiableList(((LogProto) this.instance).getLogList());
            }

            public int getLogCount() {
                return ((LogProto) this.instance).getLogCount();
            }

            public LogUnit getLog(int index) {
                return ((LogProto) this.instance).getLog(index);
            }

            /**
             * Replaces the entry at an existing index; the value must not be null.
             */
            public Builder setLog(int index, LogUnit value) {
                copyOnWrite();
                ((LogProto) this.instance).setLog(index, value);
                return this;
            }

            public Builder setLog(int index, LogUnit.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).setLog(index, builderForValue);
                return this;
            }

            public Builder addLog(LogUnit value) {
                copyOnWrite();
                ((LogProto) this.instance).addLog(value);
                return this;
            }

            public Builder addLog(int index, LogUnit value) {
                copyOnWrite();
                ((LogProto) this.instance).addLog(index, value);
                return this;
            }

            /**
             * Builds the given entry builder immediately and appends the result.
             */
            public Builder addLog(LogUnit.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).addLog(builderForValue);
                return this;
            }

            public Builder addLog(int index, LogUnit.Builder builderForValue) {
                copyOnWrite();
                ((LogProto) this.instance).addLog(index, builderForValue);
                return this;
            }

            /**
             * Appends the entries of values in iteration order.
             */
            public Builder addAllLog(Iterable<? extends LogUnit> values) {
                copyOnWrite();
                ((LogProto) this.instance).addAllLog(values);
                return this;
            }

            /**
             * Leaves uid and logid and their presence bits untouched.
             */
            public Builder clearLog() {
                copyOnWrite();
                ((LogProto) this.instance).clearLog();
                return this;
            }

            public Builder removeLog(int index) {
                copyOnWrite();
                ((LogProto) this.instance).removeLog(index);
                return this;
            }
        }

        /**
         * Same per-operation dispatch as the other types, with list handling added to the freeze,
         * merge and parse cases.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogProto();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Unlike the other two types this one holds mutable state beyond strings, so
                    // both lists are frozen here; after this, a built record and the default
                    // instance cannot change through getUserAttributesList or getLogList.
                    this.userAttributes_.makeImmutable();
                    this.log_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LogProto other = (LogProto) arg1;
                    this.uid_ = visitor.visitString(hasUid(), this.uid_, other.hasUid(), other.uid_);
                    this.logid_ = visitor.visitString(hasLogid(), this.logid_, other.hasLogid(), other.logid_);
                    // visitList with the merge visitor appends other's elements after this one's;
                    // the lists carry no presence bits, so only the two string bits are unioned
                    // below.
                    this.userAttributes_ = visitor.visitList(this.userAttributes_, other.userAttributes_);
                    this.log_ = visitor.visitList(this.log_, other.log_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; a
                                // repeat overwrites the earlier value.
                                String s = input.readString();
                                this.bitField0_ |= 1;
                                this.uid_ = s;
                            } else if (tag == 18) {
                                String s2 = input.readString();
                                this.bitField0_ |= 2;
                                this.logid_ = s2;
                            } else if (tag == 26) {
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied into a modifiable list before the first element is
                                // added.
                                if (!this.userAttributes_.isModifiable()) {
                                    this.userAttributes_ = GeneratedMessageLite.mutableCopy(this.userAttributes_);
                                }
                                // Tag 26 (3 << 3 | 2) holds one length-prefixed KeyValuePair read
                                // by that type's parser; each occurrence appends, so pairs
                                // accumulate in stream order.
                                this.userAttributes_.add(input.readMessage(KeyValuePair.parser(), extensionRegistry));
                            } else if (tag == 34) {
                                // Same copy-before-first-add guard for the entry list.
                                if (!this.log_.isModifiable()) {
                                    this.log_ = GeneratedMessageLite.mutableCopy(this.log_);
                                }
                                // Tag 34 (4 << 3 | 2) holds one LogUnit entry, parsed by the
                                // nested parser with the same registry and appended in order.
                                this.log_.add(input.readMessage(LogUnit.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A failure inside a nested element also lands here, so one bad pair
                            // or entry fails the whole record.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Same lazy, locked parser creation as the other types.
                    if (PARSER == null) {
                        synchronized (LogProto.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared frozen empty record; its lists are the immutable empty lists that
         * ensure...IsMutable later copies.
         */
        private static final LogProto DEFAULT_INSTANCE;
        private static volatile Parser<LogProto> PARSER;

        static {
            LogProto defaultInstance = new LogProto();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private LogProto() {
        }

        /**
         * Only bits 1 (uid) and 2 (logid) are used; the sizes of the two lists stand in for their
         * presence.
         */
        private int bitField0_;
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_ = "";
        public static final int LOGID_FIELD_NUMBER = 2;
        private String logid_ = "";
        public static final int USER_ATTRIBUTES_FIELD_NUMBER = 3;
        /**
         * Shared immutable empty list until the first change, when ensureUserAttributesIsMutable
         * replaces it with a private copy.
         */
        private Internal.ProtobufList<KeyValuePair> userAttributes_ = emptyProtobufList();
        public static final int LOG_FIELD_NUMBER = 4;
        private Internal.ProtobufList<LogUnit> log_ = emptyProtobufList();

        public boolean hasUid() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getUid() {
            return this.uid_;
        }

        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }

        /**
         * Null is refused; any other String marks uid present, even one equal to the default.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.uid_ = value;
        }

        private void clearUid() {
            this.bitField0_ &= -2;
            // Restores the default value and clears bit 1 (-2 is ~1), leaving logid's flag alone.
            this.uid_ = getDefaultInstance().getUid();
        }

        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.uid_ = value.toStringUtf8();
        }

        public boolean hasLogid() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getLogid() {
            return this.logid_;
        }

        public ByteString getLogidBytes() {
            return ByteString.copyFromUtf8(this.logid_);
        }

        private void setLogid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.logid_ = value;
        }

        private void clearLogid() {
            this.bitField0_ &= -3;
            // -3 is ~2, so only logid's flag is cleared.
            this.logid_ = getDefaultInstance().getLogid();
        }

        private void setLogidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.logid_ = value.toStringUtf8();
        }

        /**
         * Returns the internal list itself, not a copy; on a built record it was frozen by
         * MAKE_IMMUTABLE.
         */
        public List<KeyValuePair> getUserAttributesList() {
            return this.userAttributes_;
        }

        /**
         * The same list seen through the read interface type; its elements are full KeyValuePair
         * messages.
         */
        public List<? extends KeyValuePairOrBuilder> getUserAttributesOrBuilderList() {
            return this.userAttributes_;
        }

        public int getUserAttributesCount() {
            return this.userAttributes_.size();
        }

        /**
         * Throws for an index outside 0 to getUserAttributesCount() - 1, following the List
         * contract.
         */
        public KeyValuePair getUserAttributes(int index) {
            return (KeyValuePair) this.userAttributes_.get(index);
        }

        public KeyValuePairOrBuilder getUserAttributesOrBuilder(int index) {
            return (KeyValuePairOrBuilder) this.userAttributes_.get(index);
        }

        /**
         * isModifiable is false for the shared empty list and for frozen lists; mutableCopy then
         * gives a new modifiable list holding the same elements.
         */
        private void ensureUserAttributesIsMutable() {
            if (!this.userAttributes_.isModifiable()) {
                this.userAttributes_ = GeneratedMessageLite.mutableCopy(this.userAttributes_);
            }
        }

        /**
         * The null check comes before the list is copied, so a rejected call leaves the list as it
         * was.
         */
        private void setUserAttributes(int index, KeyValuePair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUserAttributesIsMutable();
            this.userAttributes_.set(index, value);
        }

        private void setUserAttributes(int index, KeyValuePair.Builder builderForValue) {
            ensureUserAttributesIsMutable();
            this.userAttributes_.set(index, (KeyValuePair) builderForValue.build());
        }

        private void addUserAttributes(KeyValuePair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUserAttributesIsMutable();
            this.userAttributes_.add(value);
        }

        private void addUserAttributes(int index, KeyValuePair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUserAttributesIsMutable();
            this.userAttributes_.add(index, value);
        }

        private void addUserAttributes(KeyValuePair.Builder builderForValue) {
            ensureUserAttributesIsMutable();
            this.userAttributes_.add((KeyValuePair) builderForValue.build());
        }

        private void addUserAttributes(int index, KeyValuePair.Builder builderForValue) {
            ensureUserAttributesIsMutable();
            this.userAttributes_.add(index, (KeyValuePair) builderForValue.build());
        }

        /**
         * The list is made modifiable first, then AbstractMessageLite.addAll appends every element
         * of values in order.
         */
        private void addAllUserAttributes(Iterable<? extends KeyValuePair> values) {
            ensureUserAttributesIsMutable();
            AbstractMessageLite.addAll(values, this.userAttributes_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so no copy is made and a
         * list shared with another message is left as it was.
         */
        private void clearUserAttributes() {
            this.userAttributes_ = emptyProtobufList();
        }

        /**
         * Copies the list first if needed, then removes, shifting later pairs down by one.
         */
        private void removeUserAttributes(int index) {
            ensureUserAttributesIsMutable();
            this.userAttributes_.remove(index);
        }

        /**
         * Returns the internal entry list; frozen once the record is built.
         */
        public List<LogUnit> getLogList() {
            return this.log_;
        }

        public List<? extends LogUnitOrBuilder> getLogOrBuilderList() {
            return this.log_;
        }

        public int getLogCount() {
            return this.log_.size();
        }

        /**
         * Throws for an index outside 0 to getLogCount() - 1.
         */
        public LogUnit getLog(int index) {
            return (LogUnit) this.log_.get(index);
        }

        public LogUnitOrBuilder getLogOrBuilder(int index) {
            return (LogUnitOrBuilder) this.log_.get(index);
        }

        /**
         * Copy-on-first-write for the entry list, with the same rules as for the pair list.
         */
        private void ensureLogIsMutable() {
            if (!this.log_.isModifiable()) {
                this.log_ = GeneratedMessageLite.mutableCopy(this.log_);
            }
        }

        private void setLog(int index, LogUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogIsMutable();
            this.log_.set(index, value);
        }

        private void setLog(int index, LogUnit.Builder builderForValue) {
            ensureLogIsMutable();
            this.log_.set(index, (LogUnit) builderForValue.build());
        }

        /**
         * Appends one entry after the existing ones; null is refused before the list is touched.
         */
        private void addLog(LogUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogIsMutable();
            this.log_.add(value);
        }

        private void addLog(int index, LogUnit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogIsMutable();
            this.log_.add(index, value);
        }

        private void addLog(LogUnit.Builder builderForValue) {
            ensureLogIsMutable();
            this.log_.add((LogUnit) builderForValue.build());
        }

        private void addLog(int index, LogUnit.Builder builderForValue) {
            ensureLogIsMutable();
            this.log_.add(index, (LogUnit) builderForValue.build());
        }

        private void addAllLog(Iterable<? extends LogUnit> values) {
            ensureLogIsMutable();
            AbstractMessageLite.addAll(values, this.log_);
        }

        /**
         * Resets to the shared empty list without touching any other field.
         */
        private void clearLog() {
            this.log_ = emptyProtobufList();
        }

        private void removeLog(int index) {
            ensureLogIsMutable();
            this.log_.remove(index);
        }

        /**
         * Writes the strings first, then every pair, then every entry, each element as its own
         * field 3 or field 4 record, then unknown fields; list order is kept on the wire and
         * restored by the parse loop.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            int i;
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, getUid());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getLogid());
            }
            for (i = 0; i < this.userAttributes_.size(); i++) {
                // writeMessage writes the tag, the element's size as a varint and then its bytes,
                // so each element's own getSerializedSize is used here.
                output.writeMessage(3, this.userAttributes_.get(i));
            }
            for (i = 0; i < this.log_.size(); i++) {
                output.writeMessage(4, this.log_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Each list element adds its tag, its length prefix and its own cached size to the total;
         * the total is cached and must stay in step with writeTo.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeStringSize(1, getUid());
            }
            int i;
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getLogid());
            }
            for (i = 0; i < this.userAttributes_.size(); i++) {
                // A pair holding only key "ab" has a 4-byte body, so it adds 1 tag byte + 1 length
                // byte + 4 = 6.
                size += CodedOutputStream.computeMessageSize(3, this.userAttributes_.get(i));
            }
            for (i = 0; i < this.log_.size(); i++) {
                // An entry holding only a timestamp of 0 has a 2-byte body and adds 1 + 1 + 2 = 4.
                size += CodedOutputStream.computeMessageSize(4, this.log_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing a record also parses every nested pair and entry, so a malformed element fails
         * the whole call.
         */
        public static LogProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed record, so records written one after another can be read back
         * in sequence.
         */
        public static LogProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (LogProto) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogProto) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LogProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The list fields of prototype are appended to the new builder's empty lists, so the
         * builder starts with the same elements in the same order.
         */
        public static Builder newBuilder(LogProto prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static LogProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the lazily created record parser; each call after the first gives the same
         * object.
         */
        public static Parser<LogProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
