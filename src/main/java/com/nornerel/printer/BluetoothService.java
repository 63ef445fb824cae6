/*
 * Wraps the device's default Bluetooth adapter: one shared receiver turns four system broadcasts
 * into BluetoothListener calls, and the search and enable methods act on the adapter directly.
 * mListener is the only state the receiver and searchDevices share. Call registerReceiver before
 * searchDevices, because without a listener the bonded list is skipped and discovery broadcasts
 * are dropped. Call unregisterReceiver to stop events. The adapter is null on devices without
 * Bluetooth, and then every method does nothing or returns false.
 */
package com.nornerel.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.nornerel.utils.LogUtils;

import java.util.Set;

/**
 * Bluetooth for the printer screen: on/off, device search (bonded devices first, then
 * discovery) and bonding. Events reach the BluetoothListener given to registerReceiver.
 */
public class BluetoothService {

    /**
     * Request code for the enable prompt that switchBluetooth starts; the calling activity's
     * onActivityResult compares against it to recognise the user's answer.
     */
    public static final int REQUEST_ENABLE_BT = 0x0B70;

    /**
     * Fixed in the constructor; null when the device has no Bluetooth, which is why each method
     * checks it directly or through isOpen.
     */
    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * Set by registerReceiver and cleared by unregisterReceiver; while null, broadcasts are
     * ignored and searchDevices skips the bonded devices.
     */
    private BluetoothListener mListener;

    public interface BluetoothListener {
        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onFoundBonded(BluetoothDevice device);

        void onFoundUnbonded(BluetoothDevice device);

        /** Bluetooth turned on (true) or off (false). */
        void onStateChanged(boolean success);
    }

    /**
     * A single instance, so unregisterReceiver removes the same object that registerReceiver
     * added.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts still arriving after unregisterReceiver has cleared the listener.
            if (mListener == null) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                mListener.onDiscoveryStarted();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                mListener.onDiscoveryFinished();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Found devices are split by bond state, so the screen can list paired and
                // unpaired printers apart.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        mListener.onFoundBonded(device);
                    } else {
                        mListener.onFoundUnbonded(device);
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // ERROR is the default when the extra is missing; TURNING_ON and TURNING_OFF match
                // neither branch, so the listener hears only the final on or off.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    mListener.onStateChanged(true);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    mListener.onStateChanged(false);
                }
            }
        }
    };

    public BluetoothService() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void registerReceiver(Context context, BluetoothListener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            // system broadcasts still reach a receiver that is not exported
            context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mReceiver, filter);
        }
    }

    /**
     * IllegalArgumentException is what Context.unregisterReceiver throws for a receiver that is
     * not registered; it is logged and swallowed, so a second call or a call without registering
     * does not crash.
     */
    public void unregisterReceiver(Context context) {
        mListener = null;
        try {
            context.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            LogUtils.e("Bluetooth", "unregisterReceiver:" + e.getMessage());
        }
    }

    /**
     * False both when there is no adapter and when Bluetooth is turned off.
     */
    public boolean isOpen() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /** Reports the bonded devices, then starts a discovery for the others. */
    public void searchDevices() {
        // isOpen also rules out a null adapter, so the adapter calls below need no further check.
        if (!isOpen()) {
            return;
        }
        if (mListener != null) {
            // Bonded devices are reported synchronously, before discovery starts; a bonded device
            // in range can be reported again through ACTION_FOUND, so the listener may see it
            // twice.
            Set<BluetoothDevice> bonded = mBluetoothAdapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    mListener.onFoundBonded(device);
                }
            }
        }
        // A running discovery is cancelled first, so each search starts a new discovery.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    public void cancelSearch() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /** Asks the user to turn Bluetooth on; onStateChanged(true) follows when it is on. */
    public void switchBluetooth(Activity activity) {
        // Does nothing when Bluetooth is already on or missing; the user's choice comes back to
        // the activity under REQUEST_ENABLE_BT.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    /** Starts pairing; false when it could not start. */
    public boolean createBond(BluetoothDevice device) {
        // The pairing result arrives later by system broadcast; this class does not listen for
        // that broadcast.
        return device != null && device.createBond();
    }
}
