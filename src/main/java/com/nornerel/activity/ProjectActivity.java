/*
 * Lets a user who is signing up choose projects from an area tree fetched from the server, then
 * registers the account with those projects and logs in. onCreate reads the account extras, and
 * getAreaRequest builds the tree from a flat list (convert). It then lists city and county nodes
 * (getCityList), picks a starting city (getFirstCity) and shows that city's OBT005 nodes in the
 * adapter (getList). Tapping the title opens ChooseCityActivity to switch city, and checking items
 * enables commit. submit joins the checked ids and sends the registration; once it succeeds,
 * autoLogin saves the password and opens HomeActivity after the login succeeds.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.models.LoginModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.ProjectListAdapter;
import com.nornerel.data.AreaNode;
import com.nornerel.data.RetArea;
import com.nornerel.data.RetRegistger;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.AreaCallback;
import com.nornerel.http.callback.RegisterCallback;
import com.nornerel.http.present.AreaPresent;
import com.nornerel.http.present.RegisterPresent;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's check-change listener, which keeps the commit button in step with the
 * selection, and as the error view's listener, through which a failed load is retried.
 */
public class ProjectActivity extends SwipeBackActivity
        implements
        ProjectListAdapter.OnItemCheckChangedListener,
        ErrorView.OnErrorClickListener {
    private TextView tv_title;
    private Button btn_save;
    private TextView tv_project;
    private ListView mListView;
    private ProjectListAdapter mProjectListAdapter;
    private AreaPresent mAreaPresent;
    private RegisterPresent mRegisterPresent;
    private ErrorView mErrorView;
    private LoadingDialog mLoadingDialog;
    /**
     * Synthetic root built by convert: it has null id and info and level 1. It is null when the
     * server list is empty or has no OBT002 entry.
     */
    private AreaNode mAreaRoot;
    /**
     * City whose OBT005 nodes are currently listed; it is null when no city has any.
     */
    private AreaNode mAreaCity;
    /**
     * Comma-joined ids of the checked items, rebuilt by getChosenArea; an empty string means
     * nothing is chosen.
     */
    private String mChosenId;
    private int mChosenNum;
    /**
     * Handed to the adapter and read back by getChosenArea and onItemCheckChanged, which both rely
     * on the check flags of its nodes.
     */
    private List<AreaNode> mList;
    /**
     * May hold a node twice for an OBT002 node that qualifies in isDirectCity: the original
     * flagged 1 and a clone flagged 2.
     */
    private List<AreaNode> mCityList;
    private String mAccount;
    private String mAccountType;
    private String mPasscode;
    /**
     * Set once registration succeeds, so a later commit tap only retries the login instead of
     * registering again.
     */
    private boolean mRegisterOk = false;
    /**
     * One-shot listener: it removes itself on the first status change, so each autoLogin call adds
     * it again.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int reason, String message) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);

            // The result comes from LoginModel.isLogin(), not from the status or reason arguments;
            // the message is used only to pick the error toast.
            if (LoginModel.getInstance().isLogin()) {
                mLoadingDialog.dismiss();

                // The password is stored only after a successful login, under the account used to
                // register.
                Utils.savePassword(ProjectActivity.this, mAccount, mPasscode);

                gotoHomePage();
            } else {
                mLoadingDialog.dismiss();

                // The message is compared with the resource string to tell a wrong user or
                // password (code "100") from any other failure.
                if (getString(R.string.error_user_or_pwd).equals(message)) {
                    ErrorUtils.showToastLong(ProjectActivity.this, R.string.error_user_or_pwd, "100");
                } else {
                    ErrorUtils.showToastLong(ProjectActivity.this, R.string.error_login, "0");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_project);

        // The same three extras are sent unchanged in both the registration and the login.
        mAccount = getIntent().getStringExtra("ACCOUNT");
        mAccountType = getIntent().getStringExtra("TYPE");
        mPasscode = getIntent().getStringExtra("PASSWORD");

        // initView must run before initData, because it creates the loading dialog and adapter
        // that initData and the request callbacks use.
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);

        tv_title.setText(R.string.title_project);
        tv_title.setClickable(true);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser opens only after a load has produced at least one city.
                if (mCityList == null || mCityList.size() == 0) {
                    return;
                }

                // The list is passed through CacheUtils instead of the intent. onActivityResult
                // reads the returned POSITION as an index into mCityList.
                CacheUtils.setAreaList(mCityList);

                Intent intent = new Intent(ProjectActivity.this, ChooseCityActivity.class);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_save.setVisibility(View.VISIBLE);
        // The button stays disabled until onItemCheckChanged finds a checked item.
        btn_save.setEnabled(false);
        btn_save.setText(R.string.title_commit);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void initView() {
        tv_project = (TextView) findViewById(R.id.tv_project);
        mListView = (ListView) findViewById(R.id.list_project);
        mProjectListAdapter = new ProjectListAdapter(this);
        mProjectListAdapter.setOnItemCheckChangedListener(this);
        mListView.setAdapter(mProjectListAdapter);

        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_project), null);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        tv_project.setVisibility(View.GONE);

        // The selection starts empty; getChosenArea recomputes both values when commit is tapped.
        mChosenNum = 0;
        mChosenId = "";
    }

    private void initData() {
        mAreaPresent = new AreaPresent();
        mRegisterPresent = new RegisterPresent();

        mLoadingDialog.show();

        getAreaRequest();
    }

    private void getAreaRequest() {
        // The request is tagged with this activity so onDestroy can cancel it if it is still
        // pending.
        OkGo.<RetArea>post(mAreaPresent.getUrl())
                .tag(this)
                .params(mAreaPresent.setParams(""))
                .execute(new AreaCallback(this){
                    @Override
                    public void onSuccess(Response<RetArea> response) {
                        super.onSuccess(response);

                        mLoadingDialog.dismiss();

                        RetArea retArea = response.body();

                        // Only code "000" rebuilds the lists. For any other code the previous
                        // lists stay, and the empty branches only stop the chain of checks.
                        if (retArea.getCode().equals("000")) {
                            // convert removes entries from the list it is given as it attaches
                            // them, so the response's list is consumed here.
                            mAreaRoot = convert(retArea.getList());
                            mCityList = getCityList(mAreaRoot);
                            // When no city has projects, mAreaCity is null; getList(null) then
                            // returns an empty list, so the adapter empties and the error view is
                            // shown below.
                            mAreaCity = getFirstCity(mCityList);
                            mList = getList(mAreaCity);

                            mProjectListAdapter.setList(mList);
                            mProjectListAdapter.notifyDataSetChanged();

                            if (mAreaCity != null) {
                                tv_title.setText(mAreaCity.getName());
                            }
                        } else if (Utils.checkVersionUpdate(ProjectActivity.this, retArea)) {
                        } else if ("10000".equals(retArea.getCode())){
                        }

                        // The visibility is set from the adapter's count whatever the response
                        // code was.
                        if (mProjectListAdapter.getCount() == 0) {
                            tv_project.setVisibility(View.GONE);
                            mErrorView.show();
                        } else {
                            tv_project.setVisibility(View.VISIBLE);
                            mErrorView.hide();
                        }
                    }

                    @Override
                    public void onError(Response<RetArea> response) {
                        super.onError(response);

                        mLoadingDialog.dismiss();

                        // The error view's onNetworkError callback re-sends this request.
                        mErrorView.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 from the chooser switches the city; any other result leaves the
        // current city in place.
        if (requestCode == 1 && resultCode == 1) {
            int pos = -1;
            if (data != null) {
                pos = data.getIntExtra("POSITION", -1);
            }

            LogUtils.e("POS", "pos"+pos);

            // A missing intent gives pos -1, which fails this check and leaves everything
            // unchanged.
            if (pos >= 0 && pos < mCityList.size()) {
                mAreaCity = mCityList.get(pos);
                // Checks on the chosen city are reset with setAllCheck(false) before its projects
                // are listed, and the commit button is then disabled to match.
                mAreaCity.setAllCheck(false);
                mList = getList(mAreaCity);

                mProjectListAdapter.setList(mList);
                mProjectListAdapter.notifyDataSetChanged();

                tv_title.setText(mAreaCity.getName());

                // 重置按钮状态
                btn_save.setEnabled(false);

                if (mProjectListAdapter.getCount() == 0) {
                    tv_project.setVisibility(View.GONE);
                    mErrorView.show();
                } else {
                    tv_project.setVisibility(View.VISIBLE);
                    mErrorView.hide();
                }
            }
        }
    }

    /**
     * Builds the tree in two phases. First, every OBT002 entry becomes a level-2 child of a
     * synthetic root. Then repeated passes hang each remaining entry under the node whose id
     * equals its pid, at the parent's level plus one. It returns null for a null or empty list, or
     * when no OBT002 entry exists. Entries are removed from the argument list as they are
     * attached.
     */
    private AreaNode convert(List<RetArea.AreaInfo> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        AreaNode root = new AreaNode();
        root.setParent(null);
        root.setId(null);
        root.setInfo(null);
        root.setLevel(1);

        boolean bOK = false;
        for (int i=0; i<list.size(); i++) {
            RetArea.AreaInfo info = list.get(i);

            if ("OBT002".equals(info.getType())) {
                AreaNode node = new AreaNode();
                node.setParent(root);
                node.setId(info.getId());
                node.setInfo(info);
                node.setLevel(root.getLevel() + 1);

                root.getChildren().add(node);

                // Stepping i back after a removal keeps the next entry from being skipped. For [A,
                // B] with A matching, B shifts to index 0 and the loop increment brings i back to
                // 0.
                list.remove(i);
                i--;

                bOK = true;
            }
        }

        if (!bOK) {
            return null;
        }

        // Attach the remaining nodes, at most as many passes as there were nodes left
        int times = list.size();
        while (list.size() > 0) {
            for (int i=0; i<list.size(); i++) {
                RetArea.AreaInfo info = list.get(i);

                if (traverse(root, info)) {
                    list.remove(i);
                    i--;
                }
            }

            times--;
            if (times < 0) break;
        }

        root.print();

        return root;
    }

    /**
     * Depth-first search for the first node whose id equals the entry's pid; the entry becomes a
     * child of that node. The root's id is null, so the top call never attaches an entry directly
     * to the root.
     */
    private boolean traverse(AreaNode parent, RetArea.AreaInfo info) {
        if (info.getPid().equals(parent.getId())) {
            AreaNode node = new AreaNode();
            node.setParent(parent);
            node.setId(info.getId());
            node.setInfo(info);
            node.setLevel(parent.getLevel() + 1);

            parent.getChildren().add(node);

            return true;
        }

        for (int i=0; i<parent.getChildren().size(); i++) {
            AreaNode child = parent.getChildren().get(i);

            if (traverse(child, info)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds the count and id string from the check flags in mList. For example, checked ids 7
     * and 9 give mChosenNum 2 and mChosenId "7,9".
     */
    private void getChosenArea() {
        mChosenNum = 0;
        mChosenId = "";

        for (int i=0; i<mList.size(); i++) {
            AreaNode node = mList.get(i);
            if (node.getCheck()) {
                mChosenNum++;

                if (mChosenId.equals("")) {
                    mChosenId = node.getId();
                } else {
                    mChosenId += ",";
                    mChosenId += node.getId();
                }
            }
        }

        LogUtils.d("AREA", mChosenNum+","+mChosenId);
    }

    private void submit() {
        // After a successful registration whose login then failed, commit goes straight back to
        // logging in.
        if (mRegisterOk) {
            autoLogin();
        } else {
            getChosenArea();

            // With nothing checked, a toast is shown and no request is sent.
            if (mChosenId.equals("")) {
                ErrorUtils.showToastLong(this, R.string.area_project_none, null);

                return;
            }

            mLoadingDialog.show();

            getRegisterRequest();
        }
    }

    public void gotoHomePage() {
        // Other activities are closed through ActivityUtils before HomeActivity starts, and this
        // one then finishes itself.
        ActivityUtils.getInstance().exitAllExcept(this);

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);

        finish();
    }

    public void autoLogin() {
        mLoadingDialog.show();

        // The listener is added before login is called, so a status change that arrives during the
        // call is not missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPasscode, false);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed so it cannot fire after destruction, and every request tagged
        // with this activity is cancelled.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onItemCheckChanged() {
        // The commit button is enabled only if at least one item in mList is checked; the scan
        // stops at the first checked item.
        boolean bCheck = false;
        for (int i=0; i<mList.size(); i++) {
            AreaNode areaInfo = mList.get(i);

            if (areaInfo.getCheck()) {
                bCheck = true;

                break;
            }
        }

        if (bCheck) {
            btn_save.setEnabled(true);
        } else {
            btn_save.setEnabled(false);
        }
    }

    private List<AreaNode> getCityList(AreaNode root) {
        List<AreaNode> list = new ArrayList<AreaNode>();
        traverseCity(root, list);

        return list;
    }

    /**
     * Pre-order walk that collects selectable areas. An OBT002 node goes in once, or twice if
     * isDirectCity holds: the original flagged 1 and a clone flagged 2. The walk then goes on into
     * its children. An OBT003 node goes in without its subtree being searched, and nodes with null
     * info, such as the root, are only descended into.
     */
    private void traverseCity(AreaNode parent, List<AreaNode> list) {
        if (parent == null || list == null) {
            return;
        }

        RetArea.AreaInfo info = parent.getInfo();

        if (info != null) {
            if ("OBT002".equals(info.getType())) {
                // 直辖市
                if (isDirectCity(parent)) {
                    parent.setDirectCity(1);
                    list.add(parent);

                    // Of the OBT002 entries, getFirstCity accepts only those flagged 2, which are
                    // the clones made here.
                    AreaNode node = parent.clone();
                    node.setDirectCity(2);
                    list.add(node);
                } else {
                    // 普通市
                    list.add(parent);
                }
            } else if ("OBT003".equals(info.getType())) {
                // 县
                list.add(parent);

                return;
            }
        }

        for (int i=0; i<parent.getChildren().size(); i++) {
            AreaNode child = parent.getChildren().get(i);
            traverseCity(child, list);
        }
    }

    /**
     * True for an OBT002 node that has no children or no child of type OBT003; false for any other
     * type. The caller makes sure info is not null.
     */
    private boolean isDirectCity(AreaNode node) {
        if ("OBT002".equals(node.getInfo().getType())) {
            if (node.getChildren().size() == 0) {
                return true;
            } else {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    AreaNode child = node.getChildren().get(i);

                    if (child.getInfo() != null
                            && "OBT003".equals(child.getInfo().getType())) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Candidates are OBT002 entries flagged 2 and OBT003 entries that have at least one OBT005
     * node below them. With no cached city name, the first candidate wins. Otherwise the first
     * candidate whose name matches wins, and the first candidate is kept as a fallback. For
     * candidates A and B with cached name "B", the result is B; with cached name "C", it is A. The
     * result is null if there are no candidates.
     */
    private AreaNode getFirstCity(List<AreaNode> cityList) {
        if (cityList == null) {
            return null;
        }

        AreaNode firstCity = null;
        String cityName = CacheUtils.getCityName();

        for (int i=0; i<cityList.size(); i++) {
            AreaNode city = cityList.get(i);

            if (city.getInfo() != null) {
                if ("OBT002".equals(city.getInfo().getType())) {
                    // 市
                    if (city.getDirectCity() == 2) {
                        if (hasProject(city)) {
                            if (cityName == null || cityName.equals("")) {
                                firstCity = city;
                                break;
                            } else {
                                if (cityName.equals(city.getName())) {
                                    firstCity = city;
                                    break;
                                } else if (firstCity == null) {
                                    firstCity = city;
                                }
                            }
                        }
                    }
                } else if ("OBT003".equals(city.getInfo().getType())) {
                    // 县
                    if (hasProject(city)) {
                        if (cityName == null || cityName.equals("")) {
                            firstCity = city;
                            break;
                        } else {
                            if (cityName.equals(city.getName())) {
                                firstCity = city;
                                break;
                            } else if (firstCity == null) {
                                firstCity = city;
                            }
                        }
                    }
                }
            }
        }

        return firstCity;
    }

    /**
     * Collects in pre-order the OBT005 nodes under root without searching below them; a null root
     * yields an empty list rather than null.
     */
    private List<AreaNode> getList(AreaNode root) {
        List<AreaNode> list = new ArrayList<AreaNode>();
        traverse(root, list);

        return list;
    }

    private void traverse(AreaNode parent, List<AreaNode> list) {
        if (parent == null || list == null) {
            return;
        }

        RetArea.AreaInfo info = parent.getInfo();
        if (info != null) {
            if ("OBT005".equals(info.getType())) {
                // 项目
                list.add(parent);

                return;
            }
        }

        for (int i=0; i<parent.getChildren().size(); i++) {
            AreaNode child = parent.getChildren().get(i);
            traverse(child, list);
        }
    }

    @Override
    public void onNetworkError() {
        tv_project.setVisibility(View.GONE);

        mErrorView.hide();
        mLoadingDialog.show();

        mChosenNum = 0;
        mChosenId = "";

        getAreaRequest();
    }

    @Override
    public void onEmpty() {
    }

    /**
     * True when the node's subtree contains at least one OBT005 node; getFirstCity uses this to
     * skip areas with no projects.
     */
    private boolean hasProject(AreaNode node) {
        List<AreaNode> answer = getList(node);
        if (answer != null && answer.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    private void getRegisterRequest() {
        // The account is passed in two parameter slots, and the chosen ids go in the extra
        // parameters. The request is tagged so onDestroy can cancel it.
        OkGo.<RetRegistger>post(mRegisterPresent.getUrl(false))
                .tag(this)
                .params(mRegisterPresent.setParams(mAccountType, mAccount, mAccount, mPasscode))
                .params(mRegisterPresent.setExtraParams(mChosenId))
                .execute(new RegisterCallback(this){
                    @Override
                    public void onSuccess(Response<RetRegistger> response) {
                        super.onSuccess(response);

                        mLoadingDialog.dismiss();

                        RetRegistger retRegistger = response.body();

                        // On "000" the flag is set before logging in, so a failed login can be
                        // retried from submit without registering again.
                        if (retRegistger.getCode().equals("000")) {
                            mRegisterOk = true;
                            ErrorUtils.showToastShort(ProjectActivity.this, R.string.error_register_ok, null);
                            autoLogin();
                        } else if (retRegistger.getCode().equals("101")) {
                            // Code "101" has its own message; codes not matched by any branch fall
                            // through to the generic registration error, which shows the code.
                            ErrorUtils.showToastLong(ProjectActivity.this, R.string.error_tel_exsit, retRegistger.getCode());
                        } else if (Utils.checkVersionUpdate(ProjectActivity.this, retRegistger)) {
                        } else if ("10000".equals(retRegistger.getCode())){
                        } else {
                            ErrorUtils.showToastLong(ProjectActivity.this, R.string.error_register, retRegistger.getCode());
                        }
                    }

                    @Override
                    public void onError(Response<RetRegistger> response) {
                        super.onError(response);

                        mLoadingDialog.dismiss();

                        // Transport failures only show a toast. mRegisterOk stays false, so the
                        // next commit tap sends the registration again.
                        ErrorUtils.showToastLong(ProjectActivity.this, R.string.error_failed, null);
                    }
                });
    }
}
