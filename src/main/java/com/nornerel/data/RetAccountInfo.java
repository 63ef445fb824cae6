/*
 * Holds the response to a user-info query: the RetBase result plus one AccountInfo carrying a user
 * id, a system account, a phone number and two email fields. print logs the base part first, then
 * the account fields, or "data:null" when no info was set.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;

/**
 * 查询用户信息
 *
 */
public class RetAccountInfo extends RetBase {

	private final static String TAG = "AccountInfo";

	public static class AccountInfo implements Serializable {
		/**
		 * A fixed serialVersionUID keeps serialized AccountInfo objects readable as long as the
		 * fields stay compatible, instead of relying on a computed id.
		 */
		private static final long serialVersionUID = -5001847912026489859L;
		private final String TAG = "AccountInfo";

		private String userId;
		private String sysAccount;
		private String tel;
		private String pEmail;
		private String cEmail;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}

		public void setSysAccount(String sysAccount) {
			this.sysAccount = sysAccount;
		}

		public String getSysAccount() {
			return sysAccount;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getTel() {
			return tel;
		}

		public void setPEmail(String pEmail) {
			this.pEmail = pEmail;
		}

		public String getPEmail() {
			return pEmail;
		}

		public void setCEmail(String cEmail) {
			this.cEmail = cEmail;
		}

		public String getCEmail() {
			return cEmail;
		}

		public void print() {
			LogUtils.d(TAG, "info:userId=" + userId);
			LogUtils.d(TAG, "    :sysAccount=" + sysAccount);
			LogUtils.d(TAG, "    :tel=" + tel);
			LogUtils.d(TAG, "    :pEmail=" + pEmail);
			LogUtils.d(TAG, "    :cEmail=" + cEmail);
		}
	}

	private AccountInfo mInfo;

	public RetAccountInfo() {
		super(TAG);
	}

	public void setAccountInfo(AccountInfo info) {
		mInfo = info;
	}

	public AccountInfo getAccountInfo() {
		return mInfo;
	}

	@Override
	public void print() {
		super.print();
		// The info is optional, so a response without it logs "data:null" instead of failing.
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}
}
