/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.service.impl;

public class OpenServiceImplException extends RuntimeException {

	public OpenServiceImplException(){
		super();
	}

}
