/*
 * Keeps one Bluetooth RFCOMM link to a remote device for the whole process and writes raw bytes
 * over it. connect closes any earlier link, creates a socket and runs the blocking connect on a
 * new worker thread. After a successful connect, that thread stays in read() until the stream ends
 * or fails. Each outcome is posted as a message code to mHandler, which turns it into a listener
 * callback. The send overloads write to the output stream that connect stored, and disconnect
 * closes and clears the shared fields that both threads use.
 */
package com.evritor.workform.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙连接
 */
public class BluetoothConnection {

    /**
     * Current socket: replaced on every connect and set to null by disconnect once its close
     * succeeds.
     */
    private BluetoothSocket mBluetoothSocket;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mConnectedDevice;//成功连接的蓝牙设备

    // 蓝牙设备SPP的UUID
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Set only after socket.connect returns, and cleared first thing in disconnect.
     */
    private boolean isConnected = false;

    private BluetoothConnectionListener mConnectionListener;
    private OutputStream mOutputStream;

    /**
     * The instance is built on the first call, when Holder is initialized; the JVM runs that
     * initialization once, so every caller shares one object.
     */
    public static BluetoothConnection getInstance() {
        return Holder.instance;
    }

    private BluetoothConnection() {
        // 初始化本地蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        mConnectionListener = listener;
    }

    private static class Holder {
        private static final BluetoothConnection instance = new BluetoothConnection();
    }

    public void connect(final BluetoothDevice device) {
        //连接前关闭搜索
        mBluetoothAdapter.cancelDiscovery();
        // Closes the previous socket and stream first; an old read loop then fails on its own
        // socket and stays silent because isConnected is already false.
        disconnect();
        try {
            //创建RFCOMM的蓝牙Socket，建立链接
            mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
        } catch (IOException e) {
            e.printStackTrace();
            // Code 1: the socket could not be created; mHandler reports it as onConnected(false).
            mHandler.sendEmptyMessage(1);
            return;
        }
        // Captured so the worker thread keeps using this socket even if a later connect or
        // disconnect replaces mBluetoothSocket meanwhile.
        final BluetoothSocket socket = mBluetoothSocket;
        new Thread() {
            public void run() {
                try {
                    // 建立连接
                    socket.connect();
                    mOutputStream = socket.getOutputStream();
                    isConnected = true;
                    mConnectedDevice = device;
                    mHandler.sendEmptyMessage(0);
                    // Blocks this worker thread for as long as the link stays up.
                    read();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // Code 2: the connect attempt failed; this is also reported as
                    // onConnected(false).
                    mHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }

    /**
     * Drains incoming bytes only to log them; nothing is handed to the listener. Returns when the
     * stream ends or throws.
     */
    private void read() {
        InputStream inputStream = null;
        final BluetoothSocket socket = mBluetoothSocket;
        try {
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        final byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                System.out.println("read len:" + len);
                System.out.println("read:" + buffer.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reports onClosed only for an unexpected drop of the current link: a deliberate
            // disconnect has already cleared isConnected, and a stale socket from an earlier
            // connect no longer matches mBluetoothSocket.
            if (isConnected && socket == mBluetoothSocket) {
                disconnect();
                mHandler.sendEmptyMessage(3);
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each field is set to null only if its close succeeds; a failed close leaves the reference in
     * place.
     */
    public void disconnect() {
        isConnected = false;
        mConnectedDevice = null;
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
                mOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the array overload, this checks neither isConnected nor a null stream; mOutputStream
     * is non-null only between a successful connect and disconnect. Write errors are printed, not
     * returned.
     */
    public void send(byte[] data) {
        try {
            mOutputStream.write(data, 0, data.length);
            mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the rows in order and flushes once. Returns true only if every row was written on a
     * connected link, and false for null data, no link or an IOException. An empty array still
     * flushes and returns true.
     */
    public boolean send(byte[][] data) {
        boolean isSuccessed = false;
        if (data != null) {
            if (isConnected && mOutputStream != null) {
                System.out.println("开始打印！！");
                try {
                    for (int i = 0; i < data.length; i++) {
                        mOutputStream.write(data[i], 0, data[i].length);
                    }
                    mOutputStream.flush();
                    isSuccessed = true;
                } catch (IOException e) {
                    System.out.println("发送失败！");
                }
            } else {
                System.out.println("设备未连接，请重新连接！");
            }
        }
        return isSuccessed;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Matches by hardware address, so a different BluetoothDevice object for the same remote
     * device still counts as connected.
     */
    public boolean isConnected(BluetoothDevice device) {
        return isConnected && mConnectedDevice != null && device != null &&
                mConnectedDevice.getAddress().equals(device.getAddress());
    }

    /**
     * Drops the listener before disconnecting, so no callback arrives afterwards.
     */
    public void destroy() {
        mConnectionListener = null;
        if (isConnected) {
            disconnect();
        }
    }

    /**
     * Created while the singleton is constructed; the no-argument Handler binds to the Looper of
     * the thread that first calls getInstance, so callbacks run there, not on the worker thread.
     * Codes: 0 means connected, 3 means closed, and any other code (1 or 2) means a failed
     * connect.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mConnectionListener != null) mConnectionListener.onConnected(true);
            } else if (msg.what == 3) {//断开连接
                if (mConnectionListener != null) mConnectionListener.onClosed();
            } else {
                if (mConnectionListener != null) mConnectionListener.onConnected(false);
            }
        }
    };

    public interface BluetoothConnectionListener {
        void onConnected(boolean isConnected);
        void onClosed();
    }
}
