/*
 * Bit flags for the actions a device supports, and a check of an action word against them. Several
 * flags can be OR-ed together to test them all in one call.
 */
package com.ixreno.entity;

public class DevSupport {
    public static final int DEF_SPCMD_UNANTI = 1;//撤防
    public static final int DEF_SPCMD_ANTI = 2;//设防
    public static final int DEF_SPCMD_OLOCK = 4;//开锁
    public static final int DEF_SPCMD_CLOCK = 8;//锁门
    public static final int DEF_SPCMD_CWIN = 0X10;//关窗
    public static final int DEF_SPCMD_OWIN = 0X20;//开窗
    public static final int DEF_SPCMD_HORN = 0X40;//禁喇叭
    public static final int DEF_SPCMD_LIGHT = 0X80;//灯光提示
    public static final int DEF_SPCMD_TRUNK = 0X1000;//开后备箱
    public static final int DEF_SPCMD_RE_ST = 0X400;//远程启动
    public static final int DEF_SPCMD_RE_SP = 0X800;//远程熄火
    public static final int DEF_SPCMD_KEYST = 0X100;//钥匙打开
    public static final int DEF_SPCMD_KEYSP = 0X200;//钥匙关闭
    public static final int DEF_SPCMD_AC_ON = 0X2000;//开空调
    public static final int DEF_SPCMD_AC_OFF = 0X4000;//关空调
    public static final int DEF_SPCMD_ATR_UP = 0X8000;//车内信息反馈
    public static final int DEF_SPCMD_AIR_DOWN = 0X10000;//空气信息反馈
    public static final int DEF_SPCMD_TEM_UP = 0X20000;//升高温度
    public static final int DEF_SPCMD_TEM_DW = 0X40000;//降低温度
    public static final int DEF_SPCMD_RSDOOR = 0X100000;//右大灯闪烁，表示开门，提供给安全的设备
    public static final int DEF_SPCMD_LSDOOR = 0X80000;//左大灯闪烁，表示开门，提供给安全的设备


    /**
     * True only when every bit of spCmd is in ActionBits. With ActionBits 0x0C, OLOCK (4) and
     * CLOCK (8) pass, but OLOCK|CWIN (0x14) fails. An spCmd of 0 always passes.
     */
    public static boolean support(int spCmd,int ActionBits)
    {
        if((ActionBits & spCmd) == spCmd)
            return true;
        return false;
    }
}
