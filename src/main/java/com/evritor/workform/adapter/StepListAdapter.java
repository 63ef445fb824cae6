/*
 * Draws a ticket's processing steps as a vertical timeline, with connector lines, step name, time,
 * an optional description, an optional rating and up to three thumbnails that open
 * ImageShowerActivity. When setAction(true) is in effect, the first row shows an action panel
 * instead of its step content. The panel is filled with buttons built from the list given to
 * setActionList, each tagged with its TicketActionNew and wired to the one listener from
 * setActionListener. setList, and when actions are on also setActionList, must be called before
 * rows are drawn, since getView and setActionView index these lists directly.
 */
package com.evritor.workform.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.workform.ImageShowerActivity;
import com.evritor.workform.R;
import com.evritor.workform.data.RetTicketDetails;
import com.evritor.workform.utils.ImageLoadUtils;
import com.evritor.workform.utils.Utils;

import java.util.List;

/**
 * 工单处理流程数据适配器
 */
public class StepListAdapter extends BaseAdapter {

    /** 设置子项点击回调函数 */
    public interface OnItemActionListener {
    	
    	/**
    	 * 子项点击事件
    	 * @param position 列表索引
    	 */
        public void onItemClick(int position);
    }

    /**
     * iv_pic always has three slots, so at most three images show per step.
     */
    public final class ViewHolder {
        private View v_line_up;
        private View v_line_down;
        private View v_line_divider;
        private View v_point_first;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_desc;
        private RatingBar rat_score;
        private View v_pics;
        private ImageView[] iv_pic;
        private ViewGroup v_action;
        private View v_step;
    }

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private List<RetTicketDetails.TickteStep> mList;
    private List<RetTicketDetails.TicketActionNew> mActions;
    /**
     * Shared by every action button; the handler tells buttons apart by the TicketActionNew stored
     * in the tag.
     */
    private View.OnClickListener mListener;

    /**
     * While true, row 0 becomes the action panel and every bound row rebuilds its action buttons.
     */
    private boolean hasAction = false;

    /**
     * 构造函数，创建工单处理流程数据适配器
     * @param context 界面上下文
     */
    public StepListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据列表
     * @param list 数据列表
     */
    public void setList(List<RetTicketDetails.TickteStep> list) {
        mList = list;
    }

    /**
     * 获取数据列表长度
     * @return 返回数据列表长度
     */
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 根据索引返回数据
     * @param position 列表索引
     * @return 返回指定数据
     */
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    /**
     * 获取数据ID
     * @param position 列表索引
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 绘制子项数据
     * @param position 列表索引
     * @param convertView 可复用的子项布局
     * @param parent 当前数据列表
     * @return 绘制后的子项view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_step, null);
            holder = new ViewHolder();
            holder.v_line_up = convertView.findViewById(R.id.tv_cutline_up);
            holder.v_line_down = convertView.findViewById(R.id.tv_cutline_down);
            holder.v_point_first = convertView.findViewById(R.id.tv_point_first);
            holder.v_line_divider = convertView.findViewById(R.id.tv_cutline_divider);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_step_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_step_time);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_step_desc);
            holder.rat_score = (RatingBar) convertView.findViewById(R.id.rat_score);
            holder.v_pics = convertView.findViewById(R.id.id_pic);
            holder.iv_pic = new ImageView[3];
            holder.iv_pic[0] = (ImageView) convertView.findViewById(R.id.iv_pic1);
            holder.iv_pic[1] = (ImageView) convertView.findViewById(R.id.iv_pic2);
            holder.iv_pic[2] = (ImageView) convertView.findViewById(R.id.iv_pic3);
            holder.v_action = (ViewGroup) convertView.findViewById(R.id.id_action_content);
            holder.v_step = convertView.findViewById(R.id.id_step_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 最后一个item隐藏该列表线
        if (position == mList.size() - 1) {
            holder.v_line_down.setVisibility(View.GONE);
            holder.v_line_divider.setVisibility(View.GONE);
        } else {
            holder.v_line_down.setVisibility(View.VISIBLE);
            holder.v_line_divider.setVisibility(View.VISIBLE);
        }
        
        // 处理显示动作按钮
        if (hasAction) {
            if (position == 0) {
                holder.v_line_up.setVisibility(View.INVISIBLE);
                holder.v_point_first.setVisibility(View.GONE);
                holder.v_line_divider.setVisibility(View.GONE);
                holder.v_action.setVisibility(View.VISIBLE);
                holder.v_step.setVisibility(View.GONE);
                holder.tv_name.setText("");

                // In a one-row list the earlier branch has just hidden the lower line as the last
                // row, so it is shown again here under the action panel.
                if (mList.size() == 1) {
                    holder.v_line_down.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows after the first restore everything row 0 may have hidden, because a
                // recycled view could have been row 0 before.
                holder.v_line_up.setVisibility(View.VISIBLE);
                holder.v_point_first.setVisibility(View.VISIBLE);
                holder.v_action.setVisibility(View.GONE);
                holder.v_step.setVisibility(View.VISIBLE);
            }

            // Runs for every row while actions are on, including rows whose panel is hidden, so
            // each bound row rebuilds its buttons.
            setActionView(holder.v_action);
        } else if (position == 0) {
            holder.v_line_up.setVisibility(View.INVISIBLE);
        } else {
            holder.v_line_up.setVisibility(View.VISIBLE);
        }

        // 显示流程动作
        RetTicketDetails.TickteStep info = mList.get(position);
        if (info != null) {
            holder.tv_name.setText(info.getStepName());
            holder.tv_date.setText(Utils.formatTime(info.getTime()));

            // 描述
            String desc = info.getDescription();
            // An empty or null description hides the text view so it takes no space.
            if (desc != null && !desc.equals("")) {
                holder.tv_desc.setVisibility(View.VISIBLE);
                holder.tv_desc.setText(desc);
            } else {
                holder.tv_desc.setVisibility(View.GONE);
            }

            // 评分
            String score = info.getScore();
            if (score != null && !score.equals("")) {
                holder.rat_score.setVisibility(View.VISIBLE);
                // The score string is turned into a float by Utils.parseFloat and used directly as
                // the star rating.
                holder.rat_score.setRating(Utils.parseFloat(score));
            } else {
                holder.rat_score.setVisibility(View.GONE);
            }

            // 图片
            String[] url = parseImageList(info.getImg());
            if (url != null && url.length != 0) {
                holder.v_pics.setVisibility(View.VISIBLE);
                for (int i = 0; i < holder.iv_pic.length; i++) {
                    String imgUrl = null;
                    if (url.length > i) {
                        imgUrl = url[i];
                    }
                    if (imgUrl != null && !imgUrl.equals("") && !imgUrl.equals("null")) {
                        holder.iv_pic[i].setVisibility(View.VISIBLE);
                        ImageLoadUtils.getInstance()
                        .asyncLoadImage(imgUrl, holder.iv_pic[i], R.drawable.pic_smallpicplaceholder);
                        // A final copy lets the click handler open the same URL this slot
                        // displays.
                        final String s = imgUrl;
                        // 点击显示大图
                        holder.iv_pic[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ImageShowerActivity.class);
                                intent.putExtra("URL", s);
                                // The full image screen receives the URL under the extra key
                                // "URL".
                                mContext.startActivity(intent); 
                            }
                        });
                    } else {
                        holder.iv_pic[i].setVisibility(View.GONE);
                    }
                }
            } else {
                holder.v_pics.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * 拆分字符串
     * @param urls 以逗号分隔的字符串
     * @return 按逗号拆分后的字符串数组
     */
    private String[] parseImageList(String urls) {

        // Null or empty input returns null, which hides the whole picture area. String.split also
        // drops trailing empty entries, so "a," gives one element.
        if (urls == null || urls.equals("")) {
            return null;
        }
        String arr[] = urls.split(",");

        return arr;
    }
    
    /**
     * 设置显示动作按钮
     * @param hasAction
     */
    public void setAction(boolean hasAction) {
        this.hasAction = hasAction;
    }

    /**
     * 设置动作数据列表
     * @param list 动作数据列表
     */
    public void setActionList(List<RetTicketDetails.TicketActionNew> list) {
        mActions = list;
    }

    /**
     * 设置按钮动作监听器
     * @param listener 监听器
     */
    public void setActionListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * 动态创建动作按钮
     * @param actionView 按钮的父布局
     */
    private void setActionView(ViewGroup actionView) {

        // Lays buttons out in two columns of fixed pixel size: button i goes to row i/2 and column
        // i%2. For example, i = 3 gives a top margin of height + 25 and a left margin of 245.
        int accent_color = mContext.getResources().getColor(R.color.theme_white);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.margin_normal_item_height);
        int width = 200;
        float textSize = 16.0f;
        int star = 0;
        // Clearing first keeps repeated binds from stacking duplicate buttons in a recycled panel.
        actionView.removeAllViews();
        for (int i = 0; i < mActions.size(); i++) {

            Button btn = new Button(mContext);
            btn.setBackgroundResource(R.drawable.round_button_yellow);
            btn.setTextColor(accent_color);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(textSize);
            // Button ids are 0, 1, 2 and so on, in the order of mActions.
            btn.setId(star++);

            int r_times = i / 2;
            int l_times = i % 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.topMargin = (height + 25) * r_times;
            params.leftMargin = 245 * l_times;
            actionView.addView(btn, params);

            RetTicketDetails.TicketActionNew action = mActions.get(i);
            // A null action still takes a grid cell, but its button has no text, tag or listener.
            if (action != null) {
                btn.setText(action.getOperateName());
                btn.setTag(action);
                btn.setOnClickListener(mListener);
            }
        }
    }
}
