/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package cn.valnoza.core.listener;

public class SessionListenerException extends RuntimeException {

	public SessionListenerException(){
		super();
	}

}
