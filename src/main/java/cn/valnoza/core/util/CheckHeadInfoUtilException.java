/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.util;

public class CheckHeadInfoUtilException extends RuntimeException {

	public CheckHeadInfoUtilException(){
		super();
	}

}
