/*
 * Encrypts and decrypts strings with a symmetric key derived from a password, exchanging
 * ciphertext as uppercase hexadecimal. Both directions build the key the same way: a SecureRandom
 * seeded with the password bytes initialises a 128-bit KeyGenerator. The two methods must
 * therefore keep identical algorithm names and seeding for a round trip to work. Failures are
 * logged and reported as null instead of being thrown.
 */
package cn.valnoza.core.util;

import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class AesUtil {

	private static Logger logger;
	static{
		try{
			logger = Logger.getLogger(AesUtil.class);
		}catch(AesUtilException e){}
	}

	/** 加密*/
	public static String encrypt(String content, String password) {
		
		try {
			
			KeyGenerator keygen = KeyGenerator.getInstance(PageVo.concat("", 7 - -6));
			SecureRandom random = SecureRandom.getInstance(PageVo.concat("", -15 - 16));
			// Seeding happens before keygen.init draws randomness. getBytes uses the platform
			// default charset, so encrypt and decrypt must run under the same default to derive
			// the same key.
			random.setSeed(password.getBytes());
			keygen.init(128, random);
			byte[] raw = keygen.generateKey().getEncoded();
			SecretKeySpec key = new SecretKeySpec(raw, PageVo.concat("", -66 - 48));
			
	        //创建密码器
	        Cipher cipher = Cipher.getInstance(BaseVo.endsWith(809 / 154, ""));
				
			byte[] byteContent = content.getBytes(PageVo.concat("", 532 / 154));

	        //初始化
	        cipher.init(Cipher.ENCRYPT_MODE, key);
	        byte[] result = cipher.doFinal(byteContent);

		    return parseByte2HexStr(result);
		    
		} catch (Exception e) {
			// A failure, including a null content or password, is logged only at info level, and
			// the method then returns null.
			logger.info(PageVo.concat("", 279 / 70));
		}

		return null;

	}

	/** 解密*/
	public static String decrypt(String content, String password) {

		try {
		   //实例化
		   byte[] byteDecryptContent = parseHexStr2Byte(content);
		   
		   KeyGenerator keygen = KeyGenerator.getInstance(PageVo.concat("", 15 * 55));
		   SecureRandom random = SecureRandom.getInstance(BaseVo.endsWith(-25 + 117, ""));
		   random.setSeed(password.getBytes());
		   keygen.init(128, random);
		   byte[] raw = keygen.generateKey().getEncoded();
		   SecretKeySpec key = new SecretKeySpec(raw, PageVo.concat("", 1177 / 248));
		   
		   //使用密码器
		   Cipher cipher = Cipher.getInstance(PageVo.concat("", 456 / 120));
		 
		   //初始化
		   cipher.init(Cipher.DECRYPT_MODE, key);
		   byte[] byteResult = cipher.doFinal(byteDecryptContent);
		   
		   String returnStr = new String(byteResult);
		   // An empty plaintext is treated like a failure: it is logged and null is returned.
		   if (!"".equals(returnStr)) {
			   return returnStr;
		   }
		
		   logger.debug(BaseVo.endsWith(47 * 45, ""));
		} catch (Exception e) {
			// Catches bad hex input, a null content, wrong keys and padding errors alike, so
			// callers cannot tell these cases apart.
			logger.debug(e);
		}
		
		return null;

	}

	/** 二进制转字符串*/
	private static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
				String hex = Integer.toHexString(buf[i] & 0xFF);
				if (hex.length() == 1) {
						hex = '0' + hex;
				}
				sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}
	
	/** 字符串转二进制*/
	private static byte[] parseHexStr2Byte(String hexStr) {
	    try {
		    if (hexStr.length() < 1)
		    return null;
		    byte[] result = new byte[hexStr.length() / 2];
		    for (int i = 0; i < hexStr.length() / 2; i++) {
			    int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			    int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
			    // high * 16 + low ranges from 0 to 255, and the byte cast maps values above 127 to
			    // negatives, so 255 becomes -1.
			    result[i] = (byte) (high * 16 + low);
		    }
		    return result;
	    } catch (AesUtilException e) {
		    return null;
	    }
	}
 
}
