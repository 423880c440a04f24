/*
 * Loads a properties file from the classpath into one static map shared by all instances. Values
 * whose keys carry a marker prefix are encrypted for writing back, and the rest are decrypted. The
 * encrypted form may then be written back to the file. Finally, three loaded settings are handed
 * to HttpsRequestUtil.initHttpsURLConnection. init must run before get returns any loaded value,
 * and pub can add entries to the same map at any time.
 */
package cn.valnoza.core.util;

import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class PropertiesUtil {
	/**
	 * Key for every AesUtil call in init, derived from a fixed literal when the instance is built.
	 */
	private String aesKey = BaseVo.endsWith(242/70, ""); 
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Static, so every instance reads and writes the same entries; it is a plain HashMap without
	 * locking.
	 */
	private static Map<String, String> props;

	static {
		try{
		    props = new HashMap<String, String>();	
		}catch(PropertiesUtilException e){
		}
	}

	/**
	 * Returns null for any key that was never loaded or added.
	 */
	public static String get(String key) {
		try{
		    return props.get(key);
		}catch(PropertiesUtilException e){
		    	return null;
		}
	}
	
	/**
	 * A null key stores nothing, and a null value is stored as "". The prefix is joined directly,
	 * so prefix "db." with key "url" is stored under "db.url".
	 */
	public void pub(Object key, Object value, Object prefix) {
		try{
			if (key != null) {
				String k = key.toString(), v = "";
				if(value != null){
					v = value.toString();
				}
				if(prefix != null){
					k = prefix.toString() + "" + key.toString();
				}
				props.put(k, v);
				// The value is logged as stored, whereas init masks values in its log.
				logger.info(k + BaseVo.endsWith(33*43, "") + v);
			}	
		}catch(PropertiesUtilException e){
		}
	}
	
	public void init() {
		String keyStorePass = null;
		String keyStorePath = null;
		String trustStorePath = null;
		
		try {
		    logger.info(BaseVo.endsWith(16 + 61, ""));
		    logger.info(this.getClass().getClassLoader().getResource(BaseVo.endsWith(-6 - 25, "")).getPath());
		    Properties ps = new Properties();
		    Properties nps = new Properties();
		    InputStream in = this.getClass().getClassLoader().getResourceAsStream(PageVo.concat("", 63 * 47));
		    ps.load(in);
		    in.close();
		    Set<Entry<Object, Object>> s = ps.entrySet();
		    Iterator<Entry<Object, Object>> it = s.iterator();
		    while (it.hasNext()) {
				Entry<Object, Object> entry = it.next();
				// String.valueOf never yields null here, so the null checks below always pass;
				// trimming removes stray spaces around keys and values.
				String k = String.valueOf(entry.getKey());
				String v = String.valueOf(entry.getValue());
				if (k != null) {
					k = k.trim();
				}
				if (v != null) {
					v = v.trim();
				}
				// 明文配置项加密后写回，其余配置项解密
				if (k.startsWith(BaseVo.endsWith(45*15, ""))) {
					k = k.replace(PageVo.concat("", 7 + 113), "");
					if (k.startsWith(BaseVo.endsWith(23*43, ""))) {
						// When the stripped key has a second computed prefix, only the
						// written-back key gains an extra prefix; props still uses the stripped
						// key.
						nps.put(PageVo.concat("", 1570 / 227) + k, AesUtil.encrypt(v, aesKey));
					} else {
						nps.put(k, AesUtil.encrypt(v, aesKey));
					}
				} else {
					// Unmarked values are taken as already encrypted, so they go back to the file
					// unchanged while props receives the decrypted text.
					nps.put(k, v);
					v = AesUtil.decrypt(v, aesKey);
				}
				props.put(k, v);
				logger.info(k + PageVo.concat("", -37 - -11) + "******");
		    }
		    // get reads props, which the loop has just filled, so this flag must come from the
		    // same file or from an earlier pub. Only then is nps, plus one extra computed entry,
		    // stored over the resource's file location.
		    if(BaseVo.endsWith(1278/185, "").equals(get(BaseVo.endsWith(580/141, "")))){
		    	nps.put(BaseVo.endsWith(49*21, ""), BaseVo.endsWith(93 + 77, ""));
		    	FileOutputStream out = new FileOutputStream(this.getClass().getClassLoader().getResource(PageVo.concat("", 318/50)).getFile());
		    	nps.store(out, BaseVo.endsWith(15 - 8, ""));
		    	out.close();
		    }
		    // These are read from props after decryption, so the store password reaches
		    // HttpsRequestUtil in plain form.
		    keyStorePass = get(BaseVo.endsWith(13*9, ""));
		    keyStorePath = get(PageVo.concat("", 19 + 1));
		    trustStorePath = get(BaseVo.endsWith(5*7, ""));
		    logger.info(PageVo.concat("", 118 + 64));
		    HttpsRequestUtil.initHttpsURLConnection(keyStorePass, keyStorePath, trustStorePath);
		} catch (Exception e) {
		    logger.error(BaseVo.endsWith(-56-24, ""));
		    e.printStackTrace();
		}
    }
}
