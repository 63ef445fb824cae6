package com.nornerel.data;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备列表项: the device, its group (type 1 已连接设备 / 2 未连接设备, with that title) and
 * whether the printer connection to it is up.
 */
public class BluetoothDeviceInfo {
    private final BluetoothDevice device;
    private int type;
    private String title;
    private boolean connected;

    public BluetoothDeviceInfo(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
