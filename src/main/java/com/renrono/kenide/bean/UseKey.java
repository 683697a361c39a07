/*
 * Wraps a single UseKeyData record as the data payload of a NigleResp subclass. UseKeyData holds
 * the key's user, car and authorization fields, its time window and two status flags. Every field
 * is set and read back unchanged.
 */
package com.renrono.kenide.bean;

import java.util.Date;

public class UseKey extends NigleResp {
    private UseKeyData data;

    public UseKeyData getData() {
        return data;
    }

    public void setData(UseKeyData data) {
        this.data = data;
    }

    /**
     * UseKeyData is a non-static inner class, so each instance needs an enclosing UseKey, created
     * as useKey.new UseKeyData(); it cannot be built on its own.
     */
    public class UseKeyData {
        /**
         * valid and active are separate stored flags; nothing here computes either one from
         * startTime, endTime or the current time.
         */
        private boolean valid;
        private String secondaryUid;
        private Date startTime;
        private String head;
        private String name;
        private String mobile;
        /**
         * addTime is kept as a String, unlike the Date-typed startTime and endTime, so it gets no
         * date handling here.
         */
        private String addTime;
        private Date endTime;
        private String id;
        private String carId;
        private String majorUid;
        /**
         * authority is a plain int with no range check; any value set is returned as is.
         */
        private int authority;
        private String authorizeId;
        private boolean active;

        public String getAddTime() {
            return addTime;
        }

        public int getAuthority() {
            return authority;
        }

        public String getAuthorizeId() {
            return authorizeId;
        }

        public String getCarId() {
            return carId;
        }

        public Date getEndTime() {
            return endTime;
        }

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        /**
         * majorUid and secondaryUid are stored independently; nothing checks that they differ or
         * that either is non-null.
         */
        public String getMajorUid() {
            return majorUid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSecondaryUid() {
            return secondaryUid;
        }

        public Date getStartTime() {
            return startTime;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isValid() {
            return valid;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAuthority(int authority) {
            this.authority = authority;
        }

        public void setAuthorizeId(String authorizeId) {
            this.authorizeId = authorizeId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMajorUid(String majorUid) {
            this.majorUid = majorUid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondaryUid(String secondaryUid) {
            this.secondaryUid = secondaryUid;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
