/*
 * Turns a push payload string into a PushInfo that can travel as a Serializable Intent extra. A
 * null payload gives a PushInfo with every text field empty and playSound 0. Missing keys keep
 * their defaults, and the three is*Notice checks compare busType exactly, case included, against
 * the TYPE constants.
 */
package com.nornerel.push;

import com.nornerel.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Parses a push payload. The payload is a JSON object:
 * {"title": "...", "content": "...", "busType": "Ticket_Notice|Saloon_Notice|Refund_Notice_C",
 *  "subId": "...", "playSound": 0|1}
 * (busType and subId as in a message's meta). A payload that is not JSON becomes the content.
 */
public class ParserPushData {

    private static final String TAG = "PUSH";

    public static final String TYPE_TICKET = "Ticket_Notice";      // my tickets
    public static final String TYPE_SALOON = "Saloon_Notice";      // the hall
    public static final String TYPE_REFUND = "Refund_Notice_C";    // a refund request

    /**
     * Builds a new PushInfo on each call and never returns null.
     */
    public static PushInfo parseData(String data) {
        PushInfo info = new PushInfo();
        if (data == null) {
            return info;
        }
        try {
            // Only this constructor can throw, for example on plain text or a JSON array; the optX
            // reads below do not throw, so when it fails every field except content keeps its
            // default.
            JSONObject object = new JSONObject(data);
            // optString gives "" for a missing key.
            info.setTitle(object.optString("title"));
            info.setContent(object.optString("content"));
            info.setBusType(object.optString("busType"));
            info.setSubId(object.optString("subId"));
            // A missing playSound gives 0; optInt also converts a numeric string, so
            // "playSound":"1" gives 1.
            info.setPlaySound(object.optInt("playSound", 0));
        } catch (JSONException e) {
            LogUtils.e(TAG, "payload is not JSON");
            info.setContent(data);
        }
        return info;
    }

    public static class PushInfo implements Serializable {
        /**
         * Fixed, so the serialized form stays stable while the object travels in Intent extras.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Fields start as "" so the getters return null only after a setter was given null.
         */
        private String title = "";
        private String content = "";
        private String busType = "";
        private String subId = "";
        private int playSound;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBusType() {
            return busType;
        }

        public void setBusType(String busType) {
            this.busType = busType;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        /** 1: play the new-ticket sound; 0: silent. */
        public int getPlaySound() {
            return playSound;
        }

        public void setPlaySound(int playSound) {
            this.playSound = playSound;
        }

        /**
         * Calling equals on the constant means a null busType gives false, not an exception.
         */
        public boolean isTicketNotice() {
            return TYPE_TICKET.equals(busType);
        }

        public boolean isSaloonNotice() {
            return TYPE_SALOON.equals(busType);
        }

        public boolean isRefundNotice() {
            return TYPE_REFUND.equals(busType);
        }

        /**
         * Goes through LogUtils.d, so nothing is written while logging is disabled.
         */
        public void print() {
            LogUtils.d(TAG, "push:title=" + title);
            LogUtils.d(TAG, "    content=" + content);
            LogUtils.d(TAG, "    busType=" + busType);
            LogUtils.d(TAG, "    subId=" + subId);
            LogUtils.d(TAG, "    playSound=" + playSound);
        }
    }
}
