/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.service;

public class OpenServiceException extends RuntimeException {

	public OpenServiceException(){
		super();
	}

}
