/*
 * Lists people who gave red flowers. Each row has an avatar loaded asynchronously, a coloured
 * sentence naming the giver and the flower count, an optional message line and the give time.
 * getView pulls every field from one PersonBean, reparses the time string and builds spans whose
 * first range covers the giver's name. Rows are reused, so each branch sets or clears the views it
 * owns.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RedFlowerBean;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.view.CircularImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedFlowerListAdapter extends BaseAdapter {
  private List<RedFlowerBean.DataBean.PersonBean> mList;
  private LayoutInflater mLayoutInflater;
  
  /**
   * Public fields, filled once per inflated row and kept in the row's tag.
   */
  public final class ViewHolder {
    public CircularImage mIvServiceIcon;
    public TextView mTvConsumerName;
    public TextView mTvConsumerMessage;
    public TextView mTvGiveTime;
  }
  
  public RedFlowerListAdapter(Context context) {
    mLayoutInflater = LayoutInflater.from(context);
  }
  
  public void setList(List<RedFlowerBean.DataBean.PersonBean> list) {
    mList = list;
  }
  
  @Override
  public int getCount() {
    if (mList == null) {
      return 0;
    } else {
      return mList.size();
    }
  }
  
  @Override
  public Object getItem(int position) {
    return null;
  }
  
  @Override
  public long getItemId(int position) {
    return 0;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = mLayoutInflater.inflate(R.layout.layout_list_item_red_flower, null);
      holder = new ViewHolder();
      holder.mIvServiceIcon = (CircularImage) convertView.findViewById(R.id.iv_service_icon);
      holder.mTvConsumerName = (TextView) convertView.findViewById(R.id.tv_consumer_name);
      holder.mTvConsumerMessage = (TextView) convertView.findViewById(R.id.tv_consumer_message);
      holder.mTvGiveTime = (TextView) convertView.findViewById(R.id.tv_give_time);
      convertView.setTag(holder);
      
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    
    // Rows are bound only for positions below getCount, so mList is non-null here.
    RedFlowerBean.DataBean.PersonBean info = mList.get(position);
    
    // A null entry binds nothing, leaving a recycled row's previous content.
    if (info != null) {
      String path = info.getHeadPhoto();
      ImageLoadUtils.getInstance().asyncLoadImage(path, holder.mIvServiceIcon, R.drawable.pic_headplaceholder);
      String giveBy = info.getGiveBy(); //赠送人
      String recordNum = info.getRecordNum(); //鲜花数目
      String message = info.getMessage(); //留言
      String giveTime = info.getGiveTime(); //赠送时间
      
      // A new formatter per bind keeps its parse state local to this call.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//初始化Formatter的转换格式。
      String formattedGiveTime = null;
      try {
        // giveTime must match "yyyy-MM-dd HH:mm:ss", or a ParseException leaves the time text
        // empty. Formatting again with the same pattern normalises field widths, e.g. a month
        // written as 1 comes out as 01.
        Date date = formatter.parse(giveTime);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formattedGiveTime = formatter.format(date.getTime());
        holder.mTvGiveTime.setText(formattedGiveTime);
      } catch (ParseException e) {
        // Cleared rather than left alone so a recycled row does not show another person's time.
        holder.mTvGiveTime.setText("");
        e.printStackTrace();
      }
      
      // Both the sender name and the flower count are required. If either is empty, the sentence
      // is cleared and the message view is hidden.
      if (!TextUtils.isEmpty(giveBy) && !TextUtils.isEmpty(recordNum)) {
        // With giveBy "ab" and recordNum "3", content is "ab  送了3朵小红花" (11 chars): range 0–2 takes
        // the first colour and range 2–11 takes opaque black.
        String content = giveBy + "  " + "送了" + recordNum + "朵小红花";
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(0xFF384A79), 0, giveBy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFF000000), giveBy.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvConsumerName.setText(style);
        
        if (!TextUtils.isEmpty(message)) {
          // Made visible explicitly because a previous bind may have hidden this recycled row's
          // message view.
          holder.mTvConsumerMessage.setVisibility(View.VISIBLE);
          String message_style = giveBy + "留言:" + message;
          style = new SpannableStringBuilder(message_style);
          // The first range spans the name plus the two characters "留言". With giveBy "ab" and
          // message "hi", "ab留言:hi" is coloured over 0–4 and black over 4–7, so the colon is
          // black.
          style.setSpan(new ForegroundColorSpan(0xFF384A79), 0, giveBy.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          style.setSpan(new ForegroundColorSpan(0xFF000000), giveBy.length() + 2, message_style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          holder.mTvConsumerMessage.setText(style);
        } else {
          // GONE rather than INVISIBLE, so a row without a message takes no space for it.
          holder.mTvConsumerMessage.setVisibility(View.GONE);
        }
      } else {
        holder.mTvConsumerName.setText("");
        holder.mTvConsumerMessage.setVisibility(View.GONE);
      }
      
    }
    
    return convertView;
  }
}
