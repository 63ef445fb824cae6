/*
 * Binds ticket steps into timeline rows for a ListView: step name, bracketed date-time, plain
 * description, optional rating and up to three tappable thumbnails. Callers set the data with
 * setList, setAction, setActionList and setActionListener. When the action flag is set, row 0
 * holds a two-column grid of action buttons built from the action list, and each button carries
 * its action as its tag. Separate "first" and "normal" timeline dots mark the first real step and
 * the rest.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.activity.ImageShowerActivity;
import com.nornerel.data.RetTicketDetails.TicketActionNew;
import com.nornerel.data.RetTicketDetails.TickteStep;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.Utils;

import java.util.List;

public class StepListAdapter1 extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private List<TickteStep> mList;
	/**
	 * When true, row 0 shows action buttons and step rows are shifted: row 1 gets the first dot.
	 */
	private boolean hasAction = false;
	/**
	 * Must be non-null while hasAction is true; setActionView iterates it on every bind.
	 */
	private List<TicketActionNew> mActions;
	private OnClickListener mListener;
	
	public StepListAdapter1(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setList(List<TickteStep> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is not reached before setList.
		if (mList == null)
			return 0;
		
		return mList.size();
	}

	@Override
	public Object getItem(int postion) {
		return null;
	}

	@Override
	public long getItemId(int postion) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated once and its children are cached in the ViewHolder tag for recycled
		// rows.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_list_item_step1, null);

			// 创建一个ViewHolder
			holder = new ViewHolder();
			holder.v_line_up = convertView.findViewById(R.id.tv_cutline_up);
			holder.v_line_down = convertView.findViewById(R.id.tv_cutline_down);
			holder.v_point_first = convertView.findViewById(R.id.tv_point_first);
			holder.v_point_normal = convertView.findViewById(R.id.tv_point_normal);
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
			
			// 将该holder绑定到itemView上以复用
			convertView.setTag(holder);
		} else {
			// 将Holder从convertView中获取出来
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The last row drops its down line and divider to close the timeline.
		if (position == mList.size()-1) {
			holder.v_line_down.setVisibility(View.GONE);
			holder.v_line_divider.setVisibility(View.GONE);
		} else {
			holder.v_line_down.setVisibility(View.VISIBLE);
			holder.v_line_divider.setVisibility(View.VISIBLE);
		}
		
		// Row 0 is the action area, row 1 gets the first dot and later rows the normal dot; each
		// branch sets every view, because recycled rows arrive in any prior state.
		if (hasAction) {
			if (position == 0) {
				holder.v_line_up.setVisibility(View.INVISIBLE);
				holder.v_point_first.setVisibility(View.GONE);
				holder.v_point_normal.setVisibility(View.GONE);
				holder.v_line_divider.setVisibility(View.GONE);

				holder.v_action.setVisibility(View.VISIBLE);
				holder.v_step.setVisibility(View.GONE);
			} else if (position == 1){
				holder.v_line_up.setVisibility(View.VISIBLE);
				holder.v_point_first.setVisibility(View.VISIBLE);
				holder.v_point_normal.setVisibility(View.GONE);
				
				holder.v_action.setVisibility(View.GONE);
				holder.v_step.setVisibility(View.VISIBLE);
			} else {
				holder.v_line_up.setVisibility(View.VISIBLE);
				holder.v_point_first.setVisibility(View.GONE);
				holder.v_point_normal.setVisibility(View.VISIBLE);
				
				holder.v_action.setVisibility(View.GONE);
				holder.v_step.setVisibility(View.VISIBLE);
			}
			// The grid is rebuilt on every bind, even for rows where it is hidden.
			setActionView(holder.v_action);
		} else {
			// Without actions row 0 is the first step: it has an invisible up line and the first
			// dot.
			if (position == 0) {
				holder.v_line_up.setVisibility(View.INVISIBLE);
				holder.v_point_first.setVisibility(View.VISIBLE);
				holder.v_point_normal.setVisibility(View.GONE);
			} else {
				holder.v_line_up.setVisibility(View.VISIBLE);
				holder.v_point_first.setVisibility(View.GONE);
				holder.v_point_normal.setVisibility(View.VISIBLE);
			}
		}
		
		// 获取item数据
		TickteStep item = mList.get(position);
		if (item != null) {
			holder.tv_name.setText(item.getStepName());
			// The date is wrapped in full-width parentheses around Utils.getDateTime's result.
			holder.tv_date.setText("（"+Utils.getDateTime(item.getTime())+"）");
			
			// description
			String desc = item.getDescription();
			if (desc == null || desc.equals("")) {
				holder.tv_desc.setVisibility(View.GONE);
			}
			else {
				holder.tv_desc.setVisibility(View.VISIBLE);
				holder.tv_desc.setText(desc);
			}
			
			// rating
			String score = item.getScore();
			if (score == null || score.equals("")) {
				holder.rat_score.setVisibility(View.GONE);
			}
			else {
				holder.rat_score.setVisibility(View.VISIBLE);
				holder.rat_score.setRating(Utils.parseFloat(score));
			}
			
			// pic
			String[] urls = parseImageList(item.getImg());
			if (urls == null || urls.length == 0) {
				holder.v_pics.setVisibility(View.GONE);
			}
			else {
				holder.v_pics.setVisibility(View.VISIBLE);
				
				for (int i=0; i<holder.iv_pic.length; i++) {
					String url = null;
					if (urls.length > i) {
						url = urls[i];
					}
					
					if (url == null || url.equals("") || url.equals("null")) {
						holder.iv_pic[i].setVisibility(View.GONE);
					}
					else {
						holder.iv_pic[i].setVisibility(View.VISIBLE);
						
						ImageLoadUtils.getInstance().asyncLoadImage(url, holder.iv_pic[i],
								R.drawable.pic_smallpicplaceholder);
						final String imgUrl = url;
						// Re-set on each bind so a recycled ImageView opens the current URL.
						holder.iv_pic[i].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(mContext, ImageShowerActivity.class);
								intent.putExtra("URL", imgUrl);
								mContext.startActivity(intent);
							}
						});
					}
				}
			}
		}
		return convertView;
	}
	
	public final class ViewHolder {

		private View v_line_up;
		private View v_line_down;
		private View v_point_first;
		private View v_point_normal;
		private TextView tv_name;
		private TextView tv_date;
		private TextView tv_desc;
		private RatingBar rat_score;
		private View v_pics;
		private ImageView[] iv_pic;
		private View v_line_divider;
		private ViewGroup v_action;
		private View v_step;
	}
	
	/**
	 * Null or empty input gives null; otherwise a comma split, which drops trailing empty entries.
	 */
	private String[] parseImageList(String imgs) {
		if (imgs == null || imgs.equals("")) {
			return null;
		}
		
		// 图片
		return imgs.split(",");
	}
	
	/**
	 * 设置首项是否显示动作按钮
	 */
	public void setAction(boolean StepItemAction) {
		hasAction = StepItemAction;
	}
	
	public void setActionList(List<TicketActionNew> list) {
		mActions = list;
	}
	
	public void setActionListener(OnClickListener listener) {
		mListener = listener;
	}

	public interface OnItemActionListener {
		void onItemClick(int index);
	}
	
	/**
	 * Lays buttons out two per row with fixed pixel sizes: 200 wide, a row step of itemHeight+25
	 * and a column step of 245. Example: i=3 gives row 1, column 1, so top is itemHeight+25 and
	 * left is 245.
	 */
	private void setActionView(ViewGroup group) {
		int textWhiteColor = mContext.getResources().getColor(R.color.theme_white);
		int itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.margin_normal_item_height);
		
		// Clears buttons left from an earlier bind before adding new ones.
		group.removeAllViews();
		
		for (int i=0; i<mActions.size(); i++) {
			Button v_button = new Button(mContext);
			v_button.setBackgroundResource(R.drawable.round_button_yellow);
			v_button.setTextColor(textWhiteColor);
			v_button.setGravity(Gravity.CENTER);
			v_button.setTextSize(16);
			v_button.setId(i);
			
			int row_num = i/2;
			int column_num = i%2;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(200, itemHeight);
			lp.topMargin = row_num * (itemHeight+25);
			lp.leftMargin = column_num * (200+45);
			group.addView(v_button, lp);
			TicketActionNew tan = mActions.get(i);
			// A null action keeps its cell but gets no text, tag or listener.
			if (tan != null) {
				v_button.setText(tan.getOperateName());
				v_button.setTag(tan);
				v_button.setOnClickListener(mListener);
			}
		}
	}
}
