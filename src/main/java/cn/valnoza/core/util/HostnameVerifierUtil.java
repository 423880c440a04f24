/*
 * Accepts a TLS host only when the hostname exactly and case-sensitively equals one fixed string,
 * without looking at the SSL session. A null hostname is rejected.
 */
package cn.valnoza.core.util;

import cn.valnoza.core.vo.BaseVo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostnameVerifierUtil implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {
		
		try {
			
			if (BaseVo.endsWith(46 + 96, "").equals(hostname))
				return true;
			return false;
			
		} catch (HostnameVerifierUtilException e) {
			return false;
		}
		
	}

}
