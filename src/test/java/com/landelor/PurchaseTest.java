package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.android.vending.billing.PlayStoreStandIn;
import com.landelor.backend.StandInServer;
import com.landelor.billing.Purchase;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.service.PostPurchaseInstaller;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paid levels behind the checks: the billing stand-in answers unpaid and can't sign, the backend
 * stand-in's licence answer ("applicable") always refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
  private StandInServer server;
  private String backendUrl;

  @Before
  public void setUp() throws Exception {
    server = StandInServer.start();
    server.setSkuIds("basic1", "basic1_2_upgrade", "basic2");
    backendUrl = AppConfig.productionBackendUrl;
    AppConfig.productionBackendUrl = server.getBaseUrl();
    assertTrue(await(() -> app.offlineMode, 20000));
    // the course has no paid level: the second one is made paid, as a paid course's plan has it
    app.workflow = app.workflow.toBuilder().setLevel(1, app.workflow.getLevel(1).toBuilder().setIsPaid(true)).build();
  }

  @After
  public void tearDown() {
    AppConfig.productionBackendUrl = backendUrl;
    server.stop();
    PlayStoreStandIn.clearPurchases();
  }

  private static View visible(View view, int id) {
    if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = visible(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private PurchaseActivity openOffers(String email) throws Exception {
    SigninTest.signIn(app, email);
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(1);
    app.preferences.setDriverRunCount(1);
    Activity map = Robolectric.buildActivity(FluidMainActivity.class).setup().get();
    assertTrue(await(() -> visible(map.getWindow().getDecorView(), R.id.purchase_level) != null, 10000));
    visible(map.getWindow().getDecorView(), R.id.purchase_level).performClick();
    Intent intent = shadowOf(map).getNextStartedActivity();
    assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
    PurchaseActivity offers = (PurchaseActivity) SigninTest.open(intent);
    ListView list = (ListView) offers.findViewById(R.id.purchase_list);
    assertTrue(await(() -> list.getAdapter() != null, 10000));
    return offers;
  }

  private static String offer(PurchaseActivity offers, int position) {
    ListView list = (ListView) offers.findViewById(R.id.purchase_list);
    View row = list.getAdapter().getView(position, null, list);
    return ((TextView) row.findViewById(R.id.purchase_item_title)).getText().toString().trim()
        + " " + ((TextView) row.findViewById(R.id.purchase_item_price)).getText();
  }

  @Test
  public void paidLevelOpensTheOffersAndAnUnpaidPurchaseLeavesItLocked() throws Exception {
    PurchaseActivity offers = openOffers("buyer@example.com");
    ListView list = (ListView) offers.findViewById(R.id.purchase_list);
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("Lesson pack 1 $4.99", offer(offers, 0));
    assertEquals("Lesson packs 1 and 2 $6.99", offer(offers, 2));

    View row = list.getChildAt(0);
    list.performItemClick(row, 0, 0);
    assertTrue(await(() -> row.findViewById(R.id.purchase_item_buy_now).isShown() , 6000));
    // the store stand-in takes no payment: no purchase screen opens and nothing is bought
    row.findViewById(R.id.purchase_item_buy_now).performClick();
    await(() -> false, 500);
    assertNull(shadowOf(offers).getNextStartedActivityForResult());
    assertNull(app.getRemoteService().getPurchased());
    assertEquals(0, app.getRemoteService().getWorkflowFilesB().length);
    assertTrue(app.workflow.getLevel(1).getIsPaid());
  }

  @Test
  public void testSetPurchaseIsRefusedAndTheLevelStaysLocked() throws Exception {
    String data = PlayStoreStandIn.addPurchase(app.getPackageName(), "basic1");
    PurchaseActivity offers = openOffers("owner@example.com");
    // its signature doesn't verify, so the app doesn't count it: basic2, hidden from owners of basic1, is offered
    assertEquals("Lesson packs 1 and 2 $6.99", offer(offers, 2));
    assertNull(app.getRemoteService().getPurchased());

    // handed on as a purchase is after the store's flow, the backend's licence answer refuses it
    PostPurchaseInstaller installer = new PostPurchaseInstaller(app, offers,
        Collections.singletonMap("basic1", new Purchase(data, "")), true, false, true);
    installer.setProgressListener(new PurchaseActivity.StatusListener(offers));
    app.taskRunner.execute(installer);
    TextView status = (TextView) offers.findViewById(R.id.purchase_status);
    String refused = offers.getString(R.string.make_sure_correct_credentials);
    assertTrue(await(() -> refused.equals(status.getText().toString()), 10000));
    assertEquals(0, app.getRemoteService().getWorkflowFilesB().length);
    assertNull(app.getRemoteService().getSynced());
    assertTrue(app.workflow.getLevel(1).getIsPaid());
  }
}
