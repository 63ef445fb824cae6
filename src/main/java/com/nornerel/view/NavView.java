/*
 * Bottom navigation bar with five tabs, each a TextView whose top icon and text colour show
 * whether it is selected. Taps on a tab or calls to setChecked move the highlight through
 * checkView, which clears the old tab, marks the new one and stores its index. The listener hears
 * only user taps that change the tab, not setChecked calls.
 */
package com.nornerel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.servant.R;

public class NavView extends RelativeLayout implements View.OnClickListener {
	
	public static final int NAV_MESSAGE = 0;
	public static final int NAV_PASSCODE = 1;
	public static final int NAV_HALL = 2;
	public static final int NAV_WORKORDER = 3;
	public static final int NAV_PERSONAL = 4;
	
	private TextView[] mViews;
	private OnNavCheckedListener mListener = null;
	
	private int mCount = 5;
	private int mCurIndex = 0;
	
	public NavView(Context context) {
		this(context, null);
	}
	
	public NavView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NavView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		View view = LayoutInflater.from(context).inflate(R.layout.layout_nav, this, true);
		// The array order follows the NAV_ constants, so a constant doubles as the array index.
		mViews = new TextView[mCount];
		mViews[0] = (TextView) view.findViewById(R.id.tv_home_message);
		mViews[1] = (TextView) view.findViewById(R.id.tv_home_passcode);
		mViews[2] = (TextView) view.findViewById(R.id.tv_home_hall);
		mViews[3] = (TextView) view.findViewById(R.id.tv_home_ticket);
		mViews[4] = (TextView) view.findViewById(R.id.tv_home_person);

		for (int i = 0; i < mCount; i++) {
			mViews[i].setOnClickListener(this);
		}

		// The first tab starts selected, which matches the initial mCurIndex of 0.
		setView(NAV_MESSAGE, true);
		setView(NAV_PASSCODE, false);
		setView(NAV_HALL, false);
		setView(NAV_WORKORDER, false);
		setView(NAV_PERSONAL, false);
	}
	
	@SuppressWarnings("deprecation")
	private void setView(int index, boolean check) {
		Drawable drawable = null;
		if (index == NAV_MESSAGE) {
			if (check) {
				drawable = getResources().getDrawable(R.drawable.btn_messages_select);
			} else {
				drawable = getResources().getDrawable(R.drawable.btn_messages_default);
			}
		} else if (index == NAV_PASSCODE) {
			if (check) {
				drawable = getResources().getDrawable(R.drawable.btn_passage_select);
			} else {
				drawable = getResources().getDrawable(R.drawable.btn_passage_default);
			}
		} else if (index == NAV_HALL) {
			if (check) {
				drawable = getResources().getDrawable(R.drawable.btn_home_select);
			} else {
				drawable = getResources().getDrawable(R.drawable.btn_home_default);
			}
		} else if (index == NAV_WORKORDER) {
			if (check) {
				drawable = getResources().getDrawable(R.drawable.btn_workorder_select);
			} else {
				drawable = getResources().getDrawable(R.drawable.btn_workorder_default);
			}
		} else if (index == NAV_PERSONAL) {
			if (check) {
				drawable = getResources().getDrawable(R.drawable.btn_personal_select);
			} else {
				drawable = getResources().getDrawable(R.drawable.btn_personal_default);
			}
		}
		
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mViews[index].setCompoundDrawables(null, drawable, null, null);
		
		if (check) {
			mViews[index].setTextColor(getResources().getColor(R.color.theme_yellow));
		} else {
			mViews[index].setTextColor(getResources().getColor(R.color.theme_gray));
		}
	}
	
	private void checkView(int index) {
		// Indices outside 0 to 4 are ignored, leaving the current selection as it is.
		if (index < 0 || index >= mCount) {
			return;
		}
		setView(mCurIndex, false);
		setView(index, true);
		mCurIndex = index;
	}
	
	/**
	 * 设置当前选择
	 * @param index 当前选择
	 */
	public void setChecked(int index) {
		// Selecting the tab that is already current does nothing.
		if (mCurIndex != index) {
			checkView(index);
		}
	}

	@Override
	public void onClick(View v) {
		// A view that matches no tab leaves index at 0, which is then treated as the first tab.
		int index = 0;
		for (int i = 0; i < mCount; i++) {
			if (v == mViews[i]) {
				index = i;
				break;
			}
		}
		if (index != mCurIndex) {
			checkView(index);
			if (mListener != null) {
				mListener.OnNavChecked(index);
			}
		}
	}
	
	/**
	 * 设置监听事件
	 * @param listener 事件
	 */
	public void setOnNavCheckedListener(OnNavCheckedListener listener) {
		mListener = listener;
	}

	public interface OnNavCheckedListener {
		void OnNavChecked(int index);
	}

}
