/*
 * Collects an authentication form for either a company or a person, uploads its two photos and
 * posts the form to the certificate endpoint. Field edits, picker results and photo results each
 * set a slot in mFlag, and checkNext enables the commit button only when every slot needed for the
 * chosen type is set. submit validates the fields and then chains uploads through onUploadFinished
 * (work card first, then identity), which build mImgId before certificate sends the request.
 * Renewal data, given through setAreaListInfo or the arguments, prefills and locks the form, and
 * only photos replaced by the user are uploaded again. A status set while the fragment is hidden
 * is held in mViewStatus until showView applies it.
 */
package com.nornerel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evritor.models.LoginCacheUtil;
import com.evritor.upload.UploadAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.ChooseAreaActivity;
import com.nornerel.activity.ChooseCompanyActivity;
import com.nornerel.activity.SearchCompanyActivity;
import com.nornerel.data.RetAreaList2;
import com.nornerel.data.RetCertificate;
import com.nornerel.data.RetEnterprise;
import com.nornerel.dialog.ActionSheet;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.CertificateCallback;
import com.nornerel.http.present.CertificatePresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.TakePhotoUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.LimitEditText;
import com.nornerel.view.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class AuthenticateFragment extends BaseFragment implements ActionSheet.OnItemSelectedListener, UploadAdapter.UploadFinishedListener{

    /**
     * Values for mOtherType: TYPE_COMPANY shows the company picker, and TYPE_FLOAT_PERSON shows
     * the area picker and the cause field instead.
     */
    private final int TYPE_FLOAT_PERSON = 0;
    private final int TYPE_COMPANY = 1;

    /**
     * Compared with the renewal record's identity to choose the form type, and passed to the
     * company picker as the "CODE" extra.
     */
    private final String CODE_COMPANY = "UIT003";
    private final String CODE_PERSON = "UIT004";

    private RelativeLayout rtly_type;
    private RelativeLayout rtly_company;
    private RelativeLayout rtly_area;
    private RelativeLayout rtly_cause;

    private EditText et_name;
    private EditText et_phone;
    private TextView tv_otherType;
    private TextView tv_company;
    private TextView tv_area;
    private LimitEditText et_cause;
    private ImageView btn_workcard;
    private ImageView btn_identity;
    private LoadingView mLoadingView;
    private ScrollView lly_container;
    private Button btn_commit;
    private EditText et_pid;

    /**
     * One completeness flag per input: 0 name, 1 phone, 2 company, 3 area, 4 cause, 5 id number, 6
     * work card photo, 7 identity photo. isEnable reads them and clearView resets them.
     */
    private boolean[] mFlag;

    private LoadingDialog mLoadingDialog;
    private ActionSheet mActionSheet;
    private TakePhotoUtils mTakePhotoUtils;

    private CertificatePresent mCertificatePresent;
    private RetEnterprise.EnterpriseInfo mEnterpriseInfo;

    /**
     * Count and comma-separated ids of the areas returned by the area picker, or rebuilt from the
     * renewal record's building ids.
     */
    private int mChosenNum;
    private String mChosenId;

    /**
     * Records which action sheet is open, so onItemSelected and the photo result know the target:
     * 1 for the type sheet, 2 for the work card photo, 3 for the identity photo.
     */
    private int mType;
    private Bitmap mBitmapWorkcard;
    private Bitmap mBitmapIdentity;
    private UploadAdapter mUploadAdapter;

    private int mOtherType = TYPE_COMPANY;
    /**
     * Upload results joined as "first:second" by onUploadFinished, then sent with the form; during
     * a renewal it holds only the photos uploaded again.
     */
    private String mImgId;
    /**
     * Only set here, so as the file stands the mCode checks in submit and onUploadFinished pass.
     */
    private String mCode = CODE_COMPANY;

    /**
     * A status waiting for showView; 0 means none is waiting.
     */
    private int mViewStatus = 0;
    private boolean isRenewal;  //是否为续期
    private RetAreaList2.AreaListInfo2 mAreaListInfo; //续期存储数据
    /**
     * Index 0 is the work card and index 1 the identity photo. A slot is set only during a
     * renewal, when the user picks a new photo for it.
     */
    private boolean[] isPicChange = {false, false}; //判断图片是否变更

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authenticate, container, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void showView() {
        // A status given before the form was shown is applied now.
        int status = mViewStatus;
        // Cleared before it is applied, so a status is applied once only.
        mViewStatus = 0;
        if (status != 0) {
            setViewByStatus(status);
        }
    }

    @Override
    public void resetView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onViewCreated, so the views from init() exist. Renewal needs the flag
        // and the area info in the arguments. setAreaListInfo must come before setViewByStatus(5)
        // because renewal() checks isRenewal.
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        boolean renewalBoolean = arguments.getBoolean("key_renewal_boolean_bundle", false);
        if (renewalBoolean) {
            RetAreaList2.AreaListInfo2 infoSerializable = (RetAreaList2.AreaListInfo2) arguments
                    .getSerializable("key_renewal_area_list_info");
            setAreaListInfo(infoSerializable);
            setViewByStatus(5);
        }
    }

    /**
     * Status 1 shows loading, 2 hides it, 3 and 4 show the form scrolled to the top, and 5 also
     * fills in renewal data. Every status starts with clearView, which wipes all entries. While
     * the form is not shown, only the latest status is kept for showView.
     */
    @Override
    public void setViewByStatus(int status) {
        // Hidden: only the latest status is kept. For example, statuses 1 and then 3 while hidden
        // leave just 3 for showView.
        if (!isShow()) {
            mViewStatus = status;
            return;
        }
        clearView();
        if (status == 1) {
            mLoadingView.show();
        } else if (status == 2) {
            mLoadingView.hide();
        } else if (status == 3) {
            mLoadingView.hide();
            lly_container.setVisibility(View.VISIBLE);
            lly_container.scrollTo(0, 0);
        } else if (status == 4) {
            mLoadingView.hide();
            lly_container.setVisibility(View.VISIBLE);
            lly_container.scrollTo(0, 0);
        } else if (status == 5) {
            mLoadingView.hide();
            lly_container.setVisibility(View.VISIBLE);
            lly_container.scrollTo(0, 0);
            //绘制续期界面
            renewal();
        }

    }

    private void init() {
        // getView() is valid here because init runs from onViewCreated.
        rtly_type = getView().findViewById(R.id.id_type);
        rtly_company = getView().findViewById(R.id.id_company);
        rtly_area = getView().findViewById(R.id.id_area);
        rtly_cause = getView().findViewById(R.id.id_cause);

        et_name = getView().findViewById(R.id.et_name);
        et_phone = getView().findViewById(R.id.et_phone);
        tv_otherType = getView().findViewById(R.id.tv_type);
        tv_company = getView().findViewById(R.id.tv_company);
        tv_area = getView().findViewById(R.id.tv_area);
        et_cause = getView().findViewById(R.id.et_cause);
        et_pid = getView().findViewById(R.id.et_pid);
        btn_workcard = getView().findViewById(R.id.btn_upload_workcard);
        btn_identity = getView().findViewById(R.id.btn_upload_identity);
        btn_commit = getView().findViewById(R.id.btn_commit);

        rtly_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type sheet's item order, company first and person second, is the order
                // onItemSelected maps positions 0 and 1 to.
                mType = 1;
                mActionSheet.setTitle("选择通行类型");
                mActionSheet.clearItem();
                mActionSheet.addItem("公司");
                mActionSheet.addItem("个人");
                mActionSheet.show();
            }
        });

        rtly_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers are started with request code 2, which onActivityResult reads as a
                // company result.
                if (ConfigUtils.isCodeSearchCompanyEnabled()) {
                    Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("CODE", mCode);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(getActivity(), ChooseCompanyActivity.class);
                    intent.putExtra("CODE", mCode);
                    startActivityForResult(intent, 2);
                }
            }
        });

        rtly_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChooseAreaActivity.class);
                // Request code 3 is read in onActivityResult as an area result.
                startActivityForResult(intent, 3);
            }
        });

        btn_workcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = 2;
                mActionSheet.setTitle("选择图片");
                mActionSheet.clearItem();
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });

        btn_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = 3;
                mActionSheet.setTitle("选择图片");
                mActionSheet.clearItem();
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // These resets run before the text watchers are attached, so they do not touch mFlag,
        // which does not exist yet.
        et_name.setText("");
        et_phone.setText("");
        tv_otherType.setText("");
        tv_company.setText("");
        tv_area.setText("");
        et_cause.setText("");
        et_pid.setText("");
        showOtherView();

        // The name is editable only when the login cache has no user name; otherwise the cached
        // name is locked in.
        et_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_phone.setText(CacheUtils.getLoginInfo().getTel());
        if (CacheUtils.getLoginInfo().getUserName().equals("")) {
            et_name.setEnabled(true);
        } else {
            et_name.setEnabled(false);
        }
        mCertificatePresent = new CertificatePresent();
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mActionSheet = new ActionSheet(getActivity());
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mUploadAdapter = new UploadAdapter(getActivity(), this);
        mTakePhotoUtils = new TakePhotoUtils(this);

        mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
        lly_container = getView().findViewById(R.id.id_container);

        mChosenNum = 0;
        mChosenId = "";
        // Starts disabled because no photos or id number exist yet; checkNext enables it later.
        btn_commit.setEnabled(false);

        et_name.addTextChangedListener(new MyTextWatcher(0));
        et_phone.addTextChangedListener(new MyTextWatcher(1));
        et_cause.addTextChangedListener(new MyTextWatcher(4));
        et_pid.addTextChangedListener(new MyTextWatcher(5));

        // The watchers were added after the cached name and phone were filled in, so those two
        // flags are set here by hand from the current field text.
        mFlag = new boolean[8];
        if (!et_name.getText().toString().trim().equals("")) {
            mFlag[0] = true;
        }
        if (!et_phone.getText().toString().trim().equals("")) {
            mFlag[1] = true;
        }

        et_cause.setHint(R.string.code_cause);
        // The cause field is limited to 500 characters.
        et_cause.setCountLimit(500);
    }

    private void showOtherView() {
        // Sets visibility and the type label together. Any other mOtherType value changes nothing.
        if (mOtherType == TYPE_COMPANY) {
            showViewCompany();
            tv_otherType.setText("公司");
        } else if (mOtherType == TYPE_FLOAT_PERSON) {
            showViewPerson();
            tv_otherType.setText("个人");
        }
    }

    private void showViewCompany() {
        rtly_company.setVisibility(View.VISIBLE);
        rtly_area.setVisibility(View.GONE);
        rtly_cause.setVisibility(View.GONE);

    }

    private void showViewPerson() {
        rtly_company.setVisibility(View.GONE);
        rtly_area.setVisibility(View.VISIBLE);
        rtly_cause.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(int position) {
        // Position 0 is the first item added to the sheet, so for the type sheet it is the company
        // and for a photo sheet it is the camera.
        if (mType == 1) {
            if (position == 0) {
                mOtherType = TYPE_COMPANY;
                showOtherView();
                checkNext();
            } else if (position == 1) {
                mOtherType = TYPE_FLOAT_PERSON;
                showOtherView();
                checkNext();
            }
        } else if (mType == 2 || mType == 3) {
            if (position == 0) {
                // Both camera and gallery ask for a 640 by 640 image; the result arrives through
                // onActivityResult.
                mTakePhotoUtils.takePhoto(640, 640);
            } else if (position == 1) {
                mTakePhotoUtils.selectPhoto(640, 640);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.d("CODE", "result:" + requestCode + "," + resultCode);
        // Result code 1 is treated as a successful choice. The company picker returns a serialized
        // EnterpriseInfo under "ENTERPRISE", and its name is shown.
        if (requestCode == 2 && resultCode == 1) {
            mEnterpriseInfo =
                    (RetEnterprise.EnterpriseInfo) intent.getSerializableExtra("ENTERPRISE");
            tv_company.setText(mEnterpriseInfo.getEnterpriseName());
            mFlag[2] = true;
            checkNext();
        } else if (requestCode == 3 && resultCode == 1) {
            // The area picker returns a count and a comma-separated id list. The count is shown,
            // so for three areas the label reads "3个".
            mChosenNum = intent.getIntExtra("NUM", 0);
            mChosenId = intent.getStringExtra("IDS");
            tv_area.setText(mChosenNum + "个");
            LogUtils.d("AREA", mChosenNum + ":" + mChosenId);
            mFlag[3] = true;
            checkNext();
        }
        // Every activity result is also offered to TakePhotoUtils. When it claims one, mType from
        // the last photo sheet decides whether the bitmap becomes the work card or the identity
        // photo.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, intent)) {
            if (mType == 2) {
                mBitmapWorkcard = mTakePhotoUtils.getBitmap(intent);
                btn_workcard.setImageBitmap(mBitmapWorkcard);
                mFlag[6] = true;
                checkNext();
                // Only a photo picked during a renewal is marked as changed; submit and
                // certificate use this to decide what to upload again.
                if (isRenewal) isPicChange[0] = true;
            } else if (mType == 3) {
                mBitmapIdentity = mTakePhotoUtils.getBitmap(intent);
                btn_identity.setImageBitmap(mBitmapIdentity);
                mFlag[7] = true;
                checkNext();
                if (isRenewal) isPicChange[1] = true;
            }
        }
    }

    private void submit() {
        // Checks run in form order, and the first failure shows a toast and stops the submit
        // without uploading anything.
        if (et_name.getText().toString().trim().equals("")) {
            ErrorUtils.showToastLong(getActivity(), R.string.info_name_none, null);
            return;
        }
        String tel = et_phone.getText().toString().trim();
        if (tel.equals("")) {
            ErrorUtils.showToastLong(getActivity(), R.string.info_tel_none, null);
            return;
        } else if (!Utils.isMobileNO(tel)) {
            ErrorUtils.showToastLong(getActivity(), R.string.info_tel_error, null);
            return;
        }

        // Only the fields of the chosen type are required: the company, or the areas plus a cause.
        if (mOtherType == TYPE_COMPANY) {
            if (mEnterpriseInfo == null) {
                ErrorUtils.showToastLong(getActivity(), R.string.info_company_none, null);
                return;
            }
        } else if (mOtherType == TYPE_FLOAT_PERSON) {
            if (mChosenId == null || mChosenId.equals("")) {
                ErrorUtils.showToastLong(getActivity(), R.string.info_area_none, null);
                return;
            }
            if (et_cause.getText().toString().trim().equals("")) {
                ErrorUtils.showToastLong(getActivity(), R.string.info_cause_none, null);
                return;
            }
        }
        String idNo = et_pid.getText().toString().trim();
        if (idNo.equals("")) {
            ErrorUtils.showToastLong(getActivity(), R.string.info_pid_none, null);
            return;
        } else if (!Utils.isIDNo(idNo)) {
            ErrorUtils.showToastLong(getActivity(), R.string.info_pid_error, null);
            return;
        }
        // A new application needs both photos. Only the work card upload starts here;
        // onUploadFinished starts the identity upload once the first one succeeds.
        if (!isRenewal) {
            //不是续期
            if (mCode.equals(CODE_COMPANY)) {
                if (mBitmapWorkcard == null) {
                    ErrorUtils.showToastLong(getActivity(), R.string.info_workcard_none, null);
                    return;
                }
                if (mBitmapIdentity == null) {
                    ErrorUtils.showToastLong(getActivity(), R.string.info_identity_none, null);
                    return;
                }
                //数据校验通过，上传图片1
                mLoadingDialog.show();
                mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
            }
        } else {
            //是续期
            mImgId = "";
            // Only changed photos are uploaded. If the work card changed, the identity upload, if
            // needed, follows it in onUploadFinished; if neither changed, the form posts at once
            // with an empty mImgId.
            if (isPicChange[0]) {
                //名片1改变
                mLoadingDialog.show();
                mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
            } else if (isPicChange[1]) {
                //名片1没变，身份证改变了
                mLoadingDialog.show();
                mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
            } else {
                //都没变
                mLoadingDialog.show();
                certificate();
            }
        }
    }

    private void certificate() {
        // The base fields come from the parameter builder for the current type; both builders
        // receive mImgId as built by the upload chain.
        Map<String, String> params = new HashMap<>();
        if (mOtherType == TYPE_COMPANY) {
            params.putAll(mCertificatePresent.setParamsOtherCompanyParams(
                    et_name.getText().toString().trim(),
                    et_phone.getText().toString().trim(),
                    (mEnterpriseInfo == null) ? "" : mEnterpriseInfo.getId(),
                    et_pid.getText().toString().trim(),
                    mImgId));
        } else if (mOtherType == TYPE_FLOAT_PERSON) {
            params.putAll(mCertificatePresent.setParamsOtherPersonParams(
                    et_name.getText().toString().trim(),
                    et_phone.getText().toString().trim(),
                    mChosenId,
                    et_cause.getText().toString().trim(),
                    et_pid.getText().toString().trim(),
                    mImgId));
        }
        // For each photo, 0 means newly uploaded and 1 means keep the stored one. For example, a
        // new work card with an unchanged identity photo gives "0,1".
        if (isRenewal) {    //续期时
            //判断存储
            String imgFlag = "";
            if (isPicChange[0]) {
                imgFlag += "0,";
            } else {
                imgFlag += "1,";
            }
            if (isPicChange[1]) {
                imgFlag += "0";
            } else {
                imgFlag += "1";
            }

            RetAreaList2.CusReviewInfo cusReviewInfo = mAreaListInfo.getCusReview();
            // Without a review record, no extra parameters are added for a renewal.
            if (cusReviewInfo != null) {
                params.putAll(mCertificatePresent.setExtraParams(
                        cusReviewInfo.getImage(),
                        cusReviewInfo.getImageId(),
                        cusReviewInfo.getDocCode(),
                        imgFlag,
                        cusReviewInfo.getObjectId()));
            }
        } else {    //不是续期时
            // A new application sends the extra fields empty.
            params.putAll(mCertificatePresent.setExtraParams("", "", "", "", ""));
        }

        // Tagged with this fragment, so onDestroyView can cancel the request through cancelTag.
        PostRequest<RetCertificate> request = OkGo.<RetCertificate>post(mCertificatePresent.getUrl()).tag(this);
        request.params(params).execute(new CertificateCallback(getActivity()) {
            @Override
            public void onSuccess(Response<RetCertificate> response) {
                super.onSuccess(response);
                RetCertificate certificate = response.body();
                mLoadingDialog.dismiss();
                // "000" is success. Status "1" is written to both caches, and the hosting activity
                // gets RESULT_OK with the certificate info and, for renewals, the renewal flag
                // echoed back before it finishes (Home, which holds it as a page, stays).
                if (certificate.getCode().equals("000")) {
                    ErrorUtils.showToastLong(getActivity(), R.string.info_submit, null);
                    CacheUtils.setStatus("1");
                    LoginCacheUtil.setStatus("1");

                    //认证成功跳转
                    Intent intent = new Intent();
                    if (getArguments() != null) {
                        boolean renewalBoolean = getArguments().getBoolean("key_renewal_boolean_bundle", false);
                        if (renewalBoolean) {
                            intent.putExtra("key_renewal_boolean_bundle", true);
                        }
                    }
                    intent.putExtra("key_identification_response", certificate.getCertificateInfo());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    if (getActivity() instanceof HomeActivity) {
                        // Home checks the new status and puts the passcode page back.
                        ((HomeActivity) getActivity()).checkStatus();
                    } else {
                        getActivity().finish();
                    }

                } else {
                    // If the version check takes the response, nothing more is shown.
                    if (Utils.checkVersionUpdate(getActivity(), certificate)) {
                        return;
                    }
                    // Codes 117 and 118 show the server's own message. Code 10000 shows nothing,
                    // and any other code shows the generic authentication error.
                    if (certificate.getCode().equals("117")) {
                        ErrorUtils.showToastLong(getActivity(), certificate.getDescribe(), certificate.getCode());
                    } else if (certificate.getCode().equals("118")) {
                        ErrorUtils.showToastLong(getActivity(), certificate.getDescribe(), certificate.getCode());
                    } else if (!"10000".equals(certificate.getCode())) {
                        ErrorUtils.showToastLong(getActivity(), R.string.error_authenticate, certificate.getCode());
                    }
                }
            }

            @Override
            public void onError(Response<RetCertificate> response) {
                super.onError(response);
                // The loading dialog shown in submit is dismissed on both the success and the
                // error path.
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the picked photos; no bitmap in this fragment is used after this point.
        if (mBitmapWorkcard != null) {
            mBitmapWorkcard.recycle();
        }
        if (mBitmapIdentity != null) {
            mBitmapIdentity.recycle();
        }
        super.onDestroy();
    }

    private void checkNext() {
        btn_commit.setEnabled(isEnable());
    }

    private boolean isEnable() {
        // The type picks the extra flags it needs (company: 2; person: 3 and 4). The five shared
        // flags are then all required.
        if (mOtherType == TYPE_COMPANY) {
            if (!mFlag[2]) return false;
        } else if (mOtherType == TYPE_FLOAT_PERSON) {
            if (!mFlag[3] || !mFlag[4]) return false;
        }
        return mFlag[0] && mFlag[1] && mFlag[5] && mFlag[6] && mFlag[7];
    }

    private void clearView() {
        // Every flag is reset first. The setText calls below then fire the watchers, which set the
        // name and phone flags again when the login cache fills those fields.
        for (int i = 0; i < mFlag.length; i++) {
            mFlag[i] = false;
        }
        et_name.setText("");
        et_phone.setText("");
        tv_otherType.setText("");
        tv_company.setText("");
        tv_area.setText("");
        et_cause.setText("");
        et_pid.setText("");

        // The form falls back to the company type each time it is cleared.
        mOtherType = TYPE_COMPANY;
        showOtherView();

        et_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_phone.setText(CacheUtils.getLoginInfo().getTel());
        if (CacheUtils.getLoginInfo().getUserName().equals("")) {
            et_name.setEnabled(true);
        } else {
            et_name.setEnabled(false);
        }

        // Only the button images are reset; the bitmaps picked earlier stay in their fields.
        btn_workcard.setImageResource(R.drawable.button_upload_photo);
        btn_identity.setImageResource(R.drawable.button_upload_photo);
    }

    /**
     * Keeps one mFlag slot in step with one text field: a field holding only whitespace counts as
     * empty. Each change rechecks the commit button.
     */
    public class MyTextWatcher implements TextWatcher {
        private int mIndex;

        public MyTextWatcher(int index) {
            mIndex = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().equals("")) {
                mFlag[mIndex] = false;
            } else {
                mFlag[mIndex] = true;
            }
            checkNext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name on resume and pause, so every
        // visible period is paired.
        StatUtils.onPageStart(getActivity(), "AuthenticateFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatUtils.onPageEnd(getActivity(), "AuthenticateFragment");
    }

    /**
     * Renewal mode is entered only when the record has a review part; a null record or one without
     * a review leaves isRenewal unchanged.
     */
    public void setAreaListInfo(RetAreaList2.AreaListInfo2 areaListInfo) {
        mAreaListInfo = areaListInfo;
        if (mAreaListInfo != null && mAreaListInfo.getCusReview() != null) {
            mAreaListInfo.print();
            isRenewal = true;   // 是续期
        }
    }

    /**
     * 用续期数据填充界面
     */
    public void renewal() {
        //是否续期
        if (isRenewal) {
            //获取信息
            RetAreaList2.CusReviewInfo cusReviewInfo = mAreaListInfo.getCusReview();

            //填写各填写栏
            et_name.setText(cusReviewInfo.getCustName());
            // These setText calls fire the watchers, so the name, phone and id flags become true
            // whenever the record supplies non-blank values.
            et_phone.setText(cusReviewInfo.getCustPhone());
            et_pid.setText(cusReviewInfo.getCredentialsVal());
            //不能改变
            et_name.setEnabled(false);
            et_phone.setEnabled(false);
            et_pid.setEnabled(false);
            // The form type, the prefilled identity fields and the chosen company or area are
            // locked, so a renewal keeps the original application's identity.
            rtly_type.setEnabled(false);    //不能改变Type
            if (CODE_COMPANY.equals(mAreaListInfo.getIdentity())) {
                //是Company
                mOtherType = TYPE_COMPANY;
                showOtherView();
                // Only the id is set on this enterprise object, since certificate reads only the
                // id.
                mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
                mEnterpriseInfo.setId(cusReviewInfo.getEnterpriseId());
                tv_company.setText(mAreaListInfo.getCname());
                //不能改变
                rtly_company.setEnabled(false);
                mFlag[2] = true;
            } else if (CODE_PERSON.equals(mAreaListInfo.getIdentity())) {
                //是Person
                mOtherType = TYPE_FLOAT_PERSON;
                showOtherView();
                // The area count is taken from the comma-separated building ids; for "12,15,20" it
                // is 3.
                mChosenNum = getAreaNum(cusReviewInfo.getBuildingId());
                mChosenId = cusReviewInfo.getBuildingId();
                tv_area.setText(mChosenNum + "个");
                // Setting the cause also fires its watcher, which sets flag 4 when the stored text
                // is not blank.
                et_cause.setText(cusReviewInfo.getAuditDesc());
                //不能改变
                rtly_area.setEnabled(false);
                mFlag[3] = true;
            }

            // The stored image field holds comma-separated URLs, work card first and identity
            // second. A flag is set only for a non-empty URL, so the old photos count toward
            // completeness without being picked again.
            String[] image = getImagePath(cusReviewInfo.getImage());
            if (image != null) {
                if (image.length >= 1 && image[0] != null && !image[0].equals("")) {
                    //初始化名片1缓存及控件
                    ImageLoadUtils.getInstance().asyncLoadImage(
                            image[0],
                            btn_workcard,
                            R.drawable.button_upload_photo);
                    mFlag[6] = true;
                }
                if (image.length >= 2 && image[1] != null && !image[1].equals("")) {
                    //初始化身份证缓存及控件
                    ImageLoadUtils.getInstance().asyncLoadImage(
                            image[1],
                            btn_identity,
                            R.drawable.button_upload_photo);
                    mFlag[7] = true;
                }
            }
            // Run once after all prefilled flags are set, so the commit button reflects the
            // renewal data.
            checkNext();
        }
    }

    /**
     * 获得区块数量
     * @param areaNo 逗号分隔的区块id
     * @return 数量
     */
    private int getAreaNum(String areaNo) {
        // A null or empty id list counts as zero areas. String.split drops trailing empty parts,
        // so "1,2," also counts as 2.
        if (areaNo == null || areaNo.equals("")) return 0;
        String[] area = areaNo.split(",");
        return area == null ? 0 : area.length;
    }

    private String[] getImagePath(String urls) {
        // Returns null for a missing or empty field, which renewal checks before reading any
        // entry.
        if (urls == null || urls.equals("")) return null;
        return urls.split(",");
    }

    @Override
    public void onUploadFinished(int type, int code, String url) {
        LogUtils.d("onUploadFinished", ":" + type + "," + url);
        // Type 1 is the work card and type 2 the identity upload, as numbered in addUploadTask. A
        // code above 0 is treated as a failed upload, which dismisses the dialog and ends the
        // chain.
        if (type == 1) {
            //上传名片
            if (code > 0) {
                //上传失败
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(getActivity(), R.string.error_upload_workcard, null);
                return;
            }
            // New application: the work card result starts mImgId and the identity upload follows.
            // For example, results "a" and then "b" end as "a:b".
            if (!isRenewal) {
                //不是续期
                if (mCode.equals(CODE_COMPANY)) {
                    //上传身份证
                    mImgId = url;
                    mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
                }
            } else {
                //是续期

                mImgId = url;
                // Renewal: after a new work card, the identity photo is uploaded only if it also
                // changed; otherwise the form posts with the single result.
                if (isPicChange[1]) {
                    //身份证变动
                    //上传变动的身份证图
                    mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
                } else {
                    //身份证没变
                    certificate();
                }
            }
        } else if (type == 2) {
            //上传身份证
            if (code > 0) {
                //上传失败
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(getActivity(), R.string.error_upload_identity, null);
                return;
            }
            if (!isRenewal) {
                //不是续期
                if (mCode.equals(CODE_COMPANY)) {
                    //提交申请
                    mImgId += ":";
                    mImgId += url;
                    certificate();
                }
            } else {
                //是续期
                //提交申请
                if ("".equals(mImgId)) {
                    //名片不变
                    mImgId = url;
                } else {
                    //名片改变
                    mImgId += ":";
                    mImgId += url;
                }
                certificate();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops upload callbacks and cancels the pending certificate request, so neither reaches
        // this fragment after its views are gone.
        mUploadAdapter.destroy();
        OkGo.getInstance().cancelTag(this);
    }
}
