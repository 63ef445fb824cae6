/*
 * Holds one enterprise search result, filled by Gson from the search answer. It is Serializable
 * with a fixed serialVersionUID. Its getters and setters do nothing but read and write their
 * fields. toString lists all five fields, and SearchCompanyActivity replaces it with the plain
 * name in its rows.
 */
package com.nornerel.data;

import java.io.Serializable;

/**
 * 企业搜索结果的一项 (Gson: the keys of the enterprise search answer's data[]). industry comes
 * only when the search asked for it (hasIndustry "0").
 */
public class CompanySearchBean implements Serializable {
    /**
     * A fixed UID keeps serialized instances compatible as long as the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String enterpriseName;
    private String enterpriseCode;
    private String projectId;
    private String industry;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    @Override
    public String toString() {
        return "CompanySearchBean{id=" + id + ", enterpriseName=" + enterpriseName + ", enterpriseCode="
                + enterpriseCode + ", projectId=" + projectId + ", industry=" + industry + '}';
    }
}
