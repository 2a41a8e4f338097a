package com.landelor;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Collections;

public final class User {
  /**
   * Read-only view of a row, shared by the message and its builder.
   */
  public interface TableRowOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRowId();
    java.lang.String getRowId();
    com.google.protobuf.ByteString
        getRowIdBytes();

    java.util.List<ColumnValue> 
        getColumnValueList();
    ColumnValue getColumnValue(int index);
    int getColumnValueCount();
  }

  /**
   * Read-only view shared by Table and Table.Builder; has reports presence of the optional name.
   */
  public interface TableOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string table_name = 1;</code>
     */
    boolean hasTableName();
    /**
     * <code>optional string table_name = 1;</code>
     */
    java.lang.String getTableName();
    /**
     * <code>optional string table_name = 1;</code>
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
   * Each instance is immutable once built; all setters are private and are reached only through
   * Builder, which copies the instance before each change.
   */
  public  static final class Table extends
      GeneratedMessageLite<
        Table, Table.Builder> implements
      TableOrBuilder {
    private Table() {
      tableName_ = "";
      row_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int TABLE_NAME_FIELD_NUMBER = 1;
    private java.lang.String tableName_;
    /**
     * <code>optional string table_name = 1;</code>
     */
    public boolean hasTableName() {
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
      // This encodes a new ByteString from the stored String on every call; no bytes are kept.
      return com.google.protobuf.ByteString.copyFromUtf8(tableName_);
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    private void setTableName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The presence bit is set only after the null check, so a rejected value never marks the field
  // present.
  bitField0_ |= 0x00000001;
      tableName_ = value;
    }
    /**
     * <code>optional string table_name = 1;</code>
     */
    private void clearTableName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // The cleared name becomes the default instance's value, so getTableName returns "" again,
      // never null.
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
      // The bytes are decoded as UTF-8 and only the resulting String is stored.
      tableName_ = value.toStringUtf8();
    }

    public static final int ROW_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TableRow> row_;
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public java.util.List<TableRow> getRowList() {
      // Returned without a wrapper; once the message is built, the list is immutable and rejects
      // changes.
      return row_;
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public java.util.List<? extends TableRowOrBuilder> 
        getRowOrBuilderList() {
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
      return row_.get(index);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    public TableRowOrBuilder getRowOrBuilder(
        int index) {
      return row_.get(index);
    }
    private void ensureRowIsMutable() {
      // After makeImmutable the list must not change, so every mutator copies it first; this keeps
      // earlier built messages unaffected.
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
      if (value == null) {
    throw new NullPointerException();
  }
  ensureRowIsMutable();
      row_.set(index, value);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void setRow(
        int index, TableRow.Builder builderForValue) {
      ensureRowIsMutable();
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
      row_.add(index, value);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(
        TableRow.Builder builderForValue) {
      ensureRowIsMutable();
      row_.add(builderForValue.build());
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addRow(
        int index, TableRow.Builder builderForValue) {
      ensureRowIsMutable();
      row_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void addAllRow(
        java.lang.Iterable<? extends TableRow> values) {
      ensureRowIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, row_);
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void clearRow() {
      // Swapping in the empty list, rather than clearing in place, avoids touching a list another
      // message may share.
      row_ = emptyProtobufList();
    }
    /**
     * <code>repeated TableRow row = 2;</code>
     */
    private void removeRow(int index) {
      ensureRowIsMutable();
      row_.remove(index);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Presence is decided by the bit, not by the string's content, so a name explicitly set to
      // "" is still written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getTableName());
      }
      for (int i = 0; i < row_.size(); i++) {
        output.writeMessage(2, row_.get(i));
      }
      // Unknown fields go last, after the known fields, so they round-trip with the message.
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // A value of -1 means not yet computed; caching is sound only because a built message is
      // never mutated afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTableName());
      }
      for (int i = 0; i < row_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, row_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Table parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Table parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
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
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static Table parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Table parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Table parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Table parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Table prototype) {
      // Starts from an empty builder and merges the prototype into it, so the prototype itself is
      // left unchanged.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite first, so messages already returned by build() never see
     * later edits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Table, Builder> implements
        TableOrBuilder {
      // Construct using com.landelor.User.Table.newBuilder()
      private Builder() {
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
        copyOnWrite();
        instance.setTableName(value);
        return this;
      }
      /**
       * <code>optional string table_name = 1;</code>
       */
      public Builder clearTableName() {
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
        // Wrapped so callers cannot add rows directly, which would skip copyOnWrite.
        return Collections.unmodifiableList(
            instance.getRowList());
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public int getRowCount() {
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
        copyOnWrite();
        instance.addAllRow(values);
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder clearRow() {
        copyOnWrite();
        instance.clearRow();
        return this;
      }
      /**
       * <code>repeated TableRow row = 2;</code>
       */
      public Builder removeRow(int index) {
        copyOnWrite();
        instance.removeRow(index);
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Table();
        }
        case IS_INITIALIZED: {
          // There are no required fields, so a non-null result always reports the message as
          // initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          row_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Table other = (Table) arg1;
          tableName_ = visitor.visitString(
              hasTableName(), tableName_,
              other.hasTableName(), other.tableName_);
          row_= visitor.visitList(
              row_, other.row_);
          // Presence bits are merged only for a real merge; other visitors must leave this
          // message's bits unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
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
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input is exhausted, which ends the merge normally.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, the length-delimited type (1 << 3 | 2 = 10),
                // so only a string written as field 1 lands here.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  tableName_ = s;
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); each occurrence appends
                // one row, so repeated rows in the stream accumulate in order.
                case 18: {
                  // The list may still be the shared empty or immutable one, so it is copied
                  // before the first add.
                  if (!row_.isModifiable()) {
                    row_ =
                        GeneratedMessageLite.mutableCopy(row_);
                  }
                  row_.add(
                      input.readMessage(TableRow.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // A false result ends parsing as though the input were exhausted; any other
                  // unknown field is kept in unknownFields so writeTo emits it again.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Checked parse failures are wrapped as RuntimeException, with the partly filled
            // message attached for the caller to inspect.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking; PARSER is volatile, so the unsynchronized first read never
          // sees a half-built parser.
          if (PARSER == null) {    synchronized (Table.class) {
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


    private static final Table DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Table();
      // The default instance is frozen, so its empty row list and "" name can be shared by every
      // new message and builder.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Table getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Table> PARSER;

    public static com.google.protobuf.Parser<Table> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
