/*
 * Carries a user's profile payload and writes it to the debug log. RetPersonalInfo passes
 * "PersonalInfo" to RetBase and holds one PersonalInfo set by the caller. Its print runs the
 * RetBase print first, then either logs "data:null" or lets PersonalInfo log its seventeen fields.
 * PersonalInfo is Serializable, and all of its values, counts and scores included, are kept as
 * Strings with no parsing or validation.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;

/**
 * 个人信息响应数据
 */
public class RetPersonalInfo extends RetBase {
  private PersonalInfo mInfo;
  private static final String TAG = "PersonalInfo";

  public RetPersonalInfo() {
    // Passes the same text as TAG, written out as a literal rather than through the constant.
    super("PersonalInfo");
  }

  public void setPersonalInfo(PersonalInfo info) {
    mInfo = info;
  }

  public PersonalInfo getPersonalInfo() {
    return mInfo;
  }

  @Override
  public void print(){
    super.print();
    // A missing payload is logged as "data:null" instead of throwing.
    if (mInfo == null)
      LogUtils.d(TAG,"data:null");
    else {
      mInfo.print();
    }
  }
  public static class PersonalInfo implements Serializable {
    /**
     * The fixed serialVersionUID means serialized PersonalInfo objects read back only into a class
     * with this same value; TAG, being non-static and non-transient, is serialized too.
     */
    private static final long serialVersionUID = 5507627115445376064L;
    private String userId;//用户id值
    private String headPhoto;//头像资源id
    private String headPhotoURL;//头像url
    private String individualName;//个人姓名
    private String nickName;//昵称
    private String gender;//性别
    private String sysAccount;//	系统账户
    private String tel;//联系电话
    private String pEmail;//私人邮箱
    private String cEmail;//企业邮箱
    private String acceptWo;//累计接受工单总数
    private String finishWo;//	累计完成工单总数
    private String score;//用户积分
    private String imgId;//勋章资源id
    private String regId;//注册id
    private String docCode;//运维账号
    private String personalitySignature;//个性签名
    private final String TAG = "PersonalInfo";

    public String getPersonalitySignature() {
      return personalitySignature;
    }

    public void setPersonalitySignature(String personalitySignature) {
      this.personalitySignature = personalitySignature;
    }

    public void setUserId(String value) {
      userId = value;
    }

    public String getUserId() {
      return userId;
    }

    public void setHeadPhoto(String value) {
      headPhoto = value;
    }

    public String getHeadPhoto() {
      return headPhoto;
    }
    
    /**
     * These accessors use the name HeadPhotoUrl for the headPhotoURL field, while print labels the
     * value headPhotoURL.
     */
    public void setHeadPhotoUrl(String value) {
      headPhotoURL = value;
    }

    public String getHeadPhotoUrl() {
      return headPhotoURL;
    }

    public void setIndividualName(String value) {
      individualName = value;
    }

    public String getIndividualName() {
      return individualName;
    }

    public void setNickName(String value) {
      nickName = value;
    }

    public String getNickName() {
      return nickName;
    }

    public void setGender(String value) {
      gender = value;
    }

    public String getGender() {
      return gender;
    }

    public void setSysAccount(String value) {
      sysAccount = value;
    }

    public String getSysAccount() {
      return sysAccount;
    }

    public void setTel(String value) {
      tel = value;
    }

    public String getTel() {
      return tel;
    }

    public void setPEmail(String value) {
      pEmail = value;
    }

    public String getPEmail() {
      return pEmail;
    }

    public void setCEmail(String value) {
      cEmail = value;
    }

    public String getCEmail() {
      return cEmail;
    }

    /**
     * acceptWo, finishWo and score hold counts as text, so a caller doing arithmetic must parse
     * them; any String, including a non-number, is accepted.
     */
    public void setAcceptWo(String value) {
      acceptWo = value;
    }

    public String getAcceptWo() {
      return acceptWo;
    }

    public void setFinishWo(String value) {
      finishWo = value;
    }

    public String getFinishWo() {
      return finishWo;
    }

    public void setScore(String value) {
      score = value;
    }

    public String getScore() {
      return score;
    }

    public void setImgId(String value) {
      imgId = value;
    }

    public String getImgId() {
      return imgId;
    }

    public void setRegId(String value) {
      regId = value;
    }

    public String getRegId() {
      return regId;
    }
    
    public void setDocCode(String code){
      docCode = code;
    }
    
    public String getDocCode(){
      return docCode;
    }
    
    /**
     * Logs all seventeen fields in declaration order, one line each under the "PersonalInfo" tag;
     * an unset field logs as the text null.
     */
    public void print(){
      LogUtils.d(TAG,"info:userId=" + userId);
      LogUtils.d(TAG,"    :headPhoto=" + headPhoto);
      LogUtils.d(TAG,"    :headPhotoURL=" + headPhotoURL);
      LogUtils.d(TAG,"    :individualName=" + individualName);
      LogUtils.d(TAG,"    :nickName=" + nickName);
      LogUtils.d(TAG,"    :gender=" + gender);
      LogUtils.d(TAG,"    :sysAccount=" + sysAccount);
      LogUtils.d(TAG,"    :tel=" + tel);
      LogUtils.d(TAG,"    :pEmail=" + pEmail);
      LogUtils.d(TAG,"    :cEmail=" + cEmail);
      LogUtils.d(TAG,"    :acceptWo=" + acceptWo);
      LogUtils.d(TAG,"    :finishWo=" + finishWo);
      LogUtils.d(TAG,"    :score=" + score);
      LogUtils.d(TAG,"    :imgId=" + imgId);
      LogUtils.d(TAG,"    :regId=" + regId);
      LogUtils.d(TAG,"    :docCode=" + docCode);
      LogUtils.d(TAG,"    :personalitySignature=" + personalitySignature);
    }
    
  }
  
}
