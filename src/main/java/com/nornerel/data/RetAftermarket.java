/*
 * Holds an aftermarket list response: the RetBase result plus a list of AftermarketInfo records,
 * each of which may carry one AftermarketSubInfo. Every field is a string kept exactly as set,
 * with no parsing or checks. print descends from the response to each record and then to its sub
 * info, logging every field under the same tag.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

public class RetAftermarket extends RetBase {

	private final static String TAG = "Aftermarket";

	/**
	 * Nested detail of one aftermarket record with subject, woId, subscribe code, pay type,
	 * description and pay price, attached through AftermarketInfo.setSubInfo. Unlike the nested
	 * classes of RetAccountInfo and RetAreaList2, it does not implement Serializable.
	 */
	public static class AftermarketSubInfo {

		private final String TAG = "Aftermarket";

		private String id;
		private String subject;
		private String woId;
		private String subscribeCode;
		private String payType;
		private String desc;
		private String payPrice;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getWoId() {
			return woId;
		}

		public void setWoId(String woId) {
			this.woId = woId;
		}

		public String getSubscribeCode() {
			return subscribeCode;
		}

		public void setSubscribeCode(String subscribeCode) {
			this.subscribeCode = subscribeCode;
		}

		public String getPayType() {
			return payType;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getPayPrice() {
			return payPrice;
		}

		public void setPayPrice(String payPrice) {
			this.payPrice = payPrice;
		}

		/**
		 * Logs each field on its own line, with the first line prefixed "info:" and the rest
		 * indented.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :subject=" + subject);
			LogUtils.d(TAG, "    :woId=" + woId);
			LogUtils.d(TAG, "    :subscribeCode=" + subscribeCode);
			LogUtils.d(TAG, "    :payType=" + payType);
			LogUtils.d(TAG, "    :desc=" + desc);
			LogUtils.d(TAG, "    :payPrice=" + payPrice);
		}
	}

	/**
	 * One record of the list; isagree and isfinish are kept as strings, so callers compare their
	 * text rather than booleans.
	 */
	public static class AftermarketInfo {

		private final String TAG = "Aftermarket";

		private String id;
		private String subscribeId;
		private String type;
		private String describe;
		private String isagree;
		private String isfinish;
		private String custName;
		private String custTel;
		private String imgPath;
		/**
		 * Optional; null when the record has no sub info, which print reports as "subinfo=null".
		 */
		private AftermarketSubInfo mSubInfo;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSubscribeId() {
			return subscribeId;
		}

		public void setSubscribeId(String subscribeId) {
			this.subscribeId = subscribeId;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getDescribe() {
			return describe;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public String getIsagree() {
			return isagree;
		}

		public void setIsagree(String isagree) {
			this.isagree = isagree;
		}

		public String getIsfinish() {
			return isfinish;
		}

		public void setIsfinish(String isfinish) {
			this.isfinish = isfinish;
		}

		public String getCustName() {
			return custName;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getCustTel() {
			return custTel;
		}

		public void setCustTel(String custTel) {
			this.custTel = custTel;
		}

		public String getImgPath() {
			return imgPath;
		}

		public void setImgPath(String imgPath) {
			this.imgPath = imgPath;
		}

		public void setSubInfo(AftermarketSubInfo subInfo) {
			mSubInfo = subInfo;
		}

		public AftermarketSubInfo getSubInfo() {
			return mSubInfo;
		}

		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :subscribeId=" + subscribeId);
			LogUtils.d(TAG, "    :type=" + type);
			LogUtils.d(TAG, "    :describe=" + describe);
			LogUtils.d(TAG, "    :isagree=" + isagree);
			LogUtils.d(TAG, "    :isfinish=" + isfinish);
			LogUtils.d(TAG, "    :custName=" + custName);
			LogUtils.d(TAG, "    :custTel=" + custTel);
			LogUtils.d(TAG, "    :imgPath=" + imgPath);
			if (mSubInfo == null) {
				LogUtils.d(TAG, "    :subinfo=null");
			} else {
				mSubInfo.print();
			}
		}
	}

	/**
	 * Stays null until setList is called, so getList can return null and callers must check it.
	 */
	private List<AftermarketInfo> mList;

	public RetAftermarket() {
		// The same TAG value goes to the RetBase constructor and to this class's own log calls.
		super(TAG);
	}

	public void setList(List<AftermarketInfo> list) {
		mList = list;
	}

	public List<AftermarketInfo> getList() {
		return mList;
	}

	@Override
	public void print() {
		super.print();
		// A missing list logs "data:null"; otherwise the size is logged first, followed by each
		// record and its sub info in list order.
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
