package com.landelor.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.f;
import com.google.protobuf.l;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the chat session message and its builder.
 */
public final class P2P {
	/**
	 * protobuf one chat session details
	 */
	public static final class ChatSession extends GeneratedMessageLite<ChatSession, ChatSession.Builder> implements ChatSessionOrBuilder {
		// id
		private long id_;

		// topic id
		private String topicId_ = "";

		// participant chat ids
		private Internal.LongList participantChatId_ = emptyLongList();

		// current participant chat ids
		private Internal.LongList currentParticipantChatId_ = emptyLongList();

		// chat messages
		private Internal.e<ChatUnit> chatUnit_ = emptyProtobufList();

		// whether the session is dead
		private boolean isDead_;

		// creation time
		private long creationTime_;

		// topic details
		private TopicDetails topicDetails_;

		// topic target lang
		private String targetLang_ = "";

		// participant joining times
		private Internal.LongList participantJoiningTime_ = emptyLongList();

		// participant leaving times
		private Internal.LongList participantLeavingTime_ = emptyLongList();

		// chat metadata
		private Internal.e<ChatMetaUnit> metadata_ = emptyProtobufList();

		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.a_2 method, Object arg0, Object arg1) {
			Object ret_obj = this;

			switch (method) {
			case VISIT:

				GeneratedMessageLite.b visitor = (GeneratedMessageLite.b) arg0;
				ChatSession other = (ChatSession)arg1;
				// Singular fields pass their presence flags so the visitor can tell a set zero or
				// empty value from an unset one. Repeated fields pass only the lists.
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
				// Presence bits carry over only when merging. Other visitors leave bitField0_
				// unchanged.
				if (visitor == MergeFromVisitor.INSTANCE) {
					this.bitField0_ |= other.bitField0_;
				}

				break;
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						// Each tag is field number << 3 | wire type. So 8 is field 1 with type 0,
						// and 18 is field 2 with type 2. Field 7 (tags 56 and 58) holds
						// currentParticipantChatId, so field numbers do not follow declaration
						// order.
						switch (tag) {
						// Tag 0 is never a valid field, so it ends the loop.
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0_ |= 1;
							this.id_ = input.e();
							break;
						case 18: {
							String s = input.j();
							bitField0_ |= 2;
							this.topicId_ = s;
							break;
						}
						case 24:
							// Lists start as the shared immutable empty list, so a mutable copy is
							// made before the first add. Later adds reuse that copy.
							if (!this.participantChatId_.isModifiable()) {
								this.participantChatId_ = GeneratedMessageLite.mutableCopy(this.participantChatId_);
							}
							this.participantChatId_.addLong(input.e());
							break;
						// Field 3 in packed form (3 << 3 | 2 = 26). All values come in one
						// length-delimited block and are read in a loop. Both 24 and 26 must be
						// accepted for the same field, and the same holds for 56/58, 88/90 and
						// 96/98.
						case 26:
							int limit = input.c(input.s());
							// The copy is made only when the loop below will run. An empty block
							// leaves the shared empty list in place.
							if (!this.participantChatId_.isModifiable() && input.x() > 0) {
								this.participantChatId_ = GeneratedMessageLite.mutableCopy(this.participantChatId_);
							}
							while (input.x() > 0) {
								this.participantChatId_.addLong(input.e());
							}
							input.d(limit);
							break;
						case 34:
							if (!this.chatUnit_.isModifiable()) {
								this.chatUnit_ = GeneratedMessageLite.mutableCopy(this.chatUnit_);
							}
							this.chatUnit_.add(input.a(ChatUnit.parser(), registry));
							break;
						case 40:
							this.bitField0_ |= 4;
							this.isDead_ = input.i();
							break;
						case 48:
							this.bitField0_ |= 8;
							this.creationTime_ = input.e();
							break;
						case 56:
							if (!this.currentParticipantChatId_.isModifiable()) {
								this.currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(this.currentParticipantChatId_);
							}
							this.currentParticipantChatId_.addLong(input.e());
							break;
						case 58:
							int currentLimit = input.c(input.s());
							if (!this.currentParticipantChatId_.isModifiable() && input.x() > 0) {
								this.currentParticipantChatId_ = GeneratedMessageLite.mutableCopy(this.currentParticipantChatId_);
							}
							while (input.x() > 0) {
								this.currentParticipantChatId_.addLong(input.e());
							}
							input.d(currentLimit);
							break;
						case 66:
							TopicDetails.Builder subBuilder = null;
							// A second occurrence of field 8 is merged into the details already
							// read instead of replacing them. The builder must be taken from the
							// old value before it is overwritten on the next line.
							if ((this.bitField0_ & 16) == 16) {
								subBuilder = this.topicDetails_.toBuilder();
							}
							this.topicDetails_ = input.a(TopicDetails.parser(), registry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.topicDetails_);
								this.topicDetails_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 16;
							break;
						case 74: {
							String s = input.j();
							bitField0_ |= 32;
							this.targetLang_ = s;
							break;
						}
						case 82:
							if (!this.metadata_.isModifiable()) {
								this.metadata_ = GeneratedMessageLite.mutableCopy(this.metadata_);
							}
							this.metadata_.add(input.a(ChatMetaUnit.parser(), registry));
							break;
						case 88:
							if (!this.participantJoiningTime_.isModifiable()) {
								this.participantJoiningTime_ = GeneratedMessageLite.mutableCopy(this.participantJoiningTime_);
							}
							this.participantJoiningTime_.addLong(input.e());
							break;
						case 90:
							// This reuses the limit variable declared under case 26, because all
							// cases of one switch share a single scope. Wrapping case 26 in braces
							// would break this case and case 98.
							limit = input.c(input.s());
							if (!this.participantJoiningTime_.isModifiable() && input.x() > 0) {
								this.participantJoiningTime_ = GeneratedMessageLite.mutableCopy(this.participantJoiningTime_);
							}
							while (input.x() > 0) {
								this.participantJoiningTime_.addLong(input.e());
							}
							input.d(limit);
							break;
						case 96:
							if (!this.participantLeavingTime_.isModifiable()) {
								this.participantLeavingTime_ = GeneratedMessageLite.mutableCopy(this.participantLeavingTime_);
							}
							this.participantLeavingTime_.addLong(input.e());
							break;
						case 98:
							limit = input.c(input.s());
							if (!this.participantLeavingTime_.isModifiable() && input.x() > 0) {
								this.participantLeavingTime_ = GeneratedMessageLite.mutableCopy(this.participantLeavingTime_);
							}
							while (input.x() > 0) {
								this.participantLeavingTime_.addLong(input.e());
							}
							input.d(limit);
							break;
						// Any other tag goes to parseUnknownField; a false return ends parsing.
						default:
							if (!parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (f e) {
						// Parse failures leave this method as unchecked RuntimeException, so
						// callers see no checked exception from here.
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						// A plain IOException is first turned into an f carrying its message. Both
						// catch paths then wrap the same kind of value.
						throw new RuntimeException(new f(e.getMessage()).a(this));
					}

				}
				ret_obj = DEFAULT_INSTANCE;
				break;
			case GET_DEFAULT_INSTANCE:
				ret_obj = DEFAULT_INSTANCE;
				break;
			case GET_PARSER:
				// Double-checked locking: PARSER is volatile, so a thread that sees it non-null
				// also sees a fully built parser. At most one parser is created.
				if (PARSER == null) {
					synchronized (ChatSession.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}
				ret_obj = PARSER;
				break;
			// Only the six repeated lists are frozen here. A new repeated field must be added to
			// this case, or it stays writable after the message is built.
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
			// No field is checked here, so every ChatSession counts as initialized.
			case IS_INITIALIZED:
				ret_obj = DEFAULT_INSTANCE;
				break;
			case NEW_BUILDER:
				ret_obj = new ChatSession.Builder();
				break;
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
			 * The builder starts on the shared DEFAULT_INSTANCE, so every setter calls copyOnWrite
			 * first. Skipping it would write into the default instance and every message that
			 * shares it.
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
				// Copy before writing, because the current instance may be shared with a built
				// message or the default.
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

			@Override
			public List<Long> getParticipantChatIdList() {
				// Returned read-only so the list cannot be changed without going through
				// copyOnWrite.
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
		 * Presence bits for the singular fields: 1 id, 2 topicId, 4 isDead, 8 creationTime, 16
		 * topicDetails, 32 targetLang. The bit order does not follow the field numbers; isDead is
		 * field 5 but uses bit 4. With id and targetLang set, the value is 1 | 32 = 33. Repeated
		 * fields have no bit.
		 */
		private int bitField0_;
		/**
		 * Shared by all builders, by parsing and by getDefaultInstance; it must never be modified.
		 */
		private static final ChatSession DEFAULT_INSTANCE = new ChatSession();
		private static volatile l<ChatSession> PARSER;

		public static ChatSession getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * the parser for chat sessions
		 * @return the shared parser
		 */
		public static l<ChatSession> parser() {
			// Goes through the GET_PARSER case, so the parser is created once on first use and
			// then shared.
			return DEFAULT_INSTANCE.getParserForType();
		}

	}
}
