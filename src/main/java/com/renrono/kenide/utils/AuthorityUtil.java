package com.renrono.kenide.utils;

/**
 * 副钥匙权限位：1 锁车，2 启动，4 远程，256 位置，4096 临时
 */
public class AuthorityUtil {

    public static boolean check(Integer authority, int permission) {
        return authority != null && (authority & permission) == permission;
    }
}
