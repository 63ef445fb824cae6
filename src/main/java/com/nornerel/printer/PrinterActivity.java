/*
 * Lists bonded and discovered Bluetooth devices in two groups, connected and not connected, and
 * lets the user connect to or disconnect from one of them through the shared BluetoothConnection.
 * BluetoothService callbacks fill the lists during discovery. Item clicks pair the device if
 * needed and start a connect, and BluetoothConnection's listener callbacks then move the chosen
 * entry between groups. mGroup holds group titles and mChildren the parallel device lists, with
 * the connected group kept at index 0 and the unconnected group after it. Connect results,
 * disconnects, closes and the back button all set RESULT_OK for the calling activity.
 */
package com.nornerel.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.adapter.BluetoothDeviceExpandableListAdapter;
import com.nornerel.data.BluetoothDeviceInfo;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.view.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class PrinterActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener, BluetoothService.BluetoothListener, 
    BluetoothDeviceExpandableListAdapter.OnItemClickListener, BluetoothConnection.BluetoothConnectionListener
{
    private int mType;// 0：启动蓝牙，1：刷新蓝牙设备列表

    private BluetoothService mBluetoothService;
    private LoadingDialog mLoadingDialog;
    private ExpandableListView mListView;
    private BluetoothDeviceExpandableListAdapter mAdapter;
    private List<String> mGroup;
    private List<List<BluetoothDeviceInfo>> mChildren;
    /**
     * Group and child index of the last clicked entry, kept until onConnected removes that entry;
     * disconnectAll lowers mGroupPosition when it removes group 0.
     */
    private int mGroupPosition;
    private int mChildPosition;
    /**
     * Entry that the pending connect belongs to; both outcomes of onConnected update it.
     */
    private BluetoothDeviceInfo mInfo;
    /**
     * Set from the FROMPRINT extra; when true, a successful connect closes this screen at once.
     */
    private boolean isFromPrint;
    private ErrorView mErrorView;
    private ProgressBar pb_loading;
    private TextView tv_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);

        isFromPrint = getIntent().getBooleanExtra("FROMPRINT", false);

        initTitleBar();
        init();
    }

    private void initTitleBar(){
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_printer));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void init()
    {
        mListView = (ExpandableListView)findViewById(R.id.list_devices);
        mErrorView = (ErrorView)findViewById(R.id.id_error);
        pb_loading = (ProgressBar)findViewById(R.id.progressBar);
        tv_refresh = (TextView)findViewById(R.id.tv_refresh);
        // Refresh empties the list first, otherwise hasSame would drop every rediscovered device
        // as a duplicate.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearList();
                if(mBluetoothService.isOpen())
                {
                    System.out.println("搜索蓝牙设备");
                    mBluetoothService.searchDevices();
                }
                else
                {
                    mType = 0;
                    mErrorView.showError("蓝牙未打开", "打开");
                }
            }
        });

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mErrorView.setOnErrorClickListener(this);

        mAdapter = new BluetoothDeviceExpandableListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setGroupIndicator(null);
        // Returning true consumes the click, so groups never collapse and the list stays fully
        // expanded.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView view, View v, int groupPosition, long id)
            {
                return true;
            }
        });

        // Progress and refresh stay hidden until discovery reports that it has started or
        // finished.
        pb_loading.setVisibility(View.GONE);
        tv_refresh.setVisibility(View.GONE);
        mErrorView.hide();

        // Registered before any search or connect so that results reach this screen; onDestroy
        // clears it again.
        BluetoothConnection.getInstance().setBluetoothConnectionListener(this);
        mBluetoothService = new BluetoothService();
        mBluetoothService.registerReceiver(this, this);

        if(mBluetoothService.isOpen())
        {
            System.out.println("搜索蓝牙设备");
            mBluetoothService.searchDevices();
        }
        else
        {
            mType = 0;
            mErrorView.showError("蓝牙未打开", "打开");
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mLoadingDialog.dismiss();
        // The connection singleton outlives the activity, so its listener is cleared to stop
        // callbacks into a destroyed screen.
        BluetoothConnection.getInstance().setBluetoothConnectionListener(null);
        mBluetoothService.unregisterReceiver(this);
        mBluetoothService.cancelSearch();
    }

    @Override
    public void onNetworkError()
    {
        // 重新启动，刷新数据
        if(mType == 0)
        {
            mBluetoothService.switchBluetooth(this);
        }
        else if(mType == 1)
        {
            mErrorView.hide();
            System.out.println("搜索蓝牙设备");
            mBluetoothService.searchDevices();
        }
    }

    @Override
    public void onEmpty()
    {

    }

    @Override
    public void onDiscoveryStarted()
    {
        pb_loading.setVisibility(View.VISIBLE);
        tv_refresh.setVisibility(View.GONE);
    }

    @Override
    public void onDiscoveryFinished()
    {
        pb_loading.setVisibility(View.GONE);
        tv_refresh.setVisibility(View.VISIBLE);

        // An empty list after discovery sets mType to 1, so the error button searches again
        // instead of switching Bluetooth on.
        if(mGroup == null || mGroup.size() == 0)
        {
            mType = 1;
            mErrorView.showError("未发现蓝牙设备", "重新搜索");
        }
    }

    @Override
    public void onFoundBonded(BluetoothDevice device)
    {
        LogUtils.e("PPP","onFoundBonded:"+device.getName()+","+device.getAddress());
        // Matching by address across both groups means a device reported more than once, for
        // example bonded and then found again, appears only once.
        if(hasSame(device))
        {
            return;
        }

        BluetoothDeviceInfo info = new BluetoothDeviceInfo(device);
        // A bonded device that the singleton is already linked to goes straight into the connected
        // group.
        if(BluetoothConnection.getInstance().isConnected(device))
        {
            info.setType(1);
            info.setTitle("已连接设备");
            info.setConnected(true);
            addDevice(1, info);
            // addDevice creates mGroup and mChildren on first use, so the lists are handed to the
            // adapter again before it is notified.
            mAdapter.setList(mGroup, mChildren);
            mAdapter.notifyDataSetChanged();
            mAdapter.expandAll(mListView);
        }
        else
        {
            info.setType(2);
            info.setTitle("未连接设备");
            info.setConnected(false);
            addDevice(2, info);
            mAdapter.setList(mGroup, mChildren);
            mAdapter.notifyDataSetChanged();
            mAdapter.expandAll(mListView);
        }
    }

    @Override
    public void onFoundUnbonded(BluetoothDevice device)
    {
        LogUtils.e("PPP","onFoundUnbonded:"+device.getName()+","+device.getAddress());
        if(hasSame(device))
        {
            return;
        }

        // 未连接设备
        BluetoothDeviceInfo info = new BluetoothDeviceInfo(device);
        info.setType(2);
        info.setTitle("未连接设备");
        info.setConnected(false);
        addDevice(2, info);
        mAdapter.setList(mGroup, mChildren);
        mAdapter.notifyDataSetChanged();
        mAdapter.expandAll(mListView);
    }

    @Override
    public void onStateChanged(boolean success)
    {
        if(success)
        {
            mErrorView.hide();
            System.out.println("搜索蓝牙设备");
            mBluetoothService.searchDevices();
        }
    }

    @Override
    public void onConnected(boolean success)
    {
        // The dialog shown in onItemClick is dismissed on both outcomes.
        mLoadingDialog.dismiss();

        if(success)
        {
            // 连接成功
            ErrorUtils.showToastLong(this, "连接成功", null);
            // Positions captured at click time are used here. Example: groups are [connected(A),
            // unconnected(B,C,D)] and D is clicked at (1,2). disconnectAll moves A to give
            // [B,C,D,A], removes group 0 and sets mGroupPosition to 0. removeDevice(0,2) then
            // removes D, and addDevice(1) recreates the connected group at index 0 holding D.
            mInfo.setType(1);
            mInfo.setTitle("已连接设备");
            mInfo.setConnected(true);

            // 移除该项信息
            removeDevice(mGroupPosition, mChildPosition);

            // 添加到已连接设备
            addDevice(1, mInfo);
            mAdapter.notifyDataSetChanged();
            mAdapter.expandAll(mListView);

            setResult(RESULT_OK);

            if(isFromPrint)
            {
                finish();
            }
        }
        else
        {
            ErrorUtils.showToastLong(this, "连接失败", null);
            // On failure the entry stays in its group; only its connected flag is reset.
            mInfo.setConnected(false);
            mAdapter.notifyDataSetChanged();
            mAdapter.expandAll(mListView);
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClosed()
    {
        // Moves whatever was in the connected group to the unconnected group, since nothing is
        // linked after a close.
        connectionClosd();
        mAdapter.notifyDataSetChanged();
        mAdapter.expandAll(mListView);

        setResult(RESULT_OK);
    }

    /**
     * Linear scan over every entry of every group. Devices are compared by address string, so
     * different callbacks reporting the same device still match.
     */
    private boolean hasSame(BluetoothDevice device)
    {
        if(mChildren != null && mChildren.size()>0)
        {
            for(int i=0;i<mChildren.size();i++)
            {
                List<BluetoothDeviceInfo> list = mChildren.get(i);
                if(list != null && list.size()>0)
                {
                    for(int j=0;j<list.size();j++)
                    {
                        BluetoothDeviceInfo tempInfo = list.get(j);
                        if(tempInfo != null)
                        {
                            BluetoothDevice tempDevice = tempInfo.getDevice();
                            if(tempDevice != null &&
                                tempDevice.getAddress().equals(device.getAddress()))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition, int type, BluetoothDeviceInfo info)
    {
        // Recorded before any early return, so the next onConnected refers to this click.
        mGroupPosition = groupPosition;
        mChildPosition = childPosition;
        mInfo = info;

        // If Bluetooth was turned off after the list was built, the list is emptied and the error
        // button will offer to turn it back on (mType 0).
        if(!mBluetoothService.isOpen())
        {
            clearList();
            mType = 0;
            mErrorView.showError("蓝牙未打开", "打开");
            return;
        }

        // 启动连接
        if(mInfo != null)
        {
            // A connected entry is disconnected at once and moved to the unconnected group. No
            // onClosed follows, because disconnect clears the connection's flag before the reader
            // notices.
            if(mInfo.isConnected())
            {
                // 断开该设备
                BluetoothConnection.getInstance().disconnect();
                mInfo.setConnected(false);

                // 移除该项信息
                removeDevice(mGroupPosition, mChildPosition);

                // 添加到未连接设备
                addDevice(2, mInfo);
                mAdapter.notifyDataSetChanged();
                mAdapter.expandAll(mListView);

                setResult(RESULT_OK);
            }
            else
            {
                // 连接该设备
                BluetoothDevice device = mInfo.getDevice();
                if(device != null)
                {
                    // Bonded devices connect directly. Others must pass createBond first, and a
                    // false return stops here without connecting.
                    if(device.getBondState() == BluetoothDevice.BOND_BONDED)
                    {
                        // 已配对
                    }
                    else
                    {
                        // 未配对
                        if(!mBluetoothService.createBond(device))
                        {
                            ErrorUtils.showToastLong(this, "配对失败", null);
                            mInfo.setConnected(false);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.expandAll(mListView);
                            return;
                        }
                    }

                    // Stays up until onConnected dismisses it.
                    mLoadingDialog.show();

                    // 先断开已连接设备
                    disconnectAll();
                    // Existing connected entries are moved out first so that only the new device
                    // ends up in the connected group; connect itself also closes any previous
                    // socket.
                    BluetoothConnection.getInstance().connect(device);
                }
            }
        }
    }

    /**
     * Type 1 appends to the connected group at index 0 and type 2 to the unconnected group at the
     * end; any other type, or a null info, is ignored. A missing group is created together with
     * its list, which keeps mGroup and mChildren the same length.
     */
    private void addDevice(int type, BluetoothDeviceInfo info)
    {
        if(info == null)
        {
            return;
        }

        if(mGroup == null)
        {
            mGroup = new ArrayList<String>();
        }

        if(mChildren == null)
        {
            mChildren = new ArrayList<List<BluetoothDeviceInfo>>();
        }

        if(type == 1)
        {
            if(!mGroup.contains("已连接设备"))
            {
                mGroup.add(0, "已连接设备");
                mChildren.add(0, new ArrayList<BluetoothDeviceInfo>());
            }

            if(mChildren.size() > 0)
            {
                List<BluetoothDeviceInfo> list = mChildren.get(0);
                if(list == null)
                {
                    list = new ArrayList<BluetoothDeviceInfo>();
                    mChildren.set(0, list);
                }

                list.add(info);
            }
        }
        else if(type == 2)
        {
            if(!mGroup.contains("未连接设备"))
            {
                mGroup.add("未连接设备");
                mChildren.add(new ArrayList<BluetoothDeviceInfo>());
            }

            if(mChildren.size() > 0)
            {
                List<BluetoothDeviceInfo> list = mChildren.get(mChildren.size() - 1);
                if(list == null)
                {
                    list = new ArrayList<BluetoothDeviceInfo>();
                    mChildren.set(mChildren.size() - 1, list);
                }

                list.add(info);
            }
        }
    }

    /**
     * Removes one entry and drops its group once the group is empty, keeping titles and lists
     * aligned. An out-of-range child index removes nothing, but an already empty group at
     * groupPosition is still dropped.
     */
    private void removeDevice(int groupPosition, int childPosition)
    {
        if(groupPosition < mChildren.size())
        {
            List<BluetoothDeviceInfo> tempList = mChildren.get(groupPosition);
            if(childPosition < tempList.size())
            {
                tempList.remove(childPosition);
            }

            if(tempList.size() == 0)
            {
                mChildren.remove(groupPosition);
                mGroup.remove(groupPosition);
            }
        }
    }

    /**
     * 断开所有设备的连接
     */
    private void disconnectAll()
    {
        // Relies on the connected group sitting at index 0, as addDevice keeps it. Connected
        // entries are disconnected and re-appended to the unconnected group, and entries whose
        // flag is already false are dropped.
        if(mGroup.contains("已连接设备"))
        {
            List<BluetoothDeviceInfo> list = mChildren.get(0);
            while(list.size() > 0)
            {
                BluetoothDeviceInfo info = list.get(0);
                if(info != null && info.isConnected())
                {
                    BluetoothConnection.getInstance().disconnect();
                    info.setConnected(false);
                    addDevice(2, info);
                }

                list.remove(0);
            }

            if(list.size() == 0)
            {
                mChildren.remove(0);
                mGroup.remove(0);
                // The clicked entry sits in the group after this one, so its group index falls by
                // one once group 0 is gone; onConnected depends on this.
                mGroupPosition = mGroupPosition - 1;
            }
        }
    }

    /**
     * 连接关闭
     */
    private void connectionClosd()
    {
        // Same move as disconnectAll, but without calling disconnect because the link is already
        // closed, and without changing mGroupPosition.
        if(mGroup != null && mChildren != null)
        {
            if(mGroup.contains("已连接设备"))
            {
                List<BluetoothDeviceInfo> list = mChildren.get(0);
                while(list.size() > 0)
                {
                    BluetoothDeviceInfo info = list.get(0);
                    if(info != null && info.isConnected())
                    {
                        info.setConnected(false);
                        addDevice(2, info);
                    }

                    list.remove(0);
                }

                if(list.size() == 0)
                {
                    mChildren.remove(0);
                    mGroup.remove(0);
                }
            }
        }
    }

    /**
     * 清空列表
     */
    private void clearList()
    {
        // Inner lists are emptied as well as the outer ones before the adapter is notified, so the
        // list shows empty.
        if(mGroup != null)
        {
            mGroup.clear();
        }

        if(mChildren != null)
        {
            for(int i=0;i<mChildren.size();i++)
            {
                if(mChildren.get(i) != null)
                {
                    mChildren.get(i).clear();
                }
            }

            mChildren.clear();
        }

        mAdapter.notifyDataSetChanged();
    }

}
