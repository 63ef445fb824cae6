/*
 * Holds the result for one ticket's details, split into a detail record, a map of steps, two lists
 * of actions, an appraisal and a list of pay items, each a static nested Serializable class of
 * plain fields. The outer object is filled through its setters, which keep the passed references
 * as they are, and any part may stay null. print calls RetBase.print first, then logs each part in
 * a fixed order (detail, steps, actions, appraisal, new actions, pay items), writing a "...:null"
 * line for any part that was never set. Each nested type logs its own fields through its own print
 * method, under its own tag.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RetTicketDetails extends RetBase {
    private static final String TAG = "TicketDetails";

    private TicketDetail mTicketDetail;
    /**
     * print reads only the values of this map and never logs its keys; the map is stored by
     * reference, so callers holding it see the same entries.
     */
    private HashMap<String, TickteStep> mTicketSteps;
    /**
     * Independent of mTicketActionNew: setting one list leaves the other untouched, and print logs
     * them in separate sections.
     */
    private List<TicketAction> mTicketActions;
    private List<TicketActionNew> mTicketActionNew;

    private TicketAppraisal mTicketAppraisal;
    private List<TicketPayItem> mTicketPayItems;

    public RetTicketDetails() {
        super(TAG);
    }

    public void setDetail(TicketDetail detail) {
        mTicketDetail = detail;
    }

    public TicketDetail getDetail() {
        return mTicketDetail;
    }

    public void setSteps(HashMap<String, TickteStep> steps) {
        mTicketSteps = steps;
    }

    public HashMap<String, TickteStep> getSteps() {
        return mTicketSteps;
    }

    public void setActions(List<TicketAction> actions) {
        mTicketActions = actions;
    }

    public List<TicketAction> getActions() {
        return mTicketActions;
    }



    public void setActionsNew(List<TicketActionNew> actions) {
        mTicketActionNew = actions;
    }

    public List<TicketActionNew> getActionsNew() {
        return mTicketActionNew;
    }

    public void setAppraisal(TicketAppraisal appraisal) {
        mTicketAppraisal = appraisal;
    }

    public TicketAppraisal getAppraisal() {
        return mTicketAppraisal;
    }

    public List<TicketPayItem> getTicketPayItems() {
        return mTicketPayItems;
    }

    public void setTicketPayItems(List<TicketPayItem> ticketPayItems) {
        this.mTicketPayItems = ticketPayItems;
    }

    /**
     * Sections are logged in a different order than the fields are declared: the appraisal comes
     * before the new-style actions.
     */
    @Override
    public void print() {
        super.print();

        if(mTicketDetail == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mTicketDetail.print();
        }

        if(mTicketSteps == null) {
            LogUtils.d(TAG, "step:null");
        } else {
            // HashMap iteration order is unspecified, so steps are logged in no guaranteed order,
            // neither by key nor by woStep.
            Iterator iter = mTicketSteps.entrySet().iterator();
            Map.Entry entry;
            TickteStep tickteStep;
            while (iter.hasNext()) {
                entry = (Map.Entry)iter.next();
                tickteStep = (TickteStep)entry.getValue();
                // Every map value must be non-null, since print is called on each value directly.
                tickteStep.print();
            }
        }

        if(mTicketActions == null) {
            LogUtils.d(TAG, "action:null");
        } else{
            // Logs each action in list order; an empty list logs nothing at all, whereas a null
            // list logs action:null.
            for(int i = 0; i < mTicketActions.size(); i++) {
                mTicketActions.get(i).print();
            }
        }

        if(mTicketAppraisal == null) {
            LogUtils.d(TAG, "appraisal:null");
        } else{
            mTicketAppraisal.print();
        }

        if(mTicketActionNew == null){
            LogUtils.d(TAG, "actionNew:null");
        }else{
            // Same rule as the older actions: an empty list logs nothing, a null list logs
            // actionNew:null, and a null element would throw.
            for(int i = 0; i < mTicketActionNew.size(); i++) {
                mTicketActionNew.get(i).print();
            }
        }

        if(mTicketPayItems == null) {
            LogUtils.d(TAG, "payItems:null");
        } else{
            for(int i = 0; i < mTicketPayItems.size(); i++) {
                mTicketPayItems.get(i).print();
            }
        }
    }

    /**
     * Ticket header record held by reference in mTicketDetail; every field is a string that
     * nothing here parses or checks, so statuses, times and flags such as isPrint and isTurn keep
     * whatever text was stored.
     */
    public static class TicketDetail implements Serializable {
        /**
         * Fixed so that serialized instances stay readable after compatible field changes;
         * changing the value makes data serialized earlier fail with InvalidClassException.
         */
        private static final long serialVersionUID = -3850176958787679827L;
        /**
         * Instance field that shadows the outer static TAG inside this class; because it is
         * neither static nor transient, default serialization writes it along with the data
         * fields, as with the TAG fields of the other nested classes.
         */
        private final String TAG = "TicketDetails";
        private String woId;

        private String woCode;

        private String subject;

        private String address;

        private String description;

        private String planStartTime;

        private String contactor;

        private String mobileNumber;

        private String images;

        private String woStatus;

        private String dealType;
        
        private String label;

        private String subId;

        private String subCode;
        private String createBy;
        private String turnLogStr;

        private String isPrint;

        private String isTurn;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setWoId(String woId) {
            this.woId = woId;
        }

        public String getWoId() {
            return woId;
        }

        public void setWoCode(String woCode) {
            this.woCode = woCode;
        }

        public String getWoCode() {
            return woCode;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject() {
            return subject;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getContactor() {
            return contactor;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return images;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getWoStatus() {
            return woStatus;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getDealType() {
            return dealType;
        }
        
        public void setLabel(String label) {
            this.label = label;
        }
        
        public String getLabel() {
            return label;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getSubCode() {
            return subCode;
        }

        public String getTurnLogStr() {
            return turnLogStr;
        }

        public void setTurnLogStr(String turnLogStr) {
            this.turnLogStr = turnLogStr;
        }

        public String getIsPrint() {
            return isPrint;
        }

        public void setIsPrint(String isPrint) {
            this.isPrint = isPrint;
        }

        public String getIsTurn() {
            return isTurn;
        }

        public void setIsTurn(String isTurn) {
            this.isTurn = isTurn;
        }

        /**
         * Logs every field; null fields appear as the text null because of string concatenation.
         */
        public void print() {
            LogUtils.d(TAG, "detail:woId=" + woId);
            LogUtils.d(TAG, "    :woCode=" + woCode);
            LogUtils.d(TAG, "    :subject=" + subject);
            LogUtils.d(TAG, "    :address=" + address);
            LogUtils.d(TAG, "    :description=" + description);
            LogUtils.d(TAG, "    :planStartTime=" + planStartTime);
            LogUtils.d(TAG, "    :contactor=" + contactor);
            LogUtils.d(TAG, "    :mobileNumber=" + mobileNumber);
            LogUtils.d(TAG, "    :images=" + images);
            LogUtils.d(TAG, "    :woStatus=" + woStatus);
            LogUtils.d(TAG, "    :dealType=" + dealType);
            LogUtils.d(TAG, "    :label=" + label);
            LogUtils.d(TAG, "    :subId=" + subId);
            LogUtils.d(TAG, "    :subCode=" + subCode);
            LogUtils.d(TAG, "    :turnLogStr=" + turnLogStr);
            LogUtils.d(TAG, "    :isPrint=" + isPrint);
            LogUtils.d(TAG, "    :isTurn=" + isTurn);
        }
    }

    /**
     * One step entry, stored as a value in mTicketSteps; woStep, time and score are strings, so
     * any ordering or arithmetic on them is left to callers.
     */
    public static class TickteStep implements Serializable{
        private static final long serialVersionUID = -1057244976185295165L;
        private final String TAG = "TicketStep";

        private String woStep;

        private String stepName;

        private String description;

        private String time;

        private String img;

        private String score;

        /**
         * Kept apart from description: print logs both, and neither is derived from the other.
         */
        private String newDesc;

        public void setWoStep(String woStep) {
            this.woStep = woStep;
        }

        public String getWoStep() {
            return woStep;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepName() {
            return stepName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }


        public String getNewDesc() {
            return newDesc;
        }

        public void setNewDesc(String newDesc) {
            this.newDesc = newDesc;
        }

        public void print() {
            LogUtils.d(TAG, "step:woStep=" + woStep);
            LogUtils.d(TAG, "    :stepName=" + stepName);
            LogUtils.d(TAG, "    :description=" + description);
            LogUtils.d(TAG, "    :time=" + time);
            LogUtils.d(TAG, "    :img=" + img);
            LogUtils.d(TAG, "    :score=" + score);
            LogUtils.d(TAG, "    :newDesc=" + newDesc);
        }
    }

    /**
     * A code and name pair, one per entry in mTicketActions, logged in list order.
     */
    public static class TicketAction implements Serializable{
        private static final long serialVersionUID = -5935737747198091938L;
        private final String TAG = "TicketAction";

        private String actionCode;

        private String actionName;

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }

        public void print() {
            LogUtils.d(TAG, "action:actionCode=" + actionCode);
            LogUtils.d(TAG, "    :actionName=" + actionName);
        }
    }

    /**
     * Action record for mTicketActionNew; buttonType and buttonColour are free strings that are
     * passed through unchanged.
     */
    public static class TicketActionNew implements Serializable{
        private static final long serialVersionUID = -6765109391767313872L;
        private final String TAG = "TicketActionNew";

        private String operateId;

        private String operateName;

        private String buttonType;

        private String buttonColour;

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public String getButtonColour() {
            return buttonColour;
        }

        public void setButtonColour(String buttonColour) {
            this.buttonColour = buttonColour;
        }

        public void print() {
            LogUtils.d(TAG, "action:operateId=" + operateId);
            LogUtils.d(TAG, "    :operateName=" + operateName);
            LogUtils.d(TAG, "    :buttonType=" + buttonType);
            LogUtils.d(TAG, "    :buttonColour=" + buttonColour);
        }
    }

    /**
     * Appraisal record held in mTicketAppraisal; its score is a string with no range check here.
     */
    public static class TicketAppraisal implements Serializable{
        private static final long serialVersionUID = 1012489638477438340L;
        private final String TAG = "TicketAppraisal";

        private String score;

        private String comment;

        private String img;

        private String createTime;

        /**
         * Independent of img: setting either field does not update the other, and print logs both;
         * the array is stored by reference.
         */
        private String[] mImageList;

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setImageList(String[] list) {
            this.mImageList = list;
        }

        public String[] getImageList() {
            return mImageList;
        }

        public void print() {
            LogUtils.d(TAG, "info:score=" + score);
            LogUtils.d(TAG, "    :comment=" + comment);
            LogUtils.d(TAG, "    :img=" + img);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            // A null array logs ImageList=null; otherwise Arrays.toString renders it, for example
            // ["a","b"] as [a, b] and an empty array as [].
            if(mImageList == null) {
                LogUtils.d(TAG, "    :ImageList=null");
            } else {
                LogUtils.d(TAG, "    :ImageList=" + java.util.Arrays.toString(mImageList));
            }
        }
    }
    
    /**
     * Pay line held in mTicketPayItems; price is a string, so any total is computed by callers.
     */
    public static class TicketPayItem implements Serializable{
        private static final long serialVersionUID = 6259726245073924331L;
        private final String TAG = "TicketPayItem";
        private String id;
        private String itemCode;
        private String itemName;
        private String price;
        private String productId;
        private String specId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        /**
         * Logs each field under this class's own TAG; null fields print as null.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :itemCode=" + itemCode);
            LogUtils.d(TAG, "    :itemName=" + itemName);
            LogUtils.d(TAG, "    :price=" + price);
            LogUtils.d(TAG, "    :productId=" + productId);
            LogUtils.d(TAG, "    :specId=" + specId);
        }
    }
}
