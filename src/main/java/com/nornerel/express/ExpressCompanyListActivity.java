/*
 * Shows the express companies fetched by an OkGo POST and hands the chosen one back to the caller.
 * While the request runs, only the loading view is visible. A successful reply fills the adapter
 * and shows the list, and the error view is shown whenever the adapter ends up empty or the
 * request fails. Tapping an item puts the company into the result intent and finishes; tapping the
 * error view retries the request.
 */
package com.nornerel.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.adapter.ExpressCompanyListAdapter;
import com.nornerel.data.RetExpressCompanyList;
import com.nornerel.http.callback.ExpressCompanyListCallback;
import com.nornerel.http.present.ExpressCompanyListPresent;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

public class ExpressCompanyListActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener {
    private ExpressCompanyListPresent mExpressCompanyListPresent;

    private ExpressCompanyListAdapter mListAdapter;
    private ListView mListView;

    private LoadingView mLoadingView;
    private ErrorView mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_company_list);
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView title = (TextView) this.findViewById(R.id.tv_title);
        Button back = (Button) this.findViewById(R.id.btn_back);

        title.setText("快递公司");
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExpressCompanyListActivity.this.finish();
            }
        });

    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_express);
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        // This hint is the text of the error view shown when no companies are listed.
        mErrorView.setHint(getResources().getString(R.string.info_no_express_company), null);

        mListAdapter = new ExpressCompanyListAdapter(this);
        mListAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag is expected to hold the company; a view with a null tag
                // is ignored and the screen stays open.
                RetExpressCompanyList.ExpressCompanyInfo mExpressCompanyInfo = (RetExpressCompanyList.ExpressCompanyInfo) view.getTag();
                if (mExpressCompanyInfo != null) {
                    Intent data = new Intent();
                    // The key must match the one InputExpressActivity passes to
                    // getSerializableExtra.
                    data.putExtra("EXPRESSCOMPANYINFO", mExpressCompanyInfo);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        mListView.setAdapter(mListAdapter);

        mExpressCompanyListPresent = new ExpressCompanyListPresent();

        // Initial state: the list is hidden and only the loading view shows until a reply or an
        // error arrives.
        mListView.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
        getExpressCompanyListRequest();
    }

    private void getExpressCompanyListRequest() {
        // The request is tagged with this activity, so OkGo can cancel it by tag.
        OkGo.<RetExpressCompanyList>post(mExpressCompanyListPresent.getUrl())
                .tag(this)
                .params(mExpressCompanyListPresent.setParams())
                .execute(new ExpressCompanyListCallback(this) {
                    @Override
                    public void onSuccess(Response<RetExpressCompanyList> response) {
                        super.onSuccess(response);


                        mLoadingView.hide();
                        RetExpressCompanyList ret = response.body();
                        // "000" is the success code; any other code leaves the list hidden and the
                        // adapter as it was.
                        if (ret.getCode().equals("000")) {
                            mListView.setVisibility(View.VISIBLE);
                            mListAdapter.setList(ret.getList());
                            mListAdapter.notifyDataSetChanged();
                        } else {
                            // checkVersionUpdate returns true when it handled the reply; code
                            // "10000" is deliberately given no handling here.
                            if (!Utils.checkVersionUpdate(ExpressCompanyListActivity.this, ret)) {
                                if ("10000".equals(ret.getCode())) {
                                    // 异地登录，此处不处理
                                }
                            }
                        }


                        // This runs for every successful reply, so both a non-"000" code and a
                        // "000" reply with an empty list end with the error view shown.
                        if (mListAdapter.getCount() == 0)
                            mErrorView.show();
                        else
                            mErrorView.hide();
                    }

                    @Override
                    public void onError(Response<RetExpressCompanyList> response) {
                        super.onError(response);


                        // On a failed request the list stays hidden and the error view is shown in
                        // place of the loading view.
                        mLoadingView.hide();
                        mErrorView.show();
                    }
                });
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        // A retry resets the screen to the loading state before sending the same request again.
        mErrorView.hide();
        mLoadingView.show();
        getExpressCompanyListRequest();
    }
}
