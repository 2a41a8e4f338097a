package com.landelor;

/**
 * Holds the lite message class for user data and the read-only views of its nested message types.
 */
public final class User {

    /**
     * Protobuf type {@code UserDataProto}
     */
    public static final class UserDataProto extends
            com.google.protobuf.GeneratedMessageLite<
                    UserDataProto, UserDataProto.Builder> implements
            UserDataProtoOrBuilder {
        /**
         * The shared instance with every optional field unset and every list empty. Parsing and
         * new builders start from it, so it must never be mutated.
         */
        private static final UserDataProto DEFAULT_INSTANCE = new UserDataProto();
        /**
         * Presence bits for the optional scalar fields. They are assigned in declaration order,
         * not by field number: 0x01 level, 0x02 activity, 0x04 dynamic score, 0x08 static score,
         * 0x10 last prompt-to-rate seconds, 0x20 last task total score, 0x40 score at last prompt
         * to rate, 0x80 number prompted to rate, 0x100 last task finish uptime, 0x200 global rank.
         * Repeated fields take no bit. writeTo and getSerializedSize test these same masks. If a
         * bit is shifted or shared, a field silently drops out of the output or shows up when it
         * was never set.
         */
        private int bitField0_;
        private int level_;

        private int activity_;

        private int dynamicScore_;

        private int staticScore_;

        private long lastPromptToRateSeconds_;

        private int lastTaskTotalScore_;

        /**
         * <code>repeated string seen_confused_terms_id = 10;</code>
         */
        private com.google.protobuf.Internal.ProtobufList<java.lang.String> seenConfusedTermsId_ =
                com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

        private int scoreAtLastPromptToRate_;
        /**
         * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
         * @param value The scoreAtLastPromptToRate to set.
         */
        private void setScoreAtLastPromptToRate(int value) {
            // Setting the bit together with the value means the field is written even when the
            // value is 0.
            bitField0_ |= 0x00000040;
            scoreAtLastPromptToRate_ = value;
        }
        /**
         * <code>optional int32 score_at_last_prompt_to_rate = 11;</code>
         */
        private void clearScoreAtLastPromptToRate() {
            // Both the bit and the value are reset. A cleared field is skipped on write and reads
            // back as 0.
            bitField0_ = (bitField0_ & ~0x00000040);
            scoreAtLastPromptToRate_ = 0;
        }

        private int numPromptedToRate_;
        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         * @return Whether the numPromptedToRate field is set.
         */
        @java.lang.Override
        public boolean hasNumPromptedToRate() {
            // 128 is 0x80, the same bit that setNumPromptedToRate sets and clearNumPromptedToRate
            // removes.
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
            bitField0_ |= 0x00000080;
            numPromptedToRate_ = value;
        }
        /**
         * <code>optional int32 num_prompted_to_rate = 12;</code>
         */
        private void clearNumPromptedToRate() {
            bitField0_ = (bitField0_ & ~0x00000080);
            numPromptedToRate_ = 0;
        }

        private long lastTaskFinishUptimeSeconds_;
        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         * @return Whether the lastTaskFinishUptimeSeconds field is set.
         */
        @java.lang.Override
        public boolean hasLastTaskFinishUptimeSeconds() {
            // 256 is 0x100, the bit owned by this int64 field.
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
            // The value is stored as int64 and written with writeInt64. Seconds values above the
            // int range are kept intact.
            bitField0_ |= 0x00000100;
            lastTaskFinishUptimeSeconds_ = value;
        }
        /**
         * <code>optional int64 last_task_finish_uptime_seconds = 13;</code>
         */
        private void clearLastTaskFinishUptimeSeconds() {
            bitField0_ = (bitField0_ & ~0x00000100);
            lastTaskFinishUptimeSeconds_ = 0L;
        }

        /**
         * Repeated message field 14. Its lists take no presence bit, and emptiness alone decides
         * whether anything is written.
         */
        private com.google.protobuf.Internal.ProtobufList<TaskScore> taskScore_ =
                emptyProtobufList();
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        @java.lang.Override
        public java.util.List<TaskScore> getTaskScoreList() {
            // Returns the backing list itself, not a copy. A later mutation may first replace it
            // with a private copy, so a reference held from here is not guaranteed to see later
            // changes.
            return taskScore_;
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        public java.util.List<? extends TaskScoreOrBuilder>
        getTaskScoreOrBuilderList() {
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
            // Throws IndexOutOfBoundsException for an index outside 0 to getTaskScoreCount() - 1.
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
         * The list starts as the shared immutable empty list. A private mutable copy is made
         * before the first change, so the shared instance is never altered.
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
            // getClass() on a null value throws NullPointerException here, before the list is
            // copied or changed. A null therefore never enters the list.
            value.getClass();
            ensureTaskScoreIsMutable();
            taskScore_.set(index, value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void setTaskScore(
                int index, TaskScore.Builder builderForValue) {
            // The builder is built at insertion time. Later changes to the same builder do not
            // reach the stored element.
            ensureTaskScoreIsMutable();
            taskScore_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(TaskScore value) {
            value.getClass();
            ensureTaskScoreIsMutable();
            taskScore_.add(value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                int index, TaskScore value) {
            value.getClass();
            ensureTaskScoreIsMutable();
            taskScore_.add(index, value);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                TaskScore.Builder builderForValue) {
            ensureTaskScoreIsMutable();
            taskScore_.add(builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addTaskScore(
                int index, TaskScore.Builder builderForValue) {
            ensureTaskScoreIsMutable();
            taskScore_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void addAllTaskScore(
                java.lang.Iterable<? extends TaskScore> values) {
            ensureTaskScoreIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, taskScore_);
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void clearTaskScore() {
            // The field is pointed back at the shared empty list instead of being emptied in
            // place. A list obtained earlier from getTaskScoreList keeps its elements.
            taskScore_ = emptyProtobufList();
        }
        /**
         * <code>repeated .TaskScore task_score = 14;</code>
         */
        private void removeTaskScore(int index) {
            // Elements after the removed index shift down by one position.
            ensureTaskScoreIsMutable();
            taskScore_.remove(index);
        }

        private com.google.protobuf.Internal.ProtobufList<GameScore> gameScore_ =
                emptyProtobufList();
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        @java.lang.Override
        public java.util.List<GameScore> getGameScoreList() {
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
            return gameScore_.get(index);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        public GameScoreOrBuilder getGameScoreOrBuilder(
                int index) {
            return gameScore_.get(index);
        }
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
            gameScore_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(GameScore value) {
            value.getClass();
            ensureGameScoreIsMutable();
            gameScore_.add(value);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void addGameScore(
                int index, GameScore value) {
            value.getClass();
            ensureGameScoreIsMutable();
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
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, gameScore_);
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void clearGameScore() {
            gameScore_ = emptyProtobufList();
        }
        /**
         * <code>repeated .GameScore game_score = 15;</code>
         */
        private void removeGameScore(int index) {
            ensureGameScoreIsMutable();
            gameScore_.remove(index);
        }

        private int globalRank_;
        /**
         * <code>optional int32 global_rank = 16;</code>
         * @return Whether the globalRank field is set.
         */
        @java.lang.Override
        public boolean hasGlobalRank() {
            // 512 is 0x200, the highest presence bit used in this message.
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
            bitField0_ |= 0x00000200;
            globalRank_ = value;
        }
        /**
         * <code>optional int32 global_rank = 16;</code>
         */
        private void clearGlobalRank() {
            bitField0_ = (bitField0_ & ~0x00000200);
            globalRank_ = 0;
        }

        private com.google.protobuf.Internal.ProtobufList<Table> table_ =
                emptyProtobufList();
        /**
         * <code>repeated .Table table = 17;</code>
         */
        @java.lang.Override
        public java.util.List<Table> getTableList() {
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
            return table_.get(index);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        public TableOrBuilder getTableOrBuilder(
                int index) {
            return table_.get(index);
        }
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
            table_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(Table value) {
            value.getClass();
            ensureTableIsMutable();
            table_.add(value);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void addTable(
                int index, Table value) {
            value.getClass();
            ensureTableIsMutable();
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
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, table_);
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void clearTable() {
            table_ = emptyProtobufList();
        }
        /**
         * <code>repeated .Table table = 17;</code>
         */
        private void removeTable(int index) {
            ensureTableIsMutable();
            table_.remove(index);
        }

        /**
         * Repeated message field 18. Elements are written in list order, one record each, and an
         * empty list adds no bytes.
         */
        private com.google.protobuf.Internal.ProtobufList<ColumnValue> preferences_ =
                emptyProtobufList();
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        @java.lang.Override
        public java.util.List<ColumnValue> getPreferencesList() {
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
            return preferences_.get(index);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        public ColumnValueOrBuilder getPreferencesOrBuilder(
                int index) {
            return preferences_.get(index);
        }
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
            preferences_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(ColumnValue value) {
            value.getClass();
            ensurePreferencesIsMutable();
            preferences_.add(value);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void addPreferences(
                int index, ColumnValue value) {
            value.getClass();
            ensurePreferencesIsMutable();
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
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, preferences_);
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void clearPreferences() {
            preferences_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ColumnValue preferences = 18;</code>
         */
        private void removePreferences(int index) {
            ensurePreferencesIsMutable();
            preferences_.remove(index);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {

            // Only fields whose presence bit is set are written. A field explicitly set to 0 is
            // therefore still emitted, and a cleared field is not. Fields are written in ascending
            // field-number order. Numbers 4, 5 and 7 are never written by this class.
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
                output.writeInt32(6, staticScore_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(8, lastPromptToRateSeconds_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(9, lastTaskTotalScore_);
            }
            // Each string goes out as its own tag-and-length record. An empty list writes nothing.
            for (int i = 0; i < seenConfusedTermsId_.size(); i++) {
                output.writeString(10, seenConfusedTermsId_.get(i));
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(11, scoreAtLastPromptToRate_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(12, numPromptedToRate_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt64(13, lastTaskFinishUptimeSeconds_);
            }
            for (int i = 0; i < taskScore_.size(); i++) {
                output.writeMessage(14, taskScore_.get(i));
            }
            for (int i = 0; i < gameScore_.size(); i++) {
                output.writeMessage(15, gameScore_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(16, globalRank_);
            }
            for (int i = 0; i < table_.size(); i++) {
                output.writeMessage(17, table_.get(i));
            }
            for (int i = 0; i < preferences_.size(); i++) {
                output.writeMessage(18, preferences_.get(i));
            }
            // Unknown fields kept from parsing are appended last. Data from fields this class does
            // not declare therefore survives a parse-and-write round trip.
            unknownFields.writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            // -1 marks a size that has not been computed yet. Any other value is returned as is,
            // so the cached total is only correct while the fields it was computed from stay
            // unchanged.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Each int32 costs its tag byte plus a varint. A level of 300 takes 1 + 2 = 3
                // bytes. A negative value such as -1 is sign-extended to ten varint bytes, 11
                // bytes in all.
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
                for (int i = 0; i < seenConfusedTermsId_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(seenConfusedTermsId_.get(i));
                }
                size += dataSize;
                // Each element costs exactly one tag byte on top of its length-prefixed data.
                // Field 10 with wire type 2 gives the tag (10 << 3) | 2 = 82, which is below 128
                // and so fits in one varint byte. For the two strings "ab" and "xyz" the data is
                // (1 + 2) + (1 + 3) = 7 bytes, and the tags add 2, for 9 in total. A field number
                // above 15 would need two tag bytes, and this constant would then count too few.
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
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, taskScore_.get(i));
            }
            for (int i = 0; i < gameScore_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, gameScore_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Field 16 needs a two-byte tag, because 16 << 3 = 128 no longer fits in seven
                // bits. computeInt32Size accounts for this, and the same holds for fields 17 and
                // 18 below.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(16, globalRank_);
            }
            for (int i = 0; i < table_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, table_.get(i));
            }
            for (int i = 0; i < preferences_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, preferences_.get(i));
            }
            // This total must match writeTo field for field, including unknown fields. A mismatch
            // makes any length prefix disagree with the bytes actually written.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads pass DEFAULT_INSTANCE as the template for the message type. They
         * throw InvalidProtocolBufferException on malformed input.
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
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can follow each other in one stream. At the end of the stream it
         * returns null instead of throwing.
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

        /**
         * Starts from the default instance, so every optional field is unset and every list is
         * empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UserDataProto prototype) {
            // The prototype's set fields and list elements are merged over the default values in a
            // fresh builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
    }

    /**
     * Read-only view shared by a Table message and its builder. hasTableName tells an unset name
     * apart from one explicitly set to its default.
     */
    public interface TableOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        TableRow getRow(int index);

        int getRowCount();

        java.util.List<TableRow> getRowList();

        /**
         * Returns the default value when the name is unset. Use hasTableName to tell the two cases
         * apart.
         */
        String getTableName();

        /**
         * The same name as raw UTF-8 bytes, without a String conversion.
         */
        com.google.protobuf.ByteString getTableNameBytes();

        boolean hasTableName();
    }
    /**
     * Read-only view of one named value. Each value kind has its own has method, so a caller
     * checks which one is present instead of reading defaults.
     */
    public interface ColumnValueOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        com.google.protobuf.ByteString getByteArrayValue();

        /**
         * Returns 0 when the int64 value is unset. hasInt64Value separates that case from a stored
         * 0.
         */
        long getInt64Value();

        String getName();

        com.google.protobuf.ByteString getNameBytes();

        String getStringValue();

        com.google.protobuf.ByteString getStringValueBytes();

        boolean hasByteArrayValue();

        boolean hasInt64Value();

        boolean hasName();

        boolean hasStringValue();
    }
    /**
     * Read-only view of one game score entry. Each getter returns its type's default when the
     * matching has method is false.
     */
    public interface GameScoreOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        String getGameSequenceId();

        com.google.protobuf.ByteString getGameSequenceIdBytes();

        int getIndexInSequence();

        String getQuestionId();

        com.google.protobuf.ByteString getQuestionIdBytes();

        int getScore();

        boolean hasGameSequenceId();

        boolean hasIndexInSequence();

        boolean hasQuestionId();

        boolean hasScore();
    }
    /**
     * Read-only view of one task score entry. Each getter returns its type's default when the
     * matching has method is false.
     */
    public interface TaskScoreOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        int getAppVersionMapping();

        /**
         * Seconds are held as a long, so values beyond the int range are not truncated.
         */
        long getFinishTimeSystemSeconds();

        int getLevel();

        int getScore();

        int getTask();

        boolean hasAppVersionMapping();

        boolean hasFinishTimeSystemSeconds();

        boolean hasLevel();

        boolean hasScore();

        boolean hasTask();
    }
}
