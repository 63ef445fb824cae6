/*
 * Loads a list of areas with an OkGo POST request into a ListView, with a loading dialog and an
 * error view, and from there opens IdentificationActivity under request code 149. Both entry
 * points, the title bar's add button and a row tap, first drop rapid repeat taps and refuse
 * enterprise accounts with a toast. A row tap chooses by item type whether to attach the row's
 * data to that screen. When the identification screen comes back with RESULT_OK for request 149,
 * this screen passes the same result and data on to its own caller and closes. The error view's
 * retry resets the views and repeats the request.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.AreaListListAdapter2;
import com.nornerel.data.RetAreaList2;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.AreaListCallback2;
import com.nornerel.http.present.AreaListPresent2;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;

public class AreaActivity2 extends SwipeBackActivity implements ErrorView.OnErrorClickListener,
        AreaListListAdapter2.OnChildClickListener {

    private ListView mListView;
    private AreaListListAdapter2 mAreaListListAdapter;
    private ErrorView mErrorView;
    private LoadingDialog mLoadingDialog;

    private AreaListPresent2 mAreaListPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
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
                // Utils.isFastDoubleClick stops a quick second tap from opening the identification
                // screen twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // checkAccountType has already shown a toast when it returns false, so the handler
                // only needs to stop here.
                if (!checkAccountType()) {
                    return;
                }
                Intent intent = new Intent(AreaActivity2.this, IdentificationActivity.class);
                // Request code 149 has to match the check in onActivityResult, or the result will
                // not be passed on.
                startActivityForResult(intent, 149);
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

        mAreaListListAdapter = new AreaListListAdapter2(this);
        mAreaListListAdapter.setOnChildClickListener(this);
        mListView.setAdapter(mAreaListListAdapter);
        mListView.setVisibility(View.GONE);
        // 加载中
        mLoadingDialog.show();

        mAreaListPresent = new AreaListPresent2();
        getAreaListData();
    }

    private void getAreaListData() {
        PostRequest<RetAreaList2> request = OkGo.post(mAreaListPresent.getUrl());
        request.tag(this);
        request.params(mAreaListPresent.setParams());
        request.execute(new AreaListCallback2(this) {
            @Override
            public void onSuccess(Response<RetAreaList2> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetAreaList2 retMsg = response.body();
                // Only a reply code of "000" replaces the adapter's rows; any other code goes to
                // Utils.checkVersionUpdate.
                if (retMsg.getCode().equals("000")) {
                    mAreaListListAdapter.setList(retMsg.getList());
                    mAreaListListAdapter.notifyDataSetChanged();
                    if (mAreaListListAdapter.getCount() > 0) {
                        mListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.checkVersionUpdate(AreaActivity2.this, retMsg);
                }
                // Besides hiding the error view, the else branch makes the list visible whenever
                // the adapter has rows. That includes a rejected reply that left an earlier list
                // in place.
                if (mAreaListListAdapter.getCount() == 0) {
                    mErrorView.show();
                } else {
                    mErrorView.hide();
                    mListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<RetAreaList2> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                // A failed request always shows the error view, whatever rows the adapter still
                // holds.
                mErrorView.show();
            }
        });
    }

    @Override
    public void onNetworkError() {
        // Retry goes back to the loading state that init sets up before it requests again.
        mErrorView.hide();
        mListView.setVisibility(View.GONE);
        mLoadingDialog.show();
        getAreaListData();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onChildClick(int position, int itemType) {
        LogUtils.e("CLICK", "position:" + position + "," + itemType);
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (!checkAccountType()) {
            return;
        }
        Intent intent = new Intent(this, IdentificationActivity.class);
        // Item type 0 opens the identification screen with no extra, and type 1 depends on the
        // row's data. Any other type, for example 2, opens nothing.
        if (itemType == 0) {
            startActivityForResult(intent, 149);
        } else if (itemType == 1) {
            // The cast expects every row the adapter returns to be a RetAreaList2.AreaListInfo2.
            RetAreaList2.AreaListInfo2 areaListInfo = (RetAreaList2.AreaListInfo2) mAreaListListAdapter.getItem(position);
            // A row with a non-null getCusReview is passed under "key_renewal_area_list_info".
            // Otherwise this screen's result is first set to 1 and the identification screen opens
            // with no extra. That 1 stays as the result unless onActivityResult replaces it with
            // RESULT_OK.
            if (areaListInfo != null && areaListInfo.getCusReview() != null) {
                intent.putExtra("key_renewal_area_list_info", areaListInfo);
                startActivityForResult(intent, 149);
            } else {
                setResult(1);
                startActivityForResult(intent, 149);
            }
        }
    }

    /**
     * 判断当前帐号是否企业帐号
     */
    private boolean checkAccountType() {
        // Returns true for every account that CacheUtils does not report as an enterprise account.
        if (CacheUtils.isEnterpriseAccount()) {
            ErrorUtils.showToastLong(this, R.string.error_enterprise_account);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code leaves this screen open, so a cancelled identification
        // returns the user to the list.
        if (resultCode == RESULT_OK && requestCode == 149) {
            // The identification screen's data Intent is passed on unchanged to this screen's
            // caller.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
