/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.util;

public class HostnameVerifierUtilException extends RuntimeException {

	public HostnameVerifierUtilException(){
		super();
	}

}
