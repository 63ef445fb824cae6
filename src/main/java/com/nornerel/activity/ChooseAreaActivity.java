/*
 * Lets the user browse a project tree fetched from the server and pick buildings from it, then
 * returns their count and comma-joined IDs to the caller. The response is built into an AreaNode
 * tree. That tree is flattened into a city list and, for the current city, a project list that
 * AreaListAdapter shows. Tapping the title opens ChooseCityActivity, and tapping a project with
 * children opens ChooseBuildingActivity; both get their data through CacheUtils rather than the
 * Intent. The save button switches between browsing and a checkbox mode, and every selection
 * leaves through setResult(1, ...).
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
import com.module.servant.R;
import com.nornerel.adapter.AreaListAdapter;
import com.nornerel.adapter.ProjectListAdapter;
import com.nornerel.data.AreaNode;
import com.nornerel.data.RetArea;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.AreaCallback;
import com.nornerel.http.present.AreaPresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 * 依赖ChooseBuildingActivity，ChooseCityActivity
 */
public class ChooseAreaActivity extends SwipeBackActivity implements AreaListAdapter.OnChildClickListener,
        ProjectListAdapter.OnItemCheckChangedListener, ErrorView.OnErrorClickListener {

    /**
     * The flattened project rows of the current city; adapter positions index into it, and getList
     * rebuilds it whenever the city or the mode changes.
     */
    private List<AreaNode> mList;
    private List<AreaNode> mCityList;   //城市列表
    /**
     * Built by convert with no id or info at level 1, so it never appears in either flattened
     * list; it is null when the response is empty or holds no OBT002 entry.
     */
    private AreaNode mAreaRoot;
    private AreaNode mAreaCity; //当前选定的城市
    private AreaListAdapter mAreaListAdapter;
    private AreaPresent mAreaPresent;

    private TextView tv_title;
    private Button btn_save;
    private ListView mListView;
    private LoadingDialog mLoadingDialog;
    private ErrorView mErrorView;

    private int mAction;    //操作类型 0-浏览，1-选择项目

    /**
     * Result of the last getChosenArea scan, e.g. checked IDs a and b give 2 and "a,b"; both are
     * reset to 0 and "" before each scan and each request.
     */
    private int mChosenNum;
    private String mChosenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        mAction = 0;
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_title.setText(R.string.title_project);
        tv_title.setClickable(true);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city picker opens only after a load has produced at least one city, and its
                // answer comes back to onActivityResult as request code 1.
                if (mCityList == null || mCityList.size() == 0) return;
                CacheUtils.setAreaList(mCityList);
                Intent intent = new Intent(ChooseAreaActivity.this, ChooseCityActivity.class);
                ChooseAreaActivity.this.startActivityForResult(intent, 1);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In select mode, back returns to browsing instead of closing, and it leaves the
                // node checks as they are; the next switch to select mode clears them.
                if (mAction == 0) {
                    finish();
                } else if (mAction == 1) {
                    mAction = 0;
                    btn_save.setText(R.string.title_choose);
                    btn_save.setEnabled(true);
                    mAreaListAdapter.setAction(0);
                    mAreaListAdapter.notifyDataSetChanged();
                }
            }
        });
        btn_save.setVisibility(View.VISIBLE);
        btn_save.setText(R.string.title_choose);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering select mode calls setAllCheck(false) on the current city and rebuilds
                // the list, so fresh clones replace earlier ones; save stays disabled until
                // onItemCheckChanged sees a check, and a second press submits.
                if (mAction == 0) {
                    mAction = 1;
                    btn_save.setText(R.string.title_ok);
                    btn_save.setEnabled(false);
                    if (mAreaCity != null) mAreaCity.setAllCheck(false);
                    mList = getList(mAreaCity);
                    mAreaListAdapter.setList(mList);
                    mAreaListAdapter.setAction(1);
                    mAreaListAdapter.notifyDataSetChanged();
                } else if (mAction == 1) {
                    submit();
                }
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_area);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(this.getResources().getString(R.string.info_no_project), null);
        mAreaListAdapter = new AreaListAdapter(this);
        mAreaListAdapter.setOnChildClickListener(this);
        mAreaListAdapter.setOnItemCheckChangedListener(this);
        mListView.setAdapter(mAreaListAdapter);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mAreaPresent = new AreaPresent();

        // The dialog is dismissed in both onSuccess and onError.
        mLoadingDialog.show();
        getAreaRequest();
        mChosenNum = 0;
        mChosenId = "";
    }

    /**
     * The request is tagged with this activity; on success the tree, city list, current city and
     * project list are built in that order because each step reads the one before it.
     */
    private void getAreaRequest() {
        //获取项目列表
        OkGo.<RetArea>post(mAreaPresent.getUrl())
                .tag(this)
                .params(mAreaPresent.setParams(""))
                .execute(new AreaCallback(ChooseAreaActivity.this) {
                    @Override
                    public void onSuccess(Response<RetArea> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetArea result = response.body();
                        // Only code "000" rebuilds the data; any other code goes to
                        // Utils.checkVersionUpdate first, and a toast appears only when that
                        // returns false and the code is not "10000".
                        if (result.getCode().equals("000")) {
                            mAreaRoot = convert(result.getList());
                            mCityList = getCityList(mAreaRoot);
                            mAreaCity = getFirstCity(mCityList);
                            mList = getList(mAreaCity);
                            mAreaListAdapter.setList(mList);
                            mAreaListAdapter.notifyDataSetChanged();
                            if (mAreaCity != null) tv_title.setText(mAreaCity.getName());
                        } else if (!Utils.checkVersionUpdate(ChooseAreaActivity.this, result)) {
                            if (!"10000".equals(result.getCode())){
                                ErrorUtils.showToastLong(ChooseAreaActivity.this, R.string.error_project, result.getCode());
                            }
                        }
                        // The error view also serves as the empty view, shown whenever the adapter
                        // has no rows, including after a non-"000" code when no earlier list
                        // exists.
                        if (mAreaListAdapter.getCount() == 0) {
                            mErrorView.show();
                        } else {
                            mErrorView.hide();
                        }
                    }

                    @Override
                    public void onError(Response<RetArea> response) {
                        super.onError(response);
                        // A failure keeps the old data, and the error view's click leads back to
                        // onNetworkError.
                        mLoadingDialog.dismiss();
                        mErrorView.show();
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // POSITION indexes mCityList, the same list that was handed to the picker; a missing
        // Intent gives -1, and any out-of-range value changes nothing. Back in the picker returns
        // RESULT_CANCELED, which is ignored here.
        if (requestCode == 1 && resultCode == 1) {
            int pos = -1;
            if (data != null) pos = data.getIntExtra("POSITION", -1);
            LogUtils.e("POS", "pos" + pos);
            if (pos >= 0 && pos < mCityList.size()) {
                mAreaCity = mCityList.get(pos);
                if (mAreaCity != null) {
                    // After a city switch nothing is checked, so in select mode save goes back to
                    // disabled.
                    mAreaCity.setAllCheck(false);
                    tv_title.setText(mAreaCity.getName());
                }
                mList = getList(mAreaCity);
                mAreaListAdapter.setList(mList);
                mAreaListAdapter.notifyDataSetChanged();
                if (mAction == 1) btn_save.setEnabled(false);
                if (mAreaListAdapter.getCount() == 0) {
                    mErrorView.show();
                } else {
                    mErrorView.hide();
                }
            }
        } else if (requestCode == 2 && resultCode == 1) {
            // Request 2 is the building picker: its NUM and IDS extras are passed straight to this
            // screen's caller.
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onChildClick(int position) {
        // Rows open nothing in select mode, and only nodes with children open the building picker.
        if (mAction == 1) return;
        AreaNode node = mList.get(position);
        if (node.hasChildren()) {
            CacheUtils.setAreaNode(node);
            Intent intent = new Intent(this, ChooseBuildingActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    //转换成树结构
    private AreaNode convert(List<RetArea.AreaInfo> infoList) {
        // Consumes infoList: entries are removed as they are placed. OBT002 entries go directly
        // under a synthetic root, and every other entry goes under the first node, depth-first,
        // whose id equals its pid.
        if (infoList == null || infoList.size() == 0) return null;

        //找到根节点
        boolean rootExist = false;
        AreaNode root = new AreaNode();
        root.setParent(null);
        root.setId(null);
        root.setInfo(null);
        root.setLevel(1);
        for (int i = 0; i < infoList.size(); i++) {
            RetArea.AreaInfo info = infoList.get(i);
            if ("OBT002".equals(info.getType())) {
                AreaNode newNode = new AreaNode();
                newNode.setParent(root);
                newNode.setId(info.getId());
                newNode.setInfo(info);
                newNode.setLevel(root.getLevel() + 1);
                root.getChildren().add(newNode);
                // Stepping i back after a removal keeps the shifted next entry from being skipped.
                infoList.remove(i);
                rootExist = true;
                i--;
            }
        }

        if (!rootExist) return null;

        //将infoList转换成树结构
        int count = infoList.size();
        while (infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                RetArea.AreaInfo info = infoList.get(i);
                //遍历找父，插入子节点，删除此项，从当前下标开始
                boolean bInsert = traverse(root, info);
                if (bInsert) {
                    infoList.remove(i);
                    i--;
                }
            }
            //循环次数有上限，仍找不到父节点的数据被抛弃
            count--;
            if (count < 0) {
                break;
            }
        }
        root.print();
        return root;
    }

    //遍历树结构
    private boolean traverse(AreaNode root, RetArea.AreaInfo info) {
        //如果root的id是info的pid，那么在树中插入子节点
        if (info.getPid().equals(root.getId())) {
            // The root's id is null, so apart from the OBT002 entries placed in convert, no entry
            // becomes a direct child of the root; when ids repeat, the earliest match in
            // depth-first order wins.
            AreaNode newNode = new AreaNode();
            newNode.setParent(root);
            newNode.setId(info.getId());
            newNode.setInfo(info);
            newNode.setLevel(root.getLevel() + 1);
            root.getChildren().add(newNode);
            return true;
        }
        //如果不是，就递归
        for (int i = 0; i < root.getChildren().size(); i++) {
            boolean bInsert = traverse(root.getChildren().get(i), info);
            if (bInsert) {
                return true;
            }
        }
        return false;
    }

    private List<AreaNode> getCityList(AreaNode root) {
        List<AreaNode> citylist = new ArrayList<>();
        traverseCity(root, citylist);
        return citylist;
    }

    //遍历，注意剪枝处理
    //如果当前节点是OBT002且没有OBT003类型的子节点，它是直属城市，要加入2次列表；否则只加入一次列表；
    //如果当前节点是OBT003，加入列表后不再向下遍历；
    private void traverseCity(AreaNode root, List<AreaNode> citylist) {
        if (root == null || citylist == null) return;

        if (root.getInfo() != null) {
            if ("OBT002".equals(root.getInfo().getType())) {
                if (isDirectCity(root)) {
                    // A direct city is listed twice: the original marked 1 and a clone marked 2.
                    // getFirstCity only ever picks the one marked 2.
                    root.setDirectCity(1);
                    citylist.add(root);
                    AreaNode root2 = root.clone();
                    root2.setDirectCity(2);
                    citylist.add(root2);
                } else {
                    citylist.add(root);
                }
            } else if ("OBT003".equals(root.getInfo().getType())) {
                citylist.add(root);
                return;
            }
        }

        for (int i = 0; i < root.getChildren().size(); i++) {
            AreaNode child = root.getChildren().get(i);
            traverseCity(child, citylist);
        }
    }

    /**
     * Children without info are ignored; any type other than OBT002 gives false.
     */
    private boolean isDirectCity(AreaNode root) {
        if ("OBT002".equals(root.getInfo().getType())) {
            if (root.getChildren().size() == 0) return true;
            for (int i = 0; i < root.getChildren().size(); i++) {
                AreaNode child = root.getChildren().get(i);
                if (child.getInfo() != null && "OBT003".equals(child.getInfo().getType())) return false;
            }
            return true;
        }
        return false;
    }

    //如果城市列表中有默认城市，返回对应城市，否则返回第一个城市
    private AreaNode getFirstCity(List<AreaNode> citylist) {
        // A candidate needs info and must either have children or be the last entry, and among
        // OBT002 entries only those marked 2 count. With no cached name the first candidate is
        // returned at once; otherwise the first name match wins, falling back to the first
        // candidate. For example, cached "B" over candidates A, B gives B, and over A, C gives A.
        // With no candidate the result is null.
        if (citylist == null) return null;
        String cityName = CacheUtils.getCityName();
        AreaNode ret = null;
        for (int i = 0; i < citylist.size(); i++) {
            AreaNode node = citylist.get(i);
            if (node.getInfo() == null) continue;
            if (node.hasChildren() || (i == citylist.size() - 1)) {
                if ("OBT002".equals(node.getInfo().getType())) {
                    if (node.getDirectCity() != 2) continue;
                    if (cityName == null || "".equals(cityName)) return node;
                    if (cityName.equals(node.getName())) return node;
                    if (ret == null) ret = node;
                } else if ("OBT003".equals(node.getInfo().getType())) {
                    if (cityName == null || "".equals(cityName)) return node;
                    if (cityName.equals(node.getName())) return node;
                    if (ret == null) ret = node;
                }
            }
        }
        return ret;
    }

    /**
     * A null city gives an empty list, so the error view shows.
     */
    private List<AreaNode> getList(AreaNode root) {
        List<AreaNode> list = new ArrayList<>();
        traverse(root, list);
        return list;
    }

    //遍历，注意剪枝处理
    //如果当前节点是OBT005且没有OBT006类型的子节点，它是直属项目，要加入2次列表；否则只加入一次列表；
    //如果当前节点是OBT006，加入列表后不再向下遍历；
    private void traverse(AreaNode root, List<AreaNode> list) {
        if (root == null || list == null) return;

        if (root.getInfo() != null) {
            if ("OBT005".equals(root.getInfo().getType())) {
                if (isDirectProject(root)) {
                    // Direct projects reuse the directCity marker in the same two-entry way, and
                    // every call makes new clones.
                    root.setDirectCity(1);
                    list.add(root);
                    AreaNode root2 = root.clone();
                    root2.setDirectCity(2);
                    list.add(root2);
                } else {
                    list.add(root);
                }
            } else if ("OBT006".equals(root.getInfo().getType())) {
                list.add(root);
                return;
            }
        }

        for (int i = 0; i < root.getChildren().size(); i++) {
            AreaNode child = root.getChildren().get(i);
            traverse(child, list);
        }
    }

    private boolean isDirectProject(AreaNode root) {
        if ("OBT005".equals(root.getInfo().getType())) {
            if (root.getChildren().size() == 0) return true;
            for (int i = 0; i < root.getChildren().size(); i++) {
                AreaNode child = root.getChildren().get(i);
                if (child.getInfo() != null && "OBT006".equals(child.getInfo().getType())) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the children of checked top-level rows are collected; the checked rows themselves are
     * not counted.
     */
    private void getChosenArea() {
        mChosenNum = 0;
        mChosenId = "";
        for (int i = 0; i < mList.size(); i++) {
            AreaNode root = mList.get(i);
            if (root.getCheck()) {
                getChosenChildren(root);
            }
        }
        LogUtils.d("AREA", mChosenNum + "," + mChosenId);
    }

    //获得选择的建筑
    private void getChosenChildren(AreaNode root) {
        // For example, checked children a and b of one row and c of another give 3 and "a,b,c", in
        // list order.
        if (root == null) return;
        if (root.hasChecked()) {
            List<AreaNode> childlist = root.getChildren();
            for (int i = 0; i < childlist.size(); i++) {
                AreaNode child = childlist.get(i);
                if (child.getCheck()) {
                    mChosenNum++;
                    if (mChosenId.equals("")) {
                        mChosenId = child.getId();
                    } else {
                        mChosenId += ",";
                        mChosenId += child.getId();
                    }
                }
            }
        }
    }

    /**
     * With nothing checked, a toast is shown and the screen stays open; the result has the same
     * shape that ChooseBuildingActivity returns.
     */
    private void submit() {
        getChosenArea();
        if (mChosenId.equals("")) {
            ErrorUtils.showToastLong(this, R.string.area_project_none, null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("NUM", mChosenNum);
        intent.putExtra("IDS", mChosenId);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onItemCheckChanged() {
        // Only top-level rows are scanned, stopping at the first checked one.
        boolean hasChosen = false;
        for (int i = 0; i < mList.size(); i++) {
            AreaNode node = mList.get(i);
            if (node.getCheck()) {
                hasChosen = true;
                break;
            }
        }
        if (hasChosen) {
            btn_save.setEnabled(true);
        } else {
            btn_save.setEnabled(false);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        // A retry repeats the first load and resets the chosen count and IDs.
        mErrorView.hide();
        mLoadingDialog.show();
        getAreaRequest();
        mChosenNum = 0;
        mChosenId = "";
    }
}
