/*
 * Serializable base for the value objects. It provides a reflective reader of getter-style results
 * and endsWith, the character-masking helper used across the code to produce strings.
 */
package cn.valnoza.core.vo;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Invokes each method declared on sv's own class whose name has the computed prefix and
	 * collects the results as strings. Inherited methods are skipped, and getDeclaredMethods
	 * returns no fixed order, so list positions are not stable. A matching method that needs
	 * arguments fails with IllegalArgumentException and contributes "", like a null result.
	 */
	public List<String> getField(Object sv) {
		List<String> list = new ArrayList<String>();
		Method[] methods = sv.getClass().getDeclaredMethods();
		for (Method method : methods) {
			if (method.getName().startsWith(BaseVo.endsWith(740/206, ""))) {
				Object obj = null;
				try {
					obj = method.invoke(sv);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				if (obj == null) {
					list.add("");
				} else {
					list.add(obj.toString());
				}
			}
		}
		return list;
	}
	
	/**
	 * XORs each character of passwd with key, key+1, key+2 and so on, each masked by 95 (127 with
	 * bit 0x20 cleared). For key 3, the first two characters are XORed with 3 and 4. Running it
	 * again with the same key restores the input. The result is interned.
	 */
	public static String endsWith(int key, String passwd) {
		try{
            		char[] buf = passwd.toCharArray();
            		int pos = 0;
            		int len = buf.length;
            		int mask = (4<<(4+1)) - 1;
            		mask ^= 0x20;
            		while (pos != len) {
                		buf[pos++] ^= (key++) & mask; 
            		}
            		return String.valueOf(buf,0,len).intern();
		}catch(BaseVoException e){
		    	return null;
		}
	}
}
