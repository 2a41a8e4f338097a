/*
 * Defines protocol buffer lite messages for a per-user record and its parts: tables made of rows
 * of named column values, rank data, game and task scores, and a result that carries a chat id.
 * Each message keeps one bit per optional scalar field in bitField0_, so a has method can tell an
 * unset field from one set to its default. writeTo and getSerializedSize emit only the set scalars
 * and every list element, in field-number order. Apart from parsing and merging, a message changes
 * only through its Builder, which calls copyOnWrite and then one of the message's private setters.
 * The library drives parsing, merging, freezing and parser lookup through each class's
 * dynamicMethod switch. Each class shares one frozen DEFAULT_INSTANCE, built in its static
 * initializer, and creates its PARSER lazily on first request.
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
import java.util.Collections;
import java.util.List;

/**
 * User declares no fields or methods of its own, only nested read-only interfaces and static
 * message classes, so code reaches each message as a nested type such as User.Table or
 * User.UserDataProto.
 */
public final class User {
  /**
   * Read-only view of a row, shared by the message and its builder.
   * Read-only view shared by TableRow and its Builder, so code can read either without caring
   * which it has.
   */
  public interface TableRowOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TableRow)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Reports the presence bit for row_id. A row whose id was set explicitly to the empty string
     * still answers true here, which getRowId alone cannot show, because it returns "" in both
     * cases.
     */
    boolean hasRowId();
    /**
     * Returns "" when no id was set and is never null: the TableRow constructor starts the field
     * at "" and both setters refuse null before storing.
     */
    java.lang.String getRowId();
    /**
     * In TableRow this encodes the stored String to UTF-8 on every call without caching, so a
     * caller that needs the bytes several times should keep the returned ByteString.
     */
    com.google.protobuf.ByteString
        getRowIdBytes();

    /**
     * In TableRow this is the backing list itself; the Builder wraps it with
     * Collections.unmodifiableList. Either way, changes have to go through the Builder's add, set
     * and remove methods rather than through this list.
     */
    java.util.List<ColumnValue> 
        getColumnValueList();
    /**
     * Indexes straight into the list, so an index below 0 or at or past getColumnValueCount()
     * throws IndexOutOfBoundsException instead of returning a default value.
     */
    ColumnValue getColumnValue(int index);
    /**
     * Zero for a new row and for a row whose columns were cleared, since clearing swaps in the
     * shared empty list.
     */
    int getColumnValueCount();
  }

  /**
   * Read-only view shared by Table and Table.Builder; has reports presence of the optional name.
   * Read-only view shared by a Table message and its builder. hasTableName tells an unset name
   * apart from one explicitly set to its default.
   */
  public interface TableOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string table_name = 1;</code>
     */
    boolean hasTableName();
    /**
     * <code>optional string table_name = 1;</code>
     * Returns the default value when the name is unset. Use hasTableName to tell the two cases
     * apart.
     */
    java.lang.String getTableName();
    /**
     * <code>optional string table_name = 1;</code>
     * The same name as raw UTF-8 bytes, without a String conversion.
     */
    com.google.protobuf.ByteString
        getTableNameBytes();

    /**
     * <code>repeated TableRow row = 2;</code>
     */
    java.util.List<TableRow> 
        getRowList();
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    TableRow getRow(int index);
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    int getRowCount();
  }
  /**
   * A named table: an optional name plus an ordered list of TableRow messages. Rows are written
   * one length-delimited record each, in list order, and are appended in arrival order when
   * parsed, so a row's index is the same after a write and a read.
   */
  public  static final class Table extends
      GeneratedMessageLite<
        Table, Table.Builder> implements
      TableOrBuilder {
    /**
     * Private so that instances come only from this class: through NEW_MUTABLE_INSTANCE in
     * dynamicMethod or as DEFAULT_INSTANCE. Starting the name at "" and the list at the shared
     * empty list means the getters never return null, even before anything is set.
     */
    private Table() {
      tableName_ = "";
      row_ = emptyProtobufList();
    }
    /**
     * Only bit 0x1 is used, for table_name. The repeated row field needs no presence bit, because
     * an empty list already means that no rows are present.
     */
    private int bitField0_;
    /**
     * Wire field 1. It must agree with the number passed to writeString and computeStringSize and
     * with tag 10 in MERGE_FROM_STREAM, which is 1 shifted left by 3 plus wire type 2 for
     * length-delimited data.
     */
    public static final int TABLE_NAME_FIELD_NUMBER = 1;
    /**
     * Holds "" while unset, so presence is recorded by bit 0x1 and never by comparing this value
     * with "".
     */
    private java.lang.String tableName_;
    /**
     * <code>optional string table_name = 1;</code>
     */
    public boolean hasTableName() {
      // Tests bit 0x1 alone. For example, bitField0_ 0x1 gives true and 0x0 gives false, whatever
      // text tableName_ happens to hold.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    public java.lang.String getTableName() {
      return tableName_;
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    public com.google.protobuf.ByteString
        getTableNameBytes() {
      // Builds a new ByteString on every call by encoding the stored String as UTF-8. Nothing is
      // cached, so a loop that calls this repeatedly pays for the encoding each time.
      return com.google.protobuf.ByteString.copyFromUtf8(tableName_);
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    private void setTableName(
        java.lang.String value) {
      // Rejects null before touching the presence bit, so a failed call leaves both the bit and
      // the old name as they were.
      if (value == null) {
    throw new NullPointerException();
  }
  // The bit is set first and the value stored second. Both changes land on the builder's own
  // instance, because the Builder calls copyOnWrite before forwarding here.
  bitField0_ |= 0x00000001;
      tableName_ = value;
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    private void clearTableName() {
      // Clearing drops the bit and puts back the default instance's name, which is "". A cleared
      // table therefore writes no field 1 and reads the same as a new one.
      bitField0_ = (bitField0_ & ~0x00000001);
      tableName_ = getDefaultInstance().getTableName();
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    private void setTableNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8 and keeps only the resulting String under the same presence bit
      // as setTableName. Byte sequences that are not valid UTF-8 are replaced during decoding, so
      // getTableNameBytes may later return different bytes.
      tableName_ = value.toStringUtf8();
    }

    /**
     * Wire field 2, seen in the stream as tag 18: 2 shifted left by 3, plus wire type 2 for an
     * embedded message with a length prefix.
     */
    public static final int ROW_FIELD_NUMBER = 2;
    /**
     * Starts as the shared empty list and is frozen by MAKE_IMMUTABLE. Every mutator calls
     * ensureRowIsMutable first, which puts a private modifiable copy in place before the first
     * change.
     */
    private Internal.ProtobufList<TableRow> row_;
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public java.util.List<TableRow> getRowList() {
      // Hands back the backing list, not a copy. Once the message is frozen, any attempt to change
      // the list through this reference throws, so a reader cannot alter a built table.
      return row_;
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public java.util.List<? extends TableRowOrBuilder> 
        getRowOrBuilderList() {
      // The same list object as getRowList, typed through the read interface so that callers can
      // treat messages and builders alike.
      return row_;
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public int getRowCount() {
      return row_.size();
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public TableRow getRow(int index) {
      // Throws IndexOutOfBoundsException for an index below 0 or at or past getRowCount(); there
      // is no default row for a missing index.
      return row_.get(index);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public TableRowOrBuilder getRowOrBuilder(
        int index) {
      return row_.get(index);
    }
    /**
     * Copies only when the current list refuses changes, which is the case for the shared empty
     * list and for a frozen one. Once a private modifiable copy is in place, later calls do
     * nothing, so a run of adds copies at most once.
     */
    private void ensureRowIsMutable() {
      if (!row_.isModifiable()) {
        row_ =
            GeneratedMessageLite.mutableCopy(row_);
       }
    }

    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void setRow(
        int index, TableRow value) {
      // The null check runs before ensureRowIsMutable, so a rejected call leaves row_ exactly as
      // it was, without even a copy being made.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureRowIsMutable();
      // Replaces an existing row in place. The index must already exist (0 to count minus one);
      // otherwise the list throws.
      row_.set(index, value);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void setRow(
        int index, TableRow.Builder builderForValue) {
      ensureRowIsMutable();
      // Builds the builder's current state into a message immediately, so later changes to that
      // builder do not reach the stored row.
      row_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(TableRow value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureRowIsMutable();
      // Appends at the end. A table with rows [a, b] becomes [a, b, c].
      row_.add(value);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(
        int index, TableRow value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureRowIsMutable();
      // Inserts at index and shifts later rows up. The index may equal the current count to
      // append; for example, count 2 and index 2 puts the new row last.
      row_.add(index, value);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(
        TableRow.Builder builderForValue) {
      ensureRowIsMutable();
      // The builder is built at the moment of the call, and the snapshot it produces is what the
      // table keeps.
      row_.add(builderForValue.build());
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(
        int index, TableRow.Builder builderForValue) {
      ensureRowIsMutable();
      // Same insert-and-shift rule as the message overload. The row stored is whatever the builder
      // holds at the moment of the call.
      row_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addAllRow(
        java.lang.Iterable<? extends TableRow> values) {
      ensureRowIsMutable();
      // Appends every element of values in iteration order after the existing rows. For example, 2
      // existing rows plus 3 given ones leave 5.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, row_);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void clearRow() {
      // Swaps in the shared empty list instead of emptying the current list, so a list that
      // another message or the default instance still refers to is never changed. The next add
      // copies again.
      row_ = emptyProtobufList();
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void removeRow(int index) {
      ensureRowIsMutable();
      // Removes one row and shifts later rows down. [a, b, c] with index 1 becomes [a, c]; an
      // index out of range throws.
      row_.remove(index);
    }

    /**
     * Writes the name only when its bit is set, then one field-2 record per row in list order,
     * then any unknown fields kept from parsing. Bytes that are read and written again therefore
     * keep fields this class does not know.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getTableName());
      }
      for (int i = 0; i < row_.size(); i++) {
        // Each row goes out with its own length prefix, which the library takes from that row's
        // getSerializedSize.
        output.writeMessage(2, row_.get(i));
      }
      // Unknown fields are written after every known field, whatever their field numbers.
      unknownFields.writeTo(output);
    }

    /**
     * Caches the total in memoizedSerializedSize, where -1 means not yet computed, so the sum is
     * worked out once per instance. The cache relies on the fields not changing after that first
     * computation.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the tag byte, a length varint and the UTF-8 bytes. For example, the name "abc"
        // adds 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTableName());
      }
      for (int i = 0; i < row_.size(); i++) {
        // For a row whose own serialized size is 4, this adds 1 tag byte + 1 length byte + 4 = 6
        // bytes. The row's size is cached in the row itself.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, row_.get(i));
      }
      // Unknown fields count toward the total, matching what writeTo emits last.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole buffer as one Table, using DEFAULT_INSTANCE only to choose the type.
     * Malformed data throws InvalidProtocolBufferException rather than returning a partial table.
     */
    public static Table parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is handed on to the nested readMessage calls. Nothing in these message classes
     * reads extensions, so the registry does not change what is parsed.
     */
    public static Table parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Same as the ByteString overload, for a plain array that holds exactly one encoded Table.
     */
    public static Table parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Table parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream, so the stream must hold exactly one Table. To read several
     * tables from one stream, use parseDelimitedFrom.
     */
    public static Table parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Table parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes as one Table, leaving the stream just
     * after it. It returns null when the stream is already at its end.
     */
    public static Table parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Delimited form that also takes a registry; the length prefix works the same way.
     */
    public static Table parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until its end or current limit, so the caller can
     * bound the message with pushLimit.
     */
    public static Table parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream form with a registry, bounded in the same way by the stream's end or limit.
     */
    public static Table parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Asks the default instance for a builder (NEW_BUILDER in dynamicMethod). The default has
     * nothing set, so the builder starts empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype in through a merge into an empty builder. Set scalar fields and their
     * bits come over, and rows are appended to the empty list, giving a table equal to the
     * prototype.
     */
    public static Builder newBuilder(Table prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for Table. Every setter calls copyOnWrite and then forwards to the
     * message's private mutator on the builder's instance; every getter reads that same instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Table, Builder> implements
        TableOrBuilder {
      // Construct using com.landelor.User.Table.newBuilder()
      private Builder() {
        // The library keeps the default instance for reference and works on a message instance of
        // its own. copyOnWrite before each change keeps a message already returned by build() from
        // being altered.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string table_name = 1;</code>
       */
      public boolean hasTableName() {
        return instance.hasTableName();
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public java.lang.String getTableName() {
        return instance.getTableName();
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public com.google.protobuf.ByteString
          getTableNameBytes() {
        return instance.getTableNameBytes();
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public Builder setTableName(
          java.lang.String value) {
        // Must come before the private setter. Without it, a setter could change a Table that
        // build() has already handed out.
        copyOnWrite();
        instance.setTableName(value);
        return this;
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public Builder clearTableName() {
        // The same copy-first order applies to clearing, which also changes the instance's bits
        // and value.
        copyOnWrite();
        instance.clearTableName();
        return this;
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public Builder setTableNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTableNameBytes(value);
        return this;
      }

      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public java.util.List<TableRow> getRowList() {
        // Wrapped so that callers cannot add or remove rows behind copyOnWrite. It wraps the list
        // object held at the time of the call and is not a copy; once a later builder call
        // replaces that list, the view no longer follows it.
        return Collections.unmodifiableList(
            instance.getRowList());
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public int getRowCount() {
        // Reads the count straight from the current instance. No copy is made, because nothing
        // changes.
        return instance.getRowCount();
      }/**
       * <code>repeated TableRow row = 2;</code>
       */
      public TableRow getRow(int index) {
        return instance.getRow(index);
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder setRow(
          int index, TableRow value) {
        // As with every mutator here, copy first and then delegate. A null row throws inside the
        // delegate after copyOnWrite has already run.
        copyOnWrite();
        instance.setRow(index, value);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder setRow(
          int index, TableRow.Builder builderForValue) {
        copyOnWrite();
        instance.setRow(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder addRow(TableRow value) {
        copyOnWrite();
        instance.addRow(value);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder addRow(
          int index, TableRow value) {
        copyOnWrite();
        instance.addRow(index, value);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder addRow(
          TableRow.Builder builderForValue) {
        copyOnWrite();
        instance.addRow(builderForValue);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder addRow(
          int index, TableRow.Builder builderForValue) {
        copyOnWrite();
        instance.addRow(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder addAllRow(
          java.lang.Iterable<? extends TableRow> values) {
        // One copyOnWrite covers the whole batch. The delegate then makes the list mutable at most
        // once and appends every element in order.
        copyOnWrite();
        instance.addAllRow(values);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder clearRow() {
        // After clearing, the instance holds the shared empty list. The next addRow copies that
        // list before appending.
        copyOnWrite();
        instance.clearRow();
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder removeRow(int index) {
        // Removing an index that does not exist throws from the list after copyOnWrite has run;
        // the rows themselves stay unchanged.
        copyOnWrite();
        instance.removeRow(index);
        return this;
      }
    }
    /**
     * The single entry point through which the library asks for type-specific work, chosen by the
     * MethodToInvoke value. arg0 and arg1 mean different things in each case, and any kind not
     * listed throws UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a new empty Table whose list is still the shared one. Parsing and builder
          // copies fill it from here.
          return new Table();
        }
        case IS_INITIALIZED: {
          // A non-null reply tells the library the message is initialized. Table has no required
          // fields, so there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the row list in place. The name is an immutable String and the bits are a
          // plain int, so nothing else needs a step. After this, any change to row_ first goes
          // through ensureRowIsMutable and gets a copy.
          row_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Backs newBuilder and toBuilder; the new Builder is tied to DEFAULT_INSTANCE through
          // its constructor.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other Table. Each field is passed with both presence
          // flags so that the visitor can choose the result, which is then stored back into this
          // message.
          Visitor visitor = (Visitor) arg0;
          Table other = (Table) arg1;
          // In a merge, the other table's name wins only when its bit is set. For example, "a"
          // here with the other's name unset keeps "a"; with the other set to "b", the result is
          // "b".
          tableName_ = visitor.visitString(
              hasTableName(), tableName_,
              other.hasTableName(), other.tableName_);
          // The visitor decides the resulting row list; for a merge, the other table's rows are
          // placed after this table's rows.
          row_= visitor.visitList(
              row_, other.row_);
          // Bits are combined only for a merge, so a visitor that just compares or hashes leaves
          // them alone. OR-ing keeps a name set on either side marked as set: 0x0 with 0x1 gives
          // 0x1.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the stream positioned at this message's first tag; arg1 is the registry passed
          // on to the nested readMessage call.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            // Reads one tag per pass until the input ends or the unknown-field handler refuses a
            // tag. Fields may therefore arrive in any order, and repeated rows accumulate.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input, or the current length limit, is used up.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2. If the name appears twice, the later value
                // replaces the earlier one, and the bit stays set.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  tableName_ = s;
                  break;
                }
                // Tag 18 is field 2 with wire type 2. The list may still be the shared or frozen
                // one, so it is copied before the first add; each occurrence appends one row.
                case 18: {
                  if (!row_.isModifiable()) {
                    row_ =
                        GeneratedMessageLite.mutableCopy(row_);
                  }
                  row_.add(
                      input.readMessage(TableRow.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are stored in unknownFields and written out again later. A false
                  // return, which the library gives for an end-group tag, stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels inside a
            // RuntimeException, with the partly read table attached through setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, so both
            // malformed data and read failures surface as one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by falling out of MERGE_FROM_STREAM, which has no return of its own. The
        // parsed data stays in this message, not in the returned default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. The unlocked read skips the lock once PARSER exists, and the
          // second check under the class lock stops two threads from each creating one. PARSER is
          // volatile, so other threads see the assigned parser fully constructed.
          if (PARSER == null) {    synchronized (Table.class) {
              if (PARSER == null) {
                // This parser obtains each new message through DEFAULT_INSTANCE, so every parse
                // starts from an empty Table.
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for a method kind that the switch does not list.
      throw new UnsupportedOperationException();
    }


    /**
     * One frozen empty Table shared by all callers. Builders and parsers start from it, so it must
     * never be changed.
     */
    private static final Table DEFAULT_INSTANCE;
    static {
      // Created first and frozen on the next line, inside class initialization, before any builder
      // or parser can see it.
      DEFAULT_INSTANCE = new Table();
      // Freezing makes row_ refuse changes, so any attempt to add to the default's rows copies
      // first instead of altering the shared list.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared frozen instance, not a new one, so every caller gets the same object.
     */
    public static Table getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request, then set once and reused.
     */
    private static volatile com.google.protobuf.Parser<Table> PARSER;

    public static com.google.protobuf.Parser<Table> parser() {
      // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the lazy
      // creation there is shared with every other parser lookup.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Protobuf type {@code TableRow}
     */
    public static final class TableRow extends
            GeneratedMessageLite<TableRow,
                    TableRow.Builder> implements
            // @@protoc_insertion_point(message_implements:TableRow)
            TableRowOrBuilder {
        /**
         * Starts the id at "" and the column list at the shared empty list, so a new row reads as
         * empty without any null checks.
         */
        private TableRow() {
            rowId_ = "";
            columnValue_ = emptyProtobufList();
        }

        /**
         * Bit 0x1 marks row_id as set; column_value is repeated and takes no bit.
         */
        private int bitField0_;
        /**
         * Wire field 1, read as tag 10: 1 shifted left by 3, plus wire type 2.
         */
        public static final int ROW_ID_FIELD_NUMBER = 1;
        private String rowId_;
        /**
         * <code>optional string row_id = 1;</code>
         */
        @Override
        public boolean hasRowId() {
            // Only bit 0x1 is tested. An explicitly stored "" still reports true.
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
            // A new UTF-8 encoding of the stored id on each call; nothing is cached.
            return ByteString.copyFromUtf8(rowId_);
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void setRowId(
                String value) {
            // A null id is refused before the bit changes, so a failed call leaves the row as it
            // was.
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            // Stored after the bit is set. Both changes happen on a builder-owned instance that
            // copyOnWrite has prepared.
            rowId_ = value;
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void clearRowId() {
            // Resets both the bit and the value. If only the value were reset, writeTo would still
            // emit an empty field 1.
            bitField0_ = (bitField0_ & ~0x00000001);
            rowId_ = getDefaultInstance().getRowId();
        }
        /**
         * <code>optional string row_id = 1;</code>
         */
        private void setRowIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            // Only the decoded String is kept. Byte sequences that are not valid UTF-8 are
            // replaced while decoding, so getRowIdBytes may return different bytes afterwards.
            rowId_ = value.toStringUtf8();
        }

        /**
         * Wire field 2, read as tag 18. Each value is one length-delimited ColumnValue record.
         */
        public static final int COLUMN_VALUE_FIELD_NUMBER = 2;
        /**
         * Shared empty or frozen until the first change, when ensureColumnValueIsMutable swaps in
         * a private copy.
         */
        private Internal.ProtobufList<ColumnValue> columnValue_;
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        @Override
        public List<ColumnValue> getColumnValueList() {
            // The backing list itself. After freezing, a change through this reference throws
            // instead of altering the row.
            return columnValue_;
        }
        /**
         * The same backing list as getColumnValueList, seen through the read interface.
         */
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
            // An index outside 0 to count minus one throws IndexOutOfBoundsException.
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
         * The guard that every list mutator calls first. A frozen list, such as the one in
         * DEFAULT_INSTANCE, is never changed in place, only replaced by a modifiable copy.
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
            // The null check comes before the copy, so a rejected value leaves columnValue_
            // untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureColumnValueIsMutable();
            // Replaces the entry at index, which must already exist.
            columnValue_.set(index, value);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void setColumnValue(
                int index, ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            // The builder is built now, so the row keeps this snapshot even if the builder changes
            // later.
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
            // Appends: columns [x, y] become [x, y, new].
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
            // The index may run from 0 to the current count. Columns [x, y] with index 0 become
            // [new, x, y].
            columnValue_.add(index, value);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(
                ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            // Appends a value built from the builder's current state at the time of the call.
            columnValue_.add(builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addColumnValue(
                int index, ColumnValue.Builder builderForValue) {
            ensureColumnValueIsMutable();
            // Insert-and-shift with a value built from the builder at call time.
            columnValue_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void addAllColumnValue(
                Iterable<? extends ColumnValue> values) {
            ensureColumnValueIsMutable();
            // Appends every element in iteration order: 3 existing values plus 2 given ones leave
            // 5.
            AbstractMessageLite.addAll(
                    values, columnValue_);
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void clearColumnValue() {
            // Points at the shared empty list instead of clearing in place, so no list that
            // another message holds is touched; the next add copies again.
            columnValue_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ColumnValue column_value = 2;</code>
         */
        private void removeColumnValue(int index) {
            ensureColumnValueIsMutable();
            // Removes one entry and shifts the rest down; an index that does not exist throws.
            columnValue_.remove(index);
        }

        /**
         * Writes row_id only when its bit is set, then each column value as its own field-2 record
         * in list order, then the kept unknown fields. The order matches what getSerializedSize
         * counts.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // getRowId returns the stored String; writeString encodes it as UTF-8 with a
                // length prefix.
                output.writeString(1, getRowId());
            }
            for (int i = 0; i < columnValue_.size(); i++) {
                output.writeMessage(2, columnValue_.get(i));
            }
            // Unknown fields from a parse go out last, so they survive a read-then-write round
            // trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call, with -1 meaning not computed. For example, id "r1" and
            // no columns give 1 + 1 + 2 = 4 bytes.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getRowId());
            }
            for (int i = 0; i < columnValue_.size(); i++) {
                // Each column adds 1 tag byte, its length as a varint, and its own size. A value
                // of 10 bytes adds 12.
                size += CodedOutputStream
                        .computeMessageSize(2, columnValue_.get(i));
            }
            // Included so that the size agrees with the unknown fields writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete TableRow from a ByteString; malformed data throws
         * InvalidProtocolBufferException.
         */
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
        /**
         * Array form of the same full-buffer parse: the array must hold one encoded row and
         * nothing else.
         */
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
        /**
         * Consumes the stream to its end as one row.
         */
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
        /**
         * Reads a varint length and then exactly that many bytes as one row, so several rows can
         * follow one another in a single stream. It returns null when the stream is already at its
         * end.
         */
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
        /**
         * Parses from the stream's current position up to its end or active limit.
         */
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

        /**
         * Returns a builder obtained from the frozen default. The default has no id and no
         * columns, so the builder starts empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts empty and merges the prototype, which copies the id if it is set and appends the
         * prototype's columns, so the result equals the prototype.
         */
        public static Builder newBuilder(TableRow prototype) {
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
                // Tied to DEFAULT_INSTANCE. The library then gives the builder its own message
                // instance to change.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string row_id = 1;</code>
             */
            @Override
            public boolean hasRowId() {
                // Reads the builder's current instance. No copy is needed, because nothing
                // changes.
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
                // Copy first, so a row already returned by build() keeps its old id.
                copyOnWrite();
                instance.setRowId(value);
                return this;
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            public Builder clearRowId() {
                // Clearing also goes through copyOnWrite, because it changes both the bit and the
                // value.
                copyOnWrite();
                instance.clearRowId();
                return this;
            }
            /**
             * <code>optional string row_id = 1;</code>
             */
            public Builder setRowIdBytes(
                    ByteString value) {
                // The bytes are decoded by the delegate after copyOnWrite. A null value throws
                // there, after the copy has been made.
                copyOnWrite();
                instance.setRowIdBytes(value);
                return this;
            }

            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            @Override
            public List<ColumnValue> getColumnValueList() {
                // Wraps the current list so that callers cannot change it without copyOnWrite. It
                // is not a copy, and it stops following the builder once a later change replaces
                // the list.
                return Collections.unmodifiableList(
                        ((TableRow) instance).getColumnValueList());
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            @Override
            public int getColumnValueCount() {
                // Reads the count from the builder's instance without copying.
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
                // The delegate checks for null and a valid index after copyOnWrite has run.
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
                // One copyOnWrite covers the whole batch; the delegate then makes the list mutable
                // at most once before appending.
                copyOnWrite();
                instance.addAllColumnValue(values);
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder clearColumnValue() {
                // Leaves the instance holding the shared empty list, which the next add copies.
                copyOnWrite();
                instance.clearColumnValue();
                return this;
            }
            /**
             * <code>repeated .ColumnValue column_value = 2;</code>
             */
            public Builder removeColumnValue(int index) {
                copyOnWrite();
                // An index that does not exist throws from the list after the copy.
                instance.removeColumnValue(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:TableRow)
        }
        /**
         * Dispatch for TableRow. MERGE_FROM_STREAM here keeps its try inside the loop and falls
         * through to GET_DEFAULT_INSTANCE when the loop ends, which is why fall-through warnings
         * are suppressed.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new empty row whose list is still the shared empty list.
                    return new TableRow();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized. There are no required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the column list. rowId_ is an immutable String and the bits are a
                    // plain int, so nothing else needs freezing.
                    columnValue_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Supplies the Builder that toBuilder and newBuilder hand out.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 carries the visitor and arg1 the row whose fields are visited against
                    // this one.
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    TableRow other = (TableRow) arg1;
                    // In a merge, the other row's id replaces this one only when the other has its
                    // bit set; an unset id on the other side leaves this id alone.
                    rowId_ = visitor.visitString(
                            hasRowId(), rowId_,
                            other.hasRowId(), other.rowId_);
                    // In a merge, columns from the other row are added after this row's columns.
                    columnValue_= visitor.visitList(
                            columnValue_, other.columnValue_);
                    // Presence bits are OR-ed only when merging. For example, 0x0 here and 0x1 on
                    // the other side give 0x1.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the stream to read and arg1 the registry for nested ColumnValue
                    // messages.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // The try sits inside the loop, so each tag read and its handling are guarded
                    // on their own. Any error still ends parsing at once by rethrowing.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A zero tag means end of input or of the current limit.
                                case 0:
                                    done = true;
                                    break;
                                // The default branch is written before the known tags, but a
                                // switch selects by value, so tags 10 and 18 still reach their own
                                // cases. Any other tag is stored as unknown, and a false return
                                // (an end-group tag) stops the loop.
                                default: {
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1 with wire type 2. A later occurrence overwrites an
                                // earlier id.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    rowId_ = s;
                                    break;
                                }
                                // Field 2 with wire type 2. Each record appends one ColumnValue,
                                // after a shared or frozen list has been copied.
                                case 18: {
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
                            // Wrapped because dynamicMethod cannot throw checked exceptions; the
                            // partly filled row travels with the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Turns a plain IOException into InvalidProtocolBufferException, so
                            // callers handle a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Returning the default here also ends a MERGE_FROM_STREAM call. The parsed
                    // data stays in this message, not in the returned value.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The unlocked check avoids locking after the first call; the locked re-check
                    // makes sure only one parser is ever stored. Because PARSER is volatile, the
                    // parser is seen fully constructed.
                    if (PARSER == null) {    synchronized (TableRow.class) {
                        if (PARSER == null) {
                            // The diamond infers TableRow. Each parse starts from a new empty row
                            // obtained through DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Only a method kind missing from the switch ends up here.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:TableRow)
        private static final TableRow DEFAULT_INSTANCE = new TableRow();
        static {
            // DEFAULT_INSTANCE is assigned by its initializer before this block runs, because
            // static parts run in text order. Freezing here makes its column list refuse changes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TableRow getDefaultInstance() {
            // The same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until GET_PARSER first runs; volatile so the double-checked creation publishes it
         * correctly.
         */
        private static volatile Parser<TableRow> PARSER;

        public static Parser<TableRow> parser() {
            // Resolves through getParserForType and GET_PARSER, so all lookups share one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
  /**
   * One named value that can carry a string, a 64-bit integer and a byte string, each with its own
   * presence bit. Nothing in this class limits a value to one kind, so several kinds may be set at
   * once and all of them are written.
   */
  public  static final class ColumnValue extends
      GeneratedMessageLite<
          ColumnValue, ColumnValue.Builder> implements
      ColumnValueOrBuilder {
    /**
     * The name and string value start at "" and the bytes at ByteString.EMPTY; int64Value_ starts
     * at 0 by Java default. None of them counts as set until its bit is on.
     */
    private ColumnValue() {
      name_ = "";
      stringValue_ = "";
      byteArrayValue_ = ByteString.EMPTY;
    }
    /**
     * Four bits in field order: 0x1 name, 0x2 string value, 0x4 int64 value, 0x8 byte array value.
     */
    private int bitField0_;
    /**
     * Wire field 1, read as tag 10 (1 shifted left by 3, plus wire type 2).
     */
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public boolean hasName() {
      // Bit 0x1 only. An explicitly stored empty name still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>optional string name = 1;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      // Encodes the name to UTF-8 on each call; the result is not cached.
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void setName(
        String value) {
      // A null name is refused before the bit is set, so a failed call changes nothing.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      name_ = value;
      
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void clearName() {
      // Drops bit 0x1 and restores "", so the name is no longer written.
      bitField0_ = (bitField0_ & ~0x00000001);
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>optional string name = 1;</code>
     */
    private void setNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Only the decoded String is kept; invalid UTF-8 is replaced during decoding.
      name_ = value.toStringUtf8();
      
    }
    /**
     * Wire field 2, read as tag 18 (2 shifted left by 3, plus wire type 2).
     */
    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    private String stringValue_;
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public boolean hasStringValue() {
      // Bit 0x2. It is true even for an empty string that was set explicitly.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public String getStringValue() {
      return stringValue_;
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    @Override
    public ByteString
        getStringValueBytes() {
      // A fresh UTF-8 encoding per call.
      return ByteString.copyFromUtf8(stringValue_);
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void setStringValue(
        String value) {
      // Null is rejected before bit 0x2 changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      stringValue_ = value;
      
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void clearStringValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores "" from the default instance and drops bit 0x2, so field 2 is no longer written.
      stringValue_ = getDefaultInstance().getStringValue();
    }
    /**
     * <code>optional string string_value = 2;</code>
     */
    private void setStringValueBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      // Keeps only the decoded String under bit 0x2; the original bytes are not stored.
      stringValue_ = value.toStringUtf8();
      
    }
    /**
     * Wire field 3, read as tag 24: 3 shifted left by 3, with wire type 0 for a varint.
     */
    public static final int INT64_VALUE_FIELD_NUMBER = 3;
    /**
     * The value alone cannot show presence, because 0 is both the default and a valid stored
     * number; bit 0x4 records whether it was set.
     */
    private long int64Value_;
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    @Override
    public boolean hasInt64Value() {
      // True after setInt64Value(0), whereas getInt64Value returns 0 either way.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    @Override
    public long getInt64Value() {
      return int64Value_;
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    private void setInt64Value(long value) {
      // A primitive needs no null check. Setting 0 still sets the bit, so the 0 is written.
      bitField0_ |= 0x00000004;
      int64Value_ = value;
      
    }
    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    private void clearInt64Value() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to 0L directly, the same as the default instance's value.
      int64Value_ = 0L;
    }

    /**
     * Wire field 4, read as tag 34 (4 shifted left by 3, plus wire type 2).
     */
    public static final int BYTE_ARRAY_VALUE_FIELD_NUMBER = 4;
    /**
     * Starts as ByteString.EMPTY, so the getter never returns null.
     */
    private ByteString byteArrayValue_;
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    @Override
    public boolean hasByteArrayValue() {
      // Bit 0x8. An explicitly set empty ByteString still reports true.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    @Override
    public ByteString getByteArrayValue() {
      // Returns the stored ByteString itself. ByteString cannot be changed through its public
      // methods, so no copy is needed.
      return byteArrayValue_;
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    private void setByteArrayValue(ByteString value) {
      // Null is rejected before bit 0x8 is touched.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      // Stored as given, without copying, since the ByteString cannot be modified afterwards.
      byteArrayValue_ = value;
      
    }
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    private void clearByteArrayValue() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Restores ByteString.EMPTY from the default instance and drops bit 0x8.
      byteArrayValue_ = getDefaultInstance().getByteArrayValue();
    }
    /**
     * Each of the four fields is written only when its bit is set, in field order 1 to 4, followed
     * by unknown fields. An int64 set to 0 is still written, because the bit, not the value,
     * decides.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getStringValue());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeInt64 uses a plain varint, so a negative value always takes 10 bytes after the tag.
        output.writeInt64(3, int64Value_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Written with a length prefix and the raw bytes, with no text encoding.
        output.writeBytes(4, byteArrayValue_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // For example, name "a" and int64 value 300 give (1 + 1 + 1) + (1 + 2) = 6 bytes, since 300
      // needs two varint bytes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getStringValue());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Between 1 and 10 bytes after the tag, depending on magnitude; every negative value takes
        // 10.
        size += CodedOutputStream
          .computeInt64Size(3, int64Value_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Tag byte, length varint and the raw byte count.
        size += CodedOutputStream
          .computeBytesSize(4, byteArrayValue_);
      }
    // Unknown fields kept from parsing count toward the size, matching writeTo.
    size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Full-buffer parse of one ColumnValue; malformed input throws.
     */
    public static ColumnValue parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ColumnValue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Array form; the array must contain one encoded value and nothing after it.
     */
    public static ColumnValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ColumnValue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as one value.
     */
    public static ColumnValue parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several values can share one stream. It returns null at end
     * of stream.
     */
    public static ColumnValue parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or active limit.
     */
    public static ColumnValue parseFrom(CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ColumnValue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder from the frozen default, with nothing set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ColumnValue prototype) {
      // Merging copies only the fields whose bits are set in the prototype, together with those
      // bits, so the copy reports the same has values.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for ColumnValue. Each setter calls copyOnWrite before delegating to the
     * private mutator on the builder's instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ColumnValue, Builder> implements
        ColumnValueOrBuilder {
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public boolean hasName() {
        // Reads from the builder's current instance; no copy is made.
        return instance.hasName();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder setName(
          String value) {
        // Copying first keeps a value already returned by build() unchanged.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder clearName() {  copyOnWrite();
        // Runs after the copyOnWrite written on the line above, so only the builder's own instance
        // loses its name.
        instance.clearName();
        return this;
      }
      /**
       * <code>optional string name = 1;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        // The delegate decodes the bytes after the copy; a null argument throws there.
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public boolean hasStringValue() {
        return instance.hasStringValue();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public String getStringValue() {
        return instance.getStringValue();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      @Override
      public ByteString
          getStringValueBytes() {
        return instance.getStringValueBytes();
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder setStringValue(
          String value) {
        copyOnWrite();
        // The delegate rejects null; copyOnWrite has already run by then.
        instance.setStringValue(value);
        return this;
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder clearStringValue() {  copyOnWrite();
        // Clears bit 0x2 on the copied instance.
        instance.clearStringValue();
        return this;
      }
      /**
       * <code>optional string string_value = 2;</code>
       */
      public Builder setStringValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStringValueBytes(value);
        return this;
      }

      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      @Override
      public boolean hasInt64Value() {
        return instance.hasInt64Value();
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      @Override
      public long getInt64Value() {
        return instance.getInt64Value();
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      public Builder setInt64Value(long value) {
        copyOnWrite();
        // Sets bit 0x4 even for 0, so an explicit 0 is written.
        instance.setInt64Value(value);
        return this;
      }
      /**
       * <code>optional int64 int64_value = 3;</code>
       */
      public Builder clearInt64Value() {  copyOnWrite();
        // Follows copyOnWrite on the line above; afterwards hasInt64Value is false and the getter
        // returns 0.
        instance.clearInt64Value();
        return this;
      }

      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      @Override
      public boolean hasByteArrayValue() {
        return instance.hasByteArrayValue();
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      @Override
      public ByteString getByteArrayValue() {
        return instance.getByteArrayValue();
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      public Builder setByteArrayValue(ByteString value) {
        copyOnWrite();
        // Stores the given ByteString uncopied on the builder's instance.
        instance.setByteArrayValue(value);
        return this;
      }
      /**
       * <code>optional bytes byte_array_value = 4;</code>
       */
      public Builder clearByteArrayValue() {  copyOnWrite();
        // Drops bit 0x8 on the builder's own copy.
        instance.clearByteArrayValue();
        return this;
      }

    }
    /**
     * Dispatch for ColumnValue. MERGE_FROM_STREAM has its try outside the loop, so the first error
     * ends the whole parse; when the loop ends, control falls through to GET_DEFAULT_INSTANCE.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new value with every field unset.
          return new ColumnValue();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // ColumnValue holds only Strings, a long and a ByteString, none of which can be changed,
          // so freezing has nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other ColumnValue.
          Visitor visitor = (Visitor) arg0;
          ColumnValue other = (ColumnValue) arg1;
          // Name first. In a merge, the other's name wins only where its bit 0x1 is set.
          name_ = visitor.visitString(hasName(), name_,
              other.hasName(), other.name_);
          // The same choose-by-presence rule for the string value.
          stringValue_ = visitor.visitString(hasStringValue(), stringValue_,
              other.hasStringValue(), other.stringValue_);
          // visitLong gets both presence flags, so a stored 0 on the other side still replaces
          // this value in a merge.
          int64Value_ = visitor.visitLong(hasInt64Value(), int64Value_,
              other.hasInt64Value(), other.int64Value_);
          // The byte value follows the same rule; the chosen ByteString is shared, not copied.
          byteArrayValue_ = visitor.visitByteString(hasByteArrayValue(), byteArrayValue_,
              other.hasByteArrayValue(), other.byteArrayValue_);
          // Bits are OR-ed only for a merge, so after it a field set on either side counts as set.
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
          // One try around the whole loop: the first failure ends the parse and is rethrown
          // wrapped.
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input or the current limit is used up.
                case 0:
                  done = true;
                  break;
                // Listed first but matched only when no other case equals the tag. Unknown tags
                // are kept; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 with wire type 2; a later occurrence replaces the earlier name.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  name_ = s;
                  break;
                }
                // Field 2 with wire type 2, read as a UTF-8 string.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  stringValue_ = s;
                  break;
                }
                // Tag 24 is field 3 as a varint; a later occurrence replaces the earlier value.
                case 24: {
                  bitField0_ |= 0x00000004;
                  int64Value_ = input.readInt64();
                  break;
                }
                // Tag 34 is field 4 with wire type 2, read as raw bytes.
                case 34: {
                  bitField0_ |= 0x00000008;
                  byteArrayValue_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod declares no checked exceptions; the partly read value
            // goes with it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other IOException becomes InvalidProtocolBufferException first.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also where MERGE_FROM_STREAM ends up after its loop; the parsed fields remain in this
        // message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the class lock; the volatile field makes the stored
          // parser visible to all threads.
          if (PARSER == null) {    synchronized (ColumnValue.class) {
              if (PARSER == null) {
                // Each parse starts from a new empty ColumnValue obtained through
                // DEFAULT_INSTANCE.
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Thrown for a method kind the switch does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * The frozen, empty value shared by builders, parsers and getDefaultInstance().
     */
    private static final ColumnValue DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ColumnValue();
      // Freezing has no lists to lock here, but marks the shared instance as built.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ColumnValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ColumnValue> PARSER;

    public static com.google.protobuf.Parser<ColumnValue> parser() {
      // All lookups go through GET_PARSER, so they share a single parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ColumnValue and its Builder, so callers can read either one without
   * building.
   * Each has method reports whether that field was set, independent of the value its getter
   * returns.
   * Read-only view of one named value. Each value kind has its own has method, so a caller
   * checks which one is present instead of reading defaults.
   */
  public interface ColumnValueOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ColumnValue)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string name = 1;</code>
     */
    boolean hasName();
    /**
     * <code>optional string name = 1;</code>
     */
    String getName();
    /**
     * <code>optional string name = 1;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>optional string string_value = 2;</code>
     */
    boolean hasStringValue();
    /**
     * <code>optional string string_value = 2;</code>
     */
    String getStringValue();
    /**
     * <code>optional string string_value = 2;</code>
     */
    ByteString
        getStringValueBytes();

    /**
     * <code>optional int64 int64_value = 3;</code>
     */
    boolean hasInt64Value();
    /**
     * <code>optional int64 int64_value = 3;</code>
     * Returns 0 when the int64 value is unset. hasInt64Value separates that case from a stored
     * 0.
     */
    long getInt64Value();

    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    boolean hasByteArrayValue();
    /**
     * <code>optional bytes byte_array_value = 4;</code>
     */
    ByteString getByteArrayValue();
  }
  /**
   * Carries one optional 64-bit chat id. With no repeated fields there is nothing to freeze, and
   * its size is just the id's tag and varint when set.
   */
  public  static final class ActionResult extends
      GeneratedMessageLite<
          ActionResult, ActionResult.Builder> implements
      ActionResultOrBuilder {
    /**
     * Nothing to initialize: chatId_ and bitField0_ start at 0 by Java default, which reads as
     * unset.
     */
    private ActionResult() {
      
    }
    /**
     * Only bit 0x1 is used, for chat_id.
     */
    private int bitField0_;
    /**
     * Wire field 1, read as tag 8: 1 shifted left by 3, with wire type 0 for a varint.
     */
    public static final int CHAT_ID_FIELD_NUMBER = 1;
    private long chatId_;
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    @Override
    public boolean hasChatId() {
      // True after setChatId(0) as well, which getChatId alone cannot show.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    @Override
    public long getChatId() {
      return chatId_;
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    private void setChatId(long value) {
      // Setting 0 still sets the bit, so an explicit 0 is written and hasChatId becomes true.
      bitField0_ |= 0x00000001;
      chatId_ = value;
      
    }
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    private void clearChatId() {
      // Drops the bit and zeroes the value, so nothing is written for field 1.
      bitField0_ = (bitField0_ & ~0x00000001);
      chatId_ = 0L;
    }
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The id goes out as a plain varint; a negative id takes 10 bytes after the tag.
        output.writeInt64(1, chatId_);
      }
      // Unknown fields kept from parsing follow the id.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // For example: unset gives 0 bytes plus unknown fields; id 1 gives 2 bytes; a negative id
      // gives 11 (1 tag byte and 10 varint bytes).
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, chatId_);
      }
    size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one ActionResult from a complete buffer.
     */
    public static ActionResult parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActionResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActionResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActionResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActionResult parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix and then that many bytes. It returns null when the stream is already
     * at its end.
     */
    public static ActionResult parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or active limit.
     */
    public static ActionResult parseFrom(CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActionResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder from the frozen default, with no chat id set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ActionResult prototype) {
      // Starts empty; the merge copies the id only if the prototype has it set.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for ActionResult. Setters copy first and then forward to the private
     * mutators.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ActionResult, Builder> implements
        ActionResultOrBuilder {
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      @Override
      public boolean hasChatId() {
        return instance.hasChatId();
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      @Override
      public long getChatId() {
        return instance.getChatId();
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      public Builder setChatId(long value) {
        // Copy first, so a result already returned by build() keeps its id.
        copyOnWrite();
        instance.setChatId(value);
        return this;
      }
      /**
       * <code>optional int64 chat_id = 1;</code>
       */
      public Builder clearChatId() {  copyOnWrite();
        // Runs after copyOnWrite on the line above and clears only the builder's instance.
        instance.clearChatId();
        return this;
      }

    }
    /**
     * Dispatch for ActionResult. After parsing, control falls through from MERGE_FROM_STREAM into
     * GET_DEFAULT_INSTANCE.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new result with no id set.
          return new ActionResult();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is only a primitive field, so freezing has nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ActionResult other = (ActionResult) arg1;
          // In a merge, the other id replaces this one only if the other has bit 0x1.
          chatId_ = visitor.visitLong(hasChatId(), chatId_,
              other.hasChatId(), other.chatId_);
          // Bits combine only for a merge, so comparing visitors leave them untouched.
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
          try {
            // One try around the whole loop, so the first failure ends parsing.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag ends the loop at the end of input or of the limit.
                case 0:
                  done = true;
                  break;
                // Tags other than 8 are stored as unknown; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint; a later occurrence replaces an earlier id.
                case 8: {
                  bitField0_ |= 0x00000001;
                  chatId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The parse error is rethrown wrapped, with the partly read result attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain IOException is turned into InvalidProtocolBufferException first.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached after the parse loop; the parsed id stays in this message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created at most once under the class lock; volatile for visibility.
          if (PARSER == null) {    synchronized (ActionResult.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The frozen result with no id, shared by everyone.
     */
    private static final ActionResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ActionResult();
      // Frozen during class initialization, before other code can use it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ActionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActionResult> PARSER;

    public static com.google.protobuf.Parser<ActionResult> parser() {
      // Every lookup shares the parser created in GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by ActionResult and its Builder. hasChatId tells an unset id from a stored 0,
   * since getChatId returns 0 in both cases.
   */
  public interface ActionResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    boolean hasChatId();
    /**
     * <code>optional int64 chat_id = 1;</code>
     */
    long getChatId();
  }
  /**
   * Read view shared by UserRank and its Builder. The two scalars and chat_id have presence flags;
   * the two lists do not, and an unset list simply reads as empty.
   */
  public interface UserRankOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    boolean hasCurrentRank();
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    int getCurrentRank();

    /**
     * <code>optional int32 current_score = 2;</code>
     */
    boolean hasCurrentScore();
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    int getCurrentScore();

    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    java.util.List<Integer> getScoreRankList();
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    int getScoreRankCount();
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    int getScoreRank(int index);

    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    java.util.List<LevelRank>
        getLevelRankList();
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    LevelRank getLevelRank(int index);
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    int getLevelRankCount();

    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    boolean hasChatId();
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    long getChatId();
  }
  /**
   * Rank data: a current rank and score, a list of int32 score ranks, a list of LevelRank messages
   * and a chat id. The int list is written one value per tag, but parsing accepts both that form
   * and the packed form.
   */
  public  static final class UserRank extends
      com.google.protobuf.GeneratedMessageLite<
          UserRank, UserRank.Builder> implements
      UserRankOrBuilder {
    /**
     * The lists start as the shared empty lists; the three scalars start at 0 and unset.
     */
    private UserRank() {
      scoreRank_ = emptyIntList();
      levelRank_ = emptyProtobufList();
    }
    /**
     * Bits follow declaration order: 0x1 current rank, 0x2 current score, 0x4 chat id, even though
     * chat_id is field 5. The lists take no bits.
     */
    private int bitField0_;
    /**
     * Wire field 1, read as tag 8 (varint).
     */
    public static final int CURRENT_RANK_FIELD_NUMBER = 1;
    private int currentRank_;
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    public boolean hasCurrentRank() {
      // Bit 0x1 only; a stored rank of 0 still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    public int getCurrentRank() {
      return currentRank_;
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    private void setCurrentRank(int value) {
      // Sets bit 0x1 even for 0, so an explicit 0 is written.
      bitField0_ |= 0x00000001;
      currentRank_ = value;
    }
    /**
     * <code>optional int32 current_rank = 1;</code>
     */
    private void clearCurrentRank() {
      // Drops bit 0x1 and zeroes the value, so field 1 is no longer written.
      bitField0_ = (bitField0_ & ~0x00000001);
      currentRank_ = 0;
    }

    /**
     * Wire field 2, read as tag 16 (2 shifted left by 3, wire type 0).
     */
    public static final int CURRENT_SCORE_FIELD_NUMBER = 2;
    private int currentScore_;
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    public boolean hasCurrentScore() {
      // Bit 0x2. The has method is the only way to tell a set score of 0 from no score.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    public int getCurrentScore() {
      return currentScore_;
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    private void setCurrentScore(int value) {
      // Sets bit 0x2 before storing the value.
      bitField0_ |= 0x00000002;
      currentScore_ = value;
    }
    /**
     * <code>optional int32 current_score = 2;</code>
     */
    private void clearCurrentScore() {
      // Drops bit 0x2 and zeroes the score.
      bitField0_ = (bitField0_ & ~0x00000002);
      currentScore_ = 0;
    }

    /**
     * Wire field 3: tag 24 for one plain varint per value, or tag 26 for a packed run.
     */
    public static final int SCORE_RANK_FIELD_NUMBER = 3;
    /**
     * A primitive int list, so values are stored without boxing; the List<Integer> view boxes on
     * read.
     */
    private com.google.protobuf.Internal.IntList scoreRank_;
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public java.util.List<Integer>
        getScoreRankList() {
      // Returns the backing IntList. Each element read through the List view is boxed, and after
      // freezing any change through it throws.
      return scoreRank_;
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public int getScoreRankCount() {
      // The number of stored ranks; 0 for a new or cleared message.
      return scoreRank_.size();
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    public int getScoreRank(int index) {
      // Reads the primitive directly with getInt, avoiding the boxing of
      // getScoreRankList().get(i).
      return scoreRank_.getInt(index);
    }
    /**
     * Copies the int list when it is shared or frozen, so the default instance's list is never
     * changed in place.
     */
    private void ensureScoreRankIsMutable() {
      if (!scoreRank_.isModifiable()) {
        scoreRank_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(scoreRank_);
       }
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void setScoreRank(
        int index, int value) {
      ensureScoreRankIsMutable();
      // setInt replaces an existing element; the index must be below getScoreRankCount().
      scoreRank_.setInt(index, value);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void addScoreRank(int value) {
      ensureScoreRankIsMutable();
      // Appends: [3, 4] becomes [3, 4, value].
      scoreRank_.addInt(value);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void addAllScoreRank(
        Iterable<? extends Integer> values) {
      ensureScoreRankIsMutable();
      // Appends each Integer in iteration order after the existing ranks.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, scoreRank_);
    }
    /**
     * <code>repeated int32 score_rank = 3;</code>
     */
    private void clearScoreRank() {
      // Swaps in the shared empty int list instead of clearing in place; the next add copies
      // again.
      scoreRank_ = emptyIntList();
    }

    /**
     * Wire field 4, read as tag 34 (4 shifted left by 3, plus wire type 2).
     */
    public static final int LEVEL_RANK_FIELD_NUMBER = 4;
    /**
     * Shared empty or frozen until ensureLevelRankIsMutable copies it.
     */
    private com.google.protobuf.Internal.ProtobufList<LevelRank> levelRank_;
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public java.util.List<LevelRank> getLevelRankList() {
      // The backing list; changes through it throw once the message is frozen.
      return levelRank_;
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public java.util.List<? extends LevelRankOrBuilder>
        getLevelRankOrBuilderList() {
      // The same list object as getLevelRankList, typed through the read interface.
      return levelRank_;
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public int getLevelRankCount() {
      return levelRank_.size();
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public LevelRank getLevelRank(int index) {
      // An index outside 0 to count minus one throws IndexOutOfBoundsException.
      return levelRank_.get(index);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    public LevelRankOrBuilder getLevelRankOrBuilder(
        int index) {
      return levelRank_.get(index);
    }
    /**
     * Guard for every level-rank mutator: a list that refuses changes is replaced by a modifiable
     * copy first.
     */
    private void ensureLevelRankIsMutable() {
      if (!levelRank_.isModifiable()) {
        levelRank_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(levelRank_);
       }
    }

    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void setLevelRank(
        int index, LevelRank value) {
      // Null is refused before the list is copied, so a failed call changes nothing.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      levelRank_.set(index, value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void setLevelRank(
        int index, LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      // Builds the builder's current state now; later builder changes do not reach this entry.
      levelRank_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(LevelRank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      // Appends at the end of the list.
      levelRank_.add(value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        int index, LevelRank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLevelRankIsMutable();
      // Inserts at index (0 to count) and shifts later entries up.
      levelRank_.add(index, value);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      // Appends a LevelRank built at call time.
      levelRank_.add(builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addLevelRank(
        int index, LevelRank.Builder builderForValue) {
      ensureLevelRankIsMutable();
      // Inserts a LevelRank built at call time.
      levelRank_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void addAllLevelRank(
        Iterable<? extends LevelRank> values) {
      ensureLevelRankIsMutable();
      // Appends every element in iteration order after the existing entries.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, levelRank_);
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void clearLevelRank() {
      // Points at the shared empty list rather than clearing in place.
      levelRank_ = emptyProtobufList();
    }
    /**
     * <code>repeated LevelRank level_rank = 4;</code>
     */
    private void removeLevelRank(int index) {
      ensureLevelRankIsMutable();
      // Removes one entry and shifts later entries down; an index that does not exist throws.
      levelRank_.remove(index);
    }

    /**
     * Wire field 5, read as tag 40 (5 shifted left by 3, wire type 0), but its presence bit is
     * 0x4.
     */
    public static final int CHAT_ID_FIELD_NUMBER = 5;
    private long chatId_;
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    public boolean hasChatId() {
      // Uses bit 0x4, because the bits follow declaration order among the scalars rather than the
      // field number 5.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    public long getChatId() {
      return chatId_;
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    private void setChatId(long value) {
      // Sets bit 0x4 even for 0, so an explicit 0 is written.
      bitField0_ |= 0x00000004;
      chatId_ = value;
    }
    /**
     * <code>optional int64 chat_id = 5;</code>
     */
    private void clearChatId() {
      // Drops bit 0x4 and zeroes the id.
      bitField0_ = (bitField0_ & ~0x00000004);
      chatId_ = 0L;
    }

    /**
     * Writes fields in number order 1 to 5. Score ranks go out unpacked, each value with its own
     * tag 24, which is the form getSerializedSize counts.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, currentRank_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, currentScore_);
      }
      for (int i = 0; i < scoreRank_.size(); i++) {
        // One tagged varint per rank; an empty list writes nothing.
        output.writeInt32(3, scoreRank_.getInt(i));
      }
      for (int i = 0; i < levelRank_.size(); i++) {
        // Each level rank is a length-delimited record under field 4.
        output.writeMessage(4, levelRank_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Field 5 comes after the lists because output follows field numbers, not bit order.
        output.writeInt64(5, chatId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // Cached after the first call, with -1 meaning not computed yet.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, currentRank_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, currentScore_);
      }
      {
        // Sums the value sizes without tags first. For example, ranks [1, 300] take 1 + 2 = 3
        // bytes.
        int dataSize = 0;
        for (int i = 0; i < scoreRank_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(scoreRank_.getInt(i));
        }
        size += dataSize;
        // Adds one tag byte per value, because tag 24 fits in one byte. For [1, 300] the field
        // costs 3 + 2 = 5 bytes in all.
        size += 1 * getScoreRankList().size();
      }
      for (int i = 0; i < levelRank_.size(); i++) {
        // Each level rank adds a tag byte, a length varint and its own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, levelRank_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // An int64 id takes 1 to 10 varint bytes plus the tag byte; a negative id takes the full
        // 10.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, chatId_);
      }
      // Unknown fields count toward the size, matching writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Full-buffer parse of one UserRank.
     */
    public static UserRank parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserRank parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserRank parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UserRank parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserRank parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserRank parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static UserRank parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserRank parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or active limit.
     */
    public static UserRank parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserRank parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts a builder from the frozen default with nothing set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserRank prototype) {
      // The merge copies set scalars and their bits and appends both lists from the prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for UserRank. Every change copies first and then goes through a private
     * mutator.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserRank, Builder> implements
        UserRankOrBuilder {
      // Construct using com.landelor.User.UserRank.newBuilder()
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public boolean hasCurrentRank() {
        return instance.hasCurrentRank();
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public int getCurrentRank() {
        return instance.getCurrentRank();
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public Builder setCurrentRank(int value) {
        // Copy first, so a message already returned by build() keeps its rank.
        copyOnWrite();
        instance.setCurrentRank(value);
        return this;
      }
      /**
       * <code>optional int32 current_rank = 1;</code>
       */
      public Builder clearCurrentRank() {
        copyOnWrite();
        instance.clearCurrentRank();
        return this;
      }

      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public boolean hasCurrentScore() {
        return instance.hasCurrentScore();
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public int getCurrentScore() {
        return instance.getCurrentScore();
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public Builder setCurrentScore(int value) {
        copyOnWrite();
        instance.setCurrentScore(value);
        return this;
      }
      /**
       * <code>optional int32 current_score = 2;</code>
       */
      public Builder clearCurrentScore() {
        copyOnWrite();
        instance.clearCurrentScore();
        return this;
      }

      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public java.util.List<Integer>
          getScoreRankList() {
        // A wrapper around the current list, so callers cannot change it behind copyOnWrite; it
        // stops following the builder once a later change replaces the list.
        return java.util.Collections.unmodifiableList(
            instance.getScoreRankList());
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public int getScoreRankCount() {
        return instance.getScoreRankCount();
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public int getScoreRank(int index) {
        // Reads the primitive at index from the builder's instance.
        return instance.getScoreRank(index);
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder setScoreRank(
          int index, int value) {
        // The index must already exist; an out-of-range index throws after the copy.
        copyOnWrite();
        instance.setScoreRank(index, value);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder addScoreRank(int value) {
        // Appends one rank to the builder's own copy.
        copyOnWrite();
        instance.addScoreRank(value);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder addAllScoreRank(
          Iterable<? extends Integer> values) {
        // One copy for the whole batch; the delegate appends in iteration order.
        copyOnWrite();
        instance.addAllScoreRank(values);
        return this;
      }
      /**
       * <code>repeated int32 score_rank = 3;</code>
       */
      public Builder clearScoreRank() {
        // Leaves the shared empty int list in place until the next add.
        copyOnWrite();
        instance.clearScoreRank();
        return this;
      }

      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public java.util.List<LevelRank> getLevelRankList() {
        // A wrapper that prevents direct changes; it is not a snapshot.
        return java.util.Collections.unmodifiableList(
            instance.getLevelRankList());
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public int getLevelRankCount() {
        return instance.getLevelRankCount();
      }/**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public LevelRank getLevelRank(int index) {
        return instance.getLevelRank(index);
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder setLevelRank(
          int index, LevelRank value) {
        // The delegate rejects null after copyOnWrite.
        copyOnWrite();
        instance.setLevelRank(index, value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder setLevelRank(
          int index, LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.setLevelRank(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(LevelRank value) {
        copyOnWrite();
        instance.addLevelRank(value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          int index, LevelRank value) {
        copyOnWrite();
        instance.addLevelRank(index, value);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.addLevelRank(builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addLevelRank(
          int index, LevelRank.Builder builderForValue) {
        copyOnWrite();
        instance.addLevelRank(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder addAllLevelRank(
          Iterable<? extends LevelRank> values) {
        copyOnWrite();
        instance.addAllLevelRank(values);
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder clearLevelRank() {
        copyOnWrite();
        instance.clearLevelRank();
        return this;
      }
      /**
       * <code>repeated LevelRank level_rank = 4;</code>
       */
      public Builder removeLevelRank(int index) {
        copyOnWrite();
        instance.removeLevelRank(index);
        return this;
      }

      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public boolean hasChatId() {
        return instance.hasChatId();
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public long getChatId() {
        return instance.getChatId();
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public Builder setChatId(long value) {
        // Sets bit 0x4 on the builder's own copy.
        copyOnWrite();
        instance.setChatId(value);
        return this;
      }
      /**
       * <code>optional int64 chat_id = 5;</code>
       */
      public Builder clearChatId() {
        copyOnWrite();
        instance.clearChatId();
        return this;
      }
    }
    /**
     * Dispatch for UserRank. MERGE_FROM_STREAM accepts score ranks in both unpacked and packed
     * form and falls through to GET_DEFAULT_INSTANCE when done.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new message whose lists are still the shared empty ones.
          return new UserRank();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; nothing is required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Both lists are frozen; the scalars need no step.
          scoreRank_.makeImmutable();
          levelRank_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the Builder that newBuilder and toBuilder return.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserRank other = (UserRank) arg1;
          // In a merge, the other rank replaces this one only if the other has bit 0x1.
          currentRank_ = visitor.visitInt(hasCurrentRank(), currentRank_,
              other.hasCurrentRank(), other.currentRank_);
          // Same rule for the score, with bit 0x2.
          currentScore_ = visitor.visitInt(hasCurrentScore(), currentScore_,
              other.hasCurrentScore(), other.currentScore_);
          // In a merge, the other message's score ranks are added after these.
          scoreRank_= visitor.visitIntList(scoreRank_, other.scoreRank_);
          // In a merge, the other message's level ranks are appended.
          levelRank_= visitor.visitList(levelRank_, other.levelRank_);
          // The chat id follows the same presence rule with bit 0x4.
          chatId_ = visitor.visitLong(hasChatId(), chatId_,
              other.hasChatId(), other.chatId_);
          // Bits combine only for a merge: 0x1 here and 0x4 there give 0x5.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            // One try for the whole loop; the first error ends the parse.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input or the limit is used up.
                case 0:
                  done = true;
                  break;
                // Any tag not matched below is kept as unknown; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  currentRank_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  currentScore_ = input.readInt32();
                  break;
                }
                // Tag 24 is one unpacked score rank. ensureScoreRankIsMutable copies a shared or
                // frozen list before the add.
                case 24: {
                  ensureScoreRankIsMutable();
                  scoreRank_.addInt(input.readInt32());
                  break;
                }
                // Tag 26 carries the same field in length-delimited form: one byte length followed
                // by back-to-back varints.
                case 26: {
                  // packed encoding of score_rank
                  int length = input.pushLimit(input.readRawVarint32());
                  // Copies only if there is at least one byte to read, so an empty packed run does
                  // not replace a shared list.
                  if (!scoreRank_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    scoreRank_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(scoreRank_);
                  }
                  // Reads until the limit set from the length is used up. For example, length 3
                  // followed by bytes 01 02 03 appends 1, 2 and 3.
                  while (input.getBytesUntilLimit() > 0) {
                    scoreRank_.addInt(input.readInt32());
                  }
                  // popLimit restores the outer limit that pushLimit returned, so later tags are
                  // again read against the whole message.
                  input.popLimit(length);
                  break;
                }
                // Tag 34 is field 4 with wire type 2. Each record appends one LevelRank after a
                // shared or frozen list has been copied.
                case 34: {
                  if (!levelRank_.isModifiable()) {
                    levelRank_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(levelRank_);
                  }
                  levelRank_.add(
                      input.readMessage(LevelRank.parser(), extensionRegistry));
                  break;
                }
                // Tag 40 is field 5 as a varint; it sets bit 0x4.
                case 40: {
                  bitField0_ |= 0x00000004;
                  chatId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Rethrown wrapped, with the partly parsed message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is turned into InvalidProtocolBufferException first.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // once parsing is done, falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          // The default is returned; the parsed data stays in this message.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the class lock, published through the volatile field.
          if (PARSER == null) {    synchronized (UserRank.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<UserRank>(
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
     * The frozen empty UserRank shared by builders and parsers.
     */
    private static final UserRank DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserRank();
      // Freezing makes both of the default's lists refuse changes.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserRank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserRank> PARSER;

    public static com.google.protobuf.Parser<UserRank> parser() {
      // Every lookup shares the parser from GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by LevelRank and its Builder: a rank with a presence flag, and a list of task
   * ranks that is empty when unset.
   */
  public interface LevelRankOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 rank = 1;</code>
     */
    boolean hasRank();
    /**
     * <code>optional int32 rank = 1;</code>
     */
    int getRank();

    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    java.util.List<Integer> getTaskRankList();
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    int getTaskRankCount();
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    int getTaskRank(int index);
  }
  /**
   * Protobuf type {@code com.landelor.User.LevelRank}
   */
  public  static final class LevelRank extends
      GeneratedMessageLite<
          LevelRank, LevelRank.Builder> implements
      LevelRankOrBuilder {
    /**
     * Only the int list needs a starting value; rank_ and the bits start at 0, meaning unset.
     */
    private LevelRank() {
      taskRank_ = emptyIntList();
    }
    /**
     * Bit 0x1 marks rank; task_rank has no bit.
     */
    private int bitField0_;
    /**
     * Wire field 1, read as tag 8 (varint).
     */
    public static final int RANK_FIELD_NUMBER = 1;
    private int rank_;
    /**
     * <code>optional int32 rank = 1;</code>
     */
    public boolean hasRank() {
      // True after setRank(0) too; getRank alone cannot show this.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    public int getRank() {
      return rank_;
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    private void setRank(int value) {
      // Sets bit 0x1 even for 0, so an explicit 0 is written.
      bitField0_ |= 0x00000001;
      rank_ = value;
    }
    /**
     * <code>optional int32 rank = 1;</code>
     */
    private void clearRank() {
      // Drops bit 0x1 and zeroes rank_.
      bitField0_ = (bitField0_ & ~0x00000001);
      rank_ = 0;
    }

    /**
     * Wire field 2, accepted as tag 16 for one value or tag 18 for a packed run.
     */
    public static final int TASK_RANK_FIELD_NUMBER = 2;
    /**
     * A primitive int list that starts as the shared empty list.
     */
    private Internal.IntList taskRank_;
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public java.util.List<Integer>
        getTaskRankList() {
      // The backing IntList; elements are boxed when read through the List view.
      return taskRank_;
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public int getTaskRankCount() {
      // 0 for a new or cleared level rank.
      return taskRank_.size();
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    public int getTaskRank(int index) {
      // Reads the primitive without boxing; an out-of-range index throws.
      return taskRank_.getInt(index);
    }
    /**
     * Copies the int list before the first change when it is shared or frozen.
     */
    private void ensureTaskRankIsMutable() {
      if (!taskRank_.isModifiable()) {
        taskRank_ =
            GeneratedMessageLite.mutableCopy(taskRank_);
       }
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void setTaskRank(
        int index, int value) {
      ensureTaskRankIsMutable();
      // Replaces an existing element; the index must be below the count.
      taskRank_.setInt(index, value);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void addTaskRank(int value) {
      ensureTaskRankIsMutable();
      // Appends: [2] becomes [2, value].
      taskRank_.addInt(value);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void addAllTaskRank(
        Iterable<? extends Integer> values) {
      ensureTaskRankIsMutable();
      // Appends each Integer in iteration order after the existing task ranks.
      AbstractMessageLite.addAll(
          values, taskRank_);
    }
    /**
     * <code>repeated int32 task_rank = 2;</code>
     */
    private void clearTaskRank() {
      // Swaps in the shared empty int list; the next add copies again.
      taskRank_ = emptyIntList();
    }

    /**
     * Writes rank when set, then each task rank with its own tag 16, then unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rank_);
      }
      for (int i = 0; i < taskRank_.size(); i++) {
        // Unpacked: one tag and one varint per value.
        output.writeInt32(2, taskRank_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first call; -1 means not computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rank_);
      }
      {
        // Value sizes without tags. Values 0 to 127 take one byte each; negatives take 10.
        int dataSize = 0;
        for (int i = 0; i < taskRank_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(taskRank_.getInt(i));
        }
        size += dataSize;
        // One tag byte per value, since tag 16 encodes in one byte. For example, [5, 7] costs 2
        // value bytes plus 2 tag bytes.
        size += 1 * getTaskRankList().size();
      }
      // Unknown fields count toward the size, matching writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static LevelRank parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Full-buffer parse of one LevelRank.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LevelRank parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LevelRank parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LevelRank parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LevelRank parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static LevelRank parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or active limit.
     */
    public static LevelRank parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LevelRank parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder from the frozen default with nothing set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LevelRank prototype) {
      // The extra cast has the same effect: start from the default's builder and merge the
      // prototype's set fields and task ranks into it.
      return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Dispatch for LevelRank. MERGE_FROM_STREAM keeps its try inside the loop and, when done,
     * falls through to GET_DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new level rank with nothing set.
          return new LevelRank();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; nothing is required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the task-rank list; rank_ is a primitive.
          taskRank_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the Builder that newBuilder and toBuilder return.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LevelRank other = (LevelRank) arg1;
          // In a merge, the other rank replaces this one only if the other has bit 0x1.
          rank_ = visitor.visitInt(hasRank(), rank_,
              other.hasRank(), other.rank_);
          // In a merge, the other's task ranks are added after these.
          taskRank_= visitor.visitIntList(taskRank_, other.taskRank_);
          // Bits are OR-ed only for a merge.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // The try is inside the loop, but every caught error is rethrown, so parsing still stops
          // at the first failure.
          boolean done = false;
          while (!done) {
            try {
              // metadata is the tag read from the stream.
              int metadata = input.readTag();
              switch (metadata) {
                // A zero tag means the input or the limit is used up.
                case 0: {
                  done = true;
                  break;
                }
                // Tag 8 is field 1 as a varint; a later occurrence replaces the earlier rank.
                case 8: {
                  bitField0_ |= 0x00000001;
                  rank_ = input.readInt32();
                  break;
                }
                // Tag 16 is one unpacked task rank. A shared or frozen list is copied before the
                // add.
                case 16: {
                  if (!taskRank_.isModifiable()) {
                    taskRank_ =
                        GeneratedMessageLite.mutableCopy(taskRank_);
                  }
                  taskRank_.addInt(input.readInt32());
                  break;
                }
                // Tag 18 is the packed form. The length is read first and turned into a limit, so
                // the loop below stops at the end of the run.
                case 18: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  // Copies only when there is something to add, so an empty run leaves a shared
                  // list alone.
                  if (!taskRank_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    taskRank_ =
                        GeneratedMessageLite.mutableCopy(taskRank_);
                  }
                  // For example, a run of 2 bytes holding 05 07 appends 5 and 7.
                  while (input.getBytesUntilLimit() > 0) {
                    taskRank_.addInt(input.readInt32());
                  }
                  // Restores the outer limit, so later tags are read against the whole message.
                  input.popLimit(limit);
                  break;
                }
                // Other tags are kept as unknown; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(
                      metadata, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Rethrown wrapped, with the partly read message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException is turned into InvalidProtocolBufferException first.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Returned on request and after the parse loop; the parsed data stays in this message.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Checked once without the lock, then again under it, so only one parser is stored.
          if (PARSER == null) {
            synchronized (LevelRank.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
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
     * The frozen empty LevelRank shared by builders and parsers.
     */
    private static final LevelRank DEFAULT_INSTANCE;
    static {
      // Built in a local and assigned to DEFAULT_INSTANCE before freezing. Freezing still happens
      // within class initialization, before other code can use it.
      LevelRank defaultInstance = new LevelRank();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static LevelRank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LevelRank> PARSER;

    public static Parser<LevelRank> parser() {
      // Shares the parser created in GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code com.landelor.User.LevelRank}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LevelRank, Builder>
        implements
        LevelRankOrBuilder {
      // Construct using com.landelor.User.LevelRank.newBuilder()
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public boolean hasRank() {
        // Reads from the builder's instance; no copy is made.
        return instance.hasRank();
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public int getRank() {
        return instance.getRank();
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public Builder setRank(int value) {
        copyOnWrite();
        // Called after copyOnWrite, so a built LevelRank keeps its old rank.
        instance.setRank(value);
        return this;
      }
      /**
       * <code>optional int32 rank = 1;</code>
       */
      public Builder clearRank() {
        copyOnWrite();
        instance.clearRank();
        return this;
      }

      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public java.util.List<Integer>
          getTaskRankList() {
        // A wrapper around the current list; it stops following the builder once a later change
        // replaces the list.
        return java.util.Collections.unmodifiableList(
            instance.getTaskRankList());
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public int getTaskRankCount() {
        return instance.getTaskRankCount();
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public int getTaskRank(int index) {
        return instance.getTaskRank(index);
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder setTaskRank(
          int index, int value) {
        copyOnWrite();
        // The index must already exist; an out-of-range index throws after the copy.
        instance.setTaskRank(index, value);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder addTaskRank(int value) {
        copyOnWrite();
        // Appends one value to the builder's own list.
        instance.addTaskRank(value);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder addAllTaskRank(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        // One copy for the batch; values are appended in iteration order.
        instance.addAllTaskRank(values);
        return this;
      }
      /**
       * <code>repeated int32 task_rank = 2;</code>
       */
      public Builder clearTaskRank() {
        copyOnWrite();
        // Leaves the shared empty int list until the next add.
        instance.clearTaskRank();
        return this;
      }
    }
  }
  /**
   * Read view shared by GameScore and its Builder: two string fields and two int32 fields, each
   * with its own has method.
   */
  public interface GameScoreOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the questionId field is set.
     */
    boolean hasQuestionId();
    /**
     * @return The questionId.
     */
    String getQuestionId();
    /**
     * @return The bytes for questionId.
     */
    com.google.protobuf.ByteString
        getQuestionIdBytes();

    /**
     * @return Whether the score field is set.
     */
    boolean hasScore();
    /**
     * @return The score.
     */
    int getScore();

    /**
     * @return Whether the gameSequenceId field is set.
     */
    boolean hasGameSequenceId();
    /**
     * @return The gameSequenceId.
     */
    String getGameSequenceId();
    /**
     * @return The bytes for gameSequenceId.
     */
    com.google.protobuf.ByteString
        getGameSequenceIdBytes();

    /**
     * @return Whether the indexInSequence field is set.
     */
    boolean hasIndexInSequence();
    /**
     * @return The indexInSequence.
     */
    int getIndexInSequence();
  }
  /**
   * A score for one question: a question id, a score, a sequence id and an index within that
   * sequence, each optional with its own bit. There are no lists, so freezing has nothing to do.
   */
  public  static final class GameScore extends
      com.google.protobuf.GeneratedMessageLite<
          GameScore, GameScore.Builder> implements
      GameScoreOrBuilder {
    /**
     * Both strings start at ""; the two ints start at 0. All four are unset.
     */
    private GameScore() {
      questionId_ = "";
      gameSequenceId_ = "";
    }
    /**
     * Bits follow field order: 0x1 question id, 0x2 score, 0x4 sequence id, 0x8 index in sequence.
     */
    private int bitField0_;
    /**
     * Wire field 1, read as tag 10 (wire type 2).
     */
    public static final int QUESTION_ID_FIELD_NUMBER = 1;
    private String questionId_;
    /**
     * @return Whether the questionId field is set.
     */
    @Override
    public boolean hasQuestionId() {
      // Bit 0x1; an explicitly stored "" still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * @return The questionId.
     */
    @Override
    public String getQuestionId() {
      return questionId_;
    }
    /**
     * @return The bytes for questionId.
     */
    @Override
    public com.google.protobuf.ByteString
        getQuestionIdBytes() {
      // Encodes the id to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(questionId_);
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(
        String value) {
    // Null is refused before the bit changes.
    if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      questionId_ = value;
    }
    /**
     * Drops bit 0x1 and restores "", so field 1 is no longer written.
     */
    private void clearQuestionId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      questionId_ = getDefaultInstance().getQuestionId();
    }
    /**
     * @param value The bytes for questionId to set.
     */
    private void setQuestionIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      // Keeps only the decoded String; invalid UTF-8 is replaced.
      questionId_ = value.toStringUtf8();
    }

    /**
     * Wire field 2, read as tag 16 (varint).
     */
    public static final int SCORE_FIELD_NUMBER = 2;
    private int score_;
    /**
     * @return Whether the score field is set.
     */
    @Override
    public boolean hasScore() {
      // Bit 0x2. The has method separates a real score of 0 from no score.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * @return The score.
     */
    @Override
    public int getScore() {
      return score_;
    }
    /**
     * @param value The score to set.
     */
    private void setScore(int value) {
      // Sets bit 0x2 even for 0.
      bitField0_ |= 0x00000002;
      score_ = value;
    }
    /**
     * Drops bit 0x2 and zeroes the score.
     */
    private void clearScore() {
      bitField0_ = (bitField0_ & ~0x00000002);
      score_ = 0;
    }

    /**
     * Wire field 3, read as tag 26: 3 shifted left by 3, plus wire type 2.
     */
    public static final int GAME_SEQUENCE_ID_FIELD_NUMBER = 3;
    private String gameSequenceId_;
    /**
     * @return Whether the gameSequenceId field is set.
     */
    @Override
    public boolean hasGameSequenceId() {
      // Bit 0x4 for the sequence id.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * @return The gameSequenceId.
     */
    @Override
    public String getGameSequenceId() {
      return gameSequenceId_;
    }
    /**
     * @return The bytes for gameSequenceId.
     */
    @Override
    public com.google.protobuf.ByteString
        getGameSequenceIdBytes() {
      // A fresh UTF-8 encoding on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(gameSequenceId_);
    }
    /**
     * @param value The gameSequenceId to set.
     */
    private void setGameSequenceId(
        String value) {
    // Null is refused before bit 0x4 changes.
    if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      gameSequenceId_ = value;
    }
    /**
     * Drops bit 0x4 and restores "".
     */
    private void clearGameSequenceId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      gameSequenceId_ = getDefaultInstance().getGameSequenceId();
    }
    /**
     * @param value The bytes for gameSequenceId to set.
     */
    private void setGameSequenceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      // Keeps only the decoded String under bit 0x4.
      gameSequenceId_ = value.toStringUtf8();
    }

    /**
     * Wire field 4, read as tag 32 (4 shifted left by 3, wire type 0).
     */
    public static final int INDEX_IN_SEQUENCE_FIELD_NUMBER = 4;
    private int indexInSequence_;
    /**
     * @return Whether the indexInSequence field is set.
     */
    @Override
    public boolean hasIndexInSequence() {
      // Bit 0x8; index 0 that was set explicitly still reports true.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * @return The indexInSequence.
     */
    @Override
    public int getIndexInSequence() {
      return indexInSequence_;
    }
    /**
     * @param value The indexInSequence to set.
     */
    private void setIndexInSequence(int value) {
      // Sets bit 0x8 even for 0, so index 0 is written.
      bitField0_ |= 0x00000008;
      indexInSequence_ = value;
    }
    /**
     * Drops bit 0x8 and zeroes the index.
     */
    private void clearIndexInSequence() {
      bitField0_ = (bitField0_ & ~0x00000008);
      indexInSequence_ = 0;
    }

    /**
     * Writes each field only when its bit is set, in field order 1 to 4, then unknown fields.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getQuestionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A negative score takes 10 varint bytes after the tag.
        output.writeInt32(2, score_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getGameSequenceId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, indexInSequence_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached after the first call. For example, question id "q1" and score 5 give (1 + 1 + 2) +
      // (1 + 1) = 6 bytes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getQuestionId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, score_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getGameSequenceId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, indexInSequence_);
      }
      // Unknown fields count toward the size, matching writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Full-buffer parse of one GameScore.
     */
    public static GameScore parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameScore parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameScore parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameScore parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameScore parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameScore parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static GameScore parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GameScore parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or active limit.
     */
    public static GameScore parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameScore parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder from the frozen default with nothing set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GameScore prototype) {
      // The merge copies only the fields set in the prototype, with their bits.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for GameScore; each setter copies first and then delegates.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GameScore, Builder> implements
        GameScoreOrBuilder {
      // Construct using com.landelor.User.GameScore.newBuilder()
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the questionId field is set.
       */
      @Override
      public boolean hasQuestionId() {
        return instance.hasQuestionId();
      }
      /**
       * @return The questionId.
       */
      @Override
      public String getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @return The bytes for questionId.
       */
      @Override
      public com.google.protobuf.ByteString
          getQuestionIdBytes() {
        return instance.getQuestionIdBytes();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(
          String value) {
        // Copy first, so a score already returned by build() keeps its question id.
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }
      /**
       * @param value The bytes for questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The delegate decodes the bytes after the copy; null throws there.
        instance.setQuestionIdBytes(value);
        return this;
      }

      /**
       * @return Whether the score field is set.
       */
      @Override
      public boolean hasScore() {
        return instance.hasScore();
      }
      /**
       * @return The score.
       */
      @Override
      public int getScore() {
        return instance.getScore();
      }
      /**
       * @param value The score to set.
       * @return This builder for chaining.
       */
      public Builder setScore(int value) {
        copyOnWrite();
        // Sets bit 0x2 on the builder's own copy.
        instance.setScore(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }

      /**
       * @return Whether the gameSequenceId field is set.
       */
      @Override
      public boolean hasGameSequenceId() {
        return instance.hasGameSequenceId();
      }
      /**
       * @return The gameSequenceId.
       */
      @Override
      public String getGameSequenceId() {
        return instance.getGameSequenceId();
      }
      /**
       * @return The bytes for gameSequenceId.
       */
      @Override
      public com.google.protobuf.ByteString
          getGameSequenceIdBytes() {
        return instance.getGameSequenceIdBytes();
      }
      /**
       * @param value The gameSequenceId to set.
       * @return This builder for chaining.
       */
      public Builder setGameSequenceId(
          String value) {
        copyOnWrite();
        // The delegate rejects null after copyOnWrite has run.
        instance.setGameSequenceId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameSequenceId() {
        copyOnWrite();
        instance.clearGameSequenceId();
        return this;
      }
      /**
       * @param value The bytes for gameSequenceId to set.
       * @return This builder for chaining.
       */
      public Builder setGameSequenceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameSequenceIdBytes(value);
        return this;
      }

      /**
       * @return Whether the indexInSequence field is set.
       */
      @Override
      public boolean hasIndexInSequence() {
        return instance.hasIndexInSequence();
      }
      /**
       * @return The indexInSequence.
       */
      @Override
      public int getIndexInSequence() {
        return instance.getIndexInSequence();
      }
      /**
       * @param value The indexInSequence to set.
       * @return This builder for chaining.
       */
      public Builder setIndexInSequence(int value) {
        copyOnWrite();
        // Sets bit 0x8 even for 0 on the builder's instance.
        instance.setIndexInSequence(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIndexInSequence() {
        copyOnWrite();
        instance.clearIndexInSequence();
        return this;
      }
    }
    /**
     * Dispatch for GameScore. MERGE_FROM_STREAM keeps its try inside the loop and falls through to
     * GET_DEFAULT_INSTANCE, hence the fall-through suppression.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new score with every field unset.
          return new GameScore();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; nothing is required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only Strings and ints here, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GameScore other = (GameScore) arg1;
          // In a merge, each field takes the other's value only where the other has its bit set.
          questionId_ = visitor.visitString(
              hasQuestionId(), questionId_,
              other.hasQuestionId(), other.questionId_);
          // A set score of 0 on the other side still replaces this score in a merge.
          score_ = visitor.visitInt(
              hasScore(), score_,
              other.hasScore(), other.score_);
          gameSequenceId_ = visitor.visitString(
              hasGameSequenceId(), gameSequenceId_,
              other.hasGameSequenceId(), other.gameSequenceId_);
          indexInSequence_ = visitor.visitInt(
              hasIndexInSequence(), indexInSequence_,
              other.hasIndexInSequence(), other.indexInSequence_);
          // Bits combine only for a merge: 0x3 here and 0x8 there give 0xB.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The try is inside the loop; every caught error is rethrown, so the first failure ends
          // parsing.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input or the limit is used up.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 (wire type 2); a repeat replaces the earlier id.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  questionId_ = s;
                  break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  score_ = input.readInt32();
                  break;
                }
                // Tag 26 is field 3 (wire type 2).
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  gameSequenceId_ = s;
                  break;
                }
                // Tag 32 is field 4 as a varint.
                case 32: {
                  bitField0_ |= 0x00000008;
                  indexInSequence_ = input.readInt32();
                  break;
                }
                // Other tags are kept as unknown; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Rethrown wrapped, with the partly parsed score attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // A plain IOException is turned into InvalidProtocolBufferException first.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Returned on request and after parsing; the parsed fields stay in this message.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the class lock; volatile for visibility.
          if (PARSER == null) {
            synchronized (GameScore.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<GameScore>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final GameScore DEFAULT_INSTANCE;
    static {
      // Built in a local and then published to DEFAULT_INSTANCE.
      GameScore defaultInstance = new GameScore();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen during class initialization, before other code can use it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GameScore getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GameScore> PARSER;

    public static com.google.protobuf.Parser<GameScore> parser() {
      // Shares the parser from GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * <pre>
     * For each task result
     * </pre>
     *
     * Protobuf type {@code User.TaskScore}
     */
    public static final class TaskScore extends
        GeneratedMessageLite<
            TaskScore, TaskScore.Builder> implements
        TaskScoreOrBuilder {
      /**
       * Empty: every field is a primitive, so Java's zero defaults already match the unset state.
       */
      private TaskScore() {
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      @Override
      public boolean hasLevel() {
        // Bit 0x1 for level.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      @Override
      public int getLevel() {
        // 0 when unset, as well as when 0 was set.
        return level_;
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      private void setLevel(int value) {
        // Sets bit 0x1 even for 0.
        bitField0_ |= 0x00000001;
        level_ = value;
      }
      /**
       * <pre>
       * Level this score is from.
       * </pre>
       *
       * <code>int32 level = 1;</code>
       */
      private void clearLevel() {
        // Drops bit 0x1 and zeroes level_.
        bitField0_ = (bitField0_ & ~0x00000001);
        level_ = 0;
      }

      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      @Override
      public boolean hasTask() {
        // Bit 0x2 for task.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      @Override
      public int getTask() {
        return task_;
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      private void setTask(int value) {
        // Sets bit 0x2 before storing the value.
        bitField0_ |= 0x00000002;
        task_ = value;
      }
      /**
       * <pre>
       * Task id from which the score was from.
       * </pre>
       *
       * <code>int32 task = 2;</code>
       */
      private void clearTask() {
        // Drops bit 0x2 and zeroes task_.
        bitField0_ = (bitField0_ & ~0x00000002);
        task_ = 0;
      }

      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      @Override
      public boolean hasScore() {
        // Bit 0x4 for score.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      @Override
      public int getScore() {
        return score_;
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      private void setScore(int value) {
        // Sets bit 0x4 even for 0.
        bitField0_ |= 0x00000004;
        score_ = value;
      }
      /**
       * <pre>
       * Task final score.
       * </pre>
       *
       * <code>int32 score = 3;</code>
       */
      private void clearScore() {
        // Drops bit 0x4 and zeroes score_.
        bitField0_ = (bitField0_ & ~0x00000004);
        score_ = 0;
      }

      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      @Override
      public boolean hasAppVersionMapping() {
        // Bit 0x8 for field 4.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      @Override
      public int getAppVersionMapping() {
        return appVersionMapping_;
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      private void setAppVersionMapping(int value) {
        // Sets bit 0x8 before storing the value.
        bitField0_ |= 0x00000008;
        appVersionMapping_ = value;
      }
      /**
       * <pre>
       * App version mapping.
       * </pre>
       *
       * <code>int32 appVersionMapping = 4;</code>
       */
      private void clearAppVersionMapping() {
        // Drops bit 0x8 and zeroes the value.
        bitField0_ = (bitField0_ & ~0x00000008);
        appVersionMapping_ = 0;
      }

      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      @Override
      public boolean hasFinishTimeSystemSeconds() {
        // Bit 0x10, the fifth bit, for field 5.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      @Override
      public long getFinishTimeSystemSeconds() {
        return finishTimeSystemSeconds_;
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      private void setFinishTimeSystemSeconds(long value) {
        bitField0_ |= 0x00000010;
        // Sets bit 0x10; any long is accepted, including 0 and negative values.
        finishTimeSystemSeconds_ = value;
      }
      /**
       * <pre>
       * System clock time when finished a task.
       * </pre>
       *
       * <code>int64 finish_time_system_seconds = 5;</code>
       */
      private void clearFinishTimeSystemSeconds() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Drops bit 0x10 and resets the value to 0L.
        finishTimeSystemSeconds_ = 0L;
      }

      /**
       * Writes each set field in order 1 to 5, then unknown fields; unset fields produce no bytes.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, level_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, task_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, score_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeInt32(4, appVersionMapping_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          // A plain int64 varint: 1 to 10 bytes after the tag, and 10 for a negative value.
          output.writeInt64(5, finishTimeSystemSeconds_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // Cached after the first call. For example, level 2 and score 50 give 2 + 2 = 4 bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, level_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, task_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(3, score_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(4, appVersionMapping_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          // Counts the tag byte plus the varint length of the long.
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(5, finishTimeSystemSeconds_);
        }
        // Unknown fields count toward the size, matching writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Full-buffer parse of one TaskScore.
       */
      public static TaskScore parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TaskScore parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TaskScore parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TaskScore parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TaskScore parseFrom(InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Length-prefixed read; returns null at end of stream.
       */
      public static TaskScore parseDelimitedFrom(InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads up to the stream's end or active limit.
       */
      public static TaskScore parseFrom(
          CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TaskScore parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // A builder from the frozen default with nothing set.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(TaskScore prototype) {
        // The merge copies only the fields set in the prototype, with their bits.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       * For each task result
       * </pre>
       *
       * Protobuf type {@code User.TaskScore}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            TaskScore, Builder> implements
          TaskScoreOrBuilder {
        // Construct using User.TaskScore.newBuilder()
        private Builder() {
          // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
          super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        @Override
        public boolean hasLevel() {
          return instance.hasLevel();
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        @Override
        public int getLevel() {
          return instance.getLevel();
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        public Builder setLevel(int value) {
          // Copy first, so a TaskScore already returned by build() keeps its level.
          copyOnWrite();
          instance.setLevel(value);
          return this;
        }
        /**
         * <pre>
         * Level this score is from.
         * </pre>
         *
         * <code>int32 level = 1;</code>
         */
        public Builder clearLevel() {
          copyOnWrite();
          instance.clearLevel();
          return this;
        }

        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        @Override
        public boolean hasTask() {
          return instance.hasTask();
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        @Override
        public int getTask() {
          return instance.getTask();
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        public Builder setTask(int value) {
          // Sets bit 0x2 on the builder's own copy.
          copyOnWrite();
          instance.setTask(value);
          return this;
        }
        /**
         * <pre>
         * Task id from which the score was from.
         * </pre>
         *
         * <code>int32 task = 2;</code>
         */
        public Builder clearTask() {
          copyOnWrite();
          instance.clearTask();
          return this;
        }

        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        @Override
        public boolean hasScore() {
          return instance.hasScore();
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        @Override
        public int getScore() {
          return instance.getScore();
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        public Builder setScore(int value) {
          // Sets bit 0x4 on the builder's own copy.
          copyOnWrite();
          instance.setScore(value);
          return this;
        }
        /**
         * <pre>
         * Task final score.
         * </pre>
         *
         * <code>int32 score = 3;</code>
         */
        public Builder clearScore() {
          copyOnWrite();
          instance.clearScore();
          return this;
        }

        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        @Override
        public boolean hasAppVersionMapping() {
          return instance.hasAppVersionMapping();
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        @Override
        public int getAppVersionMapping() {
          return instance.getAppVersionMapping();
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        public Builder setAppVersionMapping(int value) {
          // Sets bit 0x8 on the builder's own copy.
          copyOnWrite();
          instance.setAppVersionMapping(value);
          return this;
        }
        /**
         * <pre>
         * App version mapping.
         * </pre>
         *
         * <code>int32 appVersionMapping = 4;</code>
         */
        public Builder clearAppVersionMapping() {
          copyOnWrite();
          instance.clearAppVersionMapping();
          return this;
        }

        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        @Override
        public boolean hasFinishTimeSystemSeconds() {
          return instance.hasFinishTimeSystemSeconds();
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        @Override
        public long getFinishTimeSystemSeconds() {
          return instance.getFinishTimeSystemSeconds();
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        public Builder setFinishTimeSystemSeconds(long value) {
          // Sets bit 0x10 on the builder's own copy.
          copyOnWrite();
          instance.setFinishTimeSystemSeconds(value);
          return this;
        }
        /**
         * <pre>
         * System clock time when finished a task.
         * </pre>
         *
         * <code>int64 finish_time_system_seconds = 5;</code>
         */
        public Builder clearFinishTimeSystemSeconds() {
          copyOnWrite();
          instance.clearFinishTimeSystemSeconds();
          return this;
        }
      }
      /**
       * Dispatch for TaskScore. MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE when its
       * loop ends, and unknown method kinds reach the default label at the bottom of the switch.
       */
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            // A new score with every field unset.
            return new TaskScore();
          }
          case IS_INITIALIZED: {
            // Non-null means initialized; nothing is required.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Only primitives, so there is nothing to freeze.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            TaskScore other = (TaskScore) arg1;
            // In a merge, each of the five fields takes the other's value only where the other has
            // its bit.
            level_ = visitor.visitInt(hasLevel(), level_,
                other.hasLevel(), other.level_);
            task_ = visitor.visitInt(hasTask(), task_,
                other.hasTask(), other.task_);
            score_ = visitor.visitInt(hasScore(), score_,
                other.hasScore(), other.score_);
            appVersionMapping_ = visitor.visitInt(hasAppVersionMapping(), appVersionMapping_,
                other.hasAppVersionMapping(), other.appVersionMapping_);
            // visitLong with both presence flags, so a set 0 on the other side replaces this
            // value.
            finishTimeSystemSeconds_ = visitor.visitLong(hasFinishTimeSystemSeconds(), finishTimeSystemSeconds_,
                other.hasFinishTimeSystemSeconds(), other.finishTimeSystemSeconds_);
            // Bits combine only for a merge: 0x01 here and 0x10 there give 0x11.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // The try is inside the loop; each caught error is rethrown, so parsing stops at the
            // first failure.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  // A zero tag means the input or the limit is used up.
                  case 0:
                    done = true;
                    break;
                  // Listed before the known tags but matched only when none of them equals the
                  // tag. Unknown tags are kept; an end-group tag stops the loop.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 8 is field 1 as a varint.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    level_ = input.readInt32();
                    break;
                  }
                  // Tag 16 is field 2 as a varint.
                  case 16: {
                    bitField0_ |= 0x00000002;
                    task_ = input.readInt32();
                    break;
                  }
                  // Tag 24 is field 3 as a varint.
                  case 24: {
                    bitField0_ |= 0x00000004;
                    score_ = input.readInt32();
                    break;
                  }
                  // Tag 32 is field 4 as a varint.
                  case 32: {
                    bitField0_ |= 0x00000008;
                    appVersionMapping_ = input.readInt32();
                    break;
                  }
                  // Tag 40 is field 5, read as an int64 varint.
                  case 40: {
                    bitField0_ |= 0x00000010;
                    finishTimeSystemSeconds_ = input.readInt64();
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrown wrapped, with the partly parsed score attached.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain IOException is turned into InvalidProtocolBufferException first.
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // Falls through: after parsing, the default instance is returned.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked creation under the class lock; volatile for visibility.
            if (PARSER == null) {
              synchronized (TaskScore.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          // A default label inside the switch here, rather than a throw after it; the effect, an
          // UnsupportedOperationException, is the same.
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * Wire field numbers, listed alphabetically rather than by number. Each must match the
       * writes in writeTo and the tags in MERGE_FROM_STREAM; for example, 4 shifted left by 3
       * gives tag 32.
       */
      public static final int APPVERSIONMAPPING_FIELD_NUMBER = 4;
      public static final int FINISH_TIME_SYSTEM_SECONDS_FIELD_NUMBER = 5;
      public static final int LEVEL_FIELD_NUMBER = 1;
      public static final int SCORE_FIELD_NUMBER = 3;
      public static final int TASK_FIELD_NUMBER = 2;
      /**
       * Bits 0x1 to 0x10 for level, task, score, field 4 and field 5, in field order.
       */
      private int bitField0_;
      /**
       * Each value counts only while its bit is set; clearing resets it to 0.
       */
      private int level_;
      private int task_;
      private int score_;
      private int appVersionMapping_;
      private long finishTimeSystemSeconds_;
      /**
       * The frozen TaskScore with nothing set, shared by everyone.
       */
      private static final TaskScore DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new TaskScore();
        // Frozen during class initialization; with only primitives, this just marks it as built.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static TaskScore getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<TaskScore> PARSER;

      public static com.google.protobuf.Parser<TaskScore> parser() {
        // Shares the parser from GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view shared by TaskScore and its Builder, so code can read fields from either one.
     * Read-only view of one task score entry. Each getter returns its type's default when the
     * matching has method is false.
     */
    public interface TaskScoreOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
      int getAppVersionMapping();

      long getFinishTimeSystemSeconds();

      int getLevel();

      int getScore();

      int getTask();

      /**
       * True only when field 4 was set or parsed, even if its value is 0.
       */
      boolean hasAppVersionMapping();

      /**
       * True only when field 5 was set or parsed; a stored 0 still counts.
       */
      boolean hasFinishTimeSystemSeconds();

      boolean hasLevel();

      boolean hasScore();

      boolean hasTask();
    }

  /**
   * Read view shared by UserDataProto and its Builder: ten optional scalars with has methods, and
   * five repeated fields read by list, count and index.
   */
  public interface UserDataProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>optional int32 level = 1;</code>
     */
    boolean hasLevel();
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>optional int32 level = 1;</code>
     */
    int getLevel();

    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>optional int32 activity = 2;</code>
     */
    boolean hasActivity();
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>optional int32 activity = 2;</code>
     */
    int getActivity();

    /**
     * <code>optional int32 dynamic_score = 3;</code>
     */
    boolean hasDynamicScore();
    /**
     * <code>optional int32 dynamic_score = 3;</code>
     */
    int getDynamicScore();

    /**
     * <code>optional int32 static_score = 6;</code>
     */
    boolean hasStaticScore();
    /**
     * <code>optional int32 static_score = 6;</code>
     */
    int getStaticScore();

    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
     */
    boolean hasLastPromptToRateSeconds();
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
     */
    long getLastPromptToRateSeconds();

    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>optional int32 last_task_total_score = 9;</code>
     */
    boolean hasLastTaskTotalScore();
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>optional int32 last_task_total_score = 9;</code>
     */
    int getLastTaskTotalScore();

    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    java.util.List<String>
        getSeenConfusedTermsIdList();
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    int getSeenConfusedTermsIdCount();
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    java.lang.String getSeenConfusedTermsId(int index);
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    com.google.protobuf.ByteString
        getSeenConfusedTermsIdBytes(int index);

    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
     */
    boolean hasScoreAtLastPromptToRate();
    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
     */
    int getScoreAtLastPromptToRate();

    /**
     * <code>optional int32 num_prompted_to_rate = 12;</code>
     */
    boolean hasNumPromptedToRate();
    /**
     * <code>optional int32 num_prompted_to_rate = 12;</code>
     */
    int getNumPromptedToRate();

    /**
     * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
     */
    boolean hasLastTaskFinishUptimeSeconds();
    /**
     * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
     */
    long getLastTaskFinishUptimeSeconds();

    /**
     * <code>repeated .TaskScore task_score = 14;</code>
     */
    java.util.List<TaskScore> 
        getTaskScoreList();
    /**
     * <code>repeated .TaskScore task_score = 14;</code>
     */
    TaskScore getTaskScore(int index);
    /**
     * <code>repeated .TaskScore task_score = 14;</code>
     */
    int getTaskScoreCount();

    /**
     * <code>repeated .GameScore game_score = 15;</code>
     */
    java.util.List<GameScore> 
        getGameScoreList();
    /**
     * <code>repeated .GameScore game_score = 15;</code>
     */
    GameScore getGameScore(int index);
    /**
     * <code>repeated .GameScore game_score = 15;</code>
     */
    int getGameScoreCount();

    /**
     * <code>optional int32 global_rank = 16;</code>
     */
    boolean hasGlobalRank();
    /**
     * <code>optional int32 global_rank = 16;</code>
     */
    int getGlobalRank();

    /**
     * <code>repeated .Table table = 17;</code>
     */
    java.util.List<Table> 
        getTableList();
    /**
     * <code>repeated .Table table = 17;</code>
     */
    Table getTable(int index);
    /**
     * <code>repeated .Table table = 17;</code>
     */
    int getTableCount();

    /**
     * <code>repeated .ColumnValue preferences = 18;</code>
     */
    java.util.List<ColumnValue> 
        getPreferencesList();
    /**
     * <code>repeated .ColumnValue preferences = 18;</code>
     */
    ColumnValue getPreferences(int index);
    /**
     * <code>repeated .ColumnValue preferences = 18;</code>
     */
    int getPreferencesCount();
  }

  /**
   * Protobuf message holding the user's data.
   * Per-user record. Scalar fields use has-bits in bitField0_. The list fields hold Strings,
   * TaskScore, GameScore, Table and ColumnValue entries, and each starts as the shared empty list.
   */
  public static final class UserDataProto extends
      GeneratedMessageLite<
          UserDataProto, UserDataProto.Builder> implements
      UserDataProtoOrBuilder {
    /**
     * Wire field numbers, listed alphabetically. Numbers 4, 5 and 7 are not used by this message,
     * so tags for them land in unknown fields when parsed.
     */
    public static final int ACTIVITY_FIELD_NUMBER = 2;
    public static final int DYNAMIC_SCORE_FIELD_NUMBER = 3;
    public static final int GAME_SCORE_FIELD_NUMBER = 15;
    public static final int GLOBAL_RANK_FIELD_NUMBER = 16;
    public static final int LAST_PROMPT_TO_RATE_SECONDS_FIELD_NUMBER = 8;
    public static final int LAST_TASK_FINISH_UPTIME_SECONDS_FIELD_NUMBER = 13;
    public static final int LAST_TASK_TOTAL_SCORE_FIELD_NUMBER = 9;
    public static final int LEVEL_FIELD_NUMBER = 1;
    public static final int NUM_PROMPTED_TO_RATE_FIELD_NUMBER = 12;
    /**
     * Declared among the constants but used like the other classes' parsers: null until the first
     * GET_PARSER request, then set once under the class lock.
     */
    private static volatile com.google.protobuf.Parser<UserDataProto> PARSER;
    public static final int PREFERENCES_FIELD_NUMBER = 18;
    public static final int SCORE_AT_LAST_PROMPT_TO_RATE_FIELD_NUMBER = 11;
    public static final int SEEN_CONFUSED_TERMS_ID_FIELD_NUMBER = 10;
    public static final int STATIC_SCORE_FIELD_NUMBER = 6;
    public static final int TABLE_FIELD_NUMBER = 17;
    public static final int TASK_SCORE_FIELD_NUMBER = 14;
    /**
     * The shared instance with every optional field unset and every list empty. Parsing and
     * new builders start from it, so it must never be mutated.
     * One shared empty message; parsing and getDefaultInstance() hand it out, so nothing may
     * change it.
     */
    private static final UserDataProto DEFAULT_INSTANCE = new UserDataProto();
    /**
     * Like every scalar here, it counts only while its presence bit is set and goes back to 0 when
     * cleared.
     */
    private int activity_;
    /**
     * Presence bits for the optional scalar fields. They are assigned in declaration order,
     * not by field number: 0x01 level, 0x02 activity, 0x04 dynamic score, 0x08 static score,
     * 0x10 last prompt-to-rate seconds, 0x20 last task total score, 0x40 score at last prompt
     * to rate, 0x80 number prompted to rate, 0x100 last task finish uptime, 0x200 global rank.
     * Repeated fields take no bit. writeTo and getSerializedSize test these same masks. If a
     * bit is shifted or shared, a field silently drops out of the output or shows up when it
     * was never set.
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
     * The list fields start as the shared empty list through field initializers, which run for
     * every instance, DEFAULT_INSTANCE included. Each list is copied before its first change.
     */
    private Internal.ProtobufList<String> seenConfusedTermsId_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<TaskScore> taskScore_ = emptyProtobufList();
    private Internal.ProtobufList<GameScore> gameScore_ = emptyProtobufList();
    private Internal.ProtobufList<Table> table_ = emptyProtobufList();
    private Internal.ProtobufList<ColumnValue> preferences_ = emptyProtobufList();

    static {
      // Runs after DEFAULT_INSTANCE's initializer, since static parts run in text order, and
      // freezes all five lists of the shared instance.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Empty because the field initializers already set the lists; the scalars start at 0 and
     * unset.
     */
    private UserDataProto() {
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    @Override
    public boolean hasLevel() {
      // Bit 0x1 for level.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    @Override
    public int getLevel() {
      return level_;
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    private void setLevel(int value) {
      // Sets bit 0x1 even for 0.
      bitField0_ |= 0x00000001;
      level_ = value;
    }
    /**
     * <pre>
     * User's level.
     * </pre>
     *
     * <code>int32 level = 1;</code>
     */
    private void clearLevel() {
      // Drops bit 0x1 and zeroes level_.
      bitField0_ = (bitField0_ & ~0x00000001);
      level_ = 0;
    }

    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    @Override
    public boolean hasActivity() {
      // Bit 0x2 for activity.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    @Override
    public int getActivity() {
      return activity_;
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    private void setActivity(int value) {
      // Sets bit 0x2 before storing the value.
      bitField0_ |= 0x00000002;
      activity_ = value;
    }
    /**
     * <pre>
     * User's current activity.
     * </pre>
     *
     * <code>int32 activity = 2;</code>
     */
    private void clearActivity() {
      bitField0_ = (bitField0_ & ~0x00000002);
      activity_ = 0;
    }

    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    @Override
    public boolean hasDynamicScore() {
      // Bit 0x4 for field 3.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    @Override
    public int getDynamicScore() {
      return dynamicScore_;
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    private void setDynamicScore(int value) {
      // Sets bit 0x4 even for 0.
      bitField0_ |= 0x00000004;
      dynamicScore_ = value;
    }
    /**
     * <code>int32 dynamic_score = 3;</code>
     */
    private void clearDynamicScore() {
      bitField0_ = (bitField0_ & ~0x00000004);
      dynamicScore_ = 0;
    }

    /**
     * <code>int32 static_score = 6;</code>
     */
    @Override
    public boolean hasStaticScore() {
      // Bit 0x8, although the field number is 6, because bits follow declaration order.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    @Override
    public int getStaticScore() {
      return staticScore_;
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    private void setStaticScore(int value) {
      // Sets bit 0x8; writeTo then emits field 6.
      bitField0_ |= 0x00000008;
      staticScore_ = value;
    }
    /**
     * <code>int32 static_score = 6;</code>
     */
    private void clearStaticScore() {
      bitField0_ = (bitField0_ & ~0x00000008);
      staticScore_ = 0;
    }

    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    @Override
    public boolean hasLastPromptToRateSeconds() {
      // Bit 0x10 for field 8.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    @Override
    public long getLastPromptToRateSeconds() {
      return lastPromptToRateSeconds_;
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    private void setLastPromptToRateSeconds(long value) {
      // Sets bit 0x10; any long is accepted.
      bitField0_ |= 0x00000010;
      lastPromptToRateSeconds_ = value;
    }
    /**
     * <pre>
     * Last time user was prompted to rate the app.
     * </pre>
     *
     * <code>int64 last_prompt_to_rate_seconds = 8;</code>
     */
    private void clearLastPromptToRateSeconds() {
      bitField0_ = (bitField0_ & ~0x00000010);
      lastPromptToRateSeconds_ = 0L;
    }

    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    @Override
    public boolean hasLastTaskTotalScore() {
      // Bit 0x20 for field 9.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    @Override
    public int getLastTaskTotalScore() {
      return lastTaskTotalScore_;
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    private void setLastTaskTotalScore(int value) {
      // Sets bit 0x20 even for 0.
      bitField0_ |= 0x00000020;
      lastTaskTotalScore_ = value;
    }
    /**
     * <pre>
     * Result from last task played.
     * </pre>
     *
     * <code>int32 last_task_total_score = 9;</code>
     */
    private void clearLastTaskTotalScore() {
      bitField0_ = (bitField0_ & ~0x00000020);
      lastTaskTotalScore_ = 0;
    }


    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public java.util.List<String>
        getSeenConfusedTermsIdList() {
      // Returns the backing list of Strings; once it is frozen, changes through it throw.
      return seenConfusedTermsId_;
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public int getSeenConfusedTermsIdCount() {
      // 0 for a new or cleared record.
      return seenConfusedTermsId_.size();
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public String getSeenConfusedTermsId(int index) {
      // An out-of-range index throws IndexOutOfBoundsException.
      return seenConfusedTermsId_.get(index);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSeenConfusedTermsIdBytes(int index) {
      // Encodes the chosen element to UTF-8 on each call; an out-of-range index throws before any
      // encoding.
      return com.google.protobuf.ByteString.copyFromUtf8(
          seenConfusedTermsId_.get(index));
    }
    /**
     * Copies the term list when it is shared or frozen, so DEFAULT_INSTANCE's list never changes.
     */
    private void ensureSeenConfusedTermsIdIsMutable() {
      if (!seenConfusedTermsId_.isModifiable()) {
        seenConfusedTermsId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(seenConfusedTermsId_);
       }
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void setSeenConfusedTermsId(
        int index, String value) {
      // Null is refused before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      // Replaces an existing term; the index must be below the count.
      seenConfusedTermsId_.set(index, value);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addSeenConfusedTermsId(
        String value) {
      // Null is refused before the copy, so a failed add leaves the list alone.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      // Appends without checking for duplicates, so the same id may be stored more than once.
      seenConfusedTermsId_.add(value);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addAllSeenConfusedTermsId(
        Iterable<String> values) {
      // Appends every String in iteration order after the existing terms.
      ensureSeenConfusedTermsIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, seenConfusedTermsId_);
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void clearSeenConfusedTermsId() {
      // Points at the shared empty list instead of clearing in place.
      seenConfusedTermsId_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <pre>
     * A list of terms
     * </pre>
     *
     * <code>repeated string seen_confused_terms_id = 10;</code>
     */
    private void addSeenConfusedTermsIdBytes(
        com.google.protobuf.ByteString value) {
      // Null is refused before decoding.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeenConfusedTermsIdIsMutable();
      // Stores the decoded String; invalid UTF-8 is replaced during decoding.
      seenConfusedTermsId_.add(value.toStringUtf8());
    }

    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>int32 score_at_last_prompt_to_rate = 11;</code>
     */
    @Override
    public boolean hasScoreAtLastPromptToRate() {
      // Bit 0x40 for field 11.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * Score at last prompt.
     * </pre>
     *
     * <code>int32 score_at_last_prompt_to_rate = 11;</code>
     */
    @Override
    public int getScoreAtLastPromptToRate() {
      return scoreAtLastPromptToRate_;
    }
        /**
         * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
         * @param value The scoreAtLastPromptToRate to set.
         */
        private void setScoreAtLastPromptToRate(int value) {
            // Sets bit 0x40 even for 0.
            bitField0_ |= 0x00000040;
            scoreAtLastPromptToRate_ = value;
        }
        /**
         * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
         */
        private void clearScoreAtLastPromptToRate() {
            // Drops bit 0x40 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000040);
            scoreAtLastPromptToRate_ = 0;
        }

        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         * @return Whether the numPromptedToRate field is set.
         */
        @java.lang.Override
        public boolean hasNumPromptedToRate() {
            // Decimal 128 is the same bit as the 0x80 used by the setter and by writeTo.
            return ((bitField0_ & 128) == 128);
        }
        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         * @return The numPromptedToRate.
         */
        @java.lang.Override
        public int getNumPromptedToRate() {
            return numPromptedToRate_;
        }
        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         * @param value The numPromptedToRate to set.
         */
        private void setNumPromptedToRate(int value) {
            // Sets bit 0x80 before storing the count.
            bitField0_ |= 0x00000080;
            numPromptedToRate_ = value;
        }
        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         */
        private void clearNumPromptedToRate() {
            // Drops bit 0x80 and zeroes the count.
            bitField0_ = (bitField0_ & ~0x00000080);
            numPromptedToRate_ = 0;
        }

        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         * @return Whether the lastTaskFinishUptimeSeconds field is set.
         */
        @java.lang.Override
        public boolean hasLastTaskFinishUptimeSeconds() {
            // 256 is 0x100, the bit that setLastTaskFinishUptimeSeconds sets.
            return ((bitField0_ & 256) == 256);
        }
        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         * @return The lastTaskFinishUptimeSeconds.
         */
        @java.lang.Override
        public long getLastTaskFinishUptimeSeconds() {
            return lastTaskFinishUptimeSeconds_;
        }
        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         * @param value The lastTaskFinishUptimeSeconds to set.
         */
        private void setLastTaskFinishUptimeSeconds(long value) {
            // Sets bit 0x100; any long is accepted.
            bitField0_ |= 0x00000100;
            lastTaskFinishUptimeSeconds_ = value;
        }
        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         */
        private void clearLastTaskFinishUptimeSeconds() {
            // Drops bit 0x100 and resets the value to 0L.
            bitField0_ = (bitField0_ & ~0x00000100);
            lastTaskFinishUptimeSeconds_ = 0L;
        }

        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        @java.lang.Override
        public java.util.List<TaskScore> getTaskScoreList() {
            // The backing list; changes through it throw once the record is frozen.
            return taskScore_;
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        public java.util.List<? extends TaskScoreOrBuilder>
        getTaskScoreOrBuilderList() {
            // The same list object, typed through TaskScoreOrBuilder.
            return taskScore_;
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        @java.lang.Override
        public int getTaskScoreCount() {
            return taskScore_.size();
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        @java.lang.Override
        public TaskScore getTaskScore(int index) {
            // An out-of-range index throws IndexOutOfBoundsException.
            return taskScore_.get(index);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        public TaskScoreOrBuilder getTaskScoreOrBuilder(
                int index) {
            return taskScore_.get(index);
        }
        /**
         * Copies the task-score list before its first change when it is shared or frozen.
         */
        private void ensureTaskScoreIsMutable() {
            if (!taskScore_.isModifiable()) {
                taskScore_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(taskScore_);
            }
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void setTaskScore(
                int index, TaskScore value) {
            // value.getClass() acts as a null check: a null value throws NullPointerException
            // here, before the list is copied or changed.
            value.getClass();
            ensureTaskScoreIsMutable();
            // Replaces an existing entry; the index must be below the count.
            taskScore_.set(index, value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void setTaskScore(
                int index, TaskScore.Builder builderForValue) {
            ensureTaskScoreIsMutable();
            // Builds the builder's current state now; later changes to that builder do not reach
            // this entry.
            taskScore_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(TaskScore value) {
            value.getClass();
            ensureTaskScoreIsMutable();
            // Appends at the end.
            taskScore_.add(value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                int index, TaskScore value) {
            value.getClass();
            ensureTaskScoreIsMutable();
            // Inserts at index (0 to count) and shifts later entries up.
            taskScore_.add(index, value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                TaskScore.Builder builderForValue) {
            ensureTaskScoreIsMutable();
            // Appends a TaskScore built at call time.
            taskScore_.add(builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                int index, TaskScore.Builder builderForValue) {
            ensureTaskScoreIsMutable();
            // Inserts a TaskScore built at call time.
            taskScore_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addAllTaskScore(
                java.lang.Iterable<? extends TaskScore> values) {
            ensureTaskScoreIsMutable();
            // Appends every element in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, taskScore_);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void clearTaskScore() {
            // Points at the shared empty list rather than clearing in place.
            taskScore_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void removeTaskScore(int index) {
            ensureTaskScoreIsMutable();
            // Removes one entry and shifts later entries down; an index that does not exist
            // throws.
            taskScore_.remove(index);
        }

        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        @java.lang.Override
        public java.util.List<GameScore> getGameScoreList() {
            // The backing GameScore list, frozen along with the record.
            return gameScore_;
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        public java.util.List<? extends GameScoreOrBuilder>
        getGameScoreOrBuilderList() {
            return gameScore_;
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        @java.lang.Override
        public int getGameScoreCount() {
            return gameScore_.size();
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        @java.lang.Override
        public GameScore getGameScore(int index) {
            // An out-of-range index throws.
            return gameScore_.get(index);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        public GameScoreOrBuilder getGameScoreOrBuilder(
                int index) {
            return gameScore_.get(index);
        }
        /**
         * Copies the game-score list when it is shared or frozen.
         */
        private void ensureGameScoreIsMutable() {
            if (!gameScore_.isModifiable()) {
                gameScore_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(gameScore_);
            }
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void setGameScore(
                int index, GameScore value) {
            // Dereferencing value rejects null before the list is touched.
            value.getClass();
            ensureGameScoreIsMutable();
            gameScore_.set(index, value);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void setGameScore(
                int index, GameScore.Builder builderForValue) {
            ensureGameScoreIsMutable();
            // Stores a snapshot built from the builder at call time.
            gameScore_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(GameScore value) {
            value.getClass();
            ensureGameScoreIsMutable();
            // Appends at the end.
            gameScore_.add(value);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(
                int index, GameScore value) {
            value.getClass();
            ensureGameScoreIsMutable();
            // Inserts at index and shifts later entries up.
            gameScore_.add(index, value);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(
                GameScore.Builder builderForValue) {
            ensureGameScoreIsMutable();
            gameScore_.add(builderForValue.build());
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(
                int index, GameScore.Builder builderForValue) {
            ensureGameScoreIsMutable();
            gameScore_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addAllGameScore(
                java.lang.Iterable<? extends GameScore> values) {
            ensureGameScoreIsMutable();
            // Appends every element in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, gameScore_);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void clearGameScore() {
            // Swaps in the shared empty list; the next add copies again.
            gameScore_ = emptyProtobufList();
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void removeGameScore(int index) {
            ensureGameScoreIsMutable();
            // Removes one entry; an index that does not exist throws.
            gameScore_.remove(index);
        }

        /**
         * <code>optional int32 global_rank = 16;</code>
         * @return Whether the globalRank field is set.
         */
        @java.lang.Override
        public boolean hasGlobalRank() {
            // 512 is 0x200, the highest bit in use.
            return ((bitField0_ & 512) == 512);
        }
        /**
         * <code>optional int32 global_rank = 16;</code>
         * @return The globalRank.
         */
        @java.lang.Override
        public int getGlobalRank() {
            return globalRank_;
        }
        /**
         * <code>optional int32 global_rank = 16;</code>
         * @param value The globalRank to set.
         */
        private void setGlobalRank(int value) {
            // Sets bit 0x200 before storing the rank.
            bitField0_ |= 0x00000200;
            globalRank_ = value;
        }
        /**
         * <code>optional int32 global_rank = 16;</code>
         */
        private void clearGlobalRank() {
            // Drops bit 0x200 and zeroes the rank.
            bitField0_ = (bitField0_ & ~0x00000200);
            globalRank_ = 0;
        }

        /**
         * <code>repeated .Table table = 17;</code>
         */
        @java.lang.Override
        public java.util.List<Table> getTableList() {
            // The backing Table list, frozen along with the record.
            return table_;
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        public java.util.List<? extends TableOrBuilder>
        getTableOrBuilderList() {
            return table_;
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        @java.lang.Override
        public int getTableCount() {
            return table_.size();
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        @java.lang.Override
        public Table getTable(int index) {
            // An out-of-range index throws.
            return table_.get(index);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        public TableOrBuilder getTableOrBuilder(
                int index) {
            return table_.get(index);
        }
        /**
         * Copies the table list when it is shared or frozen.
         */
        private void ensureTableIsMutable() {
            if (!table_.isModifiable()) {
                table_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(table_);
            }
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void setTable(
                int index, Table value) {
            // Dereferencing value rejects null before the list is touched.
            value.getClass();
            ensureTableIsMutable();
            table_.set(index, value);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void setTable(
                int index, Table.Builder builderForValue) {
            ensureTableIsMutable();
            // Stores a Table built from the builder at call time.
            table_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(Table value) {
            value.getClass();
            ensureTableIsMutable();
            // Appends at the end.
            table_.add(value);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(
                int index, Table value) {
            value.getClass();
            ensureTableIsMutable();
            // Inserts at index and shifts later tables up.
            table_.add(index, value);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(
                Table.Builder builderForValue) {
            ensureTableIsMutable();
            table_.add(builderForValue.build());
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(
                int index, Table.Builder builderForValue) {
            ensureTableIsMutable();
            table_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addAllTable(
                java.lang.Iterable<? extends Table> values) {
            ensureTableIsMutable();
            // Appends every Table in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, table_);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void clearTable() {
            // Swaps in the shared empty list.
            table_ = emptyProtobufList();
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void removeTable(int index) {
            ensureTableIsMutable();
            // Removes one table; an index that does not exist throws.
            table_.remove(index);
        }

        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        @java.lang.Override
        public java.util.List<ColumnValue> getPreferencesList() {
            // The backing preferences list of ColumnValue entries.
            return preferences_;
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        public java.util.List<? extends ColumnValueOrBuilder>
        getPreferencesOrBuilderList() {
            return preferences_;
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        @java.lang.Override
        public int getPreferencesCount() {
            return preferences_.size();
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        @java.lang.Override
        public ColumnValue getPreferences(int index) {
            // An out-of-range index throws.
            return preferences_.get(index);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        public ColumnValueOrBuilder getPreferencesOrBuilder(
                int index) {
            return preferences_.get(index);
        }
        /**
         * Copies the preferences list when it is shared or frozen.
         */
        private void ensurePreferencesIsMutable() {
            if (!preferences_.isModifiable()) {
                preferences_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(preferences_);
            }
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void setPreferences(
                int index, ColumnValue value) {
            // Dereferencing value rejects null before the list is touched.
            value.getClass();
            ensurePreferencesIsMutable();
            preferences_.set(index, value);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void setPreferences(
                int index, ColumnValue.Builder builderForValue) {
            ensurePreferencesIsMutable();
            // Stores a ColumnValue built from the builder at call time.
            preferences_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(ColumnValue value) {
            value.getClass();
            ensurePreferencesIsMutable();
            // Appends without checking for an entry with the same name, so two entries may share a
            // name.
            preferences_.add(value);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(
                int index, ColumnValue value) {
            value.getClass();
            ensurePreferencesIsMutable();
            // Inserts at index and shifts later entries up.
            preferences_.add(index, value);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(
                ColumnValue.Builder builderForValue) {
            ensurePreferencesIsMutable();
            preferences_.add(builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(
                int index, ColumnValue.Builder builderForValue) {
            ensurePreferencesIsMutable();
            preferences_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addAllPreferences(
                java.lang.Iterable<? extends ColumnValue> values) {
            ensurePreferencesIsMutable();
            // Appends every element in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, preferences_);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void clearPreferences() {
            // Swaps in the shared empty list.
            preferences_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void removePreferences(int index) {
            ensurePreferencesIsMutable();
            // Removes one entry; an index that does not exist throws.
            preferences_.remove(index);
        }

        /**
         * Walks the fields strictly by number, 1 through 18, mixing scalars guarded by their bits
         * with every element of each list. The loops for fields 10, 14, 15, 17 and 18 write
         * nothing when their lists are empty.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {

            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, level_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, activity_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, dynamicScore_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Field 6 goes out under bit 0x8; from here on, field numbers and bits no longer
                // line up.
                output.writeInt32(6, staticScore_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(8, lastPromptToRateSeconds_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(9, lastTaskTotalScore_);
            }
            for (int i = 0; i < seenConfusedTermsId_.size(); i++) {
                // Each term is its own field-10 record, tag 82, with a length prefix.
                output.writeString(10, seenConfusedTermsId_.get(i));
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(11, scoreAtLastPromptToRate_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(12, numPromptedToRate_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // Field 13 under bit 0x100, written as an int64 varint.
                output.writeInt64(13, lastTaskFinishUptimeSeconds_);
            }
            for (int i = 0; i < taskScore_.size(); i++) {
                // Each TaskScore is written as a length-delimited field-14 record.
                output.writeMessage(14, taskScore_.get(i));
            }
            for (int i = 0; i < gameScore_.size(); i++) {
                output.writeMessage(15, gameScore_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Field 16 needs a two-byte tag, since 16 shifted left by 3 is 128, just past the
                // one-byte range.
                output.writeInt32(16, globalRank_);
            }
            for (int i = 0; i < table_.size(); i++) {
                // Each Table, with its own nested rows, is written as one field-17 record.
                output.writeMessage(17, table_.get(i));
            }
            for (int i = 0; i < preferences_.size(); i++) {
                // Each preference is one field-18 record.
                output.writeMessage(18, preferences_.get(i));
            }
            // Unknown fields, including any parsed numbers 4, 5 or 7, come last.
            unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            // Cached after the first call, with -1 meaning not computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, level_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, activity_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, dynamicScore_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, staticScore_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(8, lastPromptToRateSeconds_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(9, lastTaskTotalScore_);
            }
            {
                int dataSize = 0;
                // Sums the strings without tags, each as a length varint plus its UTF-8 bytes. For
                // example, ["ab", "c"] gives 3 + 2 = 5.
                for (int i = 0; i < seenConfusedTermsId_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(seenConfusedTermsId_.get(i));
                }
                size += dataSize;
                // One tag byte per term, since tag 82 fits in one byte. ["ab", "c"] totals 5 + 2 =
                // 7 bytes.
                size += 1 * getSeenConfusedTermsIdList().size();
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(11, scoreAtLastPromptToRate_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(12, numPromptedToRate_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(13, lastTaskFinishUptimeSeconds_);
            }
            for (int i = 0; i < taskScore_.size(); i++) {
                // Each TaskScore adds a tag byte, a length varint and its own cached size.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, taskScore_.get(i));
            }
            for (int i = 0; i < gameScore_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, gameScore_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // computeInt32Size counts the two-byte tag for field 16, so a global rank of 1
                // adds 3 bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(16, globalRank_);
            }
            for (int i = 0; i < table_.size(); i++) {
                // Tag 138 for field 17 needs two bytes; computeMessageSize includes that.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, table_.get(i));
            }
            for (int i = 0; i < preferences_.size(); i++) {
                // Tag 146 for field 18 also needs two bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, preferences_.get(i));
            }
            // Unknown fields count toward the size, matching writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Full-buffer parse of one UserDataProto; malformed data throws.
         */
        public static UserDataProto parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserDataProto parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserDataProto parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserDataProto parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserDataProto parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserDataProto parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read, so several records can share one stream; returns null at end of
         * stream.
         */
        public static UserDataProto parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserDataProto parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads up to the stream's end or active limit.
         */
        public static UserDataProto parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserDataProto parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder from the frozen default, with every scalar unset and every list empty.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UserDataProto prototype) {
            // The merge copies the prototype's set scalars with their bits and appends all five of
            // its lists, giving an equal record.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

    /**
     * Protobuf type {@code UserDataProto}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserDataProto, Builder> implements
        UserDataProtoOrBuilder {
      // Construct using UserDataProto.newBuilder()
      private Builder() {
        // Tied to DEFAULT_INSTANCE; the library gives the builder its own instance to change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * User's level.
       * </pre>
       *
       * <code>optional int32 level = 1;</code>
       */
      public boolean hasLevel() {
        return instance.hasLevel();
      }
      /**
       * <pre>
       * User's level.
       * </pre>
       *
       * <code>optional int32 level = 1;</code>
       */
      public int getLevel() {
        return instance.getLevel();
      }
      /**
       * <pre>
       * User's level.
       * </pre>
       *
       * <code>optional int32 level = 1;</code>
       */
      public Builder setLevel(int value) {
        // Copy first, so a record already returned by build() keeps its level.
        copyOnWrite();
        instance.setLevel(value);
        return this;
      }
      /**
       * <pre>
       * User's level.
       * </pre>
       *
       * <code>optional int32 level = 1;</code>
       */
      public Builder clearLevel() {
        copyOnWrite();
        instance.clearLevel();
        return this;
      }

      /**
       * <pre>
       * User's current activity.
       * </pre>
       *
       * <code>optional int32 activity = 2;</code>
       */
      public boolean hasActivity() {
        return instance.hasActivity();
      }
      /**
       * <pre>
       * User's current activity.
       * </pre>
       *
       * <code>optional int32 activity = 2;</code>
       */
      public int getActivity() {
        return instance.getActivity();
      }
      /**
       * <pre>
       * User's current activity.
       * </pre>
       *
       * <code>optional int32 activity = 2;</code>
       */
      public Builder setActivity(int value) {
        copyOnWrite();
        instance.setActivity(value);
        return this;
      }
      /**
       * <pre>
       * User's current activity.
       * </pre>
       *
       * <code>optional int32 activity = 2;</code>
       */
      public Builder clearActivity() {
        copyOnWrite();
        instance.clearActivity();
        return this;
      }

      /**
       * <code>optional int32 dynamic_score = 3;</code>
       */
      public boolean hasDynamicScore() {
        return instance.hasDynamicScore();
      }
      /**
       * <code>optional int32 dynamic_score = 3;</code>
       */
      public int getDynamicScore() {
        return instance.getDynamicScore();
      }
      /**
       * <code>optional int32 dynamic_score = 3;</code>
       */
      public Builder setDynamicScore(int value) {
        copyOnWrite();
        instance.setDynamicScore(value);
        return this;
      }
      /**
       * <code>optional int32 dynamic_score = 3;</code>
       */
      public Builder clearDynamicScore() {
        copyOnWrite();
        instance.clearDynamicScore();
        return this;
      }

      /**
       * <code>optional int32 static_score = 6;</code>
       */
      public boolean hasStaticScore() {
        return instance.hasStaticScore();
      }
      /**
       * <code>optional int32 static_score = 6;</code>
       */
      public int getStaticScore() {
        return instance.getStaticScore();
      }
      /**
       * <code>optional int32 static_score = 6;</code>
       */
      public Builder setStaticScore(int value) {
        copyOnWrite();
        instance.setStaticScore(value);
        return this;
      }
      /**
       * <code>optional int32 static_score = 6;</code>
       */
      public Builder clearStaticScore() {
        copyOnWrite();
        instance.clearStaticScore();
        return this;
      }

      /**
       * <pre>
       * Last time user was prompted to rate the app.
       * </pre>
       *
       * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
       */
      public boolean hasLastPromptToRateSeconds() {
        return instance.hasLastPromptToRateSeconds();
      }
      /**
       * <pre>
       * Last time user was prompted to rate the app.
       * </pre>
       *
       * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
       */
      public long getLastPromptToRateSeconds() {
        return instance.getLastPromptToRateSeconds();
      }
      /**
       * <pre>
       * Last time user was prompted to rate the app.
       * </pre>
       *
       * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
       */
      public Builder setLastPromptToRateSeconds(long value) {
        copyOnWrite();
        instance.setLastPromptToRateSeconds(value);
        return this;
      }
      /**
       * <pre>
       * Last time user was prompted to rate the app.
       * </pre>
       *
       * <code>optional int64 last_prompt_to_rate_seconds = 8;</code>
       */
      public Builder clearLastPromptToRateSeconds() {
        copyOnWrite();
        instance.clearLastPromptToRateSeconds();
        return this;
      }

      /**
       * <pre>
       * Result from last task played.
       * </pre>
       *
       * <code>optional int32 last_task_total_score = 9;</code>
       */
      public boolean hasLastTaskTotalScore() {
        return instance.hasLastTaskTotalScore();
      }
      /**
       * <pre>
       * Result from last task played.
       * </pre>
       *
       * <code>optional int32 last_task_total_score = 9;</code>
       */
      public int getLastTaskTotalScore() {
        return instance.getLastTaskTotalScore();
      }
      /**
       * <pre>
       * Result from last task played.
       * </pre>
       *
       * <code>optional int32 last_task_total_score = 9;</code>
       */
      public Builder setLastTaskTotalScore(int value) {
        copyOnWrite();
        instance.setLastTaskTotalScore(value);
        return this;
      }
      /**
       * <pre>
       * Result from last task played.
       * </pre>
       *
       * <code>optional int32 last_task_total_score = 9;</code>
       */
      public Builder clearLastTaskTotalScore() {
        copyOnWrite();
        instance.clearLastTaskTotalScore();
        return this;
      }

      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public java.util.List<String>
          getSeenConfusedTermsIdList() {
        // A wrapper around the current term list; it is not a snapshot and stops following the
        // builder once a later change replaces the list.
        return java.util.Collections.unmodifiableList(
            instance.getSeenConfusedTermsIdList());
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public int getSeenConfusedTermsIdCount() {
        return instance.getSeenConfusedTermsIdCount();
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public java.lang.String getSeenConfusedTermsId(int index) {
        return instance.getSeenConfusedTermsId(index);
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public com.google.protobuf.ByteString
          getSeenConfusedTermsIdBytes(int index) {
        return instance.getSeenConfusedTermsIdBytes(index);
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public Builder setSeenConfusedTermsId(
          int index, java.lang.String value) {
        copyOnWrite();
        // The delegate rejects null and a bad index after the copy.
        instance.setSeenConfusedTermsId(index, value);
        return this;
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public Builder addSeenConfusedTermsId(
          java.lang.String value) {
        copyOnWrite();
        // Appends to the builder's own copy; duplicates are kept.
        instance.addSeenConfusedTermsId(value);
        return this;
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public Builder addAllSeenConfusedTermsId(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        // One copy for the whole batch; terms are appended in iteration order.
        instance.addAllSeenConfusedTermsId(values);
        return this;
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public Builder clearSeenConfusedTermsId() {
        copyOnWrite();
        instance.clearSeenConfusedTermsId();
        return this;
      }
      /**
       * <pre>
       * A list of terms
       * </pre>
       *
       * <code>repeated string seen_confused_terms_id = 10;</code>
       */
      public Builder addSeenConfusedTermsIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The delegate decodes the bytes after copyOnWrite; null throws there.
        instance.addSeenConfusedTermsIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * Score at last prompt.
       * </pre>
       *
       * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
       */
      public boolean hasScoreAtLastPromptToRate() {
        return instance.hasScoreAtLastPromptToRate();
      }
      /**
       * <pre>
       * Score at last prompt.
       * </pre>
       *
       * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
       */
      public int getScoreAtLastPromptToRate() {
        return instance.getScoreAtLastPromptToRate();
      }
      /**
       * <pre>
       * Score at last prompt.
       * </pre>
       *
       * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
       */
      public Builder setScoreAtLastPromptToRate(int value) {
        copyOnWrite();
        instance.setScoreAtLastPromptToRate(value);
        return this;
      }
      /**
       * <pre>
       * Score at last prompt.
       * </pre>
       *
       * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
       */
      public Builder clearScoreAtLastPromptToRate() {
        copyOnWrite();
        instance.clearScoreAtLastPromptToRate();
        return this;
      }

      /**
       * <code>optional int32 num_prompted_to_rate = 12;</code>
       */
      public boolean hasNumPromptedToRate() {
        return instance.hasNumPromptedToRate();
      }
      /**
       * <code>optional int32 num_prompted_to_rate = 12;</code>
       */
      public int getNumPromptedToRate() {
        return instance.getNumPromptedToRate();
      }
      /**
       * <code>optional int32 num_prompted_to_rate = 12;</code>
       */
      public Builder setNumPromptedToRate(int value) {
        copyOnWrite();
        instance.setNumPromptedToRate(value);
        return this;
      }
      /**
       * <code>optional int32 num_prompted_to_rate = 12;</code>
       */
      public Builder clearNumPromptedToRate() {
        copyOnWrite();
        instance.clearNumPromptedToRate();
        return this;
      }

      /**
       * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
       */
      public boolean hasLastTaskFinishUptimeSeconds() {
        return instance.hasLastTaskFinishUptimeSeconds();
      }
      /**
       * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
       */
      public long getLastTaskFinishUptimeSeconds() {
        return instance.getLastTaskFinishUptimeSeconds();
      }
      /**
       * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
       */
      public Builder setLastTaskFinishUptimeSeconds(long value) {
        copyOnWrite();
        instance.setLastTaskFinishUptimeSeconds(value);
        return this;
      }
      /**
       * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
       */
      public Builder clearLastTaskFinishUptimeSeconds() {
        copyOnWrite();
        instance.clearLastTaskFinishUptimeSeconds();
        return this;
      }

      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public java.util.List<TaskScore> getTaskScoreList() {
        // A wrapper that blocks direct changes to the builder's task scores.
        return java.util.Collections.unmodifiableList(
            instance.getTaskScoreList());
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public int getTaskScoreCount() {
        return instance.getTaskScoreCount();
      }/**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public TaskScore getTaskScore(int index) {
        return instance.getTaskScore(index);
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder setTaskScore(
          int index, TaskScore value) {
        copyOnWrite();
        // The delegate rejects null after the copy.
        instance.setTaskScore(index, value);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder setTaskScore(
          int index, TaskScore.Builder builderForValue) {
        copyOnWrite();
        instance.setTaskScore(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder addTaskScore(TaskScore value) {
        copyOnWrite();
        instance.addTaskScore(value);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder addTaskScore(
          int index, TaskScore value) {
        copyOnWrite();
        instance.addTaskScore(index, value);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder addTaskScore(
          TaskScore.Builder builderForValue) {
        copyOnWrite();
        instance.addTaskScore(builderForValue);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder addTaskScore(
          int index, TaskScore.Builder builderForValue) {
        copyOnWrite();
        instance.addTaskScore(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder addAllTaskScore(
          java.lang.Iterable<? extends TaskScore> values) {
        copyOnWrite();
        instance.addAllTaskScore(values);
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder clearTaskScore() {
        copyOnWrite();
        instance.clearTaskScore();
        return this;
      }
      /**
       * <code>repeated .TaskScore task_score = 14;</code>
       */
      public Builder removeTaskScore(int index) {
        copyOnWrite();
        // An index that does not exist throws after the copy.
        instance.removeTaskScore(index);
        return this;
      }

      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public java.util.List<GameScore> getGameScoreList() {
        // A wrapper that blocks direct changes to the builder's game scores.
        return java.util.Collections.unmodifiableList(
            instance.getGameScoreList());
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public int getGameScoreCount() {
        return instance.getGameScoreCount();
      }/**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public GameScore getGameScore(int index) {
        return instance.getGameScore(index);
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder setGameScore(
          int index, GameScore value) {
        copyOnWrite();
        instance.setGameScore(index, value);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder setGameScore(
          int index, GameScore.Builder builderForValue) {
        copyOnWrite();
        instance.setGameScore(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder addGameScore(GameScore value) {
        copyOnWrite();
        instance.addGameScore(value);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder addGameScore(
          int index, GameScore value) {
        copyOnWrite();
        instance.addGameScore(index, value);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder addGameScore(
          GameScore.Builder builderForValue) {
        copyOnWrite();
        instance.addGameScore(builderForValue);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder addGameScore(
          int index, GameScore.Builder builderForValue) {
        copyOnWrite();
        instance.addGameScore(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder addAllGameScore(
          java.lang.Iterable<? extends GameScore> values) {
        copyOnWrite();
        instance.addAllGameScore(values);
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder clearGameScore() {
        copyOnWrite();
        instance.clearGameScore();
        return this;
      }
      /**
       * <code>repeated .GameScore game_score = 15;</code>
       */
      public Builder removeGameScore(int index) {
        copyOnWrite();
        instance.removeGameScore(index);
        return this;
      }

      /**
       * <code>optional int32 global_rank = 16;</code>
       */
      public boolean hasGlobalRank() {
        return instance.hasGlobalRank();
      }
      /**
       * <code>optional int32 global_rank = 16;</code>
       */
      public int getGlobalRank() {
        return instance.getGlobalRank();
      }
      /**
       * <code>optional int32 global_rank = 16;</code>
       */
      public Builder setGlobalRank(int value) {
        copyOnWrite();
        // Sets bit 0x200 on the builder's own copy.
        instance.setGlobalRank(value);
        return this;
      }
      /**
       * <code>optional int32 global_rank = 16;</code>
       */
      public Builder clearGlobalRank() {
        copyOnWrite();
        instance.clearGlobalRank();
        return this;
      }

      /**
       * <code>repeated .Table table = 17;</code>
       */
      public java.util.List<Table> getTableList() {
        // A wrapper that blocks direct changes to the builder's tables.
        return java.util.Collections.unmodifiableList(
            instance.getTableList());
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public int getTableCount() {
        return instance.getTableCount();
      }/**
       * <code>repeated .Table table = 17;</code>
       */
      public Table getTable(int index) {
        return instance.getTable(index);
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder setTable(
          int index, Table value) {
        copyOnWrite();
        instance.setTable(index, value);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder setTable(
          int index, Table.Builder builderForValue) {
        copyOnWrite();
        instance.setTable(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder addTable(Table value) {
        copyOnWrite();
        instance.addTable(value);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder addTable(
          int index, Table value) {
        copyOnWrite();
        instance.addTable(index, value);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder addTable(
          Table.Builder builderForValue) {
        copyOnWrite();
        instance.addTable(builderForValue);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder addTable(
          int index, Table.Builder builderForValue) {
        copyOnWrite();
        instance.addTable(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder addAllTable(
          java.lang.Iterable<? extends Table> values) {
        copyOnWrite();
        instance.addAllTable(values);
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder clearTable() {
        copyOnWrite();
        // Leaves the shared empty list until the next addTable copies it.
        instance.clearTable();
        return this;
      }
      /**
       * <code>repeated .Table table = 17;</code>
       */
      public Builder removeTable(int index) {
        copyOnWrite();
        instance.removeTable(index);
        return this;
      }

      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public java.util.List<ColumnValue> getPreferencesList() {
        // A wrapper that blocks direct changes to the builder's preferences.
        return java.util.Collections.unmodifiableList(
            instance.getPreferencesList());
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public int getPreferencesCount() {
        return instance.getPreferencesCount();
      }/**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public ColumnValue getPreferences(int index) {
        return instance.getPreferences(index);
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder setPreferences(
          int index, ColumnValue value) {
        copyOnWrite();
        instance.setPreferences(index, value);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder setPreferences(
          int index, ColumnValue.Builder builderForValue) {
        copyOnWrite();
        instance.setPreferences(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder addPreferences(ColumnValue value) {
        copyOnWrite();
        instance.addPreferences(value);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder addPreferences(
          int index, ColumnValue value) {
        copyOnWrite();
        instance.addPreferences(index, value);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder addPreferences(
          ColumnValue.Builder builderForValue) {
        copyOnWrite();
        instance.addPreferences(builderForValue);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder addPreferences(
          int index, ColumnValue.Builder builderForValue) {
        copyOnWrite();
        instance.addPreferences(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder addAllPreferences(
          java.lang.Iterable<? extends ColumnValue> values) {
        copyOnWrite();
        instance.addAllPreferences(values);
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder clearPreferences() {
        copyOnWrite();
        instance.clearPreferences();
        return this;
      }
      /**
       * <code>repeated .ColumnValue preferences = 18;</code>
       */
      public Builder removePreferences(int index) {
        copyOnWrite();
        // An index that does not exist throws after the copy.
        instance.removePreferences(index);
        return this;
      }
    }

        /**
         * Dispatch for UserDataProto. MERGE_FROM_STREAM reads eighteen possible fields, keeps
         * unknown ones, and falls through to GET_DEFAULT_INSTANCE when done.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new record whose lists are the shared empty ones from the field
                    // initializers.
                    return new UserDataProto();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; nothing is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes all five lists. After this, any list change on the record first
                    // makes a private copy.
                    seenConfusedTermsId_.makeImmutable();
                    taskScore_.makeImmutable();
                    gameScore_.makeImmutable();
                    table_.makeImmutable();
                    preferences_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Supplies the Builder that newBuilder and toBuilder return.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UserDataProto other = (UserDataProto) arg1;
                    // Each scalar is visited with both presence flags; in a merge, the other value
                    // wins only where the other has its bit.
                    level_ = visitor.visitInt(hasLevel(), level_, other.hasLevel(), other.level_);
                    activity_ = visitor.visitInt(hasActivity(), activity_, other.hasActivity(), other.activity_);
                    dynamicScore_ = visitor.visitInt(hasDynamicScore(), dynamicScore_, other.hasDynamicScore(), other.dynamicScore_);
                    staticScore_ = visitor.visitInt(hasStaticScore(), staticScore_, other.hasStaticScore(), other.staticScore_);
                    lastPromptToRateSeconds_ = visitor.visitLong(hasLastPromptToRateSeconds(), lastPromptToRateSeconds_, other.hasLastPromptToRateSeconds(), other.lastPromptToRateSeconds_);
                    lastTaskTotalScore_ = visitor.visitInt(hasLastTaskTotalScore(), lastTaskTotalScore_, other.hasLastTaskTotalScore(), other.lastTaskTotalScore_);
                    // In a merge the other record's terms are appended, duplicates included.
                    seenConfusedTermsId_ = visitor.visitList(seenConfusedTermsId_, other.seenConfusedTermsId_);
                    scoreAtLastPromptToRate_ = visitor.visitInt(hasScoreAtLastPromptToRate(), scoreAtLastPromptToRate_, other.hasScoreAtLastPromptToRate(), other.scoreAtLastPromptToRate_);
                    numPromptedToRate_ = visitor.visitInt(hasNumPromptedToRate(), numPromptedToRate_, other.hasNumPromptedToRate(), other.numPromptedToRate_);
                    lastTaskFinishUptimeSeconds_ = visitor.visitLong(hasLastTaskFinishUptimeSeconds(), lastTaskFinishUptimeSeconds_, other.hasLastTaskFinishUptimeSeconds(), other.lastTaskFinishUptimeSeconds_);
                    // In a merge the other record's task and game scores are appended after these.
                    taskScore_ = visitor.visitList(taskScore_, other.taskScore_);
                    gameScore_ = visitor.visitList(gameScore_, other.gameScore_);
                    globalRank_ = visitor.visitInt(hasGlobalRank(), globalRank_, other.hasGlobalRank(), other.globalRank_);
                    // Tables and preferences are appended the same way in a merge.
                    table_ = visitor.visitList(table_, other.table_);
                    preferences_ = visitor.visitList(preferences_, other.preferences_);
                    // Bits are OR-ed only for a merge, so every scalar set on either side stays
                    // set.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // The try is inside the loop; each caught error is rethrown, so parsing stops
                    // at the first failure.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A zero tag means the input or the limit is used up.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    level_ = input.readInt32();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint.
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    activity_ = input.readInt32();
                                    break;
                                }
                                // Tag 24 is field 3 as a varint.
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    dynamicScore_ = input.readInt32();
                                    break;
                                }
                                // Tag 48 is field 6 (6 shifted left by 3, wire type 0), stored
                                // under bit 0x8.
                                case 48: {
                                    bitField0_ |= 0x00000008;
                                    staticScore_ = input.readInt32();
                                    break;
                                }
                                // Tag 64 is field 8 as an int64 varint.
                                case 64: {
                                    bitField0_ |= 0x00000010;
                                    lastPromptToRateSeconds_ = input.readInt64();
                                    break;
                                }
                                // Tag 72 is field 9 as a varint.
                                case 72: {
                                    bitField0_ |= 0x00000020;
                                    lastTaskTotalScore_ = input.readInt32();
                                    break;
                                }
                                // Tag 82 is field 10 with wire type 2. The string is read before
                                // the list is copied, so a failed read leaves the list as it was.
                                case 82: {
                                    String s = input.readString();
                                    if (!seenConfusedTermsId_.isModifiable()) {
                                        seenConfusedTermsId_ =
                                                mutableCopy(seenConfusedTermsId_);
                                    }
                                    seenConfusedTermsId_.add(s);
                                    break;
                                }
                                // Tag 88 is field 11 as a varint.
                                case 88: {
                                    bitField0_ |= 0x00000040;
                                    scoreAtLastPromptToRate_ = input.readInt32();
                                    break;
                                }
                                // Tag 96 is field 12 as a varint.
                                case 96: {

                                    bitField0_ |= 0x00000080;
                                    numPromptedToRate_ = input.readInt32();
                                    break;
                                }
                                // Tag 104 is field 13 as an int64 varint.
                                case 104: {

                                    bitField0_ |= 0x00000100;
                                    lastTaskFinishUptimeSeconds_ = input.readInt64();
                                    break;
                                }
                                // Tag 114 is field 14 with wire type 2; each record appends one
                                // TaskScore.
                                case 114: {
                                    if (!taskScore_.isModifiable()) {
                                        taskScore_ =
                                                mutableCopy(taskScore_);
                                    }
                                    taskScore_.add(
                                            input.readMessage(TaskScore.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 122 is field 15 with wire type 2; each record appends one
                                // GameScore.
                                case 122: {
                                    if (!gameScore_.isModifiable()) {
                                        gameScore_ =
                                                mutableCopy(gameScore_);
                                    }
                                    gameScore_.add(
                                            input.readMessage(GameScore.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 128 is field 16 as a varint. On the wire the tag takes two
                                // bytes, but readTag hands back the decoded number.
                                case 128: {
                                    bitField0_ |= 0x00000200;
                                    globalRank_ = input.readInt32();
                                    break;
                                }
                                // Tag 138 is field 17 with wire type 2; each record appends one
                                // Table, nested rows included.
                                case 138: {
                                    if (!table_.isModifiable()) {
                                        table_ =
                                                mutableCopy(table_);
                                    }
                                    table_.add(
                                            input.readMessage(Table.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 146 is field 18 with wire type 2; each record appends one
                                // ColumnValue.
                                case 146: {
                                    if (!preferences_.isModifiable()) {
                                        preferences_ =
                                                mutableCopy(preferences_);
                                    }
                                    preferences_.add(
                                            input.readMessage(ColumnValue.parser(), extensionRegistry));
                                    break;
                                }
                                // Any other tag, including fields 4, 5 and 7 or a known field with
                                // an unexpected wire type, is stored as unknown; an end-group tag
                                // stops the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrown wrapped, with the partly parsed record attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    // Returned on request and after parsing; the parsed data stays in this record.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation under the class lock; the volatile field publishes
                    // the parser.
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
            throw new UnsupportedOperationException();
        }

        public static UserDataProto getDefaultInstance() {
            // The same frozen record on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserDataProto> parser() {
            // Shares the parser created in GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
  }
}
