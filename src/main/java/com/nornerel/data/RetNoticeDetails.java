/*
 * Holds a code, a describe text and one NoticeInfo, and writes them to the debug log through
 * android.util.Log.d. It extends nothing, unlike the RetBase subclasses in this package, and keeps
 * code and describe as its own fields. Print writes a "head:" line with both values joined by a
 * comma, then either "data:null" or the NoticeInfo lines.
 */
package com.nornerel.data;

import android.util.Log;

import java.io.Serializable;

/**
 * 公告详情返回结果实体类
 */
public class RetNoticeDetails {
  private String code;
  private String describe;
  private NoticeInfo mInfo;
  /**
   * An instance field, unlike the static TAG in the RetBase subclasses; print uses it for the head
   * line and the data:null line.
   */
  private final String TAG = "NoticeDetails";

  public void setCode(String code){
    this.code = code;
  }

  public String getCode(){
    return this.code;
  }

  public void setDescribe(String describe){
    this.describe = describe;
  }

  public String getDescribe(){
    return this.describe;
  }

  public void setNoticeInfo(NoticeInfo info){
    this.mInfo = info;
  }

  public NoticeInfo getNoticeInfo(){
    return this.mInfo;
  }
  
  public void print(){
    // With code "0" and describe "ok" this logs "head:0,ok"; unset values log as the text null,
    // giving "head:null,null".
    Log.d(TAG, "head:" + code + "," + describe);
    if (mInfo == null)
      Log.d(TAG, "data:null");
    else
      mInfo.print();
  }
  
  /**
   * Serializable with a fixed serialVersionUID; the TAG field is written out with each instance
   * because it is neither static nor transient.
   */
  public static class NoticeInfo implements Serializable{
    private static final long serialVersionUID = 7315020254472982538L;
    private String id;
    private String title;// 标题
    private String images;// 图片
    private String text;// 公告内容
    private String createTime;
    private String reader;// 读者
    private String publisher;// 发布者
    private String announcementType;// 公告类型
    private String importantDegree;// 重要程度
    private String announcementName;// 公告类型名称
    private final String TAG = "Notice";

    public void setId(String id) {
      this.id = id;
    }

    public String getId() {
      return this.id;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getTitle() {
      return this.title;
    }

    public void setImages(String images) {
      this.images = images;
    }

    public String getImages() {
      return this.images;
    }

    public void setText(String text) {
      this.text = text;
    }

    public String getText() {
      return this.text;
    }

    public void setCreateTime(String time) {
      this.createTime = time;
    }

    public String getCreateTime() {
      return this.createTime;
    }

    public void setReader(String reader) {
      this.reader = reader;
    }

    public String getReader() {
      return this.reader;
    }

    public void setPublisher(String publisher){
      this.publisher = publisher;
    }

    public String getPublisher(){
      return this.publisher;
    }

    public void setAnnouncementType(String announcementType){
      this.announcementType = announcementType;
    }

    public String getAnnouncementType(){
      return this.announcementType;
    }

    public void setImportantDegree(String importantDegree){
      this.importantDegree = importantDegree;
    }

    public String getImportantDegree(){
      return this.importantDegree;
    }

    public void setAnnouncementName(String announcementName){
      this.announcementName = announcementName;
    }

    public String getAnnouncementName(){
      return this.announcementName;
    }

    /**
     * Logs all ten fields in declaration order under the "Notice" tag, which keeps these lines
     * apart from the "NoticeDetails" head line.
     */
    public void print(){
      Log.d(TAG, "info:id=" + id);
      Log.d(TAG, "    :title=" + title);
      Log.d(TAG, "    :images=" + images);
      Log.d(TAG, "    :text=" + text);
      Log.d(TAG, "    :createTime=" + createTime);
      Log.d(TAG, "    :reader=" + reader);
      Log.d(TAG, "    :publisher=" + publisher);
      Log.d(TAG, "    :announcementType=" + announcementType);
      Log.d(TAG, "    :importantDegree=" + importantDegree);
      Log.d(TAG, "    :announcementName=" + announcementName);
    }
  }
  
  
}
