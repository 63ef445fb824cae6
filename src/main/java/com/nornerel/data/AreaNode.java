/*
 * Builds one node of an area tree, holding a level, a checked flag, an AreaInfo, an id, a
 * direct-city flag, a parent link and a list of children. Check state flows down through
 * setAllCheck, which marks a whole subtree, and up through hasChecked, which for an inner node
 * looks only at its leaves. setParent and setChildren are independent, so whoever builds the tree
 * has to link both directions itself.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaNode {
    private final String TAG = "AreaNode";
    private int level;
    private boolean check;
    private RetArea.AreaInfo info;
    private String id;
    private int isDirectCity = 0;
    private AreaNode parent = null;
    /**
     * Starts as an empty list so hasChildren, hasChecked and print work on a fresh node; these
     * methods call children.size() and need a non-null list.
     */
    private List<AreaNode> children = new ArrayList<AreaNode>();
    
    public void setParent(AreaNode node) {
        parent = node;
    }
    
    public AreaNode getParent() {
        return parent;
    }
    
    public void setChildren(List<AreaNode> list) {
        children = list;
    }
    
    public List<AreaNode> getChildren() {
        return children;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public int getLevel() {
        return level;
    }
    
    public void setCheck(boolean check) {
        this.check = check;
    }
    
    public boolean getCheck() {
        return check;
    }
    
    public void setInfo(RetArea.AreaInfo info) {
        this.info = info;
    }
    
    public RetArea.AreaInfo getInfo() {
        return info;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }
    
    public void print() {
        LogUtils.d(TAG, "level=" + level + ", children size=" + children.size() + ", hasParent:" + hasParent());
        LogUtils.d(TAG, "checked=" + check);
        if (info == null) {
            LogUtils.d(TAG, "info=null");
        } else {
            info.print();
        }
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).print();
        }
    }
    
    public void printSelf() {
        LogUtils.d(TAG, "level=" + level + ", size=" + children.size() + ", hasParent:" + hasParent());
        LogUtils.d(TAG, "checked=" + check);
        if (info == null) {
            LogUtils.d(TAG, "info=null");
        } else {
            LogUtils.d(TAG, "name=" + info.getBuildName());
        }
    }
    
    public boolean hasParent() {
        if (parent == null) {
            return false;
        }
        return true;
    }
    
    public boolean hasChildren() {
        if (children.size() == 0) {
            return false;
        }
        return true;
    }
    
    /**
     * A leaf returns its own flag, while an inner node ignores its own flag and returns true only
     * if some descendant leaf is checked; a checked parent whose two leaves are unchecked gives
     * false.
     */
    public boolean hasChecked() {
        if (children.size() == 0) {
            return check;
        }
        for (int i = 0; i < children.size(); ++i) {
            if (children.get(i).hasChecked()) {
                return true;
            }
        }
        return false;
    }
    
    public void setAllCheck(boolean check) {
        this.check = check;
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).setAllCheck(check);
        }
    }
    
    public void setDirectCity(int isDirectCity) {
        this.isDirectCity = isDirectCity;
    }
    
    public int getDirectCity() {
        return isDirectCity;
    }
    
    @Override
    public AreaNode clone() {
        AreaNode node = new AreaNode();
        node.setParent(parent);
        node.setChildren(children);
        node.setLevel(level);
        node.setCheck(check);
        node.setId(id);
        node.setInfo(info);
        node.setDirectCity(isDirectCity);
        return node;
    }
    
    /**
     * Returns "" when no info is set.
     */
    public String getName() {
        if (info == null) {
            return "";
        }
        return info.getBuildName();
    }
}
