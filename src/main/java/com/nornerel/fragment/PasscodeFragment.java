/*
 * Shows the user's pass code as text and as a QR image, keeps it current, and reacts to door
 * events pushed over a socket. GenerateCodeUtil reports each new raw code to
 * passCodeChangedListener; the code is encoded, shown, rendered to a bitmap on a worker thread,
 * and reported to the server. A socket opened through ConnectUtils delivers messages to onMessage,
 * which turns them into mHandler message codes for the timeout, reconnect and result dialogs.
 * showView, updateView and onResume start the generator and socket; resetView, onPause and
 * onDestroy stop them and drop queued messages. A generation counter makes sure only the newest QR
 * bitmap is kept.
 */
package com.nornerel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.passphrase.EncodeUtil;
import com.evritor.passphrase.GenerateCodeUtil;
import com.evritor.qrcode.EncodingHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.AreaActivity2;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetCertificate;
import com.nornerel.data.SocketClientInfo;
import com.nornerel.dialog.CodeDialog;
import com.nornerel.dialog.PassFailedDialog;
import com.nornerel.dialog.PassOkDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.QRInfoCallback;
import com.nornerel.http.present.PassCodeRefreshPresent;
import com.nornerel.http.present.QRInfoPresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConnectUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.ScreenUtils;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

/**
 * Acts as its own listener for the error view, the code dialog, the socket connection and the
 * failed-pass dialog, so their callbacks come back into this fragment's state.
 */
public class PasscodeFragment extends HomeBaseFragment implements ErrorView.OnErrorClickListener, CodeDialog.OnCodeClickListener, ConnectUtils.OnConnectionListener, PassFailedDialog.OnPassFailedClickListener {

    /**
     * Status saved while the fragment is hidden; 0 means nothing pending, and showViewByStatus
     * acts only on 2, so other values (3, 4, 5) change nothing on screen.
     */
    private int mViewStatus = 0;            // 视图状态

    private RelativeLayout rtly_content;
    private LoadingView mLoadingView;
    private ErrorView mErrorView;
    private ImageView iv_qrcode;
    private TextView tv_code;
    private TextView tv_validity;
    private LinearLayout lly_warn;

    /**
     * The bitmap currently shown in iv_qrcode; it is recycled before any new render starts and
     * again in onDestroy.
     */
    private Bitmap mQrCode;
    /**
     * Raised by one at each render start; a finished render is kept only if its number still
     * matches, so an older, slower render cannot overwrite a newer one.
     */
    private int mQrGeneration;

    /**
     * Set when the 5-second timeout (message 10) fires; while set, a late "connect" reply is
     * ignored. createConnect and message 60 clear it.
     */
    private boolean mTimeout = false;

    private boolean isOfflineCode = false;              // 离线密码

    /**
     * Makes the CodeDialog appear once: the first of init, setQr, setPassCode or onActivityResult
     * to see it true clears it and shows the dialog.
     */
    private boolean isFirst;

    private RetCertificate.CertificateInfo mCertificateInfo;

    /**
     * Set by onPause while the page is visible, so onResume restarts the generator and socket only
     * after such a pause.
     */
    private boolean isStop = false;

    private QRInfoPresent mQrInfoPresent;
    /**
     * Read only by message 3: 0 re-shows the certificate and schedules a reconnect, 1 asks the
     * server over HTTP instead.
     */
    private int mType;                                   // 获取二维码类型 0 socket ; 1 http

    private PassOkDialog mPassOkDialog;
    private PassFailedDialog mPassFailedDialog;
    private String mDescribe;
    private SocketClientInfo mSocketClientInfo;

    /**
     * Set by messages 5 and 51 just before the failed-pass dialog opens; onPassFailedClick reads
     * it to decide whether to open the area page.
     */
    private int mFailType = 0; // 失败类型：0 可跳转区域页 1 仅提示
    /**
     * False only after a manual refresh, so the next successful refresh report shows a "refreshed"
     * toast and then sets it back to true.
     */
    private boolean isAuto = true;
    private Button btn_refresh;

    private PassCodeRefreshPresent mPassCodeRefreshPresent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passcode, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {

        // All lookups go through getView(), so initView must run after onCreateView has inflated
        // the layout.
        rtly_content = (RelativeLayout) getView().findViewById(R.id.id_content);

        mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);

        mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_passcode), null);

        iv_qrcode = (ImageView) getView().findViewById(R.id.iv_qrcode);

        tv_code = (TextView) getView().findViewById(R.id.tv_code);

        tv_validity = (TextView) getView().findViewById(R.id.tv_definite_time);

        lly_warn = (LinearLayout) getView().findViewById(R.id.id_warn);

        mPassOkDialog = new PassOkDialog(getActivity());
        mPassOkDialog.setCanceledOnTouchOutside(false);

        mPassFailedDialog = new PassFailedDialog(getActivity());
        mPassFailedDialog.setCanceledOnTouchOutside(true);
        mPassFailedDialog.setOnPassFailedClickListener(this);

        mQrInfoPresent = new QRInfoPresent();

        btn_refresh = (Button)getView().findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the refresh as manual before forcing a new code, so refreshPassCode can
                // tell it apart from the automatic ones.
                isAuto = false;
                GenerateCodeUtil.updateForce();
            }
        });

        mPassCodeRefreshPresent = new PassCodeRefreshPresent();

        // Cleared here so a fresh view does not inherit a stop left from an earlier pause.
        isStop = false;
    }

    @Override
    public void showView() {
        LogUtils.e("PASSCODE", "showView...");

        // The pending status is read and cleared before it is applied, so a saved status takes
        // effect only once.
        int viewStatus = mViewStatus;
        mViewStatus = 0;
        showViewByStatus(viewStatus);

        // 获取二维码
        if(!CacheUtils.getStatus().equals("0")) {
            mLoadingView.hide();
            // The generator is started before the socket so the code can appear while the
            // connection is still being made.
            GenerateCodeUtil.updatePassCode(passCodeChangedListener);
            createConnect();
        }
    }

    @Override
    public void resetView() {
        LogUtils.e("PASSCODE", "resetView...");

        // Stops in the same order as onPause: generator, then every queued handler message
        // (timeouts, reconnects, QR results), then the socket.
        GenerateCodeUtil.destroy();
        mHandler.removeCallbacksAndMessages(null);
        ConnectUtils.getInstance().closeConnect();

        rtly_content.setVisibility(View.GONE);

        mErrorView.hide();
        mLoadingView.show();
    }

    @Override
    public void setViewByStatus(int viewStatus) {

        // Applied at once while shown; otherwise kept in mViewStatus for showView to apply later.
        if (isShow()) {
            mViewStatus = 0;
            showViewByStatus(viewStatus);
        } else {
            mViewStatus = viewStatus;
        }
    }

    private void showViewByStatus(int viewStatus) {

        // Status 2 is the network-error case; it replaces the loading view with the error view.
        if (viewStatus == 2) {  // 网络请求错误
            mLoadingView.hide();
            mErrorView.show();
        }
    }

    /**
     * Shows the certificate's number and QR value from mCertificateInfo, and shows the warning row
     * unless the QR type is "1".
     */
    private void init() {
        rtly_content.setVisibility(View.VISIBLE);

        tv_code.setText(mCertificateInfo.getQrNum());

        // The old bitmap is detached from the view before it is recycled so the view never draws a
        // recycled bitmap; removeMessages(1) drops renders still waiting in the queue.
        if (mQrCode != null && !mQrCode.isRecycled()) {
            mHandler.removeMessages(1);
            iv_qrcode.setImageBitmap(null);
            mQrCode.recycle();
            mQrCode = null;
        }

        // For example, if the counter was 3 it becomes 4; a thread started under 3 that finishes
        // later has its bitmap recycled by the handler.
        final int generation = ++mQrGeneration;
        new Thread() {
            @Override
            public void run() {
                // The side is 180 density-independent pixels in real pixels: at density 2.0 the
                // bitmap is 360 by 360.
                Bitmap qrCode = EncodingHandler.createQRCode(mCertificateInfo.getQrVal(),
                        (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
            }
        }.start();

        // 是否在审核中
        if ("1".equals(mCertificateInfo.getQrType())) {
            lly_warn.setVisibility(View.INVISIBLE);
        } else {
            lly_warn.setVisibility(View.VISIBLE);
        }

        if (isFirst) {
            isFirst = false;
            CodeDialog codeDialog = new CodeDialog(getActivity());
            codeDialog.setOnCodeClickListener(this);
            codeDialog.setCanceledOnTouchOutside(true);
            codeDialog.show();
        }

        // Marks the shown code as an online one; offlineCode sets it to true.
        isOfflineCode = false;
    }

    @Override
    public void onDestroy() {
        GenerateCodeUtil.destroy();
        mHandler.removeCallbacksAndMessages(null);
        ConnectUtils.getInstance().closeConnect();
        if (mQrCode != null && !mQrCode.isRecycled()) {
            iv_qrcode.setImageBitmap(null);
            mQrCode.recycle();
            mQrCode = null;
        }
        super.onDestroy();
    }

    public void setCertificateInfo(RetCertificate.CertificateInfo info) {
        mCertificateInfo = info;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void onEmpty() {}

    @Override
    public void onNetworkError() {}

    @Override
    public void onCodeClick(boolean isOpen) {
        // Request code 91 is the one onActivityResult checks for when the area page returns a
        // certificate.
        if (isOpen) {
            Intent intent = new Intent(getActivity(), AreaActivity2.class);
            getActivity().startActivityForResult(intent, 91);
        }
    }

    /**
     *  处理socket 返回的数据
     * @param message
     */
    @Override
    public void onMessage(String message) {

        if ("close".equals(message)) {
            // "close" schedules a reconnect one minute later (message 100, then message 60).
            mHandler.sendEmptyMessage(100);
            return;
        }

        SocketClientInfo info = ConnectUtils.parserMessage(message);
        // Stored before the null check, so a message that cannot be parsed leaves
        // mSocketClientInfo null for messages 2 and 6.
        mSocketClientInfo = info;
        if (info != null) {
            info.print();
            if ("connect".equals(info.getAct())) {
                // A "connect" reply that arrives after the timeout fired is ignored; one that
                // arrives in time removes the pending timeout message.
                if (mTimeout) {
                    return;
                }

                mHandler.removeMessages(10);
            } else if ("openDoor".equals(info.getAct())) {  // 开门记录
                // The reply code chooses the dialog: "000" gives success (message 4), "001" a
                // failure that can open the area page (message 5), any other code a failure that
                // only informs (message 51).
                if ("000".equals(info.getCode())) {
                    mDescribe = info.getDescribe();
                    mHandler.sendEmptyMessage(4);
                } else if ("001".equals(info.getCode())) {
                    mDescribe = info.getDescribe();
                    mHandler.sendEmptyMessage(5);
                } else {
                    mDescribe = info.getDescribe();
                    mHandler.sendEmptyMessage(51);
                }
            } else if ("updateQrVal".equals(info.getAct())) {   // 修改二维码
            }
        }
    }

    /**
     * Same steps as init but takes the number and QR value from a socket message and leaves the
     * warning row and isOfflineCode unchanged.
     */
    private void setQr(SocketClientInfo info) {
        rtly_content.setVisibility(View.VISIBLE);

        tv_code.setText(info.getQrNum());

        if (mQrCode != null && !mQrCode.isRecycled()) {
            mHandler.removeMessages(1);
            iv_qrcode.setImageBitmap(null);
            mQrCode.recycle();
            mQrCode = null;
        }

        // The value is read on this thread before the worker starts, so the worker never touches
        // the socket info.
        final String qrVal = info.getQrVal();
        final int generation = ++mQrGeneration;
        new Thread() {
            @Override
            public void run() {
                Bitmap qrCode = EncodingHandler.createQRCode(qrVal,
                        (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
            }
        }.start();

        if (isFirst) {
            isFirst = false;
            CodeDialog codeDialog = new CodeDialog(getActivity());
            codeDialog.setOnCodeClickListener(this);
            codeDialog.setCanceledOnTouchOutside(true);
            codeDialog.show();
        }
    }

    /**
     *  消息处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) { // 显示二维码
                // The worker thread passes its bitmap in the message. Only the newest one is kept,
                // and only a non-null bitmap is set.
                if (msg.arg1 != mQrGeneration) {
                    if (msg.obj != null) {
                        ((Bitmap) msg.obj).recycle();
                    }
                } else {
                    mQrCode = (Bitmap) msg.obj;
                    if (mQrCode != null) {
                        iv_qrcode.setImageBitmap(mQrCode);
                    }
                }
            } else if (msg.what == 2) {                 // 关闭刷新页面
                mErrorView.hide();
                mLoadingView.hide();

                setQr(mSocketClientInfo);
            } else if (msg.what == 3) {             // 断开socket重连
                ConnectUtils.getInstance().closeConnect();
                if (mType == 0) {
                    mLoadingView.hide();
                    init();
                    reconntect();
                } else if (mType == 1) {
                    getQrInfoRequest();
                }
            } else if (msg.what == 4) {             // 成功门禁
                // Shows the door result text from the socket, vibrates, and forces a new pass code
                // so the used code is replaced.
                mPassOkDialog.setInfo(mDescribe);

                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();

                Utils.callVibrate(getActivity());
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 40) { // 进入
                mPassOkDialog.setInfo("请进");

                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();
            } else if (msg.what == 41) { // 再见
                mPassOkDialog.setInfo("再见");

                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();
            } else if (msg.what == 42) { // 通过
                mPassOkDialog.setNormal(true);
                mPassOkDialog.show();

                Utils.callVibrate(getActivity());
            } else if (msg.what == 5) {  //失败
                // Both failure messages force a new code like message 4; 5 offers a button that
                // leads to the area page, 51 only closes the dialog.
                mFailType = 0;
                mPassFailedDialog.setInfo(mDescribe);
                mPassFailedDialog.setButtonInfo("去看看");
                mPassFailedDialog.show();
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 51) {  //失败
                mFailType = 1;
                mPassFailedDialog.setInfo(mDescribe);
                mPassFailedDialog.setButtonInfo("知道了");
                mPassFailedDialog.show();
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 6) {
                setQr(mSocketClientInfo);
            } else if (msg.what == 10) {        // 连接超时
                // After the timeout the socket is closed and a new attempt is made one minute
                // later through message 60.
                mTimeout = true;
                ConnectUtils.getInstance().closeConnect();
                reconntect();
            } else if (msg.what == 60) {
                // Same steps as createConnect: clear the timeout flag, arm the 5-second timeout,
                // open the socket.
                mTimeout = false;
                mHandler.sendEmptyMessageDelayed(10, 5000);

                ConnectUtils.getInstance().createConnect("02", CacheUtils.getToken(), PasscodeFragment.this);
            } else if (msg.what == 100) {
                reconntect();
            }

            // Returning false lets Handler.handleMessage run as well, which does nothing for this
            // plain Handler.
            return false;
        }
    });

    /**
     * Asks the server for the certificate; tag(this) ties the request to this fragment in OkGo.
     */
    private void getQrInfoRequest() {
        OkGo.<RetCertificate>post(mQrInfoPresent.getUrl())//
                .tag(this)//
                .params(mQrInfoPresent.setParams())//
                .execute(new QRInfoCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<RetCertificate> response) {
                        super.onSuccess(response);

                        mLoadingView.hide();

                        RetCertificate retCertificate = response.body();
                        // On "000" the QR type is cached as the status; only status "1" stores the
                        // certificate and schedules a reconnect, so any other type schedules none.
                        if (retCertificate.getCode().equals("000")) {
                            CacheUtils.setStatus(retCertificate.getCertificateInfo().getQrType());
                            if (CacheUtils.getStatus().equals("1")) {
                                mCertificateInfo = retCertificate.getCertificateInfo();
                                setViewByStatus(5);
                                reconntect();
                            }
                        } else {
                            // A reply handled as a version update, or code "10000", stops here
                            // without a retry; any other code retries in one minute and saves
                            // status 3.
                            if (!Utils.checkVersionUpdate(getActivity(), retCertificate) && !"10000".equals(retCertificate.getCode())) {
                                reconntect();
                                setViewByStatus(3);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetCertificate> response) {
                        super.onError(response);

                        // A failed request also retries one minute later through reconntect.
                        mLoadingView.hide();

                        reconntect();
                        setViewByStatus(3);
                    }
                });
    }

    /**
     *  连接socket
     */
    private void createConnect() {
        // Cleared first so the "connect" reply to this attempt is accepted.
        mTimeout = false;
        // Arms a 5-second timeout (message 10) before connecting. A "connect" reply removes it;
        // otherwise the handler closes the socket and schedules a retry.
        mHandler.sendEmptyMessageDelayed(10, 5000);
        ConnectUtils.getInstance().createConnect("02", CacheUtils.getToken(), PasscodeFragment.this);
    }

    private void reconntect() {
        // Waits one minute, then message 60 reconnects; each call queues its own message, since
        // the handler does not merge repeated delayed messages.
        mHandler.sendEmptyMessageDelayed(60, 60 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatUtils.onPageStart(getActivity(), "PasscodeFragment");

        LogUtils.e("PASSCODE", "onResume...");

        // Restarts only when the page is visible and an earlier onPause stopped it; otherwise
        // showView handles the start.
        if (getUserVisibleHint() && isStop) {
            isStop = false;

            if(!CacheUtils.getStatus().equals("0")) {
                GenerateCodeUtil.updatePassCode(passCodeChangedListener);
                createConnect();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        StatUtils.onPageEnd(getActivity(), "PasscodeFragment");

        LogUtils.e("PASSCODE", "onPause...");

        // Stops only while the page is visible; isStop records it so onResume knows to restart.
        if (getUserVisibleHint()) {
            isStop = true;
            GenerateCodeUtil.destroy();
            mHandler.removeCallbacksAndMessages(null);
            ConnectUtils.getInstance().closeConnect();
        }
    }

    /**
     * Shows a pass code stored on the device: element 0 is the QR value and element 1 the shown
     * number; nothing changes if the array is null or the value is null or empty.
     */
    private void offlineCode() {
        String[] passCode = Utils.getPassCode(getActivity());
        if (passCode != null){
            final String qrVal = passCode[0];
            String qrNum = passCode[1];

            if (qrVal != null && !qrVal.equals("")) {
                mLoadingView.hide();
                rtly_content.setVisibility(View.VISIBLE);

                tv_code.setText(qrNum);

                if (mQrCode != null && !mQrCode.isRecycled()) {
                    mHandler.removeMessages(1);
                    iv_qrcode.setImageBitmap(null);
                    mQrCode.recycle();
                    mQrCode = null;
                }

                final int generation = ++mQrGeneration;
                new Thread() {
                    @Override
                    public void run() {
                        Bitmap qrCode = EncodingHandler.createQRCode(qrVal,
                                (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                        mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
                    }
                }.start();

                isOfflineCode = true;
            }
        }
    }

    @Override
    public void updateView() {
        // Drops every queued message first, including pending reconnects and QR results, so no
        // earlier timer can fire after the new connection opens.
        mHandler.removeCallbacksAndMessages(null);
        if(!CacheUtils.getStatus().equals("0")) {
            GenerateCodeUtil.updatePassCode(passCodeChangedListener);
            // The current socket is closed before a new one is opened so only one connection stays
            // active.
            ConnectUtils.getInstance().closeConnect();
            createConnect();
        }
    }

    @Override
    public void onPassFailedClick(boolean isOpen) {
        if (isOpen) {
            // Only the "去看看" failure (mFailType 0) opens the area page; the other failure type
            // only closes the dialog.
            if (mFailType == 0) {
                startActivity(new Intent(getActivity(), AreaActivity2.class));
            }
        }
    }

    private GenerateCodeUtil.PassCodeChangedListener passCodeChangedListener = new GenerateCodeUtil.PassCodeChangedListener() {
        @Override
        public void onPassCodeChanged(final String s) {
            // The raw code is kept for refreshPassCode, while the screen shows the encoded form
            // built from user id, raw code, "1" and app version.
            mPassCode = s;

            String code = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "1", CacheUtils.getAppVersion());
            LogUtils.e("PASSCODE", "onPassCodeChanged...");
            setPassCode(code);
            refreshPassCode();
        }
    };

    private String mPassCode;
    private void setPassCode(final String code) {
        // Skipped until initView has bound the views, so a code that arrives earlier is not shown;
        // it is still sent to the server.
        if (rtly_content != null && tv_code != null) {
            rtly_content.setVisibility(View.VISIBLE);

            tv_code.setText(code);

            if (mQrCode != null && !mQrCode.isRecycled()) {
                mHandler.removeMessages(1);
                iv_qrcode.setImageBitmap(null);
                mQrCode.recycle();
                mQrCode = null;
            }

            // Same generation scheme as init; this render uses the density call without an
            // activity argument.
            final int generation = ++mQrGeneration;
            new Thread() {
                @Override
                public void run() {
                    Bitmap qrCode = EncodingHandler.createQRCode(code, (int) (180 * ScreenUtils.getScreenDensity()));
                    mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
                }
            }.start();

            if (isFirst) {
                isFirst = false;
                CodeDialog codeDialog = new CodeDialog(getActivity());
                codeDialog.setOnCodeClickListener(this);
                codeDialog.setCanceledOnTouchOutside(true);
                codeDialog.show();
            }
        }
    }

    private void refreshPassCode() {
        // Reports the raw code to the server; a "000" reply toasts only after a manual refresh.
        if(mPassCodeRefreshPresent != null) {
            OkGo.<RetBase>post(mPassCodeRefreshPresent.getUrl())
                    .tag(this)
                    .params(mPassCodeRefreshPresent.setParams(mPassCode))
                    .execute(
                            new CommonCallback(getActivity()) {
                                @Override
                                public void onSuccess(Response<RetBase> response) {
                                    super.onSuccess(response);
                                    RetBase result = response.body();
                                    if (result.getCode().equals("000")) {
                                        if(!isAuto) {
                                            isAuto = true;
                                            ErrorUtils.showToastLong(getActivity(), "刷新成功", null);
                                        }
                                    } else {
                                        // Failures toast an error unless handled as a version
                                        // update or the code is "10000"; transport errors always
                                        // toast.
                                        if (!Utils.checkVersionUpdate(getActivity(), result) && !"10000".equals(result.getCode())) {
                                            ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<RetBase> response) {
                                    super.onError(response);

                                    ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
                                }
                            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 91 is handled; the returned certificate becomes
        // mCertificateInfo.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 91) {
                    RetCertificate.CertificateInfo info = (RetCertificate.CertificateInfo)data.getSerializableExtra("key_identification_response");
                    // setFirst(true) just before the check means the code dialog always opens
                    // here; status 4 has no branch in showViewByStatus, so the view itself does
                    // not change.
                    setFirst(true);
                    setCertificateInfo(info);
                    setViewByStatus(4);

                    if (isFirst) {
                        isFirst = false;
                        CodeDialog codeDialog = new CodeDialog(getActivity());
                        codeDialog.setOnCodeClickListener(this);
                        codeDialog.setCanceledOnTouchOutside(true);
                        codeDialog.show();
                    }

                }
                break;
        }
    }

}
