/*
 * Lets the user search work units by a typed key and pick one from the results. search() builds a
 * new SearchCompanyElement for page 1 with PAGE_SIZE items, passes the CODE extra along, starts it
 * through HttpDownload and records the element's action. onDownloadFinished drops any answer whose
 * action is not that latest one, so only the newest search refills mList. A row tap copies the
 * chosen item's id and name into an EnterpriseInfo and closes the screen with result 1. The screen
 * shares mList, mAdapter, mElement and mAction between these callbacks.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.CompanySearchBean;
import com.nornerel.data.RetEnterprise;
import com.nornerel.data.RetSearchCompany;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.download.HttpDownload;
import com.nornerel.download.SearchCompanyElement;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称或编码搜索工作单位。Extra CODE 为通行类型(作为searchType发送)；选中后以结果码1返回，
 * extra ENTERPRISE 为 RetEnterprise.EnterpriseInfo，与 ChooseCompanyActivity 相同。
 */
public class SearchCompanyActivity extends SwipeBackActivity implements HttpDownload.OnDownloadFinishedListener {
    /**
     * search() always asks for page 1, so at most this many results are requested and no further
     * pages are fetched.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * May be null when the caller gives no CODE extra; it is passed unchanged to each search
     * element.
     */
    private String mCode;
    private ClearEditText etSearch;
    private ListView mListView;
    private TextView tvEmpty;
    private LoadingDialog mLoadingDialog;
    private HttpDownload mHttpDownload;
    private SearchCompanyElement mElement;
    /**
     * Stays null until the first search, so any answer that arrives before then is ignored.
     */
    private String mAction;
    /**
     * The adapter is built over this same list and it is only cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private final List<CompanySearchBean> mList = new ArrayList<>();
    private ArrayAdapter<CompanySearchBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        mCode = getIntent().getStringExtra("CODE");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_search_company_title);
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etSearch = findViewById(R.id.et_search_company);
        mListView = findViewById(R.id.lv_search_company);
        tvEmpty = findViewById(R.id.tv_search_company_empty);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mHttpDownload = new HttpDownload(this);

        // ArrayAdapter shows an item's toString() by default, which here would be the debug
        // string, so getView puts the enterprise name into the row's TextView instead.
        mAdapter = new ArrayAdapter<CompanySearchBean>(this, android.R.layout.simple_list_item_1, mList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getEnterpriseName());
                return view;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, which holds because the adapter is backed
                // by that list.
                CompanySearchBean bean = mList.get(position);
                RetEnterprise.EnterpriseInfo info = new RetEnterprise.EnterpriseInfo();
                info.setId(bean.getId());
                info.setEnterpriseName(bean.getEnterpriseName());
                Intent intent = new Intent();
                intent.putExtra("ENTERPRISE", info);
                // Only id and enterpriseName are filled in; every other field of the
                // EnterpriseInfo keeps its default value.
                setResult(1, intent);
                finish();
            }
        });

        findViewById(R.id.btn_search_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The key is trimmed first, so "  abc " is sent as "abc", and a blank or whitespace-only key
     * shows a toast and sends nothing.
     */
    private void search() {
        String key = etSearch.getText().toString().trim();
        if (key.equals("")) {
            ErrorUtils.showToastLong(this, R.string.ui_search_company_none, null);
            return;
        }
        // A new element is made for each search because onDownloadFinished reads its result from
        // mElement, which must be the element behind mAction.
        mElement = new SearchCompanyElement();
        mElement.setParams(key, 1, PAGE_SIZE, CacheUtils.getProjectId());
        mElement.setExtraParams(mCode);
        mLoadingDialog.show();
        mHttpDownload.downloadTask(mElement);
        // downloadTask gives the element its id, which makes up the action of this answer.
        mAction = mElement.getAction();
    }

    @Override
    public void onDownloadFinished(String action, int ret, String desc) {
        // Only the answer to the latest search counts.
        if (mAction == null || !mAction.equals(action)) {
            return;
        }
        // The dialog is dismissed here, and only once the answer to the latest search arrives.
        mLoadingDialog.dismiss();
        // The list is cleared before the outcome is checked, so a failed search shows an empty
        // list and the empty text.
        mList.clear();
        RetSearchCompany retSearch = mElement.getRet();
        // A transport failure or a missing parsed result shows the generic failure toast.
        if (ret == HttpDownload.TASK_OK && retSearch != null) {
            if ("000".equals(retSearch.getCode())) {
                if (retSearch.getList() != null) {
                    mList.addAll(retSearch.getList());
                }
            } else if (!Utils.checkVersionUpdate(this, retSearch) && !"10000".equals(retSearch.getCode())) {
                ErrorUtils.showToastLong(this, R.string.error_company, retSearch.getCode());
            }
        } else {
            ErrorUtils.showToastLong(this, R.string.error_failed, null);
        }
        mAdapter.notifyDataSetChanged();
        // The empty text follows the list after every answer, including error answers.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHttpDownload.clear();
    }
}
