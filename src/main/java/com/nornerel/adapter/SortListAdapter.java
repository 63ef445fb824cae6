/*
 * Shows SortModel names in sorted order under letter headers, with search filtering and jumps to a
 * letter. setList stamps each model with a sort letter, sorts the list with SortComparator and
 * makes it both the source and the shown list. searchList replaces the shown list with a filtered,
 * sorted copy of the source, or with the source itself for an empty key. The section of a row is
 * the character code of its letter, and a header is drawn only on the first row carrying that
 * letter.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.SortModel;
import com.nornerel.utils.CharacterParser;
import com.nornerel.utils.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortListAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<SortModel> mList;
    /**
     * The full list; mList is either this same object or a filtered copy, so sorting mList may
     * reorder the source in place.
     */
    private List<SortModel> mSourceList;
    private SortComparator mSortComparator;

    public final class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
    }

    public SortListAdapter(Context context) {
        mContext = context;
        mSortComparator = new SortComparator();
    }

    /**
     * The caller's list is modified: every model gets a sort letter, and the list itself is sorted
     * and kept by reference.
     */
    public void setList(List<SortModel> list) {
        mSourceList = fillData(list);
        Collections.sort(mSourceList, mSortComparator);

        mList = mSourceList;

        notifyDataSetChanged();
    }

    public void searchList(String key) {
        mList = filterData(key);
        Collections.sort(mList, mSortComparator);

        notifyDataSetChanged();
    }

    /**
     * Only the first character counts; "B" looks up section 66 and gets -1 when no row carries it.
     */
    public int getPositionByLetter(String letter) {
        return getPositionForSection(letter.charAt(0));
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }

        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sort, null);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SortModel info = mList.get(position);

        if (info != null) {
            if (isFirst(position)) {
                holder.tv_letter.setVisibility(View.VISIBLE);
                holder.tv_letter.setText(info.getSortLetter());
            } else {
                holder.tv_letter.setVisibility(View.GONE);
            }

            holder.tv_name.setText(info.getSortName());
        }

        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first row whose letter matches.
        for (int i = 0; i < getCount(); i++) {
            String sortLetter = mList.get(i).getSortLetter();
            char firstChar = sortLetter.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the letter's char value, e.g. "A" gives 65 and "#" gives 35.
        return mList.get(position).getSortLetter().charAt(0);
    }

    private List<SortModel> fillData(List<SortModel> list) {
        if (list == null) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            SortModel info = list.get(i);
            String pinyin = CharacterParser.getInstance().getSpelling(info.getSortName());

            String sortLetter = null;
            if (pinyin != null) {
                sortLetter = pinyin.substring(0, 1).toUpperCase();
            }

            // A null spelling, or one whose upper-cased first character is outside A–Z, files the
            // name under "#"; a spelling "abc" gives "A".
            if (sortLetter == null || !sortLetter.matches("[A-Z]")) {
                sortLetter = "#";
            }

            info.setSortLetter(sortLetter);
        }

        return list;
    }

    private List<SortModel> filterData(String key) {
        if (key == null || key.equals("")) {
            return mSourceList;
        }

        if (mSourceList == null) {
            return mSourceList;
        }

        // A new list, so sorting the search result leaves the order of mSourceList untouched.
        List<SortModel> list = new ArrayList<SortModel>();
        for (SortModel info : mSourceList) {
            String name = info.getSortName();
            // Case-sensitive match: the key may appear anywhere in the name, or must be a prefix
            // of its spelling.
            if (name.indexOf(key.toString()) != -1
                    || CharacterParser.getInstance().getSpelling(name).startsWith(key)) {
                list.add(info);
            }
        }

        return list;
    }

    private boolean isFirst(int position) {
        // For rows A, A, B, position 1 maps to section 65, whose first row is 0, so its header
        // stays hidden.
        return position == getPositionForSection(getSectionForPosition(position));
    }
}
