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
import java.util.Collections;
import java.util.List;

/**
 * Holds only the nested TableRow message and its interfaces. It has no fields of its own.
 */
public final class User {

    /**
     * Protobuf type {@code TableRow}
     */
    public static final class TableRow extends
            GeneratedMessageLite<TableRow,
                    TableRow.Builder> implements
            // @@protoc_insertion_point(message_implements:TableRow)
            TableRowOrBuilder {
        /**
         * Every instance starts with an empty row_id and the shared empty list. Presence is
         * tracked separately in bitField0_.
         */
        private TableRow() {
            rowId_ = "";
            columnValue_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int ROW_ID_FIELD_NUMBER = 1;
        private String rowId_;
        /**
         * <code>optional string row_id = 1;</code>
         */
        @Override
        public boolean hasRowId() {
            // Bit 0 of bitField0_ records whether row_id was set. rowId_ alone cannot tell unset
            // from "".
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        @Override
        public String getRowId() {
            return rowId_;
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        @Override
        public ByteString getRowIdBytes() {
            // A new ByteString is encoded from rowId_ on every call, so repeated calls repeat the
            // UTF-8 encoding.
            return ByteString.copyFromUtf8(rowId_);
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void setRowId(
                String value) {
            // null is rejected. Use clearRowId to unset the field.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            rowId_ = value;
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void clearRowId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets to the default instance's value, which the constructor sets to "".
            rowId_ = getDefaultInstance().getRowId();
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void setRowIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            // Bytes are decoded as UTF-8. Invalid sequences do not fail here but come out as
            // replacement characters.
            rowId_ = value.toStringUtf8();
        }

        public static final int COLUMN_VALUE_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ColumnValue> columnValue_;
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        @Override
        public List<ColumnValue> getColumnValueList() {
            // Returns the backing list itself. Once the message is frozen, that list rejects
            // changes.
            return columnValue_;
        }
        public List<? extends ColumnValueOrBuilder>
        getColumnValueOrBuilderList() {
            return columnValue_;
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        @Override
        public int getColumnValueCount() {
            return columnValue_.size();
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        @Override
        public ColumnValue getColumnValue(int index) {
            // An index outside 0 to getColumnValueCount() - 1 throws IndexOutOfBoundsException.
            return columnValue_.get(index);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        public ColumnValueOrBuilder getColumnValueOrBuilder(
                int index) {
            return columnValue_.get(index);
        }
        /**
         * Copy on first write. The current list may be frozen or shared with another message.
         */
        private void ensureColumnValueIsMutable() {
            if (!columnValue_.isModifiable()) {
                columnValue_ =
                        GeneratedMessageLite.mutableCopy(columnValue_);
            }
        }

        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void setColumnValue(
                int index, ColumnValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureColumnValueIsMutable();
            columnValue_.set(index, value);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void setColumnValue(
                int index, ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            // There is no explicit null check here. A null builder fails with NullPointerException
            // when build() is called.
            columnValue_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(ColumnValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureColumnValueIsMutable();
            columnValue_.add(value);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(
                int index, ColumnValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureColumnValueIsMutable();
            columnValue_.add(index, value);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(
                ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            columnValue_.add(builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(
                int index, ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            columnValue_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addAllColumnValue(
                Iterable<? extends ColumnValue> values) {
            ensureColumnValueIsMutable();
            AbstractMessageLite.addAll(
                    values, columnValue_);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void clearColumnValue() {
            // Replaces the list with the shared empty list instead of clearing in place, since the
            // old list may be frozen or shared.
            columnValue_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void removeColumnValue(int index) {
            ensureColumnValueIsMutable();
            columnValue_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // row_id is written only when its presence bit is set. A cleared field is omitted, but
            // an explicitly set empty string is written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getRowId());
            }
            for (int i = 0; i < columnValue_.size(); i++) {
                output.writeMessage(2, columnValue_.get(i));
            }
            // Unknown fields go last, after the known fields, so data read from a newer schema
            // survives a round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A cached size of -1 means not yet computed. The cache stays correct only while the
            // message is not changed after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getRowId());
            }
            for (int i = 0; i < columnValue_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, columnValue_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TableRow parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TableRow parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TableRow parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TableRow parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TableRow parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TableRow parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TableRow parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TableRow parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TableRow parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TableRow parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the empty default instance. Nothing is set and the list is empty.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TableRow prototype) {
            // Merges prototype into a fresh builder. row_id is taken only if set in prototype, and
            // its entries are appended.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code TableRow}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TableRow, Builder> implements
                // @@protoc_insertion_point(builder_implements:TableRow)
                TableRowOrBuilder {
            // Construct using User.TableRow.newBuilder()
            private Builder() {
                // The builder starts from DEFAULT_INSTANCE and copies it only on the first change.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string row_id = 1;</code>
             */
            @Override
            public boolean hasRowId() {
                return instance.hasRowId();
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            @Override
            public String getRowId() {
                return instance.getRowId();
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            @Override
            public ByteString getRowIdBytes() {
                return instance.getRowIdBytes();
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            public Builder setRowId(
                    String value) {
                // copyOnWrite runs before every change, so messages already returned by build()
                // are never altered by later calls.
                copyOnWrite();
                instance.setRowId(value);
                return this;
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            public Builder clearRowId() {
                copyOnWrite();
                instance.clearRowId();
                return this;
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            public Builder setRowIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRowIdBytes(value);
                return this;
            }

            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            @Override
            public List<ColumnValue> getColumnValueList() {
                // The builder's list can still be mutable, so it is wrapped to keep callers from
                // changing it outside copyOnWrite.
                return Collections.unmodifiableList(
                        ((TableRow) instance).getColumnValueList());
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            @Override
            public int getColumnValueCount() {
                return instance.getColumnValueCount();
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            @Override
            public ColumnValue getColumnValue(int index) {
                return instance.getColumnValue(index);
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder setColumnValue(
                    int index, ColumnValue value) {
                copyOnWrite();
                instance.setColumnValue(index, value);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder setColumnValue(
                    int index, ColumnValue.Builder builderForValue) {
                copyOnWrite();
                instance.setColumnValue(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder addColumnValue(ColumnValue value) {
                copyOnWrite();
                instance.addColumnValue(value);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder addColumnValue(
                    int index, ColumnValue value) {
                copyOnWrite();
                instance.addColumnValue(index, value);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder addColumnValue(
                    ColumnValue.Builder builderForValue) {
                copyOnWrite();
                instance.addColumnValue(builderForValue);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder addColumnValue(
                    int index, ColumnValue.Builder builderForValue) {
                copyOnWrite();
                instance.addColumnValue(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder addAllColumnValue(
                    Iterable<? extends ColumnValue> values) {
                copyOnWrite();
                instance.addAllColumnValue(values);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder clearColumnValue() {
                copyOnWrite();
                instance.clearColumnValue();
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder removeColumnValue(int index) {
                copyOnWrite();
                instance.removeColumnValue(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TableRow)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TableRow();
                }
                // TableRow has no required fields, so the initialization check always answers with
                // a non-null value.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing. rowId_ is a String and cannot change.
                    columnValue_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    TableRow other = (TableRow) arg1;
                    // On merge, other's row_id replaces this one only when other has it set.
                    rowId_ = visitor.visitString(
                            hasRowId(), rowId_,
                            other.hasRowId(), other.rowId_);
                    // On merge, other's entries are appended after this message's entries.
                    columnValue_= visitor.visitList(
                            columnValue_, other.columnValue_);
                    // Presence bits are combined only when merging. Other visitors compare or copy
                    // values and must leave this message's bits alone.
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
                    // When the loop ends, control falls through to GET_DEFAULT_INSTANCE, so this
                    // branch returns DEFAULT_INSTANCE rather than this. The parsed data lives only
                    // in the fields of this message.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which is the normal
                                // way out of the loop.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unrecognised tags are kept as unknown fields so they are
                                    // written back out by writeTo. A false result means an
                                    // end-group tag, which also stops the loop.
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                                // length-delimited row_id string.
                                case 10: {
                                    String s = input.readString();
                                    // The presence bit is set even for an empty string, so a
                                    // row_id sent as "" still reports hasRowId() as true.
                                    bitField0_ |= 0x00000001;
                                    rowId_ = s;
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), one embedded
                                // ColumnValue. Each occurrence appends, so repeated entries keep
                                // their wire order.
                                case 18: {
                                    // The list may be the shared empty list or one already frozen,
                                    // so it is copied before the first add.
                                    if (!columnValue_.isModifiable()) {
                                        columnValue_ =
                                                GeneratedMessageLite.mutableCopy(columnValue_);
                                    }
                                    columnValue_.add(
                                            input.readMessage(ColumnValue.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException. setUnfinishedMessage attaches this
                            // message with whatever fields were read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // first, so callers see one exception type for both bad data and
                            // stream errors.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a parser built by one thread
                    // is fully visible to others.
                    if (PARSER == null) {    synchronized (TableRow.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is not supported by this message.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:TableRow)
        private static final TableRow DEFAULT_INSTANCE = new TableRow();
        static {
            // The default instance is shared by every parse and builder, so it is frozen before
            // any use.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TableRow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TableRow> PARSER;

        public static Parser<TableRow> parser() {
            // Reaches GET_PARSER in dynamicMethod, which creates the shared parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by TableRow and its Builder, so code can read either without caring
     * which it has.
     */
    public interface TableRowOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TableRow)
            MessageLiteOrBuilder {

        /**
         * <code>optional string row_id = 1;</code>
         */
        boolean hasRowId();
        /**
         * <code>optional string row_id = 1;</code>
         */
        String getRowId();
        /**
         * <code>optional string row_id = 1;</code>
         */
        ByteString
        getRowIdBytes();

        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        List<ColumnValue>
        getColumnValueList();
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        ColumnValue getColumnValue(int index);
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        int getColumnValueCount();
    }

    /**
     * Each has method reports whether that field was set, independent of the value its getter
     * returns.
     */
    public interface ColumnValueOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ColumnValue)
            MessageLiteOrBuilder {

        boolean hasName();

        String getName();

        ByteString
        getNameBytes();

        boolean hasStringValue();

        String getStringValue();

        ByteString
        getStringValueBytes();

        boolean hasInt64Value();

        long getInt64Value();

        boolean hasByteArrayValue();

        ByteString getByteArrayValue();
    }
}
