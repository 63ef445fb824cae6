package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.RegisterElement;

/**
 * Registers an account, or (isForget) sets a new password. URL and parameters are those of
 * RegisterElement; the projects (comma-joined ids) go only with a register.
 */
public class RegisterPresent {

    private RegisterElement mElement = new RegisterElement();

    public String getUrl(boolean isForget) {
        mElement.setType(isForget);
        return mElement.getUrl();
    }

    /**
     * type "1" sends tel, "2" sends email.
     */
    public HttpParams setParams(String type, String tel, String email, String pwd) {
        mElement.setParams(tel, email, pwd, type);
        return ElementParams.toHttpParams(mElement);
    }

    public HttpParams setExtraParams(String project) {
        mElement.setExtraParams(project);
        return ElementParams.toHttpParams(mElement);
    }
}
