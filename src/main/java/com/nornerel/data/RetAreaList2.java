/*
 * Holds the response listing the property records a user has applied for: the RetBase result plus
 * a list of AreaListInfo2 bindings, each of which may carry one CusReviewInfo audit record. Both
 * nested classes are Serializable with fixed ids. The getters for cname and projectName return an
 * empty string for null or empty values and turn every comma into a line break. They write the
 * converted text back into the field, so print run afterwards logs the converted form.
 */
package com.nornerel.data;

import android.text.TextUtils;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户申请的业主房产列表
 *
 */
public class RetAreaList2 extends RetBase {

	private final static String TAG = "AreaList2";

	/**
	 * 审核
	 */
	public static class CusReviewInfo implements Serializable {
		/**
		 * A fixed serialVersionUID keeps serialized review records readable while the fields stay
		 * compatible.
		 */
		private static final long serialVersionUID = -4597580694373731195L;

		private final String TAG = "CusReviewInfo";

		/**
		 * All review fields are plain strings stored exactly as set; nothing here checks the ids,
		 * phone or email.
		 */
		private String id;
		private String objectId;
		private String buildingId;
		private String enterpriseId;
		private String userightunitId;
		private String custName;
		private String custPhone;
		private String credentialsVal;
		private String job;
		private String email;
		private String auditDesc;
		private String image;
		private String imageId;
		private String docCode;

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public void setObjectId(String objectId) {
			this.objectId = objectId;
		}

		public String getObjectId() {
			return objectId;
		}

		public void setBuildingId(String buildingId) {
			this.buildingId = buildingId;
		}

		public String getBuildingId() {
			return buildingId;
		}

		public void setEnterpriseId(String enterpriseId) {
			this.enterpriseId = enterpriseId;
		}

		public String getEnterpriseId() {
			return enterpriseId;
		}

		public void setUserightunitId(String userightunitId) {
			this.userightunitId = userightunitId;
		}

		public String getUserightunitId() {
			return userightunitId;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getCustName() {
			return custName;
		}

		public void setCustPhone(String custPhone) {
			this.custPhone = custPhone;
		}

		public String getCustPhone() {
			return custPhone;
		}

		public void setCredentialsVal(String credentialsVal) {
			this.credentialsVal = credentialsVal;
		}

		public String getCredentialsVal() {
			return credentialsVal;
		}

		public void setJob(String job) {
			this.job = job;
		}

		public String getJob() {
			return job;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEmail() {
			return email;
		}

		public void setAuditDesc(String auditDesc) {
			this.auditDesc = auditDesc;
		}

		public String getAuditDesc() {
			return auditDesc;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getImage() {
			return image;
		}

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}

		public String getImageId() {
			return imageId;
		}

		public void setDocCode(String docCode) {
			this.docCode = docCode;
		}

		public String getDocCode() {
			return docCode;
		}

		/**
		 * Logs every review field, one per line, under this class's own tag.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :objectId=" + objectId);
			LogUtils.d(TAG, "    :buildingId=" + buildingId);
			LogUtils.d(TAG, "    :enterpriseId=" + enterpriseId);
			LogUtils.d(TAG, "    :userightunitId=" + userightunitId);
			LogUtils.d(TAG, "    :custName=" + custName);
			LogUtils.d(TAG, "    :custPhone=" + custPhone);
			LogUtils.d(TAG, "    :credentialsVal=" + credentialsVal);
			LogUtils.d(TAG, "    :job=" + job);
			LogUtils.d(TAG, "    :email=" + email);
			LogUtils.d(TAG, "    :auditDesc=" + auditDesc);
			LogUtils.d(TAG, "    :image=" + image);
			LogUtils.d(TAG, "    :imageId=" + imageId);
			LogUtils.d(TAG, "    :docCode=" + docCode);
		}
	}

	/**
	 * 绑定
	 */
	public static class AreaListInfo2 implements Serializable {
		/**
		 * Fixed id for the same reason as in CusReviewInfo; a binding serializes its attached
		 * review record along with it.
		 */
		private static final long serialVersionUID = -6039137673625321339L;

		private final String TAG = "AreaListInfo2";

		private String cid;
		private String cname;
		private String loseTime;
		private String aStatus;
		private String lleave;
		private String lstatus;
		private String identity;
		private String projectName;
		/**
		 * Attached audit record; null when the binding has none.
		 */
		private CusReviewInfo cusReview;

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getCid() {
			return cid;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public String getCname() {
			// TextUtils.isEmpty covers both null and "", so callers never get null from this
			// getter.
			if (TextUtils.isEmpty(cname)) {
				return "";
			}
			// Every comma is replaced, so "A,B,C" comes back as three lines; the result is stored
			// in cname, so later calls find no comma and return it unchanged.
			if (cname.contains(",")) {
				cname = cname.replace(",", "\n");
			}
			return cname;
		}

		public void setLoseTime(String loseTime) {
			this.loseTime = loseTime;
		}

		public String getLoseTime() {
			return loseTime;
		}

		public void setAStatus(String aStatus) {
			this.aStatus = aStatus;
		}

		public String getAStatus() {
			return aStatus;
		}

		public void setLleave(String lleave) {
			this.lleave = lleave;
		}

		public String getLleave() {
			return lleave;
		}

		public void setLstatus(String lstatus) {
			this.lstatus = lstatus;
		}

		public String getLstatus() {
			return lstatus;
		}

		public void setIdentity(String identity) {
			this.identity = identity;
		}

		public String getIdentity() {
			return identity;
		}

		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}

		public String getProjectName() {
			// Same rule as getCname: null or empty gives "", and "Park 1,Park 2" is stored and
			// returned as "Park 1\nPark 2".
			if (TextUtils.isEmpty(projectName)) {
				return "";
			}
			if (projectName.contains(",")) {
				projectName = projectName.replace(",", "\n");
			}
			return projectName;
		}

		public void setCusReview(CusReviewInfo cusReview) {
			this.cusReview = cusReview;
		}

		public CusReviewInfo getCusReview() {
			return cusReview;
		}

		public void print() {
			LogUtils.d(TAG, "info:cid=" + cid);
			// Logs the field directly, so it shows commas until getCname has been called and line
			// breaks after.
			LogUtils.d(TAG, "    :cname=" + cname);
			LogUtils.d(TAG, "    :loseTime=" + loseTime);
			LogUtils.d(TAG, "    :aStatus=" + aStatus);
			LogUtils.d(TAG, "    :lleave=" + lleave);
			LogUtils.d(TAG, "    :lstatus=" + lstatus);
			LogUtils.d(TAG, "    :identity=" + identity);
			LogUtils.d(TAG, "    :projectName=" + projectName);
			// The review record is optional; a binding without one logs "cusReview=null".
			if (cusReview == null) {
				LogUtils.d(TAG, "    :cusReview=null");
			} else {
				cusReview.print();
			}
		}
	}

	/**
	 * Null until setList runs; print then logs "data:null".
	 */
	private List<AreaListInfo2> mList;

	public RetAreaList2() {
		super(TAG);
	}

	public void setList(List<AreaListInfo2> list) {
		mList = list;
	}

	public List<AreaListInfo2> getList() {
		return mList;
	}

	@Override
	public void print() {
		super.print();
		// With a list, the size is logged first, then each binding followed by its review record.
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i = 0; i < mList.size(); ++i) {
				mList.get(i).print();
			}
		}
	}
}
