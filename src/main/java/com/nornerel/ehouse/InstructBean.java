/*
 * Nested beans for the device-list response: a project holds its buildings, and each building
 * holds its door devices. All three classes extend RcyBean, so the same objects can serve as
 * InstructAdapter rows once their item type is set. A list absent from the JSON stays null.
 */
package com.nornerel.ehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 门禁设备列表(getAccessDeviceList)的一个项目：项目下的楼栋，楼栋下的门禁设备。由Gson按字段名解析。
 */
public class InstructBean extends RcyBean {
    private String projectId;
    private String projectName;
    private List<DoorBuildingBean> doorBuildingBean;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<DoorBuildingBean> getDoorBuildingBean() {
        return doorBuildingBean;
    }

    public static class DoorBuildingBean extends RcyBean {
        /**
         * buildingId has no getter; only the name and devices are read through this class.
         */
        private String buildingId;
        private String buildingName;
        private List<ProFacilities> proFacilities;

        public String getBuildingName() {
            return buildingName;
        }

        public List<ProFacilities> getProFacilities() {
            return proFacilities;
        }
    }

    /**
     * 一个门禁设备；点击时按id远程开门。
     */
    public static class ProFacilities extends RcyBean implements Serializable {
        /**
         * RcyBean is not Serializable, so a serialized device loses its row fields: after
         * deserializing, itemType is 0 and spanSize is 1 again from RcyBean's initializer.
         */
        private String id;
        private String facilityName;
        private String projectId;
        private String projectName;

        public String getId() {
            return id;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
