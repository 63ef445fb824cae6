/*
 * Shows the user's pass QR code and, on a second tab, a grid of remote door switches, and listens
 * on a socket for door-open results. New codes come from a GenerateCodeUtil listener. Each code is
 * encoded, drawn into a bitmap on a worker thread, posted back through mHandler and then reported
 * to the server. The socket is opened with a 5 s timeout and, after a timeout or a "close"
 * message, opened again 60 s later, all driven by numbered handler messages. onPause, resetView
 * and onDestroy stop the code generator, drop queued messages and close the socket, while
 * onResume, showView and updateView restart them when the cached status isn't "0".
 */
package com.nornerel.ehouse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.passphrase.EncodeUtil;
import com.evritor.passphrase.GenerateCodeUtil;
import com.evritor.qrcode.EncodingHandler;
import com.example.test.module_commonconstrution.arouter.Arouter_Ehouse_Module;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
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
import com.nornerel.fragment.HomeBaseFragment;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码fragment
 */
@Route(path = Arouter_Ehouse_Module.PassCode.PasscodeFragment)
public class PasscodeFragment_ehouse extends HomeBaseFragment
        implements ErrorView.OnErrorClickListener, CodeDialog.OnCodeClickListener, ConnectUtils.OnConnectionListener
        , PassFailedDialog.OnPassFailedClickListener {
    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    private RelativeLayout rtly_content;
    private ImageView iv_qrcode;
    private TextView tv_code;
    private TextView tv_validity;
    private LinearLayout lly_warn;
    /**
     * Status from setViewByStatus held while the fragment is hidden; showView replays it once and
     * resets it to 0.
     */
    private int mViewStatus = 0;
    /**
     * Set by message 10 when no "connect" reply came within 5 s; while it is true, onMessage
     * ignores a late "connect" reply.
     */
    private boolean mTimeout = false;
    private RetCertificate.CertificateInfo mCertificateInfo;//二维码的内容
    private boolean isOfflineCode = false;
    /**
     * Set in onPause while visible, so onResume restarts the code and socket only after a real
     * pause.
     */
    private boolean isStop = false;
    private Bitmap mQrCode;
    /**
     * Increased before each QR render; the worker sends it back as arg1 so message 1 can tell a
     * stale bitmap from the newest one.
     */
    private int mQrGeneration;
    private PassOkDialog mPassOkDialog;
    private PassFailedDialog mPassFailedDialog;
    /**
     * Kind of the last failure dialog: 0 for no permission (its button opens AreaActivity2), 1 for
     * bad data (its button opens nothing).
     */
    private int mFailType = 0;
    /**
     * False only between a tap on btn_refresh and the next successful refresh reply, so the "刷新成功"
     * toast appears only for manual refreshes.
     */
    private boolean isAuto = true;
    private Button btn_refresh;
    private InstructPresent mInstructPresent;
    private InstructAdapter mInstructAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Selects the branch message 3 takes: 0 closes the socket, redraws from mCertificateInfo and
     * schedules a reconnect, 1 requests the QR info again.
     */
    private int mType;
    /**
     * Latest raw pass code from the listener, sent unencoded to the refresh endpoint.
     */
    private String mPassCode;
    private PassCodeRefreshPresent mPassCodeRefreshPresent;
    private QRInfoPresent mQrInfoPresent;

    private RadioGroup rgQrZhiling;
    private RadioButton rbQr;
    private OpenDoorPresent mOpenDoorPresent;
    /**
     * Flat list backing mInstructAdapter; the span lookup reads spans from this same list, so
     * positions in both must match.
     */
    private List<RcyBean> mItemBeanList = new ArrayList<>();

    /**
     * Bound to the looper of the thread that builds the fragment, so every view change done by
     * worker threads and socket callbacks goes through here. Returning false lets Handler's own
     * handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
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
            } else if (msg.what == 2) {
                // Message 2 draws the QR from the last socket message after clearing the loading
                // and error views.
                mErrorView.hide();
                mLoadingView.hide();
                setQr(mSocketClientInfo);
            } else if (msg.what == 3) {
                // The old socket is closed first, so the redraw or info request starts without a
                // live connection.
                ConnectUtils.getInstance().closeConnect();
                if (mType == 0) {
                    mLoadingView.hide();
                    PasscodeFragment_ehouse.this.init();
                    PasscodeFragment_ehouse.this.reconntect();
                } else if (mType == 1) {
                    PasscodeFragment_ehouse.this.getQrInfoRequest();
                }
            } else if (msg.what == 4) {
                //开门成功
                mPassOkDialog.setInfo(mDescribe);
                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();
                //发送通知:震动
                Utils.callVibrate(getActivity());
                // Door result messages 4, 5 and 51 all force a new pass code, the same call
                // btn_refresh makes.
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 40) {
                //开门成功
                mPassOkDialog.setInfo("请进");
                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();
            } else if (msg.what == 41) {
                //开门成功
                mPassOkDialog.setInfo("再见");
                mPassOkDialog.setNormal(false);
                mPassOkDialog.show();
            } else if (msg.what == 42) {
                //开门成功
                mPassOkDialog.setNormal(true);
                mPassOkDialog.show();
                //发送通知:震动
                Utils.callVibrate(getActivity());
            } else if (msg.what == 5) {
                //没有权限
                mFailType = 0;
                mPassFailedDialog.setInfo(mDescribe);
                mPassFailedDialog.setButtonInfo("去看看");
                mPassFailedDialog.show();
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 51) {
                //错误数据
                mFailType = 1;
                mPassFailedDialog.setInfo(mDescribe);
                mPassFailedDialog.setButtonInfo("知道了");
                mPassFailedDialog.show();
                GenerateCodeUtil.updateForce();
            } else if (msg.what == 6) {
                setQr(mSocketClientInfo);
                //带权限二维码的更新处理
            } else if (msg.what == 10) {
                // Timeout path: the flag blocks a late "connect" reply, the socket is dropped and
                // message 60 is queued 60 s later.
                mTimeout = true;
                ConnectUtils.getInstance().closeConnect();
                reconntect();
            } else if (msg.what == 60) {
                // Same steps as createConnect: clear the flag, arm a new 5 s timeout, then
                // connect. A missed reply therefore repeats the cycle 5 s + 60 s later.
                mTimeout = false;
                mHandler.sendEmptyMessageDelayed(10, 5000);
                ConnectUtils.getInstance().createConnect("02", CacheUtils.getToken(), PasscodeFragment_ehouse.this);
            } else if (msg.what == 100) {
                // Sent when the socket reports "close"; waits 60 s before reconnecting.
                reconntect();
            }
            return false;
        }
    });
    /**
     * Last parsed socket message; messages 2 and 6 draw its QR value and number.
     */
    private SocketClientInfo mSocketClientInfo;
    /**
     * Text from the last openDoor reply, written before messages 4, 5 or 51 are sent.
     */
    private String mDescribe;
    /**
     * One-shot flag: whichever QR draw runs first while it is true shows CodeDialog and clears it.
     */
    private boolean isFirst;

    //调取识别接口
    private void getQrInfoRequest() {
        // Requests the certificate QR info; the presenter supplies both URL and parameters.
        String url = mQrInfoPresent.getUrl();
        PostRequest<RetCertificate> postRequest = OkGo.<RetCertificate>post(url)
                .tag(getActivity());
        HttpParams httpParams = mQrInfoPresent.setParams();
        postRequest.params(httpParams).execute(new QRInfoCallback(getActivity()) {
            @Override
            public void onSuccess(Response<RetCertificate> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                RetCertificate retCertificate = response.body();
                // On "000" the server's QR type becomes the cached status; only type "1" stores
                // the certificate and schedules a reconnect.
                if (retCertificate.getCode().equals("000")) {
                    CacheUtils.setStatus(retCertificate.getCertificateInfo().getQrType());
                    if (CacheUtils.getStatus().equals("1")) {
                        mCertificateInfo = retCertificate.getCertificateInfo();
                        // Status 5, like status 3 below, leaves the views unchanged, because
                        // showViewByStatus only acts on 2.
                        setViewByStatus(5);

                        reconntect();
                    }
                } else if (Utils.checkVersionUpdate(getActivity(), retCertificate) || "10000".equals(retCertificate.getCode())) {
                } else {
                    // Any other code, except a version-update prompt or "10000", schedules a
                    // reconnect just as a transport error does.
                    reconntect();
                    setViewByStatus(3);
                }
            }

            @Override
            public void onError(Response<RetCertificate> response) {
                super.onError(response);
                mLoadingView.hide();
                reconntect();
                setViewByStatus(3);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passcode_ehouse, container, false);
    }

    @Override
    public void initView() {
        mInstructPresent = new InstructPresent();
        mOpenDoorPresent = new OpenDoorPresent();
        // Views and presenters are built first; the adapter must exist before initInstructView and
        // initEvent use it.
        rgQrZhiling = getView().findViewById(R.id.rg_qr_zhiling);
        mRecyclerView = getView().findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mInstructAdapter = new InstructAdapter(mItemBeanList);
        rbQr = getView().findViewById(R.id.rb_qr);
        // The QR tab is checked before the listener is attached, so no callback fires while
        // rtly_content is still unassigned.
        rgQrZhiling.check(R.id.rb_qr);
        rgQrZhiling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The QR tab shows the code area and hides the switch grid; any other tab does the
                // reverse.
                if (checkedId == R.id.rb_qr) {
                    rtly_content.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    rtly_content.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        rtly_content = getView().findViewById(R.id.id_content);
        mLoadingView = getView().findViewById(R.id.id_loading);
        mErrorView = getView().findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_passcode), null);
        iv_qrcode = getView().findViewById(R.id.iv_qrcode);
        tv_code = getView().findViewById(R.id.tv_code);
        tv_validity = getView().findViewById(R.id.tv_definite_time);
        lly_warn = getView().findViewById(R.id.id_warn);
        mPassOkDialog = new PassOkDialog(getActivity());
        mPassOkDialog.setCanceledOnTouchOutside(false);
        mPassFailedDialog = new PassFailedDialog(getActivity());
        mPassFailedDialog.setCanceledOnTouchOutside(true);
        mPassFailedDialog.setOnPassFailedClickListener(this);
        mQrInfoPresent = new QRInfoPresent();
        initInstructView();
        btn_refresh = getView().findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the refresh as manual so refreshPassCode shows a success toast, then
                // forces a new code, which reaches passCodeChangedListener.
                isAuto = false;
                GenerateCodeUtil.updateForce();
            }
        });
        mPassCodeRefreshPresent = new PassCodeRefreshPresent();
        isStop = false;
        initEvent();
    }

    private void initInstructView() {
        // Loads the door switch tree and flattens it into mItemBeanList for a two-column grid.
        String url = mInstructPresent.getUrl();
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(getActivity());
        HttpParams httpParams = mInstructPresent.setParams();
        postRequest.params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String code = jsonObject.optString("code");
                        if (code.equals("000")) {
                            String data = jsonObject.optString("data");
                            Gson gson = new Gson();
                            // Cleared before parsing, so a repeated load replaces the old items
                            // instead of appending to them.
                            mItemBeanList.clear();
                            List<InstructBean> instructBeans = gson.fromJson(data, new TypeToken<List<InstructBean>>() {
                            }.getType());
                            if (instructBeans != null && !instructBeans.isEmpty()) {
                                for (InstructBean instructBean : instructBeans) {
                                    // Project rows (type 21) and building rows (type 22) take both
                                    // columns; facility rows (type 23) take one. For example, one
                                    // project with one building and 3 facilities gives 5 items
                                    // laid out as header, building, two facilities, one facility.
                                    instructBean.setItemType(21);
                                    instructBean.setSpanSize(2);
                                    mItemBeanList.add(instructBean);
                                    for (InstructBean.DoorBuildingBean doorBuildingBean : instructBean.getDoorBuildingBean()) {
                                        doorBuildingBean.setItemType(22);
                                        doorBuildingBean.setSpanSize(2);
                                        mItemBeanList.add(doorBuildingBean);
                                        for (InstructBean.ProFacilities proFacilities : doorBuildingBean.getProFacilities()) {
                                            proFacilities.setItemType(23);
                                            proFacilities.setSpanSize(1);
                                            // Each facility copies its project's id and name,
                                            // because the flat list no longer holds the parent.
                                            proFacilities.setProjectId(instructBean.getProjectId());
                                            proFacilities.setProjectName(instructBean.getProjectName());
                                            mItemBeanList.add(proFacilities);
                                        }
                                    }
                                }
                                mInstructAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                                        return mItemBeanList.get(position).getSpanSize();
                                    }
                                });
                                // The adapter is attached only when at least one project came
                                // back; an empty list only changes the error hint text.
                                mRecyclerView.setAdapter(mInstructAdapter);

                            } else {
                                mErrorView.setHint("暂无指令开关", null);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initEvent() {
        mInstructAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view's tag carries the facility; clicks on views with no tag open
                // nothing.
                InstructBean.ProFacilities proFacilities = (InstructBean.ProFacilities) view.getTag();
                if (proFacilities != null) {
                    openDoor(proFacilities);
                }
            }
        });
    }

    private void openDoor(InstructBean.ProFacilities proFacilities) {
        // Sends the facility id to the open-door endpoint; results appear only as toasts, not
        // through the socket dialogs.
        String url = mOpenDoorPresent.getUrl();
        PostRequest<RetBase> postRequest = OkGo.<RetBase>post(url)
                .tag(getActivity());
        HttpParams httpParams = mOpenDoorPresent.setParams(proFacilities.getId());
        postRequest.params(httpParams).execute(new CommonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                RetBase retBase = response.body();
                if (retBase != null) {
                    // "000" shows the success toast, "103" the no-permission one and "10000"
                    // nothing. Any other code shows the failure toast.
                    if (retBase.getCode().equals("000")) {
                        showToast("开门成功", R.drawable.open_door_success);

                    } else if (retBase.getCode().equals("103")) {
                        Toast.makeText(getActivity(), "没有通行权限", Toast.LENGTH_SHORT).show();
                    } else if ("10000".equals(retBase.getCode())) {
                    } else {
                        showToast("开门失败,请重试!", R.drawable.open_door_fail);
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

    private void showToast(String info, int iconId) {
        // Inflates a custom toast with an icon and text, shown centred using the application
        // context.
        View view = getLayoutInflater().inflate(R.layout.layout_toast_custom_with_drawable, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(iconId);
        tv.setText(info);
        Toast toast = new Toast(getActivity().getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 显示view
     */
    @Override
    public void showView() {
        LogUtils.e("PASSCODE", "showView...");
        // The stored status is read and reset before it is shown, so it is replayed only once.
        int mViewStatus = this.mViewStatus;
        this.mViewStatus = 0;
        showViewByStatus(mViewStatus);

        // Status "0" leaves the code and the socket stopped; any other value hides the loading
        // view, starts code updates and opens the socket.
        if (!CacheUtils.getStatus().equals("0")) {
            mLoadingView.hide();
            GenerateCodeUtil.updatePassCode(passCodeChangedListener);
            createConnect();
        }
    }


    private GenerateCodeUtil.PassCodeChangedListener passCodeChangedListener = new GenerateCodeUtil.PassCodeChangedListener() {
        @Override
        public void onPassCodeChanged(String PassCode) {
            // Stores the raw code, encodes it with the user id, "1" and the app version, draws the
            // result, then reports the raw code to the server.
            mPassCode = PassCode;
            //加密二维码
            String qrVal = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "1", CacheUtils.getAppVersion());
            LogUtils.e("PASSCODE", "onPassCodeChanged...");
            setPassCode(qrVal);
            refreshPassCode();
        }
    };

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {

    }

    /**
     * 清空view
     */
    @Override
    public void resetView() {
        LogUtils.e("PASSCODE", "resetView...");
        // Teardown order: stop code updates, drop pending handler work such as timeouts and QR
        // bitmaps, then close the socket before showing the loading view.
        GenerateCodeUtil.destroy();
        mHandler.removeCallbacksAndMessages(null);
        ConnectUtils.getInstance().closeConnect();
        rtly_content.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
    }

    /**
     * 根据状态显示view
     */
    @Override
    public void setViewByStatus(int status) {
        // While hidden the status is only stored, and showView applies it later.
        if (isShow()) {
            mViewStatus = 0;
            showViewByStatus(status);
        } else {
            mViewStatus = status;
        }
    }

    /**
     * 根据状态显示
     */
    private void showViewByStatus(int status) {
        // Only status 2 changes views: loading hidden, error shown. Other values pass through
        // unchanged.
        if (status == 2) {
            mLoadingView.hide();
            mErrorView.show();
        }
    }

    //带权限二维码的处理
    private void init() {
        // Draws the QR from mCertificateInfo; it must be set before this runs.
        rtly_content.setVisibility(View.VISIBLE);
        tv_code.setText(mCertificateInfo.getQrNum());

        // The previous bitmap is detached and recycled, and any queued message 1 removed, before a
        // new render starts.
        if (mQrCode != null && !mQrCode.isRecycled()) {
            mHandler.removeMessages(1);
            iv_qrcode.setImageBitmap(null);
            mQrCode.recycle();
            mQrCode = null;
        }
        // Captured as a local so the worker reports the generation it was started with, not a
        // later value.
        final int generation = ++mQrGeneration;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Side length is 180 times the screen density, for example 540 px at density 3.0.
                Bitmap qrCode = EncodingHandler.createQRCode(mCertificateInfo.getQrVal(), (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
            }
        }.start();
        // The warning row is hidden only for QR type "1".
        if ("1".equals(mCertificateInfo.getQrType())) {
            lly_warn.setVisibility(View.INVISIBLE);
        } else {
            lly_warn.setVisibility(View.VISIBLE);
        }
        if (isFirst) {
            isFirst = false;
            CodeDialog codeDialog = new CodeDialog(getActivity());
            codeDialog.setOnCodeClickListener(PasscodeFragment_ehouse.this);
            codeDialog.setCanceledOnTouchOutside(true);
            codeDialog.show();
        }

        isOfflineCode = false;
    }

    @Override
    public void onDestroy() {
        // Same teardown as resetView, then the last bitmap is detached and recycled before the
        // fragment is destroyed.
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

    public void setCertificateInfo(RetCertificate.CertificateInfo certificateInfo) {
        mCertificateInfo = certificateInfo;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void onCodeClick(boolean isOk) {
        if (isOk) {
            Intent intent = new Intent(getActivity(), AreaActivity2.class);
            // Started through the activity with request code 91, so the result is delivered to the
            // activity.
            getActivity().startActivityForResult(intent, 91);
        }
    }

    @Override
    public void onMessage(String message) {
        // A "close" frame schedules a reconnect; any other frame is parsed, and a null result is
        // ignored.
        if ("close".equals(message)) {
            mHandler.sendEmptyMessage(100);
        } else {
            mSocketClientInfo = ConnectUtils.parserMessage(message);
            if (mSocketClientInfo != null) {
                mSocketClientInfo.print();
                if ("connect".equals(mSocketClientInfo.getAct())) {
                    // A "connect" reply cancels the pending timeout unless the timeout has already
                    // fired.
                    if (mTimeout) {
                        return;
                    } else {
                        mHandler.removeMessages(10);
                    }
                } else if ("openDoor".equals(mSocketClientInfo.getAct())) {
                    // Open-door codes map to handler messages: "000" to 4 (success), "001" to 5
                    // (no permission), anything else to 51.
                    if ("000".equals(mSocketClientInfo.getCode())) {
                        mDescribe = mSocketClientInfo.getDescribe();
                        mHandler.sendEmptyMessage(4);
                    } else if ("001".equals(mSocketClientInfo.getCode())) {
                        mDescribe = mSocketClientInfo.getDescribe();
                        mHandler.sendEmptyMessage(5);
                    } else {
                        mDescribe = mSocketClientInfo.getDescribe();
                        mHandler.sendEmptyMessage(51);
                    }
                } else if ("updateQrVal".equals(mSocketClientInfo.getAct())) {
                }
            }
        }
    }

    /**
     * Draws the QR from a socket message with the same recycle-and-generation steps as init, but
     * without the warning row.
     */
    private void setQr(SocketClientInfo socketClientInfo) {
        rtly_content.setVisibility(View.VISIBLE);
        tv_code.setText(socketClientInfo.getQrNum());
        if (mQrCode != null && !mQrCode.isRecycled()) {
            mHandler.removeMessages(1);
            iv_qrcode.setImageBitmap(null);
            mQrCode.recycle();
            mQrCode = null;
        }
        final String qrVal = socketClientInfo.getQrVal();
        final int generation = ++mQrGeneration;
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap qrCode = EncodingHandler.createQRCode(qrVal, (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
            }
        }.start();
        if (isFirst) {
            isFirst = false;
            CodeDialog codeDialog = new CodeDialog(getActivity());
            codeDialog.setOnCodeClickListener(PasscodeFragment_ehouse.this);
            codeDialog.setCanceledOnTouchOutside(true);
            codeDialog.show();
        }
    }

    @Override
    public void onPassFailedClick(boolean isOk) {
        if (isOk) {
            //点击:去看看按钮
            if (mFailType == 0) {
                Intent intent = new Intent(getActivity(), AreaActivity2.class);
                getActivity().startActivity(intent);
            }
        }
    }

    private void createConnect() {
        //启动连接,5秒内未连上则按超时处理
        // The flag is cleared and the timeout scheduled before connecting. A "connect" reply
        // removes message 10 within 5000 ms.
        mTimeout = false;
        mHandler.sendEmptyMessageDelayed(10, 5000);
        ConnectUtils.getInstance().createConnect("02", CacheUtils.getToken(), PasscodeFragment_ehouse.this);
    }

    private void reconntect() {
        //重新连接
        mHandler.sendEmptyMessageDelayed(60, 60 * 1000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatUtils.onPageStart(getActivity(), "PasscodeFragment");
        LogUtils.e("PASSCODE", "onResume...");
        // Restarts only if the fragment is visible, was paused while visible, and the QR tab is
        // checked; otherwise isStop stays true for the next resume.
        if (getUserVisibleHint()) {
            if (isStop) {
                if (rbQr.isChecked()) {
                    isStop = false;
                    if (!CacheUtils.getStatus().equals("0")) {
                        GenerateCodeUtil.updatePassCode(passCodeChangedListener);
                        createConnect();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatUtils.onPageEnd(getActivity(), "PasscodeFragment");
        LogUtils.e("PASSCODE", "onPause...");
        // Teardown runs only for the visible page, so a hidden page is not marked stopped.
        if (getUserVisibleHint()) {
            isStop = true;
            GenerateCodeUtil.destroy();
            mHandler.removeCallbacksAndMessages(null);
            ConnectUtils.getInstance().closeConnect();
        }
    }

    private void offlineCode() {
        // Utils.getPassCode returns a pair: index 0 is the QR content, index 1 the number shown
        // under it.
        String[] passCode = Utils.getPassCode(getActivity());//key,qrNum
        if (passCode != null) {
            final String key = passCode[0];
            String qrNum = passCode[1];

            // A null or empty key leaves the views unchanged.
            if (key != null && !key.equals("")) {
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
                        super.run();
                        Bitmap qrCode = EncodingHandler.createQRCode(key, (int) (180 * ScreenUtils.getScreenDensity(getActivity())));
                        mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
                    }
                }.start();
                isOfflineCode = true;
            }
        }
    }

    @Override
    public void updateView() {
        // All queued messages are dropped first, so an old timeout or reconnect can't close the
        // new connection.
        mHandler.removeCallbacksAndMessages(null);
        if (!CacheUtils.getStatus().equals("0")) {
            GenerateCodeUtil.updatePassCode(passCodeChangedListener);
            // The current socket is closed before createConnect, so a new connection is always
            // opened.
            ConnectUtils.getInstance().closeConnect();
            createConnect();
        }
    }

    private void setPassCode(String qrVal) {
        // rbQr is null until initView runs; codes that arrive earlier are not drawn.
        if (rbQr != null) {
            if (rbQr.isChecked()) {
                setQRViewRefresh(qrVal, View.VISIBLE);
            } else {
                // On the switch tab the QR is still rendered but kept hidden, so it is ready when
                // the user switches back.
                setQRViewRefresh(qrVal, View.GONE);
            }
        }
    }

    private void setQRViewRefresh(String qrVal, int visible) {
        if (rtly_content != null && tv_code != null) {
            rtly_content.setVisibility(visible);
            // The text below the QR shows the encoded value, not a separate QR number.
            tv_code.setText(qrVal);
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
                    super.run();
                    Bitmap qrCode = EncodingHandler.createQRCode(qrVal, (int) (180 * ScreenUtils.getScreenDensity()));
                    mHandler.obtainMessage(1, generation, 0, qrCode).sendToTarget();
                }
            }.start();
            if (isFirst) {
                isFirst = false;
                CodeDialog codeDialog = new CodeDialog(getActivity());
                codeDialog.setOnCodeClickListener(PasscodeFragment_ehouse.this);
                codeDialog.setCanceledOnTouchOutside(true);
                codeDialog.show();
            }
        }
    }

    /**
     * 刷新动态码
     */
    private void refreshPassCode() {
        // Skipped if the presenter isn't built yet, because it is created in initView.
        if (mPassCodeRefreshPresent != null) {
            String url = mPassCodeRefreshPresent.getUrl();
            PostRequest<RetBase> postRequest = OkGo.<RetBase>post(url)
                    .tag(getActivity());
            HttpParams httpParams = mPassCodeRefreshPresent.setParams(mPassCode);
            postRequest.params(httpParams).execute(new CommonCallback(getActivity()) {
                @Override
                public void onSuccess(Response<RetBase> response) {
                    super.onSuccess(response);
                    RetBase retBase = response.body();
                    // Success is silent for automatic refreshes; for a manual one the success
                    // toast is shown once and isAuto set back to true.
                    if (retBase.getCode().equals("000")) {
                        if (!isAuto) {
                            isAuto = true;
                            ErrorUtils.showToastLong(getActivity(), "刷新成功", null);
                        }
                    } else if (Utils.checkVersionUpdate(getActivity(), retBase) || "10000".equals(retBase.getCode())) {
                    } else {
                        ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden the QR tab is checked again, so the page reopens on the QR view.
        if (!isVisibleToUser) {
            if (rgQrZhiling != null) {
                rgQrZhiling.check(R.id.rb_qr);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -1 is Activity.RESULT_OK; 91 is the request code used in onCodeClick.
        if (resultCode == -1 && requestCode == 91) { //身份识别回调
            RetCertificate.CertificateInfo log = (RetCertificate.CertificateInfo) data.getSerializableExtra("key_identification_response");
            // isFirst is set just before the check below, so CodeDialog is shown here and the flag
            // is cleared at once.
            setFirst(true);
            setCertificateInfo(log);
            setViewByStatus(4);
            if (isFirst) {
                isFirst = false;
                CodeDialog codeDialog = new CodeDialog(getActivity());
                codeDialog.setOnCodeClickListener(PasscodeFragment_ehouse.this);
                codeDialog.setCanceledOnTouchOutside(true);
                codeDialog.show();
            }
        }
    }
}
