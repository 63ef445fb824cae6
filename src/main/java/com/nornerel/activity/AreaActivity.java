/*
 * Loads a list of areas with an OkGo POST request and shows it in a ListView, with a loading
 * dialog while it waits and an error view when the list ends up empty or the request fails. init
 * builds the views and adapter, hides the list, shows the dialog and starts getAreaListData, whose
 * callback fills the adapter and chooses between the list and the error view. The error view's
 * retry (onNetworkError) puts the screen back in that loading state and requests again. The title
 * bar's add button and a tap on any row both set result code 1 and close the screen.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.AreaListListAdapter;
import com.nornerel.data.RetAreaList;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.AreaListCallback;
import com.nornerel.http.present.AreaListPresent;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;

public class AreaActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener, AreaListListAdapter.OnChildClickListener {

    private ListView mListView;
    private AreaListListAdapter mAreaListListAdapter;
    private ErrorView mErrorView;
    private LoadingDialog mLoadingDialog;

    private AreaListPresent mAreaListPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // Both setup calls look views up with findViewById, so they have to come after
        // setContentView.
        inintTitleBar();
        init();
    }

    private void inintTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        textView.setText(R.string.title_area);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setText(R.string.title_add);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 is not RESULT_OK (-1), and no Intent data is attached.
                setResult(1);
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_arealist);

        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_area_list), null);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mAreaListListAdapter = new AreaListListAdapter(this);
        mAreaListListAdapter.setOnChildClickListener(this);
        mListView.setAdapter(mAreaListListAdapter);
        // The list starts hidden, so only the loading dialog shows until the first response picks
        // between the list and the error view.
        mListView.setVisibility(View.GONE);
        // 加载中
        mLoadingDialog.show();

        mAreaListPresent = new AreaListPresent();
        getAreaListData();
    }

    private void getAreaListData() {
        PostRequest<RetAreaList> request = OkGo.post(mAreaListPresent.getUrl());
        // Tagging the request with this activity lets OkGo find or cancel it by tag.
        request.tag(this);
        request.params(mAreaListPresent.setParams());
        request.execute(new AreaListCallback(this) {
            @Override
            public void onSuccess(Response<RetAreaList> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetAreaList retMsg = response.body();
                // Only a reply code of "000" loads rows; any other code hands the whole reply to
                // Utils.checkVersionUpdate and leaves the adapter as it was.
                if (retMsg.getCode().equals("000")) {
                    mAreaListListAdapter.setList(retMsg.getList());
                    mAreaListListAdapter.notifyDataSetChanged();
                    if (mAreaListListAdapter.getCount() > 0) {
                        mListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.checkVersionUpdate(AreaActivity.this, retMsg);
                }
                // This check runs after both branches, so an empty "000" reply and a rejected
                // reply on an empty adapter both show the error view.
                if (mAreaListListAdapter.getCount() == 0) {
                    mErrorView.show();
                } else {
                    mErrorView.hide();
                }
            }

            @Override
            public void onError(Response<RetAreaList> response) {
                // A failed request always shows the error view and leaves the list's visibility
                // unchanged.
                super.onError(response);
                mLoadingDialog.dismiss();
                mErrorView.show();
            }
        });
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        // Retry restores the state init leaves (list and error view hidden, dialog showing) before
        // requesting again.
        mErrorView.hide();
        mListView.setVisibility(View.GONE);
        mLoadingDialog.show();
        getAreaListData();
    }

    @Override
    public void onChildClick(int position) {
        // The position is ignored, so every row gives the same result as the add button.
        setResult(1);
        finish();
    }

}
