/*
 * Holds a list of messages from a response and writes them to the debug log. RetMessage passes
 * "Message" to RetBase and keeps a List of MessageInfo, and each MessageInfo may carry one
 * MetaInfo. Print walks the list, and each message logs its fields and then its MetaInfo, or "
 * :meta=null" when it has none.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

public class RetMessage extends RetBase {
  private List<MessageInfo> mList;
  private static final String TAG = "Message";

  public RetMessage() {
    super(TAG);
  }

  public void setList(List<MessageInfo> list) {
    mList = list;
  }

  public List<MessageInfo> getList() {
    return mList;
  }

  /**
   * Returns 0 for a null list, so callers can bound a loop without a null check; a null list and
   * an empty list both give 0, while a list of three gives 3.
   */
  public int getListSize() {
    if (mList == null)
      return 0;
    return mList.size();
  }

  @Override
  public void print(){
    super.print();
    if (mList == null)
      LogUtils.d(TAG,"data:null");
    else {
      LogUtils.d(TAG,"data:size=" + mList.size());
      // Each element's print is called directly, so the list must hold no null entries.
      for (int i = 0; i < mList.size(); i++)
        mList.get(i).print();
    }
  }

  public static class MessageInfo {
    private String id;
    private String time;
    private String title;
    private String content;
    private String msgStatus;
    private MetaInfo meta;
    private final String TAG = "Message";

    public void setId(String value) {
      id = value;
    }

    public String getId() {
      return id;
    }

    public void setTime(String value) {
      time = value;
    }

    public String getTime() {
      return time;
    }

    public void setTitle(String value) {
      title = value;
    }

    public String getTitle() {
      return title;
    }

    public void setContent(String value) {
      content = value;
    }

    public String getContent() {
      return content;
    }

    public void setMsgStatus(String value) {
      msgStatus = value;
    }

    public String getMsgStatus() {
      return msgStatus;
    }

    public void setMetaInfo(MetaInfo value) {
      meta = value;
    }

    public MetaInfo getMetaInfo() {
      return meta;
    }

    /**
     * Fields are logged in the order id, content, time, title, msgStatus, which differs from their
     * declared order.
     */
    public void print(){
      LogUtils.d(TAG,"info:id=" + id);
      LogUtils.d(TAG,"    :content=" + content);
      LogUtils.d(TAG,"    :time=" + time);
      LogUtils.d(TAG,"    :title=" + title);
      LogUtils.d(TAG,"    :msgStatus=" + msgStatus);

      if (meta == null)
        LogUtils.d(TAG,"    :meta=null");
      else
        meta.print();
    }
    
  }

  public static class MetaInfo {
    private String content;
    private String subId;
    private String busType;
    private String proInterface;
    /**
     * MetaInfo uses the same "Message" tag as MessageInfo, so its lines follow its message's lines
     * under one tag.
     */
    private final String TAG = "Message";

    public void setContent(String value) {
      content = value;
    }

    public String getContent() {
      return content;
    }

    public void setSubId(String value) {
      subId = value;
    }

    public String getSubId() {
      return subId;
    }

    public void setBusType(String value) {
      busType = value;
    }

    public String getBusType() {
      return busType;
    }

    public void setProInterface(String value) {
      proInterface = value;
    }

    public String getProInterface() {
      return proInterface;
    }
    
    public void print(){
      LogUtils.d(TAG,"info:content=" + content);
      LogUtils.d(TAG,"    :subId=" + subId);
      LogUtils.d(TAG,"    :busType=" + busType);
      LogUtils.d(TAG,"    :proInterface=" + proInterface);

    }
  }
}
