/*
 * Parsed form of a JSON reply in HttpsRequestUtil. fastjson fills code, msg, data and page through
 * the implicit no-argument constructor and these setters; data is untyped, so nested JSON arrives
 * as fastjson's generic objects.
 */
package cn.valnoza.core.vo;

public class ResultVo extends BaseVo {

	private static final long serialVersionUID = 1L;
	
	private String code;

	private String msg;

	private Object data;

	private PageVo page;

	public PageVo getPage() {
		return page;
	}

	public void setPage(PageVo page) {
		try{
		    this.page = page;
		}catch(ResultVoException e){
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		try{
		    this.code = code;
		}catch(ResultVoException e){	
		}
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		try{
		    this.msg = msg;
		}catch(ResultVoException e){	
		}
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		try{
		    this.data = data;
		}catch(ResultVoException e){	
		}
	}
}
