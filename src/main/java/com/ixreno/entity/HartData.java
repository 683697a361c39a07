package com.ixreno.entity;

/**
 * Vehicle state bits, at the same positions as the State_ constants in McuCommand. HartDataUtil
 * decodes the status word with them.
 */
public class HartData {
    public static final int StateIsEngineStarted = (1 << 0);//1:发动机启动;0:关闭; 
    public static final int StateIsPowerOn = (1 << 1);//1:电门为ON状态;0:关闭;
    public static final int StateIsAntiTheftCar = (1 << 2);//1:进入车辆防盗状态;0:关闭;
    public static final int StateIsAntiTheftSystem = (1 << 3);//1:进入系统防盗状态;0:关闭;
    public static final int StateIsAutoOFF = (1 << 4);//1:系统自动关机;0:关闭;
    public static final int StateIsEngineIdling = (1 << 5);//1:发动机怠速运转;0:关闭;
    public static final int StateIsDoorLock = (1 << 6);//1:锁; 0:开锁;
    public static final int StateFrontLeftDoorOpen = (1 << 7);//1:前左车门打开;0:关闭;
    public static final int StateFrontRightDoorOpen = (1 << 8);//1:前右车门打开;0:关闭;
    public static final int StateLeftRearDoorOpen = (1 << 9);//1:后左车门打开;0:关闭;
    public static final int StateRightRearDoorOpen = (1 << 10);//1:后右车门打开;0:关闭;
    public static final int StateBootOpen = (1 << 11);//1:后备箱打开    0:关闭
    public static final int StateHoodOpen = (1 << 12);//1:引擎盖打开 0:关闭
    public static final int StateHeadlightOn = (1 << 13);//1:大灯打开; 0:关闭
    public static final int StateIsBrake = (1 << 14);//1:刹车;0:关闭
    public static final int StateIsHandbrake = (1 << 15);//1:手刹; 0:关闭
    public static final int StateDriverBelt = (1 << 16);//1:主驾驶安全带未系上; 0:非主驾驶安全带未系上
    public static final int StatePassengerBelt = (1 << 17);//1:副驾驶安全带未系上;  0:非副驾驶安全带未系上
    public static final int StateAirConditioner = (1 << 18);//1:空调开启;  0:空调关闭
    public static final int StateFaultLight = (1 << 19);//1:故障灯亮;  0:故障灯灭
    public static final int StateACC = (1 << 20);//1:ACC 档;        0:OFF 档
    public static final int StateTurnLeft = (1 << 21);//1:左转向灯
    public static final int StateTurnRight = (1 << 22);//1:右转向灯
    public static final int StateRetain1 = (1 << 23);//预留位
    public static final int StateRetain2 = (1 << 24);//预留位
    public static final int StateGearP = (1 << 25);//1: P 档          0:
    public static final int StateGearN = (1 << 26);//1: N 档          0:
    public static final int StateGearD = (1 << 27);//1: D 档          0:
    public static final int StateGearR = (1 << 28);//1: R 档          0:
    public static final int StateBluetooth = (1 << 29);//1:蓝牙已连接;            0:未连接
    public static final int StateBluetoothHeartbeat = (1 << 30);//1:蓝牙心跳已连接;    0:未连接
    /**
     * 1<<31 is negative (Integer.MIN_VALUE). The state test still works because it is purely
     * bitwise.
     */
    public static final int StateRetain3 = (1 << 31);//预留位
    
    
    public static int state(int state,int States)
    { 
       // Returns 1 only when all bits of state are set in States; a state of 0 gives 1.
       if (((States & (state)) == state)) 
       { 
           return 1;
       } 
       return 0;
    }
}
