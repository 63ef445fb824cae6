/*
 * Keeps one process-wide RFCOMM link to a Bluetooth device. connect opens the socket on a
 * background thread, which then stays in read() until the stream ends or fails, and send writes
 * print data to the socket's output stream. Outcomes travel as message codes through one Handler
 * that turns them into listener calls: 0 for a successful connect, 3 for a remote close, and any
 * other code for a failed connect. isConnected, mOutputStream and mBluetoothSocket are shared
 * between the caller's thread and the connect/read thread, and disconnect resets all of them.
 */
package com.nornerel.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothConnection
{
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothSocket mBluetoothSocket;
    private BluetoothDevice mConnectedDevice;
    // 连接状态
    private boolean isConnected = false;
    private OutputStream mOutputStream;
    private BluetoothConnectionListener mConnectionListener;
    
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord, so the remote device must
     * offer a service under this UUID for socket.connect to succeed.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * the singleton, and the listener methods run there rather than on the connect thread.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg) 
        {
            super.handleMessage(msg);
            
            if(msg.what == 0)
            {
                if(mConnectionListener != null)
                {
                    mConnectionListener.onConnected(true);
                }
            }
            else if(msg.what == 3)
            {
                if(mConnectionListener != null)
                {
                    mConnectionListener.onClosed();
                }
            }
            else
            {
                // Codes 1 (socket creation failed) and 2 (connect failed) both end up here as
                // onConnected(false).
                if(mConnectionListener != null)
                {
                    mConnectionListener.onConnected(false);
                }
            }
        };
    };
    
    private BluetoothConnection()
    {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    
    /**
     * Holder is loaded on the first getInstance call, and the JVM then creates the instance
     * exactly once, even when several threads race.
     */
    private static class Holder
    {
        private static final BluetoothConnection instance = new BluetoothConnection(); 
    }
    
    public static BluetoothConnection getInstance()
    {
        return Holder.instance;
    }
    
    public interface BluetoothConnectionListener
    {
        public void onConnected(boolean success);
        public void onClosed();
    }
    
    public void setBluetoothConnectionListener(BluetoothConnectionListener listener)
    {
        mConnectionListener = listener;
    }
    
    // 连接蓝牙设备
    public void connect(BluetoothDevice device)
    {
        // 中断蓝牙搜索
        mBluetoothAdapter.cancelDiscovery();
        
        // Only one socket is kept, so a previous link or a socket whose connect is still pending
        // is closed first; closing a pending socket makes its thread report code 2.
        if(mBluetoothSocket != null)
        {
            disconnect();
        }
        
        try 
        {
            mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid); 
        } 
        catch (IOException e)
        {
            e.printStackTrace();
            // Code 1 is sent right away from the caller's thread, and the listener sees it as
            // onConnected(false).
            mHandler.sendEmptyMessage(1);
            return;
        }
        
        // The thread works on this local copy, so a later connect that replaces mBluetoothSocket
        // does not change which socket this thread connects and closes.
        final BluetoothSocket socket = mBluetoothSocket;
        // 连接
        new Thread()
        {
            public void run() 
            {
                try 
                {
                    socket.connect();
                    mOutputStream = socket.getOutputStream();
                    isConnected = true;
                    mConnectedDevice = device;
                    // State is published before code 0 is sent, so send and isConnected already
                    // see the link when onConnected(true) runs; read() then holds this thread for
                    // the life of the connection.
                    mHandler.sendEmptyMessage(0);
                    read();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    try 
                    {
                        socket.close();
                    } 
                    catch (IOException ex) 
                    {
                        ex.printStackTrace();
                    }
                    
                    // Becomes onConnected(false). isConnected stays false because it is set only
                    // after connect succeeds.
                    mHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }
    
    // 读取
    private void read()
    {
        InputStream is;
        // Compared with mBluetoothSocket after reading ends, so that an old reader never tears
        // down a newer connection.
        final BluetoothSocket socket = mBluetoothSocket;
        try 
        {
            is = socket.getInputStream();
        }
        catch (IOException ex) 
        {
            ex.printStackTrace();
            return;
        }
        
        // Incoming bytes are only logged; the loop exists to block until the peer closes the
        // stream (-1) or the socket fails.
        byte[] buffer = new byte[1024];
        int len = 0;
        
        try
        {
            while((len = is.read(buffer, 0, buffer.length)) != -1)
            {
                System.out.println("read len:"+len);
                System.out.println("read:"+buffer.toString());
            }
            
            if(isConnected && socket == mBluetoothSocket)
            {
                disconnect();
                mHandler.sendEmptyMessage(3);
            }
        }
        catch (IOException ex) 
        {
            ex.printStackTrace();
            // Only an unexpected drop reports onClosed. disconnect() clears isConnected before
            // closing the socket, so a local close that breaks the read arrives here with the flag
            // false and makes no callback. End of stream (-1) is handled the same way after the
            // loop.
            if(isConnected && socket == mBluetoothSocket)
            {
                disconnect();
                mHandler.sendEmptyMessage(3);
            }
        }
        
        if(is != null)
        {
            try 
            {
                is.close();
            } 
            catch (final IOException e) 
            {
                e.printStackTrace();
            }
        }
    }
    
    // 断开连接
    public void disconnect()
    {
        // Works when nothing is open because each close is guarded by a null check. A field is set
        // to null only after its close succeeds, and nothing here calls the listener.
        isConnected = false;
        mConnectedDevice = null;
        
        if(mOutputStream != null)
        {
            try 
            {
                mOutputStream.close();
                mOutputStream = null;
            } 
            catch (final IOException e)
            {
                e.printStackTrace();
            }
        }
            
        if(mBluetoothSocket != null)
        {
            try 
            {
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            } 
            catch (final IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    // 打印
    public void send(byte[] buffer)
    {
        // Drops the data without notice when not connected, and write errors are only logged, so
        // this overload gives the caller no failure signal.
        if(!isConnected || mOutputStream == null)
        {
            return;
        }
        
        try 
        {
            mOutputStream.write(buffer, 0, buffer.length);
            mOutputStream.flush();
        } 
        catch (final IOException e)
        {
            e.printStackTrace();
        }
    }
    
    // 打印
    public boolean send(byte[][] data)
    {
        // Writes the chunks in order and flushes once at the end. Returns false on null input, no
        // connection or any write error, and in the error case earlier chunks may already have
        // gone out.
        if(data == null)
        {
            return false;
        }
        
        if(isConnected && mOutputStream != null)
        {
            System.out.println("开始打印！！");
            
            try 
            {
                for(int i=0;i<data.length;i++)
                {
                    mOutputStream.write(data[i], 0, data[i].length);
                }
                
                mOutputStream.flush();
            } 
            catch (final IOException e)
            {
                System.out.println("发送失败！");
                return false;
            }
            
            return true;
        }
        else
        {
            System.out.println("设备未连接，请重新连接！");
        }
        
        return false;
    }
    
    public boolean isConnected()
    {
        return isConnected;
    }
    
    /**
     * Devices are matched by hardware address rather than object identity; the result is false
     * whenever no link is up.
     */
    public boolean isConnected(BluetoothDevice device)
    {
        if(isConnected && mConnectedDevice != null && device != null && 
            mConnectedDevice.getAddress().equals(device.getAddress()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * The listener is cleared before disconnecting, so this teardown reaches no callback.
     */
    public void destroy()
    {
        mConnectionListener = null;
        
        if(isConnected)
        {
            disconnect();
        }
    }
    
}
