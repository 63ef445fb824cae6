/*
 * Pages a fixed list of fragments and can swap one page's fragment for the one held in the list.
 * Since getItemPosition always answers POSITION_NONE, notifyDataSetChanged makes the pager rebuild
 * every page. setRefresh(pos) must be called before that rebuild, so that instantiateItem replaces
 * the fragment the FragmentManager returned at pos.
 */
package com.nornerel.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> mList;
	private FragmentManager fm;
	private int mPosition;
	private boolean mRefresh;

	/**
	 * Leaves mList and fm null, giving a pager with no pages.
	 */
	public HomeFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public HomeFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		mList = list;
		this.fm = fm;
	}

	@Override
	public Fragment getItem(int position) {
		if (mList == null) {
			return null;
		} else {
			return mList.get(position);
		}
	}

	@Override
	public int getCount() {
		if (mList == null) {
			return 0;
		} else {
			return mList.size();
		}
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment tarFragment = (Fragment) super.instantiateItem(container, position);
		
		// When a refresh was requested for this page, swap the cached fragment for the one in the list
		if (mRefresh && mPosition == position) {
			// Reusing the old tag lets the superclass find the new fragment by tag on later
			// lookups.
			String fragmentTag = tarFragment.getTag();

			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(tarFragment);
			tarFragment = mList.get(position);
			ft.add(container.getId(), tarFragment, fragmentTag);
			ft.attach(tarFragment);
			ft.commit();
			mRefresh = false;
		}
		
		return tarFragment;
	}

	public void setRefresh(int pos) {
		mRefresh = true;
		mPosition = pos;
	}
}
