package com.nornerel.http.present;

import com.nornerel.download.UpdateAccountInfoElement;

import java.util.HashMap;

/**
 * Changes the account, phone, personal mail or company mail. URL and parameters are those of
 * UpdateAccountInfoElement; only the non-empty values are sent.
 */
public class UpdateAccountInfoPresent {

    private UpdateAccountInfoElement mElement = new UpdateAccountInfoElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HashMap<String, String> setParams(String account, String tel, String pEmail, String cEmail) {
        mElement.setParams(account, tel, pEmail, cEmail);
        return ElementParams.toHashMap(mElement);
    }
}
