package com.nornerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.utils.Utils;

/**
 * Inflates a hint panel with an image, a message and a button, and shows either a caller-set empty
 * message or a network-error message depending on connectivity. mType records which state is
 * shown, so that a button tap goes to onEmpty or onNetworkError on the listener.
 */
public class ErrorView extends LinearLayout {

	private Context mContext;
	private TextView tv_hint;
	private Button btn_hint;
	private ImageView iv_hint;
	private String mHint, mLink;
	private OnErrorClickListener mListener;

	/**
	 * 0 means the empty state and sends taps to onEmpty; 1 means an error state and sends taps to
	 * onNetworkError.
	 */
	private int mType = 0;

	public void setOnErrorClickListener(OnErrorClickListener listener) {
		mListener = listener;
	}
	
	public ErrorView(Context context) {
		this(context, null);
	}
	
	public ErrorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ErrorView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(R.layout.layout_error, this, true);
		mContext = context;
		
		iv_hint = (ImageView) findViewById(R.id.iv_hint);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		btn_hint = (Button) findViewById(R.id.btn_hint);
		
		btn_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mType == 0) {
					if (mListener != null) {
						mListener.onEmpty();
					}
				} else if (mType == 1) {
					if (mListener != null) {
						mListener.onNetworkError();
					}
				}
			}
		});
	}
	
	/**
	 * Only stored; the text and button label appear on the next show call.
	 */
	public void setHint(String text, String link) {
		mHint = text;
		mLink = link;
	}
	
	public void show() {
		setVisibility(View.VISIBLE);
		// With a connection, the stored hint is shown, and the button appears only if a non-empty
		// link text was set.
		if (Utils.isNetworkConnected(mContext)) {
			iv_hint.setImageResource(R.drawable.pic_empty);
			tv_hint.setText(mHint);
			if (mLink == null || mLink.equals("")) {
				btn_hint.setVisibility(View.GONE);
			} else {
				btn_hint.setVisibility(View.VISIBLE);
				btn_hint.setText(mLink);
			}
			mType = 0;
		} else {
			iv_hint.setImageResource(R.drawable.pic_networkanomaly);
			tv_hint.setText(R.string.error_network);
			btn_hint.setText(R.string.info_retry);
			btn_hint.setVisibility(View.VISIBLE);
			mType = 1;
		}
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}
	
	public void showError(String text) {
		showError(text, null);
	}
	
	/**
	 * Always switches to the error state, so a visible button reports onNetworkError even when no
	 * network check was done.
	 */
	public void showError(String text, String link) {
		setVisibility(View.VISIBLE);
		iv_hint.setImageResource(R.drawable.acc_failure);
		tv_hint.setText(text);
		if (link == null || link.equals("")) {
			btn_hint.setVisibility(View.GONE);
		} else {
			btn_hint.setVisibility(View.VISIBLE);
			btn_hint.setText(link);
		}
		mType = 1;
	}

	public interface OnErrorClickListener {
		void onNetworkError();
		void onEmpty();
	}

}
