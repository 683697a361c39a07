package com.ixreno.entity;

/**
 * Result codes, message kinds, command codes and state bits exchanged with the MCU.
 */
public class McuCommand {
	
	/**
	 * Result codes start at 1; 0 is not a defined result.
	 */
	public static final int Res_Success=1;
	public static final int Res_Failed=2;
	public static final int Res_Reject=3;
	public static final int Res_System_Busy=4;
	public static final int Res_CMD_Expired=5;
	public static final int Res_Invalid_Or_Format_Error=6;
	public static final int Res_Invalid_Parameter=7;
	public static final int Res_Power_Insufficient=8;
	public static final int Res_Report_Success=9;
	
	/**
	 * Each reply kind is its request plus one: 1/2, 3/4, 5/6, 45/46, 49/50, 51/52.
	 */
	public static final int Kind_MCU_INFO_Cmd = 1;				// NET   到 MCU 的信息上传  FTP服务器到MCU
	public static final int Kind_Back_MCU_INFO_Cmd = 2;			// MCU 到 NET         MCU到FTP服务器
	public static final int Kind_Cmd = 3;						// NET   到 MCU 的远程命令  FTP服务器到MCU
	public static final int Kind_Back_Cmd = 4;					// MCU 到 NET 的命令结果    MCU到FTP服务器
	public static final int Kind_State = 5;						// NET   到 MCU 的状态      FTP服务器到MCU
	public static final int Kind_Back_State = 6;				// MCU 到 NET 的状态        MCU到FTP服务器
	public static final int Kind_Assistant_Key = 45;			// NET   到 MCU 的副电池数据
	/**
	 * Same value as Kind_Assistant_Key, so the two cannot be told apart by value. They cannot both
	 * be case labels in one switch.
	 */
	public static final int Kind_Assistant_Key_Auth = 45;		// NET   到 MCU 的副电池数据
	public static final int Kind_Back_Assistant_Key_Auth = 46;	// MCU   到 NET 的副电池数据
	public static final int Kind_Config = 49;					// NET   到 MCU 设置       FTP服务器到MCU
	public static final int Kind_Back_Config = 50;				// MCU   到 NET 设置结果
	public static final int Kind_BL_Auth_Cmd = 51;				// NET   到 MCU 蓝牙认证指令
	public static final int Kind_Back_BL_Auth_Cmd = 52;			// MCU   到 NET 蓝牙认证返回码

	/**
	 * Sub-commands and their acks follow the same plus-one rule.
	 */
	public static final int Mcu_Config_Ftp = 13;			//APP 向Ftp回复远程升级配置信息
	public static final int Mcu_Confing_Ftp_Ack=14;			//mcu向ftp反馈收到信息
	public static final int Engineer_Cmd_Main=27;			//工程师MCUFTP联合命令主命令
	public static final int Engineer_Config_Can=33;			//更新can模块升级配置，ftp-mcu
	public static final int Engineer_Config_Can_Ack=34;		//发送完成后mcu返回确认信令 mcu-ftp
	public static final int Engineer_Config_Save=35;		//最后mcu重启保存相关配置参数 ftp-mcu
	public static final int Engineer_Config_Save_Ack=36;	//mcu-ftp 收到保存并重启命令并返回状态
	public static final int Engineer_Config_VehCMDS=37;		//配置车型相关命令内容 ftp-mcu
	public static final int Engineer_Config_VehCMDS_Ack=38;	//发送完成后mcu返回确认信令 mcu-ftp
	public static final int Engineer_CMDS_Save=39;			//ftp-mcu  全部下发完成后返回消息处理，保存以上下发的所有内容到mcu本地配置文件中
	public static final int Engineer_CMDS_Save_Ack=40;		//mcu-ftp  
	public static final int Engineer_Config_Can_Baud=41;	//发送can网段切换命令及can波特率设置。
	public static final int Engineer_Config_Can_Baud_Ack=42;//发送完成后mcu返回确认信令 mcu-ftp


	public static final int Mcu_Need_Update=25;			//mcu修改的升级配置标志  mcu-ftp
	public static final int Mcu_Need_Update_ack=26;		//mcu-ftp
	/**
	 * 35, 36, 39 and 40 are also Engineer_Config_Save, its ack, Engineer_CMDS_Save and its ack. A
	 * single switch cannot list both sets.
	 */
	public static final int Mcu_Clear_Filter=35;		//清理幻影盒钱包配置，恢复原车配置，ftp-mcu
	public static final int Mcu_Clear_Filter_Ack=36;	//发送完成后mcu返回确认信令 mcu-ftp
	public static final int Mcu_Clear_Cmd=39;			//类似工程师清空其余先前默认命令全部清理以及过滤器恢复标志状态，可能使用三个全部下发完成后标志
	public static final int Mcu_Clear_Cmd_Ack=40;		//mcu-ftp  
	public static final int Mcu_Rest_Usrs=55;			//重置车内蓝牙用户  ftp-mcu
	public static final int Mcu_Rest_Usrs_Ack=56;		//清理完成，mcu-ftp


	/**
	 * Command codes run from 128 to 171 without gaps. They exceed a signed byte, so a (byte) cast
	 * gives a negative value: 128 becomes -128 and 171 becomes -85.
	 */
	public static final int Cmd_Heart_Beat=128; 		//  0x80 心跳包
	public static final int Cmd_Unlock=129;				//  0x81 解锁
	public static final int Cmd_Lock=130;				//  0x82 落锁
	public static final int Cmd_Start_Up=131;			//  0x83 启动
	public static final int Cmd_Shut_Down=132;			//  0x84 熄火
	public static final int Cmd_Open_Trunk=133;			//  0x85 打开后备箱
	public static final int Cmd_Close_Window=134;		//  0x86 关窗
	public static final int Cmd_Open_Window=135;		//  0x87 开窗
	public static final int Cmd_Openlock_Only=136;		//  0x88 只开锁
	public static final int Cmd_Authid_Sync=137;		//  0x89 认证ID同步
	public static final int Cmd_Sys_Reset=138;			//  0x8A 系统重置
	public static final int Cmd_Clrallusr=139;			//  0x8B 清除所有认证ID
	public static final int Cmd_Wash_Mode=140;			//  0x8C 洗车模式
	public static final int Cmd_DKBC_Mode=141;			//  0x8D 安防模式
	public static final int Cmd_Out_Alarm=142;			//  0x8E 车外报警
	public static final int Cmd_Sys_Enginstop=143;		//  0x8F 发动机锁死	
	public static final int Cmd_Catch_Mode=144;			//  0x90 蓄电池馈电状态
	public static final int Cmd_Sys_Anti=145;			//  0x91 系统防盗
	public static final int Cmd_Normal_Mode=146;		//  0x92 正常模式
	public static final int Cmd_Sys_Unanti=147;			//  0x93 系统撤防
	public static final int Cmd_Find_Car=148;			//  0x94 寻车
	public static final int Cmd_Auto_Unlk=149;			//  0x95 设防-->解除设防
	public static final int Cmd_Auto_LK=150;			//  0x96 解除设防--> 设防
	public static final int Cmd_PKEHB=151;				//  0x97 PEK心跳包
	public static final int Cmd_Ac_On=152;				//  0x98 打开空调
	public static final int Cmd_Ac_Off=153;				//  0x99 关闭空调
	public static final int Cmd_Air_Up=154;				//  0x9A 空气循环
	public static final int Cmd_Air_Dw=155;				//  0x9B 内循环
	public static final int Cmd_Tem_Up=156;				//  0x9C 温度调高
	public static final int Cmd_Tem_Dw=157;				//  0x9D 温度调低
	public static final int Cmd_L_Door=158;				//  0x9E 左侧开门
	public static final int Cmd_R_Door=159;				//  0x9F 右侧开门
	public static final int Cmd_User_Sync=160;			//  0xA0 用户同步
	public static final int Cmd_Veh_Check=161;			//  0xA1 车辆查询
	public static final int Cmd_Sport_Model=162;		//  0xA2 运动程序
	public static final int Cmd_ACTION_AC_ONOFF=163; 	//  0xA3空调启停
	public static final int ACTION_AC_AUTO=164;		 	//  0xA4空调智能
	public static final int Cmd_ACTION_AC_WINTYPE=165; 	//  0xA5 出风模式
	public static final int Cmd_ACTION_AC_SYNC=166;    	//  0xA6 同步空调
	public static final int Cmd_ACTION_AC_FOG=167;    	//  0xA7 除雾/除霜
	public static final int Cmd_ACTION_LSEAT=168;    	//  0xA8 左座椅加热
	public static final int Cmd_ACTION_RSEAT=169;    	//  0xA9 右座椅加热
	public static final int Cmd_ACTION_REG_NFC0=170;    	//  0xAA NFC0自定义区写寄存器
	public static final int Cmd_ACTION_REG_NFC0_RESULT=171;    	//  0xAB NFC0自定义区写寄存器结果

	/**
	 * Where a command came from, 1 to 3.
	 */
	public static final int CMD_ACTION_FTP=1;					// 远程操作
	public static final int CMD_ACTION_LOCAL=2;					// 本地	操作
	public static final int CMD_ACTION_NETMODL=3;				// 联网	控制
	
	/**
	 * Same bit positions as HartData. State_Retain3 is negative because it is bit 31.
	 */
	public static final int State_Is_Engine_Started = (1 << 0);			//1:发动机启动;0:关闭; 
	public static final int State_Is_Power_On = (1 << 1);				//1:电门为ON状态;0:关闭;
	public static final int State_Is_Anti_Theft_Car = (1 << 2);			//1:进入车辆防盗状态;0:关闭;
	public static final int State_Is_Anti_Theft_System = (1 << 3);		//1:进入系统防盗状态;0:关闭;
	public static final int State_Is_Auto_OFF = (1 << 4);				//1:系统自动关机;0:关闭;
	public static final int State_Is_Engine_Idling = (1 << 5);			//1:发动机怠速运转;0:关闭;
	public static final int State_Is_Door_Lock = (1 << 6);				//1:锁; 0:开锁;
	public static final int State_Front_Left_Door_Open = (1 << 7);		//1:前左车门打开;0:关闭;
	public static final int State_Front_Right_Door_Open = (1 << 8);		//1:前右车门打开;0:关闭;
	public static final int State_Left_Rear_Door_Open = (1 << 9);		//1:后左车门打开;0:关闭;
	public static final int State_Right_Rear_Door_Open = (1 << 10);		//1:后右车门打开;0:关闭;
	public static final int State_Boot_Open = (1 << 11);				//1:后备箱打开    0:关闭
	public static final int State_Hood_Open = (1 << 12);				//1:引擎盖打开 0:关闭
	public static final int State_Headlight_On = (1 << 13);				//1:大灯打开; 0:关闭
	public static final int State_Is_Brake = (1 << 14);					//1:刹车;0:关闭
	public static final int State_Is_Handbrake = (1 << 15);				//1:手刹; 0:关闭
	public static final int State_Driver_Belt = (1 << 16);				//1:主驾驶安全带未系上; 0:非主驾驶安全带未系上
	public static final int State_Passenger_Belt = (1 << 17);			//1:副驾驶安全带未系上;  0:非副驾驶安全带未系上
	public static final int State_Air_Conditioner = (1 << 18);			//1:空调开启;  0:空调关闭
	public static final int State_Fault_Light = (1 << 19);				//1:故障灯亮;  0:故障灯灭
	public static final int State_ACC = (1 << 20);						//1:ACC 档;        0:OFF 档
	public static final int State_Turn_Left = (1 << 21);				//1:左转向灯
	public static final int State_Turn_Right = (1 << 22);				//1:右转向灯
	public static final int State_Retain1 = (1 << 23);					//预留位
	public static final int State_Retain2 = (1 << 24);					//预留位
	public static final int State_Gear_P = (1 << 25);					//1: P 档          0:
	public static final int State_Gear_N = (1 << 26);					//1: N 档          0:
	public static final int State_Gear_D = (1 << 27);					//1: D 档          0:
	public static final int State_Gear_R = (1 << 28);					//1: R 档          0:
	public static final int State_Bluetooth = (1 << 29);				//1:蓝牙已连接;            0:未连接
	public static final int State_Bluetooth_Heartbeat = (1 << 30);		//1:蓝牙心跳已连接;    0:未连接
	public static final int State_Retain3 = (1 << 31);					//预留位
}
