/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.util;

public class AesUtilException extends RuntimeException {

	public AesUtilException(){
		super();
	}

}
