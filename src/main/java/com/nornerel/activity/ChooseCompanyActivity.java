/*
 * Shows a searchable, letter-indexed list of enterprises fetched from the server, and returns the
 * one the user taps to the calling screen. onCreate reads the CODE extra before init builds the
 * adapter and sends the POST request. The request's callback fills the adapter and the side bar's
 * letters. initEvent wires the side bar to scroll the list and the search box to filter it, and
 * each filter rebuilds the side bar letters from the adapter. A tap on a row ends the screen with
 * result code 1 and the chosen EnterpriseInfo under the ENTERPRISE extra.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.view.sortlistview.SortBaseAdapter;
import com.custom.view.sortlistview.SortSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetEnterprise;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.EnterpriseCallback;
import com.nornerel.http.present.EnterprisePresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ClearEditText;

/**
 * Class description：工作单位
 */
public class ChooseCompanyActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Code passed by the caller under the CODE extra; EnterprisePresent.getUrl uses it to pick the
     * request URL.
     */
    private String mCode;
    /**
     * Holds the enterprise list: it backs the ListView, serves filtering and letter lookups, and
     * supplies the letters shown on the side bar.
     */
    private SortBaseAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private ListView mListView;
    private ClearEditText mClearEditText;
    private EnterprisePresent mEnterprisePresent;
    /**
     * Overlay that shows the letter under the finger while the side bar is touched.
     */
    private TextView mSideBarDialog;
    private SortSideBar mSortSideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);

        // Read before init, because init starts the request that depends on it.
        mCode = getIntent().getStringExtra("CODE");
        initTitleBar();
        init();
        initEvent();
    }

    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        textView.setText("工作单位");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_company);
        mClearEditText = (ClearEditText) findViewById(R.id.et_search);
        mSortSideBar = (SortSideBar) findViewById(R.id.sidebar);
        mSideBarDialog = (TextView) findViewById(R.id.sidebar_dialog);

        mAdapter = new SortBaseAdapter(this, mListView);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        // The dialog stays up until one of the request callbacks dismisses it.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mEnterprisePresent = new EnterprisePresent();

        // 第一次请求服务，显示菊花
        mLoadingDialog.show();
        getEnterpriseRequest();
    }

    private void getEnterpriseRequest() {
        // Posts with the EnterprisePresent parameters and is tagged with this activity; each
        // override calls super first, so EnterpriseCallback's own handling runs before the
        // screen's.
        OkGo.<RetEnterprise>post(mEnterprisePresent.getUrl(mCode))
                .tag(this)
                .params(mEnterprisePresent.setParams())
                .execute(new EnterpriseCallback(this) {
                    @Override
                    public void onSuccess(Response<RetEnterprise> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetEnterprise enterprise = response.body();
                        // Code "000" loads the list and rebuilds the side bar letters from it. Any
                        // other code goes to Utils.checkVersionUpdate first. A long toast with
                        // R.string.error_company and the code is shown only when that returns
                        // false and the code is not "10000".
                        if (enterprise.getCode().equals("000")) {
                            mAdapter.setList(enterprise.getList());
                            mSortSideBar.setLetters(mAdapter.getLetters());
                        } else if (Utils.checkVersionUpdate(ChooseCompanyActivity.this, enterprise)) {
                            // 检查app更新
                        } else if (!"10000".equals(enterprise.getCode())) {
                            ErrorUtils.showToastLong(ChooseCompanyActivity.this, R.string.error_company, enterprise.getCode());
                        }
                    }

                    @Override
                    public void onError(Response<RetEnterprise> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        // On a failed request the dialog is closed and a generic failure toast is
                        // shown, with no code.
                        ErrorUtils.showToastLong(ChooseCompanyActivity.this, R.string.error_failed, null);
                    }
                });
    }

    private void initEvent() {
        // 设置右侧触摸监听
        mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
            @Override
            public void onTouchingChanged(String letter, boolean isTouching) {
                // While touched, the overlay shows the letter and the list jumps to that letter's
                // first row. Releasing uses INVISIBLE, so the overlay keeps its space in the
                // layout.
                if (isTouching) {
                    mSideBarDialog.setVisibility(View.VISIBLE);
                    mSideBarDialog.setText(letter);
                    // 该字母首次出现的位置
                    mAdapter.scrollToLetter(letter);
                } else {
                    mSideBarDialog.setVisibility(View.INVISIBLE);
                }
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Filters on the trimmed query, so "  abc " searches "abc". The side bar letters
                // are then re-read from the adapter, so the index follows the current filtered
                // list.
                mAdapter.searchList(s.toString().trim());
                mSortSideBar.setLetters(mAdapter.getLetters());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is ignored and the screen stays open.
        RetEnterprise.EnterpriseInfo company = (RetEnterprise.EnterpriseInfo) mAdapter
                .getItem(position);
        if (company != null) {
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ENTERPRISE", company);
            mIntent.putExtras(mBundle);
            // Result code 1 is used rather than RESULT_OK (-1), so callers must compare against 1.
            setResult(1, mIntent);
            finish();
        }
    }

}
