/*
 * Unchecked exception with only a no-argument constructor, so instances carry no message or cause.
 */
package cn.valnoza.core.dao.impl;

public class OpenDaoImplException extends RuntimeException {

	public OpenDaoImplException(){
		super();
	}

}
