/*
 * Builds byte frames for a device link: most senders fill a McuComm.McuCommInfo builder with
 * protocol level VerLevel, a cmd code, an sn, an action and optional config fields, then return
 * McuCommPackage.Prtc_Package of the built message. Commands that prove the caller use
 * encryptRandom, which places a 4-byte random number among 12 UUID-text bytes and AES/CBC-encrypts
 * that single block under the given key. encryptData zero-pads and encrypts a serialized
 * KeyAuthInfo in the same way, and both use AES with one fixed IV. getSn keeps a static counter
 * shared by all callers, and the hex helpers format and parse byte arrays.
 */
package com.ixreno.core;

import android.util.Log;

import com.ixreno.entity.McuComm;
import com.ixreno.entity.UserApp;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 指令打包相关处理
 *
 */
public class CommandSenderUtil {

    /**
     * Protocol level stamped into most outgoing messages; it is public and static, so changing it
     * affects every frame built afterwards.
     */
    public static int VerLevel = 1;

    public CommandSenderUtil() {

    }
  
    /**
     * 发送指令
     *
     * @param action 指令具体动作
     * @param randomResult 动作随机数
     * @param sn 产品随机码
     * @param key 加密key
     * @param uidIndex
     * @param action_key
     * @return
     */
    public static byte[] sendCmd(int action, int randomResult, int sn, byte[] key, int uidIndex,int action_key) {
        // Each call builds a fresh message. config1 is filled only for the four actions 0x9A to
        // 0x9D, so action_key has no effect for any other action.
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(3);
        builder.setSn(sn);
        builder.setAction(action);
        builder.setUidIndex(uidIndex);
        if(action == 0x9A ||action == 0x9B || action == 0x9C || action == 0x9D ){
        	builder.setConfig1(action_key);
        }
        // The random result travels as one 16-byte AES block encrypted under key; encryptRandom
        // describes the block layout.
        byte ddata[] = encryptRandom(randomResult, key);
        builder.setData(ByteString.copyFrom(ddata));

        return package2.Prtc_Package(builder.build());
    }

    /**
     * 发送带时间的指令
     *
     * @param cmd 指令具体动作
     * @param random 动作随机数
     * @param sn 产品随机码
     * @param key 加密key
     * @param authIndex
     * @param value 时间值
     * @return
     */
    public static byte[] sendCmdTime(int cmd, int random, int sn, byte[] key, int authIndex, int value) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(3);
        builder.setSn(sn);
        builder.setAction(cmd);
        builder.setUidIndex(authIndex);
        // Unlike sendCmd, this sets config1 to the time value for every action.
        builder.setConfig1(value);
        byte ddata[] = encryptRandom(random, key);
        builder.setData(ByteString.copyFrom(ddata));

        return package2.Prtc_Package(builder.build());
    }

    /**
     * @param action
     * @param device_address
     * @param addr_wrp
     * @param data
     * @return
     */
    public static byte[] sendConfig(int action, Integer device_address, Integer addr_wrp, byte[] data) {
        // device_address is unboxed when set, so a null value throws NullPointerException;
        // addr_wrp and data are optional, and their fields stay unset when null.
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(49);
        builder.setSn(1);
        builder.setAction(action);
        builder.setConfig1(device_address);
        if (addr_wrp != null)
            builder.setConfig2(addr_wrp);
        if (data != null)
            builder.setData(ByteString.copyFrom(data));
        return package2.Prtc_Package(builder.build());
    }
    
    /**
     * 发送测试指令
     * @param action
     * @param randomNum
     * @param tm
     * @param konfigg
     * @param uidIndex
     * @return
     */
    public static byte[] sendStateCmd(int action, int randomNum,int tm, byte[] konfigg ,int uidIndex) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        // Here sn carries tm, and the random number is encrypted with konfigg in the same way as
        // in the other signed commands.
        builder.setCmd(5);
        builder.setSn(tm);
        builder.setAction(action);  
        builder.setUidIndex(uidIndex);  
        
        byte ddata[] = encryptRandom(randomNum, konfigg);  
        builder.setData(ByteString.copyFrom(ddata) );
        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendStateCmd(int action,int tm, byte[] konfigg,int uidIndex) {
        // Builds the same frame as the five-argument sendStateCmd, but without the encrypted data
        // field.
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(5);
        builder.setSn(tm);
        builder.setAction(action);  
        builder.setUidIndex(uidIndex);  
        return package2.Prtc_Package(builder.build());
    }

    
    
    /**
     * 发送测试指令
     * @param action
     * @param tm
     * @param config1 
     * @return
     */
    public static byte[] sendCmd(int action,int tm, int config1) {
        // Sets no uid index and no encrypted data; config1 is set only for actions 0x9A to 0x9D.
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(3);
        builder.setSn(tm);
        builder.setAction(action);      
        if(action == 0x9A ||action == 0x9B || action == 0x9C || action == 0x9D ){
        	builder.setConfig1(config1);
        }
        return package2.Prtc_Package(builder.build());
    }
    


    
    /**
     * 设置指示灯亮灭
     * @param pwd
     * @param b
     * @return
     */
    public static byte[] sendConfig(int pwd,int b) {
        // Uses fixed action 3, with pwd in config1 and b in config2.
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(49);
        builder.setSn(1);
        builder.setAction(3);  
        builder.setConfig1(pwd);
        builder.setConfig2(b);
        return package2.Prtc_Package(builder.build());
    }
    
    /*
     * 助手检验key是否有权限
     */
    public static byte[] assistantKeyAuth(int sn,String uid,byte[] data) {
    	// uid is sent as its bytes in the platform default charset, and data is copied in as
    	// given, with no encryption at this step.
    	McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
    	builder.setPrtcLevel(VerLevel);
    	builder.setCmd(45);
    	builder.setSn(sn);
    	builder.setUid(ByteString.copyFrom(uid.getBytes()));
    	builder.setAction(2);	
    	builder.setData(ByteString.copyFrom(data)); 
    	McuComm.McuCommInfo pkg = builder.build(); 
    	McuCommPackage mp = new McuCommPackage();
    	return mp.Prtc_Package(pkg); 
    }
    
    /*
     * 助手授权
     */
    public static byte[] authAssistantKey(int sn,String auth_uid,String dev_id, String key_uid, int power,
    		int index,Long start_time, Long stop_time, byte[] key, int uid_index) {
    	// Works in two steps: authAssistantKeyInfo serializes the message, then
    	// sendAuthAssistantKey frames those bytes. The Long times are unboxed when passed on, so a
    	// null start or stop time throws.
    	byte[] authInfo = authAssistantKeyInfo(sn, auth_uid, dev_id, key_uid, power, index, start_time, stop_time, key, uid_index);
    	return sendAuthAssistantKey(authInfo);
    }
    
    /*
     * 助手授权info
     */
    public static byte[] authAssistantKeyInfo(int sn,String auth_uid,String dev_id, String key_uid, int power,
    		int index,long start_time, long stop_time, byte[] key, int uid_index) {
    	McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
    	UserApp.KeyAuthInfo.Builder authBuilder = UserApp.KeyAuthInfo.newBuilder();
    	builder.setPrtcLevel(VerLevel);
    	builder.setCmd(45);
    	builder.setSn(sn);
		builder.setUid(ByteString.copyFrom(auth_uid.getBytes()));
		builder.setAction(1);	
		builder.setDevId(ByteString.copyFrom(dev_id.getBytes()));
		// index goes into both the outer uid index and the inner auth index, while uid_index
		// reaches only the inner KeyAuthInfo.
		builder.setUidIndex(index);

    	authBuilder.setUid(ByteString.copyFrom(key_uid.getBytes()));
    	authBuilder.setPower(power);
    	authBuilder.setAuthIndex(index);
    	authBuilder.setUidIndex(uid_index);
    	// A start time of zero or less sets no validity window: neither time is set, so stop_time
    	// is dropped as well.
    	if(start_time > 0) {
    		authBuilder.setStartTime(start_time);
    		authBuilder.setStopTime(stop_time);
    	}
    	
    	// The inner message is zero-padded to whole 16-byte blocks and AES-encrypted with key
    	// before it is embedded as data.
    	byte pdata[] = authBuilder.build().toByteArray();
    	byte encryptData[] = CommandSenderUtil.encryptData(pdata, key);
    	builder.setData(ByteString.copyFrom(encryptData)); 
    	McuComm.McuCommInfo pkg = builder.build(); 
    	// Returns serialized protobuf bytes rather than a framed packet, so these must still pass
    	// through sendAuthAssistantKey.
    	return pkg.toByteArray();
    }
    
    /*
     * 助手授权message
     */
    public static byte[] sendAuthAssistantKey(byte[] info) {
    	McuCommPackage mp = new McuCommPackage();
    	// Uses the Prtc_Package overload that takes already serialized message bytes.
    	return mp.Prtc_Package(info); 
    }
    
    
    /**
     * Static counter shared by all callers of getSn; it runs from 1 to 10000 and then wraps back
     * to 1.
     */
    private static int offset = 0;
    public static int getSn() {
    	if(offset >= 10000) {
    		offset = 0;
    	}
    	offset++;
    	Date date =new Date();
    	// The time text and the counter are concatenated: at 12:30:45 with offset 7 the text is
    	// 1230457, and 1230457 & 0xFF gives 121, so the result always lies in 0 to 255.
    	String sn = new SimpleDateFormat("HHmmss").format(date) + offset;
    	return (int) (Long.parseLong(sn) & 0x00FF);
    }
    
    public static byte[] sendTime(int sn) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(2);
        // Sends the current Unix time in seconds.
        builder.setTimeStamp(System.currentTimeMillis() / 1000);
        builder.setSn(sn);
        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendRestUsrs() {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        // Sets only the protocol level and cmd 55; sn and action are left unset.
        builder.setCmd(55);
        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendCmdsSave() {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        // The three cmd 39 helpers differ only in action: none here, 2 in clearAllcmd, and 3 plus
        // an id in config2 in clearAllcmdById.
        builder.setCmd(39);
        builder.setSn(1);
        builder.setPrtcLevel(VerLevel);

        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] clearAllcmd() {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(39);
        builder.setSn(1);
        builder.setAction(2);

        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] clearAllcmdById(int id) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(39);
        builder.setSn(1);
        builder.setAction(3);
        builder.setConfig2(id);

        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendConfigCMDS(byte[] all_option_data) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        McuComm.McuCommInfo info = null;
        try {
        	// The input must already be a serialized McuCommInfo. It is framed unchanged, without
        	// VerLevel being applied, and a parse failure is printed and returns null instead of
        	// throwing.
        	info = McuComm.McuCommInfo.parseFrom(all_option_data);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			return null;
		}
              
		 
        return package2.Prtc_Package(info);
    }
    
    public static byte[] sendConfigCan(byte[] data) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setCmd(33);
        builder.setSn(1);
        builder.setPrtcLevel(VerLevel);
        // The raw data is carried without encryption.
        builder.setData(ByteString.copyFrom(data));

        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendConfigCanSave() {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        // The three cmd 35 helpers follow the same pattern as the cmd 39 ones: no action, action
        // 2, or action 3 with an id in config2.
        builder.setCmd(35);
        builder.setSn(1);
        builder.setPrtcLevel(VerLevel);

        return package2.Prtc_Package(builder.build());
    }
    

    
    public static byte[] clearAllfilter() {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(35);
        builder.setSn(1);
        builder.setAction(2);

        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] clearAllfilterById(int id) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(35);
        builder.setSn(1);
        builder.setAction(3);
        builder.setConfig2(id);
        return package2.Prtc_Package(builder.build());
    }
    
    public static byte[] sendFtpinfo(String ip_addr,int port, String username, String pwd, String fileName,int fileSize) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(13);
        byte[] ip_temp = new byte[4];
        // The dotted address is split into octets, and with any count other than four, ip_temp
        // stays four zero bytes. Each part is parsed and narrowed to a byte, so 192 is stored as
        // 0xC0, and a non-numeric part throws NumberFormatException.
        String[] str = ip_addr.split("\\.");
        if (str.length == 4) {
	        for(int i=0; i< 4;i++) {
	        	ip_temp[i] = (byte)Integer.parseInt(str[i]);
	        }
        }
        builder.setOtapFile(ByteString.copyFrom(fileName.getBytes()));
        builder.setOtapFileSize(fileSize);
        builder.setOtapIp(ByteString.copyFrom(ip_temp));
        builder.setOtapPort(port);
        builder.setOtapUser(ByteString.copyFrom(username.getBytes()));
        builder.setOtapPwd(ByteString.copyFrom(pwd.getBytes()));
        // sn comes from the shared getSn counter, not from the caller.
        builder.setSn(getSn());
        return package2.Prtc_Package(builder.build());
        
    }
    
    /**
     * 把字节数组转换为16进制字符串
     * 
     * @param bytes
     * @return
     */
    public static String byteToHexString(byte[] bytes) {
    	// null gives null and an empty array gives [], which also keeps setCharAt below from
    	// running on an empty buffer.
    	if(bytes == null) {
    		return null;
    	}
    	if(bytes.length == 0) {
    		return "[]";
    	}
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes to eight digits, so only the last two are
            // kept: -1 gives ffffffff and then FF. One-digit values such as 5 get a leading zero
            // and become 0x05.
            String digital = Integer.toHexString(bytes[i]);
            if (digital.length() > 3) {
            	md5str.append(", 0x" + digital.substring(6).toUpperCase());
            }
            else {
            	if (digital.length() < 2) {
            		md5str.append(", 0x0" + digital.toUpperCase());
            	}
            	else {
            		md5str.append(", 0x" + digital.toUpperCase());
            	}            		
            }

        }
        // The buffer begins with a comma and a space. Replacing the space with [ and dropping the
        // comma turns , 0x01, 0xFF into [0x01, 0xFF].
        md5str.setCharAt(1, '[');
        md5str.append("]");
        return md5str.substring(1);
    }

    public static byte[] getAirBytes(Integer b, int i) {
    	byte[] sendData = null;
    	if(b == null) {
    		return null;
    	} 
    	
    	return sendData;
    }
    
    /**
     * 格式化输出字节流
     * @param bytes
     * @return 
     */
    public static String byteToHexStringNox(byte[] bytes) {
    	if(bytes == null) {
    		return null;
    	}
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        for (int i = 0; i < bytes.length; i++) {
            // Uses the same digit handling as byteToHexString, but with no separators or brackets:
            // {1, -1} gives 01FF and an empty array gives an empty string.
            String digital = Integer.toHexString(bytes[i]);
            if (digital.length() > 3) {
            	md5str.append( digital.substring(6).toUpperCase());
            }
            else {
            	if (digital.length() < 2) {
            		md5str.append("0" + digital.toUpperCase());
            	}
            	else {
            		md5str.append(digital.toUpperCase());
            	}            		
            }

        }
        return md5str.substring(0);
    }
    
    /**
     * 16进制字符串转换成数组
     * @param hex
     * @return 
     */
	public static byte[] hexStringToByte(String hex) {
		if(hex == null || hex.equals("")){  
            return null;  
        }  
          
        // Each pair of characters becomes one byte, so 0aff becomes {0x0A, (byte)0xFF}. An odd
        // trailing character is dropped because len rounds down.
        hex = hex.toUpperCase();  
        int len = (hex.length()/2);  
        char[] hexChars = hex.toCharArray();  
        byte[] result = new byte[len];
        for(int i=0; i<len; i++){
            int pos = i * 2;  
            result[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos+1]));
        }
        return result; 
	}
	
	private static byte charToByte(char c) {  
        // Returns the digit value 0 to 15 for upper-case hex, which is why hexStringToByte
        // upper-cases its input first.
        return (byte) "0123456789ABCDEF".indexOf(c);  
    }

	public static byte[] encryptData(byte[] pdata,byte[] konfigg){
  
		AES aes = new AES();
		// AES/CBC/NoPadding needs whole 16-byte blocks, so zeros are appended. padCount always
		// lies in 1 to 16: 20 bytes get 12 zeros and make 32, while 32 bytes get a full extra
		// block and make 48.
		int padCount = 16 - pdata.length % 16;
		
		//用0去填充解决加密填充问题
		if(padCount > 0) {
			byte[] pdata1 = new byte[pdata.length + padCount];
			for(int i=0;i<pdata.length+padCount;i++) {
				if(i< pdata.length)
					pdata1[i] = pdata[i];
				else 
					pdata1[i] = 0;
			}
			pdata = pdata1;
		}
	    // Encrypts under konfigg with the same fixed 16-byte IV that encryptRandom uses.
	    byte[] encryptResult= aes.encrypt(pdata,konfigg, "nigle2020!@#$%^&".getBytes());
	    return encryptResult;  
	}
	
  /**
   * 使用AES加密数据报文 包扩对应的头8bytes UUIDstr
   * @param sn
   * @param konfigg
   * @return
   */
	public static byte[] encryptRandom(int sn,byte[] konfigg){
  
		AES aes = new AES();
		// Builds one 16-byte block. Bytes 0 to 7 and 12 to 15 are ASCII characters from the same
		// positions of a random UUID string, and bytes 8 to 11 hold sn big-endian, so 0x01020304
		// gives 01 02 03 04.
		String uuid = UUID.randomUUID().toString();
		byte[] data = new byte[16];
		for(int i=0;i<16;i++) {
			if(i>=8 && i<=11) {
				data[8] = (byte)((sn >>> 24));
				data[9] = (byte)((sn >>> 16));
				data[10] = (byte)((sn >>> 8));
				data[11] = (byte)(sn);
				// Setting i to 11 lets the loop increment resume at 12, so bytes 8 to 11 are
				// written only once.
				i=11;
				continue;
			}
			data[i] = uuid.getBytes()[i];
		}		
	    // The input is a single block and no padding is added, so the result is exactly one
	    // 16-byte cipher block.
	    byte[] encryptResult= aes.encrypt(data,konfigg, "nigle2020!@#$%^&".getBytes());
	    return encryptResult;  
	}
	
	  /**
	   * 发送探测指令
	   * @param action
	   * @param randomNum
	   * @param konfigg
	   * @param sn
	   * @param canid
	   * @param uid_index
	   * @return
	   */
	  public static byte[] sendAirCmd(int action, int randomNum, byte[] konfigg,int sn,int canid,int uid_index) {
	        McuCommPackage package2 = new McuCommPackage();
	        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
	        builder.setPrtcLevel(VerLevel);
	        builder.setCmd(3);
	        builder.setSn(sn); 
	        builder.setUidIndex(uid_index);
	        builder.setAction(action);
	        // canid goes into config1 here, whereas sendAirCmd2 puts its can id into the can id
	        // field.
	        builder.setConfig1(canid);
	        
	        byte ddata[] = encryptRandom(randomNum, konfigg);  
	        builder.setData(ByteString.copyFrom(ddata) );        
	        return package2.Prtc_Package(builder.build());
	    }
	
	  /**
	   * 发送按键指令 
	   * @param action
	   * @param randomNum
	   * @param konfigg
	   * @param uid_index
	   * @param sn
	   * @param canId
	   * @param canKy
	   * @param data
	   * @return
	   */
    public static byte[] sendAirCmd2(int action,int randomNum, byte[] konfigg, int uid_index,int sn,int canId,int canKy,byte[] data) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(3);
        builder.setSn(sn);
        builder.setUidIndex(uid_index);
        builder.setAction(action);
        builder.setCanId(canId);
        // config1 is the constant 0xffffa100, which is negative as an int, and config2 gives the
        // key count canKy.
        builder.setConfig1((int)(0xffffa100));
        builder.setConfig2(canKy);
        
        byte[] warr = encryptRandom(randomNum, konfigg);

        // The data field is the 16-byte encrypted random followed by 13 bytes per key taken from
        // data. canKy 2 gives 42 bytes, and data shorter than 13 * canKy throws
        // ArrayIndexOutOfBoundsException.
        byte[] warr2 = new byte[13 * canKy + 16];
        for(int i=0;i<warr2.length;i++) {
        	if(i<16)  warr2[i] = warr[i];
        	else {
        		warr2[i] =  data[i-16];
        	}
        }       
        builder.setData(ByteString.copyFrom(warr2));        
        return package2.Prtc_Package(builder.build());
    }
  //发送蓝牙按键   
  public static byte[] sendAirCmd3(int action,int randomNum, byte[] konfigg, int uid_index,int sn,int canKy,byte[] data) {
	  Log.d("发送蓝牙指令","sendAirCmd空调随机码: " + randomNum);
    McuCommPackage package2 = new McuCommPackage();
    McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
    builder.setPrtcLevel(VerLevel);
    builder.setCmd(3);
    builder.setSn(sn);
    builder.setUidIndex(uid_index); 
    builder.setAction(action);
    builder.setConfig1((int)(0xffffa100));
    builder.setConfig2(canKy);
    
    byte[] warr = encryptRandom(randomNum, konfigg);

    // Uses the same layout as sendAirCmd2, but with 4 bytes per key and no can id: canKy 3 gives
    // 28 bytes, so data needs at least 12.
    byte[] warr2 = new byte[4 * canKy + 16];
    for(int i=0;i<warr2.length;i++) {
    	if(i<16)  warr2[i] = warr[i];
    	else {
    		warr2[i] =  data[i-16];
    	}
    }       
    builder.setData(ByteString.copyFrom(warr2));        
    return package2.Prtc_Package(builder.build());
}

    /*
     * 获取can 波特率
     */
    public static byte[] sendBaud(int can_id,int config) {
    	McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder(); 
        builder.setCmd(41);
        builder.setSn(1);
        builder.setPrtcLevel(VerLevel);
        // config is placed in action and can_id in the can id field.
        builder.setAction(config);
        builder.setCanId(can_id);
        return package2.Prtc_Package(builder.build());
    }
  
	  /**
	   * 发送认证指令命令指令
	   * @param sn
	   * @param randomResut
	   * @param konfigg
	   * @param uidIndex
	   * @param usr_h
	   * @param usr_l
	   * @return
	   */
	 public static byte[] sendAuthCmd(int sn, int randomResut, byte[] konfigg,int uidIndex,int usr_h,int usr_l) {
        McuCommPackage package2 = new McuCommPackage();
        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
        builder.setPrtcLevel(VerLevel);
        builder.setCmd(3);
        builder.setSn(sn); 
        // Uses fixed action 0xA0, with the two usr sync values carried alongside the encrypted
        // random.
        builder.setAction(0xA0);
        builder.setUsrSyncH(usr_h);
        builder.setUsrSyncL(usr_l);
        builder.setUidIndex(uidIndex);
        byte[] warr = encryptRandom(randomResut, konfigg);     
        builder.setData(ByteString.copyFrom(warr));         
        return package2.Prtc_Package(builder.build());
	    }
	      
		 public static byte[] sendBLCmd() {
		        McuCommPackage package2 = new McuCommPackage();
		        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
		        builder.setPrtcLevel(VerLevel);
		        // Uses cmd 51 with action 1 and no sn or data; sendBLAuthCmd uses the same cmd
		        // with the caller's action, a uid index and the encrypted random.
		        builder.setCmd(51);
		        builder.setAction(0x01);  
		        return package2.Prtc_Package(builder.build());
		 }	
	      
	      
		 public static byte[] sendBLAuthCmd(int action , int randomResut, byte[] konfigg,int uidIndex) {
	        McuCommPackage package2 = new McuCommPackage();
	        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
	        builder.setPrtcLevel(VerLevel);
	        builder.setCmd(51);
	        builder.setAction(action);  
	        builder.setUidIndex(uidIndex);
	        byte[] warr = encryptRandom(randomResut, konfigg);     
	        builder.setData(ByteString.copyFrom(warr));         
	        return package2.Prtc_Package(builder.build());
		    }
		
		 /*
		  * 整车更新
		  */
	    public static byte[] sendUpdate( int action) {
		 	McuCommPackage package2 = new McuCommPackage();
	        McuComm.McuCommInfo.Builder builder = McuComm.McuCommInfo.newBuilder();
	        builder.setPrtcLevel(VerLevel);
	        // Uses cmd 25 with only the caller's action; no sn is set.
	        builder.setCmd(25); 
	        builder.setAction(action);
	    	return package2.Prtc_Package(builder.build());	 	
	    }
	    
}
