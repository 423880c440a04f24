/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.dao;

public class OpenDaoParseException extends RuntimeException {

	public OpenDaoParseException(){
		super();
	}

}
