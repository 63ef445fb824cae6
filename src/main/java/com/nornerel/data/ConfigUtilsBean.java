/*
 * Holds one server environment. The project name, project flag and environment type can be set
 * through the three-argument constructor or through setters, while every address is set only
 * through a setter. Each getter and setter only reads or writes its field.
 */
package com.nornerel.data;

/**
 * 服务器环境配置: one environment that ConfigUtils can switch to. PROJECT_NAME is what the
 * environment list shows; PROJECT_FLAG is the project type (4: the ehouse project); the
 * TYPE_ENVIRONMENT is handed to BaseGlobalConfigBean. The SERVER_* values are base addresses
 * without a trailing "/", except SERVER_H5, which must end with "/".
 */
public class ConfigUtilsBean {
    /**
     * This field is public, so it can also be read or written without its getter and setter.
     */
    public String PROJECT_NAME;
    private int PROJECT_FLAG;
    private int TYPE_ENVIRONMENT;

    private String SERVER_HTTP;
    private String SERVER_HTTPS;
    private String SERVER_IMAGE;
    private String SERVER_PASSCODE;
    private String SERVER_HTML;
    private String SERVER_H5;
    private String OSS_ENDPOINT;
    private String urlBaseWallet;

    /**
     * Leaves every address and the project name null and both ints 0 until the setters run.
     */
    public ConfigUtilsBean() {
    }

    /**
     * Sets only the three identity values, and every address stays null until its setter is
     * called.
     */
    public ConfigUtilsBean(String projectName, int projectFlag, int typeEnvironment) {
        PROJECT_NAME = projectName;
        PROJECT_FLAG = projectFlag;
        TYPE_ENVIRONMENT = typeEnvironment;
    }

    public String getPROJECT_NAME() {
        return PROJECT_NAME;
    }

    public void setPROJECT_NAME(String projectName) {
        PROJECT_NAME = projectName;
    }

    public int getPROJECT_FLAG() {
        return PROJECT_FLAG;
    }

    public void setPROJECT_FLAG(int projectFlag) {
        PROJECT_FLAG = projectFlag;
    }

    public int getTYPE_ENVIRONMENT() {
        return TYPE_ENVIRONMENT;
    }

    public void setTYPE_ENVIRONMENT(int typeEnvironment) {
        TYPE_ENVIRONMENT = typeEnvironment;
    }

    /** 普通请求地址 */
    public String getSERVER_HTTP() {
        return SERVER_HTTP;
    }

    public void setSERVER_HTTP(String serverHttp) {
        SERVER_HTTP = serverHttp;
    }

    /** 登录请求地址 */
    public String getSERVER_HTTPS() {
        return SERVER_HTTPS;
    }

    public void setSERVER_HTTPS(String serverHttps) {
        SERVER_HTTPS = serverHttps;
    }

    /** 图片上传服务器 */
    public String getSERVER_IMAGE() {
        return SERVER_IMAGE;
    }

    public void setSERVER_IMAGE(String serverImage) {
        SERVER_IMAGE = serverImage;
    }

    /** 通行码长连接服务器 */
    public String getSERVER_PASSCODE() {
        return SERVER_PASSCODE;
    }

    public void setSERVER_PASSCODE(String serverPasscode) {
        SERVER_PASSCODE = serverPasscode;
    }

    /** 网页服务器 */
    public String getSERVER_HTML() {
        return SERVER_HTML;
    }

    public void setSERVER_HTML(String serverHtml) {
        SERVER_HTML = serverHtml;
    }

    /** H5页面地址，以"/"结尾 */
    public String getSERVER_H5() {
        return SERVER_H5;
    }

    /**
     * The value is stored exactly as given, so the trailing "/" has to come from the caller.
     */
    public void setSERVER_H5(String serverH5) {
        SERVER_H5 = serverH5;
    }

    /** OSS上传地址 */
    public String getOSS_ENDPOINT() {
        return OSS_ENDPOINT;
    }

    public void setOSS_ENDPOINT(String ossEndpoint) {
        OSS_ENDPOINT = ossEndpoint;
    }

    /** 钱包服务地址 */
    public String getUrlBaseWallet() {
        return urlBaseWallet;
    }

    public void setUrlBaseWallet(String urlBaseWallet) {
        this.urlBaseWallet = urlBaseWallet;
    }
}
