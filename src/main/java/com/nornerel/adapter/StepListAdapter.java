/*
 * Binds a list of ticket steps into timeline rows for a ListView: each row shows a step name,
 * formatted time, description, optional rating and up to three thumbnails. Callers set the data
 * through setList, setAction, setActionList and setActionListener, and register an
 * OnHtmlClickListener for link taps. When the action flag is set, row 0 shows a grid of buttons
 * built from the action list instead of step content. A structured description is split by
 * parseDesc into display text, phone, link, image and bracket parts, which become coloured
 * clickable spans.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.ScreenUtils;
import com.nornerel.utils.Utils;

import java.util.List;

public class StepListAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private List<TickteStep> mList;
	/**
	 * When true, position 0 renders the action button grid instead of step content, and every bind
	 * rebuilds that grid.
	 */
	private boolean hasAction = false;
	/**
	 * Must be non-null whenever hasAction is true, because setActionView iterates it directly on
	 * every bind.
	 */
	private List<TicketActionNew> mActions;
	/**
	 * One listener is shared by all action buttons; each button's tag carries its TicketActionNew,
	 * so the listener can tell them apart.
	 */
	private OnClickListener mListener;
	/**
	 * Set to true once any thumbnail is tapped; nothing in this class clears it.
	 */
	private boolean isScalePic = false;
	
	public StepListAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setList(List<TickteStep> list) {
		// Stored by reference: getCount and getView read this list live on each call.
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView, which calls mList.size() without a check,
		// never runs without a list.
		if (mList == null)
			return 0;
		
		return mList.size();
	}

	@Override
	public Object getItem(int postion) {
		// Returns null for every position; row data is read from mList only inside getView.
		return null;
	}

	@Override
	public long getItemId(int postion) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated once and its children are cached in a ViewHolder, so recycled rows
		// skip the findViewById lookups.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_list_item_step, null);

			// 创建一个ViewHolder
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
			holder.tv_new_desc = (TextView) convertView.findViewById(R.id.tv_new_desc);
			
			// 将该holder绑定到itemView上以复用
			convertView.setTag(holder);
		} else {
			// 将Holder从convertView中获取出来
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The last row hides its downward connector and divider so the timeline ends at the final
		// step.
		if (position == mList.size()-1) {
			holder.v_line_down.setVisibility(View.GONE);
			holder.v_line_divider.setVisibility(View.GONE);
		} else {
			holder.v_line_down.setVisibility(View.VISIBLE);
			holder.v_line_divider.setVisibility(View.VISIBLE);
		}
		
		// Row 0 becomes the button area and hides its point and divider. The other rows restore
		// these views, because a recycled row-0 view can return at any position.
		if (hasAction) {
			if (position == 0) {
				holder.v_line_up.setVisibility(View.INVISIBLE);
				holder.v_point_first.setVisibility(View.GONE);
				holder.v_line_divider.setVisibility(View.GONE);

				holder.v_action.setVisibility(View.VISIBLE);
				holder.v_step.setVisibility(View.GONE);
				holder.tv_name.setText("");
				
				// A one-row list is both first and last; this brings back the down line that the
				// last-row check above hid.
				if (mList.size() == 1) {
					holder.v_line_down.setVisibility(View.VISIBLE);
				}
			} else {
				holder.v_line_up.setVisibility(View.VISIBLE);
				holder.v_point_first.setVisibility(View.VISIBLE);
				
				holder.v_action.setVisibility(View.GONE);
				holder.v_step.setVisibility(View.VISIBLE);
			}
			// Runs on every bind, even where v_action is GONE, so the button grid is rebuilt each
			// time a row is drawn.
			setActionView(holder.v_action);
		} else {
			// Without actions only the up line varies; INVISIBLE on row 0 keeps its layout space,
			// so content stays aligned with later rows.
			if (position == 0) {
				holder.v_line_up.setVisibility(View.INVISIBLE);
			} else {
				holder.v_line_up.setVisibility(View.VISIBLE);
			}
		}
		
		// 获取item数据
		TickteStep item = mList.get(position);
		// A null step skips all content binding; the row returns with only its timeline lines set.
		if (item != null) {
			holder.tv_name.setText(item.getStepName());
			holder.tv_date.setText(Utils.formatTime(item.getTime()));
			
			// description
			String desc = item.getDescription();
			// The plain description shows only when it is non-empty and getNewDesc() returns
			// exactly ""; a null or non-empty structured description hides it.
			if (desc == null || desc.equals("") || !"".equals(item.getNewDesc())) {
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
			// 结构化描述
			holder.tv_new_desc.setVisibility(View.GONE);
			String newDesc = item.getNewDesc();
			if (newDesc != null && !newDesc.equals("")) {
				// parseDesc fills six slots in a fixed order: text, tel, <a> content (read here as
				// nickname), <ahref> link, img and bracket info.
				String[] strs = parseDesc(newDesc);
				if (strs != null) {
					String tvdesc = strs[0];
					String tel = strs[1];
					String nickname = strs[2];
					String link = strs[3];
					String img = strs[4];
					String checkConstatinfo = strs[5];
					LogUtils.e("STR", "desc:"+tvdesc+","+tel+","+nickname+","+link+","+img+","+checkConstatinfo);
					
					holder.tv_new_desc.setVisibility(View.VISIBLE);
					// A transparent highlight removes the coloured background LinkMovementMethod
					// draws behind a pressed span.
					holder.tv_new_desc.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
					SpannableString sb = new SpannableString(tvdesc);
					
					// The span covers the first occurrence of tel in the cleaned text, which keeps
					// tag contents. Example: "Call <tel>123</tel> now" becomes "Call 123 now", and
					// the span runs from 5 to 8.
					if (tel != null && !tel.equals("")) {
						int index1 = tvdesc.indexOf(tel);
						int index2 = index1 + tel.length();
						
						// 设置点击事件
						sb.setSpan(new MyClickableSpan(new PhoneClickListener(tel), 
								mContext.getResources().getColor(R.color.theme_blue)), index1, index2, 
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					// Bracket text becomes a blue span opening the link, but only if it occurs in
					// the text. parseDesc nulls it when it contains the phone number, so the two
					// spans do not overlap.
					if (checkConstatinfo != null && !checkConstatinfo.equals("")) {
						int index1 = tvdesc.indexOf(checkConstatinfo);
						int index2 = index1 + checkConstatinfo.length();
						
						// 设置点击事件
						if (index1 >= 0) {
							sb.setSpan(new MyClickableSpan(new HtmlClickListener("查看物流", link), 
									mContext.getResources().getColor(R.color.theme_blue)), index1, index2, 
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
					// The <a> text gets a black span to the same link, and only when both the text
					// and the link are non-empty.
					if (nickname != null && !nickname.equals("") && link != null && !link.equals("")) {
						int index1 = tvdesc.indexOf(nickname);
						int index2 = index1 + nickname.length();
						
						// 设置点击事件
						sb.setSpan(new MyClickableSpan(new HtmlClickListener("查看物流", link), 
								mContext.getResources().getColor(R.color.theme_black)), index1, index2, 
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					
					holder.tv_new_desc.setText(sb);
	                //为字符串设置点击事件
					holder.tv_new_desc.setMovementMethod(LinkMovementMethod.getInstance());
					
					// 过滤图片
					urls = parseImageList(img);
				}
			}
			
			// At most three slots are filled, and extra URLs are ignored. An empty, missing or
			// literal "null" entry hides its slot: "a,,b" gives ["a","","b"], which hides slot 1.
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
						// The listener is set again on each bind, so a recycled ImageView opens
						// the current row's URL.
						holder.iv_pic[i].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(mContext, ImageShowerActivity.class);
								intent.putExtra("URL", imgUrl);
								mContext.startActivity(intent);
								isScalePic = true;
							}
						});
					}
				}
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the child views of one inflated row; it is stored as the row's tag and read back on
	 * reuse.
	 */
	public final class ViewHolder {

		private View v_line_up;
		private View v_line_down;
		private View v_point_first;
		private TextView tv_name;
		private TextView tv_date;
		private TextView tv_desc;
		private RatingBar rat_score;
		private View v_pics;
		private ImageView[] iv_pic;
		private View v_line_divider;
		private ViewGroup v_action;
		private View v_step;
		private TextView tv_new_desc;
	}
	
	/**
	 * Returns null for null or empty input, otherwise a comma split; String.split drops trailing
	 * empties, so "a,b," gives ["a","b"].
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
	
	/**
	 * The button grid is regenerated from this list on each bind of any row while hasAction is
	 * true.
	 */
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
	 * Places one button per action in a three-column grid, using absolute margins in the
	 * RelativeLayout. Width is (screen − margin − gap)/3, capped at the min_width dimension:
	 * screen 1080, margins 60 and 30 give 330, or 300 with a 300 cap. Action 4 lands in row 1,
	 * column 1, with top = height + vertical gap.
	 */
	private void setActionView(ViewGroup group) {
		int screenWidth = ScreenUtils.getScreenWidth(mContext);
		int screenMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_actionview);
		int itemHeightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_actionview_top);
		int itemWidthMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_actionview_left);
		int minWidth = mContext.getResources().getDimensionPixelSize(R.dimen.margin_actionview_min_width_new);
		int itemWidth = (screenWidth - screenMargin - itemWidthMargin) / 3;
		if (itemWidth > minWidth) {
			itemWidth = minWidth;
		}
		int itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.margin_normal_item_height_new);
		int textWhiteColor = mContext.getResources().getColor(R.color.theme_white);
		int textYellowColor = mContext.getResources().getColor(R.color.theme_yellow);
		
		// Cleared first because this runs on every bind and the group may already hold buttons
		// from an earlier pass.
		group.removeAllViews();
		
		for (int i=0; i<mActions.size(); i++) {
			TicketActionNew tan = mActions.get(i);
			Button v_button = new Button(mContext);
			// The "完成" action is drawn yellow with white text; all others are white with yellow
			// text.
			if (tan != null && "完成".equals(tan.getOperateName())) {
				v_button.setBackgroundResource(R.drawable.round_button_yellow);
				v_button.setTextColor(textWhiteColor);
			}
			else {
				v_button.setBackgroundResource(R.drawable.round_button_white);
				v_button.setTextColor(textYellowColor);
			}
			v_button.setGravity(Gravity.CENTER);
			v_button.setTextSize(14);
			v_button.setId(i);
			v_button.setSingleLine();
			
			int row_num = i/3;
			int column_num = i%3;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
			lp.topMargin = row_num * (itemHeight+itemHeightMargin);
			lp.leftMargin = column_num * (itemWidth+itemWidthMargin);
			group.addView(v_button, lp);
			// A null action still takes a grid cell, but has no text, tag or listener.
			if (tan != null) {
				v_button.setText(tan.getOperateName());
				v_button.setTag(tan);
				v_button.setOnClickListener(mListener);
			}
		}
	}
	
	/**
	 * Dials through Utils.callUp only when the stored number is non-empty.
	 */
	class PhoneClickListener implements OnClickListener {
		private final String mPhone;
		
		public PhoneClickListener(String phone) {
			mPhone = phone;
		}
		
		@Override
		public void onClick(View v) {
			if (mPhone != null && !mPhone.equals("")) {
				Utils.callUp(mContext, mPhone);
			}
		}
	}
	
	/**
	 * Forwards clicks to the wrapped listener. updateDrawState sets only the colour without
	 * calling super, so no default underline is drawn.
	 */
	class MyClickableSpan extends ClickableSpan {
		private final OnClickListener mListener;
		private int mColor;

		public MyClickableSpan(OnClickListener listener, int color) {
			mListener = listener;
			mColor = color;
		}

		@Override
		public void onClick(View widget) {
			if (mListener != null) {
				mListener.onClick(widget);
			}
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			// 设置颜色
			ds.setColor(mColor);
		}
	}
	
	/**
	 * Null until setOnHtmlClickListener is called; link spans do nothing while it is null.
	 */
	private OnHtmlClickListener htmlClickListener;
	public interface OnHtmlClickListener {
		void onHtmlClick(String title, String url);
	}
	public void setOnHtmlClickListener(OnHtmlClickListener listener) {
		htmlClickListener = listener;
	}
	
	class HtmlClickListener implements OnClickListener {
		private final String mUrl;
		private final String mTitel;
		
		public HtmlClickListener(String title, String url) {
			mTitel = title;
			mUrl = url;
		}
		
		@Override
		public void onClick(View v) {
			// The adapter's listener is read at click time, so one registered after binding still
			// receives clicks.
			if (mUrl != null && !mUrl.equals("") && htmlClickListener != null) {
				htmlClickListener.onHtmlClick(mTitel, mUrl);
			}
		}
	}
	
	public boolean isScalePic() {
		return isScalePic;
	}
	
	/**
	 * 解析描述文本<tel>电话呼叫</tel>,描述文本<a>查看物流</a>
	 * 描述文本<ahref>查看物流</ahref>,描述文本<img>图片地址</img>
	 */
	private String[] parseDesc(String desc) {
		// Only the first occurrence of each tag pair is read. Example: "Sent (no.
		// 88)<ahref>L</ahref>" yields text "Sent (no. 88)", link "L" and bracket "no. 88".
		if (desc == null || desc.equals("")) {
			return null;
		}
		
		// 描述
		String tvdesc = null;
		// 电话
		String tel = parseItem(desc, "<tel>", "</tel>");
		// 超链接
		String a = parseItem(desc, "<a>", "</a>");
		String link = parseItem(desc, "<ahref>", "</ahref>");
		// 图片
		String img = parseItem(desc, "<img>", "</img>");
		// 括号内的信息,包含电话时不单独处理
		String constatinfo = parseItem(desc, "(", ")");
		String checkConstatinfo = constatinfo;
		// Bracket text that contains the phone number is dropped, so the phone span alone covers
		// that region.
		if (tel != null && constatinfo != null) {
			if (constatinfo.contains(tel)) {
				checkConstatinfo = null;
			}
		}
		
		// 结构化文本数据
		String withoutLink = removeItem(desc, "<ahref>", "</ahref>");
		tvdesc = removeItem(withoutLink, "<img>", "</img>");
		// replaceAll takes a regex, but these tags contain no regex metacharacters, so they match
		// literally.
		tvdesc = tvdesc.replaceAll("<tel>", "");
		tvdesc = tvdesc.replaceAll("</tel>", "");
		tvdesc = tvdesc.replaceAll("<a>", "");
		tvdesc = tvdesc.replaceAll("</a>", "");
		
		String[] items = {tvdesc, tel, a, link, img, checkConstatinfo};
		return items;
	}
	
	/**
	 * 解析文本内容的指定内容
	 */
	private String parseItem(String desc, String strStart, String strEnd) {
		String item = null;
		if (desc == null || desc.equals("") || strStart == null || strStart.equals("") || 
				strEnd == null || strEnd.equals("")) {
			return item;
		}
		
		// The end tag is searched from the start tag's index. Example: "a(bc)d" gives index1 1 and
		// index2 4, so the result is "bc"; null comes back if either tag is missing.
		int index1 = desc.indexOf(strStart);
		if (index1 == -1) {
			return item;
		}
		
		int index2 = desc.indexOf(strEnd, index1);
		if (index2 == -1) {
			return item;
		}
		else {
			item = desc.substring(index1 + strStart.length(), 
					index2);
			return item;
		}
	}
	
	/**
	 * 删除指定内容
	 */
	private String removeItem(String desc, String strStart, String strEnd) {
		if (desc == null || desc.equals("") || strStart == null || strStart.equals("") || 
				strEnd == null || strEnd.equals("")) {
			return desc;
		}
		
		// Removes only the first start…end span, tags included; "x<img>p</img>y" becomes "xy", and
		// the input comes back unchanged when either tag is absent.
		int index1 = desc.indexOf(strStart);
		if (index1 == -1) {
			return desc;
		}
		
		int index2 = desc.indexOf(strEnd, index1);
		if (index2 == -1) {
			return desc;
		}
		else {
			desc = desc.substring(0, index1) + desc.substring(index2 + strEnd.length());
			return desc;
		}
	}
}
