/*
 * Dialog with the inputDialogStyle theme that shows a download progress text. The text view exists
 * only after onCreate, so setTvProgress calls made before the dialog is first shown do nothing.
 */
package com.nornerel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 下载进度弹窗
 */
public class DownLoadProgressDialog extends Dialog {
	private TextView tvProgress;
	public DownLoadProgressDialog(Context context) {
		super(context, R.style.inputDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_download_progress);
		initView();

	}

	private void initView() {
		tvProgress = (TextView) findViewById(R.id.tv_progress);
	}

	public void setTvProgress(String progress){
		if(tvProgress != null){
			tvProgress.setText(progress);
		}
	}
}
