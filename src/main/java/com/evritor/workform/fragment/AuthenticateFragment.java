/*
 * Collects a pass applicant's name, phone, ID number, either an enterprise or a set of areas plus
 * a cause, and two photos, then uploads the photos and submits a certificate request. Click
 * handlers open an ActionSheet or start chooser activities; their results come back through
 * onItemSelected and onActivityResult, which set entries of mFlag and call checkNext to enable the
 * commit button. submit validates the form and starts a chain: upload task 1 (work card), then
 * task 2 (identity), then certificate(), which sends the request through HttpDownload and ends in
 * onDownloadFinished. When setAreaListInfo supplies review data, status 5 prefills and locks the
 * form and only replaced photos are uploaded again. A status requested while the fragment is
 * hidden is held in mViewStatus until showView.
 */
package com.evritor.workform.fragment;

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

import com.evritor.models.LoginCacheUtil;
import com.evritor.workform.ChooseAreaActivity;
import com.evritor.workform.ChooseCompanyActivity;
import com.evritor.workform.R;
import com.evritor.workform.data.RetAreaList2;
import com.evritor.workform.data.RetCertificate;
import com.evritor.workform.data.RetEnterprise;
import com.evritor.workform.dialog.ActionSheet;
import com.evritor.workform.dialog.LoadingDialog;
import com.evritor.workform.download.CertificateElement;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.home.HomeActivity;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.ImageLoadUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.StatUtils;
import com.evritor.workform.utils.TakePhotoUtils;
import com.evritor.workform.utils.UploadUtils;
import com.evritor.workform.utils.Utils;
import com.evritor.workform.view.LimitEditText;
import com.evritor.workform.view.LoadingView;

public class AuthenticateFragment extends BaseFragment implements
		HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener,
		UploadUtils.OnUploadFinishedListener {

	private LoadingDialog mLoadingDialog;
	private HttpDownload mHttpDownload;
	private CertificateElement mCertificateElement;
	/**
	 * Index 0 is the work card photo and index 1 the identity photo; set only in renewal mode when
	 * the user replaces that photo, and read by submit, onUploadFinished and certificate to decide
	 * which uploads run and how the action string is built.
	 */
	private boolean isPicChange[] = new boolean[2];
	/**
	 * True only after setAreaListInfo receives review data; resetView clears it.
	 */
	private boolean isRenewal;

	private RelativeLayout rtly_company;
	private RelativeLayout rtly_area;
	private RelativeLayout rtly_type;
	private RelativeLayout rtly_cause;
	private Button btn_commit;
	private ImageView btn_workcard;
	private ImageView btn_identity;
	private EditText et_name;
	private EditText et_phone;
	private TextView tv_otherType;
	private TextView tv_company;
	private EditText et_pid;
	private TextView tv_area;
	private LimitEditText et_cause;

	/**
	 * Area ids returned by the area chooser under "IDS", or the building ids from review data in
	 * renewal; an empty value fails the person-type check in submit.
	 */
	private String mChosenId;
	private int mChosenNum;
	/**
	 * Upload results joined with ':', e.g. work card "a" and identity "b" give "a:b"; sent as the
	 * image parameter by certificate.
	 */
	private String mImgId;

	private Bitmap mBitmapWorkcard;
	private Bitmap mBitmapIdentity;

	private UploadUtils mUploadUtils;
	private TakePhotoUtils mTakePhotoUtils;

	/**
	 * Which control opened the shared ActionSheet: 1 the type row, 2 the work card image, 3 the
	 * identity image; onItemSelected and the photo branch of onActivityResult branch on it.
	 */
	private int mType;
	/**
	 * 1 selects the company layout and fields, 0 the person layout with area and cause; clearView
	 * puts it back to 1.
	 */
	private int mOtherType = 1;
	private RetEnterprise.EnterpriseInfo mEnterpriseInfo;
	private ActionSheet mActionSheet;
	/**
	 * Never reassigned in this class; passed to the company chooser and required for the
	 * non-renewal upload chain to continue.
	 */
	private String mCode = "UIT003";

	// input completion flags: 0 name, 1 phone, 2 company, 3 area, 4 cause,
	// 5 pid, 6 workcard, 7 identity
	private boolean[] mFlag;

	private LoadingView mLoadingView;
	private ScrollView lly_container;
	/**
	 * Status waiting for showView while the fragment is not shown; 0 means nothing pending.
	 */
	private int mViewStatus = 0;

	private RetAreaList2.AreaListInfo2 mAreaListInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_authenticate, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void initView() {
		init();
	}

	/**
	 * Applies and clears any pending status; a pending 0 still goes through showViewByStatus,
	 * which then only clears the form.
	 */
	@Override
	public void showView() {
		int status = mViewStatus;
		mViewStatus = 0;
		showViewByStatus(status);
	}

	/**
	 * Hides the form behind the loading view and drops renewal state, so a later status 5 prefills
	 * nothing unless setAreaListInfo is called again.
	 */
	@Override
	public void resetView() {
		lly_container.setVisibility(View.GONE);
		mLoadingView.show();
		isRenewal = false;
		isPicChange[0] = false;
		isPicChange[1] = false;
	}

	/**
	 * Applies the status at once when visible, otherwise stores it for showView.
	 */
	@Override
	public void setViewByStatus(int status) {
		if (isShow()) {
			mViewStatus = 0;
			showViewByStatus(status);
		} else {
			mViewStatus = status;
		}
	}

	/**
	 * Every status starts with clearView, so any status change discards what the user typed.
	 * Status 1 shows the loader, 2 only hides it, 3 and 4 show the form scrolled to the top, and 5
	 * also prefills it from review data.
	 */
	private void showViewByStatus(int status) {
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
			renewal();
		}
	}

	/**
	 * Looks up the views, wires the click handlers, and creates the helpers that later steps
	 * depend on; it must run before any status is shown, because clearView and renewal use these
	 * views.
	 */
	private void init() {
		rtly_type = (RelativeLayout) getView().findViewById(R.id.id_type);
		rtly_company = (RelativeLayout) getView().findViewById(R.id.id_company);
		rtly_area = (RelativeLayout) getView().findViewById(R.id.id_area);
		rtly_cause = (RelativeLayout) getView().findViewById(R.id.id_cause);
		et_name = (EditText) getView().findViewById(R.id.et_name);
		et_phone = (EditText) getView().findViewById(R.id.et_phone);
		tv_otherType = (TextView) getView().findViewById(R.id.tv_type);
		tv_company = (TextView) getView().findViewById(R.id.tv_company);
		tv_area = (TextView) getView().findViewById(R.id.tv_area);
		et_cause = (LimitEditText) getView().findViewById(R.id.et_cause);
		et_pid = (EditText) getView().findViewById(R.id.et_pid);
		btn_workcard = (ImageView) getView()
				.findViewById(R.id.btn_upload_workcard);
		btn_identity = (ImageView) getView()
				.findViewById(R.id.btn_upload_identity);
		btn_commit = (Button) getView().findViewById(R.id.btn_commit);

		rtly_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first item becomes mOtherType 1 and the second mOtherType 0 in
				// onItemSelected.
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
				Intent intent = new Intent(getActivity(),
						ChooseCompanyActivity.class);
				intent.putExtra("CODE", mCode);
				// Request code 2 is matched in onActivityResult, which also requires result code
				// 1.
				startActivityForResult(intent, 2);
			}
		});

		rtly_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						ChooseAreaActivity.class);
				// Request code 3 is handled in onActivityResult like the company request.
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

		// These setText calls run before the text watchers are attached, so they do not touch
		// mFlag, which is allocated only further down.
		et_name.setText("");
		et_phone.setText("");
		tv_otherType.setText("");
		tv_company.setText("");
		tv_area.setText("");
		et_cause.setText("");
		et_pid.setText("");

		showOtherView();

		et_name.setText(CacheUtils.getLoginInfo().getUserName());
		et_phone.setText(CacheUtils.getLoginInfo().getTel());
		// A known user name is locked; only an empty cached name lets the user type one.
		if (CacheUtils.getLoginInfo().getUserName().equals("")) {
			et_name.setEnabled(true);
		} else {
			et_name.setEnabled(false);
		}

		mHttpDownload = new HttpDownload(this);
		mCertificateElement = new CertificateElement();

		mLoadingDialog = new LoadingDialog(getActivity());
		mLoadingDialog.setCanceledOnTouchOutside(false);

		mActionSheet = new ActionSheet(getActivity());
		mActionSheet.setOnItemSelectedListener(this);
		mActionSheet.setCanceledOnTouchOutside(true);

		mUploadUtils = new UploadUtils(this);
		mTakePhotoUtils = new TakePhotoUtils(this);

		// Both the photo upload and the certificate request carry the login token set here.
		mUploadUtils.setParams(CacheUtils.getLoginInfo().getToken());
		mCertificateElement.setFixedParams(CacheUtils.getLoginInfo().getToken());

		mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
		lly_container = (ScrollView) getView().findViewById(R.id.id_container);

		mChosenNum = 0;
		mChosenId = "";
		// Stays disabled until isEnable reports every required flag for the current type.
		btn_commit.setEnabled(false);
		et_name.addTextChangedListener(new MyTextWatcher(0));
		et_phone.addTextChangedListener(new MyTextWatcher(1));
		et_cause.addTextChangedListener(new MyTextWatcher(4));
		et_pid.addTextChangedListener(new MyTextWatcher(5));

		// Flags 0 and 1 are computed by hand because the cached name and phone were set before the
		// watchers existed.
		mFlag = new boolean[8];
		if (!et_name.getText().toString().trim().equals("")) {
			mFlag[0] = true;
		}
		if (!et_phone.getText().toString().trim().equals("")) {
			mFlag[1] = true;
		}

		et_cause.setHint(R.string.code_cause);
		et_cause.setCountLimit(500);
	}

	private void showOtherView() {
		if (mOtherType == 1) {
			showViewCompany();
			tv_otherType.setText("公司");
		} else if (mOtherType == 0) {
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

	/**
	 * For the type sheet, index 0 selects the company type and index 1 the person type; for either
	 * photo sheet, index 0 takes a picture and index 1 picks one, both with 640 by 640 passed as
	 * the size arguments.
	 */
	@Override
	public void onItemSelected(int index) {
		if (mType == 1) {
			if (index == 0) {
				mOtherType = 1;
				showOtherView();
				checkNext();
			} else if (index == 1) {
				mOtherType = 0;
				showOtherView();
				checkNext();
			}
		} else if (mType == 2 || mType == 3) {
			if (index == 0) {
				mTakePhotoUtils.takePhoto(640, 640);
			} else if (index == 1) {
				mTakePhotoUtils.selectPhoto(640, 640);
			}
		}
	}

	/**
	 * Chooser results need result code 1; the photo result is checked on every call afterwards,
	 * and mType decides whether the bitmap becomes the work card or the identity photo.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d("CODE", "result:" + requestCode + "," + resultCode);
		if (requestCode == 2 && resultCode == 1) {
			mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) data
					.getSerializableExtra("ENTERPRISE");
			tv_company.setText(mEnterpriseInfo.getEnterpriseName());
			// Flag 2 marks the company as chosen; renewal sets it without any chooser result.
			mFlag[2] = true;
			checkNext();
		} else if (requestCode == 3 && resultCode == 1) {
			mChosenNum = data.getIntExtra("NUM", 0);
			mChosenId = data.getStringExtra("IDS");
			tv_area.setText(mChosenNum + "个");
			LogUtils.d("AREA", mChosenNum + ":" + mChosenId);
			mFlag[3] = true;
			checkNext();
		}

		if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
			if (mType == 2) {
				mBitmapWorkcard = mTakePhotoUtils.getBitmap(data);
				btn_workcard.setImageBitmap(mBitmapWorkcard);
				mFlag[6] = true;
				checkNext();
				// A replaced photo is recorded only in renewal mode, where unchanged photos are
				// not uploaded again.
				if (isRenewal) {
					isPicChange[0] = true;
				}
			} else if (mType == 3) {
				mBitmapIdentity = mTakePhotoUtils.getBitmap(data);
				btn_identity.setImageBitmap(mBitmapIdentity);
				mFlag[7] = true;
				checkNext();
				if (isRenewal) {
					isPicChange[1] = true;
				}
			}
		}
	}

	/**
	 * Continues the upload chain. A null result dismisses the dialog and stops. In renewal, when
	 * only the work card changed, task 1 returning "a" goes straight to certificate with "a"; when
	 * only the identity changed, submit set mImgId to "", so result "b" becomes "b"; when both
	 * changed the ids end up as "a:b".
	 */
	@Override
	public void onUploadFinished(int no, String result) {
		LogUtils.d("onUploadFinished", ":" + no + "," + result);
		if (no == 1) {
			if (result == null) {
				mLoadingDialog.dismiss();
				ErrorUtils.showToastLong(getActivity(),
						R.string.error_upload_workcard, null);
			} else {
				if (!isRenewal) {
					if (mCode.equals("UIT003")) {
						mImgId = result;
						mUploadUtils.addUploadTask(2, "identity.jpg",
								mBitmapIdentity);
					}
				} else {
					mImgId = result;
					if (isPicChange[1]) {
						mUploadUtils.addUploadTask(2, "identity.jpg",
								mBitmapIdentity);
					} else {
						certificate();
					}
				}
			}
		} else if (no == 2) {
			if (result == null) {
				mLoadingDialog.dismiss();
				ErrorUtils.showToastLong(getActivity(),
						R.string.error_upload_identity, null);
			} else {
				if (!isRenewal) {
					if (mCode.equals("UIT003")) {
						mImgId += ":";
						mImgId += result;
						certificate();
					}
				} else {
					if ("".equals(mImgId)) {
						mImgId = result;
					} else {
						mImgId += ":";
						mImgId += result;
					}
					certificate();
				}
			}
		}
	}

	/**
	 * The loading dialog is dismissed first for every outcome; a nonzero ret shows the describe
	 * text. On code "000" the status "1" is stored in both caches and the host activity is cast to
	 * HomeActivity to show the pass, so this fragment must be hosted there.
	 */
	@Override
	public void onDownloadFinished(String action, int ret, String describe) {
		LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
		mLoadingDialog.dismiss();
		if (ret != 0) {
			ErrorUtils.showToastLong(getActivity(), R.string.error_failed,
					describe);
		} else {
			if (mCertificateElement.getAction().equals(action)) {
				RetCertificate retCertificate = mCertificateElement.getRet();
				if (retCertificate.getCode().equals("000")) {
					ErrorUtils.showToastLong(getActivity(),
							R.string.info_submit, null);
					CacheUtils.setStatus("1");
					LoginCacheUtil.setStatus("1");
					((HomeActivity) getActivity()).showPasscode(retCertificate
							.getCertificateInfo());
				} else if (retCertificate.getCode().equals("10000")) {
					// Code "10000" leads to Utils.loginTimeout.
					ErrorUtils.showToastLong(getActivity(),
							R.string.error_login_timeout, retCertificate.getCode());
					Utils.loginTimeout(getActivity());
				} else {
					// When checkVersionUpdate returns true, no further message is shown.
					if (Utils.checkVersionUpdate(getActivity(), retCertificate)) {
						return;
					}
					// For codes "117" and "118" the server's own description is shown; any other
					// code gets a generic message.
					if (retCertificate.getCode().equals("117")) {
						ErrorUtils.showToastLong(getActivity(),
								retCertificate.getDescribe(),
								retCertificate.getCode());
					} else if (retCertificate.getCode().equals("118")) {
						ErrorUtils.showToastLong(getActivity(),
								retCertificate.getDescribe(),
								retCertificate.getCode());
					} else {
						ErrorUtils.showToastLong(getActivity(),
								R.string.error_authenticate,
								retCertificate.getCode());
					}
				}
			}
		}
	}

	/**
	 * Checks fields in order: name, phone presence and format, the enterprise or the areas and
	 * cause for the current type, ID presence and format, then photos; the first failure shows a
	 * toast and stops. The loading dialog is shown just before the first upload or request starts.
	 */
	private void submit() {
		if (et_name.getText().toString().trim().equals("")) {
			ErrorUtils.showToastLong(getActivity(), R.string.info_name_none,
					null);
		} else {
			String phone = et_phone.getText().toString().trim();
			if (phone.equals("")) {
				ErrorUtils.showToastLong(getActivity(), R.string.info_tel_none,
						null);
			} else {
				if (!Utils.isMobileNO(phone)) {
					ErrorUtils.showToastLong(getActivity(),
							R.string.info_tel_error, null);
				} else {
					if (mOtherType == 1) {
						if (mEnterpriseInfo == null) {
							ErrorUtils.showToastLong(getActivity(),
									R.string.info_company_none, null);
							return;
						}
					} else if (mOtherType == 0) {
						if (mChosenId == null || mChosenId.equals("")) {
							ErrorUtils.showToastLong(getActivity(),
									R.string.info_area_none, null);
							return;
						} else if (et_cause.getText().toString().trim()
								.equals("")) {
							ErrorUtils.showToastLong(getActivity(),
									R.string.info_cause_none, null);
							return;
						}
					}
					String pid = et_pid.getText().toString().trim();
					if (pid.equals("")) {
						ErrorUtils.showToastLong(getActivity(),
								R.string.info_pid_none, null);
					} else {
						if (!Utils.isIDNo(pid)) {
							ErrorUtils.showToastLong(getActivity(),
									R.string.info_pid_error, null);
						} else {
							// In the first submission both bitmaps must exist; in renewal they may
							// be null, because photos loaded from review data are shown without
							// bitmaps and only replaced ones are uploaded.
							if (!isRenewal) {
								if (mCode.equals("UIT003")) {
									if (mBitmapWorkcard == null) {
										ErrorUtils
												.showToastLong(getActivity(),
														R.string.info_workcard_none,
														null);
									} else {
										if (mBitmapIdentity == null) {
											ErrorUtils
													.showToastLong(
															getActivity(),
															R.string.info_identity_none,
															null);
										} else {
											mLoadingDialog.show();
											mUploadUtils.addUploadTask(1,
													"workcard.jpg",
													mBitmapWorkcard);
										}
									}
								}
							} else {
								// Reset so the identity-only upload path can tell that no work
								// card id came first.
								mImgId = "";
								if (isPicChange[0]) {
									mLoadingDialog.show();
									mUploadUtils.addUploadTask(1,
											"workcard.jpg", mBitmapWorkcard);
								} else {
									if (isPicChange[1]) {
										mLoadingDialog.show();
										mUploadUtils.addUploadTask(2,
												"identity.jpg", mBitmapIdentity);
									} else {
										mLoadingDialog.show();
										certificate();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the request from the current form and mImgId, then sends it; the reply arrives in
	 * onDownloadFinished. The identity sent is always "UIT003", whatever mOtherType is.
	 */
	private void certificate() {
		mCertificateElement.setIdentity("UIT003");
		mCertificateElement.setOtherType(mOtherType);
		if (mOtherType == 1) {
			mCertificateElement
					.setParamsOtherCompany(
							et_name.getText().toString().trim(),
							et_phone.getText().toString().trim(),
							(mEnterpriseInfo == null ? "" : mEnterpriseInfo
									.getId()), et_pid.getText().toString()
									.trim(), mImgId);
		} else if (mOtherType == 0) {
			mCertificateElement.setParamsOtherPerson(et_name.getText()
					.toString().trim(), et_phone.getText().toString().trim(),
					mChosenId, et_cause.getText().toString().trim(), et_pid
							.getText().toString().trim(), mImgId);
		}
		// Each photo contributes "0" if replaced and "1" if kept, e.g. a new work card and an
		// unchanged identity give "0,1". Review data is non-null here, because isRenewal is set
		// only when it exists.
		if (isRenewal) {
			String action;
			if (isPicChange[0]) {
				action = "0,";
			} else {
				action = "1,";
			}
			if (isPicChange[1]) {
				action += "0";
			} else {
				action += "1";
			}
			RetAreaList2.CusReviewInfo cusInfo = mAreaListInfo.getCusReview();
			mCertificateElement.setExtraParams(cusInfo.getImage(),
					cusInfo.getImageId(), cusInfo.getDocCode(), action,
					cusInfo.getObjectId());
		} else {
			mCertificateElement.setExtraParams("", "", "", "", "");
		}
		mHttpDownload.downloadTask(mCertificateElement);
	}

	/**
	 * Frees the photo bitmaps held in memory before the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (mBitmapWorkcard != null) {
			mBitmapWorkcard.recycle();
		}
		if (mBitmapIdentity != null) {
			mBitmapIdentity.recycle();
		}
		super.onDestroy();
	}

	/**
	 * Keeps one mFlag entry in step with one text field; whitespace-only text counts as empty, and
	 * every change refreshes the commit button.
	 */
	public class MyTextWatcher implements TextWatcher {
		private int mIndex;

		public MyTextWatcher(int index) {
			mIndex = index;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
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

	private void checkNext() {
		btn_commit.setEnabled(isEnable());
	}

	/**
	 * The type-specific part needs flag 2 for company, flags 3 and 4 for person, and passes for
	 * any other mOtherType; name, phone, ID and both photo flags (0, 1, 5, 6, 7) are needed in
	 * every case. Example: a person with area chosen but an empty cause has flag 4 false, so the
	 * button stays disabled.
	 */
	private boolean isEnable() {
		return (mOtherType == 1 ? mFlag[2] : ((mOtherType == 0) ? (mFlag[3]
				&& mFlag[4] ? true : false) : true))
				&& mFlag[0] && mFlag[1] && mFlag[5] && mFlag[6] && mFlag[7];
	}

	/**
	 * Clears every flag first; the setText calls that follow fire the watchers, so flags 0, 1, 4
	 * and 5 come back true wherever the refilled text is non-blank. Flags 2, 3, 6 and 7 stay false
	 * until a choice or photo is made again.
	 */
	private void clearView() {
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

		mOtherType = 1;
		showOtherView();

		et_name.setText(CacheUtils.getLoginInfo().getUserName());
		et_phone.setText(CacheUtils.getLoginInfo().getTel());
		if (CacheUtils.getLoginInfo().getUserName().equals("")) {
			et_name.setEnabled(true);
		} else {
			et_name.setEnabled(false);
		}

		// Undoes the locks that renewal sets, so a later non-renewal status gets an editable form.
		et_phone.setEnabled(true);
		et_pid.setEnabled(true);
		rtly_type.setEnabled(true);
		rtly_company.setEnabled(true);
		rtly_area.setEnabled(true);

		btn_workcard.setImageResource(R.drawable.button_upload_photo);
		btn_identity.setImageResource(R.drawable.button_upload_photo);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics pair this start with the end call in onPause.
		StatUtils.onPageStart(getActivity(), "AuthenticateFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatUtils.onPageEnd(getActivity(), "AuthenticateFragment");
	}

	/**
	 * A null argument or one without review data leaves isRenewal unchanged; only resetView clears
	 * it.
	 */
	public void setAreaListInfo(RetAreaList2.AreaListInfo2 info) {
		mAreaListInfo = info;
		if (mAreaListInfo != null) {
			if (mAreaListInfo.getCusReview() != null) {
				mAreaListInfo.print();
				isRenewal = true;
			}
		}
	}

	/**
	 * Fills the form from review data and locks the fields that cannot change. Identity "UIT003"
	 * selects the company layout with the stored enterprise id, "UIT004" the person layout with
	 * the stored buildings and cause; other values keep the layout set by clearView.
	 */
	public void renewal() {
		if (isRenewal) {
			RetAreaList2.CusReviewInfo cusInfo = mAreaListInfo.getCusReview();

			// These setText calls fire the watchers, which set flags 0, 1 and 5 (and 4 for the
			// cause) from the loaded text.
			et_name.setText(cusInfo.getCustName());
			et_phone.setText(cusInfo.getCustPhone());
			et_pid.setText(cusInfo.getCredentialsVal());

			et_name.setEnabled(false);
			et_phone.setEnabled(false);
			et_pid.setEnabled(false);
			rtly_type.setEnabled(false);

			if ("UIT003".equals(mAreaListInfo.getIdentity())) {
				mOtherType = 1;
				showOtherView();
				mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
				mEnterpriseInfo.setId(cusInfo.getEnterpriseId());
				tv_company.setText(mAreaListInfo.getCname());
				rtly_company.setEnabled(false);
				mFlag[2] = true;
			} else if ("UIT004".equals(mAreaListInfo.getIdentity())) {
				mOtherType = 0;
				showOtherView();

				mChosenNum = getAreaNum(cusInfo.getBuildingId());
				mChosenId = cusInfo.getBuildingId();
				tv_area.setText(mChosenNum + "个");
				et_cause.setText(cusInfo.getAuditDesc());

				rtly_area.setEnabled(false);
				mFlag[3] = true;
			}

			// The comma-separated image list is read in order: first entry for the work card,
			// second for the identity; a present entry sets its photo flag so commit can be
			// enabled without a new photo.
			String[] images = getImagePath(cusInfo.getImage());
			if (images != null) {
				if (images.length >= 1 && images[0] != null
						&& !images[0].equals("")) {
					ImageLoadUtils.getInstance().asyncLoadImage(images[0],
							btn_workcard, R.drawable.button_upload_photo);
					mFlag[6] = true;
				}
				if (images.length >= 2 && images[1] != null
						&& !images[1].equals("")) {
					ImageLoadUtils.getInstance().asyncLoadImage(images[1],
							btn_identity, R.drawable.button_upload_photo);
					mFlag[7] = true;
				}
			}
			checkNext();
		}
	}

	/**
	 * Counts comma-separated ids, e.g. "12,15,20" gives 3; null or empty gives 0.
	 */
	private int getAreaNum(String ids) {
		int i = 0;
		if (ids != null && !ids.equals("")) {
			String[] str = ids.split(",");
			if (str != null) {
				i = str.length;
			}
		}
		return i;
	}

	/**
	 * Splits a comma-separated list, e.g. "a.jpg,b.jpg" gives two paths; null or empty input
	 * returns null, which renewal checks for.
	 */
	private String[] getImagePath(String images) {
		String[] str = null;
		if (images != null && !images.equals("")) {
			str = images.split(",");
		}
		return str;
	}

}
