/*
 * Walks a signed-in user from the lesson map's locked level to the purchase screen and checks that
 * neither an unpaid buy nor a purchase registered with the store unlocks anything. setUp gives the
 * backend three SKU ids, and tearDown clears the purchases PlayStoreStandIn keeps at class level,
 * so they can't carry into another test. openOffers does the shared path: sign in, await
 * readiness, mark level 1 paid in the in-memory workflow, tap the unlock text and open the
 * PurchaseActivity it starts once its list has loaded. Each test ends by checking the installer's
 * purchased or synced state, its workflow files and the level's paid flag.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.android.vending.billing.PlayStoreStandIn;
import com.landelor.billing.Purchase;
import com.landelor.service.PostPurchaseInstaller;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Behind the checks: the billing stand-in takes no payment and can't sign, the backend's licence answer refuses. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /**
   * The three product ids the backend offers; openOffers asserts exactly three rows.
   */
  @Before
  public void setUp() throws Exception {
    ((TestLearnApplication) app).backend.setSkuIds("basic1", "basic1_2_upgrade", "basic2");
  }

  @After
  public void tearDown() {
    PlayStoreStandIn.clearPurchases();
  }

  /** A signed-in user taps the second level, made paid (the course has none), on the lesson map. */
  private PurchaseActivity openOffers(String email) throws Exception {
    SigninTest.signIn(app, email);
    assertTrue(await(() -> app.appReady, 20000));
    // Index 1 is the second level. The workflow is rebuilt through its builder with only that
    // level's isPaid changed.
    app.workflow = app.workflow.toBuilder().setLevel(1, app.workflow.getLevel(1).toBuilder().setIsPaid(true)).build();
    Activity map = SigninTest.main(app);
    String unlock = map.getString(R.string.purchase_level);
    // The unlock text is searched for in the map's view tree; it appears only once the map has
    // drawn the paid level.
    assertTrue(await(() -> Start.find(map.getWindow().getDecorView(), unlock) != null, 10000));
    Start.find(map.getWindow().getDecorView(), unlock).performClick();
    Intent intent = shadowOf(map).getNextStartedActivity();
    assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
    PurchaseActivity offers = (PurchaseActivity) SigninTest.open(intent);
    ListView list = (ListView) offers.findViewById(R.id.purchase_list);
    // Rows appear once the offers load; the count of three matches the SKU ids set in setUp.
    assertTrue(await(() -> list.getChildCount() > 0, 10000));
    assertEquals(3, list.getAdapter().getCount());
    return offers;
  }

  /**
   * Joins the trimmed title and the price with one space: "Lesson pack 1" and "$4.99" give "Lesson
   * pack 1 $4.99".
   */
  private static String offer(ListView list, int position) {
    View row = list.getAdapter().getView(position, null, list);
    return ((TextView) row.findViewById(R.id.purchase_item_title)).getText().toString().trim()
        + " " + ((TextView) row.findViewById(R.id.purchase_item_price)).getText();
  }

  @Test
  public void paidLevelOpensTheOffersAndAnUnpaidPurchaseLeavesItLocked() throws Exception {
    PurchaseActivity offers = openOffers("buyer@example.com");
    ListView list = (ListView) offers.findViewById(R.id.purchase_list);
    assertEquals("Lesson pack 1 $4.99", offer(list, 0));
    assertEquals("Lesson packs 1 and 2 $6.99", offer(list, 2));

    // the row's details come from the backend; the screen retries on the looper's clock for them
    assertTrue(await(() -> offers.detailsTask != null
        && offers.detailsTask.getStatus() == android.os.AsyncTask.Status.FINISHED, 10000));
    // The live child is used, not a fresh adapter view, so the buy button's visibility follows the
    // item click.
    View row = list.getChildAt(0);
    list.performItemClick(row, 0, 0);
    TextView buy = (TextView) row.findViewById(R.id.purchase_item_buy_now);
    // Allows 6 seconds for the expanded row to show its buy button.
    assertTrue(await(() -> buy.isShown(), 6000));
    assertEquals(offers.getString(R.string.buy_for, "$4.99"), buy.getText().toString());
    buy.performClick();
    // Runs what the click posted to the main looper before the state checks below.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(app.getPaidDataInstaller().getPurchased());
    assertEquals(0, app.getPaidDataInstaller().getWorkflowFilesB().length);
    assertTrue(app.workflow.getLevel(1).getIsPaid());
  }

  @Test
  public void testSetPurchaseIsRefusedAndTheLevelStaysLocked() throws Exception {
    // Registers basic1 with the store for this package before the screen opens; the returned data
    // is reused for the installer below.
    String data = PlayStoreStandIn.addPurchase(app.getPackageName(), "basic1");
    PurchaseActivity offers = openOffers("owner@example.com");
    // its signature doesn't verify, so it isn't counted: basic2, hidden from owners of basic1, is offered
    assertEquals("Lesson packs 1 and 2 $6.99", offer((ListView) offers.findViewById(R.id.purchase_list), 2));
    // Nothing counts as purchased, so the store's record alone unlocks nothing.
    assertNull(app.getPaidDataInstaller().getPurchased());

    // handed to the backend as a purchase is after the store's flow, the licence answer (HTTP 403)
    // refuses it, which the screen reports as a network error
    PostPurchaseInstaller installer = new PostPurchaseInstaller(app, offers,
        Collections.singletonMap("basic1", new Purchase(data, "")), true, false, true);
    // Progress from the installer shows in the screen's purchase_status text.
    installer.setProgressListener(new PurchaseActivity.StatusListener(offers));
    // Runs on the app's task runner, off the main thread, so the status text is polled.
    app.taskRunner.execute(installer);
    TextView status = (TextView) offers.findViewById(R.id.purchase_status);
    String refused = offers.getString(R.string.network_error);
    assertTrue(await(() -> refused.equals(status.getText().toString()), 10000));
    // The refusal leaves no workflow files installed, nothing synced and level 1 still paid.
    assertEquals(0, app.getPaidDataInstaller().getWorkflowFilesB().length);
    assertNull(app.getPaidDataInstaller().getSynced());
    assertTrue(app.workflow.getLevel(1).getIsPaid());
  }
}
