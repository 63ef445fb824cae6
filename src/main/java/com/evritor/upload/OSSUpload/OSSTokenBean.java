/*
 * Read-only holder for the temporary upload credential; its fields are filled from the parsed body
 * by name, as no setters exist.
 */
package com.evritor.upload.OSSUpload;

/**
 * The getSTSToken answer (Gson of the whole body): a temporary upload credential.
 */
public class OSSTokenBean {

    /**
     * requestToken accepts the credential only when this is "000" and accessKeyId is non-empty.
     */
    private String code;
    private String describe;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
