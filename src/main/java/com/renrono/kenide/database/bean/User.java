package com.renrono.kenide.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 用户信息表
 */


@Entity
public class User implements Serializable {

    static final long serialVersionUID = 42L;
    @Id
    private Long id;
    private String username;
    private String password;
    /**
     * 账号，默认是手机号
     */
    private String account;
    /**
     * 用户 token
     */
    private String token;
    /**
     * 头像url
     */
    private String headUrl;
    /**
     * 用户的ID
     */
    private String userId;
    /**
     * 所属部门或车队或项目部
     */
    private int enterpriseType;
    /**
     * 所属部门或车队或项目部的名称
     */
    private String enterpriseName;
    /**
     * 用户状态 (0,1,2,3,4)
     (离职，在职，离线，驻点，待岗)
     */
    private String userState;
    /**
     * 权限字符串，看配置
     * t开发人员，m 项目经理，q,安全员， b班组长  sb涉爆人员
     * 巡查人员：x ，c 综合事务
     */
    private String jurisdiction;
    /**
     * 所属部门
     */
    private String department;
    /**
     * 部门或车队的 id,用来精准查询所属部门或车队的人
     */
    private String deptId;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 工号
     */
    private String personCode;
    @Generated(hash = 1346890647)
    public User(Long id, String username, String password, String account,
            String token, String headUrl, String userId, int enterpriseType,
            String enterpriseName, String userState, String jurisdiction,
            String department, String deptId, String phone, String personCode) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.account = account;
        this.token = token;
        this.headUrl = headUrl;
        this.userId = userId;
        this.enterpriseType = enterpriseType;
        this.enterpriseName = enterpriseName;
        this.userState = userState;
        this.jurisdiction = jurisdiction;
        this.department = department;
        this.deptId = deptId;
        this.phone = phone;
        this.personCode = personCode;
    }
    @Generated(hash = 586692638)
    public User() {
    }
    public String getAccount() {
        return this.account;
    }
    public String getDepartment() {
        return this.department;
    }
    public String getDeptId() {
        return this.deptId;
    }
    public String getEnterpriseName() {
        return this.enterpriseName;
    }
    public int getEnterpriseType() {
        return this.enterpriseType;
    }
    public String getHeadUrl() {
        return this.headUrl;
    }
    public Long getId() {
        return this.id;
    }
    public String getJurisdiction() {
        return this.jurisdiction;
    }
    public String getPassword() {
        return this.password;
    }
    public String getPersonCode() {
        return this.personCode;
    }
    public String getPhone() {
        return this.phone;
    }
    public String getToken() {
        return this.token;
    }
    public String getUserId() {
        return this.userId;
    }
    public String getUserState() {
        return this.userState;
    }
    public String getUsername() {
        return this.username;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public void setDepartment(String department) {
        this.department = department;
    }
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserState(String userState) {
        this.userState = userState;
    }
    public void setUsername(String username) {
        this.username = username;
    }

}
