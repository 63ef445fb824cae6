/*
 * Reports one latitude and longitude pair to the caller's listener. It first checks permissions,
 * then takes the newest cached fix across three providers. Failing that, it registers a one-shot
 * listener on the main looper with each enabled live provider. If permission is missing, the
 * manager is null, no provider is enabled or a SecurityException occurs, the listener is never
 * called, and the caller is not told.
 */
package com.nornerel.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * One location fix from the system LocationManager per call: the last known one when there is
 * one, otherwise the first update from the enabled GPS or network provider.
 */
public class LocationUtils {

	private static final String TAG = "LocationUtils";
	/**
	 * Passive is searched only for cached fixes; it is absent from UPDATE_PROVIDERS because it
	 * produces no fixes of its own.
	 */
	private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
	private static final String[] UPDATE_PROVIDERS = {LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER};

	private static LocationUtils sInstance;

	public interface OnLocationListener {
		void onLocation(double latitude, double longitude);
	}

	public static synchronized LocationUtils getInstance() {
		if (sInstance == null) {
			sInstance = new LocationUtils();
		}
		return sInstance;
	}

	private LocationUtils() {
	}

	public void startLocation(Context context, final OnLocationListener listener) {
		// Either permission is enough; the method returns only when both are denied.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			LogUtils.e(TAG, "no location permission");
			return;
		}
		final LocationManager manager = (LocationManager) context.getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return;
		}
		try {
			Location best = null;
			for (String provider : PROVIDERS) {
				Location location = manager.getLastKnownLocation(provider);
				// Picks the newest fix by time, not by accuracy: a network fix at time 2000 beats
				// a GPS fix at time 1000.
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			}
			if (best != null) {
				listener.onLocation(best.getLatitude(), best.getLongitude());
				return;
			}
			// the first fix from any enabled provider is reported, then all are stopped
			LocationListener once = new LocationListener() {
				// The same listener can be registered with both GPS and network, and both may
				// deliver before removal takes effect; this flag keeps the callback to one.
				private boolean done;

				@Override
				public void onLocationChanged(Location location) {
					// Removing this listener stops it on every provider it was registered with.
					manager.removeUpdates(this);
					if (!done) {
						done = true;
						listener.onLocation(location.getLatitude(), location.getLongitude());
					}
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			};
			boolean requested = false;
			for (String provider : UPDATE_PROVIDERS) {
				if (manager.isProviderEnabled(provider)) {
					// A zero interval and zero distance ask for the first fix as soon as possible;
					// callbacks run on the main thread.
					manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
					requested = true;
				}
			}
			if (!requested) {
				LogUtils.e(TAG, "no location provider enabled");
			}
		} catch (SecurityException e) {
			LogUtils.e(TAG, "startLocation:" + e.getMessage());
		}
	}
}
