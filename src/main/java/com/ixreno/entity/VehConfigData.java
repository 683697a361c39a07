package com.ixreno.entity;

/**
 * Single-bit flags for a configuration word, set with checked and cleared with checkedCancel.
 */
public class VehConfigData {
    /////////////////////////////////////////////////
    ////////不要随意修改此代码，如有添加请与开发确认//
    /////////////////////////////////////////////////
    public static final int config1 = (1 << 0);		         /// 1-启动按钮ON档 2-启动按钮闪烁 4-启动按钮OFF档 8-启动按钮启动
    public static final int config2 = (1 << 1);              /// 1-寻车灯闪烁 2-寻车灯闪一下 4-寻车灯长亮 8-寻车灯常灭
    public static final int config3 = (1 << 2);              /// 1-认证失败鸣笛2声 2-认证失败鸣笛1声 4-认证失败鸣笛常鸣 8-认证失败鸣笛常灭
    public static final int config4 = (1 << 3);              /// 1-鸣笛设防长2短 2-鸣笛设防长1短 4-鸣笛设防常鸣 8-鸣笛设防常灭
    public static final int config5 = (1 << 4);              /// 1-鸣笛解防长2短 2-鸣笛解防长1短 4-鸣笛解防常鸣 8-鸣笛解防常灭
    public static final int config6 = (1 << 5);              /// 1-灯闪设防长2短 2-灯闪设防长1短 4-灯闪设防常亮 8-灯闪设防常灭
    public static final int config7 = (1 << 6);              /// 1-灯闪解防长2短 2-灯闪解防长1短 4-灯闪解防常亮 8-灯闪解防常灭
    public static final int config8 = (1 << 7);              /// 1-锁门左车门 2-锁门右车门 4-锁门所有车门 8-不锁车门
    public static final int config9 = (1 << 8);              /// 1-开门左车门 2-开门右车门 4-开门所有车门 8-不开车门
    public static final int config10 = (1 << 9);             /// 1-车窗升 2-车窗只升右 4-车窗只升左 8-车窗不升
    public static final int config11 = (1 << 10);            /// 1-车窗降 2-车窗只降右 4-车窗只降左 8-车窗不降
    public static final int config12 = (1 << 11);            /// 1-开后备箱 2-开天窗 4-开后备箱天窗 8-不开后备箱天窗
    public static final int config13 = (1 << 12);            /// 1-灯闪开锁长2短 2-灯闪开锁长1短 4-灯闪开锁常亮 8-灯闪开锁常灭
    public static final int config14 = (1 << 13);            /// 1-灯闪关车长2短 2-灯闪关车长1短 4-灯闪关车常亮 8-灯闪关车常灭
    public static final int config15 = (1 << 14);            /// 1-鸣笛找车长2短 2-鸣笛找车长1短 4-鸣笛找车常鸣 8-鸣笛找车常灭
    public static final int config16 = (1 << 15);            /// 1-找车超过30秒主动停止 2-不主动停止
    public static final int config17 = (1 << 16);            /// 1-开灯 2-关灯
    /**
     * From here the bit no longer equals the number minus one. config22 to config24 take bits 17,
     * 20 and 21, and config20 and config21 take bits 22 and 23. All 24 flags still use distinct
     * bits 0 to 23.
     */
    public static final int config18 = (1 << 18);            /// 1-启机后开启空调
    public static final int config19 = (1 << 19);            /// 1-关灯 2-关灯
    public static final int config20 = (1 << 22);            /// 1-判断车辆落锁是否成功 2-不判断车辆落锁是否成功
    public static final int config21 = (1 << 23);
    public static final int config22 = (1 << 17);
    public static final int config23 = (1 << 20);
    public static final int config24 = (1 << 21);

    
    /**
     * Sets the bits of selectKind; checked(0x5, config2) gives 0x7. Setting a bit that is already
     * set changes nothing.
     */
    public static int checked(int configData, int selectKind)
    {
    	return configData | selectKind;
    }
    
    /**
     * Clears the bits of selectKind; checkedCancel(0x7, config1) gives 0x6.
     */
    public static int checkedCancel(int configData, int selectKind)
    {
    	return configData & (~selectKind);
    }
}
