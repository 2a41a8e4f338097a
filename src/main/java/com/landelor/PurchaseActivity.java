/*
 * Shows the in-app products the user can buy, runs the purchase, and starts syncing or installing
 * whatever was bought. buildContent calls loadSkus, which gets product ids from the backend and
 * records any discount offers. It then creates the BillingHelper, whose onSkuDetailsLoaded
 * callback builds the visible list and starts a DetailsTask for HTML descriptions. A tap goes
 * through onItemClick and showItem to startPurchase; discounted items are first checked by
 * DiscountVerifyTask. Billing results return through onActivityResult and onPurchaseResult, and
 * refreshPurchases runs a PostPurchaseInstaller that reports back through StatusListener. billing
 * and purchases stay null until the backend and billing calls succeed.
 */
package com.landelor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landelor.billing.BillingHelper;
import com.landelor.billing.Purchase;
import com.landelor.fluid.NoActionFluidActivity;
import com.landelor.fluid.SigninActivity;
import com.landelor.service.PaidDataInstaller;
import com.landelor.service.PostPurchaseInstaller;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseActivity extends NoActionFluidActivity implements AdapterView.OnItemClickListener,
		BillingHelper.PurchaseListener, BillingHelper.InventoryListener {
	/**
	 * Static and shared by every instance, and loadSkus replaces it with the server's list. Its
	 * order sets the row order in onSkuDetailsLoaded. The three test product ids are only added
	 * when debug logging is on.
	 */
	public static List<String> skuIds = new ArrayList<String>();
	static {
		if (AppConfig.debugLogging) {
			skuIds.add("android.test.purchased");
			skuIds.add("android.test.canceled");
			skuIds.add("android.test.refunded");
		}
		skuIds.add("basic1");
		skuIds.add("basic1_2_upgrade");
		skuIds.add("basic2");
		skuIds.add("basic1_from4");
		skuIds.add("basic1_2_upgrade_from4");
		skuIds.add("basic2_from4");
	}

	static final String logTag = "PurchaseActivity";

	private BillingHelper billing;

	private TextView statusText;

	private Button refreshButton;

	private ProgressBar progressBar;

	/**
	 * Keyed by product id. It is null until an inventory load or a successful purchase sets it,
	 * yet startPurchase and onSkuDetailsLoaded read it without a null check.
	 */
	private Map<String, Purchase> purchases;

	private ListView skuListView;

	private PaidDataInstaller syncManager;

	/**
	 * Holds every parsed item, including discount-only ones that never appear as rows, so prices
	 * can be looked up by id. onSkuDetailsLoaded appends to it without clearing, and findItem
	 * returns the first match.
	 */
	private List<SkuItem> skuItems = new ArrayList<SkuItem>();

	/**
	 * The product tapped while signed out; the sign-in result (request 18) resumes it and then
	 * clears it.
	 */
	private String pendingSku;

	/**
	 * Maps an offered product id to the discount product id whose purchase flow is launched in its
	 * place.
	 */
	public final Map<String, String> discountedSkus = new HashMap<String, String>();

	/**
	 * Keyed by the discount product id, not the offered one; the value is the expiry text exactly
	 * as the server sent it.
	 */
	public final Map<String, String> discountExpiries = new HashMap<String, String>();

	/**
	 * Stays null until inventory has loaded; until then showItem skips the details panel and buys
	 * directly.
	 */
	DetailsTask detailsTask;

	/**
	 * FetchSkusTask delivers onResult on the UI thread, so the dialog and billing setup below can
	 * touch views.
	 */
	public void loadSkus () {
		FetchSkusTask task = new FetchSkusTask(app, new FetchSkusTask.SkusCallback() {
			@Override
			public void onResult(String[] skus, int status) {
				if (status == FetchSkusTask.AUTH_REQUIRED) {
                    new android.support.v7.app.AlertDialog.Builder(PurchaseActivity.this)
                            .setMessage("You need to be signed in to proceed further.")
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setPositiveButton(R.string.action_sign_in, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityNavigator.launchAndFinish(PurchaseActivity.this, SigninActivity.class);
                                }
                            })
                            .show();
				} else if (status == FetchSkusTask.OK) {
					// Worked case: entries "a:b:x" and "c" give allSkus [a, b, c], discountedSkus
					// {a→b} and discountExpiries {b→x}. Both a and b are queried so billing
					// returns a price for each.
					List<String> allSkus = new ArrayList<>();
					for(String sku : skus) {
						// "sku:discountSku:expiry" offers sku at the price of discountSku until expiry
						if (sku.contains(":")) {
							String[] split = sku.split(":");
							allSkus.add(split[0]);
							allSkus.add(split[1]);
							discountedSkus.put(split[0], split[1]);
							String date = split[2];
							discountExpiries.put(split[1],date);
						} else {
							allSkus.add(sku);
						}
					}
					skuIds = allSkus;
					skus = allSkus.toArray(new String[allSkus.size()]);
					// billing is only created here. Before the fetch succeeds, clicks and purchase
					// starts are ignored and onDestroy has nothing to dispose.
					billing = new BillingHelper(PurchaseActivity.this, app.getKeyName(), app.getPackageName());
					billing.querySkus(PurchaseActivity.this,skus);
				} else if (status == FetchSkusTask.ERROR) {
					showError(getString(R.string.error_communicating_with_server));
				}
			}
		});
		task.execute();
	}

	@Override
	public void buildContent(LinearLayout parent) {
		syncManager = app.getPaidDataInstaller();
		// With forceSync true the sync runs even though purchases is still null at this point, so
		// it starts before any inventory exists.
		if (AppConfig.debugLogging && app.userPrefs.getAccount() != null) {
			refreshPurchases(purchases, true);
		}

		// The fetch is asynchronous, so its callbacks arrive after the layout below has been
		// inflated and the view fields are set.
		loadSkus();

		getLayoutInflater().inflate(R.layout.purchase, parent);
		refreshButton = (Button) parent.findViewById(R.id.purchase_refresh);
		statusText = (TextView) parent.findViewById(R.id.purchase_status);
		progressBar = (ProgressBar) parent.findViewById(R.id.purchase_progress);
		skuListView = (ListView) parent.findViewById(R.id.purchase_list);

		skuListView.setOnItemClickListener(this);
		refreshButton.setOnClickListener(this);
	}

	/**
	 * Linear search by id; it returns null when nothing matches and needs a non-null sku.
	 */
	public static SkuItem findItem(String sku, List<SkuItem> skuItems) {
		for (SkuItem skuItem : skuItems) {
			if (sku.equals(skuItem.skuId)) {
				return skuItem;
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.purchase_refresh) {
			// Stays null after onDestroy, so a late click does nothing.
			if (refreshButton == null)
				return;

			refreshPurchases(purchases, false);
			// Hiding the button stops a second refresh from starting; showStatus shows it again
			// when it gets a negative percent.
			refreshButton.setVisibility(View.GONE);
		}
		super.onClick(v);
	}

	private void showError(String error) {
		// onDestroy nulls skuListView, so errors that arrive after the screen is destroyed are
		// dropped.
		if (skuListView != null) {
			findViewById(R.id.purchase_loading).setVisibility(View.GONE);
			TextView errorView = (TextView) findViewById(R.id.purchase_error);
			errorView.setVisibility(View.VISIBLE);
			skuListView.setVisibility(View.GONE);
			errorView.setText(error);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view fields are nulled after disposal so async callbacks see them as gone through
		// their null checks.
		if (billing != null)
			billing.dispose();
		billing = null;
		refreshButton = null;
		statusText = null;
		progressBar = null;
		skuListView = null;
	}

	private void showStatus(final String status, final int percent) {
		// Posted to the UI thread because the installer's progress listener may call this from
		// another thread.
		runOnUiThread(new Runnable() {
			public void run() {
				if (statusText != null) {
					findViewById(R.id.purchase_loading).setVisibility(View.GONE);
					statusText.setText(status);
					statusText.setVisibility(View.VISIBLE);
					// A percent of 0 or more shows the bar and hides refresh, for example 5 from
					// refreshPurchases; a negative percent hides the bar and brings refresh back.
					if (percent >= 0) {
						progressBar.setProgress(percent);
						progressBar.setVisibility(View.VISIBLE);
						refreshButton.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.GONE);
						refreshButton.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 17: billing purchase flow, 18: sign-in
		if (requestCode == 17) {
			if (billing != null) {
				billing.handleActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
			// After sign-in the pending product is bought, or else the inventory is reloaded if an
			// account now exists. The pending product is cleared in both cases.
			if (requestCode == 18) {
				String accountName = app.userPrefs.getAccount();
				if (accountName != null && pendingSku != null) {
					startPurchase(pendingSku);
				} else {
					if (billing != null && accountName != null) {
						billing.refreshInventory();
					}
				}
				pendingSku = null;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == R.id.purchase_list) {
			final String account = app.userPrefs.getAccount();
			app.analytics.trackEvent("Purchase", "Click",
					"Pos:" + position, 1);
			ListAdapter adapter = (ListAdapter) parent.getAdapter();
			// Clicks are ignored until loadSkus has created billing.
			if (adapter == null || billing == null)
				return;
			final SkuItem item = (SkuItem) adapter.getItem(position);
			// Products already owned are never bought again; the user only gets a toast.
			if (purchases != null && purchases.containsKey(item.skuId)) {
				showToast(getString(R.string.item_already_purchased));
			} else {
				if(account == null) {
					pendingSku = item.skuId;
					// Purchasing continues only if an account exists right after requireSignin.
					// Otherwise the sign-in result resumes it through pendingSku.
					requireSignin();
					if (app.userPrefs.getAccount() == null) {
						app.analytics.trackEvent("Purchase",
								"error", "no-account", 1);
						return;
					}

				}
				showItem(item.skuId, item.price, view);
			}
		}
	}

	private void showItem(String skuId, String price, View view) {
		// Without a details task or a row view there is nothing to expand, so the purchase starts
		// at once.
		if (detailsTask == null || view == null) {
			startPurchase(skuId);
			return;
		}
		View expander = view.findViewById(R.id.purchase_item_expander);
		if (expander == null) {
			startPurchase(skuId);
		}
		else {
			expander.setVisibility(View.GONE);
			// 4000 is the polling budget in milliseconds, used up 500 ms at a time in
			// showItemDetails.
			showItemDetails(skuId, price, view, 4000);
		}
	}

	/**
	 * Polls for detailsTask.details every 500 ms. Starting from 4000 it schedules retries with
	 * 3500, 3000 and so on down to 0, which is eight delays of about four seconds in total. At 0
	 * it buys directly. A loaded map without an entry for this product also buys directly.
	 */
	private void showItemDetails (final String skuId, final String price, final View view, final int retryCtr) {
		View loadingView = view.findViewById(R.id.purchase_item_details_loading);
		if (detailsTask.details == null) {
			if (retryCtr <= 0) {
				startPurchase(skuId);
				loadingView.setVisibility(View.GONE);
			}
			else {
				loadingView.setVisibility(View.VISIBLE);
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						showItemDetails(skuId, price, view, retryCtr - 500);
					}
				}, 500);
			}
		}
		else {
			loadingView.setVisibility(View.GONE);
			String details = detailsTask.details.get(skuId);
			if (details == null) {
				startPurchase(skuId);
			} else {
				final View detailsContainer = view.findViewById(R.id.purchase_item_details_container);
				detailsContainer.setVisibility(View.VISIBLE);
				view.findViewById(R.id.purchase_item_price).setVisibility(View.GONE);
				TextView buyNowView = ((TextView) view.findViewById(R.id.purchase_item_buy_now));
				// For a discounted product the row's own strike-through price and expiry text are
				// hidden, and the button text shows both prices. If price is "$5" and the discount
				// item's price is "$3", the first "$5" in the text is struck through, greyed and
				// set in italics.
				if (discountedSkus.containsKey(skuId)) {
					view.findViewById(R.id.purchase_item_discount_price).setVisibility(View.GONE);
					view.findViewById(R.id.smallRedText).setVisibility(View.GONE);
					SkuItem skuItem = findItem(discountedSkus.get(skuId), skuItems);
					String buyText = getString(R.string.buy_for_discount,price,skuItem.price);
					buyNowView.setText(buyText, TextView.BufferType.SPANNABLE);
					Spannable spannable = (Spannable) buyNowView.getText();
					int start = buyText.indexOf(price.toString());
					int end = start + price.length();
					spannable.setSpan(new StrikethroughSpan(),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)),
							start,end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					spannable.setSpan(new StyleSpan(Typeface.ITALIC),start,end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				} else {
					buyNowView.setText(getString(R.string.buy_for,price));
				}
				WebView webView = (WebView) detailsContainer.findViewById(R.id.purchase_item_details);
				// The HTML details are shown inline, and the Buy Now button goes through
				// startPurchase so the same checks apply.
				webView.loadData(details, "text/html", "utf8");
				detailsContainer.findViewById(R.id.purchase_item_buy_now).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startPurchase(skuId);
					}
				});
			}
		}
	}

	private void startPurchase(String skuId) {
		if (billing != null) {
			String account = app.userPrefs.getAccount();
			// Buying the second pack while owning the first is refused, and the inventory is
			// refreshed so the upgrade product can be offered instead. The upgrade products are
			// refused without the base pack.
			if ("basic2".equals(skuId) && purchases.get("basic1") != null
					|| ("basic2_from4".equals(skuId) && purchases.get("basic1_from4") != null)) {
				showError(getString(R.string.wait_to_refresh_to_upgrade_instead));
				app.analytics.trackEvent("Purchase",
						"attempt-already-purchased", skuId, 1);
				billing.refreshInventory();
			} else if ("basic1_2_upgrade".equals(skuId) && purchases.get("basic1") == null
					|| ("basic1_2_upgrade_from4".equals(skuId) && purchases.get("basic1_from4") == null)) {
				new android.support.v7.app.AlertDialog.Builder(this)
						.setMessage(R.string.buy_base_pack_first)
						.show();
				app.analytics.trackEvent("Purchase",
						"attempt-upgrade-wo-base", skuId, 1);
			} else {
				// Discounted products are first checked on a background thread. If the check
				// passes, onDiscountChecked launches the flow for the discount product, not the
				// tapped one.
				if (discountedSkus.containsKey(skuId)) {
					String discountSku = discountedSkus.get(skuId);
					new DiscountVerifyTask(this, app, discountSku, account).execute();
				} else {
					app.analytics.trackEvent("Purchase", "attempt", skuId, 1);
					// Request code 17 makes onActivityResult pass the billing result back to the
					// helper.
					billing.launchPurchaseFlow(this, skuId, 17, this, account);
				}
			}
		}
	}

	@Override
	public void onPurchaseResult(int result, String message, Purchase info) {
		// Any nonzero result is only tracked; nothing is stored and no sync starts.
		if (result != 0) {
			app.analytics.trackEvent("Purchase", "error-code ",
					"" + result, 1);
		} else {
			if (info != null) {
				if (purchases == null)
					purchases = new HashMap<String, Purchase>();
				app.analytics.trackEvent("Purchase", "success",
						info.getOrderId(), 1);
				String sku = info.getSku();
				purchases.put(sku, info);

				SkuItem skuItem = null;
				for (SkuItem skuItem2 : skuItems) {
					if (sku.equals(skuItem2.skuId)) {
						skuItem = skuItem2;
						break;
					}
				}
				// skuItem stays null if the bought product is not in skuItems.
				app.analytics.trackPurchase(skuItem, info.getOrderId());
				app.analytics.trackScreen("PurchaseActivity-purchased");

				// Passing the updated map runs the installer for the new purchase straight away.
				refreshPurchases(purchases, false);
			} else {
				app.analytics.trackEvent("Purchase", "error",
						"null response", 1);
			}
		}
	}

	/**
	 * The check result is handled in this order: NEED_SIGNIN asks for sign-in, and a usable
	 * discount launches billing. SUCCESS is tracked as a discounted purchase and NORMAL_PURCHASE
	 * as a plain one. EXPIRED refreshes the inventory, and IO_ERROR reloads the product list.
	 * discountUsable is null when credentials could not be set up, so it falls through to the
	 * result checks.
	 */
	public void onDiscountChecked(Boolean discountUsable, String discountSku, String account,
	                              PurchaseResult checkResult) {
		if (PurchaseResult.NEED_SIGNIN == checkResult) {
			requireSignin();
		}
		else if (discountUsable != null && discountUsable) {
			billing.launchPurchaseFlow(this, discountSku, 17, this, account);
			if (checkResult == PurchaseResult.SUCCESS) {
				app.analytics.trackEvent("Discounted Purchase",
						"attempt",
						discountSku, 1);
			}
			else {
				app.analytics.trackEvent("Purchase",
						"attempt",
						discountSku, 1);
			}
		}
		else if (checkResult == PurchaseResult.EXPIRED){
			app.analytics.trackEvent("Discounted Purchase",
					"attempt after expiry", discountSku, 1);
			new android.support.v7.app.AlertDialog.Builder(this)
					.setMessage(R.string.discount_expired)
					.show();
			billing.refreshInventory();
		} else if (checkResult == PurchaseResult.IO_ERROR) {
			new android.support.v7.app.AlertDialog.Builder(this)
					.setMessage(R.string.discount_error)
					.show();
			loadSkus();
		}
	}

	/**
	 * The parameter hides the field of the same name. With no map and no force flag the user only
	 * gets a toast. Otherwise the status shows 5% and the installer runs on app.taskRunner,
	 * reporting through a StatusListener.
	 */
	private void refreshPurchases(final Map<String, Purchase> purchases, final boolean forceSync) {
		if (purchases == null && !forceSync) {
			showToast(getString(R.string.can_not_refresh_try_later));
		} else {
			if (AppConfig.debugLogging) {
				Log.i(logTag, "Syncing " + purchases);
			}
			showStatus(getString(R.string.refreshing_purchases), 5);
			PostPurchaseInstaller installer = new PostPurchaseInstaller(app, this, purchases, true, false, true);
			installer.setProgressListener(new StatusListener(this));
			app.taskRunner.execute(installer);
		}
	}

	@Override
	public void onSkuDetailsLoaded(BillingHelper.Inventory inventory, int result) {
		log (logTag, inventory + " sku fetch " + result);
		// 1 means billing is unavailable and 2 means the query failed; any other code is treated
		// as a loaded inventory.
		if (result == 1) {
			showError(getString(R.string.billing_not_available_update_play));
		} else if (result == 2) {
			showError(getString(R.string.could_not_load_data));
		} else {
			if (inventory != null) {
				// An empty details map shows an error but processing continues.
				if (inventory.getSkuDetails().isEmpty()) {
					showError(getString(R.string.ensure_latest_version));
				}

				purchases = inventory.getPurchases();

				final List<SkuItem> skuItems = new ArrayList<SkuItem>();
				Map<String, String> skuDetails = inventory.getSkuDetails();
				final Map<String, String> skuIds = new HashMap<String, String>();
				// This goes through the static id list to keep the server's order; the local
				// skuIds map below, which sends id to description, is what the DetailsTask
				// receives.
				for (String sku : PurchaseActivity.skuIds) {
					String details = skuDetails.get(sku);
					if (details == null)
						continue;
					final SkuItem skuItem;
					try {
						skuItem = new SkuItem(details);
                        // Discount target products, which are the keys of discountExpiries, are
                        // kept out of the visible rows but still get details and are kept for
                        // price lookups.
                        if (!discountExpiries.containsKey(skuItem.skuId))
						    skuItems.add(skuItem);
						skuIds.put(skuItem.skuId, skuItem.description);
						this.skuItems.add(skuItem);
					} catch (JSONException e) {
						// A bad entry shows an error, but the remaining products are still parsed.
						logError("Json exception while fetching purchasable [" + details + "]", e);
						showError(getString(R.string.error_communicating_with_server));
					}
				}
				detailsTask = new DetailsTask(skuIds);
				detailsTask.execute();

				// Stores the owned ids, and starts a sync when the stored purchased and synced
				// values differ.
				syncManager.savePurchased(purchases.keySet());
				if (!android.text.TextUtils.equals(syncManager.getPurchased(), syncManager.getSynced())) {
					log(logTag, "Has unsynced data.");
					refreshPurchases(purchases, false);
				}

				if (skuListView != null) {
					// Owning the first pack hides the plain second pack so only the upgrade is
					// offered. Just one item is removed: if both base packs are owned, only
					// basic2_from4 is dropped.
					if (purchases != null) // Remove hidden skus
					{
						SkuItem toBeRemoved = null;
						if (purchases.containsKey("basic1")) {
							for (SkuItem skuItem : skuItems) {
								if ("basic2".equals(skuItem.skuId)) {
									toBeRemoved = skuItem; break;
								}
							}
						}
						if (purchases.containsKey("basic1_from4")) {
							for (SkuItem skuItem : skuItems) {
								if ("basic2_from4".equals(skuItem.skuId)) {
									toBeRemoved = skuItem; break;
								}
							}
						}
						if (toBeRemoved != null) {
							skuItems.remove(toBeRemoved);
						}
					}
					findViewById(R.id.purchase_loading).setVisibility(View.GONE);
					skuListView.setVisibility(View.VISIBLE);
					// The adapter gets the visible rows, plus the full list so it can find
					// discount prices.
					skuListView.setAdapter(new SkuAdapter(this, skuItems, discountedSkus, discountExpiries, this.skuItems));
				}
			} else {
				showError(getString(R.string.could_not_load_data));
			}
		}
	}

    /**
     * Writes debug output only when debug logging is on.
     */
    private static void log(String s, String s2) {
        if (AppConfig.debugLogging)
            Log.d(s, s2);
    }

    @Override
	public String toString() {
		return "PurchaseActivity";
	}

	/**
	 * Holds the activity weakly so a running installer does not keep it alive. Each action code
	 * becomes a status string, and codes it does not list give an empty string. Action 10 opens
	 * sign-in and closes this screen, then still passes an empty status on.
	 */
	static class StatusListener implements PostPurchaseInstaller.ProgressListener {
		WeakReference<PurchaseActivity> activityRef;

		StatusListener(PurchaseActivity activity) {
			this.activityRef = new WeakReference<PurchaseActivity>(activity);
		}

		@Override
		public void onProgress(int action, int percentComplete) {
			PurchaseActivity activity = activityRef.get();
			log(logTag,"Status change:" + action + " percent:"+ percentComplete);
			if (activity != null) {
				String status = "";
				switch (action) {
				case 0:
					status = activity.getString(R.string.purchase_updated);
					break;
				case 1:
					status = activity.getString(R.string.validating_your_purchase);
					break;
				case 2:
					// Download progress below 95% reads as downloading; from 95% on the message
					// switches to installing.
					if (percentComplete < 95)
						status = activity.getString(R.string.downloading);
					else
						status = activity.getString(R.string.installing_please_wait);
					break;
				case 3:
					status = activity.getString(R.string.network_error);
					break;
				case 4:
					status = activity.getString(R.string.choose_purchase_account);
					break;
				case 5:
					status = activity.getString(R.string.could_not_authenticate_purchase);
					break;
				case 6:
					status = activity.getString(R.string.make_sure_correct_credentials);
					break;
				case 7:
					status = activity.getString(R.string.ensure_space_on_device);
					break;
				case 8:
					status = activity.getString(R.string.may_need_to_restart);
					break;
				case 9:
					status = activity.getString(R.string.already_up_to_date);
					break;
				case 10:
					ActivityNavigator.launchAndFinish(activity, SigninActivity.class);
					break;
				}
				activity.showStatus(status, percentComplete);
			}
		}
	}

	/**
	 * Checks whether a discount is still offered by fetching the backend product list again. If
	 * the discount id is the middle part of a colon entry, the result is SUCCESS and true. If it
	 * is a plain entry, the result is NORMAL_PURCHASE and true. If it is absent, the result is
	 * EXPIRED and false.
	 */
	static class DiscountVerifyTask extends AsyncTask<Void, Void, Boolean> {
		WeakReference<PurchaseActivity> activityRef;
		String discountSku;
		LearnApplication app;
		String[] ownedSkus;
		String accountId;
		PurchaseResult result;

		public DiscountVerifyTask(PurchaseActivity activity, LearnApplication app, String discountSku, String account) {
			this.activityRef = new WeakReference<PurchaseActivity>(activity);
			this.discountSku = discountSku;
			this.accountId = account;
			this.app = app;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				UninitializeLearnApplication.AuthSession credentials = app.getAuthSession();
				if (credentials == null)
					credentials = app.loadAuthSession(false);
				// Credential failures return null rather than false, which onDiscountChecked
				// handles by result alone.
				if (credentials == null) {
					result = PurchaseResult.IO_ERROR;
					return null;
				}
				app.getBackendHelper().setCredentials(credentials);
			}
			catch (ProcessingException | SignoutException e) {
				result = PurchaseResult.NEED_SIGNIN;
				return null;
			}
			catch (Exception e) {
				result = PurchaseResult.IO_ERROR;
				return null;
			}
			try {
				ownedSkus = app.getBackendHelper().fetchSkuIds();
				for (String ownedSku : ownedSkus) {
					if (ownedSku.contains(":")) {
						String oldSku = ownedSku.split(":")[1];
						if (oldSku.equals(discountSku)) {
							result = PurchaseResult.SUCCESS;
							return true;
						}
					}
					else if (ownedSku.equals(discountSku)){
						result = PurchaseResult.NORMAL_PURCHASE;
						return true;
					}
				}
			} catch (IOException e) {
				Log.w(logTag, "IO Exception while verifying discounted Sku", e);
				result = PurchaseResult.IO_ERROR;
				return false;
			}
			result = PurchaseResult.EXPIRED;
			return false;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			Boolean discountUsable = aBoolean;
			// The task holds the activity weakly; if it is gone, the result is dropped.
			PurchaseActivity activity = activityRef.get();
			if (activity != null) {
				activity.onDiscountChecked(discountUsable, discountSku, accountId, result);
			}
		}
	}

	/**
	 * The outcomes DiscountVerifyTask sets and onDiscountChecked branches on.
	 */
	enum PurchaseResult {
		NEED_SIGNIN(4),NORMAL_PURCHASE(3),IO_ERROR(2),EXPIRED(1),SUCCESS(0);

		public int val;

		private PurchaseResult(int val) {
			this.val = val;
		}
	}

	/**
	 * Builds a new row view on each call. A title is cut at its last "(", so "Pack (Extra)"
	 * becomes "Pack " with the trailing space kept. Discounted rows strike through their own
	 * price, then show the discount product's price and the expiry looked up by the discount id.
	 */
	static class SkuAdapter extends ArrayAdapter<SkuItem> {

		private Map<String, String> discountedSkus;
		private List<SkuItem> allItems;
		private Map<String, String> expiryDates;

		public SkuAdapter(Context context, List<SkuItem> skuItems, Map<String, String> discountedSkus1,
		                  Map<String, String> expiryDates, List<SkuItem> allItems) {
			// The resource ids are 0 because getView inflates its own layouts and never uses
			// ArrayAdapter's default view.
			super(context, 0,0, skuItems);
			this.expiryDates = expiryDates;
			this.discountedSkus = discountedSkus1;
			this.allItems = allItems;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SkuItem skuItem = getItem(position);
			String title = skuItem.title;
			if (title.contains("(")) {
				title = title.substring(0, title.lastIndexOf('('));
			}
			View view;
			if (discountedSkus.containsKey(skuItem.skuId)) {
				view = LayoutInflater.from(getContext()).inflate(R.layout.purchase_discounted_item, parent, false);
				TextView viewById = (TextView) view.findViewById(R.id.purchase_item_discount_price);
				viewById.setText(skuItem.price);
				viewById.setVisibility(View.VISIBLE);
				viewById.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				String discounted = discountedSkus.get(skuItem.skuId);
				SkuItem dSkuItem = findItem(discounted, allItems);
				// If the discount product has no parsed details, the row keeps its layout's
				// default price and expiry text.
				if (dSkuItem != null) {
					((TextView)view.findViewById(R.id.purchase_item_price)).setText(dSkuItem.price);
					String oldPriceText = getContext().
							getString(R.string.valid_till, expiryDates.get(discounted));
					((TextView)view.findViewById(R.id.smallRedText)).setText(oldPriceText);
				}
			}
			else {
				view = LayoutInflater.from(getContext()).inflate(R.layout.purchase_item, parent, false);
				((TextView)view.findViewById(R.id.purchase_item_price)).setText(skuItem.price);
			}
			((TextView)view.findViewById(R.id.purchase_item_title)).setText(title);
			((TextView)view.findViewById(R.id.purchase_item_text)).setText(skuItem.description);
			return view;
		}
	}

	/**
	 * An inner class so it can reach the activity's app. details stays null until onPostExecute,
	 * which showItemDetails polls for. Any backend exception gives an empty map, so lookups then
	 * miss and the purchase goes ahead directly.
	 */
	class DetailsTask extends AsyncTask<Void,Void, Map<String, String>> {
		private final Map<String, String> skuIds;
		private Map<String, String> details;

		DetailsTask (Map<String, String> skuIds) {
			this.skuIds = skuIds;
		}

		@Override
		protected Map<String, String> doInBackground(Void... voids) {
			BackendHelper backend = PurchaseActivity.this.app.getBackendHelper();
			Map<String, String> result;
			try {
				result = backend.fetchDetails(skuIds);
			} catch (Exception e) {
				result = new HashMap<String, String>();
			}
			return result;
		}

		protected void onPostExecute(Map<String, String> result) {
			onDetailsLoaded(result);
		}

		protected void onDetailsLoaded(Map<String, String> result) {
			PurchaseActivity.this.app.analytics.trackEvent("Purchase", "Details",
					result != null && result.size() > 0 ? "Ok" : "Error", 1);
			this.details = result;
		}
	}

	/**
	 * Sets up credentials and then fetches the product ids. resultCode carries the outcome to the
	 * callback, which onPostExecute always calls on the UI thread. On an error skus is null.
	 */
	static class FetchSkusTask extends AsyncTask<Void, Void, String[]> {
		public static final int AUTH_REQUIRED = 2;
		public static final int OK = 0;
		public static final int ERROR = 1;

		public interface SkusCallback {
			void onResult(String[] skus,int status);
		}

		SkusCallback callback;
		LearnApplication app;
		int resultCode;
		String[] skus;

		public FetchSkusTask (LearnApplication app, SkusCallback callback) {
			this.callback = callback;
			this.app = app;
		}

		protected String[] doInBackground(Void... voids) {
			try {
				UninitializeLearnApplication.AuthSession credentials = app.getAuthSession();
				if (credentials == null)
					credentials = app.loadAuthSession(false);
				if (credentials == null) {
					resultCode = ERROR;
					return null;
				}
				app.getBackendHelper().setCredentials(credentials);
			}
			catch (ProcessingException | SignoutException e) {
				// These two exceptions mean the user must sign in again; the callback turns this
				// into the sign-in dialog.
				resultCode = AUTH_REQUIRED;
				return null;
			}
			catch (Exception e) {
				resultCode = ERROR;
				return null;
			}
			try {
				skus = app.getBackendHelper().fetchSkuIds();
				resultCode = OK;
			} catch (IOException e) {
				resultCode = ERROR;
				Log.w(logTag, "Failed to fetch Skus", e);
			}
			return skus;
		}

		protected void onPostExecute(String[] result) {
			onSkusFetched(result);
		}

		protected void onSkusFetched(String[] skus) {
			callback.onResult(skus, resultCode);
		}
	}

	/**
	 * Built from one billing details JSON string. A missing key throws JSONException, which
	 * onSkuDetailsLoaded catches per item. price is the display text, while priceMicros and
	 * currencyCode hold the numeric amount.
	 */
	public static class SkuItem {
		final String skuId;
		final String title;
		final String description;
		final String price;
		final long priceMicros;
		final String currencyCode;

		SkuItem(String json) throws JSONException {
			PurchaseActivity.log(logTag, "Creating with " + json);
			JSONObject jo = new JSONObject(json);
			String skuId = jo.getString("productId");
			String price = jo.getString("price");
			String title = jo.getString("title");
			String desc = jo.getString("description");
			long priceMicros = jo.getLong("price_amount_micros");
			String currencyCode = jo.getString("price_currency_code");

			this.skuId = skuId;
			this.title = title;
			this.description = desc;
			this.price = price;
			this.priceMicros = priceMicros;
			this.currencyCode = currencyCode;
		}
	}

}
