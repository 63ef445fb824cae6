/*
 * Fetches the users that the work order in the TICKET_CODE extra can be handed over to, lists
 * them, and returns the tapped one to the caller. init starts the request through HttpDownload
 * straight away with the loading view up. onDownloadFinished then shows the list or the error
 * view, and tapping the error view restarts the same request. getTurnList merges the three lists
 * in the response into one for the adapter and marks where the second group starts. A tapped row
 * returns its user under the TURNUSERINFO extra with RESULT_OK.
 */
package com.evritor.workform.turn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.workform.R;
import com.evritor.workform.SwipeBackActivity;
import com.evritor.workform.adapter.TurnListAdapter;
import com.evritor.workform.data.RetTurnList;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.download.TurnListElement;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;
import com.evritor.workform.view.ErrorView;
import com.evritor.workform.view.LoadingView;

import java.util.List;

public class TurnListActivity extends SwipeBackActivity implements HttpDownload.OnDownloadFinishedListener,
        ErrorView.OnErrorClickListener {

    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    private ListView mListView;

    private TurnListAdapter mListAdapter;
    private String mWoId;
    private TurnListElement mTurnListElement;
    private HttpDownload mHttpDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnlist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_normal);
        mWoId = getIntent().getStringExtra("TICKET_CODE");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_turn));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_turn);
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_turnto), null);
        mListAdapter = new TurnListAdapter(this);
        mListAdapter.setOnItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each row carries its user as the view tag; a row without one is ignored.
                RetTurnList.TurnUserInfo userInfo = (RetTurnList.TurnUserInfo) v.getTag();
                if (userInfo != null) {
                    Intent i = new Intent();
                    i.putExtra("TURNUSERINFO", userInfo);
                    // TurnActivity reads this extra when RESULT_OK comes back.
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
        mListView.setAdapter(mListAdapter);
        mHttpDownload = new HttpDownload(this);
        mTurnListElement = new TurnListElement();
        // The element is built once and reused, so a retry sends the same request.
        mTurnListElement.setParams(mWoId);
        // The list stays hidden until a successful response arrives.
        mListView.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
        mHttpDownload.downloadTask(mTurnListElement);
    }

    @Override
    public void onDownloadFinished(String action, int ret, String describe) {
        LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
        // Callbacks for other actions are ignored; the loading view hides whether this one failed
        // or succeeded.
        if (mTurnListElement.getAction().equals(action)) {
            mLoadingView.hide();
            if (ret != 0) {
                mErrorView.show();
            } else {
                String retCode = mTurnListElement.getRet().getCode();
                // As in TurnActivity, "000" is success, "10000" an expired login, and other codes
                // go to the version-update check without touching the adapter.
                if (retCode.equals("000")) {
                    mListView.setVisibility(View.VISIBLE);
                    mListAdapter.setList(getTurnList());
                    mListAdapter.notifyDataSetChanged();
                } else if (retCode.equals("10000")) {
                    ErrorUtils.showToastLong(this, R.string.error_login_timeout, retCode);
                    Utils.loginTimeout(this);
                } else {
                    Utils.checkVersionUpdate(this, mTurnListElement.getRet());
                }

                // Runs after every response with ret 0, so the error view appears both for an
                // empty list and when a non-success code left the adapter empty.
                if (mListAdapter.getCount() == 0) {
                    mErrorView.show();
                } else {
                    mErrorView.hide();
                }
            }
        }
    }

    /**
     * Does nothing here; only onNetworkError restarts the request.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        // Hides the error view and reloads with the same element.
        mErrorView.hide();
        mLoadingView.show();
        mHttpDownload.downloadTask(mTurnListElement);
    }

    /**
     * The lower list comes first. If the top list is non-empty, its first user is marked with type
     * 1 and the section title, and the top list follows, then the some list. Without a top list,
     * the first user of the some list gets the mark instead. Example: lower [A, B], top [C], some
     * [D] gives [A, B, C, D] with C marked; lower [A], top empty, some [D] gives [A, D] with D
     * marked.
     */
    private List<RetTurnList.TurnUserInfo> getTurnList() {
        List<RetTurnList.TurnUserInfo> directlyList = mTurnListElement.getRet().getLower();
        List<RetTurnList.TurnUserInfo> crossList = mTurnListElement.getRet().getSome();
        List<RetTurnList.TurnUserInfo> toleftList = mTurnListElement.getRet().getTop();
        if (toleftList != null && toleftList.size() > 0) {
            toleftList.get(0).setType(1);
            toleftList.get(0).setTitle("转给其他");
            if (directlyList != null) {
                // addAll appends onto the response's own lower list, so the response object itself
                // is changed.
                directlyList.addAll(toleftList);
            } else {
                // With no lower list, the top list itself becomes the result.
                directlyList = toleftList;
            }
            if (crossList != null) {
                directlyList.addAll(crossList);
            }

        } else if (crossList != null && crossList.size() > 0) {
            crossList.get(0).setType(1);
            crossList.get(0).setTitle("转给其他");
            if (directlyList != null) {
                directlyList.addAll(crossList);
            } else {
                directlyList = crossList;
            }

        }
        // With all three lists null, null is returned; with only a lower list, it comes back
        // unchanged.
        return directlyList;

    }
}
