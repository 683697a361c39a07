/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without padding, taking the raw key and
 * IV bytes on each call. Both operations first register the BouncyCastle provider through
 * initialize, which a static flag limits to a single addition. Each call then builds a fresh
 * Cipher and wraps any checked failure in a RuntimeException.
 */
package com.ixreno.core;

import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AES {
	public static boolean initialized = false;// 创建是否初始化
	/**
	 * With NoPadding the data must be a whole number of 16-byte blocks and the IV exactly 16
	 * bytes; otherwise init or doFinal throws and the caller receives a RuntimeException.
	 */
	String algorithmStr = "AES/CBC/NoPadding";
	public static String KEY_ALGORITHM = "AES";
	
	public static AlgorithmParameters generateIV(byte[] iv) throws Exception  {    
		AlgorithmParameters params = AlgorithmParameters.getInstance(KEY_ALGORITHM);    
		params.init(new IvParameterSpec(iv));    
		return params;    
	} 
	
	/**  
     * 注册BouncyCastle Provider（仅一次）
     */   
    public static void initialize()   
    {   
        if (initialized) return;  
        Security.addProvider(new BouncyCastleProvider());   
        initialized = true;   
    }
    public AES() {   
    }  
    
	public byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
		initialize();
		try {
			Cipher cipher = Cipher.getInstance(algorithmStr);// 创建密码器   			
			SecretKeySpec keyspec = new SecretKeySpec(key, KEY_ALGORITHM);	
			cipher.init(Cipher.DECRYPT_MODE, keyspec, generateIV(iv));
			return cipher.doFinal(data);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	public byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
		initialize();
		try {			
			Cipher cipher = Cipher.getInstance(algorithmStr);// 创建密码器   			
			SecretKeySpec keyspec = new SecretKeySpec(key, KEY_ALGORITHM);	
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, new IvParameterSpec(iv)); 
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
