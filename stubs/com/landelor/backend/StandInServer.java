// Stand-in for the app's backend (its maker's servers, which can't be had): one plain HTTP server on
// the JDK's com.sun.net.httpserver, on a free localhost port. It serves the REST paths the app's
// clients call, keeps what it is sent in memory and answers from it in the shape each client reads:
//   <base>_ah/api/p2pservice/v1/...    P2pService (peer-to-peer sessions; the push messages the real
//                                      backend would send by GCM are queued per device, see takePushes)
//   <base>_ah/api/userservice/v1/...   UserService (backup, restore, rank, milestones, actions)
//   <base>_ah/api/chatendpoint/v1/...  ChatEndpoint (the legacy live chat)
//   <base>lessons, skuids, log         BackendHelper's form POSTs (the "applicable" licence check, and
//                                      every paid download, is always refused with 403)
//   <base>upload/storage/v1/b/{bucket}/o, <base>storage/v1/b/{bucket}/o/{object}
//                                      Google Cloud Storage JSON API: uploads and media downloads
//   <base>_push/{gcmRegId}             the queued push messages of a device (taken off the queue)
// Start it with StandInServer.start(), point the app at getBaseUrl() (AppConfig.productionBackendUrl,
// stagingBackendUrl) and, for cloud storage, the Storage client's root URL at getBaseUrl(); stop() it
// after. main() runs it from a start command.
package com.landelor.backend;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.landelor.User;
import com.landelor.proto.P2P;
import com.melnotra.api.model.ApiPayload;
import com.melnotra.api.model.ApiResult;
import com.melnotra.model.AbuseFeedback;
import com.melnotra.model.ChatMessage;
import com.melnotra.model.ChatState;
import com.melnotra.model.FeedbackResponse;
import com.melnotra.model.HistoryResponse;
import com.melnotra.model.ItemList;
import com.melnotra.model.PaymentRecord;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class StandInServer {

    /** An open session that nobody joins ends after this long, as the app expects. */
    public static final long OPEN_SESSION_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);

    private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();
    private static final String API = "/_ah/api/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Object lock = new Object();

    // ---- state, all guarded by lock ----
    private long nextChatId = 1001;
    private long nextSessionId = 5001;
    private long nextId = 1;
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<Long, Account> accountsByChatId = new LinkedHashMap<>();
    private final Map<Long, P2P.ChatSession.Builder> sessions = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, String>>> pushQueues = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Map<String, String>> abuseReports = new ArrayList<>();
    private final List<Map<String, String>> backendLogs = new ArrayList<>();
    private final List<Map<String, String>> milestones = new ArrayList<>();
    private final List<Map<String, String>> actions = new ArrayList<>();
    private final Map<String, Map<String, byte[]>> buckets = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<String> skuIds = new ArrayList<>();
    private final Map<Long, LegacyChat> legacyChats = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> legacyProfiles = new LinkedHashMap<>();

    /** What the backend knows of one user (one e-mail). */
    private static class Account {
        final String email;
        final long chatId;
        String gcmRegId;
        String targetLang;
        String logId;
        boolean live;
        byte[] backup;         // the last full backup, a User.UserDataProto
        long backupTime;
        int score;

        Account(String email, long chatId) {
            this.email = email;
            this.chatId = chatId;
        }
    }

    /** A suggestion one partner left for another on leaving a session. */
    private static class Feedback {
        final long toUser;
        final ChatMessage message;

        Feedback(long toUser, ChatMessage message) {
            this.toUser = toUser;
            this.message = message;
        }
    }

    private static class LegacyChat {
        final long id;
        final String criteria;
        final List<String> userIds = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();

        LegacyChat(long id, String criteria) {
            this.id = id;
            this.criteria = criteria;
        }
    }

    private StandInServer(HttpServer server) {
        this.server = server;
        this.executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StandInServer.this.handle(exchange);
            }
        });
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 for a free one). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StandInServer s = new StandInServer(http);
        http.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The backend base URL, ending in '/': what AppConfig's backend URLs are set to. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The Cloud Endpoints root URL the app derives from the base URL. */
    public String getApiRootUrl() {
        return getBaseUrl() + "_ah/api/";
    }

    // ---------------------------------------------------------------------------------------------
    // Inspection (for tests and the start command)

    /** Takes the push messages queued for the device with this registration id, oldest first. */
    public List<Map<String, String>> takePushes(String gcmRegId) {
        synchronized (lock) {
            for (Account a : accountsByEmail.values()) {
                if (gcmRegId != null && gcmRegId.equals(a.gcmRegId)) {
                    return takePushes(a.chatId);
                }
            }
            return new ArrayList<>();
        }
    }

    /** Takes the push messages queued for the user with this chat id, oldest first. */
    public List<Map<String, String>> takePushes(long chatId) {
        synchronized (lock) {
            List<Map<String, String>> q = pushQueues.remove(chatId);
            return q == null ? new ArrayList<Map<String, String>>() : q;
        }
    }

    /** The chat id given to this e-mail, or null when it never reached the backend. */
    public Long getChatId(String email) {
        synchronized (lock) {
            Account a = accountsByEmail.get(email);
            return a == null ? null : a.chatId;
        }
    }

    /** The push registration id the user last sent with setLive. */
    public String getGcmRegId(String email) {
        synchronized (lock) {
            Account a = accountsByEmail.get(email);
            return a == null ? null : a.gcmRegId;
        }
    }

    /** A copy of the stored session, or null. */
    public P2P.ChatSession getSession(long sessionId) {
        synchronized (lock) {
            P2P.ChatSession.Builder b = sessions.get(sessionId);
            return b == null ? null : b.build();
        }
    }

    /** The names of the objects stored in a cloud storage bucket. */
    public List<String> listObjects(String bucket) {
        synchronized (lock) {
            Map<String, byte[]> b = buckets.get(bucket);
            return b == null ? new ArrayList<String>() : new ArrayList<>(b.keySet());
        }
    }

    /** The names of the buckets something was uploaded to. */
    public List<String> listBuckets() {
        synchronized (lock) {
            return new ArrayList<>(buckets.keySet());
        }
    }

    public byte[] getObject(String bucket, String name) {
        synchronized (lock) {
            Map<String, byte[]> b = buckets.get(bucket);
            return b == null ? null : b.get(name);
        }
    }

    /** The form fields of each exception report POSTed to <base>log. */
    public List<Map<String, String>> getBackendLogs() {
        synchronized (lock) {
            return new ArrayList<>(backendLogs);
        }
    }

    public List<Map<String, String>> getAbuseReports() {
        synchronized (lock) {
            return new ArrayList<>(abuseReports);
        }
    }

    public List<Map<String, String>> getMilestones() {
        synchronized (lock) {
            return new ArrayList<>(milestones);
        }
    }

    public List<Map<String, String>> getActions() {
        synchronized (lock) {
            return new ArrayList<>(actions);
        }
    }

    /** The last full backup stored for this e-mail (a User.UserDataProto), or null. */
    public byte[] getBackup(String email) {
        synchronized (lock) {
            Account a = accountsByEmail.get(email);
            return a == null ? null : a.backup;
        }
    }

    /** The SKU catalogue <base>skuids answers with (empty until set). */
    public void setSkuIds(String... ids) {
        synchronized (lock) {
            skuIds.clear();
            skuIds.addAll(Arrays.asList(ids));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readBody(ex);
            if (rawPath.startsWith(API + "p2pservice/v1/")) {
                p2p(ex, segments(rawPath.substring((API + "p2pservice/v1/").length())), query, body);
            } else if (rawPath.startsWith(API + "userservice/v1/")) {
                userService(ex, segments(rawPath.substring((API + "userservice/v1/").length())), query, body);
            } else if (rawPath.startsWith(API + "chatendpoint/v1/")) {
                chatEndpoint(ex, segments(rawPath.substring((API + "chatendpoint/v1/").length())), query, body);
            } else if (rawPath.startsWith("/upload/storage/v1/b/")) {
                storageUpload(ex, segments(rawPath.substring("/upload/storage/v1/b/".length())), query, body);
            } else if (rawPath.startsWith("/storage/v1/b/")) {
                storageGet(ex, segments(rawPath.substring("/storage/v1/b/".length())), query);
            } else if (rawPath.startsWith("/_push/")) {
                List<Map<String, String>> pushes = takePushes(decode(rawPath.substring("/_push/".length())));
                sendJson(ex, 200, JSON.toString(pushes));
            } else if (rawPath.equals("/lessons") || rawPath.equals("/skuids") || rawPath.equals("/log")) {
                form(ex, rawPath.substring(1), parseQuery(new String(body, StandardCharsets.UTF_8)));
            } else {
                sendText(ex, 404, "Not found: " + rawPath);
            }
        } catch (HttpError e) {
            sendJson(ex, e.code, "{\"error\":{\"code\":" + e.code + ",\"message\":" + quote(e.getMessage()) + "}}");
        } catch (Exception e) {
            sendJson(ex, 500, "{\"error\":{\"code\":500,\"message\":" + quote(String.valueOf(e)) + "}}");
        } finally {
            ex.close();
        }
    }

    private static class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // P2pService: p2pservice/v1

    private void p2p(HttpExchange ex, List<String> p, Map<String, List<String>> q, byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        String op = p.isEmpty() ? "" : p.get(0);
        synchronized (lock) {
            expireOpenSessions();
            if (op.equals("setLive") && p.size() == 4) {
                sendModel(ex, setLive(p.get(1), p.get(2), p.get(3), first(q, "setLive"), first(q, "chatId"),
                        first(q, "logId")));
            } else if (op.equals("joinSession") && p.size() == 3) {
                PaymentRecord r = joinSession(account(p.get(1)), parseLong(p.get(2)));
                if (r == null) {
                    sendEmpty(ex, 204);
                } else {
                    sendModel(ex, r);
                }
            } else if (op.equals("leaveSession") && p.size() == 3) {
                HistoryResponse history = body.length == 0 ? null : JSON.fromString(utf8(body), HistoryResponse.class);
                sendModel(ex, leaveSession(account(p.get(1)), parseLong(p.get(2)), history));
            } else if (op.equals("binarydata") && p.size() == 3 && method.equals("GET")) {
                Account a = account(p.get(1));
                P2P.ChatSession.Builder s = session(parseLong(p.get(2)));
                if (!s.getParticipantChatIdList().contains(a.chatId)) {
                    throw new HttpError(403, "Not a participant");
                }
                sendModel(ex, record(s.build().toByteArray()));
            } else if (op.equals("binarydata") && p.size() == 5 && method.equals("GET")) {
                sendModel(ex, startOrJoin(account(p.get(3)), p.get(1), p.get(2)));
            } else if (op.equals("stringcollection") && p.size() == 2) {
                List<String> items = new ArrayList<>();
                for (P2P.ChatSession.Builder s : sessions.values()) {
                    if (isOpen(s) && p.get(1).equals(s.getTargetLang())) {
                        items.add(Long.toString(s.getId()));
                    }
                }
                sendModel(ex, new ItemList().setItems(items));
            } else if (op.equals("feedbackforuser") && p.size() == 3) {
                long forUser = parseLong(p.get(1));
                long after = parseLong(p.get(2));
                String max = first(q, "maxNumResults");
                List<ChatMessage> list = new ArrayList<>();
                for (Feedback f : feedback) {
                    ChatMessage m = f.message;
                    if (m.getTimestamp() > after && forUser == f.toUser) {
                        ChatMessage copy = new ChatMessage().setMessage(m.getMessage()).setFromUser(m.getFromUser())
                                .setForSession(m.getForSession()).setTimestamp(m.getTimestamp()).setIsExpert(m.getIsExpert());
                        list.add(copy);
                        if (max != null && list.size() >= Integer.parseInt(max)) {
                            break;
                        }
                    }
                }
                sendModel(ex, new FeedbackResponse().setFeedbackList(list));
            } else if (op.equals("genericresult") && p.size() == 3) {
                PaymentRecord content = JSON.fromString(utf8(body), PaymentRecord.class);
                sendModel(ex, appendChat(account(p.get(1)), parseLong(p.get(2)), content));
            } else if (op.equals("appendmeta") && p.size() == 1) {
                PaymentRecord content = JSON.fromString(utf8(body), PaymentRecord.class);
                sendModel(ex, appendMeta(account(first(q, "chatId")), parseLong(first(q, "sessionId")), content));
            } else {
                throw new HttpError(404, "No p2pservice method " + method + " " + p);
            }
        }
    }

    private PaymentRecord setLive(String email, String gcmRegId, String targetLang, String live, String chatId,
            String logId) throws HttpError {
        Account a = accountsByEmail.get(email);
        if (a == null) {
            // A chat id the user already has is kept when the e-mail is new to this backend.
            long id = chatId != null && !accountsByChatId.containsKey(parseLong(chatId)) ? parseLong(chatId) : nextChatId++;
            a = new Account(email, id);
            accountsByEmail.put(email, a);
            accountsByChatId.put(id, a);
            nextChatId = Math.max(nextChatId, id + 1);
        }
        a.gcmRegId = gcmRegId;
        a.targetLang = targetLang;
        if (logId != null) {
            a.logId = logId;
        }
        a.live = live == null || Boolean.parseBoolean(live);

        P2P.DeviceInfo.Builder device = P2P.DeviceInfo.newBuilder().setGcmRegId(gcmRegId).setTargetLang(targetLang);
        if (a.logId != null) {
            device.setLogid(a.logId);
        }
        P2P.UserData.Builder user = P2P.UserData.newBuilder().setChatId(a.chatId).setEmail(email).setLocale(targetLang)
                .addDeviceInfo(device);
        P2P.ChatSession.Builder current = currentSessionOf(a);
        if (current != null) {
            user.setCurrentSession(current.build());
        }
        P2P.SetUserLiveResult.Builder result = P2P.SetUserLiveResult.newBuilder().setUserData(user).setIsBanned(false);
        // Someone else's open session in the same language is offered to a user who goes live.
        if (a.live) {
            for (P2P.ChatSession.Builder s : sessions.values()) {
                if (isOpen(s) && targetLang.equals(s.getTargetLang()) && !s.getParticipantChatIdList().contains(a.chatId)) {
                    result.setOpenSessionId(s.getId());
                    break;
                }
            }
        }
        return record(result.build().toByteArray());
    }

    /** Joins the oldest open session of someone else in the language, or opens a new one. */
    private PaymentRecord startOrJoin(Account a, String targetLang, String displayLang) {
        P2P.ChatSession.Builder current = currentSessionOf(a);
        if (current != null) {
            return record(current.build().toByteArray());
        }
        for (P2P.ChatSession.Builder s : sessions.values()) {
            if (isOpen(s) && targetLang.equals(s.getTargetLang()) && !s.getParticipantChatIdList().contains(a.chatId)) {
                join(a, s);
                return record(s.build().toByteArray());
            }
        }
        long now = System.currentTimeMillis();
        P2P.ChatSession.Builder s = P2P.ChatSession.newBuilder()
                .setId(nextSessionId++)
                .setTopicId("greetings")
                .setTopicDetails(topic(displayLang))
                .setTargetLang(targetLang)
                .setCreationTime(now)
                .setIsDead(false)
                .addParticipantChatId(a.chatId)
                .addCurrentParticipantChatId(a.chatId)
                .addParticipantJoiningTime(now);
        sessions.put(s.getId(), s);
        // The other live learners of the language hear that someone is waiting.
        for (Account other : accountsByEmail.values()) {
            if (other != a && other.live && targetLang.equals(other.targetLang) && currentSessionOf(other) == null) {
                push(other.chatId, "update:opened", s.getId(), a.chatId, null);
            }
        }
        return record(s.build().toByteArray());
    }

    private PaymentRecord joinSession(Account a, long sessionId) throws HttpError {
        P2P.ChatSession.Builder s = session(sessionId);
        if (s.getCurrentParticipantChatIdList().contains(a.chatId)) {
            return record(s.build().toByteArray());
        }
        if (!isOpen(s)) {
            return null;
        }
        join(a, s);
        return record(s.build().toByteArray());
    }

    private void join(Account a, P2P.ChatSession.Builder s) {
        long now = System.currentTimeMillis();
        List<Long> before = new ArrayList<>(s.getCurrentParticipantChatIdList());
        s.addParticipantChatId(a.chatId).addCurrentParticipantChatId(a.chatId).addParticipantJoiningTime(now);
        for (Long other : before) {
            push(other, "update:joined", s.getId(), a.chatId, null);
        }
    }

    private ChatState leaveSession(Account a, long sessionId, HistoryResponse history) throws HttpError {
        P2P.ChatSession.Builder s = session(sessionId);
        List<Long> current = new ArrayList<>(s.getCurrentParticipantChatIdList());
        if (!current.remove(a.chatId)) {
            return new ChatState().setStatus(2);
        }
        long now = System.currentTimeMillis();
        s.clearCurrentParticipantChatId().addAllCurrentParticipantChatId(current).addParticipantLeavingTime(now);
        if (current.isEmpty() || s.getParticipantChatIdCount() == 1) {
            s.setIsDead(true);
        }
        Map<Long, String> suggestions = new HashMap<>();
        if (history != null && history.getDataList() != null) {
            for (AbuseFeedback fb : history.getDataList()) {
                Long to = fb.getToUser();
                if (fb.getSuggestionForTheUser() != null && to != null) {
                    ChatMessage m = new ChatMessage().setMessage(fb.getSuggestionForTheUser()).setFromUser(a.chatId)
                            .setForSession(sessionId).setTimestamp(now);
                    feedback.add(new Feedback(to, m));
                    suggestions.put(to, fb.getSuggestionForTheUser());
                }
                Map<String, String> report = new LinkedHashMap<>();
                report.put("fromUser", Long.toString(a.chatId));
                report.put("toUser", String.valueOf(to));
                report.put("session", Long.toString(sessionId));
                report.put("score", String.valueOf(fb.getScore()));
                report.put("reportedAbuse", fb.getReportedAbuse());
                report.put("suggestion", fb.getSuggestionForTheUser());
                abuseReports.add(report);
            }
        }
        for (Long other : current) {
            Map<String, String> extra = new HashMap<>();
            String fbk = suggestions.get(other);
            if (fbk != null) {
                extra.put("fbk", fbk);
            }
            extra.put("s_time", Long.toString(now));
            push(other, "update:left", sessionId, a.chatId, extra);
        }
        return new ChatState().setStatus(0).setBlob(b64(s.build().toByteArray()));
    }

    private ChatState appendChat(Account a, long sessionId, PaymentRecord content) throws HttpError,
            InvalidProtocolBufferException {
        P2P.ChatSession.Builder s = session(sessionId);
        if (s.getIsDead() || !s.getCurrentParticipantChatIdList().contains(a.chatId)) {
            return new ChatState().setStatus(s.getIsDead() ? 3 : 2);
        }
        long now = System.currentTimeMillis();
        P2P.ChatUnit unit = P2P.ChatUnit.parseFrom(content.getBlob()).toBuilder()
                .setParticipantChatId(a.chatId).setServerTime(now).build();
        int index = s.getChatUnitCount();
        s.addChatUnit(unit);
        for (Long other : s.getCurrentParticipantChatIdList()) {
            if (other == a.chatId) {
                continue;
            }
            Map<String, String> extra = new HashMap<>();
            extra.put("index", Integer.toString(index));
            extra.put("s_time", Long.toString(now));
            if (unit.hasVoiceFile()) {
                extra.put("v_file", unit.getVoiceFile());
                push(other, "v_message", sessionId, a.chatId, extra);
            } else {
                extra.put("message", urlEncode(unit.getTextMessage()));
                push(other, "message", sessionId, a.chatId, extra);
            }
        }
        return new ChatState().setStatus(0).setChatIndex(index).setBlob(b64(s.build().toByteArray()));
    }

    private ChatState appendMeta(Account a, long sessionId, PaymentRecord content) throws HttpError,
            InvalidProtocolBufferException {
        P2P.ChatSession.Builder s = session(sessionId);
        if (s.getIsDead() || !s.getCurrentParticipantChatIdList().contains(a.chatId)) {
            return new ChatState().setStatus(s.getIsDead() ? 3 : 2);
        }
        long now = System.currentTimeMillis();
        P2P.ChatMetaUnit meta = P2P.ChatMetaUnit.parseFrom(content.getBlob()).toBuilder()
                .setParticipantChatId(a.chatId).setServerTime(now).build();
        if (meta.getIndex() < 0 || meta.getIndex() >= s.getChatUnitCount()) {
            return new ChatState().setStatus(1);
        }
        s.addMetadata(meta);
        String type;
        switch (meta.getType()) {
            case REQUEST_MEANING:
                type = "metadata:req_mean";
                break;
            case REQUEST_TRANSCRIPT:
                type = "metadata:req_trans";
                break;
            case RESPONSE_TRANSCRIPT:
                type = "metadata:resp_trans";
                break;
            default:
                type = "metadata:resp_mean";
                break;
        }
        for (Long other : s.getCurrentParticipantChatIdList()) {
            if (other == a.chatId) {
                continue;
            }
            Map<String, String> extra = new HashMap<>();
            extra.put("index", Integer.toString(meta.getIndex()));
            extra.put("s_time", Long.toString(now));
            if (meta.hasText()) {
                extra.put("message", urlEncode(meta.getText()));
            }
            push(other, type, sessionId, a.chatId, extra);
        }
        return new ChatState().setStatus(0).setChatIndex(meta.getIndex()).setBlob(b64(s.build().toByteArray()));
    }

    /** A session nobody has joined yet, still within its expiry. */
    private boolean isOpen(P2P.ChatSession.Builder s) {
        return !s.getIsDead() && s.getParticipantChatIdCount() == 1 && s.getCurrentParticipantChatIdCount() == 1
                && System.currentTimeMillis() - s.getCreationTime() <= OPEN_SESSION_EXPIRY_MS;
    }

    private void expireOpenSessions() {
        for (P2P.ChatSession.Builder s : sessions.values()) {
            if (!s.getIsDead() && s.getParticipantChatIdCount() == 1
                    && System.currentTimeMillis() - s.getCreationTime() > OPEN_SESSION_EXPIRY_MS) {
                s.setIsDead(true);
            }
        }
    }

    private P2P.ChatSession.Builder currentSessionOf(Account a) {
        for (P2P.ChatSession.Builder s : sessions.values()) {
            if (!s.getIsDead() && s.getCurrentParticipantChatIdList().contains(a.chatId)) {
                return s;
            }
        }
        return null;
    }

    private P2P.ChatSession.Builder session(long id) throws HttpError {
        P2P.ChatSession.Builder s = sessions.get(id);
        if (s == null) {
            throw new HttpError(404, "No session " + id);
        }
        return s;
    }

    private Account account(String chatId) throws HttpError {
        if (chatId == null) {
            throw new HttpError(400, "chatId missing");
        }
        Account a = accountsByChatId.get(parseLong(chatId));
        if (a == null) {
            throw new HttpError(404, "No user with chat id " + chatId);
        }
        return a;
    }

    /** The topic a new session gets: roles for the two participants, starters, words and phrases. */
    private static P2P.TopicDetails topic(String displayLang) {
        return P2P.TopicDetails.newBuilder()
                .setDisplayLang(displayLang)
                .setTitle("Getting to know each other")
                .addMessage("You meet a new classmate. Greet them and ask where they are from.")
                .addMessage("You meet a new classmate. Answer, then ask what they like to do.")
                .addStarter("¡Hola! ¿De dónde eres?")
                .addStarter("Hola, soy de ... ¿Qué te gusta hacer?")
                .addWords(P2P.PhraseMeaning.newBuilder().setPhrase("hola").setMeaning("hello"))
                .addWords(P2P.PhraseMeaning.newBuilder().setPhrase("ser de").setMeaning("to be from"))
                .addSentences(P2P.PhraseMeaning.newBuilder().setPhrase("¿Cómo te llamas?").setMeaning("What is your name?"))
                .addSentences(P2P.PhraseMeaning.newBuilder().setPhrase("Me gusta leer.").setMeaning("I like to read."))
                .build();
    }

    /** Queues what the real backend would push to the user's device by GCM. */
    private void push(long chatId, String type, long sessionId, long doerId, Map<String, String> extra) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("session_id", Long.toString(sessionId));
        m.put("doer_id", Long.toString(doerId));
        if (extra != null) {
            m.putAll(extra);
        }
        List<Map<String, String>> q = pushQueues.get(chatId);
        if (q == null) {
            q = new ArrayList<>();
            pushQueues.put(chatId, q);
        }
        q.add(m);
    }

    private static PaymentRecord record(byte[] blob) {
        return new PaymentRecord().setBlob(b64(blob)).setServerTimeMillis(System.currentTimeMillis());
    }

    // ---------------------------------------------------------------------------------------------
    // UserService: userservice/v1

    private void userService(HttpExchange ex, List<String> p, Map<String, List<String>> q, byte[] body) throws Exception {
        String op = p.isEmpty() ? "" : p.get(0);
        synchronized (lock) {
            if (op.equals("addUserMilestone") && p.size() == 4) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("email", p.get(1));
                m.put("lang", p.get(2));
                m.put("displayLang", p.get(3));
                for (String k : new String[]{"sdkVersion", "appVersion", "progressIndex", "progressTime", "timeMillis"}) {
                    m.put(k, first(q, k));
                }
                List<String> labels = q.get("labels");
                m.put("labels", labels == null ? "" : String.join(",", labels));
                milestones.add(m);
                sendEmpty(ex, 204);
            } else if (op.equals("addUserAction") && p.size() == 4) {
                Account a = userAccount(p.get(1), first(q, "chatId"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("email", p.get(1));
                m.put("lang", p.get(2));
                m.put("action", p.get(3));
                m.put("chatId", Long.toString(a.chatId));
                actions.add(m);
                byte[] result = User.ActionResult.newBuilder().setChatId(a.chatId).build().toByteArray();
                sendModel(ex, payload(result, System.currentTimeMillis()));
            } else if (op.equals("binaryData") && p.size() == 3) {
                Account a = userAccount(p.get(1), first(q, "chatId"));
                ApiPayload in = JSON.fromString(utf8(body), ApiPayload.class);
                User.UserDataProto data = User.UserDataProto.parseFrom(gunzip(in.getContent()));
                a.score = data.getStaticScore() + data.getDynamicScore();
                if (first(q, "logId") != null) {
                    a.logId = first(q, "logId");
                }
                // Only a payload with tables is a full backup; a plain rank request keeps the last one.
                if (data.getTableCount() > 0) {
                    a.backup = data.toByteArray();
                    a.backupTime = System.currentTimeMillis();
                }
                sendModel(ex, payload(rank(a).toByteArray(), System.currentTimeMillis()));
            } else if (op.equals("checkForRestore") && p.size() == 3) {
                Account a = accountsByEmail.get(p.get(1));
                String last = first(q, "lastRestoreTime");
                long lastRestore = last == null ? 0 : Long.parseLong(last);
                boolean available = a != null && a.backup != null && a.backupTime > lastRestore;
                sendModel(ex, new ApiResult().setAvailable(available));
            } else if (op.equals("getTables") && p.size() == 3) {
                Account a = accountsByEmail.get(p.get(1));
                if (a == null || a.backup == null) {
                    throw new HttpError(404, "No backup for " + p.get(1));
                }
                sendModel(ex, payload(a.backup, a.backupTime));
            } else {
                throw new HttpError(404, "No userservice method " + p);
            }
        }
    }

    private Account userAccount(String email, String chatId) {
        Account a = accountsByEmail.get(email);
        if (a == null) {
            long id = chatId != null && !accountsByChatId.containsKey(Long.parseLong(chatId)) ? Long.parseLong(chatId) : nextChatId++;
            a = new Account(email, id);
            accountsByEmail.put(email, a);
            accountsByChatId.put(id, a);
            nextChatId = Math.max(nextChatId, id + 1);
        }
        return a;
    }

    /** The user's place among everyone who reported a score, and the places 10, 20, ... points up. */
    private User.UserRank rank(Account a) {
        User.UserRank.Builder r = User.UserRank.newBuilder()
                .setCurrentRank(placeFor(a.score, a))
                .setCurrentScore(a.score)
                .setChatId(a.chatId);
        for (int step = 1; step <= 20; step++) {
            r.addScoreRank(placeFor(a.score + 10 * step, a));
        }
        return r.build();
    }

    private int placeFor(int score, Account self) {
        int place = 1;
        for (Account other : accountsByEmail.values()) {
            if (other != self && other.score > score) {
                place++;
            }
        }
        return place;
    }

    private static ApiPayload payload(byte[] content, long timestamp) {
        return new ApiPayload().setContent(content).setTimestamp(timestamp);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return data;
        }
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    // ---------------------------------------------------------------------------------------------
    // ChatEndpoint: chatendpoint/v1 (the legacy live chat)

    private void chatEndpoint(HttpExchange ex, List<String> p, Map<String, List<String>> q, byte[] body) throws Exception {
        String op = p.isEmpty() ? "" : p.get(0);
        synchronized (lock) {
            if (op.equals("openSession") && p.size() == 3) {
                String userId = p.get(1);
                String criteria = p.get(2);
                profile(userId);
                LegacyChat chat = null;
                for (LegacyChat c : legacyChats.values()) {
                    if (c.userIds.contains(userId) && c.userIds.size() < 2) {
                        chat = c;
                    }
                }
                if (chat == null) {
                    for (LegacyChat c : legacyChats.values()) {
                        if (c.criteria.equals(criteria) && c.userIds.size() == 1 && !c.userIds.contains(userId)) {
                            chat = c;
                            c.userIds.add(userId);
                            break;
                        }
                    }
                }
                if (chat == null) {
                    chat = new LegacyChat(nextSessionId++, criteria);
                    chat.userIds.add(userId);
                    legacyChats.put(chat.id, chat);
                }
                sendJson(ex, 200, JSON.toString(legacyChat(chat)));
            } else if (op.equals("listMessages") && p.size() == 2) {
                LegacyChat chat = legacyChats.get(parseLong(p.get(1)));
                if (chat == null) {
                    throw new HttpError(404, "No session " + p.get(1));
                }
                GenericJson list = new GenericJson();
                list.set("messages", new ArrayList<>(chat.messages));
                sendJson(ex, 200, JSON.toString(list));
            } else if (op.equals("sendMessage") && p.size() == 3) {
                // What the partner's client posts; the app itself only lists the messages.
                LegacyChat chat = legacyChats.get(parseLong(p.get(1)));
                if (chat == null) {
                    throw new HttpError(404, "No session " + p.get(1));
                }
                GenericJson in = body.length == 0 ? new GenericJson() : JSON.fromString(utf8(body), GenericJson.class);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Long.toString(nextId++));
                m.put("userId", p.get(2));
                m.put("text", in.get("text") == null ? "" : String.valueOf(in.get("text")));
                chat.messages.add(m);
                sendJson(ex, 200, JSON.toString(m));
            } else if (op.equals("rateSession") && p.size() == 4) {
                Map<String, Object> prof = profile(p.get(1));
                int score = Integer.parseInt(p.get(2));
                float rating = Float.parseFloat(p.get(3));
                int ratings = ((Number) prof.get("ratings")).intValue();
                float average = ((Number) prof.get("rating")).floatValue();
                prof.put("rating", (average * ratings + rating) / (ratings + 1));
                prof.put("ratings", ratings + 1);
                prof.put("score", ((Number) prof.get("score")).intValue() + score);
                sendEmpty(ex, 204);
            } else {
                throw new HttpError(404, "No chatendpoint method " + p);
            }
        }
    }

    private Map<String, Object> profile(String userId) {
        Map<String, Object> prof = legacyProfiles.get(userId);
        if (prof == null) {
            prof = new LinkedHashMap<>();
            prof.put("userId", userId);
            prof.put("name", userId);
            prof.put("rating", 0f);
            prof.put("ratings", 0);
            prof.put("score", 0);
            prof.put("regId", "");
            prof.put("role", "learner");
            prof.put("feedbackMessage", "");
            legacyProfiles.put(userId, prof);
        }
        return prof;
    }

    private GenericJson legacyChat(LegacyChat chat) {
        GenericJson json = new GenericJson();
        json.set("id", Long.toString(chat.id));
        json.set("userIds", new ArrayList<>(chat.userIds));
        json.set("participants", new ArrayList<>(chat.userIds));
        GenericJson profiles = new GenericJson();
        for (String u : chat.userIds) {
            Map<String, Object> prof = new LinkedHashMap<>(profile(u));
            prof.remove("ratings");
            profiles.set(u, prof);
        }
        json.set("profiles", profiles);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // BackendHelper's form POSTs: lessons, skuids, log

    private void form(HttpExchange ex, String endpoint, Map<String, List<String>> form) throws IOException {
        synchronized (lock) {
            if (endpoint.equals("log")) {
                Map<String, String> entry = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> e : form.entrySet()) {
                    entry.put(e.getKey(), e.getValue().isEmpty() ? null : e.getValue().get(0));
                }
                backendLogs.add(entry);
                sendText(ex, 200, "ok");
            } else if (endpoint.equals("skuids")) {
                StringBuilder sb = new StringBuilder();
                for (String id : skuIds) {
                    sb.append(id).append('\n');
                }
                sendText(ex, 200, sb.toString());
            } else {
                String action = first(form, "action");
                if ("details".equals(action)) {
                    // "sku:description\t..." comes back as a "sku:" line, the description and a blank line.
                    StringBuilder sb = new StringBuilder();
                    String map = first(form, "skuDescriptionMap");
                    if (map != null) {
                        for (String item : map.split("\t")) {
                            int colon = item.indexOf(':');
                            if (colon > 0) {
                                sb.append(item, 0, colon).append(":\n").append(item.substring(colon + 1)).append("\n\n");
                            }
                        }
                    }
                    sendText(ex, 200, sb.toString());
                } else {
                    // The licence check: which paid files the purchases entitle to, and each paid
                    // download. This backend can't verify a purchase, so it always refuses.
                    sendText(ex, 403, "Purchase not verified");
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Google Cloud Storage JSON API

    private void storageUpload(HttpExchange ex, List<String> p, Map<String, List<String>> q, byte[] body) throws Exception {
        // The request's Authorization header is never read, whereas Cloud Storage checks the
        // caller's credentials before it accepts an upload.
        if (p.size() != 2 || !p.get(1).equals("o")) {
            throw new HttpError(404, "No storage upload path " + p);
        }
        String bucket = p.get(0);
        String name = first(q, "name");
        byte[] media = body;
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if ("resumable".equals(first(q, "uploadType"))) {
            resumableUpload(ex, bucket, name, first(q, "upload_id"), body);
            return;
        }
        if ("multipart".equals(first(q, "uploadType")) && contentType != null && contentType.contains("boundary=")) {
            List<byte[]> parts = multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
            if (parts.size() >= 2) {
                GenericJson meta = JSON.fromString(utf8(parts.get(0)), GenericJson.class);
                if (name == null && meta.get("name") != null) {
                    name = String.valueOf(meta.get("name"));
                }
                media = parts.get(1);
            }
        }
        if (name == null) {
            throw new HttpError(400, "Object name missing");
        }
        synchronized (lock) {
            // A bucket comes into being on its first upload here, whereas Cloud Storage answers
            // 404 for a bucket that doesn't exist.
            Map<String, byte[]> b = buckets.get(bucket);
            if (b == null) {
                b = new LinkedHashMap<>();
                buckets.put(bucket, b);
            }
            b.put(name, media);
        }
        sendJson(ex, 200, JSON.toString(objectJson(bucket, name, media.length)));
    }

    /**
     * The resumable protocol the client uses for streams of unknown length: a POST opens an upload
     * and answers with its Location; PUTs then send the bytes with a Content-Range, answered with
     * 308 and the Range received until the last one, which stores the object.
     */
    private void resumableUpload(HttpExchange ex, String bucket, String name, String uploadId, byte[] body)
            throws Exception {
        if (uploadId == null) {
            if (name == null && body.length > 0) {
                Object n = JSON.fromString(utf8(body), GenericJson.class).get("name");
                name = n == null ? null : String.valueOf(n);
            }
            if (name == null) {
                throw new HttpError(400, "Object name missing");
            }
            String id;
            synchronized (lock) {
                id = Long.toString(nextId++);
                uploads.put(id, new Upload(bucket, name));
            }
            ex.getResponseHeaders().set("Location",
                    getBaseUrl() + "upload/storage/v1/b/" + urlEncode(bucket) + "/o?uploadType=resumable&upload_id=" + id);
            sendEmpty(ex, 200);
            return;
        }
        Upload upload;
        synchronized (lock) {
            upload = uploads.get(uploadId);
        }
        if (upload == null) {
            throw new HttpError(404, "No upload " + uploadId);
        }
        // "bytes a-b/total", "bytes a-b/*" or "bytes */total".
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        if (range != null && range.startsWith("bytes ")) {
            String[] spanTotal = range.substring(6).split("/", 2);
            if (!spanTotal[0].trim().equals("*")) {
                long start = Long.parseLong(spanTotal[0].split("-")[0].trim());
                if (start != upload.data.size()) {
                    throw new HttpError(400, "Upload out of order at " + start);
                }
            }
            if (spanTotal.length == 2 && !spanTotal[1].trim().equals("*")) {
                total = Long.parseLong(spanTotal[1].trim());
            }
        }
        upload.data.write(body);
        long received = upload.data.size();
        if (range == null || total == received) {
            byte[] media = upload.data.toByteArray();
            synchronized (lock) {
                uploads.remove(uploadId);
                Map<String, byte[]> b = buckets.get(upload.bucket);
                if (b == null) {
                    b = new LinkedHashMap<>();
                    buckets.put(upload.bucket, b);
                }
                b.put(upload.name, media);
            }
            sendJson(ex, 200, JSON.toString(objectJson(upload.bucket, upload.name, media.length)));
        } else {
            if (received > 0) {
                ex.getResponseHeaders().set("Range", "bytes=0-" + (received - 1));
            }
            sendEmpty(ex, 308);
        }
    }

    private static class Upload {
        final String bucket;
        final String name;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();

        Upload(String bucket, String name) {
            this.bucket = bucket;
            this.name = name;
        }
    }

    private void storageGet(HttpExchange ex, List<String> p, Map<String, List<String>> q) throws Exception {
        if (p.size() != 3 || !p.get(1).equals("o")) {
            throw new HttpError(404, "No storage path " + p);
        }
        byte[] data = getObject(p.get(0), p.get(2));
        if (data == null) {
            throw new HttpError(404, "No object " + p.get(2) + " in " + p.get(0));
        }
        if (!"media".equals(first(q, "alt"))) {
            sendJson(ex, 200, JSON.toString(objectJson(p.get(0), p.get(2), data.length)));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = data.length - 1;
        // Only "bytes=from-" and "bytes=from-to" are read. A suffix range such as "bytes=-100",
        // which Cloud Storage serves as the last 100 bytes, leaves an empty start that
        // Integer.parseInt rejects, and handle answers 500.
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring(6).split("-", 2);
            from = Integer.parseInt(fromTo[0].trim());
            if (fromTo.length == 2 && !fromTo[1].trim().isEmpty()) {
                to = (int) Math.min(to, Long.parseLong(fromTo[1].trim()));
            }
        }
        // A start at or past the end gives an empty 206 here: for 10 stored bytes, "bytes=20-"
        // gives from 10 and "bytes 10-9/10". Cloud Storage answers 416 for a range it can't
        // satisfy.
        from = Math.min(from, data.length);
        byte[] part = Arrays.copyOfRange(data, from, Math.max(from, to + 1));
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (range != null) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (from + part.length - 1) + "/" + data.length);
            send(ex, 206, part);
        } else {
            send(ex, 200, part);
        }
    }

    /**
     * Only these fields are reported, whereas Cloud Storage also gives the generation, timestamps
     * and hashes. The contentType is always application/octet-stream here, while Cloud Storage
     * returns the type the upload set.
     */
    private GenericJson objectJson(String bucket, String name, long size) {
        GenericJson json = new GenericJson();
        json.set("kind", "storage#object");
        json.set("id", bucket + "/" + name);
        json.set("bucket", bucket);
        json.set("name", name);
        json.set("size", Long.toString(size));
        json.set("contentType", "application/octet-stream");
        return json;
    }

    private static List<byte[]> multipart(byte[] body, String boundary) {
        List<byte[]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            parts.add(Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------------
    // Plumbing

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            List<String> list = out.get(k);
            if (list == null) {
                list = new ArrayList<>();
                out.put(k, list);
            }
            list.add(v);
        }
        return out;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s) throws HttpError {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + s);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    private static String utf8(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            in = new GZIPInputStream(in);
        }
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void sendModel(HttpExchange ex, GenericJson model) throws IOException {
        sendJson(ex, 200, JSON.toString(model));
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(ex, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        send(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendEmpty(HttpExchange ex, int code) throws IOException {
        ex.sendResponseHeaders(code, -1);
    }

    private static void send(HttpExchange ex, int code, byte[] data) throws IOException {
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    /** Runs the stand-in from a start command: java ... com.landelor.backend.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
