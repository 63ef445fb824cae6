/*
 * Shows and edits the signed-in user's profile (head photo, name, phone, two emails and signature)
 * and offers logout and account write-off. The profile arrives as a serialized extra. Each row
 * opens a picker or editor activity for a result, and onActivityResult writes the returned value
 * into both mPersonalInfo and the matching view. A new head photo is uploaded through
 * UploadAdapter, whose onUploadFinished callback then posts the profile update with OkGo; a
 * successful response refreshes the stored ids and posts a PersonInfoEvent. Leaving by the title
 * back button or the back key packs mChangeType and the current fields into a result intent, while
 * logout and write-off share one ExitDialog told apart by isWriteOff.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evritor.models.LoginModel;
import com.evritor.upload.UploadAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.data.RetPersonalInfo;
import com.nornerel.data.RetUpdatePersonalInfo;
import com.nornerel.dialog.ActionSheet;
import com.nornerel.dialog.ExitDialog;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.event.LoginOutEvent;
import com.nornerel.event.MessageEvent;
import com.nornerel.event.PersonInfoEvent;
import com.nornerel.http.callback.UpdatePersonInfoCallback;
import com.nornerel.http.present.UpdatePersonInfoPresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.TakePhotoUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.CircularImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends SwipeBackActivity
        implements ActionSheet.OnItemSelectedListener, ExitDialog.OnExitClickListener, UploadAdapter.UploadFinishedListener {
    private static final String TAG = "PersonalActivity";
    /**
     * Result code given to the caller on leaving, and also the code this screen expects back from
     * BindActivity and ModifyNameActivity in onActivityResult.
     */
    public static final int RESULT_PERSONAL_INFO = 1;

    private RelativeLayout rtly_headPhoto, rtly_name, rtly_phone, rtly_pEmail, rtly_cEmail, rtly_logout,
            rtly_write_off;
    private CircularImage iv_headPhoto;
    private TextView et_name, tv_account, tv_phone, tv_personal_mail, tv_company_mail;
    private Button btn_save;
    private Bitmap mBitmapHead;
    /**
     * Bit mask reported as CHANGETYPE: bit 1 for a saved head photo, bit 2 for a new name, so 3
     * means both and 0 means nothing changed.
     */
    private int mChangeType = 0;
    private LinearLayout llSignature;
    private TextView mTvSignature;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private TakePhotoUtils mTakePhotoUtils;
    private ActionSheet mActionSheet;
    private ExitDialog mExitDialog;
    private LoadingDialog mLoadingDialog;
    private UploadAdapter mUploadAdapter;
    /**
     * Set when a new photo is picked; save() checks it before mNameChanged, and a successful
     * update clears it and sets bit 1 of mChangeType.
     */
    private boolean mHeadChanged;
    private boolean mNameChanged;
    private String mName;
    /**
     * Which contact field BindActivity is editing (1 phone, 2 personal mail, 3 company mail); it
     * is kept in a field because all three rows use request code 1, so onActivityResult needs it
     * to pick the target.
     */
    private int mAccountType;
    /**
     * When true, initView shows the head bitmap held by CacheUtils instead of loading the photo
     * URL.
     */
    private boolean mChanged;
    private boolean isWriteOff; // 是否是注销
    private UpdatePersonInfoPresent mUpdatePersonInfoPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        EventBus.getDefault().register(this);
        // The extras are read before the init calls because initTitleBar and initView both read
        // mPersonalInfo and mChanged.
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) getIntent().getSerializableExtra("PERSONALINFO");
        mChanged = getIntent().getBooleanExtra("CHANGED", false);

        initTitleBar();
        initData();
        initView();
        initDialog();
        initEvent();

    }

    /**
     * Binds the title bar and the signature text; the back button's result intent must stay in
     * step with the one onKeyDown builds.
     */
    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);
        mTvSignature = (TextView) findViewById(R.id.tv_signature);
        LogUtils.i(TAG, "个性签名" + mPersonalInfo.getPersonalitySignature());
        mTvSignature.setText(mPersonalInfo.getPersonalitySignature());
        tvTitle.setText(getResources().getString(R.string.title_personal));

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("CHANGETYPE", mChangeType);
                // The head bitmap goes through CacheUtils rather than the intent, and NAME is
                // added only when bit 2 is set; for example, mChangeType 3 does both.
                if (mChangeType == 1) {
                    CacheUtils.setHeadBitmap(mBitmapHead);
                } else if (mChangeType == 2) {
                    intent.putExtra("NAME", mName);
                } else if (mChangeType == 3) {
                    CacheUtils.setHeadBitmap(mBitmapHead);
                    intent.putExtra("NAME", mName);
                }
                // Contact fields, ids and signature are sent whether or not they changed, so the
                // caller gets the latest values held in mPersonalInfo.
                intent.putExtra("TEL", mPersonalInfo.getTel());
                intent.putExtra("PEMAIL", mPersonalInfo.getPEmail());
                intent.putExtra("CEMAIL", mPersonalInfo.getCEmail());
                intent.putExtra("IMGID", mPersonalInfo.getImgId());
                intent.putExtra("REGID", mPersonalInfo.getRegId());
                intent.putExtra("DOCCODE", mPersonalInfo.getDocCode());
                intent.putExtra("RESULT_SAVE_SIGNATURE", mPersonalInfo.getPersonalitySignature());
                PersonalActivity.this.setResult(RESULT_PERSONAL_INFO, intent);
                finish();
            }
        });

        // The save button stays hidden and disabled; saving is started from onActivityResult as
        // soon as a photo is picked.
        btn_save.setVisibility(View.GONE);
        btn_save.setEnabled(false);
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void initView() {
        rtly_headPhoto = (RelativeLayout) findViewById(R.id.id_headpic);
        llSignature = (LinearLayout) findViewById(R.id.rl_signature_activity_personal_detail);
        iv_headPhoto = (CircularImage) findViewById(R.id.iv_headpic);
        et_name = (TextView) findViewById(R.id.et_name);
        rtly_name = (RelativeLayout) findViewById(R.id.id_name);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_personal_mail = (TextView) findViewById(R.id.tv_personal_mail);
        tv_company_mail = (TextView) findViewById(R.id.tv_company_mail);
        rtly_phone = (RelativeLayout) findViewById(R.id.id_phone);
        rtly_pEmail = (RelativeLayout) findViewById(R.id.id_personal_mail);
        rtly_cEmail = (RelativeLayout) findViewById(R.id.id_company_mail);
        rtly_logout = (RelativeLayout) findViewById(R.id.id_logout);
        rtly_write_off = (RelativeLayout) findViewById(R.id.id_write_off);
        tv_account.setText(mPersonalInfo.getSysAccount());
        tv_phone.setText(mPersonalInfo.getTel());
        tv_personal_mail.setText(mPersonalInfo.getPEmail());
        tv_company_mail.setText(mPersonalInfo.getCEmail());
        if (null != mPersonalInfo) {
            et_name.setText(mPersonalInfo.getIndividualName());
            // With CHANGED true, the bitmap shown is the one this screen stores in CacheUtils on
            // leaving with bit 1 set; otherwise the photo URL is loaded over a placeholder.
            if (!mChanged) {
                ImageLoadUtils.getInstance().asyncLoadImage(mPersonalInfo.getHeadPhotoUrl(), iv_headPhoto,
                        R.drawable.pic_headplaceholder);
            } else {
                iv_headPhoto.setImageBitmap(CacheUtils.getHeadBitmap());
            }
        } else {
            et_name.setText("");
        }


    }

    /**
     * The loading dialog ignores outside touches so it stays up until the upload or request ends;
     * the action sheet and exit dialog report choices back through this activity's listener
     * methods.
     */
    private void initDialog() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mExitDialog = new ExitDialog(this);
        mExitDialog.setCanceledOnTouchOutside(true);
        mExitDialog.setOnExitClickListener(this);
    }

    private void initData() {
        mUploadAdapter = new UploadAdapter(this, this);
        mTakePhotoUtils = new TakePhotoUtils(this);
        mUpdatePersonInfoPresent = new UpdatePersonInfoPresent();
    }

    /**
     * Wires each row to its editor; results come back through onActivityResult keyed by request
     * code: 0 for signature, 1 for contact binding, 2 for name.
     */
    private void initEvent() {
        rtly_headPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Item order matters, because onItemSelected maps position 0 to the camera and
                // position 1 to the album.
                mActionSheet.setTitle("选择图片");
                mActionSheet.clearItem();
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });

        rtly_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalActivity.this, ModifyNameActivity.class);
                // The name currently shown, trimmed, is handed to the editor; the new name comes
                // back as NAME under request code 2.
                intent.putExtra("NAME", et_name.getText().toString().trim());
                startActivityForResult(intent, 2);
            }
        });
        
        llSignature.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalActivity.this, ChangeSignatureActivity.class);
                // The whole profile is passed; the editor returns the new text as
                // RESULT_SAVE_SIGNATURE with result code 4.
                intent.putExtra("KEY_PERSONAL_INFO", mPersonalInfo);

                startActivityForResult(intent, 0);
            }
        });

        rtly_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ConfigUtils.PROJECT_FLAG != 4) {// 项目标识为4时不能修改手机号码
                    mAccountType = 1;
                    Intent intent = new Intent(PersonalActivity.this, BindActivity.class);
                    intent.putExtra("ACCOUNTTYPE", mAccountType);
                    intent.putExtra("ACCOUNT", mPersonalInfo.getTel());
                    startActivityForResult(intent, 1);
                }
            }
        });
        rtly_pEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The personal and company mail rows work like the phone row and differ only in
                // account type 2 or 3 and the value passed in.
                mAccountType = 2;
                Intent intent = new Intent(PersonalActivity.this, BindActivity.class);
                intent.putExtra("ACCOUNTTYPE", mAccountType);
                intent.putExtra("ACCOUNT", mPersonalInfo.getPEmail());
                startActivityForResult(intent, 1);
            }
        });
        rtly_cEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAccountType = 3;
                Intent intent = new Intent(PersonalActivity.this, BindActivity.class);
                intent.putExtra("ACCOUNTTYPE", mAccountType);
                intent.putExtra("ACCOUNT", mPersonalInfo.getCEmail());
                startActivityForResult(intent, 1);
            }
        });

        rtly_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mExitDialog.setTitle("确定要退出登录吗？");
                // isWriteOff tells onExitClick which of the two actions the shared dialog is
                // confirming.
                isWriteOff = false;
                mExitDialog.show();
            }
        });

        rtly_write_off.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mExitDialog.setTitle("确定要注销账户吗？");
                isWriteOff = true;
                // The account to write off is the phone number when one is shown, otherwise the
                // system account; for example, an empty phone view gives the tv_account text.
                if(TextUtils.isEmpty(tv_phone.getText())){
                    accountNo = tv_account.getText().toString();
                }else {
                    accountNo = tv_phone.getText().toString();
                }
                mExitDialog.show();
            }
        });


    }



    /**
     * Sends at most one request per call: a changed head wins over a changed name, and the head
     * path still sends mName once the upload returns a URL.
     */
    private void save() { // 保存
        if (mHeadChanged) { // 头像改动了
            mLoadingDialog.show();
            mUploadAdapter.addUploadTask(1, "headphoto.jpg", mBitmapHead);
        } else if (mNameChanged) {
            mLoadingDialog.show();
            // A name-only update sends empty strings for all the other fields.
            getUpdatePersonInfoRequest("",mName,"","","","");
        }
    }

    /**
     * Posts the profile update to the presenter's URL with the params it builds; both success and
     * error dismiss the loading dialog shown by save().
     */
    private void getUpdatePersonInfoRequest(
            String headUrl,
            String name,
            String phones,
            String imgId,
            String regId,
            String docCode
    ) {
        OkGo.<RetUpdatePersonalInfo>post(mUpdatePersonInfoPresent.getUrl())
                .tag(this)
                .params(mUpdatePersonInfoPresent.setParams(
                        headUrl,
                        name,
                        phones,
                        imgId,
                        regId,
                        docCode))
                .execute(new UpdatePersonInfoCallback(PersonalActivity.this){
                    @Override
                    public void onSuccess(Response<RetUpdatePersonalInfo> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetUpdatePersonalInfo obj = response.body();
                        String code = obj.getCode();

                        // "000" is success; any other code shows an error toast unless
                        // Utils.checkVersionUpdate handles the response or the code is "10000",
                        // which the LoginOutEvent handler also treats separately.
                        if (code.equals("000")) {
                            ErrorUtils.showToastLong(PersonalActivity.this, "保存成功！", null);
                            // Clearing the flag stops a later save() from uploading the same photo
                            // again; bit 1 tells the caller to read the head from CacheUtils.
                            if (mHeadChanged) {
                                mHeadChanged = false;
                                mChangeType |= 1;
                            }
                            // 保存头像后将返回来的imgId、regId、docCode字段赋值
                            RetPersonalInfo.PersonalInfo personalInfo = obj.getPersonalInfo();
                            // Returned ids replace the local ones so the next update and the back
                            // result carry them; a null profile in the response leaves them as
                            // they were.
                            if (null != personalInfo) {
                                mPersonalInfo.setImgId(personalInfo.getImgId());
                                mPersonalInfo.setRegId(personalInfo.getRegId());
                                mPersonalInfo.setDocCode(personalInfo.getDocCode());
                            }
                            // Posted so that subscribers elsewhere can refresh the profile.
                            EventBus.getDefault().post(new PersonInfoEvent());
                        } else if (!Utils.checkVersionUpdate(PersonalActivity.this, obj) && !"10000".equals(code)) {
                            ErrorUtils.showToastLong(PersonalActivity.this, R.string.error_save, obj.getCode());
                        }
                    }

                    @Override
                    public void onError(Response<RetUpdatePersonalInfo> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(PersonalActivity.this, R.string.error_failed, null);
                    }
                });
    }

    @Override
    public void onItemSelected(int position) {
        // Positions follow the order in which the head photo click handler added the items: 0 for
        // camera, 1 for album.
        if (position == 0) {
            mTakePhotoUtils.takePhoto(100, 100);
        } else if (position == 1) {
            mTakePhotoUtils.selectPhoto(100, 100);
        }
    }

    /**
     * Dispatches results by request code; the photo helper is asked first, so a result it claims
     * never reaches the other branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("home", "result1:" + requestCode + "," + resultCode);
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            // A picked photo is shown at once and saved right away, which starts the upload in
            // save().
            mBitmapHead = mTakePhotoUtils.getBitmap(data);
            iv_headPhoto.setImageBitmap(mBitmapHead);
            mHeadChanged = true;
            save();
        } else if (requestCode == 1 && resultCode == RESULT_PERSONAL_INFO) {
            // The new account value updates both mPersonalInfo and the view chosen by
            // mAccountType.
            String account = data.getStringExtra("ACCOUNT");
            if (mAccountType == 1) {
                mPersonalInfo.setTel(account);
                tv_phone.setText(account);
            } else if (mAccountType == 2) {
                mPersonalInfo.setPEmail(account);
                tv_personal_mail.setText(account);
            } else if (mAccountType == 3) {
                mPersonalInfo.setCEmail(account);
                tv_company_mail.setText(account);
            }
        } else if (requestCode == 2 && resultCode == RESULT_PERSONAL_INFO) {
            boolean isNetChanged = false;
            String name = data.getStringExtra("NAME");
            et_name.setText(name);
            mNameChanged = true;
            // The new name is shown, stored in mName, and sets bit 2 of mChangeType; for example,
            // after a saved head (1) this gives 3.
            if (mNameChanged || isNetChanged) {
                mNameChanged = false;
                mChangeType |= 2;
            }
            mName = name;
        }else if(requestCode == 0 && resultCode == 4){

            // The signature editor answers with result code 4 rather than RESULT_PERSONAL_INFO.
            String signature = data.getStringExtra("RESULT_SAVE_SIGNATURE");
            mTvSignature.setText(signature);
            mPersonalInfo.setPersonalitySignature(signature);
        }else if (requestCode == 474 && resultCode == RESULT_OK){ // 注销成功并退出登录
            // A finished write-off logs out the same way a confirmed logout does in onExitClick,
            // returning result code 2 to the caller.
            LoginModel.getInstance().logout();
            Utils.setLoginStatus(this, false);
            setResult(2);
            finish();
        }
    }

    /**
     * Set by the write-off row click just before the dialog shows, then passed to
     * WriteOffActivity.
     */
    private String accountNo; // 注销的账号 手机号或者系统账号
    @Override
    public void onExitClick(boolean isYes) {
        if (isYes) {
            // Only a confirmed dialog acts; for a write-off, the logout waits until
            // WriteOffActivity returns RESULT_OK under request 474.
            if (isWriteOff){ // 注销
                Intent intent = new Intent(PersonalActivity.this, WriteOffActivity.class);
                intent.putExtra("key_account_no_of_write_off",accountNo);
                startActivityForResult(intent,474);
            }else { // 退出登录
                LoginModel.getInstance().logout();
                Utils.setLoginStatus(this, false);
                setResult(2);
                finish();
            }
        }
    }

    /**
     * Called by UploadAdapter; type 1 matches the head upload queued in save().
     */
    @Override
    public void onUploadFinished(int type, int error, String url) {
        LogUtils.d("onUploadFinished", ":" + type + "," + url);
        if (type == 1) {
            // A failed upload only closes the loading dialog; no request is sent and mHeadChanged
            // stays set.
            if (error > 0) {
                mLoadingDialog.dismiss();
            } else {
                // Sends the uploaded URL together with the current name and the stored imgId,
                // regId and docCode.
                getUpdatePersonInfoRequest(
                        url,
                        mName,
                        "",
                        mPersonalInfo.getImgId(),
                        mPersonalInfo.getRegId(),
                        mPersonalInfo.getDocCode());
            }
        }
    }

    /*==================================================EventBus===========================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        // Only LoginOutEvent is handled: code "10000" shows the scramble-login message and calls
        // Utils.loginTimeout, and any other code shows the event's desc.
        if (event instanceof LoginOutEvent){
            String code =  ((LoginOutEvent) event).getCode();
            String desc =  ((LoginOutEvent) event).getDesc();
            if ("10000".equals(code)) {
                Toast.makeText(PersonalActivity.this, getResources().getString(R.string.error_scramble_login), Toast.LENGTH_SHORT).show();
                Utils.loginTimeout(PersonalActivity.this);
            }else {
                Toast.makeText(PersonalActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload adapter and closes the loading dialog so no dialog window outlives
        // the activity; the unregister matches the register in onCreate.
        mUploadAdapter.destroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mUploadAdapter != null) {
            mUploadAdapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key builds the same result as the title back button and then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("CHANGETYPE", mChangeType);
            if (mChangeType == 1) {
                CacheUtils.setHeadBitmap(mBitmapHead);
            } else if (mChangeType == 2) {
                intent.putExtra("NAME", mName);
            } else if (mChangeType == 3) {
                CacheUtils.setHeadBitmap(mBitmapHead);
                intent.putExtra("NAME", mName);
            }
            intent.putExtra("TEL", mPersonalInfo.getTel());
            intent.putExtra("PEMAIL", mPersonalInfo.getPEmail());
            intent.putExtra("CEMAIL", mPersonalInfo.getCEmail());
            intent.putExtra("IMGID", mPersonalInfo.getImgId());
            intent.putExtra("REGID", mPersonalInfo.getRegId());
            intent.putExtra("DOCCODE", mPersonalInfo.getDocCode());
            intent.putExtra("RESULT_SAVE_SIGNATURE", mPersonalInfo.getPersonalitySignature());
            PersonalActivity.this.setResult(RESULT_PERSONAL_INFO, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
