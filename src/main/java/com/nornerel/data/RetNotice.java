/*
 * Holds one page of the notice answer: RetBase's code, describe and version update plus a list of
 * NoticeInfo rows of nine strings each. Nothing here pages or merges; each answer yields its own
 * list, so gathering pages is the caller's job. print logs the head and then every notice.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表结果 (one page). text is the answer's "content"; images is kept as received.
 */
public class RetNotice extends RetBase {
    /**
     * Same text as NoticeInfo's tag, so one dump logs under a single tag.
     */
    private static final String TAG = "Notice";

    /** null when the answer had no data array */
    private List<NoticeInfo> mList;

    public RetNotice() {
        super(TAG);
    }

    public void setList(List<NoticeInfo> list) {
        // Keeps the caller's list reference, not a copy.
        mList = list;
    }

    public List<NoticeInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        // Head first; a null list logs data:null, while an empty one adds nothing.
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    /**
     * Static and Serializable, so a single notice can be created on its own and written with Java
     * serialization.
     */
    public static class NoticeInfo implements Serializable {
        /**
         * Held at 1 so older serialized notices still read back when fields are added, with the
         * new fields null.
         */
        private static final long serialVersionUID = 1L;
        private static final String TAG = "Notice";

        private String id;
        private String title;
        private String images;
        private String text;
        /**
         * Creation time kept as received text, so sorting or display formatting needs a parse
         * elsewhere.
         */
        private String createTime;
        private String reader;
        private String announcementType;
        /**
         * importantDegree and announcementType are plain strings, and no fixed set of values is
         * checked here.
         */
        private String importantDegree;
        private String announcementName;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return images;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setReader(String reader) {
            this.reader = reader;
        }

        public String getReader() {
            return reader;
        }

        public void setAnnouncementType(String announcementType) {
            this.announcementType = announcementType;
        }

        public String getAnnouncementType() {
            return announcementType;
        }

        public void setImportantDegree(String importantDegree) {
            this.importantDegree = importantDegree;
        }

        public String getImportantDegree() {
            return importantDegree;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public String getAnnouncementName() {
            return announcementName;
        }

        /**
         * Nine lines per notice in declaration order, with the text included whole, so long bodies
         * fill the log.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :title=" + title);
            LogUtils.d(TAG, "    :images=" + images);
            LogUtils.d(TAG, "    :text=" + text);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            LogUtils.d(TAG, "    :reader=" + reader);
            LogUtils.d(TAG, "    :announcementType=" + announcementType);
            LogUtils.d(TAG, "    :importantDegree=" + importantDegree);
            LogUtils.d(TAG, "    :announcementName=" + announcementName);
        }
    }
}
