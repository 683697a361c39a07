package com.ixreno.entity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Internal;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class McuComm {

	private McuComm() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	public interface McuCommInfoOrBuilder extends
			// @@protoc_insertion_point(interface_extends:McuCommInfo)
			MessageOrBuilder {

		/**
		 * <pre>
		 ** 协议版本号 **
		 * </pre>
		 *
		 * <code>uint32 prtcLevel = 1;</code>
		 */
		int getPrtcLevel();

		/**
		 * <pre>
		 ** 请求时使用的命令号，根据该命令号识别为哪个信息的请求，应答时，该标签应增加0x08通过增加第3bit的方式增加 **
		 * </pre>
		 *
		 * <code>uint32 cmd = 2;</code>
		 */
		int getCmd();

		/**
		 * <pre>
		 ** 系统每次传输数据时的序列号，主要用于指定请求设置时的配套请求，避免当前一个设置请求还未完成时发出新的设置请求造成混乱 **
		 * </pre>
		 *
		 * <code>uint32 sn = 3;</code>
		 */
		int getSn();

		/**
		 * <pre>
		 ** 状态码，对应解码VS编码时的状态码表，和http协议类似 **
		 * </pre>
		 *
		 * <code>uint32 resCode = 4;</code>
		 */
		int getResCode();

		/**
		 * <pre>
		 ** IMEI **
		 * </pre>
		 *
		 * <code>bytes imei = 5;</code>
		 */
		ByteString getImei();

		/**
		 * <pre>
		 ** UID **
		 * </pre>
		 *
		 * <code>bytes uid = 6;</code>
		 */
		ByteString getUid();

		/**
		 * <pre>
		 ** MAC地址 **
		 * </pre>
		 *
		 * <code>bytes macAddr = 7;</code>
		 */
		ByteString getMacAddr();

		/**
		 * <pre>
		 ** DEVD **
		 * </pre>
		 *
		 * <code>bytes devId = 8;</code>
		 */
		ByteString getDevId();

		/**
		 * <pre>
		 ** 加密密钥 **
		 * </pre>
		 *
		 * <code>bytes key = 9;</code>
		 */
		ByteString getKey();

		/**
		 * <pre>
		 ** 加密方式，0：不加密，1：RC4，2：AES (等增加更多的加密方式可以在扩展区增加) **
		 * </pre>
		 *
		 * <code>uint32 power = 10;</code>
		 */
		int getPower();

		/**
		 * <pre>
		 ** 指令内容，具体指令应答格式看各自指令部分 **
		 * </pre>
		 *
		 * <code>bytes data = 11;</code>
		 */
		ByteString getData();

		/**
		 * <pre>
		 ** 软件版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes softVer = 12;</code>
		 */
		ByteString getSoftVer();

		/**
		 * <pre>
		 ** 硬件版本号，格式为YY+MMDD+其它 **
		 * </pre>
		 *
		 * <code>bytes hardVer = 13;</code>
		 */
		ByteString getHardVer();

		/**
		 * <pre>
		 ** 物联网卡CCID号 **
		 * </pre>
		 *
		 * <code>bytes ccid = 14;</code>
		 */
		ByteString getCcid();

		/**
		 * <pre>
		 ** 服务器IP地址 **
		 * </pre>
		 *
		 * <code>bytes ip = 15;</code>
		 */
		ByteString getIp();

		/**
		 * <pre>
		 ** 服务器端口 **
		 * </pre>
		 *
		 * <code>uint32 port = 16;</code>
		 */
		int getPort();

		/**
		 * <pre>
		 ** MQTT 用户名，密码，文件名中，如果没有下载则为空数组 **
		 * </pre>
		 *
		 * <code>bytes password = 17;</code>
		 */
		ByteString getPassword();

		/**
		 * <pre>
		 ** IAP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes iapVer = 18;</code>
		 */
		ByteString getIapVer();

		/**
		 * <pre>
		 ** APP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes appVer = 19;</code>
		 */
		ByteString getAppVer();

		/**
		 * <pre>
		 ** 软件看门狗复位源，通过key-value的方式编码，key-value结构中key为键，采用值为复位原因 **
		 * </pre>
		 *
		 * <code>bytes swdg = 20;</code>
		 */
		ByteString getSwdg();

		/**
		 * <pre>
		 ** OTAP服务器IP地址 **
		 * </pre>
		 *
		 * <code>bytes otapIp = 21;</code>
		 */
		ByteString getOtapIp();

		/**
		 * <pre>
		 ** OTAP端口号，两个字节编码，存在没有OTAP服务器信息时，默认按照配置工具设置的OTAP服务器配置进行 **
		 * </pre>
		 *
		 * <code>uint32 otapPort = 22;</code>
		 */
		int getOtapPort();

		/**
		 * <pre>
		 **OTAP安全绑定，登陆用户名 **
		 * </pre>
		 *
		 * <code>bytes otapUser = 23;</code>
		 */
		ByteString getOtapUser();

		/**
		 * <pre>
		 **登陆密码 **
		 * </pre>
		 *
		 * <code>bytes otapPwd = 24;</code>
		 */
		ByteString getOtapPwd();

		/**
		 * <pre>
		 ** 要升级的文件，如果为空，表示要通过OTAP服务器查询可升级版本 **
		 * </pre>
		 *
		 * <code>bytes otapFile = 25;</code>
		 */
		ByteString getOtapFile();

		/**
		 * <pre>
		 ** OTAP文件大小 **
		 * </pre>
		 *
		 * <code>uint32 otapFileSize = 26;</code>
		 */
		int getOtapFileSize();

		/**
		 * <pre>
		 **OTAP错误码，0：返回正常码，其他错误，见OTAP错误码定义 **
		 * </pre>
		 *
		 * <code>uint32 otapErrCode = 27;</code>
		 */
		int getOtapErrCode();

		/**
		 * <pre>
		 ** MCU配置密钥 **
		 * </pre>
		 *
		 * <code>bytes mainKey = 28;</code>
		 */
		ByteString getMainKey();

		/**
		 * <pre>
		 **设备类型，0：无效类型无蓝牙信息，1：DK，2：电动车蓝牙设备 **
		 * </pre>
		 *
		 * <code>uint32 devType = 29;</code>
		 */
		int getDevType();

		/**
		 * <pre>
		 ** 蓝牙MAC，DevType为1时，接上报终端的蓝牙接收到的MAC地址，当没有蓝牙广播时，为全00数组，具体格式参考文件 **
		 * </pre>
		 *
		 * <code>bytes btMac = 30;</code>
		 */
		ByteString getBtMac();

		/**
		 * <pre>
		 ** 电动车时间，格式为YY+MMDD+MMSS **
		 * </pre>
		 *
		 * <code>uint32 yrTime = 31;</code>
		 */
		int getYrTime();

		/**
		 * <pre>
		 ** CAN ID。可选，如果在数据有CANID段时，值对应对应CANID的低29位 **
		 * </pre>
		 *
		 * <code>uint32 canId = 32;</code>
		 */
		int getCanId();

		/**
		 * <pre>
		 ** 配置1值，参考配置文档 **
		 * </pre>
		 *
		 * <code>uint32 config1 = 33;</code>
		 */
		int getConfig1();

		/**
		 * <pre>
		 ** 配置2值，参考配置文档 **
		 * </pre>
		 *
		 * <code>uint32 config2 = 34;</code>
		 */
		int getConfig2();

		/**
		 * <pre>
		 ** 应答可选，当对于命令请求部分后传入一个非零的值时，接收端需要告知传入的值 **
		 * </pre>
		 *
		 * <code>uint32 action = 35;</code>
		 */
		int getAction();

		/**
		 * <pre>
		 ** 扩展用户ID。对于不同硬件，可选该ID扩展更多的功能，如惯导等 **
		 * </pre>
		 *
		 * <code>uint32 uidIndex = 36;</code>
		 */
		int getUidIndex();

		/**
		 * <pre>
		 ** 协议发送时间戳（服务器返回的设备时间接口），需要更新时间的话请求返回0，无需更新返回其他 **
		 * </pre>
		 *
		 * <code>uint64 timeStamp = 37;</code>
		 */
		long getTimeStamp();

		/**
		 * <pre>
		 **定位sate标志位，0：0后失效，1：gnssLon有效，2：gnssLat有效，3：gnssVec有效，4：gnssHieght有效 **
		 * </pre>
		 *
		 * <code>uint32 gnssState = 38;</code>
		 */
		int getGnssState();

		/**
		 * <pre>
		 **卫星数量 **
		 * </pre>
		 *
		 * <code>uint32 gnssNum = 39;</code>
		 */
		int getGnssNum();

		/**
		 * <pre>
		 ** GSM信号 **
		 * </pre>
		 *
		 * <code>uint32 gsmSig = 40;</code>
		 */
		int getGsmSig();

		/**
		 * <pre>
		 ** GSM MCC **
		 * </pre>
		 *
		 * <code>uint32 gsmMcc = 41;</code>
		 */
		int getGsmMcc();

		/**
		 * <pre>
		 ** GSM MNC **
		 * </pre>
		 *
		 * <code>uint32 gsmMnc = 42;</code>
		 */
		int getGsmMnc();

		/**
		 * <pre>
		 ** GSM LAC **
		 * </pre>
		 *
		 * <code>uint32 gsmLac = 43;</code>
		 */
		int getGsmLac();

		/**
		 * <pre>
		 ** GSM CID(现CELL) **
		 * </pre>
		 *
		 * <code>uint32 gsmCid = 44;</code>
		 */
		int getGsmCid();

		/**
		 * <pre>
		 ** GNSS东西方向信息，单位度 **
		 * </pre>
		 *
		 * <code>float gnssLon = 45;</code>
		 */
		float getGnssLon();

		/**
		 * <pre>
		 **GNSS南北方向信息，单位度 **
		 * </pre>
		 *
		 * <code>float gnssLat = 46;</code>
		 */
		float getGnssLat();

		/**
		 * <pre>
		 **速度，单位km/h **
		 * </pre>
		 *
		 * <code>float gnssSpeed = 47;</code>
		 */
		float getGnssSpeed();

		/**
		 * <pre>
		 **方向角度，北为0度，顺时针变化，单位度 **
		 * </pre>
		 *
		 * <code>float gnssDirection = 48;</code>
		 */
		float getGnssDirection();

		/**
		 * <pre>
		 **海拔高度，单位m **
		 * </pre>
		 *
		 * <code>float gnssHeight = 49;</code>
		 */
		float getGnssHeight();

		/**
		 * <pre>
		 ** 随机码，用于其他协议的计算参考 **
		 * </pre>
		 *
		 * <code>uint32 randNum = 50;</code>
		 */
		int getRandNum();

		/**
		 * <pre>
		 ** 车辆状态数据，按位排布，从低到高 bit[0]：充电线，bit[1]：电门，bit[2]：刹车，bit[3]:运动状态(停止为0，运动为1)，bit[4-5]:方向位(00: 停车，01：倒车，10：前进)，bit[6]：静音 **
		 * </pre>
		 *
		 * <code>uint32 vehStatus = 51;</code>
		 */
		int getVehStatus();

		/**
		 * <pre>
		 ** 车辆事件触发位：bit[0] : 车辆行驶（和电动车状态结合判断），bit[1]：车辆撞击，bit[2]：车辆移动，bit[3,4]：电量变化（00：未变化，01：增加，10：减小），bit[5]：车辆颠簸 **
		 * </pre>
		 *
		 * <code>uint32 vehEvent = 52;</code>
		 */
		int getVehEvent();

		/**
		 * <pre>
		 ** 车辆电压 **
		 * </pre>
		 *
		 * <code>float vehVolt = 53;</code>
		 */
		float getVehVolt();

		/**
		 * <pre>
		 ** 车辆速度，单位km/h **
		 * </pre>
		 *
		 * <code>uint32 vehSpeed = 54;</code>
		 */
		int getVehSpeed();

		/**
		 * <pre>
		 * 同步时间高32位
		 * </pre>
		 * <code>uint32 usrSyncH = 55;</code>
		 */
		int getUsrSyncH();
		/**
		 * <pre>
		 * 同步时间低32位
		 * </pre>
		 * <code>uint32 usrSyncL = 56;</code>
		 */
		int getUsrSyncL();

		/**
		 * <pre>
		 ** 温度单位:℃ **
		 * </pre>
		 *
		 * <code>sint32 temperature = 57;</code>
		 */
		int getTemperature();

		/**
		 * <pre>
		 ** 命令支持情况，具体定义参加支持情况定义 **
		 * </pre>
		 *
		 * <code>uint32 supportIds = 58;</code>
		 */
		int getSupportIds();

		/**
		 * <pre>
		 ** Gsm转态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tgsmNetInitOk:  1;          //GSM网络初始化完成int8_tgsmNetRegOk:   1;          //GSM网络注册完成int8_tgsmNetRegAuth:  1;     //GSM网络注册鉴权用户名密码完成int8_tgsmNetActOk:  1;          //GSM网络激活及注册完成int8_tgsmNetGetAddrOk:  1;         //GSM网络获取IP地址完成int8_tgsmNetSoltOk1:  1;             //SOLT 1切换完成 **
		 * </pre>
		 *
		 * <code>uint32 gsmNetState = 59;</code>
		 */
		int getGsmNetState();

		/**
		 * <pre>
		 ** Gsm mqtt状态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tmqttClientInitOk:  1; //mqice client complete int8_tmqttClientLogin:  1;          //mqice client login complete int8_tmqttSubMcuCom:  1;                                //mqice chanel mcu com subscribe complete int8_tmqttSubAppCom:  1;                     //App chanel mcu com subscribe complete int8_tmqttSubMcuStatus:  1;   //MCU 状态信息订阅完成 **
		 * </pre>
		 *
		 * <code>uint32 gsmMqttState = 60;</code>
		 */
		int getGsmMqttState();

		/**
		 * <pre>
		 ** 车辆里程表 **
		 * </pre>
		 *
		 * <code>uint32 vehOdo = 61;</code>
		 */
		int getVehOdo();

		/**
		 * <pre>
		 ** 转速(电门开启状态)，非电门开启状态此项无意义 **
		 * </pre>
		 *
		 * <code>uint32 engSpd = 62;</code>
		 */
		int getEngSpd();

		/**
		 * <pre>
		 ** 开启状态持续时间（电门状态标志为开的情况为有效值，否则为0） **
		 * </pre>
		 *
		 * <code>uint32 stTime = 63;</code>
		 */
		int getStTime();

		/**
		 * <pre>
		 ** 设定风速 **
		 * </pre>
		 *
		 * <code>uint32 setWind = 64;</code>
		 */
		int getSetWind();

		/**
		 * <pre>
		 ** 设定温度 **
		 * </pre>
		 *
		 * <code>uint32 setTem = 65;</code>
		 */
		int getSetTem();

		/**
		 * <pre>
		 ** 续航（单位：秒） **
		 * </pre>
		 *
		 * <code>uint32 vehEndurance = 66;</code>
		 */
		int getVehEndurance();

		/**
		 * <pre>
		 ** 燃料(平时油箱容量) **
		 * </pre>
		 *
		 * <code>uint32 vehFuel = 67;</code>
		 */
		int getVehFuel();

		/**
		 * <pre>
		 ** 所需功率 **
		 * </pre>
		 *
		 * <code>uint32 vehPower = 68;</code>
		 */
		int getVehPower();

		/**
		 * <pre>
		 ** 电量，等级数据，最小0,最大100，含义由厂家定义。如：电量： 0.剩余0%-30% 1.剩余30%-60% 2.剩余60%-80% 3.剩余80%-100% 4.满电 **
		 * </pre>
		 *
		 * <code>uint32 vehPowerLevel = 69;</code>
		 */
		int getVehPowerLevel();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak1 = 70;</code>
		 */
		int getBak1();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak2 = 71;</code>
		 */
		int getBak2();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak3 = 72;</code>
		 */
		int getBak3();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak4 = 73;</code>
		 */
		int getBak4();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak5 = 74;</code>
		 */
		int getBak5();

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *<pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak6 = 75;</code>
		 */
		int getBak6();

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak7 = 76;</code>
		 */
		int getBak7();

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak8 = 77;</code>
		 */
		int getBak8();

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak9 = 78;</code>
		 */
		int getBak9();

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak10 = 79;</code>
		 */
		int getBak10();
	}

	/**
	 * Protobuf type {@code McuCommInfo}
	 */
	public static final class McuCommInfo extends
			GeneratedMessageV3 implements
			// @@protoc_insertion_point(message_implements:McuCommInfo)
			McuCommInfoOrBuilder {
		private static final long serialVersionUID = 0L;
		// Use McuCommInfo.newBuilder() to construct.
		private McuCommInfo(
				GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private McuCommInfo() {
			imei_ = ByteString.EMPTY;
			uid_ = ByteString.EMPTY;
			macAddr_ = ByteString.EMPTY;
			devId_ = ByteString.EMPTY;
			key_ = ByteString.EMPTY;
			data_ = ByteString.EMPTY;
			softVer_ = ByteString.EMPTY;
			hardVer_ = ByteString.EMPTY;
			ccid_ = ByteString.EMPTY;
			ip_ = ByteString.EMPTY;
			password_ = ByteString.EMPTY;
			iapVer_ = ByteString.EMPTY;
			appVer_ = ByteString.EMPTY;
			swdg_ = ByteString.EMPTY;
			otapIp_ = ByteString.EMPTY;
			otapUser_ = ByteString.EMPTY;
			otapPwd_ = ByteString.EMPTY;
			otapFile_ = ByteString.EMPTY;
			mainKey_ = ByteString.EMPTY;
			btMac_ = ByteString.EMPTY;
		}

		;

		@Override
		@SuppressWarnings({"unused"})
		protected Object newInstance(
				GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new McuCommInfo();
		}

		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}

		private McuCommInfo(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 8: {

							prtcLevel_ = input.readUInt32();
							break;
						}
						case 16: {

							cmd_ = input.readUInt32();
							break;
						}
						case 24: {

							sn_ = input.readUInt32();
							break;
						}
						case 32: {

							resCode_ = input.readUInt32();
							break;
						}
						case 42: {

							imei_ = input.readBytes();
							break;
						}
						case 50: {

							uid_ = input.readBytes();
							break;
						}
						case 58: {

							macAddr_ = input.readBytes();
							break;
						}
						case 66: {

							devId_ = input.readBytes();
							break;
						}
						case 74: {

							key_ = input.readBytes();
							break;
						}
						case 80: {

							power_ = input.readUInt32();
							break;
						}
						case 90: {

							data_ = input.readBytes();
							break;
						}
						case 98: {

							softVer_ = input.readBytes();
							break;
						}
						case 106: {

							hardVer_ = input.readBytes();
							break;
						}
						case 114: {

							ccid_ = input.readBytes();
							break;
						}
						case 122: {

							ip_ = input.readBytes();
							break;
						}
						case 128: {

							port_ = input.readUInt32();
							break;
						}
						case 138: {

							password_ = input.readBytes();
							break;
						}
						case 146: {

							iapVer_ = input.readBytes();
							break;
						}
						case 154: {

							appVer_ = input.readBytes();
							break;
						}
						case 162: {

							swdg_ = input.readBytes();
							break;
						}
						case 170: {

							otapIp_ = input.readBytes();
							break;
						}
						case 176: {

							otapPort_ = input.readUInt32();
							break;
						}
						case 186: {

							otapUser_ = input.readBytes();
							break;
						}
						case 194: {

							otapPwd_ = input.readBytes();
							break;
						}
						case 202: {

							otapFile_ = input.readBytes();
							break;
						}
						case 208: {

							otapFileSize_ = input.readUInt32();
							break;
						}
						case 216: {

							otapErrCode_ = input.readUInt32();
							break;
						}
						case 226: {

							mainKey_ = input.readBytes();
							break;
						}
						case 232: {

							devType_ = input.readUInt32();
							break;
						}
						case 242: {

							btMac_ = input.readBytes();
							break;
						}
						case 248: {

							yrTime_ = input.readUInt32();
							break;
						}
						case 256: {

							canId_ = input.readUInt32();
							break;
						}
						case 264: {

							config1_ = input.readUInt32();
							break;
						}
						case 272: {

							config2_ = input.readUInt32();
							break;
						}
						case 280: {

							action_ = input.readUInt32();
							break;
						}
						case 288: {

							uidIndex_ = input.readUInt32();
							break;
						}
						case 296: {

							timeStamp_ = input.readUInt64();
							break;
						}
						case 304: {

							gnssState_ = input.readUInt32();
							break;
						}
						case 312: {

							gnssNum_ = input.readUInt32();
							break;
						}
						case 320: {

							gsmSig_ = input.readUInt32();
							break;
						}
						case 328: {

							gsmMcc_ = input.readUInt32();
							break;
						}
						case 336: {

							gsmMnc_ = input.readUInt32();
							break;
						}
						case 344: {

							gsmLac_ = input.readUInt32();
							break;
						}
						case 352: {

							gsmCid_ = input.readUInt32();
							break;
						}
						case 365: {

							gnssLon_ = input.readFloat();
							break;
						}
						case 373: {

							gnssLat_ = input.readFloat();
							break;
						}
						case 381: {

							gnssSpeed_ = input.readFloat();
							break;
						}
						case 389: {

							gnssDirection_ = input.readFloat();
							break;
						}
						case 397: {

							gnssHeight_ = input.readFloat();
							break;
						}
						case 400: {

							randNum_ = input.readUInt32();
							break;
						}
						case 408: {

							vehStatus_ = input.readUInt32();
							break;
						}
						case 416: {

							vehEvent_ = input.readUInt32();
							break;
						}
						case 429: {

							vehVolt_ = input.readFloat();
							break;
						}
						case 432: {

							vehSpeed_ = input.readUInt32();
							break;
						}
						case 440: {
							usrSyncH_ = input.readUInt32();
							break;
						}
						case 448: {
							usrSyncL_ = input.readUInt32();
							break;
						}
						case 456: {

							temperature_ = input.readSInt32();
							break;
						}
						case 464: {

							supportIds_ = input.readUInt32();
							break;
						}
						case 472: {

							gsmNetState_ = input.readUInt32();
							break;
						}
						case 480: {

							gsmMqttState_ = input.readUInt32();
							break;
						}
						case 488: {

							vehOdo_ = input.readUInt32();
							break;
						}
						case 496: {

							engSpd_ = input.readUInt32();
							break;
						}
						case 504: {

							stTime_ = input.readUInt32();
							break;
						}
						case 512: {

							setWind_ = input.readUInt32();
							break;
						}
						case 520: {

							setTem_ = input.readUInt32();
							break;
						}
						case 528: {

							vehEndurance_ = input.readUInt32();
							break;
						}
						case 536: {

							vehFuel_ = input.readUInt32();
							break;
						}
						case 544: {

							vehPower_ = input.readUInt32();
							break;
						}
						case 552: {

							vehPowerLevel_ = input.readUInt32();
							break;
						}
						case 560: {

							bak1_ = input.readUInt32();
							break;
						}
						case 568: {

							bak2_ = input.readUInt32();
							break;
						}
						case 576: {

							bak3_ = input.readUInt32();
							break;
						}
						case 584: {

							bak4_ = input.readUInt32();
							break;
						}
						case 592: {

							bak5_ = input.readUInt32();
							break;
						}
						case 600: {

							bak6_ = input.readUInt32();
							break;
						}
						case 608: {

							bak7_ = input.readUInt32();
							break;
						}
						case 616: {

							bak8_ = input.readUInt32();
							break;
						}
						case 624: {

							bak9_ = input.readUInt32();
							break;
						}
						case 632: {

							bak10_ = input.readUInt32();
							break;
						}
						default: {
							if (!parseUnknownField(
									input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return McuComm.internal_static_McuCommInfo_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return McuComm.internal_static_McuCommInfo_fieldAccessorTable
					.ensureFieldAccessorsInitialized(McuCommInfo.class, Builder.class);
		}

		public static final int PRTC_LEVEL_FIELD_NUMBER = 1;
		private int prtcLevel_;

		/**
		 * <pre>
		 ** 协议版本号 **
		 * </pre>
		 *
		 * <code>uint32 prtcLevel = 1;</code>
		 */
		@Override
		public int getPrtcLevel() {
			return prtcLevel_;
		}

		public static final int CMD_FIELD_NUMBER = 2;
		private int cmd_;

		/**
		 * <pre>
		 ** 请求时使用的命令号，根据该命令号识别为哪个信息的请求，应答时，该标签应增加0x08通过增加第3bit的方式增加 **
		 * </pre>
		 *
		 * <code>uint32 cmd = 2;</code>
		 */
		@Override
		public int getCmd() {
			return cmd_;
		}

		public static final int SN_FIELD_NUMBER = 3;
		private int sn_;

		/**
		 * <pre>
		 ** 系统每次传输数据时的序列号，主要用于指定请求设置时的配套请求，避免当前一个设置请求还未完成时发出新的设置请求造成混乱 **
		 * </pre>
		 *
		 * <code>uint32 sn = 3;</code>
		 */
		@Override
		public int getSn() {
			return sn_;
		}

		public static final int RES_CODE_FIELD_NUMBER = 4;
		private int resCode_;

		/**
		 * <pre>
		 ** 状态码，对应解码VS编码时的状态码表，和http协议类似 **
		 * </pre>
		 *
		 * <code>uint32 resCode = 4;</code>
		 */
		@Override
		public int getResCode() {
			return resCode_;
		}

		public static final int IMEI_FIELD_NUMBER = 5;
		private ByteString imei_;

		/**
		 * <pre>
		 ** IMEI **
		 * </pre>
		 *
		 * <code>bytes imei = 5;</code>
		 */
		@Override
		public ByteString getImei() {
			return imei_;
		}

		public static final int UID_FIELD_NUMBER = 6;
		private ByteString uid_;

		/**
		 * <pre>
		 ** UID **
		 * </pre>
		 *
		 * <code>bytes uid = 6;</code>
		 */
		@Override
		public ByteString getUid() {
			return uid_;
		}

		public static final int MAC_ADDR_FIELD_NUMBER = 7;
		private ByteString macAddr_;

		/**
		 * <pre>
		 ** MAC地址 **
		 * </pre>
		 *
		 * <code>bytes macAddr = 7;</code>
		 */
		@Override
		public ByteString getMacAddr() {
			return macAddr_;
		}

		public static final int DEV_ID_FIELD_NUMBER = 8;
		private ByteString devId_;

		/**
		 * <pre>
		 ** DEVD **
		 * </pre>
		 *
		 * <code>bytes devId = 8;</code>
		 */
		@Override
		public ByteString getDevId() {
			return devId_;
		}

		public static final int KEY_FIELD_NUMBER = 9;
		private ByteString key_;

		/**
		 * <pre>
		 ** 加密密钥 **
		 * </pre>
		 *
		 * <code>bytes key = 9;</code>
		 */
		@Override
		public ByteString getKey() {
			return key_;
		}

		public static final int POWER_FIELD_NUMBER = 10;
		private int power_;

		/**
		 * <pre>
		 ** 加密方式，0：不加密，1：RC4，2：AES (等增加更多的加密方式可以在扩展区增加) **
		 * </pre>
		 *
		 * <code>uint32 power = 10;</code>
		 */
		@Override
		public int getPower() {
			return power_;
		}

		public static final int DATA_FIELD_NUMBER = 11;
		private ByteString data_;

		/**
		 * <pre>
		 ** 指令内容，具体指令应答格式看各自指令部分 **
		 * </pre>
		 *
		 * <code>bytes data = 11;</code>
		 */
		@Override
		public ByteString getData() {
			return data_;
		}

		public static final int SOFT_VER_FIELD_NUMBER = 12;
		private ByteString softVer_;

		/**
		 * <pre>
		 ** 软件版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes softVer = 12;</code>
		 */
		@Override
		public ByteString getSoftVer() {
			return softVer_;
		}

		public static final int HARD_VER_FIELD_NUMBER = 13;
		private ByteString hardVer_;

		/**
		 * <pre>
		 ** 硬件版本号，格式为YY+MMDD+其它 **
		 * </pre>
		 *
		 * <code>bytes hardVer = 13;</code>
		 */
		@Override
		public ByteString getHardVer() {
			return hardVer_;
		}

		public static final int CCID_FIELD_NUMBER = 14;
		private ByteString ccid_;

		/**
		 * <pre>
		 ** 物联网卡CCID号 **
		 * </pre>
		 *
		 * <code>bytes ccid = 14;</code>
		 */
		@Override
		public ByteString getCcid() {
			return ccid_;
		}

		public static final int IP_FIELD_NUMBER = 15;
		private ByteString ip_;

		/**
		 * <pre>
		 ** 服务器IP地址 **
		 * </pre>
		 *
		 * <code>bytes ip = 15;</code>
		 */
		@Override
		public ByteString getIp() {
			return ip_;
		}

		public static final int PORT_FIELD_NUMBER = 16;
		private int port_;

		/**
		 * <pre>
		 ** 服务器端口 **
		 * </pre>
		 *
		 * <code>uint32 port = 16;</code>
		 */
		@Override
		public int getPort() {
			return port_;
		}

		public static final int PASSWORD_FIELD_NUMBER = 17;
		private ByteString password_;

		/**
		 * <pre>
		 ** MQTT 用户名，密码，文件名中，如果没有下载则为空数组 **
		 * </pre>
		 *
		 * <code>bytes password = 17;</code>
		 */
		@Override
		public ByteString getPassword() {
			return password_;
		}

		public static final int IAPVER_FIELD_NUMBER = 18;
		private ByteString iapVer_;

		/**
		 * <pre>
		 ** IAP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes iapVer = 18;</code>
		 */
		@Override
		public ByteString getIapVer() {
			return iapVer_;
		}

		public static final int APPVER_FIELD_NUMBER = 19;
		private ByteString appVer_;

		/**
		 * <pre>
		 ** APP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
		 * </pre>
		 *
		 * <code>bytes appVer = 19;</code>
		 */
		@Override
		public ByteString getAppVer() {
			return appVer_;
		}

		public static final int SWDG_FIELD_NUMBER = 20;
		private ByteString swdg_;

		/**
		 * <pre>
		 ** 软件看门狗复位源，通过key-value的方式编码，key-value结构中key为键，采用值为复位原因 **
		 * </pre>
		 *
		 * <code>bytes swdg = 20;</code>
		 */
		@Override
		public ByteString getSwdg() {
			return swdg_;
		}

		public static final int OTAPIP_FIELD_NUMBER = 21;
		private ByteString otapIp_;

		/**
		 * <pre>
		 ** OTAP服务器IP地址 **
		 * </pre>
		 *
		 * <code>bytes otapIp = 21;</code>
		 */
		@Override
		public ByteString getOtapIp() {
			return otapIp_;
		}

		public static final int OTAPPORT_FIELD_NUMBER = 22;
		private int otapPort_;

		/**
		 * <pre>
		 ** OTAP端口号，两个字节编码，存在没有OTAP服务器信息时，默认按照配置工具设置的OTAP服务器配置进行 **
		 * </pre>
		 *
		 * <code>uint32 otapPort = 22;</code>
		 */
		@Override
		public int getOtapPort() {
			return otapPort_;
		}

		public static final int OTAPUSER_FIELD_NUMBER = 23;
		private ByteString otapUser_;

		/**
		 * <pre>
		 **OTAP安全绑定，登陆用户名 **
		 * </pre>
		 *
		 * <code>bytes otapUser = 23;</code>
		 */
		@Override
		public ByteString getOtapUser() {
			return otapUser_;
		}

		public static final int OTAPPWD_FIELD_NUMBER = 24;
		private ByteString otapPwd_;

		/**
		 * <pre>
		 **登陆密码 **
		 * </pre>
		 *
		 * <code>bytes otapPwd = 24;</code>
		 */
		@Override
		public ByteString getOtapPwd() {
			return otapPwd_;
		}

		public static final int OTAPFILE_FIELD_NUMBER = 25;
		private ByteString otapFile_;

		/**
		 * <pre>
		 ** 要升级的文件，如果为空，表示要通过OTAP服务器查询可升级版本 **
		 * </pre>
		 *
		 * <code>bytes otapFile = 25;</code>
		 */
		@Override
		public ByteString getOtapFile() {
			return otapFile_;
		}

		public static final int OTAPFILESIZE_FIELD_NUMBER = 26;
		private int otapFileSize_;

		/**
		 * <pre>
		 ** OTAP文件大小 **
		 * </pre>
		 *
		 * <code>uint32 otapFileSize = 26;</code>
		 */
		@Override
		public int getOtapFileSize() {
			return otapFileSize_;
		}

		public static final int OTAPERRCODE_FIELD_NUMBER = 27;
		private int otapErrCode_;

		/**
		 * <pre>
		 **OTAP错误码，0：返回正常码，其他错误，见OTAP错误码定义 **
		 * </pre>
		 *
		 * <code>uint32 otapErrCode = 27;</code>
		 */
		@Override
		public int getOtapErrCode() {
			return otapErrCode_;
		}

		public static final int MAINKEY_FIELD_NUMBER = 28;
		private ByteString mainKey_;

		/**
		 * <pre>
		 ** MCU配置密钥 **
		 * </pre>
		 *
		 * <code>bytes mainKey = 28;</code>
		 */
		@Override
		public ByteString getMainKey() {
			return mainKey_;
		}

		public static final int DEVTYPE_FIELD_NUMBER = 29;
		private int devType_;

		/**
		 * <pre>
		 **设备类型，0：无效类型无蓝牙信息，1：DK，2：电动车蓝牙设备 **
		 * </pre>
		 *
		 * <code>uint32 devType = 29;</code>
		 */
		@Override
		public int getDevType() {
			return devType_;
		}

		public static final int BTMAC_FIELD_NUMBER = 30;
		private ByteString btMac_;

		/**
		 * <pre>
		 ** 蓝牙MAC，DevType为1时，接上报终端的蓝牙接收到的MAC地址，当没有蓝牙广播时，为全00数组，具体格式参考文件 **
		 * </pre>
		 *
		 * <code>bytes btMac = 30;</code>
		 */
		@Override
		public ByteString getBtMac() {
			return btMac_;
		}

		public static final int YRTIME_FIELD_NUMBER = 31;
		private int yrTime_;

		/**
		 * <pre>
		 ** 电动车时间，格式为YY+MMDD+MMSS **
		 * </pre>
		 *
		 * <code>uint32 yrTime = 31;</code>
		 */
		@Override
		public int getYrTime() {
			return yrTime_;
		}

		public static final int CANID_FIELD_NUMBER = 32;
		private int canId_;

		/**
		 * <pre>
		 ** CAN ID。可选，如果在数据有CANID段时，值对应对应CANID的低29位 **
		 * </pre>
		 *
		 * <code>uint32 canId = 32;</code>
		 */
		@Override
		public int getCanId() {
			return canId_;
		}

		public static final int CONFIG1_FIELD_NUMBER = 33;
		private int config1_;

		/**
		 * <pre>
		 ** 配置1值，参考配置文档 **
		 * </pre>
		 *
		 * <code>uint32 config1 = 33;</code>
		 */
		@Override
		public int getConfig1() {
			return config1_;
		}

		public static final int CONFIG2_FIELD_NUMBER = 34;
		private int config2_;

		/**
		 * <pre>
		 ** 配置2值，参考配置文档 **
		 * </pre>
		 *
		 * <code>uint32 config2 = 34;</code>
		 */
		@Override
		public int getConfig2() {
			return config2_;
		}

		public static final int ACTION_FIELD_NUMBER = 35;
		private int action_;

		/**
		 * <pre>
		 ** 应答可选，当对于命令请求部分后传入一个非零的值时，接收端需要告知传入的值 **
		 * </pre>
		 *
		 * <code>uint32 action = 35;</code>
		 */
		@Override
		public int getAction() {
			return action_;
		}

		public static final int UID_INDEX_FIELD_NUMBER = 36;
		private int uidIndex_;

		/**
		 * <pre>
		 ** 扩展用户ID。对于不同硬件，可选该ID扩展更多的功能，如惯导等 **
		 * </pre>
		 *
		 * <code>uint32 uidIndex = 36;</code>
		 */
		@Override
		public int getUidIndex() {
			return uidIndex_;
		}

		public static final int TIME_STAMP_FIELD_NUMBER = 37;
		private long timeStamp_;

		/**
		 * <pre>
		 ** 协议发送时间戳（服务器返回的设备时间接口），需要更新时间的话请求返回0，无需更新返回其他 **
		 * </pre>
		 *
		 * <code>uint64 timeStamp = 37;</code>
		 */
		@Override
		public long getTimeStamp() {
			return timeStamp_;
		}

		public static final int GNSS_STATE_FIELD_NUMBER = 38;
		private int gnssState_;

		/**
		 * <pre>
		 **定位sate标志位，0：0后失效，1：gnssLon有效，2：gnssLat有效，3：gnssVec有效，4：gnssHieght有效 **
		 * </pre>
		 *
		 * <code>uint32 gnssState = 38;</code>
		 */
		@Override
		public int getGnssState() {
			return gnssState_;
		}

		public static final int GNSS_NUM_FIELD_NUMBER = 39;
		private int gnssNum_;

		/**
		 * <pre>
		 **卫星数量 **
		 * </pre>
		 *
		 * <code>uint32 gnssNum = 39;</code>
		 */
		@Override
		public int getGnssNum() {
			return gnssNum_;
		}

		public static final int GSM_SIG_FIELD_NUMBER = 40;
		private int gsmSig_;

		/**
		 * <pre>
		 ** GSM信号 **
		 * </pre>
		 *
		 * <code>uint32 gsmSig = 40;</code>
		 */
		@Override
		public int getGsmSig() {
			return gsmSig_;
		}

		public static final int GSM_MCC_FIELD_NUMBER = 41;
		private int gsmMcc_;

		/**
		 * <pre>
		 ** GSM MCC **
		 * </pre>
		 *
		 * <code>uint32 gsmMcc = 41;</code>
		 */
		@Override
		public int getGsmMcc() {
			return gsmMcc_;
		}

		public static final int GSM_MNC_FIELD_NUMBER = 42;
		private int gsmMnc_;

		/**
		 * <pre>
		 ** GSM MNC **
		 * </pre>
		 *
		 * <code>uint32 gsmMnc = 42;</code>
		 */
		@Override
		public int getGsmMnc() {
			return gsmMnc_;
		}

		public static final int GSM_LAC_FIELD_NUMBER = 43;
		private int gsmLac_;

		/**
		 * <pre>
		 ** GSM LAC **
		 * </pre>
		 *
		 * <code>uint32 gsmLac = 43;</code>
		 */
		@Override
		public int getGsmLac() {
			return gsmLac_;
		}

		public static final int GSM_CID_FIELD_NUMBER = 44;
		private int gsmCid_;

		/**
		 * <pre>
		 ** GSM CID(现CELL) **
		 * </pre>
		 *
		 * <code>uint32 gsmCid = 44;</code>
		 */
		@Override
		public int getGsmCid() {
			return gsmCid_;
		}

		public static final int GNSS_LON_FIELD_NUMBER = 45;
		private float gnssLon_;

		/**
		 * <pre>
		 ** GNSS东西方向信息，单位度 **
		 * </pre>
		 *
		 * <code>float gnssLon = 45;</code>
		 */
		@Override
		public float getGnssLon() {
			return gnssLon_;
		}

		public static final int GNSS_LAT_FIELD_NUMBER = 46;
		private float gnssLat_;

		/**
		 * <pre>
		 **GNSS南北方向信息，单位度 **
		 * </pre>
		 *
		 * <code>float gnssLat = 46;</code>
		 */
		@Override
		public float getGnssLat() {
			return gnssLat_;
		}

		public static final int GNSS_SPEED_FIELD_NUMBER = 47;
		private float gnssSpeed_;

		/**
		 * <pre>
		 **速度，单位km/h **
		 * </pre>
		 *
		 * <code>float gnssSpeed = 47;</code>
		 */
		@Override
		public float getGnssSpeed() {
			return gnssSpeed_;
		}

		public static final int GNSS_DIRECTION_FIELD_NUMBER = 48;
		private float gnssDirection_;

		/**
		 * <pre>
		 **方向角度，北为0度，顺时针变化，单位度 **
		 * </pre>
		 *
		 * <code>float gnssDirection = 48;</code>
		 */
		@Override
		public float getGnssDirection() {
			return gnssDirection_;
		}

		public static final int GNSS_HEIGHT_FIELD_NUMBER = 49;
		private float gnssHeight_;

		/**
		 * <pre>
		 **海拔高度，单位m **
		 * </pre>
		 *
		 * <code>float gnssHeight = 49;</code>
		 */
		@Override
		public float getGnssHeight() {
			return gnssHeight_;
		}

		public static final int RAND_NUM_FIELD_NUMBER = 50;
		private int randNum_;

		/**
		 * <pre>
		 ** 随机码，用于其他协议的计算参考 **
		 * </pre>
		 *
		 * <code>uint32 randNum = 50;</code>
		 */
		@Override
		public int getRandNum() {
			return randNum_;
		}

		public static final int VEH_STATUS_FIELD_NUMBER = 51;
		private int vehStatus_;

		/**
		 * <pre>
		 ** 车辆状态数据，按位排布，从低到高 bit[0]：充电线，bit[1]：电门，bit[2]：刹车，bit[3]:运动状态(停止为0，运动为1)，bit[4-5]:方向位(00: 停车，01：倒车，10：前进)，bit[6]：静音 **
		 * </pre>
		 *
		 * <code>uint32 vehStatus = 51;</code>
		 */
		@Override
		public int getVehStatus() {
			return vehStatus_;
		}

		public static final int VEH_EVENT_FIELD_NUMBER = 52;
		private int vehEvent_;

		/**
		 * <pre>
		 ** 车辆事件触发位：bit[0] : 车辆行驶（和电动车状态结合判断），bit[1]：车辆撞击，bit[2]：车辆移动，bit[3,4]：电量变化（00：未变化，01：增加，10：减小），bit[5]：车辆颠簸 **
		 * </pre>
		 *
		 * <code>uint32 vehEvent = 52;</code>
		 */
		@Override
		public int getVehEvent() {
			return vehEvent_;
		}

		public static final int VEH_VOLT_FIELD_NUMBER = 53;
		private float vehVolt_;

		/**
		 * <pre>
		 ** 车辆电压 **
		 * </pre>
		 *
		 * <code>float vehVolt = 53;</code>
		 */
		@Override
		public float getVehVolt() {
			return vehVolt_;
		}

		public static final int VEH_SPEED_FIELD_NUMBER = 54;
		private int vehSpeed_;

		/**
		 * <pre>
		 ** 车辆速度，单位km/h **
		 * </pre>
		 *
		 * <code>uint32 vehSpeed = 54;</code>
		 */
		@Override
		public int getVehSpeed() {
			return vehSpeed_;
		}

		public static final int USR_SYNC_H_FIELD_NUMBER = 55;
		private int usrSyncH_;

		/**
		 * <pre>
		 * 同步时间高32位
		 * </pre>
		 *
		 * <code>uint32 usrSyncH = 55;</code>
		 */
		@Override
		public int getUsrSyncH() {
			return usrSyncH_;
		}

		public static final int USR_SYNC_L_FIELD_NUMBER = 56;
		private int usrSyncL_;

		/**
		 * <pre>
		 * 同步时间低32位
		 * </pre>
		 *
		 * <code>uint32 usrSyncL = 56;</code>
		 */
		@Override
		public int getUsrSyncL() {
			return usrSyncL_;
		}

		public static final int TEMPERATURE_FIELD_NUMBER = 57;
		private int temperature_;

		/**
		 * <pre>
		 ** 温度单位:℃ **
		 * </pre>
		 *
		 * <code>sint32 temperature = 57;</code>
		 */
		@Override
		public int getTemperature() {
			return temperature_;
		}

		public static final int SUPPORT_IDS_FIELD_NUMBER = 58;
		private int supportIds_;

		/**
		 * <pre>
		 ** 命令支持情况，具体定义参加支持情况定义 **
		 * </pre>
		 *
		 * <code>uint32 supportIds = 58;</code>
		 */
		@Override
		public int getSupportIds() {
			return supportIds_;
		}

		public static final int GSM_NET_STATE_FIELD_NUMBER = 59;
		private int gsmNetState_;

		/**
		 * <pre>
		 ** Gsm转态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tgsmNetInitOk:  1;          //GSM网络初始化完成int8_tgsmNetRegOk:   1;          //GSM网络注册完成int8_tgsmNetRegAuth:  1;     //GSM网络注册鉴权用户名密码完成int8_tgsmNetActOk:  1;          //GSM网络激活及注册完成int8_tgsmNetGetAddrOk:  1;         //GSM网络获取IP地址完成int8_tgsmNetSoltOk1:  1;             //SOLT 1切换完成 **
		 * </pre>
		 *
		 * <code>uint32 gsmNetState = 59;</code>
		 */
		@Override
		public int getGsmNetState() {
			return gsmNetState_;
		}

		public static final int GSM_MQTT_STATE_FIELD_NUMBER = 60;
		private int gsmMqttState_;

		/**
		 * <pre>
		 ** Gsm mqtt状态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tmqttClientInitOk:  1; //mqice client complete int8_tmqttClientLogin:  1;          //mqice client login complete int8_tmqttSubMcuCom:  1;                                //mqice chanel mcu com subscribe complete int8_tmqttSubAppCom:  1;                     //App chanel mcu com subscribe complete int8_tmqttSubMcuStatus:  1;   //MCU 状态信息订阅完成 **
		 * </pre>
		 *
		 * <code>uint32 gsmMqttState = 60;</code>
		 */
		@Override
		public int getGsmMqttState() {
			return gsmMqttState_;
		}

		public static final int VEH_ODO_FIELD_NUMBER = 61;
		private int vehOdo_;

		/**
		 * <pre>
		 ** 车辆里程表 **
		 * </pre>
		 *
		 * <code>uint32 vehOdo = 61;</code>
		 */
		@Override
		public int getVehOdo() {
			return vehOdo_;
		}

		public static final int ENG_SPD_FIELD_NUMBER = 62;
		private int engSpd_;

		/**
		 * <pre>
		 ** 转速(电门开启状态)，非电门开启状态此项无意义 **
		 * </pre>
		 *
		 * <code>uint32 engSpd = 62;</code>
		 */
		@Override
		public int getEngSpd() {
			return engSpd_;
		}

		public static final int ST_TIME_FIELD_NUMBER = 63;
		private int stTime_;

		/**
		 * <pre>
		 ** 开启状态持续时间（电门状态标志为开的情况为有效值，否则为0） **
		 * </pre>
		 *
		 * <code>uint32 stTime = 63;</code>
		 */
		@Override
		public int getStTime() {
			return stTime_;
		}

		public static final int SET_WIND_FIELD_NUMBER = 64;
		private int setWind_;

		/**
		 * <pre>
		 ** 设定风速 **
		 * </pre>
		 *
		 * <code>uint32 setWind = 64;</code>
		 */
		@Override
		public int getSetWind() {
			return setWind_;
		}

		public static final int SET_TEM_FIELD_NUMBER = 65;
		private int setTem_;

		/**
		 * <pre>
		 ** 设定温度 **
		 * </pre>
		 *
		 * <code>uint32 setTem = 65;</code>
		 */
		@Override
		public int getSetTem() {
			return setTem_;
		}

		public static final int VEH_ENDURANCE_FIELD_NUMBER = 66;
		private int vehEndurance_;

		/**
		 * <pre>
		 ** 续航（单位：秒） **
		 * </pre>
		 *
		 * <code>uint32 vehEndurance = 66;</code>
		 */
		@Override
		public int getVehEndurance() {
			return vehEndurance_;
		}

		public static final int VEH_FUEL_FIELD_NUMBER = 67;
		private int vehFuel_;

		/**
		 * <pre>
		 ** 燃料(平时油箱容量) **
		 * </pre>
		 *
		 * <code>uint32 vehFuel = 67;</code>
		 */
		@Override
		public int getVehFuel() {
			return vehFuel_;
		}

		public static final int VEH_POWER_FIELD_NUMBER = 68;
		private int vehPower_;

		/**
		 * <pre>
		 ** 所需功率 **
		 * </pre>
		 *
		 * <code>uint32 vehPower = 68;</code>
		 */
		@Override
		public int getVehPower() {
			return vehPower_;
		}

		public static final int VEH_POWER_LEVEL_FIELD_NUMBER = 69;
		private int vehPowerLevel_;

		/**
		 * <pre>
		 ** 电量，等级数据，最小0,最大100，含义由厂家定义。如：电量： 0.剩余0%-30% 1.剩余30%-60% 2.剩余60%-80% 3.剩余80%-100% 4.满电 **
		 * </pre>
		 *
		 * <code>uint32 vehPowerLevel = 69;</code>
		 */
		@Override
		public int getVehPowerLevel() {
			return vehPowerLevel_;
		}

		public static final int BAK1_FIELD_NUMBER = 70;
		private int bak1_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak1 = 70;</code>
		 */
		@Override
		public int getBak1() {
			return bak1_;
		}

		public static final int BAK2_FIELD_NUMBER = 71;
		private int bak2_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak2 = 71;</code>
		 */
		@Override
		public int getBak2() {
			return bak2_;
		}

		public static final int BAK3_FIELD_NUMBER = 72;
		private int bak3_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak3 = 72;</code>
		 */
		@Override
		public int getBak3() {
			return bak3_;
		}

		public static final int BAK4_FIELD_NUMBER = 73;
		private int bak4_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak4 = 73;</code>
		 */
		@Override
		public int getBak4() {
			return bak4_;
		}

		public static final int BAK5_FIELD_NUMBER = 74;
		private int bak5_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *备用 *
		 * </pre>
		 *
		 * <code>uint32 bak5 = 74;</code>
		 */
		@Override
		public int getBak5() {
			return bak5_;
		}

		public static final int BAK6_FIELD_NUMBER = 75;
		private int bak6_;

		/**
		 * <pre>
		 * </pre>
		 * <p>
		 * <p>
		 * *<pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak6 = 75;</code>
		 */
		@Override
		public int getBak6() {
			return bak6_;
		}

		public static final int BAK7_FIELD_NUMBER = 76;
		private int bak7_;

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak7 = 76;</code>
		 */
		@Override
		public int getBak7() {
			return bak7_;
		}

		public static final int BAK8_FIELD_NUMBER = 77;
		private int bak8_;

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak8 = 77;</code>
		 */
		@Override
		public int getBak8() {
			return bak8_;
		}

		public static final int BAK9_FIELD_NUMBER = 78;
		private int bak9_;

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak9 = 78;</code>
		 */
		@Override
		public int getBak9() {
			return bak9_;
		}

		public static final int BAK10_FIELD_NUMBER = 79;
		private int bak10_;

		/**
		 * <pre>
		 **
		 * 备用 *
		 * </pre>
		 *
		 * <code>uint32 bak10 = 79;</code>
		 */
		@Override
		public int getBak10() {
			return bak10_;
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			if (prtcLevel_ != 0) {
				output.writeUInt32(1, prtcLevel_);
			}
			if (cmd_ != 0) {
				output.writeUInt32(2, cmd_);
			}
			if (sn_ != 0) {
				output.writeUInt32(3, sn_);
			}
			if (resCode_ != 0) {
				output.writeUInt32(4, resCode_);
			}
			if (!imei_.isEmpty()) {
				output.writeBytes(5, imei_);
			}
			if (!uid_.isEmpty()) {
				output.writeBytes(6, uid_);
			}
			if (!macAddr_.isEmpty()) {
				output.writeBytes(7, macAddr_);
			}
			if (!devId_.isEmpty()) {
				output.writeBytes(8, devId_);
			}
			if (!key_.isEmpty()) {
				output.writeBytes(9, key_);
			}
			if (power_ != 0) {
				output.writeUInt32(10, power_);
			}
			if (!data_.isEmpty()) {
				output.writeBytes(11, data_);
			}
			if (!softVer_.isEmpty()) {
				output.writeBytes(12, softVer_);
			}
			if (!hardVer_.isEmpty()) {
				output.writeBytes(13, hardVer_);
			}
			if (!ccid_.isEmpty()) {
				output.writeBytes(14, ccid_);
			}
			if (!ip_.isEmpty()) {
				output.writeBytes(15, ip_);
			}
			if (port_ != 0) {
				output.writeUInt32(16, port_);
			}
			if (!password_.isEmpty()) {
				output.writeBytes(17, password_);
			}
			if (!iapVer_.isEmpty()) {
				output.writeBytes(18, iapVer_);
			}
			if (!appVer_.isEmpty()) {
				output.writeBytes(19, appVer_);
			}
			if (!swdg_.isEmpty()) {
				output.writeBytes(20, swdg_);
			}
			if (!otapIp_.isEmpty()) {
				output.writeBytes(21, otapIp_);
			}
			if (otapPort_ != 0) {
				output.writeUInt32(22, otapPort_);
			}
			if (!otapUser_.isEmpty()) {
				output.writeBytes(23, otapUser_);
			}
			if (!otapPwd_.isEmpty()) {
				output.writeBytes(24, otapPwd_);
			}
			if (!otapFile_.isEmpty()) {
				output.writeBytes(25, otapFile_);
			}
			if (otapFileSize_ != 0) {
				output.writeUInt32(26, otapFileSize_);
			}
			if (otapErrCode_ != 0) {
				output.writeUInt32(27, otapErrCode_);
			}
			if (!mainKey_.isEmpty()) {
				output.writeBytes(28, mainKey_);
			}
			if (devType_ != 0) {
				output.writeUInt32(29, devType_);
			}
			if (!btMac_.isEmpty()) {
				output.writeBytes(30, btMac_);
			}
			if (yrTime_ != 0) {
				output.writeUInt32(31, yrTime_);
			}
			if (canId_ != 0) {
				output.writeUInt32(32, canId_);
			}
			if (config1_ != 0) {
				output.writeUInt32(33, config1_);
			}
			if (config2_ != 0) {
				output.writeUInt32(34, config2_);
			}
			if (action_ != 0) {
				output.writeUInt32(35, action_);
			}
			if (uidIndex_ != 0) {
				output.writeUInt32(36, uidIndex_);
			}
			if (timeStamp_ != 0L) {
				output.writeUInt64(37, timeStamp_);
			}
			if (gnssState_ != 0) {
				output.writeUInt32(38, gnssState_);
			}
			if (gnssNum_ != 0) {
				output.writeUInt32(39, gnssNum_);
			}
			if (gsmSig_ != 0) {
				output.writeUInt32(40, gsmSig_);
			}
			if (gsmMcc_ != 0) {
				output.writeUInt32(41, gsmMcc_);
			}
			if (gsmMnc_ != 0) {
				output.writeUInt32(42, gsmMnc_);
			}
			if (gsmLac_ != 0) {
				output.writeUInt32(43, gsmLac_);
			}
			if (gsmCid_ != 0) {
				output.writeUInt32(44, gsmCid_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssLon_) != 0) {
				output.writeFloat(45, gnssLon_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssLat_) != 0) {
				output.writeFloat(46, gnssLat_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssSpeed_) != 0) {
				output.writeFloat(47, gnssSpeed_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssDirection_) != 0) {
				output.writeFloat(48, gnssDirection_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssHeight_) != 0) {
				output.writeFloat(49, gnssHeight_);
			}
			if (randNum_ != 0) {
				output.writeUInt32(50, randNum_);
			}
			if (vehStatus_ != 0) {
				output.writeUInt32(51, vehStatus_);
			}
			if (vehEvent_ != 0) {
				output.writeUInt32(52, vehEvent_);
			}
			if (java.lang.Float.floatToRawIntBits(vehVolt_) != 0) {
				output.writeFloat(53, vehVolt_);
			}
			if (vehSpeed_ != 0) {
				output.writeUInt32(54, vehSpeed_);
			}
			if (usrSyncH_ != 0) {
				output.writeUInt32(55, usrSyncH_);
			}
			if (usrSyncL_ != 0) {
				output.writeUInt32(56, usrSyncL_);
			}
			if (temperature_ != 0) {
				output.writeSInt32(57, temperature_);
			}
			if (supportIds_ != 0) {
				output.writeUInt32(58, supportIds_);
			}
			if (gsmNetState_ != 0) {
				output.writeUInt32(59, gsmNetState_);
			}
			if (gsmMqttState_ != 0) {
				output.writeUInt32(60, gsmMqttState_);
			}
			if (vehOdo_ != 0) {
				output.writeUInt32(61, vehOdo_);
			}
			if (engSpd_ != 0) {
				output.writeUInt32(62, engSpd_);
			}
			if (stTime_ != 0) {
				output.writeUInt32(63, stTime_);
			}
			if (setWind_ != 0) {
				output.writeUInt32(64, setWind_);
			}
			if (setTem_ != 0) {
				output.writeUInt32(65, setTem_);
			}
			if (vehEndurance_ != 0) {
				output.writeUInt32(66, vehEndurance_);
			}
			if (vehFuel_ != 0) {
				output.writeUInt32(67, vehFuel_);
			}
			if (vehPower_ != 0) {
				output.writeUInt32(68, vehPower_);
			}
			if (vehPowerLevel_ != 0) {
				output.writeUInt32(69, vehPowerLevel_);
			}
			if (bak1_ != 0) {
				output.writeUInt32(70, bak1_);
			}
			if (bak2_ != 0) {
				output.writeUInt32(71, bak2_);
			}
			if (bak3_ != 0) {
				output.writeUInt32(72, bak3_);
			}
			if (bak4_ != 0) {
				output.writeUInt32(73, bak4_);
			}
			if (bak5_ != 0) {
				output.writeUInt32(74, bak5_);
			}
			if (bak6_ != 0) {
				output.writeUInt32(75, bak6_);
			}
			if (bak7_ != 0) {
				output.writeUInt32(76, bak7_);
			}
			if (bak8_ != 0) {
				output.writeUInt32(77, bak8_);
			}
			if (bak9_ != 0) {
				output.writeUInt32(78, bak9_);
			}
			if (bak10_ != 0) {
				output.writeUInt32(79, bak10_);
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (prtcLevel_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(1, prtcLevel_);
			}
			if (cmd_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(2, cmd_);
			}
			if (sn_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(3, sn_);
			}
			if (resCode_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(4, resCode_);
			}
			if (!imei_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(5, imei_);
			}
			if (!uid_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(6, uid_);
			}
			if (!macAddr_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(7, macAddr_);
			}
			if (!devId_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(8, devId_);
			}
			if (!key_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(9, key_);
			}
			if (power_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(10, power_);
			}
			if (!data_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(11, data_);
			}
			if (!softVer_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(12, softVer_);
			}
			if (!hardVer_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(13, hardVer_);
			}
			if (!ccid_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(14, ccid_);
			}
			if (!ip_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(15, ip_);
			}
			if (port_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(16, port_);
			}
			if (!password_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(17, password_);
			}
			if (!iapVer_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(18, iapVer_);
			}
			if (!appVer_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(19, appVer_);
			}
			if (!swdg_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(20, swdg_);
			}
			if (!otapIp_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(21, otapIp_);
			}
			if (otapPort_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(22, otapPort_);
			}
			if (!otapUser_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(23, otapUser_);
			}
			if (!otapPwd_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(24, otapPwd_);
			}
			if (!otapFile_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(25, otapFile_);
			}
			if (otapFileSize_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(26, otapFileSize_);
			}
			if (otapErrCode_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(27, otapErrCode_);
			}
			if (!mainKey_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(28, mainKey_);
			}
			if (devType_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(29, devType_);
			}
			if (!btMac_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(30, btMac_);
			}
			if (yrTime_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(31, yrTime_);
			}
			if (canId_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(32, canId_);
			}
			if (config1_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(33, config1_);
			}
			if (config2_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(34, config2_);
			}
			if (action_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(35, action_);
			}
			if (uidIndex_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(36, uidIndex_);
			}
			if (timeStamp_ != 0L) {
				size += CodedOutputStream
						.computeUInt64Size(37, timeStamp_);
			}
			if (gnssState_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(38, gnssState_);
			}
			if (gnssNum_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(39, gnssNum_);
			}
			if (gsmSig_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(40, gsmSig_);
			}
			if (gsmMcc_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(41, gsmMcc_);
			}
			if (gsmMnc_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(42, gsmMnc_);
			}
			if (gsmLac_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(43, gsmLac_);
			}
			if (gsmCid_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(44, gsmCid_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssLon_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(45, gnssLon_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssLat_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(46, gnssLat_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssSpeed_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(47, gnssSpeed_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssDirection_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(48, gnssDirection_);
			}
			if (java.lang.Float.floatToRawIntBits(gnssHeight_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(49, gnssHeight_);
			}
			if (randNum_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(50, randNum_);
			}
			if (vehStatus_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(51, vehStatus_);
			}
			if (vehEvent_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(52, vehEvent_);
			}
			if (java.lang.Float.floatToRawIntBits(vehVolt_) != 0) {
				size += CodedOutputStream
						.computeFloatSize(53, vehVolt_);
			}
			if (vehSpeed_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(54, vehSpeed_);
			}
			if (usrSyncH_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(55, usrSyncH_);
			}
			if (usrSyncL_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(56, usrSyncL_);
			}
			if (temperature_ != 0) {
				size += CodedOutputStream
						.computeSInt32Size(57, temperature_);
			}
			if (supportIds_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(58, supportIds_);
			}
			if (gsmNetState_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(59, gsmNetState_);
			}
			if (gsmMqttState_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(60, gsmMqttState_);
			}
			if (vehOdo_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(61, vehOdo_);
			}
			if (engSpd_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(62, engSpd_);
			}
			if (stTime_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(63, stTime_);
			}
			if (setWind_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(64, setWind_);
			}
			if (setTem_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(65, setTem_);
			}
			if (vehEndurance_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(66, vehEndurance_);
			}
			if (vehFuel_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(67, vehFuel_);
			}
			if (vehPower_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(68, vehPower_);
			}
			if (vehPowerLevel_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(69, vehPowerLevel_);
			}
			if (bak1_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(70, bak1_);
			}
			if (bak2_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(71, bak2_);
			}
			if (bak3_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(72, bak3_);
			}
			if (bak4_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(73, bak4_);
			}
			if (bak5_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(74, bak5_);
			}
			if (bak6_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(75, bak6_);
			}
			if (bak7_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(76, bak7_);
			}
			if (bak8_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(77, bak8_);
			}
			if (bak9_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(78, bak9_);
			}
			if (bak10_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(79, bak10_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof McuCommInfo)) {
				return super.equals(obj);
			}
			McuCommInfo other = (McuCommInfo) obj;

			if (getPrtcLevel()
					!= other.getPrtcLevel()) return false;
			if (getCmd()
					!= other.getCmd()) return false;
			if (getSn()
					!= other.getSn()) return false;
			if (getResCode()
					!= other.getResCode()) return false;
			if (!getImei()
					.equals(other.getImei())) return false;
			if (!getUid()
					.equals(other.getUid())) return false;
			if (!getMacAddr()
					.equals(other.getMacAddr())) return false;
			if (!getDevId()
					.equals(other.getDevId())) return false;
			if (!getKey()
					.equals(other.getKey())) return false;
			if (getPower()
					!= other.getPower()) return false;
			if (!getData()
					.equals(other.getData())) return false;
			if (!getSoftVer()
					.equals(other.getSoftVer())) return false;
			if (!getHardVer()
					.equals(other.getHardVer())) return false;
			if (!getCcid()
					.equals(other.getCcid())) return false;
			if (!getIp()
					.equals(other.getIp())) return false;
			if (getPort()
					!= other.getPort()) return false;
			if (!getPassword()
					.equals(other.getPassword())) return false;
			if (!getIapVer()
					.equals(other.getIapVer())) return false;
			if (!getAppVer()
					.equals(other.getAppVer())) return false;
			if (!getSwdg()
					.equals(other.getSwdg())) return false;
			if (!getOtapIp()
					.equals(other.getOtapIp())) return false;
			if (getOtapPort()
					!= other.getOtapPort()) return false;
			if (!getOtapUser()
					.equals(other.getOtapUser())) return false;
			if (!getOtapPwd()
					.equals(other.getOtapPwd())) return false;
			if (!getOtapFile()
					.equals(other.getOtapFile())) return false;
			if (getOtapFileSize()
					!= other.getOtapFileSize()) return false;
			if (getOtapErrCode()
					!= other.getOtapErrCode()) return false;
			if (!getMainKey()
					.equals(other.getMainKey())) return false;
			if (getDevType()
					!= other.getDevType()) return false;
			if (!getBtMac()
					.equals(other.getBtMac())) return false;
			if (getYrTime()
					!= other.getYrTime()) return false;
			if (getCanId()
					!= other.getCanId()) return false;
			if (getConfig1()
					!= other.getConfig1()) return false;
			if (getConfig2()
					!= other.getConfig2()) return false;
			if (getAction()
					!= other.getAction()) return false;
			if (getUidIndex()
					!= other.getUidIndex()) return false;
			if (getTimeStamp()
					!= other.getTimeStamp()) return false;
			if (getGnssState()
					!= other.getGnssState()) return false;
			if (getGnssNum()
					!= other.getGnssNum()) return false;
			if (getGsmSig()
					!= other.getGsmSig()) return false;
			if (getGsmMcc()
					!= other.getGsmMcc()) return false;
			if (getGsmMnc()
					!= other.getGsmMnc()) return false;
			if (getGsmLac()
					!= other.getGsmLac()) return false;
			if (getGsmCid()
					!= other.getGsmCid()) return false;
			if (java.lang.Float.floatToIntBits(getGnssLon())
					!= java.lang.Float.floatToIntBits(
					other.getGnssLon()))
				return false;
			if (java.lang.Float.floatToIntBits(getGnssLat())
					!= java.lang.Float.floatToIntBits(
					other.getGnssLat()))
				return false;
			if (java.lang.Float.floatToIntBits(getGnssSpeed())
					!= java.lang.Float.floatToIntBits(
					other.getGnssSpeed()))
				return false;
			if (java.lang.Float.floatToIntBits(getGnssDirection())
					!= java.lang.Float.floatToIntBits(
					other.getGnssDirection()))
				return false;
			if (java.lang.Float.floatToIntBits(getGnssHeight())
					!= java.lang.Float.floatToIntBits(
					other.getGnssHeight()))
				return false;
			if (getRandNum()
					!= other.getRandNum()) return false;
			if (getVehStatus()
					!= other.getVehStatus()) return false;
			if (getVehEvent()
					!= other.getVehEvent()) return false;
			if (java.lang.Float.floatToIntBits(getVehVolt())
					!= java.lang.Float.floatToIntBits(
					other.getVehVolt()))
				return false;
			if (getVehSpeed()
					!= other.getVehSpeed()) return false;
			if (getUsrSyncH()
					!= other.getUsrSyncH()) return false;
			if (getUsrSyncL()
					!= other.getUsrSyncL()) return false;
			if (getTemperature()
					!= other.getTemperature()) return false;
			if (getSupportIds()
					!= other.getSupportIds()) return false;
			if (getGsmNetState()
					!= other.getGsmNetState()) return false;
			if (getGsmMqttState()
					!= other.getGsmMqttState()) return false;
			if (getVehOdo()
					!= other.getVehOdo()) return false;
			if (getEngSpd()
					!= other.getEngSpd()) return false;
			if (getStTime()
					!= other.getStTime()) return false;
			if (getSetWind()
					!= other.getSetWind()) return false;
			if (getSetTem()
					!= other.getSetTem()) return false;
			if (getVehEndurance()
					!= other.getVehEndurance()) return false;
			if (getVehFuel()
					!= other.getVehFuel()) return false;
			if (getVehPower()
					!= other.getVehPower()) return false;
			if (getVehPowerLevel()
					!= other.getVehPowerLevel()) return false;
			if (getBak1()
					!= other.getBak1()) return false;
			if (getBak2()
					!= other.getBak2()) return false;
			if (getBak3()
					!= other.getBak3()) return false;
			if (getBak4()
					!= other.getBak4()) return false;
			if (getBak5()
					!= other.getBak5()) return false;
			if (getBak6()
					!= other.getBak6()) return false;
			if (getBak7()
					!= other.getBak7()) return false;
			if (getBak8()
					!= other.getBak8()) return false;
			if (getBak9()
					!= other.getBak9()) return false;
			if (getBak10()
					!= other.getBak10()) return false;
			if (!unknownFields.equals(other.unknownFields)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + PRTC_LEVEL_FIELD_NUMBER;
			hash = (53 * hash) + getPrtcLevel();
			hash = (37 * hash) + CMD_FIELD_NUMBER;
			hash = (53 * hash) + getCmd();
			hash = (37 * hash) + SN_FIELD_NUMBER;
			hash = (53 * hash) + getSn();
			hash = (37 * hash) + RES_CODE_FIELD_NUMBER;
			hash = (53 * hash) + getResCode();
			hash = (37 * hash) + IMEI_FIELD_NUMBER;
			hash = (53 * hash) + getImei().hashCode();
			hash = (37 * hash) + UID_FIELD_NUMBER;
			hash = (53 * hash) + getUid().hashCode();
			hash = (37 * hash) + MAC_ADDR_FIELD_NUMBER;
			hash = (53 * hash) + getMacAddr().hashCode();
			hash = (37 * hash) + DEV_ID_FIELD_NUMBER;
			hash = (53 * hash) + getDevId().hashCode();
			hash = (37 * hash) + KEY_FIELD_NUMBER;
			hash = (53 * hash) + getKey().hashCode();
			hash = (37 * hash) + POWER_FIELD_NUMBER;
			hash = (53 * hash) + getPower();
			hash = (37 * hash) + DATA_FIELD_NUMBER;
			hash = (53 * hash) + getData().hashCode();
			hash = (37 * hash) + SOFT_VER_FIELD_NUMBER;
			hash = (53 * hash) + getSoftVer().hashCode();
			hash = (37 * hash) + HARD_VER_FIELD_NUMBER;
			hash = (53 * hash) + getHardVer().hashCode();
			hash = (37 * hash) + CCID_FIELD_NUMBER;
			hash = (53 * hash) + getCcid().hashCode();
			hash = (37 * hash) + IP_FIELD_NUMBER;
			hash = (53 * hash) + getIp().hashCode();
			hash = (37 * hash) + PORT_FIELD_NUMBER;
			hash = (53 * hash) + getPort();
			hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
			hash = (53 * hash) + getPassword().hashCode();
			hash = (37 * hash) + IAPVER_FIELD_NUMBER;
			hash = (53 * hash) + getIapVer().hashCode();
			hash = (37 * hash) + APPVER_FIELD_NUMBER;
			hash = (53 * hash) + getAppVer().hashCode();
			hash = (37 * hash) + SWDG_FIELD_NUMBER;
			hash = (53 * hash) + getSwdg().hashCode();
			hash = (37 * hash) + OTAPIP_FIELD_NUMBER;
			hash = (53 * hash) + getOtapIp().hashCode();
			hash = (37 * hash) + OTAPPORT_FIELD_NUMBER;
			hash = (53 * hash) + getOtapPort();
			hash = (37 * hash) + OTAPUSER_FIELD_NUMBER;
			hash = (53 * hash) + getOtapUser().hashCode();
			hash = (37 * hash) + OTAPPWD_FIELD_NUMBER;
			hash = (53 * hash) + getOtapPwd().hashCode();
			hash = (37 * hash) + OTAPFILE_FIELD_NUMBER;
			hash = (53 * hash) + getOtapFile().hashCode();
			hash = (37 * hash) + OTAPFILESIZE_FIELD_NUMBER;
			hash = (53 * hash) + getOtapFileSize();
			hash = (37 * hash) + OTAPERRCODE_FIELD_NUMBER;
			hash = (53 * hash) + getOtapErrCode();
			hash = (37 * hash) + MAINKEY_FIELD_NUMBER;
			hash = (53 * hash) + getMainKey().hashCode();
			hash = (37 * hash) + DEVTYPE_FIELD_NUMBER;
			hash = (53 * hash) + getDevType();
			hash = (37 * hash) + BTMAC_FIELD_NUMBER;
			hash = (53 * hash) + getBtMac().hashCode();
			hash = (37 * hash) + YRTIME_FIELD_NUMBER;
			hash = (53 * hash) + getYrTime();
			hash = (37 * hash) + CANID_FIELD_NUMBER;
			hash = (53 * hash) + getCanId();
			hash = (37 * hash) + CONFIG1_FIELD_NUMBER;
			hash = (53 * hash) + getConfig1();
			hash = (37 * hash) + CONFIG2_FIELD_NUMBER;
			hash = (53 * hash) + getConfig2();
			hash = (37 * hash) + ACTION_FIELD_NUMBER;
			hash = (53 * hash) + getAction();
			hash = (37 * hash) + UID_INDEX_FIELD_NUMBER;
			hash = (53 * hash) + getUidIndex();
			hash = (37 * hash) + TIME_STAMP_FIELD_NUMBER;
			hash = (53 * hash) + Internal
					.hashLong(
							getTimeStamp());
			hash = (37 * hash) + GNSS_STATE_FIELD_NUMBER;
			hash = (53 * hash) + getGnssState();
			hash = (37 * hash) + GNSS_NUM_FIELD_NUMBER;
			hash = (53 * hash) + getGnssNum();
			hash = (37 * hash) + GSM_SIG_FIELD_NUMBER;
			hash = (53 * hash) + getGsmSig();
			hash = (37 * hash) + GSM_MCC_FIELD_NUMBER;
			hash = (53 * hash) + getGsmMcc();
			hash = (37 * hash) + GSM_MNC_FIELD_NUMBER;
			hash = (53 * hash) + getGsmMnc();
			hash = (37 * hash) + GSM_LAC_FIELD_NUMBER;
			hash = (53 * hash) + getGsmLac();
			hash = (37 * hash) + GSM_CID_FIELD_NUMBER;
			hash = (53 * hash) + getGsmCid();
			hash = (37 * hash) + GNSS_LON_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getGnssLon());
			hash = (37 * hash) + GNSS_LAT_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getGnssLat());
			hash = (37 * hash) + GNSS_SPEED_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getGnssSpeed());
			hash = (37 * hash) + GNSS_DIRECTION_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getGnssDirection());
			hash = (37 * hash) + GNSS_HEIGHT_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getGnssHeight());
			hash = (37 * hash) + RAND_NUM_FIELD_NUMBER;
			hash = (53 * hash) + getRandNum();
			hash = (37 * hash) + VEH_STATUS_FIELD_NUMBER;
			hash = (53 * hash) + getVehStatus();
			hash = (37 * hash) + VEH_EVENT_FIELD_NUMBER;
			hash = (53 * hash) + getVehEvent();
			hash = (37 * hash) + VEH_VOLT_FIELD_NUMBER;
			hash = (53 * hash) + java.lang.Float
					.floatToIntBits(
							getVehVolt());
			hash = (37 * hash) + VEH_SPEED_FIELD_NUMBER;
			hash = (53 * hash) + getVehSpeed();
			hash = (37 * hash) + USR_SYNC_H_FIELD_NUMBER;
			hash = (53 * hash) + getUsrSyncH();
			hash = (37 * hash) + USR_SYNC_L_FIELD_NUMBER;
			hash = (53 * hash) + getUsrSyncL();
			hash = (37 * hash) + TEMPERATURE_FIELD_NUMBER;
			hash = (53 * hash) + getTemperature();
			hash = (37 * hash) + SUPPORT_IDS_FIELD_NUMBER;
			hash = (53 * hash) + getSupportIds();
			hash = (37 * hash) + GSM_NET_STATE_FIELD_NUMBER;
			hash = (53 * hash) + getGsmNetState();
			hash = (37 * hash) + GSM_MQTT_STATE_FIELD_NUMBER;
			hash = (53 * hash) + getGsmMqttState();
			hash = (37 * hash) + VEH_ODO_FIELD_NUMBER;
			hash = (53 * hash) + getVehOdo();
			hash = (37 * hash) + ENG_SPD_FIELD_NUMBER;
			hash = (53 * hash) + getEngSpd();
			hash = (37 * hash) + ST_TIME_FIELD_NUMBER;
			hash = (53 * hash) + getStTime();
			hash = (37 * hash) + SET_WIND_FIELD_NUMBER;
			hash = (53 * hash) + getSetWind();
			hash = (37 * hash) + SET_TEM_FIELD_NUMBER;
			hash = (53 * hash) + getSetTem();
			hash = (37 * hash) + VEH_ENDURANCE_FIELD_NUMBER;
			hash = (53 * hash) + getVehEndurance();
			hash = (37 * hash) + VEH_FUEL_FIELD_NUMBER;
			hash = (53 * hash) + getVehFuel();
			hash = (37 * hash) + VEH_POWER_FIELD_NUMBER;
			hash = (53 * hash) + getVehPower();
			hash = (37 * hash) + VEH_POWER_LEVEL_FIELD_NUMBER;
			hash = (53 * hash) + getVehPowerLevel();
			hash = (37 * hash) + BAK1_FIELD_NUMBER;
			hash = (53 * hash) + getBak1();
			hash = (37 * hash) + BAK2_FIELD_NUMBER;
			hash = (53 * hash) + getBak2();
			hash = (37 * hash) + BAK3_FIELD_NUMBER;
			hash = (53 * hash) + getBak3();
			hash = (37 * hash) + BAK4_FIELD_NUMBER;
			hash = (53 * hash) + getBak4();
			hash = (37 * hash) + BAK5_FIELD_NUMBER;
			hash = (53 * hash) + getBak5();
			hash = (37 * hash) + BAK6_FIELD_NUMBER;
			hash = (53 * hash) + getBak6();
			hash = (37 * hash) + BAK7_FIELD_NUMBER;
			hash = (53 * hash) + getBak7();
			hash = (37 * hash) + BAK8_FIELD_NUMBER;
			hash = (53 * hash) + getBak8();
			hash = (37 * hash) + BAK9_FIELD_NUMBER;
			hash = (53 * hash) + getBak9();
			hash = (37 * hash) + BAK10_FIELD_NUMBER;
			hash = (53 * hash) + getBak10();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static McuCommInfo parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static McuCommInfo parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static McuCommInfo parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static McuCommInfo parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static McuCommInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static McuCommInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static McuCommInfo parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static McuCommInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static McuCommInfo parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static McuCommInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static McuCommInfo parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static McuCommInfo parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(McuCommInfo prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				GeneratedMessageV3.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code McuCommInfo}
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements
				// @@protoc_insertion_point(builder_implements:McuCommInfo)
				McuCommInfoOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return McuComm.internal_static_McuCommInfo_descriptor;
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return McuComm.internal_static_McuCommInfo_fieldAccessorTable
						.ensureFieldAccessorsInitialized(McuCommInfo.class, Builder.class);
			}

			// Construct using com.ixreno.entity.McuComm.McuCommInfo.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3
						.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				prtcLevel_ = 0;

				cmd_ = 0;

				sn_ = 0;

				resCode_ = 0;

				imei_ = ByteString.EMPTY;

				uid_ = ByteString.EMPTY;

				macAddr_ = ByteString.EMPTY;

				devId_ = ByteString.EMPTY;

				key_ = ByteString.EMPTY;

				power_ = 0;

				data_ = ByteString.EMPTY;

				softVer_ = ByteString.EMPTY;

				hardVer_ = ByteString.EMPTY;

				ccid_ = ByteString.EMPTY;

				ip_ = ByteString.EMPTY;

				port_ = 0;

				password_ = ByteString.EMPTY;

				iapVer_ = ByteString.EMPTY;

				appVer_ = ByteString.EMPTY;

				swdg_ = ByteString.EMPTY;

				otapIp_ = ByteString.EMPTY;

				otapPort_ = 0;

				otapUser_ = ByteString.EMPTY;

				otapPwd_ = ByteString.EMPTY;

				otapFile_ = ByteString.EMPTY;

				otapFileSize_ = 0;

				otapErrCode_ = 0;

				mainKey_ = ByteString.EMPTY;

				devType_ = 0;

				btMac_ = ByteString.EMPTY;

				yrTime_ = 0;

				canId_ = 0;

				config1_ = 0;

				config2_ = 0;

				action_ = 0;

				uidIndex_ = 0;

				timeStamp_ = 0L;

				gnssState_ = 0;

				gnssNum_ = 0;

				gsmSig_ = 0;

				gsmMcc_ = 0;

				gsmMnc_ = 0;

				gsmLac_ = 0;

				gsmCid_ = 0;

				gnssLon_ = 0F;

				gnssLat_ = 0F;

				gnssSpeed_ = 0F;

				gnssDirection_ = 0F;

				gnssHeight_ = 0F;

				randNum_ = 0;

				vehStatus_ = 0;

				vehEvent_ = 0;

				vehVolt_ = 0F;

				vehSpeed_ = 0;

				usrSyncH_ = 0;
				usrSyncL_ = 0;
				temperature_ = 0;

				supportIds_ = 0;

				gsmNetState_ = 0;

				gsmMqttState_ = 0;

				vehOdo_ = 0;

				engSpd_ = 0;

				stTime_ = 0;

				setWind_ = 0;

				setTem_ = 0;

				vehEndurance_ = 0;

				vehFuel_ = 0;

				vehPower_ = 0;

				vehPowerLevel_ = 0;

				bak1_ = 0;

				bak2_ = 0;

				bak3_ = 0;

				bak4_ = 0;

				bak5_ = 0;

				bak6_ = 0;

				bak7_ = 0;

				bak8_ = 0;

				bak9_ = 0;

				bak10_ = 0;

				return this;
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType() {
				return McuComm.internal_static_McuCommInfo_descriptor;
			}

			@Override
			public McuCommInfo getDefaultInstanceForType() {
				return McuCommInfo.getDefaultInstance();
			}

			@Override
			public McuCommInfo build() {
				McuCommInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public McuCommInfo buildPartial() {
				McuCommInfo result = new McuCommInfo(this);
				result.prtcLevel_ = prtcLevel_;
				result.cmd_ = cmd_;
				result.sn_ = sn_;
				result.resCode_ = resCode_;
				result.imei_ = imei_;
				result.uid_ = uid_;
				result.macAddr_ = macAddr_;
				result.devId_ = devId_;
				result.key_ = key_;
				result.power_ = power_;
				result.data_ = data_;
				result.softVer_ = softVer_;
				result.hardVer_ = hardVer_;
				result.ccid_ = ccid_;
				result.ip_ = ip_;
				result.port_ = port_;
				result.password_ = password_;
				result.iapVer_ = iapVer_;
				result.appVer_ = appVer_;
				result.swdg_ = swdg_;
				result.otapIp_ = otapIp_;
				result.otapPort_ = otapPort_;
				result.otapUser_ = otapUser_;
				result.otapPwd_ = otapPwd_;
				result.otapFile_ = otapFile_;
				result.otapFileSize_ = otapFileSize_;
				result.otapErrCode_ = otapErrCode_;
				result.mainKey_ = mainKey_;
				result.devType_ = devType_;
				result.btMac_ = btMac_;
				result.yrTime_ = yrTime_;
				result.canId_ = canId_;
				result.config1_ = config1_;
				result.config2_ = config2_;
				result.action_ = action_;
				result.uidIndex_ = uidIndex_;
				result.timeStamp_ = timeStamp_;
				result.gnssState_ = gnssState_;
				result.gnssNum_ = gnssNum_;
				result.gsmSig_ = gsmSig_;
				result.gsmMcc_ = gsmMcc_;
				result.gsmMnc_ = gsmMnc_;
				result.gsmLac_ = gsmLac_;
				result.gsmCid_ = gsmCid_;
				result.gnssLon_ = gnssLon_;
				result.gnssLat_ = gnssLat_;
				result.gnssSpeed_ = gnssSpeed_;
				result.gnssDirection_ = gnssDirection_;
				result.gnssHeight_ = gnssHeight_;
				result.randNum_ = randNum_;
				result.vehStatus_ = vehStatus_;
				result.vehEvent_ = vehEvent_;
				result.vehVolt_ = vehVolt_;
				result.vehSpeed_ = vehSpeed_;
				result.usrSyncH_ = usrSyncH_;
				result.usrSyncL_ = usrSyncL_;
				result.temperature_ = temperature_;
				result.supportIds_ = supportIds_;
				result.gsmNetState_ = gsmNetState_;
				result.gsmMqttState_ = gsmMqttState_;
				result.vehOdo_ = vehOdo_;
				result.engSpd_ = engSpd_;
				result.stTime_ = stTime_;
				result.setWind_ = setWind_;
				result.setTem_ = setTem_;
				result.vehEndurance_ = vehEndurance_;
				result.vehFuel_ = vehFuel_;
				result.vehPower_ = vehPower_;
				result.vehPowerLevel_ = vehPowerLevel_;
				result.bak1_ = bak1_;
				result.bak2_ = bak2_;
				result.bak3_ = bak3_;
				result.bak4_ = bak4_;
				result.bak5_ = bak5_;
				result.bak6_ = bak6_;
				result.bak7_ = bak7_;
				result.bak8_ = bak8_;
				result.bak9_ = bak9_;
				result.bak10_ = bak10_;
				onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.setField(field, value);
			}

			@Override
			public Builder clearField(
					Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof McuCommInfo) {
					return mergeFrom((McuCommInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(McuCommInfo other) {
				if (other == McuCommInfo.getDefaultInstance()) return this;
				if (other.getPrtcLevel()
						!= 0) {
					setPrtcLevel(other.getPrtcLevel());
				}
				if (other.getCmd()
						!= 0) {
					setCmd(other.getCmd());
				}
				if (other.getSn()
						!= 0) {
					setSn(other.getSn());
				}
				if (other.getResCode()
						!= 0) {
					setResCode(other.getResCode());
				}
				if (other.getImei()
						!= ByteString.EMPTY) {
					setImei(other.getImei());
				}
				if (other.getUid()
						!= ByteString.EMPTY) {
					setUid(other.getUid());
				}
				if (other.getMacAddr()
						!= ByteString.EMPTY) {
					setMacAddr(other.getMacAddr());
				}
				if (other.getDevId()
						!= ByteString.EMPTY) {
					setDevId(other.getDevId());
				}
				if (other.getKey()
						!= ByteString.EMPTY) {
					setKey(other.getKey());
				}
				if (other.getPower()
						!= 0) {
					setPower(other.getPower());
				}
				if (other.getData()
						!= ByteString.EMPTY) {
					setData(other.getData());
				}
				if (other.getSoftVer()
						!= ByteString.EMPTY) {
					setSoftVer(other.getSoftVer());
				}
				if (other.getHardVer()
						!= ByteString.EMPTY) {
					setHardVer(other.getHardVer());
				}
				if (other.getCcid()
						!= ByteString.EMPTY) {
					setCcid(other.getCcid());
				}
				if (other.getIp()
						!= ByteString.EMPTY) {
					setIp(other.getIp());
				}
				if (other.getPort()
						!= 0) {
					setPort(other.getPort());
				}
				if (other.getPassword()
						!= ByteString.EMPTY) {
					setPassword(other.getPassword());
				}
				if (other.getIapVer()
						!= ByteString.EMPTY) {
					setIapVer(other.getIapVer());
				}
				if (other.getAppVer()
						!= ByteString.EMPTY) {
					setAppVer(other.getAppVer());
				}
				if (other.getSwdg()
						!= ByteString.EMPTY) {
					setSwdg(other.getSwdg());
				}
				if (other.getOtapIp()
						!= ByteString.EMPTY) {
					setOtapIp(other.getOtapIp());
				}
				if (other.getOtapPort()
						!= 0) {
					setOtapPort(other.getOtapPort());
				}
				if (other.getOtapUser()
						!= ByteString.EMPTY) {
					setOtapUser(other.getOtapUser());
				}
				if (other.getOtapPwd()
						!= ByteString.EMPTY) {
					setOtapPwd(other.getOtapPwd());
				}
				if (other.getOtapFile()
						!= ByteString.EMPTY) {
					setOtapFile(other.getOtapFile());
				}
				if (other.getOtapFileSize()
						!= 0) {
					setOtapFileSize(other.getOtapFileSize());
				}
				if (other.getOtapErrCode()
						!= 0) {
					setOtapErrCode(other.getOtapErrCode());
				}
				if (other.getMainKey()
						!= ByteString.EMPTY) {
					setMainKey(other.getMainKey());
				}
				if (other.getDevType()
						!= 0) {
					setDevType(other.getDevType());
				}
				if (other.getBtMac()
						!= ByteString.EMPTY) {
					setBtMac(other.getBtMac());
				}
				if (other.getYrTime()
						!= 0) {
					setYrTime(other.getYrTime());
				}
				if (other.getCanId()
						!= 0) {
					setCanId(other.getCanId());
				}
				if (other.getConfig1()
						!= 0) {
					setConfig1(other.getConfig1());
				}
				if (other.getConfig2()
						!= 0) {
					setConfig2(other.getConfig2());
				}
				if (other.getAction()
						!= 0) {
					setAction(other.getAction());
				}
				if (other.getUidIndex()
						!= 0) {
					setUidIndex(other.getUidIndex());
				}
				if (other.getTimeStamp()
						!= 0L) {
					setTimeStamp(other.getTimeStamp());
				}
				if (other.getGnssState()
						!= 0) {
					setGnssState(other.getGnssState());
				}
				if (other.getGnssNum()
						!= 0) {
					setGnssNum(other.getGnssNum());
				}
				if (other.getGsmSig()
						!= 0) {
					setGsmSig(other.getGsmSig());
				}
				if (other.getGsmMcc()
						!= 0) {
					setGsmMcc(other.getGsmMcc());
				}
				if (other.getGsmMnc()
						!= 0) {
					setGsmMnc(other.getGsmMnc());
				}
				if (other.getGsmLac()
						!= 0) {
					setGsmLac(other.getGsmLac());
				}
				if (other.getGsmCid()
						!= 0) {
					setGsmCid(other.getGsmCid());
				}
				if (other.getGnssLon()
						!= 0F) {
					setGnssLon(other.getGnssLon());
				}
				if (other.getGnssLat()
						!= 0F) {
					setGnssLat(other.getGnssLat());
				}
				if (other.getGnssSpeed()
						!= 0F) {
					setGnssSpeed(other.getGnssSpeed());
				}
				if (other.getGnssDirection()
						!= 0F) {
					setGnssDirection(other.getGnssDirection());
				}
				if (other.getGnssHeight()
						!= 0F) {
					setGnssHeight(other.getGnssHeight());
				}
				if (other.getRandNum()
						!= 0) {
					setRandNum(other.getRandNum());
				}
				if (other.getVehStatus()
						!= 0) {
					setVehStatus(other.getVehStatus());
				}
				if (other.getVehEvent()
						!= 0) {
					setVehEvent(other.getVehEvent());
				}
				if (other.getVehVolt()
						!= 0F) {
					setVehVolt(other.getVehVolt());
				}
				if (other.getVehSpeed()
						!= 0) {
					setVehSpeed(other.getVehSpeed());
				}
				if (other.getUsrSyncH()
						!= 0) {
					setUsrSyncH(other.getUsrSyncH());
				}
				if (other.getUsrSyncL()
						!= 0) {
					setUsrSyncL(other.getUsrSyncL());
				}
				if (other.getTemperature()
						!= 0) {
					setTemperature(other.getTemperature());
				}
				if (other.getSupportIds()
						!= 0) {
					setSupportIds(other.getSupportIds());
				}
				if (other.getGsmNetState()
						!= 0) {
					setGsmNetState(other.getGsmNetState());
				}
				if (other.getGsmMqttState()
						!= 0) {
					setGsmMqttState(other.getGsmMqttState());
				}
				if (other.getVehOdo()
						!= 0) {
					setVehOdo(other.getVehOdo());
				}
				if (other.getEngSpd()
						!= 0) {
					setEngSpd(other.getEngSpd());
				}
				if (other.getStTime()
						!= 0) {
					setStTime(other.getStTime());
				}
				if (other.getSetWind()
						!= 0) {
					setSetWind(other.getSetWind());
				}
				if (other.getSetTem()
						!= 0) {
					setSetTem(other.getSetTem());
				}
				if (other.getVehEndurance()
						!= 0) {
					setVehEndurance(other.getVehEndurance());
				}
				if (other.getVehFuel()
						!= 0) {
					setVehFuel(other.getVehFuel());
				}
				if (other.getVehPower()
						!= 0) {
					setVehPower(other.getVehPower());
				}
				if (other.getVehPowerLevel()
						!= 0) {
					setVehPowerLevel(other.getVehPowerLevel());
				}
				if (other.getBak1()
						!= 0) {
					setBak1(other.getBak1());
				}
				if (other.getBak2()
						!= 0) {
					setBak2(other.getBak2());
				}
				if (other.getBak3()
						!= 0) {
					setBak3(other.getBak3());
				}
				if (other.getBak4()
						!= 0) {
					setBak4(other.getBak4());
				}
				if (other.getBak5()
						!= 0) {
					setBak5(other.getBak5());
				}
				if (other.getBak6()
						!= 0) {
					setBak6(other.getBak6());
				}
				if (other.getBak7()
						!= 0) {
					setBak7(other.getBak7());
				}
				if (other.getBak8()
						!= 0) {
					setBak8(other.getBak8());
				}
				if (other.getBak9()
						!= 0) {
					setBak9(other.getBak9());
				}
				if (other.getBak10()
						!= 0) {
					setBak10(other.getBak10());
				}
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				McuCommInfo parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (McuCommInfo) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int prtcLevel_;

			/**
			 * <pre>
			 ** 协议版本号 **
			 * </pre>
			 *
			 * <code>uint32 prtcLevel = 1;</code>
			 */
			@Override
			public int getPrtcLevel() {
				return prtcLevel_;
			}

			/**
			 * <pre>
			 ** 协议版本号 **
			 * </pre>
			 *
			 * <code>uint32 prtcLevel = 1;</code>
			 */
			public Builder setPrtcLevel(int value) {

				prtcLevel_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 协议版本号 **
			 * </pre>
			 *
			 * <code>uint32 prtcLevel = 1;</code>
			 */
			public Builder clearPrtcLevel() {

				prtcLevel_ = 0;
				onChanged();
				return this;
			}

			private int cmd_;

			/**
			 * <pre>
			 ** 请求时使用的命令号，根据该命令号识别为哪个信息的请求，应答时，该标签应增加0x08通过增加第3bit的方式增加 **
			 * </pre>
			 *
			 * <code>uint32 cmd = 2;</code>
			 */
			@Override
			public int getCmd() {
				return cmd_;
			}

			/**
			 * <pre>
			 ** 请求时使用的命令号，根据该命令号识别为哪个信息的请求，应答时，该标签应增加0x08通过增加第3bit的方式增加 **
			 * </pre>
			 *
			 * <code>uint32 cmd = 2;</code>
			 */
			public Builder setCmd(int value) {

				cmd_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 请求时使用的命令号，根据该命令号识别为哪个信息的请求，应答时，该标签应增加0x08通过增加第3bit的方式增加 **
			 * </pre>
			 *
			 * <code>uint32 cmd = 2;</code>
			 */
			public Builder clearCmd() {

				cmd_ = 0;
				onChanged();
				return this;
			}

			private int sn_;

			/**
			 * <pre>
			 ** 系统每次传输数据时的序列号，主要用于指定请求设置时的配套请求，避免当前一个设置请求还未完成时发出新的设置请求造成混乱 **
			 * </pre>
			 *
			 * <code>uint32 sn = 3;</code>
			 */
			@Override
			public int getSn() {
				return sn_;
			}

			/**
			 * <pre>
			 ** 系统每次传输数据时的序列号，主要用于指定请求设置时的配套请求，避免当前一个设置请求还未完成时发出新的设置请求造成混乱 **
			 * </pre>
			 *
			 * <code>uint32 sn = 3;</code>
			 */
			public Builder setSn(int value) {

				sn_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 系统每次传输数据时的序列号，主要用于指定请求设置时的配套请求，避免当前一个设置请求还未完成时发出新的设置请求造成混乱 **
			 * </pre>
			 *
			 * <code>uint32 sn = 3;</code>
			 */
			public Builder clearSn() {

				sn_ = 0;
				onChanged();
				return this;
			}

			private int resCode_;

			/**
			 * <pre>
			 ** 状态码，对应解码VS编码时的状态码表，和http协议类似 **
			 * </pre>
			 *
			 * <code>uint32 resCode = 4;</code>
			 */
			@Override
			public int getResCode() {
				return resCode_;
			}

			/**
			 * <pre>
			 ** 状态码，对应解码VS编码时的状态码表，和http协议类似 **
			 * </pre>
			 *
			 * <code>uint32 resCode = 4;</code>
			 */
			public Builder setResCode(int value) {

				resCode_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 状态码，对应解码VS编码时的状态码表，和http协议类似 **
			 * </pre>
			 *
			 * <code>uint32 resCode = 4;</code>
			 */
			public Builder clearResCode() {

				resCode_ = 0;
				onChanged();
				return this;
			}

			private ByteString imei_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** IMEI **
			 * </pre>
			 *
			 * <code>bytes imei = 5;</code>
			 */
			@Override
			public ByteString getImei() {
				return imei_;
			}

			/**
			 * <pre>
			 ** IMEI **
			 * </pre>
			 *
			 * <code>bytes imei = 5;</code>
			 */
			public Builder setImei(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				imei_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** IMEI **
			 * </pre>
			 *
			 * <code>bytes imei = 5;</code>
			 */
			public Builder clearImei() {

				imei_ = getDefaultInstance().getImei();
				onChanged();
				return this;
			}

			private ByteString uid_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** UID **
			 * </pre>
			 *
			 * <code>bytes uid = 6;</code>
			 */
			@Override
			public ByteString getUid() {
				return uid_;
			}

			/**
			 * <pre>
			 ** UID **
			 * </pre>
			 *
			 * <code>bytes uid = 6;</code>
			 */
			public Builder setUid(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				uid_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** UID **
			 * </pre>
			 *
			 * <code>bytes uid = 6;</code>
			 */
			public Builder clearUid() {

				uid_ = getDefaultInstance().getUid();
				onChanged();
				return this;
			}

			private ByteString macAddr_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** MAC地址 **
			 * </pre>
			 *
			 * <code>bytes macAddr = 7;</code>
			 */
			@Override
			public ByteString getMacAddr() {
				return macAddr_;
			}

			/**
			 * <pre>
			 ** MAC地址 **
			 * </pre>
			 *
			 * <code>bytes macAddr = 7;</code>
			 */
			public Builder setMacAddr(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				macAddr_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** MAC地址 **
			 * </pre>
			 *
			 * <code>bytes macAddr = 7;</code>
			 */
			public Builder clearMacAddr() {

				macAddr_ = getDefaultInstance().getMacAddr();
				onChanged();
				return this;
			}

			private ByteString devId_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** DEVD **
			 * </pre>
			 *
			 * <code>bytes devId = 8;</code>
			 */
			@Override
			public ByteString getDevId() {
				return devId_;
			}

			/**
			 * <pre>
			 ** DEVD **
			 * </pre>
			 *
			 * <code>bytes devId = 8;</code>
			 */
			public Builder setDevId(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				devId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** DEVD **
			 * </pre>
			 *
			 * <code>bytes devId = 8;</code>
			 */
			public Builder clearDevId() {

				devId_ = getDefaultInstance().getDevId();
				onChanged();
				return this;
			}

			private ByteString key_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 加密密钥 **
			 * </pre>
			 *
			 * <code>bytes key = 9;</code>
			 */
			@Override
			public ByteString getKey() {
				return key_;
			}

			/**
			 * <pre>
			 ** 加密密钥 **
			 * </pre>
			 *
			 * <code>bytes key = 9;</code>
			 */
			public Builder setKey(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				key_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 加密密钥 **
			 * </pre>
			 *
			 * <code>bytes key = 9;</code>
			 */
			public Builder clearKey() {

				key_ = getDefaultInstance().getKey();
				onChanged();
				return this;
			}

			private int power_;

			/**
			 * <pre>
			 ** 加密方式，0：不加密，1：RC4，2：AES (等增加更多的加密方式可以在扩展区增加) **
			 * </pre>
			 *
			 * <code>uint32 power = 10;</code>
			 */
			@Override
			public int getPower() {
				return power_;
			}

			/**
			 * <pre>
			 ** 加密方式，0：不加密，1：RC4，2：AES (等增加更多的加密方式可以在扩展区增加) **
			 * </pre>
			 *
			 * <code>uint32 power = 10;</code>
			 */
			public Builder setPower(int value) {

				power_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 加密方式，0：不加密，1：RC4，2：AES (等增加更多的加密方式可以在扩展区增加) **
			 * </pre>
			 *
			 * <code>uint32 power = 10;</code>
			 */
			public Builder clearPower() {

				power_ = 0;
				onChanged();
				return this;
			}

			private ByteString data_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 指令内容，具体指令应答格式看各自指令部分 **
			 * </pre>
			 *
			 * <code>bytes data = 11;</code>
			 */
			@Override
			public ByteString getData() {
				return data_;
			}

			/**
			 * <pre>
			 ** 指令内容，具体指令应答格式看各自指令部分 **
			 * </pre>
			 *
			 * <code>bytes data = 11;</code>
			 */
			public Builder setData(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				data_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 指令内容，具体指令应答格式看各自指令部分 **
			 * </pre>
			 *
			 * <code>bytes data = 11;</code>
			 */
			public Builder clearData() {

				data_ = getDefaultInstance().getData();
				onChanged();
				return this;
			}

			private ByteString softVer_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 软件版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes softVer = 12;</code>
			 */
			@Override
			public ByteString getSoftVer() {
				return softVer_;
			}

			/**
			 * <pre>
			 ** 软件版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes softVer = 12;</code>
			 */
			public Builder setSoftVer(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				softVer_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 软件版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes softVer = 12;</code>
			 */
			public Builder clearSoftVer() {

				softVer_ = getDefaultInstance().getSoftVer();
				onChanged();
				return this;
			}

			private ByteString hardVer_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 硬件版本号，格式为YY+MMDD+其它 **
			 * </pre>
			 *
			 * <code>bytes hardVer = 13;</code>
			 */
			@Override
			public ByteString getHardVer() {
				return hardVer_;
			}

			/**
			 * <pre>
			 ** 硬件版本号，格式为YY+MMDD+其它 **
			 * </pre>
			 *
			 * <code>bytes hardVer = 13;</code>
			 */
			public Builder setHardVer(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				hardVer_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 硬件版本号，格式为YY+MMDD+其它 **
			 * </pre>
			 *
			 * <code>bytes hardVer = 13;</code>
			 */
			public Builder clearHardVer() {

				hardVer_ = getDefaultInstance().getHardVer();
				onChanged();
				return this;
			}

			private ByteString ccid_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 物联网卡CCID号 **
			 * </pre>
			 *
			 * <code>bytes ccid = 14;</code>
			 */
			@Override
			public ByteString getCcid() {
				return ccid_;
			}

			/**
			 * <pre>
			 ** 物联网卡CCID号 **
			 * </pre>
			 *
			 * <code>bytes ccid = 14;</code>
			 */
			public Builder setCcid(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				ccid_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 物联网卡CCID号 **
			 * </pre>
			 *
			 * <code>bytes ccid = 14;</code>
			 */
			public Builder clearCcid() {

				ccid_ = getDefaultInstance().getCcid();
				onChanged();
				return this;
			}

			private ByteString ip_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes ip = 15;</code>
			 */
			@Override
			public ByteString getIp() {
				return ip_;
			}

			/**
			 * <pre>
			 ** 服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes ip = 15;</code>
			 */
			public Builder setIp(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				ip_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes ip = 15;</code>
			 */
			public Builder clearIp() {

				ip_ = getDefaultInstance().getIp();
				onChanged();
				return this;
			}

			private int port_;

			/**
			 * <pre>
			 ** 服务器端口 **
			 * </pre>
			 *
			 * <code>uint32 port = 16;</code>
			 */
			@Override
			public int getPort() {
				return port_;
			}

			/**
			 * <pre>
			 ** 服务器端口 **
			 * </pre>
			 *
			 * <code>uint32 port = 16;</code>
			 */
			public Builder setPort(int value) {

				port_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 服务器端口 **
			 * </pre>
			 *
			 * <code>uint32 port = 16;</code>
			 */
			public Builder clearPort() {

				port_ = 0;
				onChanged();
				return this;
			}

			private ByteString password_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** MQTT 用户名，密码，文件名中，如果没有下载则为空数组 **
			 * </pre>
			 *
			 * <code>bytes password = 17;</code>
			 */
			@Override
			public ByteString getPassword() {
				return password_;
			}

			/**
			 * <pre>
			 ** MQTT 用户名，密码，文件名中，如果没有下载则为空数组 **
			 * </pre>
			 *
			 * <code>bytes password = 17;</code>
			 */
			public Builder setPassword(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				password_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** MQTT 用户名，密码，文件名中，如果没有下载则为空数组 **
			 * </pre>
			 *
			 * <code>bytes password = 17;</code>
			 */
			public Builder clearPassword() {

				password_ = getDefaultInstance().getPassword();
				onChanged();
				return this;
			}

			private ByteString iapVer_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** IAP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes iapVer = 18;</code>
			 */
			@Override
			public ByteString getIapVer() {
				return iapVer_;
			}

			/**
			 * <pre>
			 ** IAP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes iapVer = 18;</code>
			 */
			public Builder setIapVer(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				iapVer_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** IAP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes iapVer = 18;</code>
			 */
			public Builder clearIapVer() {

				iapVer_ = getDefaultInstance().getIapVer();
				onChanged();
				return this;
			}

			private ByteString appVer_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** APP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes appVer = 19;</code>
			 */
			@Override
			public ByteString getAppVer() {
				return appVer_;
			}

			/**
			 * <pre>
			 ** APP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes appVer = 19;</code>
			 */
			public Builder setAppVer(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				appVer_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** APP版本号，通过key-value的方式编码，key-value结构中key为键，采用值为对应value值 **
			 * </pre>
			 *
			 * <code>bytes appVer = 19;</code>
			 */
			public Builder clearAppVer() {

				appVer_ = getDefaultInstance().getAppVer();
				onChanged();
				return this;
			}

			private ByteString swdg_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 软件看门狗复位源，通过key-value的方式编码，key-value结构中key为键，采用值为复位原因 **
			 * </pre>
			 *
			 * <code>bytes swdg = 20;</code>
			 */
			@Override
			public ByteString getSwdg() {
				return swdg_;
			}

			/**
			 * <pre>
			 ** 软件看门狗复位源，通过key-value的方式编码，key-value结构中key为键，采用值为复位原因 **
			 * </pre>
			 *
			 * <code>bytes swdg = 20;</code>
			 */
			public Builder setSwdg(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				swdg_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 软件看门狗复位源，通过key-value的方式编码，key-value结构中key为键，采用值为复位原因 **
			 * </pre>
			 *
			 * <code>bytes swdg = 20;</code>
			 */
			public Builder clearSwdg() {

				swdg_ = getDefaultInstance().getSwdg();
				onChanged();
				return this;
			}

			private ByteString otapIp_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** OTAP服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes otapIp = 21;</code>
			 */
			@Override
			public ByteString getOtapIp() {
				return otapIp_;
			}

			/**
			 * <pre>
			 ** OTAP服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes otapIp = 21;</code>
			 */
			public Builder setOtapIp(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				otapIp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** OTAP服务器IP地址 **
			 * </pre>
			 *
			 * <code>bytes otapIp = 21;</code>
			 */
			public Builder clearOtapIp() {

				otapIp_ = getDefaultInstance().getOtapIp();
				onChanged();
				return this;
			}

			private int otapPort_;

			/**
			 * <pre>
			 ** OTAP端口号，两个字节编码，存在没有OTAP服务器信息时，默认按照配置工具设置的OTAP服务器配置进行 **
			 * </pre>
			 *
			 * <code>uint32 otapPort = 22;</code>
			 */
			@Override
			public int getOtapPort() {
				return otapPort_;
			}

			/**
			 * <pre>
			 ** OTAP端口号，两个字节编码，存在没有OTAP服务器信息时，默认按照配置工具设置的OTAP服务器配置进行 **
			 * </pre>
			 *
			 * <code>uint32 otapPort = 22;</code>
			 */
			public Builder setOtapPort(int value) {

				otapPort_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** OTAP端口号，两个字节编码，存在没有OTAP服务器信息时，默认按照配置工具设置的OTAP服务器配置进行 **
			 * </pre>
			 *
			 * <code>uint32 otapPort = 22;</code>
			 */
			public Builder clearOtapPort() {

				otapPort_ = 0;
				onChanged();
				return this;
			}

			private ByteString otapUser_ = ByteString.EMPTY;

			/**
			 * <pre>
			 **OTAP安全绑定，登陆用户名 **
			 * </pre>
			 *
			 * <code>bytes otapUser = 23;</code>
			 */
			@Override
			public ByteString getOtapUser() {
				return otapUser_;
			}

			/**
			 * <pre>
			 **OTAP安全绑定，登陆用户名 **
			 * </pre>
			 *
			 * <code>bytes otapUser = 23;</code>
			 */
			public Builder setOtapUser(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				otapUser_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **OTAP安全绑定，登陆用户名 **
			 * </pre>
			 *
			 * <code>bytes otapUser = 23;</code>
			 */
			public Builder clearOtapUser() {

				otapUser_ = getDefaultInstance().getOtapUser();
				onChanged();
				return this;
			}

			private ByteString otapPwd_ = ByteString.EMPTY;

			/**
			 * <pre>
			 **登陆密码 **
			 * </pre>
			 *
			 * <code>bytes otapPwd = 24;</code>
			 */
			@Override
			public ByteString getOtapPwd() {
				return otapPwd_;
			}

			/**
			 * <pre>
			 **登陆密码 **
			 * </pre>
			 *
			 * <code>bytes otapPwd = 24;</code>
			 */
			public Builder setOtapPwd(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				otapPwd_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **登陆密码 **
			 * </pre>
			 *
			 * <code>bytes otapPwd = 24;</code>
			 */
			public Builder clearOtapPwd() {

				otapPwd_ = getDefaultInstance().getOtapPwd();
				onChanged();
				return this;
			}

			private ByteString otapFile_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 要升级的文件，如果为空，表示要通过OTAP服务器查询可升级版本 **
			 * </pre>
			 *
			 * <code>bytes otapFile = 25;</code>
			 */
			@Override
			public ByteString getOtapFile() {
				return otapFile_;
			}

			/**
			 * <pre>
			 ** 要升级的文件，如果为空，表示要通过OTAP服务器查询可升级版本 **
			 * </pre>
			 *
			 * <code>bytes otapFile = 25;</code>
			 */
			public Builder setOtapFile(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				otapFile_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 要升级的文件，如果为空，表示要通过OTAP服务器查询可升级版本 **
			 * </pre>
			 *
			 * <code>bytes otapFile = 25;</code>
			 */
			public Builder clearOtapFile() {

				otapFile_ = getDefaultInstance().getOtapFile();
				onChanged();
				return this;
			}

			private int otapFileSize_;

			/**
			 * <pre>
			 ** OTAP文件大小 **
			 * </pre>
			 *
			 * <code>uint32 otapFileSize = 26;</code>
			 */
			@Override
			public int getOtapFileSize() {
				return otapFileSize_;
			}

			/**
			 * <pre>
			 ** OTAP文件大小 **
			 * </pre>
			 *
			 * <code>uint32 otapFileSize = 26;</code>
			 */
			public Builder setOtapFileSize(int value) {

				otapFileSize_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** OTAP文件大小 **
			 * </pre>
			 *
			 * <code>uint32 otapFileSize = 26;</code>
			 */
			public Builder clearOtapFileSize() {

				otapFileSize_ = 0;
				onChanged();
				return this;
			}

			private int otapErrCode_;

			/**
			 * <pre>
			 **OTAP错误码，0：返回正常码，其他错误，见OTAP错误码定义 **
			 * </pre>
			 *
			 * <code>uint32 otapErrCode = 27;</code>
			 */
			@Override
			public int getOtapErrCode() {
				return otapErrCode_;
			}

			/**
			 * <pre>
			 **OTAP错误码，0：返回正常码，其他错误，见OTAP错误码定义 **
			 * </pre>
			 *
			 * <code>uint32 otapErrCode = 27;</code>
			 */
			public Builder setOtapErrCode(int value) {

				otapErrCode_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **OTAP错误码，0：返回正常码，其他错误，见OTAP错误码定义 **
			 * </pre>
			 *
			 * <code>uint32 otapErrCode = 27;</code>
			 */
			public Builder clearOtapErrCode() {

				otapErrCode_ = 0;
				onChanged();
				return this;
			}

			private ByteString mainKey_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** MCU配置密钥 **
			 * </pre>
			 *
			 * <code>bytes mainKey = 28;</code>
			 */
			@Override
			public ByteString getMainKey() {
				return mainKey_;
			}

			/**
			 * <pre>
			 ** MCU配置密钥 **
			 * </pre>
			 *
			 * <code>bytes mainKey = 28;</code>
			 */
			public Builder setMainKey(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				mainKey_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** MCU配置密钥 **
			 * </pre>
			 *
			 * <code>bytes mainKey = 28;</code>
			 */
			public Builder clearMainKey() {

				mainKey_ = getDefaultInstance().getMainKey();
				onChanged();
				return this;
			}

			private int devType_;

			/**
			 * <pre>
			 **设备类型，0：无效类型无蓝牙信息，1：DK，2：电动车蓝牙设备 **
			 * </pre>
			 *
			 * <code>uint32 devType = 29;</code>
			 */
			@Override
			public int getDevType() {
				return devType_;
			}

			/**
			 * <pre>
			 **设备类型，0：无效类型无蓝牙信息，1：DK，2：电动车蓝牙设备 **
			 * </pre>
			 *
			 * <code>uint32 devType = 29;</code>
			 */
			public Builder setDevType(int value) {

				devType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **设备类型，0：无效类型无蓝牙信息，1：DK，2：电动车蓝牙设备 **
			 * </pre>
			 *
			 * <code>uint32 devType = 29;</code>
			 */
			public Builder clearDevType() {

				devType_ = 0;
				onChanged();
				return this;
			}

			private ByteString btMac_ = ByteString.EMPTY;

			/**
			 * <pre>
			 ** 蓝牙MAC，DevType为1时，接上报终端的蓝牙接收到的MAC地址，当没有蓝牙广播时，为全00数组，具体格式参考文件 **
			 * </pre>
			 *
			 * <code>bytes btMac = 30;</code>
			 */
			@Override
			public ByteString getBtMac() {
				return btMac_;
			}

			/**
			 * <pre>
			 ** 蓝牙MAC，DevType为1时，接上报终端的蓝牙接收到的MAC地址，当没有蓝牙广播时，为全00数组，具体格式参考文件 **
			 * </pre>
			 *
			 * <code>bytes btMac = 30;</code>
			 */
			public Builder setBtMac(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				btMac_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 蓝牙MAC，DevType为1时，接上报终端的蓝牙接收到的MAC地址，当没有蓝牙广播时，为全00数组，具体格式参考文件 **
			 * </pre>
			 *
			 * <code>bytes btMac = 30;</code>
			 */
			public Builder clearBtMac() {

				btMac_ = getDefaultInstance().getBtMac();
				onChanged();
				return this;
			}

			private int yrTime_;

			/**
			 * <pre>
			 ** 电动车时间，格式为YY+MMDD+MMSS **
			 * </pre>
			 *
			 * <code>uint32 yrTime = 31;</code>
			 */
			@Override
			public int getYrTime() {
				return yrTime_;
			}

			/**
			 * <pre>
			 ** 电动车时间，格式为YY+MMDD+MMSS **
			 * </pre>
			 *
			 * <code>uint32 yrTime = 31;</code>
			 */
			public Builder setYrTime(int value) {

				yrTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 电动车时间，格式为YY+MMDD+MMSS **
			 * </pre>
			 *
			 * <code>uint32 yrTime = 31;</code>
			 */
			public Builder clearYrTime() {

				yrTime_ = 0;
				onChanged();
				return this;
			}

			private int canId_;

			/**
			 * <pre>
			 ** CAN ID。可选，如果在数据有CANID段时，值对应对应CANID的低29位 **
			 * </pre>
			 *
			 * <code>uint32 canId = 32;</code>
			 */
			@Override
			public int getCanId() {
				return canId_;
			}

			/**
			 * <pre>
			 ** CAN ID。可选，如果在数据有CANID段时，值对应对应CANID的低29位 **
			 * </pre>
			 *
			 * <code>uint32 canId = 32;</code>
			 */
			public Builder setCanId(int value) {

				canId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** CAN ID。可选，如果在数据有CANID段时，值对应对应CANID的低29位 **
			 * </pre>
			 *
			 * <code>uint32 canId = 32;</code>
			 */
			public Builder clearCanId() {

				canId_ = 0;
				onChanged();
				return this;
			}

			private int config1_;

			/**
			 * <pre>
			 ** 配置1值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config1 = 33;</code>
			 */
			@Override
			public int getConfig1() {
				return config1_;
			}

			/**
			 * <pre>
			 ** 配置1值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config1 = 33;</code>
			 */
			public Builder setConfig1(int value) {

				config1_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 配置1值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config1 = 33;</code>
			 */
			public Builder clearConfig1() {

				config1_ = 0;
				onChanged();
				return this;
			}

			private int config2_;

			/**
			 * <pre>
			 ** 配置2值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config2 = 34;</code>
			 */
			@Override
			public int getConfig2() {
				return config2_;
			}

			/**
			 * <pre>
			 ** 配置2值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config2 = 34;</code>
			 */
			public Builder setConfig2(int value) {

				config2_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 配置2值，参考配置文档 **
			 * </pre>
			 *
			 * <code>uint32 config2 = 34;</code>
			 */
			public Builder clearConfig2() {

				config2_ = 0;
				onChanged();
				return this;
			}

			private int action_;

			/**
			 * <pre>
			 ** 应答可选，当对于命令请求部分后传入一个非零的值时，接收端需要告知传入的值 **
			 * </pre>
			 *
			 * <code>uint32 action = 35;</code>
			 */
			@Override
			public int getAction() {
				return action_;
			}

			/**
			 * <pre>
			 ** 应答可选，当对于命令请求部分后传入一个非零的值时，接收端需要告知传入的值 **
			 * </pre>
			 *
			 * <code>uint32 action = 35;</code>
			 */
			public Builder setAction(int value) {

				action_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 应答可选，当对于命令请求部分后传入一个非零的值时，接收端需要告知传入的值 **
			 * </pre>
			 *
			 * <code>uint32 action = 35;</code>
			 */
			public Builder clearAction() {

				action_ = 0;
				onChanged();
				return this;
			}

			private int uidIndex_;

			/**
			 * <pre>
			 ** 扩展用户ID。对于不同硬件，可选该ID扩展更多的功能，如惯导等 **
			 * </pre>
			 *
			 * <code>uint32 uidIndex = 36;</code>
			 */
			@Override
			public int getUidIndex() {
				return uidIndex_;
			}

			/**
			 * <pre>
			 ** 扩展用户ID。对于不同硬件，可选该ID扩展更多的功能，如惯导等 **
			 * </pre>
			 *
			 * <code>uint32 uidIndex = 36;</code>
			 */
			public Builder setUidIndex(int value) {

				uidIndex_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 扩展用户ID。对于不同硬件，可选该ID扩展更多的功能，如惯导等 **
			 * </pre>
			 *
			 * <code>uint32 uidIndex = 36;</code>
			 */
			public Builder clearUidIndex() {

				uidIndex_ = 0;
				onChanged();
				return this;
			}

			private long timeStamp_;

			/**
			 * <pre>
			 ** 协议发送时间戳（服务器返回的设备时间接口），需要更新时间的话请求返回0，无需更新返回其他 **
			 * </pre>
			 *
			 * <code>uint64 timeStamp = 37;</code>
			 */
			@Override
			public long getTimeStamp() {
				return timeStamp_;
			}

			/**
			 * <pre>
			 ** 协议发送时间戳（服务器返回的设备时间接口），需要更新时间的话请求返回0，无需更新返回其他 **
			 * </pre>
			 *
			 * <code>uint64 timeStamp = 37;</code>
			 */
			public Builder setTimeStamp(long value) {

				timeStamp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 协议发送时间戳（服务器返回的设备时间接口），需要更新时间的话请求返回0，无需更新返回其他 **
			 * </pre>
			 *
			 * <code>uint64 timeStamp = 37;</code>
			 */
			public Builder clearTimeStamp() {

				timeStamp_ = 0L;
				onChanged();
				return this;
			}

			private int gnssState_;

			/**
			 * <pre>
			 **定位sate标志位，0：0后失效，1：gnssLon有效，2：gnssLat有效，3：gnssVec有效，4：gnssHieght有效 **
			 * </pre>
			 *
			 * <code>uint32 gnssState = 38;</code>
			 */
			@Override
			public int getGnssState() {
				return gnssState_;
			}

			/**
			 * <pre>
			 **定位sate标志位，0：0后失效，1：gnssLon有效，2：gnssLat有效，3：gnssVec有效，4：gnssHieght有效 **
			 * </pre>
			 *
			 * <code>uint32 gnssState = 38;</code>
			 */
			public Builder setGnssState(int value) {

				gnssState_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **定位sate标志位，0：0后失效，1：gnssLon有效，2：gnssLat有效，3：gnssVec有效，4：gnssHieght有效 **
			 * </pre>
			 *
			 * <code>uint32 gnssState = 38;</code>
			 */
			public Builder clearGnssState() {

				gnssState_ = 0;
				onChanged();
				return this;
			}

			private int gnssNum_;

			/**
			 * <pre>
			 **卫星数量 **
			 * </pre>
			 *
			 * <code>uint32 gnssNum = 39;</code>
			 */
			@Override
			public int getGnssNum() {
				return gnssNum_;
			}

			/**
			 * <pre>
			 **卫星数量 **
			 * </pre>
			 *
			 * <code>uint32 gnssNum = 39;</code>
			 */
			public Builder setGnssNum(int value) {

				gnssNum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **卫星数量 **
			 * </pre>
			 *
			 * <code>uint32 gnssNum = 39;</code>
			 */
			public Builder clearGnssNum() {

				gnssNum_ = 0;
				onChanged();
				return this;
			}

			private int gsmSig_;

			/**
			 * <pre>
			 ** GSM信号 **
			 * </pre>
			 *
			 * <code>uint32 gsmSig = 40;</code>
			 */
			@Override
			public int getGsmSig() {
				return gsmSig_;
			}

			/**
			 * <pre>
			 ** GSM信号 **
			 * </pre>
			 *
			 * <code>uint32 gsmSig = 40;</code>
			 */
			public Builder setGsmSig(int value) {

				gsmSig_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GSM信号 **
			 * </pre>
			 *
			 * <code>uint32 gsmSig = 40;</code>
			 */
			public Builder clearGsmSig() {

				gsmSig_ = 0;
				onChanged();
				return this;
			}

			private int gsmMcc_;

			/**
			 * <pre>
			 ** GSM MCC **
			 * </pre>
			 *
			 * <code>uint32 gsmMcc = 41;</code>
			 */
			@Override
			public int getGsmMcc() {
				return gsmMcc_;
			}

			/**
			 * <pre>
			 ** GSM MCC **
			 * </pre>
			 *
			 * <code>uint32 gsmMcc = 41;</code>
			 */
			public Builder setGsmMcc(int value) {

				gsmMcc_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GSM MCC **
			 * </pre>
			 *
			 * <code>uint32 gsmMcc = 41;</code>
			 */
			public Builder clearGsmMcc() {

				gsmMcc_ = 0;
				onChanged();
				return this;
			}

			private int gsmMnc_;

			/**
			 * <pre>
			 ** GSM MNC **
			 * </pre>
			 *
			 * <code>uint32 gsmMnc = 42;</code>
			 */
			@Override
			public int getGsmMnc() {
				return gsmMnc_;
			}

			/**
			 * <pre>
			 ** GSM MNC **
			 * </pre>
			 *
			 * <code>uint32 gsmMnc = 42;</code>
			 */
			public Builder setGsmMnc(int value) {

				gsmMnc_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GSM MNC **
			 * </pre>
			 *
			 * <code>uint32 gsmMnc = 42;</code>
			 */
			public Builder clearGsmMnc() {

				gsmMnc_ = 0;
				onChanged();
				return this;
			}

			private int gsmLac_;

			/**
			 * <pre>
			 ** GSM LAC **
			 * </pre>
			 *
			 * <code>uint32 gsmLac = 43;</code>
			 */
			@Override
			public int getGsmLac() {
				return gsmLac_;
			}

			/**
			 * <pre>
			 ** GSM LAC **
			 * </pre>
			 *
			 * <code>uint32 gsmLac = 43;</code>
			 */
			public Builder setGsmLac(int value) {

				gsmLac_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GSM LAC **
			 * </pre>
			 *
			 * <code>uint32 gsmLac = 43;</code>
			 */
			public Builder clearGsmLac() {

				gsmLac_ = 0;
				onChanged();
				return this;
			}

			private int gsmCid_;

			/**
			 * <pre>
			 ** GSM CID(现CELL) **
			 * </pre>
			 *
			 * <code>uint32 gsmCid = 44;</code>
			 */
			@Override
			public int getGsmCid() {
				return gsmCid_;
			}

			/**
			 * <pre>
			 ** GSM CID(现CELL) **
			 * </pre>
			 *
			 * <code>uint32 gsmCid = 44;</code>
			 */
			public Builder setGsmCid(int value) {

				gsmCid_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GSM CID(现CELL) **
			 * </pre>
			 *
			 * <code>uint32 gsmCid = 44;</code>
			 */
			public Builder clearGsmCid() {

				gsmCid_ = 0;
				onChanged();
				return this;
			}

			private float gnssLon_;

			/**
			 * <pre>
			 ** GNSS东西方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLon = 45;</code>
			 */
			@Override
			public float getGnssLon() {
				return gnssLon_;
			}

			/**
			 * <pre>
			 ** GNSS东西方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLon = 45;</code>
			 */
			public Builder setGnssLon(float value) {

				gnssLon_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** GNSS东西方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLon = 45;</code>
			 */
			public Builder clearGnssLon() {

				gnssLon_ = 0F;
				onChanged();
				return this;
			}

			private float gnssLat_;

			/**
			 * <pre>
			 **GNSS南北方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLat = 46;</code>
			 */
			@Override
			public float getGnssLat() {
				return gnssLat_;
			}

			/**
			 * <pre>
			 **GNSS南北方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLat = 46;</code>
			 */
			public Builder setGnssLat(float value) {

				gnssLat_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **GNSS南北方向信息，单位度 **
			 * </pre>
			 *
			 * <code>float gnssLat = 46;</code>
			 */
			public Builder clearGnssLat() {

				gnssLat_ = 0F;
				onChanged();
				return this;
			}

			private float gnssSpeed_;

			/**
			 * <pre>
			 **速度，单位km/h **
			 * </pre>
			 *
			 * <code>float gnssSpeed = 47;</code>
			 */
			@Override
			public float getGnssSpeed() {
				return gnssSpeed_;
			}

			/**
			 * <pre>
			 **速度，单位km/h **
			 * </pre>
			 *
			 * <code>float gnssSpeed = 47;</code>
			 */
			public Builder setGnssSpeed(float value) {

				gnssSpeed_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **速度，单位km/h **
			 * </pre>
			 *
			 * <code>float gnssSpeed = 47;</code>
			 */
			public Builder clearGnssSpeed() {

				gnssSpeed_ = 0F;
				onChanged();
				return this;
			}

			private float gnssDirection_;

			/**
			 * <pre>
			 **方向角度，北为0度，顺时针变化，单位度 **
			 * </pre>
			 *
			 * <code>float gnssDirection = 48;</code>
			 */
			@Override
			public float getGnssDirection() {
				return gnssDirection_;
			}

			/**
			 * <pre>
			 **方向角度，北为0度，顺时针变化，单位度 **
			 * </pre>
			 *
			 * <code>float gnssDirection = 48;</code>
			 */
			public Builder setGnssDirection(float value) {

				gnssDirection_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **方向角度，北为0度，顺时针变化，单位度 **
			 * </pre>
			 *
			 * <code>float gnssDirection = 48;</code>
			 */
			public Builder clearGnssDirection() {

				gnssDirection_ = 0F;
				onChanged();
				return this;
			}

			private float gnssHeight_;

			/**
			 * <pre>
			 **海拔高度，单位m **
			 * </pre>
			 *
			 * <code>float gnssHeight = 49;</code>
			 */
			@Override
			public float getGnssHeight() {
				return gnssHeight_;
			}

			/**
			 * <pre>
			 **海拔高度，单位m **
			 * </pre>
			 *
			 * <code>float gnssHeight = 49;</code>
			 */
			public Builder setGnssHeight(float value) {

				gnssHeight_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **海拔高度，单位m **
			 * </pre>
			 *
			 * <code>float gnssHeight = 49;</code>
			 */
			public Builder clearGnssHeight() {

				gnssHeight_ = 0F;
				onChanged();
				return this;
			}

			private int randNum_;

			/**
			 * <pre>
			 ** 随机码，用于其他协议的计算参考 **
			 * </pre>
			 *
			 * <code>uint32 randNum = 50;</code>
			 */
			@Override
			public int getRandNum() {
				return randNum_;
			}

			/**
			 * <pre>
			 ** 随机码，用于其他协议的计算参考 **
			 * </pre>
			 *
			 * <code>uint32 randNum = 50;</code>
			 */
			public Builder setRandNum(int value) {

				randNum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 随机码，用于其他协议的计算参考 **
			 * </pre>
			 *
			 * <code>uint32 randNum = 50;</code>
			 */
			public Builder clearRandNum() {

				randNum_ = 0;
				onChanged();
				return this;
			}

			private int vehStatus_;

			/**
			 * <pre>
			 ** 车辆状态数据，按位排布，从低到高 bit[0]：充电线，bit[1]：电门，bit[2]：刹车，bit[3]:运动状态(停止为0，运动为1)，bit[4-5]:方向位(00: 停车，01：倒车，10：前进)，bit[6]：静音 **
			 * </pre>
			 *
			 * <code>uint32 vehStatus = 51;</code>
			 */
			@Override
			public int getVehStatus() {
				return vehStatus_;
			}

			/**
			 * <pre>
			 ** 车辆状态数据，按位排布，从低到高 bit[0]：充电线，bit[1]：电门，bit[2]：刹车，bit[3]:运动状态(停止为0，运动为1)，bit[4-5]:方向位(00: 停车，01：倒车，10：前进)，bit[6]：静音 **
			 * </pre>
			 *
			 * <code>uint32 vehStatus = 51;</code>
			 */
			public Builder setVehStatus(int value) {

				vehStatus_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 车辆状态数据，按位排布，从低到高 bit[0]：充电线，bit[1]：电门，bit[2]：刹车，bit[3]:运动状态(停止为0，运动为1)，bit[4-5]:方向位(00: 停车，01：倒车，10：前进)，bit[6]：静音 **
			 * </pre>
			 *
			 * <code>uint32 vehStatus = 51;</code>
			 */
			public Builder clearVehStatus() {

				vehStatus_ = 0;
				onChanged();
				return this;
			}

			private int vehEvent_;

			/**
			 * <pre>
			 ** 车辆事件触发位：bit[0] : 车辆行驶（和电动车状态结合判断），bit[1]：车辆撞击，bit[2]：车辆移动，bit[3,4]：电量变化（00：未变化，01：增加，10：减小），bit[5]：车辆颠簸 **
			 * </pre>
			 *
			 * <code>uint32 vehEvent = 52;</code>
			 */
			@Override
			public int getVehEvent() {
				return vehEvent_;
			}

			/**
			 * <pre>
			 ** 车辆事件触发位：bit[0] : 车辆行驶（和电动车状态结合判断），bit[1]：车辆撞击，bit[2]：车辆移动，bit[3,4]：电量变化（00：未变化，01：增加，10：减小），bit[5]：车辆颠簸 **
			 * </pre>
			 *
			 * <code>uint32 vehEvent = 52;</code>
			 */
			public Builder setVehEvent(int value) {

				vehEvent_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 车辆事件触发位：bit[0] : 车辆行驶（和电动车状态结合判断），bit[1]：车辆撞击，bit[2]：车辆移动，bit[3,4]：电量变化（00：未变化，01：增加，10：减小），bit[5]：车辆颠簸 **
			 * </pre>
			 *
			 * <code>uint32 vehEvent = 52;</code>
			 */
			public Builder clearVehEvent() {

				vehEvent_ = 0;
				onChanged();
				return this;
			}

			private float vehVolt_;

			/**
			 * <pre>
			 ** 车辆电压 **
			 * </pre>
			 *
			 * <code>float vehVolt = 53;</code>
			 */
			@Override
			public float getVehVolt() {
				return vehVolt_;
			}

			/**
			 * <pre>
			 ** 车辆电压 **
			 * </pre>
			 *
			 * <code>float vehVolt = 53;</code>
			 */
			public Builder setVehVolt(float value) {

				vehVolt_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 车辆电压 **
			 * </pre>
			 *
			 * <code>float vehVolt = 53;</code>
			 */
			public Builder clearVehVolt() {

				vehVolt_ = 0F;
				onChanged();
				return this;
			}

			private int vehSpeed_;

			/**
			 * <pre>
			 ** 车辆速度，单位km/h **
			 * </pre>
			 *
			 * <code>uint32 vehSpeed = 54;</code>
			 */
			@Override
			public int getVehSpeed() {
				return vehSpeed_;
			}

			/**
			 * <pre>
			 ** 车辆速度，单位km/h **
			 * </pre>
			 *
			 * <code>uint32 vehSpeed = 54;</code>
			 */
			public Builder setVehSpeed(int value) {

				vehSpeed_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 车辆速度，单位km/h **
			 * </pre>
			 *
			 * <code>uint32 vehSpeed = 54;</code>
			 */
			public Builder clearVehSpeed() {

				vehSpeed_ = 0;
				onChanged();
				return this;
			}

			private int usrSyncH_;

			/**
			 * <pre>
			 * 同步时间高32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncH = 55;</code>
			 */
			@Override
			public int getUsrSyncH() {
				return usrSyncH_;
			}
			/**
			 * <pre>
			 * 同步时间高32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncH = 55;</code>
			 */
			public Builder setUsrSyncH(int value) {

				usrSyncH_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 同步时间高32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncH = 55;</code>
			 */
			public Builder clearUsrSyncH() {

				usrSyncH_ = 0;
				onChanged();
				return this;
			}
			private int usrSyncL_;

			/**
			 * <pre>
			 * 同步时间低32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncL = 56;</code>
			 */
			@Override
			public int getUsrSyncL() {
				return usrSyncL_;
			}

			/**
			 * <pre>
			 * 同步时间低32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncL = 56;</code>
			 */
			public Builder setUsrSyncL(int value) {

				usrSyncL_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * 同步时间低32位
			 * </pre>
			 *
			 * <code>uint32 usrSyncL = 56;</code>
			 */
			public Builder clearUsrSyncL() {

				usrSyncL_ = 0;
				onChanged();
				return this;
			}

			private int temperature_;

			/**
			 * <pre>
			 ** 温度单位:℃ **
			 * </pre>
			 *
			 * <code>sint32 temperature = 57;</code>
			 */
			@Override
			public int getTemperature() {
				return temperature_;
			}

			/**
			 * <pre>
			 ** 温度单位:℃ **
			 * </pre>
			 *
			 * <code>sint32 temperature = 57;</code>
			 */
			public Builder setTemperature(int value) {

				temperature_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 温度单位:℃ **
			 * </pre>
			 *
			 * <code>sint32 temperature = 57;</code>
			 */
			public Builder clearTemperature() {

				temperature_ = 0;
				onChanged();
				return this;
			}

			private int supportIds_;

			/**
			 * <pre>
			 ** 命令支持情况，具体定义参加支持情况定义 **
			 * </pre>
			 *
			 * <code>uint32 supportIds = 58;</code>
			 */
			@Override
			public int getSupportIds() {
				return supportIds_;
			}

			/**
			 * <pre>
			 ** 命令支持情况，具体定义参加支持情况定义 **
			 * </pre>
			 *
			 * <code>uint32 supportIds = 58;</code>
			 */
			public Builder setSupportIds(int value) {

				supportIds_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 命令支持情况，具体定义参加支持情况定义 **
			 * </pre>
			 *
			 * <code>uint32 supportIds = 58;</code>
			 */
			public Builder clearSupportIds() {

				supportIds_ = 0;
				onChanged();
				return this;
			}

			private int gsmNetState_;

			/**
			 * <pre>
			 ** Gsm转态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tgsmNetInitOk:  1;          //GSM网络初始化完成int8_tgsmNetRegOk:   1;          //GSM网络注册完成int8_tgsmNetRegAuth:  1;     //GSM网络注册鉴权用户名密码完成int8_tgsmNetActOk:  1;          //GSM网络激活及注册完成int8_tgsmNetGetAddrOk:  1;         //GSM网络获取IP地址完成int8_tgsmNetSoltOk1:  1;             //SOLT 1切换完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmNetState = 59;</code>
			 */
			@Override
			public int getGsmNetState() {
				return gsmNetState_;
			}

			/**
			 * <pre>
			 ** Gsm转态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tgsmNetInitOk:  1;          //GSM网络初始化完成int8_tgsmNetRegOk:   1;          //GSM网络注册完成int8_tgsmNetRegAuth:  1;     //GSM网络注册鉴权用户名密码完成int8_tgsmNetActOk:  1;          //GSM网络激活及注册完成int8_tgsmNetGetAddrOk:  1;         //GSM网络获取IP地址完成int8_tgsmNetSoltOk1:  1;             //SOLT 1切换完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmNetState = 59;</code>
			 */
			public Builder setGsmNetState(int value) {

				gsmNetState_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** Gsm转态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tgsmNetInitOk:  1;          //GSM网络初始化完成int8_tgsmNetRegOk:   1;          //GSM网络注册完成int8_tgsmNetRegAuth:  1;     //GSM网络注册鉴权用户名密码完成int8_tgsmNetActOk:  1;          //GSM网络激活及注册完成int8_tgsmNetGetAddrOk:  1;         //GSM网络获取IP地址完成int8_tgsmNetSoltOk1:  1;             //SOLT 1切换完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmNetState = 59;</code>
			 */
			public Builder clearGsmNetState() {

				gsmNetState_ = 0;
				onChanged();
				return this;
			}

			private int gsmMqttState_;

			/**
			 * <pre>
			 ** Gsm mqtt状态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tmqttClientInitOk:  1; //mqice client complete int8_tmqttClientLogin:  1;          //mqice client login complete int8_tmqttSubMcuCom:  1;                                //mqice chanel mcu com subscribe complete int8_tmqttSubAppCom:  1;                     //App chanel mcu com subscribe complete int8_tmqttSubMcuStatus:  1;   //MCU 状态信息订阅完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmMqttState = 60;</code>
			 */
			@Override
			public int getGsmMqttState() {
				return gsmMqttState_;
			}

			/**
			 * <pre>
			 ** Gsm mqtt状态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tmqttClientInitOk:  1; //mqice client complete int8_tmqttClientLogin:  1;          //mqice client login complete int8_tmqttSubMcuCom:  1;                                //mqice chanel mcu com subscribe complete int8_tmqttSubAppCom:  1;                     //App chanel mcu com subscribe complete int8_tmqttSubMcuStatus:  1;   //MCU 状态信息订阅完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmMqttState = 60;</code>
			 */
			public Builder setGsmMqttState(int value) {

				gsmMqttState_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** Gsm mqtt状态机，按位定义，按位表示，1表示成立，0表示不成立 int8_tmqttClientInitOk:  1; //mqice client complete int8_tmqttClientLogin:  1;          //mqice client login complete int8_tmqttSubMcuCom:  1;                                //mqice chanel mcu com subscribe complete int8_tmqttSubAppCom:  1;                     //App chanel mcu com subscribe complete int8_tmqttSubMcuStatus:  1;   //MCU 状态信息订阅完成 **
			 * </pre>
			 *
			 * <code>uint32 gsmMqttState = 60;</code>
			 */
			public Builder clearGsmMqttState() {

				gsmMqttState_ = 0;
				onChanged();
				return this;
			}

			private int vehOdo_;

			/**
			 * <pre>
			 ** 车辆里程表 **
			 * </pre>
			 *
			 * <code>uint32 vehOdo = 61;</code>
			 */
			@Override
			public int getVehOdo() {
				return vehOdo_;
			}

			/**
			 * <pre>
			 ** 车辆里程表 **
			 * </pre>
			 *
			 * <code>uint32 vehOdo = 61;</code>
			 */
			public Builder setVehOdo(int value) {

				vehOdo_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 车辆里程表 **
			 * </pre>
			 *
			 * <code>uint32 vehOdo = 61;</code>
			 */
			public Builder clearVehOdo() {

				vehOdo_ = 0;
				onChanged();
				return this;
			}

			private int engSpd_;

			/**
			 * <pre>
			 ** 转速(电门开启状态)，非电门开启状态此项无意义 **
			 * </pre>
			 *
			 * <code>uint32 engSpd = 62;</code>
			 */
			@Override
			public int getEngSpd() {
				return engSpd_;
			}

			/**
			 * <pre>
			 ** 转速(电门开启状态)，非电门开启状态此项无意义 **
			 * </pre>
			 *
			 * <code>uint32 engSpd = 62;</code>
			 */
			public Builder setEngSpd(int value) {

				engSpd_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 转速(电门开启状态)，非电门开启状态此项无意义 **
			 * </pre>
			 *
			 * <code>uint32 engSpd = 62;</code>
			 */
			public Builder clearEngSpd() {

				engSpd_ = 0;
				onChanged();
				return this;
			}

			private int stTime_;

			/**
			 * <pre>
			 ** 开启状态持续时间（电门状态标志为开的情况为有效值，否则为0） **
			 * </pre>
			 *
			 * <code>uint32 stTime = 63;</code>
			 */
			@Override
			public int getStTime() {
				return stTime_;
			}

			/**
			 * <pre>
			 ** 开启状态持续时间（电门状态标志为开的情况为有效值，否则为0） **
			 * </pre>
			 *
			 * <code>uint32 stTime = 63;</code>
			 */
			public Builder setStTime(int value) {

				stTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 开启状态持续时间（电门状态标志为开的情况为有效值，否则为0） **
			 * </pre>
			 *
			 * <code>uint32 stTime = 63;</code>
			 */
			public Builder clearStTime() {

				stTime_ = 0;
				onChanged();
				return this;
			}

			private int setWind_;

			/**
			 * <pre>
			 ** 设定风速 **
			 * </pre>
			 *
			 * <code>uint32 setWind = 64;</code>
			 */
			@Override
			public int getSetWind() {
				return setWind_;
			}

			/**
			 * <pre>
			 ** 设定风速 **
			 * </pre>
			 *
			 * <code>uint32 setWind = 64;</code>
			 */
			public Builder setSetWind(int value) {

				setWind_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 设定风速 **
			 * </pre>
			 *
			 * <code>uint32 setWind = 64;</code>
			 */
			public Builder clearSetWind() {

				setWind_ = 0;
				onChanged();
				return this;
			}

			private int setTem_;

			/**
			 * <pre>
			 ** 设定温度 **
			 * </pre>
			 *
			 * <code>uint32 setTem = 65;</code>
			 */
			@Override
			public int getSetTem() {
				return setTem_;
			}

			/**
			 * <pre>
			 ** 设定温度 **
			 * </pre>
			 *
			 * <code>uint32 setTem = 65;</code>
			 */
			public Builder setSetTem(int value) {

				setTem_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 设定温度 **
			 * </pre>
			 *
			 * <code>uint32 setTem = 65;</code>
			 */
			public Builder clearSetTem() {

				setTem_ = 0;
				onChanged();
				return this;
			}

			private int vehEndurance_;

			/**
			 * <pre>
			 ** 续航（单位：秒） **
			 * </pre>
			 *
			 * <code>uint32 vehEndurance = 66;</code>
			 */
			@Override
			public int getVehEndurance() {
				return vehEndurance_;
			}

			/**
			 * <pre>
			 ** 续航（单位：秒） **
			 * </pre>
			 *
			 * <code>uint32 vehEndurance = 66;</code>
			 */
			public Builder setVehEndurance(int value) {

				vehEndurance_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 续航（单位：秒） **
			 * </pre>
			 *
			 * <code>uint32 vehEndurance = 66;</code>
			 */
			public Builder clearVehEndurance() {

				vehEndurance_ = 0;
				onChanged();
				return this;
			}

			private int vehFuel_;

			/**
			 * <pre>
			 ** 燃料(平时油箱容量) **
			 * </pre>
			 *
			 * <code>uint32 vehFuel = 67;</code>
			 */
			@Override
			public int getVehFuel() {
				return vehFuel_;
			}

			/**
			 * <pre>
			 ** 燃料(平时油箱容量) **
			 * </pre>
			 *
			 * <code>uint32 vehFuel = 67;</code>
			 */
			public Builder setVehFuel(int value) {

				vehFuel_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 燃料(平时油箱容量) **
			 * </pre>
			 *
			 * <code>uint32 vehFuel = 67;</code>
			 */
			public Builder clearVehFuel() {

				vehFuel_ = 0;
				onChanged();
				return this;
			}

			private int vehPower_;

			/**
			 * <pre>
			 ** 所需功率 **
			 * </pre>
			 *
			 * <code>uint32 vehPower = 68;</code>
			 */
			@Override
			public int getVehPower() {
				return vehPower_;
			}

			/**
			 * <pre>
			 ** 所需功率 **
			 * </pre>
			 *
			 * <code>uint32 vehPower = 68;</code>
			 */
			public Builder setVehPower(int value) {

				vehPower_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 所需功率 **
			 * </pre>
			 *
			 * <code>uint32 vehPower = 68;</code>
			 */
			public Builder clearVehPower() {

				vehPower_ = 0;
				onChanged();
				return this;
			}

			private int vehPowerLevel_;

			/**
			 * <pre>
			 ** 电量，等级数据，最小0,最大100，含义由厂家定义。如：电量： 0.剩余0%-30% 1.剩余30%-60% 2.剩余60%-80% 3.剩余80%-100% 4.满电 **
			 * </pre>
			 *
			 * <code>uint32 vehPowerLevel = 69;</code>
			 */
			@Override
			public int getVehPowerLevel() {
				return vehPowerLevel_;
			}

			/**
			 * <pre>
			 ** 电量，等级数据，最小0,最大100，含义由厂家定义。如：电量： 0.剩余0%-30% 1.剩余30%-60% 2.剩余60%-80% 3.剩余80%-100% 4.满电 **
			 * </pre>
			 *
			 * <code>uint32 vehPowerLevel = 69;</code>
			 */
			public Builder setVehPowerLevel(int value) {

				vehPowerLevel_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 ** 电量，等级数据，最小0,最大100，含义由厂家定义。如：电量： 0.剩余0%-30% 1.剩余30%-60% 2.剩余60%-80% 3.剩余80%-100% 4.满电 **
			 * </pre>
			 *
			 * <code>uint32 vehPowerLevel = 69;</code>
			 */
			public Builder clearVehPowerLevel() {

				vehPowerLevel_ = 0;
				onChanged();
				return this;
			}

			private int bak1_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak1 = 70;</code>
			 */
			@Override
			public int getBak1() {
				return bak1_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak1 = 70;</code>
			 */
			public Builder setBak1(int value) {

				bak1_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak1 = 70;</code>
			 */
			public Builder clearBak1() {

				bak1_ = 0;
				onChanged();
				return this;
			}

			private int bak2_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak2 = 71;</code>
			 */
			@Override
			public int getBak2() {
				return bak2_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak2 = 71;</code>
			 */
			public Builder setBak2(int value) {

				bak2_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak2 = 71;</code>
			 */
			public Builder clearBak2() {

				bak2_ = 0;
				onChanged();
				return this;
			}

			private int bak3_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak3 = 72;</code>
			 */
			@Override
			public int getBak3() {
				return bak3_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak3 = 72;</code>
			 */
			public Builder setBak3(int value) {

				bak3_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak3 = 72;</code>
			 */
			public Builder clearBak3() {

				bak3_ = 0;
				onChanged();
				return this;
			}

			private int bak4_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak4 = 73;</code>
			 */
			@Override
			public int getBak4() {
				return bak4_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak4 = 73;</code>
			 */
			public Builder setBak4(int value) {

				bak4_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak4 = 73;</code>
			 */
			public Builder clearBak4() {

				bak4_ = 0;
				onChanged();
				return this;
			}

			private int bak5_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak5 = 74;</code>
			 */
			@Override
			public int getBak5() {
				return bak5_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak5 = 74;</code>
			 */
			public Builder setBak5(int value) {

				bak5_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *备用 *
			 * </pre>
			 *
			 * <code>uint32 bak5 = 74;</code>
			 */
			public Builder clearBak5() {

				bak5_ = 0;
				onChanged();
				return this;
			}

			private int bak6_;

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *<pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak6 = 75;</code>
			 */
			@Override
			public int getBak6() {
				return bak6_;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *<pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak6 = 75;</code>
			 */
			public Builder setBak6(int value) {

				bak6_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 * </pre>
			 * <p>
			 * <p>
			 * *<pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak6 = 75;</code>
			 */
			public Builder clearBak6() {

				bak6_ = 0;
				onChanged();
				return this;
			}

			private int bak7_;

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak7 = 76;</code>
			 */
			@Override
			public int getBak7() {
				return bak7_;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak7 = 76;</code>
			 */
			public Builder setBak7(int value) {

				bak7_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak7 = 76;</code>
			 */
			public Builder clearBak7() {

				bak7_ = 0;
				onChanged();
				return this;
			}

			private int bak8_;

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak8 = 77;</code>
			 */
			@Override
			public int getBak8() {
				return bak8_;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak8 = 77;</code>
			 */
			public Builder setBak8(int value) {

				bak8_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak8 = 77;</code>
			 */
			public Builder clearBak8() {

				bak8_ = 0;
				onChanged();
				return this;
			}

			private int bak9_;

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak9 = 78;</code>
			 */
			@Override
			public int getBak9() {
				return bak9_;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak9 = 78;</code>
			 */
			public Builder setBak9(int value) {

				bak9_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak9 = 78;</code>
			 */
			public Builder clearBak9() {

				bak9_ = 0;
				onChanged();
				return this;
			}

			private int bak10_;

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak10 = 79;</code>
			 */
			@Override
			public int getBak10() {
				return bak10_;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak10 = 79;</code>
			 */
			public Builder setBak10(int value) {

				bak10_ = value;
				onChanged();
				return this;
			}

			/**
			 * <pre>
			 **
			 * 备用 *
			 * </pre>
			 *
			 * <code>uint32 bak10 = 79;</code>
			 */
			public Builder clearBak10() {

				bak10_ = 0;
				onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}

		// @@protoc_insertion_point(builder_scope:McuCommInfo)
		private static final McuCommInfo DEFAULT_INSTANCE;

		static {
			DEFAULT_INSTANCE = new McuCommInfo();
		}

		public static McuCommInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<McuCommInfo>
				PARSER = new com.google.protobuf.AbstractParser<McuCommInfo>() {
			@Override
			public McuCommInfo parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new McuCommInfo(input, extensionRegistry);
			}
		};

		public static Parser<McuCommInfo> parser() {
			return PARSER;
		}

		@Override
		public Parser<McuCommInfo> getParserForType() {
			return PARSER;
		}

		@Override
		public McuCommInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	private static final Descriptors.Descriptor
			internal_static_McuCommInfo_descriptor;
	private static final
	GeneratedMessageV3.FieldAccessorTable internal_static_McuCommInfo_fieldAccessorTable;

	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}

	private static final Descriptors.FileDescriptor
			descriptor;
	static {
		String[] descriptorData = {
				"\n\rMcuComm.proto\"\265\n\n\013McuCommInfo\022\021\n\tprtcL" +
				"evel\030\001 \001(\r\022\013\n\003cmd\030\002 \001(\r\022\n\n\002sn\030\003 \001(\r\022\017\n\007r" +
				"esCode\030\004 \001(\r\022\014\n\004imei\030\005 \001(\014\022\013\n\003uid\030\006 \001(\014\022" +
				"\017\n\007macAddr\030\007 \001(\014\022\r\n\005devId\030\010 \001(\014\022\013\n\003key\030\t" +
				" \001(\014\022\r\n\005power\030\n \001(\r\022\014\n\004data\030\013 \001(\014\022\017\n\007sof" +
				"tVer\030\014 \001(\014\022\017\n\007hardVer\030\r \001(\014\022\014\n\004ccid\030\016 \001(" +
				"\014\022\n\n\002ip\030\017 \001(\014\022\014\n\004port\030\020 \001(\r\022\020\n\010password\030" +
				"\021 \001(\014\022\016\n\006iapVer\030\022 \001(\014\022\016\n\006appVer\030\023 \001(\014\022\014\n" +
				"\004swdg\030\024 \001(\014\022\016\n\006otapIp\030\025 \001(\014\022\020\n\010otapPort\030" +
				"\026 \001(\r\022\020\n\010otapUser\030\027 \001(\014\022\017\n\007otapPwd\030\030 \001(\014" +
				"\022\020\n\010otapFile\030\031 \001(\014\022\024\n\014otapFileSize\030\032 \001(\r" +
				"\022\023\n\013otapErrCode\030\033 \001(\r\022\017\n\007mainKey\030\034 \001(\014\022\017" +
				"\n\007devType\030\035 \001(\r\022\r\n\005btMac\030\036 \001(\014\022\016\n\006yrTime" +
				"\030\037 \001(\r\022\r\n\005canId\030  \001(\r\022\017\n\007config1\030! \001(\r\022\017" +
				"\n\007config2\030\" \001(\r\022\016\n\006action\030# \001(\r\022\020\n\010uidIn" +
				"dex\030$ \001(\r\022\021\n\ttimeStamp\030% \001(\004\022\021\n\tgnssStat" +
				"e\030& \001(\r\022\017\n\007gnssNum\030\' \001(\r\022\016\n\006gsmSig\030( \001(\r" +
				"\022\016\n\006gsmMcc\030) \001(\r\022\016\n\006gsmMnc\030* \001(\r\022\016\n\006gsmL" +
				"ac\030+ \001(\r\022\016\n\006gsmCid\030, \001(\r\022\017\n\007gnssLon\030- \001(" +
				"\002\022\017\n\007gnssLat\030. \001(\002\022\021\n\tgnssSpeed\030/ \001(\002\022\025\n" +
				"\rgnssDirection\0300 \001(\002\022\022\n\ngnssHeight\0301 \001(\002" +
				"\022\017\n\007randNum\0302 \001(\r\022\021\n\tvehStatus\0303 \001(\r\022\020\n\010" +
				"vehEvent\0304 \001(\r\022\017\n\007vehVolt\0305 \001(\002\022\020\n\010vehSp" +
				"eed\0306 \001(\r\022\020\n\010usrSyncH\0307 \001(\r\022\020\n\010usrSyncL\030" +
				"8 \001(\r\022\023\n\013temperature\0309 \001(\021\022\022\n\nsupportIds" +
				"\030: \001(\r\022\023\n\013gsmNetState\030; \001(\r\022\024\n\014gsmMqttSt" +
				"ate\030< \001(\r\022\016\n\006vehOdo\030= \001(\r\022\016\n\006engSpd\030> \001(" +
				"\r\022\016\n\006stTime\030? \001(\r\022\017\n\007setWind\030@ \001(\r\022\016\n\006se" +
				"tTem\030A \001(\r\022\024\n\014vehEndurance\030B \001(\r\022\017\n\007vehF" +
				"uel\030C \001(\r\022\020\n\010vehPower\030D \001(\r\022\025\n\rvehPowerL" +
				"evel\030E \001(\r\022\014\n\004bak1\030F \001(\r\022\014\n\004bak2\030G \001(\r\022\014" +
				"\n\004bak3\030H \001(\r\022\014\n\004bak4\030I \001(\r\022\014\n\004bak5\030J \001(\r" +
				"\022\014\n\004bak6\030K \001(\r\022\014\n\004bak7\030L \001(\r\022\014\n\004bak8\030M \001" +
				"(\r\022\014\n\004bak9\030N \001(\r\022\r\n\005bak10\030O \001(\rB\034\n\021com.i" +
				"xreno.entityB\007McuCommb\006proto3"
		};
		descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[
						]{
				});
		internal_static_McuCommInfo_descriptor =
				getDescriptor().getMessageTypes().get(0);
		internal_static_McuCommInfo_fieldAccessorTable = new
				GeneratedMessageV3.FieldAccessorTable(
				internal_static_McuCommInfo_descriptor,
				new String[]{"PrtcLevel", "Cmd", "Sn", "ResCode", "Imei", "Uid", "MacAddr", "DevId", "Key", "Power", "Data", "SoftVer", "HardVer", "Ccid", "Ip", "Port", "Password", "IapVer", "AppVer", "Swdg", "OtapIp", "OtapPort", "OtapUser", "OtapPwd", "OtapFile", "OtapFileSize", "OtapErrCode", "MainKey", "DevType", "BtMac", "YrTime", "CanId", "Config1", "Config2", "Action", "UidIndex", "TimeStamp", "GnssState", "GnssNum", "GsmSig", "GsmMcc", "GsmMnc", "GsmLac", "GsmCid", "GnssLon", "GnssLat", "GnssSpeed", "GnssDirection", "GnssHeight", "RandNum", "VehStatus", "VehEvent", "VehVolt", "VehSpeed", "UsrSyncH", "UsrSyncL", "Temperature", "SupportIds", "GsmNetState", "GsmMqttState", "VehOdo", "EngSpd", "StTime", "SetWind", "SetTem", "VehEndurance", "VehFuel", "VehPower", "VehPowerLevel", "Bak1", "Bak2", "Bak3", "Bak4", "Bak5", "Bak6", "Bak7", "Bak8", "Bak9", "Bak10",});
	}

	// @@protoc_insertion_point(outer_class_scope)
}
