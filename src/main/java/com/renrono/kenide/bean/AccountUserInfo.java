/*
 * Plain data holder for an account response: a top-level code and message, three untyped paging
 * values, and a nested data object. The nested objects carry user profile fields, a settings group
 * and a location pair. The types have no logic: every field is private, each getter returns its
 * field unchanged, and each setter overwrites it with no checks.
 */
package com.renrono.kenide.bean;

public class AccountUserInfo {

    /**
     * Status value kept as a primitive int, so it is 0 until set.
     */
    private int code;
    /**
     * Message text; null until set.
     */
    private String msg;
    /**
     * total, page and size are declared as Object, so they hold whatever value is assigned with no
     * numeric type enforced, and callers must check the runtime type before using them as numbers.
     */
    private Object total;
    private Object page;
    private Object size;
    /**
     * The nested user record; null until set, so callers must check it before reading any of its
     * fields.
     */
    private DataDTO data;

    /**
     * Getters return the stored value as is; the reference-typed ones return the same instance
     * that is held, not a copy.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getTotal() {
        return total;
    }

    public Object getPage() {
        return page;
    }

    public Object getSize() {
        return size;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Setters overwrite the field with no validation; reference fields accept null.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and filled without an outer AccountUserInfo
     * instance.
     */
    public static class DataDTO {

        /**
         * Most of these fields are primitive ints; an int that was never set reads as 0, which
         * callers cannot tell apart from an explicit 0.
         */
        private int active;
        private int attCount;
        private int fansCount;
        private int friendsCount;
        private int vip;
        /**
         * The settings group; null until set.
         */
        private SettingsDTO settings;
        private int totalConsume;
        private int totalRecharge;
        private int areaId;
        private int countryId;
        private int cityId;
        private int provinceId;
        private int offlineNoPushMsg;
        private int userId;
        /**
         * String fields such as name, nickname and head stay null until set, unlike the int
         * fields, which default to 0.
         */
        private String name;
        private String nickname;
        private int sex;
        private String head;
        /**
         * birthday and createTime are 32-bit ints, so any value assigned to them must fit in the
         * int range.
         */
        private int birthday;
        private int createTime;
        private int level;
        /**
         * The location pair; null until set.
         */
        private LocDTO loc;
        /**
         * balance, totalConsume and totalRecharge are whole-number ints, with no fractional part.
         */
        private int balance;
        private String userKey;
        private int onlinestate;
        private String description;
        private String phone;
        private String account;
        /**
         * Stored as a plain String, exactly as set, and returned unchanged by getPassword.
         */
        private String password;
        private int setAccountCount;
        private int isPasuse;
        private int isOpenResetPwd;
        private int signStartDate;
        private int withdrawBurnReadTime;
        private int num;
        private int msgNum;
        private int modifyTime;
        private int status;
        private int userType;
        private String userByteId;
        private String telephone;
        private String areaCode;
        private String idcard;
        private String idcardUrl;
        private String encryAccount;
        private int isAuth;
        private int realNameCertified;
        /**
         * Last field of the user record; the getters and setters below mirror the field list one
         * to one.
         */
        private int walletUserNo;

        /**
         * Each getter in this class returns its field directly, with no computation or fallback.
         */
        public int getActive() {
            return active;
        }

        public int getAttCount() {
            return attCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFriendsCount() {
            return friendsCount;
        }

        public int getVip() {
            return vip;
        }

        /**
         * Returns the held SettingsDTO instance itself, so changes made through it also appear in
         * this record.
         */
        public SettingsDTO getSettings() {
            return settings;
        }

        public int getTotalConsume() {
            return totalConsume;
        }

        public int getTotalRecharge() {
            return totalRecharge;
        }

        public int getAreaId() {
            return areaId;
        }

        public int getCountryId() {
            return countryId;
        }

        public int getCityId() {
            return cityId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getOfflineNoPushMsg() {
            return offlineNoPushMsg;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getHead() {
            return head;
        }

        public int getBirthday() {
            return birthday;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Returns the held LocDTO instance itself; null if no location was set.
         */
        public LocDTO getLoc() {
            return loc;
        }

        public int getBalance() {
            return balance;
        }

        public String getUserKey() {
            return userKey;
        }

        public int getOnlinestate() {
            return onlinestate;
        }

        public String getDescription() {
            return description;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Returns the stored string as is.
         */
        public String getPassword() {
            return password;
        }

        public int getSetAccountCount() {
            return setAccountCount;
        }

        public int getIsPasuse() {
            return isPasuse;
        }

        public int getIsOpenResetPwd() {
            return isOpenResetPwd;
        }

        public int getSignStartDate() {
            return signStartDate;
        }

        public int getWithdrawBurnReadTime() {
            return withdrawBurnReadTime;
        }

        public int getNum() {
            return num;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public int getModifyTime() {
            return modifyTime;
        }

        public int getStatus() {
            return status;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserByteId() {
            return userByteId;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIdcardUrl() {
            return idcardUrl;
        }

        public String getEncryAccount() {
            return encryAccount;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public int getRealNameCertified() {
            return realNameCertified;
        }

        public int getWalletUserNo() {
            return walletUserNo;
        }

        /**
         * Each setter in this class replaces its field; nothing is derived or cross-checked
         * between fields.
         */
        public void setActive(int active) {
            this.active = active;
        }

        public void setAttCount(int attCount) {
            this.attCount = attCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setFriendsCount(int friendsCount) {
            this.friendsCount = friendsCount;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        /**
         * Keeps the given instance by reference rather than a copy, so later changes to it are
         * seen here.
         */
        public void setSettings(SettingsDTO settings) {
            this.settings = settings;
        }

        public void setTotalConsume(int totalConsume) {
            this.totalConsume = totalConsume;
        }

        public void setTotalRecharge(int totalRecharge) {
            this.totalRecharge = totalRecharge;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setOfflineNoPushMsg(int offlineNoPushMsg) {
            this.offlineNoPushMsg = offlineNoPushMsg;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Keeps the given LocDTO by reference; passing null clears the location.
         */
        public void setLoc(LocDTO loc) {
            this.loc = loc;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public void setOnlinestate(int onlinestate) {
            this.onlinestate = onlinestate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Overwrites the stored string with no checks; null is accepted.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setSetAccountCount(int setAccountCount) {
            this.setAccountCount = setAccountCount;
        }

        public void setIsPasuse(int isPasuse) {
            this.isPasuse = isPasuse;
        }

        public void setIsOpenResetPwd(int isOpenResetPwd) {
            this.isOpenResetPwd = isOpenResetPwd;
        }

        public void setSignStartDate(int signStartDate) {
            this.signStartDate = signStartDate;
        }

        public void setWithdrawBurnReadTime(int withdrawBurnReadTime) {
            this.withdrawBurnReadTime = withdrawBurnReadTime;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public void setModifyTime(int modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserByteId(String userByteId) {
            this.userByteId = userByteId;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIdcardUrl(String idcardUrl) {
            this.idcardUrl = idcardUrl;
        }

        public void setEncryAccount(String encryAccount) {
            this.encryAccount = encryAccount;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public void setRealNameCertified(int realNameCertified) {
            this.realNameCertified = realNameCertified;
        }

        public void setWalletUserNo(int walletUserNo) {
            this.walletUserNo = walletUserNo;
        }

        /**
         * Static nested group of per-user option values; all are ints except chatRecordTimeOut and
         * friendFromList, which are Strings.
         */
        public static class SettingsDTO {

            /**
             * Each int option defaults to 0 until set; the code does not restrict them to
             * particular values.
             */
            private int allowAtt;
            private int allowLocation;
            private int allowGreet;
            private int isUseGoogleMap;
            private int hiding;
            private int openService;
            private int authSwitch;
            private int friendsVerify;
            private int isOpenPrivacyPosition;
            private int chatSyncTimeLen;
            /**
             * Kept as a String, unlike chatSyncTimeLen, which is an int.
             */
            private String chatRecordTimeOut;
            private int isTyping;
            private int isShowMsgState;
            private int phoneSearch;
            private int nameSearch;
            private int isVibration;
            /**
             * A single String rather than a collection; any splitting into items is up to the
             * caller.
             */
            private String friendFromList;
            private int multipleDevices;
            private int showTelephone;
            private int showLastLoginTime;
            private int closeTelephoneFind;
            private int beInvitedJoinRoom;
            private int isKeepalive;
            private int isSkidRemoveHistoryMsg;

            /**
             * Getters in this group return their field unchanged.
             */
            public int getAllowAtt() {
                return allowAtt;
            }

            public int getAllowLocation() {
                return allowLocation;
            }

            public int getAllowGreet() {
                return allowGreet;
            }

            public int getIsUseGoogleMap() {
                return isUseGoogleMap;
            }

            public int getHiding() {
                return hiding;
            }

            public int getOpenService() {
                return openService;
            }

            public int getAuthSwitch() {
                return authSwitch;
            }

            public int getFriendsVerify() {
                return friendsVerify;
            }

            public int getIsOpenPrivacyPosition() {
                return isOpenPrivacyPosition;
            }

            public int getChatSyncTimeLen() {
                return chatSyncTimeLen;
            }

            public String getChatRecordTimeOut() {
                return chatRecordTimeOut;
            }

            public int getIsTyping() {
                return isTyping;
            }

            public int getIsShowMsgState() {
                return isShowMsgState;
            }

            public int getPhoneSearch() {
                return phoneSearch;
            }

            public int getNameSearch() {
                return nameSearch;
            }

            public int getIsVibration() {
                return isVibration;
            }

            public String getFriendFromList() {
                return friendFromList;
            }

            public int getMultipleDevices() {
                return multipleDevices;
            }

            public int getShowTelephone() {
                return showTelephone;
            }

            public int getShowLastLoginTime() {
                return showLastLoginTime;
            }

            public int getCloseTelephoneFind() {
                return closeTelephoneFind;
            }

            public int getBeInvitedJoinRoom() {
                return beInvitedJoinRoom;
            }

            public int getIsKeepalive() {
                return isKeepalive;
            }

            public int getIsSkidRemoveHistoryMsg() {
                return isSkidRemoveHistoryMsg;
            }

            /**
             * Setters in this group overwrite their field with no range checks.
             */
            public void setAllowAtt(int allowAtt) {
                this.allowAtt = allowAtt;
            }

            public void setAllowLocation(int allowLocation) {
                this.allowLocation = allowLocation;
            }

            public void setAllowGreet(int allowGreet) {
                this.allowGreet = allowGreet;
            }

            public void setIsUseGoogleMap(int isUseGoogleMap) {
                this.isUseGoogleMap = isUseGoogleMap;
            }

            public void setHiding(int hiding) {
                this.hiding = hiding;
            }

            public void setOpenService(int openService) {
                this.openService = openService;
            }

            public void setAuthSwitch(int authSwitch) {
                this.authSwitch = authSwitch;
            }

            public void setFriendsVerify(int friendsVerify) {
                this.friendsVerify = friendsVerify;
            }

            public void setIsOpenPrivacyPosition(int isOpenPrivacyPosition) {
                this.isOpenPrivacyPosition = isOpenPrivacyPosition;
            }

            public void setChatSyncTimeLen(int chatSyncTimeLen) {
                this.chatSyncTimeLen = chatSyncTimeLen;
            }

            public void setChatRecordTimeOut(String chatRecordTimeOut) {
                this.chatRecordTimeOut = chatRecordTimeOut;
            }

            public void setIsTyping(int isTyping) {
                this.isTyping = isTyping;
            }

            public void setIsShowMsgState(int isShowMsgState) {
                this.isShowMsgState = isShowMsgState;
            }

            public void setPhoneSearch(int phoneSearch) {
                this.phoneSearch = phoneSearch;
            }

            public void setNameSearch(int nameSearch) {
                this.nameSearch = nameSearch;
            }

            public void setIsVibration(int isVibration) {
                this.isVibration = isVibration;
            }

            public void setFriendFromList(String friendFromList) {
                this.friendFromList = friendFromList;
            }

            public void setMultipleDevices(int multipleDevices) {
                this.multipleDevices = multipleDevices;
            }

            public void setShowTelephone(int showTelephone) {
                this.showTelephone = showTelephone;
            }

            public void setShowLastLoginTime(int showLastLoginTime) {
                this.showLastLoginTime = showLastLoginTime;
            }

            public void setCloseTelephoneFind(int closeTelephoneFind) {
                this.closeTelephoneFind = closeTelephoneFind;
            }

            public void setBeInvitedJoinRoom(int beInvitedJoinRoom) {
                this.beInvitedJoinRoom = beInvitedJoinRoom;
            }

            public void setIsKeepalive(int isKeepalive) {
                this.isKeepalive = isKeepalive;
            }

            public void setIsSkidRemoveHistoryMsg(int isSkidRemoveHistoryMsg) {
                this.isSkidRemoveHistoryMsg = isSkidRemoveHistoryMsg;
            }
        }

        /**
         * Static nested holder for a coordinate pair with no validation; lng and lat are doubles
         * that default to 0.0 until set.
         */
        public static class LocDTO {

            private double lng;
            private double lat;

            /**
             * Returns the stored longitude unchanged; an unset location reads as 0.0, which cannot
             * be told apart from a real zero.
             */
            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }

            /**
             * Accepts any double, including NaN or out-of-range values, with no clamping.
             */
            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
