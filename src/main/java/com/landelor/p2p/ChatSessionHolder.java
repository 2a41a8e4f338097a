/*
 * Tracks the one chat session this client is in: its id and type, the protobuf builder that
 * collects its metadata, and a count of meaning or transcript requests. startSession posts a join
 * or leave to the dispatcher. setRequestCount and addMetadata ignore updates whose session id does
 * not match the held one, so stale events from an earlier session change nothing.
 */
package com.landelor.p2p;

import com.landelor.ThreadDispatcher;
import com.landelor.proto.P2P.ChatMetaDataType;
import com.landelor.proto.P2P.ChatMetaUnit;
import com.landelor.proto.P2P.ChatSession.Builder;
import com.landelor.service.FirebaseWrapper;
import com.landelor.service.FirebaseWrapper.SessionChangeListener;

class ChatSessionHolder {
  private Long sessionId;
  private int sessionType;
  private final SessionChangeListener sessionListener;
  private final FirebaseWrapper firebase;
  private final ThreadDispatcher executor;
  private Builder sessionBuilder;
  /**
   * Replaced outright by setRequestCount and raised by addMetadata; both apply only to the current
   * session.
   */
  int requestCount;

  ChatSessionHolder(FirebaseWrapper firebase, SessionChangeListener sessionChangeListener,
      ThreadDispatcher executor) {
    // Dereferences firebase so that a null argument throws NullPointerException here rather than
    // at first use.
    firebase.toString();
    this.firebase = firebase;
    this.sessionListener = sessionChangeListener;
    this.executor = executor;
  }

  void setRequestCount(long fbSessionId, int requestCount) {
    // The null check comes first because comparing a null Long with a long would unbox it and
    // throw; after that the ids are compared by value.
    if (this.sessionId != null && this.sessionId == fbSessionId) {
      this.requestCount = requestCount;
    }
  }

  void startSession(Long sessionId, int sessionType) {
    // Joins the session for types 0 and 1, otherwise leaves it; reads the fields when run.
    executor.post(new Runnable() {
      @Override
      public void run() {
        if (ChatSessionHolder.this.sessionId == null) {
          firebase.leaveSession();
        } else if (ChatSessionHolder.this.sessionType == 0
            || ChatSessionHolder.this.sessionType == 1) {
          firebase.joinSession(ChatSessionHolder.this.sessionId, sessionListener);
        } else {
          firebase.leaveSession();
        }
      }
    });
    this.sessionId = sessionId;
    this.sessionType = sessionType;
  }

  void setSessionBuilder(Builder sessionBuilder) {
    this.sessionBuilder = sessionBuilder;
  }

  Long getSessionId() {
    return sessionId;
  }

  int getSessionType() {
    return sessionType;
  }

  Builder getSessionBuilder() {
    return sessionBuilder;
  }

  void addMetadata(long fbSessionId, ChatMetaUnit metaUnit) {
    if (sessionId == null || fbSessionId != sessionId) {
      return;
    }
    // Assumes setSessionBuilder was called; every matching unit goes into the builder, and only
    // request types also raise the count.
    sessionBuilder.addMetadata(metaUnit);
    ChatMetaDataType metaType = metaUnit.getType();
    if (metaType == ChatMetaDataType.REQUEST_MEANING ||
        metaType == ChatMetaDataType.REQUEST_TRANSCRIPT) {
      requestCount++;
    }
  }
}
