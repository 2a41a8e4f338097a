package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import com.backend.api.p2pservice.P2pService;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.landelor.backend.StandInServer;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.p2p.ChatRoomActivity;
import com.landelor.p2p.P2PChatActivity;
import com.landelor.p2p.P2PManager;
import com.landelor.p2p.P2PPromptActivity;
import com.landelor.proto.Log.LogProto;
import com.landelor.proto.P2P;
import com.landelor.service.FetchService;
import com.landelor.service.PermanentBackgroundService;
import com.melnotra.model.PaymentRecord;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Peer-to-peer practice, push messages and the services the host starts, on the backend stand-in.
 * The test makes the partner's requests as the partner's client would.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PTest {

  /**
   * The Robolectric application, cast so the test can reach userPrefs, the peer manager and the
   * push token.
   */
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
  private final ShadowNotificationManager notifications =
      shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
  private final StandInServer server = ((TestLearnApplication) app).backend;
  private P2pService partner;
  private ServiceController<GCMIntentService> gcm;

  @Before
  public void startBackend() throws Exception {
    partner = new P2pService.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), null)
        .setRootUrl(server.getApiRootUrl()).build();
    // Created once here; deliver only sends it start commands, so onCreate runs once per test.
    gcm = Robolectric.buildService(GCMIntentService.class).create();
    // Up to 20 seconds for start-up before any test step runs.
    assertTrue(await(() -> app.appReady, 20000));
  }

  /**
   * The next start of the service that the app asks the host for, perhaps from a background thread:
   * waited for without running the main looper, which would run the app's posted work out of turn.
   */
  private Intent started(Class<?> service) {
    // A 10-second deadline, checked by wall clock because the main looper is not idled here.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      // Each call takes an intent off the queue, so a start of some other service is dropped and
      // the loop goes on at once; only an empty queue parks 10 ms.
      Intent intent = shadowOf(app).getNextStartedService();
      if (intent == null) {
        LockSupport.parkNanos(10_000_000);
      } else if (service.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    // Reached when the deadline passes without a matching start, failing the test with the
    // service's name.
    throw new AssertionError(service.getName() + " not started");
  }

  /** A push as GCM delivers it (string extras, an ordered broadcast); the receiver hands it to GCMIntentService. */
  private void deliver(Map<String, String> message) {
    Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
    // Every key and value becomes a string extra, as GCM delivers them.
    message.forEach(push::putExtra);
    app.sendOrderedBroadcast(push, null);
    // Idling runs the receiver, which asks the host to start GCMIntentService; started then finds
    // that request.
    shadowOf(Looper.getMainLooper()).idle();
    // Every delivery uses flags 0 and start id 1.
    gcm.withIntent(started(GCMIntentService.class)).startCommand(0, 1);
  }

  /**
   * Arguments alternate key and value, e.g. push("type", "notification", "message", "x") builds
   * {type=notification, message=x}; a repeated key keeps its last value, and an odd count throws
   * at extras[i + 1].
   */
  private void push(String... extras) {
    Map<String, String> message = new HashMap<>();
    for (int i = 0; i < extras.length; i += 2) {
      message.put(extras[i], extras[i + 1]);
    }
    deliver(message);
  }

  /** The partner's client goes live; its chat id. */
  private long partnerLive() throws Exception {
    // Sets the partner live for its account and registration with language "es", then reads its
    // chat id from the result blob.
    return P2P.SetUserLiveResult.parseFrom(partner.setLive("you@example.com", "reg-you", "es")
        .setSetLive(true).execute().getBlob()).getUserData().getChatId();
  }

  /** Waits for the notification with this title and text; the screen its tap opens. */
  private Intent tapOn(String title, String text) throws InterruptedException {
    // Both the title and text extras must equal the given strings.
    java.util.function.Predicate<Notification> shown = n ->
        title.equals(n.extras.getString(Notification.EXTRA_TITLE)) && text.equals(n.extras.getString(Notification.EXTRA_TEXT));
    assertTrue(title + ": " + text, await(() -> notifications.getAllNotifications().stream().anyMatch(shown), 5000));
    Notification n = notifications.getAllNotifications().stream().filter(shown).findFirst().get();
    // The content intent is used when present, otherwise the full-screen one; getSavedIntent gives
    // the intent the pending intent wraps.
    return shadowOf(n.contentIntent != null ? n.contentIntent : n.fullScreenIntent).getSavedIntent();
  }

  @Test
  public void aLearnerGoesLiveIsPairedAndChatsWithAPartner() throws Exception {
    // The learner has an account before the prompt opens.
    app.userPrefs.setAccount("me@example.com", "stfirebase");
    P2PPromptActivity prompt = Robolectric.buildActivity(P2PPromptActivity.class).setup().get();
    prompt.findViewById(R.id.speak_to_someone).performClick();
    // the chat room first asks for a gender and the terms; the gender is kept only with the terms accepted
    ChatRoomActivity declaration = Robolectric.buildActivity(ChatRoomActivity.class,
        shadowOf(prompt).getNextStartedActivity()).setup().get();
    ((RadioGroup) declaration.findViewById(R.id.gender_radio_group)).check(R.id.gender_female);
    declaration.findViewById(R.id.tos_agreement_button).performClick();
    // The first click, with the terms unchecked, leaves the gender unset.
    assertNull(app.userPrefs.getGender());
    ((CheckBox) declaration.findViewById(R.id.tos_agreement_checkbox)).setChecked(true);
    declaration.findViewById(R.id.tos_agreement_button).performClick();
    assertEquals("female", app.userPrefs.getGender());
    // Accepting the terms starts the chat room again, now past the declaration.
    ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class,
        shadowOf(declaration).getNextStartedActivity()).setup().get();
    assertTrue("registered for push", await(() -> app.getPushToken() != null, 10000));

    room.findViewById(R.id.start_session_button).performClick();
    P2PManager me = app.getPeerManager();
    // Starting a session makes the learner live; the open session's id is what the partner must
    // later be given.
    assertTrue("live with an open session", await(me::isSessionAvailable, 10000));
    long sessionId = me.getActiveSessionId();
    // the countdown service, started for the open session, shows the time left on the room in front
    Robolectric.buildService(NotificationUpdaterService.class, started(NotificationUpdaterService.class)).create().startCommand(0, 1);
    TextView countdown = room.findViewById(R.id.circled_timer_text);
    // The pattern means between 4:00 and 4:59 left on the countdown.
    assertTrue(await(() -> countdown.getText().toString().matches("4:\\d\\d"), 5000));

    long other = partnerLive();
    assertEquals(sessionId, P2P.ChatSession.parseFrom(
        partner.binaryDataByLang("es", "en", other, 1).execute().getBlob()).getId());
    // Each push queued for the learner is fed in order through GCM, which is what moves the
    // manager into the session.
    server.takePushes(app.getPushToken()).forEach(this::deliver);
    assertTrue("paired", await(me::isInSession, 10000));
    // Pairing raises an alert; its positive button makes the room start the chat screen.
    assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(await(() -> shadowOf(room).peekNextStartedActivity() != null, 5000));

    P2PChatActivity chat = Robolectric.buildActivity(P2PChatActivity.class,
        shadowOf(room).getNextStartedActivity()).setup().get();
    chat.findViewById(R.id.cant_speak).performClick();
    ((EditText) chat.findViewById(R.id.text)).setText("hola amigo");
    chat.findViewById(R.id.send).performClick();
    // The server session holds one chat unit once the typed text has reached it.
    assertTrue("sent", await(() -> server.getSession(sessionId).getChatUnitCount() == 1, 10000));
    // The send also queues a push for the partner, of type message.
    Map<String, String> toPartner = server.takePushes(other).get(0);
    assertEquals("message", toPartner.get("type"));
    // The push carries the text URL-encoded, so it is decoded as UTF-8 before comparing.
    assertEquals("hola amigo", URLDecoder.decode(toPartner.get("message"), "UTF-8"));

    // The partner posts its reply as a ChatUnit with its own chat id, serialized and
    // Base64-encoded into the blob field.
    partner.genericResult(other, sessionId, new PaymentRecord().setBlob(Base64.getEncoder().encodeToString(
        P2P.ChatUnit.newBuilder().setTextMessage("¿qué tal?").setParticipantChatId(other).build().toByteArray())))
        .execute();
    server.takePushes(app.getPushToken()).forEach(this::deliver);
    ListView list = chat.findViewById(R.id.chat_list);
    // Two rows: the learner's message at index 0 and the partner's reply at index 1.
    assertTrue("partner's message shown", await(() -> list.getAdapter().getCount() == 2, 10000));
    assertEquals("¿qué tal?", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text_message)).getText().toString());

    // leaving asks for a rating; the rating, suggestion and abuse report go with the leave
    ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.exit_session_menu_item, 0);
    // The exit item opens the feedback popup rather than leaving at once.
    assertTrue(await(() -> shadowOf(app).getLatestPopupWindow() != null, 5000));
    View feedback = shadowOf(app).getLatestPopupWindow().getContentView();
    ((RatingBar) feedback.findViewById(R.id.user_rating)).setRating(4);
    ((EditText) feedback.findViewById(R.id.suggestion_for_user)).setText("Speak slower");
    ((EditText) feedback.findViewById(R.id.report_abuse)).setText("rude");
    feedback.findViewById(R.id.leave_now_button).performClick();
    assertTrue("left", await(() -> !me.isInSession(), 10000));
    // The abuse report holds the report text and the rating as the string "4".
    assertEquals("rude", server.getAbuseReports().get(0).get("reportedAbuse"));
    assertEquals("4", server.getAbuseReports().get(0).get("score"));
    // The partner is told of the leave, with the suggestion under the key fbk.
    Map<String, String> left = server.takePushes(other).get(0);
    assertEquals("update:left", left.get("type"));
    assertEquals("Speak slower", left.get("fbk"));

    // feedback on the session reaches the session store, and the open room lists the session
    System.gc();
    // The leave push is copied and turned into an exfeedback push sent by the partner's chat id.
    Map<String, String> rated = new HashMap<>(left);
    rated.put("type", "update:exfeedback");
    rated.put("doer_id", String.valueOf(other));
    deliver(rated);
    ListView sessions = room.findViewById(R.id.old_sessions);
    // After the feedback the room's list of old sessions holds exactly one row.
    assertTrue(await(() -> sessions.getAdapter().getCount() == 1, 5000));
  }

  @Test
  public void pushMessagesPostNotificationsThatOpenTheirScreens() throws Exception {
    // a server notification without a title shows nothing; one with a title opens the main screen
    push("type", "notification", "message", "untitled", "notificationId", "n0");
    push("type", "notification", "message", "New lessons", "contentTitle", "Hola", "notificationId", "n1");
    Intent tap = tapOn("Hola", "New lessons");
    assertEquals(1, notifications.size());
    assertEquals(FluidMainActivity.class.getName(), tap.getComponent().getClassName());
    // The notification id travels on the tap intent to the main screen.
    assertEquals("n1", tap.getStringExtra("notificationId"));
    // a discount opens the offers
    push("type", "discountNotification", "message", "Half price", "contentTitle", "Sale", "notificationId", "n2");
    assertEquals(PurchaseActivity.class.getName(), tapOn("Sale", "Half price").getComponent().getClassName());

    // a partner's message, and their question about it, open that session's chat at the message
    push("type", "message", "session_id", "77", "doer_id", "9", "index", "0", "s_time", "1000", "message", "hola");
    // Chat notifications take the app name as title and a fixed text from resources.
    tap = tapOn(app.getString(R.string.app_name), app.getString(R.string.you_have_received_message));
    assertEquals(P2PChatActivity.class.getName(), tap.getComponent().getClassName());
    // The string session_id 77 arrives as a long extra sessionid, and index 0 as the int extra
    // msgindx.
    assertEquals(77L, tap.getLongExtra("sessionid", 0));
    assertEquals(0, tap.getIntExtra("msgindx", -1));
    push("type", "metadata:req_mean", "session_id", "77", "doer_id", "9", "index", "0", "s_time", "1001");
    tap = tapOn(app.getString(R.string.app_name), app.getString(R.string.you_have_received_a_clarification_request_notification));
    // The metadata type reaches the chat screen as the ordinal of REQUEST_MEANING.
    assertEquals(P2P.ChatMetaDataType.REQUEST_MEANING.ordinal(), tap.getIntExtra("mdtype", -1));
  }

  @Test
  public void pollingFindsAWaitingLearnerAndStoppingUploadsTheLogs() throws Exception {
    // The partner goes live and opens a session, so a learner is waiting when polling starts.
    long other = partnerLive();
    long open = P2P.ChatSession.parseFrom(partner.binaryDataByLang("es", "en", other, 1).execute().getBlob()).getId();

    // the host starts the polling service; with no screen in front it tells of the waiting learner
    ServiceController<FetchService> fetch = Robolectric.buildService(FetchService.class,
        new Intent(app, FetchService.class).putExtra("poll", true)).create().startCommand(0, 1);
    String waiting = app.getString(R.string.one_learner_waiting_to_chat);
    // The waiting notification uses the same string as both title and text.
    Intent join = tapOn(waiting, waiting);
    assertEquals(ChatRoomActivity.class.getName(), join.getComponent().getClassName());
    // The tap carries the open session's id as opsessionid, so the room can join it.
    assertEquals(open, join.getLongExtra("opsessionid", 0));

    // the background service reports going away in the log, which the polling service uploads when stopped
    Robolectric.buildService(PermanentBackgroundService.class).create().destroy();
    // poll set to false, under start id 2, then destroying the service, triggers the upload.
    fetch.withIntent(new Intent(app, FetchService.class).putExtra("poll", false)).startCommand(0, 2).destroy();
    assertTrue("log uploaded", await(() -> !server.listObjects("lingoapp_log").isEmpty(), 10000));
    List<String> names = server.listObjects("lingoapp_log");
    // The first uploaded object in the lingoapp_log bucket is parsed as a LogProto and checked
    // against this user's uid.
    LogProto log = LogProto.parseFrom(server.getObject("lingoapp_log", names.get(0)));
    assertEquals(app.userPrefs.getUid(), log.getUid());
    assertTrue(log.getLogList().stream().anyMatch(u ->
        "SERVICE".equals(u.getEventCategory()) && "background".equals(u.getEventLabel())));
    // the uploaded files are gone
    assertTrue(await(() -> Arrays.stream(app.fileList()).noneMatch(f -> f.equals("log.0")), 5000));
  }
}
