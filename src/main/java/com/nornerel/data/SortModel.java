package com.nornerel.data;

import java.io.Serializable;

/**
 * 按首字母排序的列表项: the name shown and sorted by, and its letter ("A"-"Z" or "#"), which
 * the sorting adapters fill in.
 */
public class SortModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sortName;
    private String sortLetter;

    public SortModel() {
    }

    public SortModel(String sortName) {
        this.sortName = sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getSortLetter() {
        return sortLetter;
    }
}
