/*
 * Holds a ticket-list result: a RetBase subclass built with the tag "Ticket" that wraps a list of
 * TicketItem rows, each made only of string fields. Callers fill it through setList and read it
 * back through getList or getListSize. print calls RetBase.print first, then logs the list through
 * LogUtils.d under the same tag.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

public class RetTicket extends RetBase {
    private static final String TAG = "Ticket";

    /**
     * Stored as passed in, not copied, so later changes to the caller's list show up here; stays
     * null until setList is called.
     */
    private List<TicketItem> mTickets;

    public RetTicket() {
        super(TAG);
    }

    public void setList(List<RetTicket.TicketItem> tickets) {
        mTickets = tickets;
    }

    public List<RetTicket.TicketItem> getList() {
        return mTickets;
    }

    /**
     * Treats a null list like an empty one, so a result whose list was never set reports 0 instead
     * of throwing.
     */
    public int getListSize() {
        if(mTickets == null) {
            return 0;
        } else {
            return mTickets.size();
        }
    }

    @Override
    public void print() {
        super.print();
        if(mTickets == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mTickets.size());
            RetTicket.TicketItem ticketItem;
            // Each item logs its index and id on one line and its other fields indented below; a
            // null element would throw here, since its getters are called on it directly.
            for(int i = 0; i < mTickets.size(); i++) {
                ticketItem = mTickets.get(i);
                LogUtils.d(TAG, "list:" + i + ", id=" + ticketItem.getId());
                LogUtils.d(TAG, "    subject=" + ticketItem.getSubject());
                LogUtils.d(TAG, "    address=" + ticketItem.getAddress());
                LogUtils.d(TAG, "    modify=" + ticketItem.getModify());
                LogUtils.d(TAG, "    planStartTime=" + ticketItem.getPlanStartTime());
                LogUtils.d(TAG, "    isNewCreate=" + ticketItem.getIsNewCreate());
            }
        }
    }

    /**
     * Declared as a non-static inner class, so creating one needs an enclosing RetTicket instance
     * (outer.new TicketItem()); unlike the nested types in the other result classes it does not
     * implement Serializable.
     */
    public class TicketItem {
        private String id;

        private String woSubject;

        private String address;

        private String modifyTime;

        private String planStartTime;

        private String isNewCreate;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSubject(String woSubject) {
            this.woSubject = woSubject;
        }

        public String getSubject() {
            return woSubject;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setModify(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModify() {
            return modifyTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public String getIsNewCreate() {
            return isNewCreate;
        }

        public void setIsNewCreate(String isNewCreate) {
            this.isNewCreate = isNewCreate;
        }
    }
}
