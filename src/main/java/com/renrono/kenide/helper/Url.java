/*
 * Holds the server endpoints as strings built at class initialization by appending a path to a
 * base address. Most fields use the API base, read from the kenide.server system property, while
 * the two page fields use the pages base, read from kenide.pages; each property has a built-in
 * default. Helpers read these fields directly when issuing requests, so a property must be set
 * before this class is first loaded to take effect. The endpoint fields are public and not final,
 * so any code can reassign them at runtime.
 */
package com.renrono.kenide.helper;

public class Url {
    private static final String BaseUrl2 = "http://192.168.0.118:8080";
    /**
     * System.getProperty returns the default when the property is unset. Every path below begins
     * with a slash, so a trailing slash on the property value would produce a double slash in
     * every endpoint.
     */
    private static final String BaseUrl = System.getProperty("kenide.server", "http://203.0.113.10:9000");
    /**
     * This base is used only by the privacy and user-agreement pages and by no API endpoint.
     */
    private static final String PagesUrl = System.getProperty("kenide.pages", "http://203.0.113.1:90");

    //隐私政策、用户协议
    public static String privacyPage = PagesUrl + "/dqek.html";
    public static String userPage = PagesUrl + "/dqek-user.html";


    //车辆管理
    public static String userInfo = BaseUrl + "/api/user/info";
    /**
     * Vehicle management endpoints, grouped under the /api/car path.
     */
    public static String carList = BaseUrl + "/api/car/getMyAllCarInfo";
    public static String saveCar = BaseUrl + "/api/car/saveCar";
    public static String reviseMyCar = BaseUrl + "/api/car/reviseMyCar";
    public static String saveHot = BaseUrl + "/api/car/saveHot";
    public static String carDelete = BaseUrl + "/api/car/deleteVeh";
    public static String carTransfer = BaseUrl + "/api/car/changeOwner";
    public static String getCarInfo = BaseUrl + "/api/car/getCarInfoByCarId";

    /**
     * Key endpoints live under /api/key and unlock settings under /api/user. unlockType and
     * saveUnlockType, further down, are the read and update pair for the unlock type.
     */
    public static String keyInfo = BaseUrl + "/api/key/keyInfo";
    public static String saveKey = BaseUrl + "/api/key/saveKey";
    public static String unlockType = BaseUrl + "/api/user/getType";
    public static String savePasswordUnlock = BaseUrl + "/api/user/saveScreen";
    public static String getPasswordUnlock = BaseUrl + "/api/user/getScreen";
    public static String saveAuthorizeId = BaseUrl + "/api/key/saveAuthorizeId";
    public static String  returnKey = BaseUrl + "/api/key/returnKey";
    /**
     * Renewal and payment endpoints sit under /renew, without the /api prefix that most other
     * paths carry.
     */
    public static String getProductList = BaseUrl + "/renew/productList";
    public static String payWechat = BaseUrl + "/renew/payWechat";
    public static String payRequest = BaseUrl + "/renew/payRequest";
    public static String transfer = BaseUrl + "/renew/transfer";
    public static String saveUrgent = BaseUrl + "/api/urgent/saveUrgent";
    public static String getUrgent = BaseUrl + "/api/urgent/getUrgent";
    public static String getDetails = BaseUrl + "/api/travelRecord/getDetails";
    public static String getTravelList = BaseUrl + "/api/travelRecord/getTravelList";
    public static String deleteTravel = BaseUrl + "/api/travelRecord/deleteTravel";
    /**
     * Per-user Bluetooth configuration and beacon endpoints, all under /api/userBluetoothConfig,
     * in get and update pairs.
     */
    public static String getBluetoothConfig = BaseUrl + "/api/userBluetoothConfig/getBluetoothConfig";
    public static String updateBluetoothConfig = BaseUrl + "/api/userBluetoothConfig/updateBluetoothConfig";
    public static String getUserBeacon = BaseUrl+"/api/userBluetoothConfig/getUserBeacon";
    public static String updateUserBeacon = BaseUrl+"/api/userBluetoothConfig/updateUserBeacon";

    public static String activeKey = BaseUrl + "/api/key/updateActive";
    public static String getUserByShortPhone = BaseUrl + "/api/applyforfriends/getUserByShortPhone";
    public static String updateFriendShow = BaseUrl + "/api/car/updateFriendShow";
    public static String friendShow = BaseUrl + "/api/car/findFriendShow";
    public static String userPerInfo = BaseUrl + "/api/personalcenter/getInfo";
    /**
     * Unlike the other endpoints, this one ends with a slash, so callers append the remaining path
     * segment directly after it.
     */
    public static String img = BaseUrl + "/api/file/";
    public static String getKeyList = BaseUrl + "/api/key/keyListByCarId";
    public static String getUseKeyByCarId = BaseUrl + "/api/key/getUseKeyByCarId";

    /**
     * Device-binding endpoints also sit under /dev without the /api prefix. Net and beacon each
     * have their own bind, get and unbind paths.
     */
    public static String bindNet = BaseUrl + "/dev/bindNet";
    //绑信标
    public static String bindBeacon = BaseUrl + "/dev/bindBeacon";
    public static String getNet = BaseUrl + "/dev/getNet";
    //查看信标信息
    public static String getBeacon = BaseUrl + "/dev/getBeacon";
    public static String unbindBeacon = BaseUrl + "/dev/unbindBeacon";

    public static String unbindNet = BaseUrl + "/dev/unbindNet";
    //上传图片的接口
    public static String uploadImg = BaseUrl + "/api/file/uploadImg";
    //验证序列号的接口
    public static String checkDeviceNumber = BaseUrl + "/api/car/checkDeviceNumber";
    //登录的接口
    public static String authToken = BaseUrl + "/api/auth/authUserByToken";
    /**
     * Authentication endpoints sit under /api/auth, as do bindWx and logoffAccount further down.
     */
    public static String authUserByAccount = BaseUrl + "/api/auth/authUserByAccount";
    public static String login = BaseUrl + "/api/auth/login";
    public static String updatePassword = BaseUrl + "/api/auth/updatePassword";
    public static String bindWx = BaseUrl + "/api/auth/bindWx";
    public static String updateUser = BaseUrl + "/api/user/update";
    public static String saveUnlockType = BaseUrl + "/api/user/updateType";
    /**
     * This points to /api/key/borrowCar under the key paths, not to the /api/car path that carList
     * uses.
     */
    public static String carList2 = BaseUrl + "/api/key/borrowCar";
    public static String addBleLog =BaseUrl+"/api/logger/insertBluethoothLog";
    public static String saveLockStatus = BaseUrl+"/api/car/saveLockStatus";
    public static String updateNowCarId = BaseUrl+"/api/user/updateNowCarId";


    /**
     * Online-status update, under /dev like the binding endpoints.
     */
    public static String updateOnLine = BaseUrl+"/dev/updateOnLine";

    public static String updateCarImg = BaseUrl+"/api/car/updateCarImg";
    
    public static String logoffAccount = BaseUrl+"/api/auth/logoffAccount";

    //消息模块
    public static String categoryMessage = BaseUrl + "/api/message/categoryMessage";

    /**
     * MessageHelper uses this endpoint and the two read-status endpoints below as POSTs with form
     * fields, while categoryMessage is sent as a GET with query parameters.
     */
    public static String deleteMessage = BaseUrl + "/api/message/deleteMessageByMessageId";

    //全部设置为已读
    public static String allReadMessage = BaseUrl + "/api/message/setAllRead";

    public static String setStateMessage = BaseUrl + "/api/message/setReadStatus";

    /**
     * Expiry lookups sit under /expire, one by device (getDevExpireByDevSn) and one as a list.
     */
    public static String getDevExpire = BaseUrl + "/expire/getDevExpireByDevSn";

    public static String getDevExpireList = BaseUrl + "/expire/getDevExpireList";


    //服务界面
    public static String serviceIndex = BaseUrl + "/api/index/serviceIndex";


}
