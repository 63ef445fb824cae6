package com.nornerel.data;

/**
 * 工作大厅的分组: type 1 转单, 2 未接工单, 3 处理中; title and the number of its tickets.
 */
public class HallGroupInfo {
    private int type;
    private String title;
    private int size;

    public HallGroupInfo(int type, String title, int size) {
        this.type = type;
        this.title = title;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
