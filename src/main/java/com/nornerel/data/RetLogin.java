/*
 * Carries a login payload from a response: a LoginInfo with account fields, plus lists of
 * ProjectInfo and IdentityInfo entries, and writes it all to the debug log. RetLogin passes the
 * tag "Login" to RetBase and holds one LoginInfo set by the caller. Print runs in a fixed order:
 * the RetBase print, then LoginInfo's fields, then its project list, then its identity list. Each
 * list item logs itself under its own tag. The password and token appear in the log only as "***"
 * or "null", while the other fields appear as stored.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

public class RetLogin extends RetBase {
  /**
   * Null until setLoginInfo is called; print logs "data:null" in that case.
   */
  private LoginInfo loginInfo;
  private static final String TAG = "Login";

  public RetLogin() {
    super(TAG);
  }
  
  public void setLoginInfo(LoginInfo info) {
    loginInfo = info;
  }

  public LoginInfo getLoginInfo() {
    return loginInfo;
  }

  @Override
  public void print(){
    // Base lines come first, so that header precedes the login fields in the log.
    super.print();
    if (loginInfo == null)
      LogUtils.d(TAG,"data:null");
    else {
      loginInfo.print();
    }
  }

  public static class LoginInfo {
    /**
     * id, userName, status and token start as empty strings, while the other String fields start
     * as null, so an unset id reads back as "" but an unset account reads back as null.
     */
    private String id = "";
    private String account;
    private String nickName;
    private String userName = "";
    private String userPwd;
    private String tel;
    private String pEmail;
    private String cEmail;
    private String status = "";
    private String token = "";
    private String ticket;
    private String auditDesc;
    private String privateVal;
    private String privateNum;
    private String accType;
    /**
     * Both lists store the caller's references with no copy, so changes made to those lists after
     * setProject or setIdentity show through getProject and getIdentity.
     */
    private List<ProjectInfo> mList;
    private List<IdentityInfo> mIdentityList;
    private final String TAG = "Login";

    public void setId(String value) {
      id = value;
    }

    public String getId() {
      return id;
    }
    public void setAccount(String value) {
      account = value;
    }

    public String getAccount() {
      return account;
    }
    public void setNickName(String value) {
      nickName = value;
    }

    public String getNickName() {
      return nickName;
    }
    public void setUserName(String value) {
      userName = value;
    }

    public String getUserName() {
      return userName;
    }

    public void setUserPwd(String value) {
      userPwd = value;
    }

    public String getUserPwd() {
      return userPwd;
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

    public void setStatus(String value) {
      status = value;
    }

    public String getStatus() {
      return status;
    }
    public void setToken(String value) {
      token = value;
    }

    public String getToken() {
      return token;
    }

    public void setTicket(String value) {
      ticket = value;
    }

    public String getTicket() {
      return ticket;
    }
    public void setAuditDesc(String value) {
      auditDesc = value;
    }

    public String getAuditDesc() {
      return auditDesc;
    }

    public void setProject(List<ProjectInfo> value){
      mList = value;
    }

    public List<ProjectInfo> getProject(){
      return mList;
    }

    public void setIdentity(List<IdentityInfo> value){
      mIdentityList = value;
    }

    public List<IdentityInfo> getIdentity(){
      return mIdentityList;
    }

    public void setPrivateVal(String privateVal){
      this.privateVal = privateVal;
    }

    public String getPrivateVal(){
      return this.privateVal;
    }
    public void setPrivateNum(String privateNum){
      this.privateNum = privateNum;
    }

    public String getPrivateNum(){
      return this.privateNum;
    }
    public String getAccType() {
      return accType;
    }
    public void setAccType(String accType){
      this.accType = accType;
    }

    public void print() {
      LogUtils.d(TAG,"data:id=" + id);
      LogUtils.d(TAG,"    :account=" + account);
      LogUtils.d(TAG,"    :nickName=" + nickName);
      LogUtils.d(TAG,"    :userName=" + userName);
      // credentials are masked, not written to the log
      LogUtils.d(TAG,"    :userPwd=" + (userPwd == null ? "null" : "***"));
      LogUtils.d(TAG,"    :tel=" + tel);
      LogUtils.d(TAG,"    :pEmail=" + pEmail);
      LogUtils.d(TAG,"    :cEmail=" + cEmail);
      LogUtils.d(TAG,"    :status=" + status);
      // Because token starts as "", a LoginInfo whose token was never set still logs "***"; only
      // an explicit setToken(null) logs "null".
      LogUtils.d(TAG,"    :token=" + (token == null ? "null" : "***"));
      LogUtils.d(TAG,"    :ticket=" + ticket);
      LogUtils.d(TAG,"    :auditDesc=" + auditDesc);
      LogUtils.d(TAG,"    :privateVal=" + privateVal);
      LogUtils.d(TAG,"    :privateNum=" + privateNum);
      LogUtils.d(TAG,"    :accType=" + accType);
      // A null list logs "project:null"; an empty list logs "project:size=0" and nothing more.
      if(mList == null){
        LogUtils.d(TAG,"project:null");
      }else{
        LogUtils.d(TAG,"project:size="+mList.size());
        // Each element's print is called directly, so a null entry in the list throws
        // NullPointerException here.
        for(int i=0;i<mList.size();i++){
          mList.get(i).print();
        }
      }
      // Same pattern as the project list: null logs "identity:null", otherwise the size and then
      // each entry in list order.
      if(mIdentityList == null){
        LogUtils.d(TAG,"identity:null");
        return;
      }else{
        LogUtils.d(TAG,"identity:size="+mIdentityList.size());
        for(int i=0;i<mIdentityList.size();i++){
          mIdentityList.get(i).print();
        }
      }
    }
  }

  /**
   * 项目
   * */
  public static class ProjectInfo{
    /**
     * Each ProjectInfo logs under "Project", which sets its lines apart from the "Login" lines
     * that precede them.
     */
    private final String TAG = "Project";
    private String id;
    private String projectCode;
    private String projectName;
    private String subjectId;

    public void setId(String value){
      this.id = value;
    }

    public String getId(){
      return this.id;
    }

    public void setProjectCode(String value){
      this.projectCode = value;
    }

    public String getProjectCode(){
      return this.projectCode;
    }

    public void setProjectName(String value){
      this.projectName = value;
    }

    public String getProjectName(){
      return this.projectName;
    }

    public String getSubjectId(){
      return subjectId;
    }

    public void setSubjectId(String subjectId){
      this.subjectId = subjectId;
    }
    /**
     * Logs the four fields in declaration order; LoginInfo.print calls it once per list entry.
     */
    public void print(){
      LogUtils.d(TAG,"info:id="+id);
      LogUtils.d(TAG,"    :projectCode="+projectCode);
      LogUtils.d(TAG,"    :projectName="+projectName);
      LogUtils.d(TAG,"    :subjectId="+subjectId);
    }
  }

  /**
   * 身份
   * */
  public static class IdentityInfo{
    /**
     * IdentityInfo logs under "Identity"; both of its fields are plain Strings with no checks.
     */
    private final String TAG = "Identity";
    private String custIdentity;
    private String auditStatus;

    public void setCustIdentity(String value){
      this.custIdentity = value;
    }

    public String getCustIdentity(){
      return this.custIdentity;
    }

    public void setAuditStatus(String value){
      this.auditStatus = value;
    }

    public String getAuditStatus(){
      return this.auditStatus;
    }

    public void print(){
      LogUtils.d(TAG,"Info:custIdentity="+custIdentity);
      LogUtils.d(TAG,"    :auditStatus="+auditStatus);
    }
  }
}
