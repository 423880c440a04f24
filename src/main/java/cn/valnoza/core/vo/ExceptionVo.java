/*
 * Checked exception that carries an error code, a message and an optional underlying exception as
 * plain fields.
 */
package cn.valnoza.core.vo;

public class ExceptionVo extends Exception {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private Exception exception;
	
	public ExceptionVo(String code, String msg) {
		// super() takes no arguments, so getMessage and getCause stay null; the text lives only in
		// msg.
		super();
		this.code = code;
		this.msg = msg;
	}
	
	public ExceptionVo(String code, String msg, Exception exception) {
		super();
		// The given exception's stack trace is printed at construction, before the fields are set.
		if(null != exception){
			exception.printStackTrace();
		}
		this.code = code;
		this.msg = msg;
		this.exception = exception;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		try{
		    this.code = code;
		}catch(ExceptionVoException e){	
		}
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		try{
		    this.msg = msg;
		}catch(ExceptionVoException e){	
		}
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		try{
		    this.exception = exception;
		}catch(ExceptionVoException e){	
		}
	}
}
