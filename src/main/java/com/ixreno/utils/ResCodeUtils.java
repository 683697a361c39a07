/*
 * CMDS and ACTIONS are parallel arrays: position i in each stands for command code Cmd_Heart_Beat
 * + i. getAction and getActionCode therefore move between code and index by subtracting or adding
 * Cmd_Heart_Beat. Kind_Assistant_Key_Auth is outside the arrays and is checked before them in both
 * directions.
 */
package com.ixreno.utils;

import com.ixreno.entity.McuCommand;

/**
 * 结果码、命令字与指令名之间的转换 (McuCommand 中 Res_* 与 0x80~0xAB 的命令字)
 */
public class ResCodeUtils {

    //指令名,下标 + 0x80 即命令字
    private static final String[] CMDS = {
            "Cmd_Heart_Beat", "Cmd_Unlock", "Cmd_Lock", "Cmd_Start_Up", "Cmd_Shut_Down", "Cmd_Open_Trunk",
            "Cmd_Close_Window", "Cmd_Open_Window", "Cmd_Openlock_Only", "Cmd_Authid_Sync", "Cmd_Sys_Reset",
            "Cmd_Clrallusr", "Cmd_Wash_Mode", "Cmd_DKBC_Mode", "Cmd_Out_Alarm", "Cmd_Sys_Enginstop",
            "Cmd_Catch_Mode", "Cmd_Sys_Anti", "Cmd_Normal_Mode", "Cmd_Sys_Unanti", "Cmd_Find_Car",
            "Cmd_Auto_Unlk", "Cmd_Auto_LK", "Cmd_PKEHB", "Cmd_Ac_On", "Cmd_Ac_Off", "Cmd_Air_Up",
            "Cmd_Air_Dw", "Cmd_Tem_Up", "Cmd_Tem_Dw", "Cmd_L_Door", "Cmd_R_Door", "Cmd_User_Sync",
            "Cmd_Veh_Check", "Cmd_Sport_Model", "Cmd_ACTION_AC_ONOFF", "ACTION_AC_AUTO",
            "Cmd_ACTION_AC_WINTYPE", "Cmd_ACTION_AC_SYNC", "Cmd_ACTION_AC_FOG", "Cmd_ACTION_LSEAT",
            "Cmd_ACTION_RSEAT", "Cmd_ACTION_REG_NFC0", "Cmd_ACTION_REG_NFC0_RESULT"
    };

    //中文名,下标 + 0x80 即命令字
    private static final String[] ACTIONS = {
            "心跳", "解锁", "落锁", "启动", "熄火", "打开后备箱", "关窗", "开窗", "只开锁", "认证ID同步",
            "系统重置", "清除所有认证ID", "洗车模式", "安防模式", "车外报警", "发动机锁死", "擒拿模式",
            "系统防盗", "正常模式", "系统撤防", "寻车", "自动解锁设置", "自动落锁设置", "PEK心跳",
            "打开空调", "关闭空调", "风量调高", "风量调低", "温度调高", "温度调低", "左侧开门", "右侧开门",
            "用户同步", "车辆查询", "运动模式", "空调启停", "空调智能", "出风模式", "同步空调", "除雾/除霜",
            "左座椅加热", "右座椅加热", "NFC写寄存器", "NFC写寄存器结果"
    };

    /**
     * 结果码转说明
     */
    public static String getResCodeInfo(int resCode) {
        // Case labels must be compile-time constants, so each Res_* value is fixed at compile
        // time, and two equal values would not compile.
        switch (resCode) {
            case McuCommand.Res_Success:
                return "成功";
            case McuCommand.Res_Failed:
                return "失败";
            case McuCommand.Res_Reject:
                return "被拒绝";
            case McuCommand.Res_System_Busy:
                return "系统繁忙";
            case McuCommand.Res_CMD_Expired:
                return "指令已过期";
            case McuCommand.Res_Invalid_Or_Format_Error:
                return "指令无效或格式错误";
            case McuCommand.Res_Invalid_Parameter:
                return "参数无效";
            case McuCommand.Res_Power_Insufficient:
                return "权限不足";
            case McuCommand.Res_Report_Success:
                return "上报成功";
            // Unknown codes keep their number visible, so 99 gives 未知结果(99).
            default:
                return "未知结果(" + resCode + ")";
        }
    }

    /**
     * 命令字转中文名
     */
    public static String getAction(int action) {
        // This is checked first, so this code keeps its own name even if it lies inside the
        // command range.
        if (action == McuCommand.Kind_Assistant_Key_Auth) {
            return "分享钥匙授权";
        }
        // Code to index: Cmd_Heart_Beat + 5 gives index 5, 打开后备箱; codes below Cmd_Heart_Beat give
        // a negative index and fail the range test.
        int i = action - McuCommand.Cmd_Heart_Beat;
        // Both arrays hold 44 entries, so only Cmd_Heart_Beat through Cmd_Heart_Beat + 43 have
        // names.
        if (i >= 0 && i < ACTIONS.length) {
            return ACTIONS[i];
        }
        return "未知指令";
    }

    /**
     * 指令名转命令字,未知指令为0
     */
    public static int getActionCode(String cmd) {
        // Putting the constant first makes a null cmd skip the loop and return 0.
        if ("Kind_Assistant_Key_Auth".equals(cmd)) {
            return McuCommand.Kind_Assistant_Key_Auth;
        }
        for (int i = 0; i < CMDS.length; i++) {
            if (CMDS[i].equals(cmd)) {
                // Matching is exact and case-sensitive; index 3, Cmd_Start_Up, gives
                // Cmd_Heart_Beat + 3.
                return McuCommand.Cmd_Heart_Beat + i;
            }
        }
        return 0;
    }
}
