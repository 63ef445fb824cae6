/*
 * Holds a certificate payload from a response and writes it to the debug log. RetCertificate
 * extends RetBase and passes it the tag "Certificate". It carries one CertificateInfo, which
 * callers fill through its setters and read back through its getters. Its print runs the RetBase
 * print, then either logs "data:null" or hands over to CertificateInfo.print, which logs each of
 * the 22 fields on its own line. Every value is stored as a String exactly as given, with no
 * parsing, trimming or checks.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;

public class RetCertificate extends RetBase {
  /**
   * Stays null until setCertificateInfo is called; print treats null as a missing payload and logs
   * it rather than failing.
   */
  private CertificateInfo mCertificateInfo;
  private static final String TAG="Certificate";

  public RetCertificate(){
    // The same constant goes to RetBase and to this class's own log lines.
    super(TAG);
  }
  public void setCertificateInfo(CertificateInfo info) {
    // Keeps the reference it is given, so later edits to that CertificateInfo show up here;
    // passing null clears the payload.
    mCertificateInfo=info;
  }
  public CertificateInfo getCertificateInfo() {
    return mCertificateInfo;
  }
  @Override
  public void print(){
    // The base print runs first, so its lines come before the payload lines in the log.
    super.print();
    if(mCertificateInfo==null)
      LogUtils.d(TAG,"data:null");
    else
      mCertificateInfo.print();
  }
  /**
   * Serializable with a fixed serialVersionUID, so a serialized instance reads back only into a
   * class declaring that same value; changing the value makes earlier serialized data unreadable.
   */
  public static class CertificateInfo implements Serializable {
    private static final long serialVersionUID = 6970698740235478801L;
    private String id;
    private String objectType;
    private String objectId;
    private String qrType;
    private String qrNum;
    private String qrVal;
    /**
     * Times and counts such as effTime, loseTime, useTimes and surTimes are plain Strings; nothing
     * in this class compares or converts them.
     */
    private String effTime;
    private String loseTime;
    private String validTims;
    private String useTimes;
    private String surTimes;
    private String preUseTime;
    private String goUrl;
    private String goType;
    private String goPara;
    private String status;
    private String timeStamp;
    private String createBy;
    private String createTime;
    private String modifyBy;
    private String modifyTime;
    private String auditDesc;
    /**
     * TAG is neither static nor transient, so every instance carries it and writes it out when
     * serialized.
     */
    private final String TAG="CertificateInfo";

    public void setId(String value) {
      id=value;
    }
    public String getId() {
      return id;
    }
    public void setObjectType(String value) {
      objectType=value;
    }
    public String getObjectType() {
      return objectType;
    }
    public void setObjectId(String value) {
      objectId=value;
    }
    public String getObjectId() {
      return objectId;
    }
    public void setQrType(String value) {
      qrType=value;
    }
    public String getQrType() {
      return qrType;
    }
    public void setQrNum(String value) {
      qrNum=value;
    }
    public String getQrNum() {
      return qrNum;
    }
    public void setQrVal(String value) {
      qrVal=value;
    }
    public String getQrVal() {
      return qrVal;
    }
    public void setEffTime(String value) {
      effTime=value;
    }
    public String getEffTime() {
      return effTime;
    }
    public void setLoseTime(String value) {
      loseTime=value;
    }
    public String getLoseTime() {
      return loseTime;
    }
    public void setValidTims(String value) {
      validTims=value;
    }
    public String getValidTims() {
      return validTims;
    }
    public void setUseTimes(String value) {
      useTimes=value;
    }
    public String getUseTimes() {
      return useTimes;
    }
    public void setSurTimes(String value) {
      surTimes=value;
    }
    public String getSurTimes() {
      return surTimes;
    }
    public void setPreUseTime(String value) {
      preUseTime=value;
    }
    public String getPreUseTime() {
      return preUseTime;
    }
    public void setGoUrl(String value) {
      goUrl=value;
    }
    public String getGoUrl() {
      return goUrl;
    }
    public void setgoType(String value) {
      goType=value;
    }
    public String getgoType() {
      return goType;
    }
    public void setGoPara(String value) {
      goPara=value;
    }
    public String getGoPara() {
      return goPara;
    }
    public void setStatus(String value) {
      status=value;
    }
    public String getStatus() {
      return status;
    }
    public void setTimeStamp(String value) {
      timeStamp=value;
    }
    public String getTimeStamp() {
      return timeStamp;
    }
    public void setCreateBy(String value) {
      createBy=value;
    }
    public String getCreateBy() {
      return createBy;
    }
    public void setCreateTime(String value) {
      createTime=value;
    }
    public String getCreateTime() {
      return createTime;
    }
    public void setModifyBy(String value) {
      modifyBy=value;
    }
    public String getModifyBy() {
      return modifyBy;
    }
    public void setModifyTime(String value) {
      modifyTime=value;
    }
    public String getModifyTime() {
      return modifyTime;
    }
    public void setAuditDesc(String value) {
      auditDesc=value;
    }
    public String getAuditDesc() {
      return auditDesc;
    }
    /**
     * Each field is concatenated as it is, so an unset field logs as the text null, for example "
     * :qrNum=null"; every line uses the "CertificateInfo" tag.
     */
    public void print(){
      LogUtils.d(TAG,"INFO:id="+id);
      LogUtils.d(TAG,"    :objectType="+objectType);
      LogUtils.d(TAG,"    :objectId="+objectId);
      LogUtils.d(TAG,"    :qrType="+qrType);
      LogUtils.d(TAG,"    :qrNum="+qrNum);
      LogUtils.d(TAG,"    :qrVal="+qrVal);
      LogUtils.d(TAG,"    :effTime="+effTime);
      LogUtils.d(TAG,"    :loseTime="+loseTime);
      LogUtils.d(TAG,"    :validTims="+validTims);
      LogUtils.d(TAG,"    :useTimes="+useTimes);
      LogUtils.d(TAG,"    :surTimes="+surTimes);
      LogUtils.d(TAG,"    :preUseTime="+preUseTime);
      LogUtils.d(TAG,"    :goUrl="+goUrl);
      LogUtils.d(TAG,"    :goType="+goType);
      LogUtils.d(TAG,"    :goPara="+goPara);
      LogUtils.d(TAG,"    :status="+status);
      LogUtils.d(TAG,"    :timeStamp="+timeStamp);
      LogUtils.d(TAG,"    :createBy="+createBy);
      LogUtils.d(TAG,"    :createTime="+createTime);
      LogUtils.d(TAG,"    :modifyBy="+modifyBy);
      LogUtils.d(TAG,"    :modifyTime="+modifyTime);
      LogUtils.d(TAG,"    :auditDesc="+auditDesc);
    }
  }
}
