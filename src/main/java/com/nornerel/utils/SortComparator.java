package com.nornerel.utils;

import com.nornerel.data.SortModel;

import java.util.Comparator;

/**
 * Orders SortModels by their letter, A to Z, with "#" (not a letter) last.
 */
public class SortComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		String l1 = o1.getSortLetter();
		String l2 = o2.getSortLetter();
		boolean other1 = l1 == null || l1.equals("#");
		boolean other2 = l2 == null || l2.equals("#");
		if (other1 || other2) {
			return other1 == other2 ? 0 : (other1 ? 1 : -1);
		}
		return l1.compareTo(l2);
	}
}
