package com.nornerel.http.present;

import com.nornerel.download.CertificateElement;

import java.util.HashMap;

/**
 * Identity authentication of a service-company worker (identity "UIT003"), for a company or a
 * person. URL and parameters are those of CertificateElement; the caller joins the maps.
 */
public class CertificatePresent {

    private static final String IDENTITY = "UIT003";
    private static final int TYPE_PERSON = 0;
    private static final int TYPE_COMPANY = 1;

    private CertificateElement mElement = new CertificateElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HashMap<String, String> setParamsOtherCompanyParams(String name, String phone, String enterpriseId, String credential, String imgInfo) {
        mElement.setIdentity(IDENTITY);
        mElement.setOtherType(TYPE_COMPANY);
        mElement.setParamsOtherCompany(name, phone, enterpriseId, credential, imgInfo);
        mElement.setExtraParams(null, null, null, null, null);
        return ElementParams.toHashMap(mElement);
    }

    public HashMap<String, String> setParamsOtherPersonParams(String name, String phone, String buildingId, String cause, String credential, String imgInfo) {
        mElement.setIdentity(IDENTITY);
        mElement.setOtherType(TYPE_PERSON);
        mElement.setParamsOtherPerson(name, phone, buildingId, cause, credential, imgInfo);
        mElement.setExtraParams(null, null, null, null, null);
        return ElementParams.toHashMap(mElement);
    }

    /**
     * Renewal values; imgFlag is sent as "action" ("0" replaced / "1" kept, work card first).
     */
    public HashMap<String, String> setExtraParams(String image, String imageId, String docCode, String imgFlag, String objectId) {
        mElement.setExtraParams(image, imageId, docCode, imgFlag, objectId);
        return ElementParams.toHashMap(mElement);
    }
}
