/*
 * Responds to connectivity broadcasts by starting BackgroundService with task 1 when a usable
 * network is up. It keeps the last seen connection state in static fields that other code reads
 * through getConnected and getNetworkType. isNetworkAvailable both refreshes that state and
 * decides usability: connected Wi-Fi counts at once, and otherwise the active network counts only
 * when it is connected and isNetworkTypeFast accepts it.
 */
package com.landelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {

	/**
	 * Boxed so it stays null until isNetworkAvailable first runs.
	 */
	private static Boolean connected;
	private static int networkType;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("NetworkServie", "Network connectivity change");
		// Broadcasts without extras are ignored, and so is a lost network.
		if (intent.getExtras() != null)
			if (isNetworkAvailable(context)) {
				Intent service = new Intent(context, BackgroundService.class);
				service.putExtra("task", 1);
				context.startService(service);
			} else {
			}
	}

	// Updates the cached connection state and reports whether a usable
	// network is connected.
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean result;

		// Connected Wi-Fi wins even when another network is the active one.
		if (wifiInfo != null && wifiInfo.isConnected()) {
			setConnectionState(wifiInfo.isConnected(), wifiInfo.getType());
			result = true;
		} else {
			NetworkInfo mobileInfo = connectivityManager.getActiveNetworkInfo();
			// With no active network, the state is recorded as disconnected with type 0.
			if (mobileInfo == null) {
				setConnectionState(false, 0);
				result = false;
			} else {
				setConnectionState(mobileInfo.isConnected(), mobileInfo.getType());
				// A connected but slow network is stored as connected yet reported as unusable.
				result = mobileInfo.isConnected()
						&& isNetworkTypeFast(mobileInfo.getType(), context);
			}
		}

		return result;
	}

	public static Boolean getConnected() {
		return connected;
	}

	public static int getNetworkType() {
		return networkType;
	}

	static void setConnectionState(boolean state, int type) {
		connected = state;
		networkType = type;
	}

	private static boolean isNetworkTypeFast(int type, Context context) {
		// These transport types count as fast without consulting telephony; for mobile types, the
		// radio type decides.
		boolean gsm = type == ConnectivityManager.TYPE_BLUETOOTH
				|| type == ConnectivityManager.TYPE_ETHERNET
				|| type == ConnectivityManager.TYPE_WIMAX
				|| type == ConnectivityManager.TYPE_WIFI;

		boolean result;
		if (gsm)
			result = true;
		else {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager == null)
				result = false;
			else {
				switch (telephonyManager.getNetworkType()) {

				// These four cases fall through to one shared false result.
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					// ~ 50-100 kbps
				case TelephonyManager.NETWORK_TYPE_CDMA:
					// ~ 14-64 kbps
				case TelephonyManager.NETWORK_TYPE_EDGE:
					// ~ 50-100 kbps
				case TelephonyManager.NETWORK_TYPE_GPRS:
					// ~ 100 kbps
					result = false;
					break;

				// Every case from here falls through to the LTE case, so all of them count as
				// fast.
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					// ~ 400-1000 kbps
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					// ~ 600-1400 kbps
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					// ~ 5 Mbps
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					// ~ 2-14 Mbps
				case TelephonyManager.NETWORK_TYPE_HSPA:
					// ~ 700-1700 kbps
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					// ~ 1-23 Mbps
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					// ~ 1-23 Mbps
				case TelephonyManager.NETWORK_TYPE_UMTS:
					// ~ 400-7000 kbps

				case TelephonyManager.NETWORK_TYPE_LTE:
					// ~ 10+ Mbps
					result = true;
					break;
				case TelephonyManager.NETWORK_TYPE_IDEN:
					result = false;
					break;

				// Unknown and unlisted radio types count as slow.
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				default:
					result = false;
				}
			}
		}
		return result;
	}
}
