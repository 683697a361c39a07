package com.ixreno.network;

import com.ixreno.bean.AuthApp;
import com.ixreno.bean.BindDevResponse;
import com.ixreno.bean.CanAuthKeyResponse;
import com.ixreno.bean.CarModels;
import com.ixreno.bean.DqAuthDevUsers;
import com.ixreno.bean.DqAuthDevs;
import com.ixreno.bean.DqAuthKey;
import com.ixreno.bean.DqAuthKeys;
import com.ixreno.bean.DqDevRandomCode;
import com.ixreno.bean.DqGpsInfos;
import com.ixreno.bean.DqVehOnline;
import com.ixreno.bean.DqVehState;
import com.ixreno.network.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 接口
 */
public interface ReqInterface {

    //登陆并获取unionId
    @FormUrlEncoded
    @POST("dev/getUnionId")
    Observable<HttpResult<String>> getUnionId(@Field("appKey") String appKey, @Field("appSecret") String appSecret, @Field("appPackage") String appPackage, @Field("account") String account);

    //应用授权
    @FormUrlEncoded
    @POST("authApp/authApp")
    Observable<HttpResult<AuthApp>> dqAuthApp(@Field("appKey") String appKey, @Field("appSecret") String appSecret, @Field("appPackage") String appPackage, @Field("account") String account);

    //授权用户
    @FormUrlEncoded
    @POST("dev/authUser")
    Observable<HttpResult<String>> dqAuthUser(@Field("appKey") String appKey, @Field("appSecret") String appSecret, @Field("appPackage") String appPackage, @Field("uid") String uid);

    // 绑定设备
    @FormUrlEncoded
    @POST("dev/bindDev")
    Observable<HttpResult<BindDevResponse>> dqBindDev(@Field("unionId") String unionId, @Field("devSn") String devSn);

    // 查询能否授权密钥
    @FormUrlEncoded
    @POST("dev/canAuthKey")
    Observable<HttpResult<CanAuthKeyResponse>> dqCanAuthKey(@Field("unionId") String unionId, @Field("devSn") String devSn);

    // 返回设备授权密钥
    @FormUrlEncoded
    @POST("dev/authKeyBack")
    Observable<HttpResult<String>> dqAuthKeyBack(@Field("devSn") String devSn, @Field("unionId") String unionId, @Field("unionId2") String unionId2, @Field("authData") String authData, @Field("sn") int sn, @Field("authIndex") int authIndex);

    // 获取设备授权密钥
    @FormUrlEncoded
    @POST("dev/getAuthKeys")
    Observable<HttpResult<DqAuthKeys>> dqAuthKeys(@Field("unionId") String unionId, @Field("devSn") String devSn, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    // 获取用户授权设备
    @FormUrlEncoded
    @POST("dev/getAuthDevs")
    Observable<HttpResult<DqAuthDevs>> dqAuthDevs(@Field("unionId") String unionId, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    // 获取用户授权设备
    @FormUrlEncoded
    @POST("dev/getAuthDevs2")
    Observable<HttpResult<DqAuthDevs>> dqAuthDevs2(@Field("unionId") String unionId, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    // 获取用户授权设备
    @FormUrlEncoded
    @POST("dev/getAuthDevs3")
    Observable<HttpResult<DqAuthDevs>> dqAuthDevs3(@Field("unionId") String unionId, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    // 分配辅助密钥
    @FormUrlEncoded
    @POST("dev/authAssistantKey")
    Observable<HttpResult<DqAuthKey>> dqAuthAssistantKey(@Field("devSn") String devSn, @Field("unionId") String unionId, @Field("unionId2") String unionId2, @Field("sn") int sn, @Field("power") int power, @Field("startTime") long startTime, @Field("stopTime") long stopTime);

    // 删除授权密钥
    @FormUrlEncoded
    @POST("dev/delAuthKey")
    Observable<HttpResult<String>> dqDelAuthKey(@Field("unionId") String unionId, @Field("authId") String authId);

    // 获取设备用户
    @FormUrlEncoded
    @POST("dev/getAuthDevUsers")
    Observable<HttpResult<DqAuthDevUsers>> dqAuthDevUsers(@Field("unionId") String unionId, @Field("devSn") String devSn);

    // 转让车辆
    @FormUrlEncoded
    @POST("dev/transferVeh")
    Observable<HttpResult<String>> dqTransferVeh(@Field("unionId") String unionId, @Field("unionId2") String unionId2, @Field("devSn") String devSn);

    // 删除车辆
    @FormUrlEncoded
    @POST("dev/delVeh")
    Observable<HttpResult<String>> dqDelVeh(@Field("unionId") String unionId, @Field("devSn") String devSn);

    //获取GPS信息
    @FormUrlEncoded
    @POST("dev/gps")
    Observable<HttpResult<DqGpsInfos>> dqGpsInfo(@Field("unionId") String unionId, @Field("devSn") String devSn, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    // 获取设备随机码
    @FormUrlEncoded
    @POST("dev/getDevRandomCode")
    Observable<HttpResult<DqDevRandomCode>> dqDevRandomCode(@Field("devNetCode") String devNetCode);

    // 获取车辆在线状态
    @FormUrlEncoded
    @POST("dev/vehOnline")
    Observable<HttpResult<DqVehOnline>> dqVehOnline(@Field("devSn") String devSn);

    //获取设备中的各个状态量
    @FormUrlEncoded
    @POST("dev/getVehState")
    Observable<HttpResult<List<DqVehState>>> dqVehState(@Field("devSn") String devSn);

    //一键开门
    @FormUrlEncoded
    @POST("dev/vehUnlock")
    Observable<HttpResult<String>> dqVehUnlock(@Field("devSn") String devSn, @Field("unionId") String unionId);

    // 车品牌车型
    @GET("dev/carModels")
    Observable<HttpResult<List<CarModels>>> carModels();

}
