/*
 * Event bit masks for device reports, with helpers that test a report word against one mask or
 * several OR-ed together.
 */
package com.ixreno.entity;

public class DevReportData {
    /**
     * 硬刹车
     */
    public static final int BIT_INTEREVT_HARDBRK            =    (1<<0);

    /**
     * 急加速
     */
    public static final int BIT_INTEREVT_URGACC       =    (1<<1);

    /**
     * 点火
     */
    public static final int BIT_INTEREVT_ENGINE_START		 =    (1<<2);

    /**
     * 熄火
     */
    public static final int BIT_INTEREVT_ENGINE_STOP		 =    (1<<3);

    /**
     * 低电压
     */
    public static final int BIT_INTEREVT_LOW_POWER			 =    (1<<4);

    /**
     * 碰撞
     */
    public static final int BIT_INTEREVT_COLLISION       =    (1<<5);

    /**
     * 车辆状态
     */
    public static final int BIT_INTEREVT_VEH_STATUS			 =    (1<<6);

    /**
     * 急转弯
     */
    public static final int BIT_INTEREVT_URGTURN       =    (1<<7);


    /**
     * 事件位已置位返回1，否则返回0
     */
    public static int Event(int bit,int data)
    {
        // Turns the HasEvent result into 1 or 0 for numeric fields.
        if (HasEvent(bit,data))
            return 1;
        return 0;
    }

    /**
     * 判断事件位是否全部置位
     */
    public static boolean HasEvent(int bit, int data)
    {
        // True only if every bit of the mask is set in data. Mask 3 against data 1 is false, and a
        // mask of 0 is always true.
        if ((data & bit) == bit)
            return true;
        return false;
    }

}
