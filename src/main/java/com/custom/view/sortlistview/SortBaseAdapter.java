package com.custom.view.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetEnterprise;
import com.nornerel.utils.CharacterParser;
import com.nornerel.utils.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按拼音首字母排序的单位列表，每组第一行上方显示字母。支持按名称或拼音前缀过滤，
 * 以及把列表滚到某个字母的第一行。
 */
public class SortBaseAdapter extends BaseAdapter {
    private final Context mContext;
    private final ListView mListView;
    /** Every company, sorted. */
    private List<RetEnterprise.EnterpriseInfo> mSourceList = new ArrayList<>();
    /** What the list shows: the source list or the search result. */
    private List<RetEnterprise.EnterpriseInfo> mList = mSourceList;
    private final SortComparator mComparator = new SortComparator();

    public SortBaseAdapter(Context context, ListView listView) {
        this.mContext = context;
        this.mListView = listView;
    }

    /**
     * Fills in each company's letter and sorts a copy of the list; null is taken as empty.
     */
    public void setList(List<RetEnterprise.EnterpriseInfo> list) {
        mSourceList = new ArrayList<>();
        if (list != null) {
            for (RetEnterprise.EnterpriseInfo info : list) {
                info.setSortLetter(getLetter(info.getSortName()));
                mSourceList.add(info);
            }
        }
        Collections.sort(mSourceList, mComparator);
        mList = mSourceList;
        notifyDataSetChanged();
    }

    /**
     * Keeps the companies whose name contains the key or whose spelling starts with it (either
     * case). An empty key shows them all again.
     */
    public void searchList(String key) {
        if (key == null || key.equals("")) {
            mList = mSourceList;
        } else {
            String lowerKey = key.toLowerCase();
            List<RetEnterprise.EnterpriseInfo> result = new ArrayList<>();
            for (RetEnterprise.EnterpriseInfo info : mSourceList) {
                String name = info.getSortName() == null ? "" : info.getSortName();
                String spelling = CharacterParser.getInstance().getSpelling(name);
                if (name.contains(key) || (spelling != null && spelling.toLowerCase().startsWith(lowerKey))) {
                    result.add(info);
                }
            }
            mList = result;
        }
        notifyDataSetChanged();
    }

    /**
     * The letters of the rows shown, in list order, each once: e.g. {"A", "H", "#"}.
     */
    public String[] getLetters() {
        List<String> letters = new ArrayList<>();
        for (RetEnterprise.EnterpriseInfo info : mList) {
            if (!letters.contains(info.getSortLetter())) {
                letters.add(info.getSortLetter());
            }
        }
        return letters.toArray(new String[0]);
    }

    /**
     * Scrolls the list so the first row of the letter is at the top; a letter with no rows does
     * nothing.
     */
    public void scrollToLetter(String letter) {
        int position = getPositionForLetter(letter);
        if (position != -1) {
            mListView.setSelection(position + mListView.getHeaderViewsCount());
        }
    }

    private int getPositionForLetter(String letter) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSortLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * "A"-"Z" from the first letter of the spelling, else "#".
     */
    private static String getLetter(String name) {
        String spelling = CharacterParser.getInstance().getSpelling(name);
        if (spelling != null && spelling.length() > 0) {
            String letter = spelling.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                return letter;
            }
        }
        return "#";
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sort, parent, false);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RetEnterprise.EnterpriseInfo info = mList.get(position);
        // The letter shows above the first row of its group only.
        if (position == getPositionForLetter(info.getSortLetter())) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(info.getSortLetter());
        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        holder.tv_name.setText(info.getEnterpriseName());
        return convertView;
    }

    private static final class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
    }
}
