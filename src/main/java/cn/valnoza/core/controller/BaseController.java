/*
 * Shared base for the request handlers. A @ModelAttribute hook captures the request, response,
 * session and response writer before each handler runs, and the helpers read from those fields.
 * Handlers turn request parameters into a map (getParameterMap, with session, address and client
 * details added) or into a flat string (getParameterStr), call a service, and hand the result to
 * an output overload. Every output overload except outputData wraps the data in an OutputVo, and
 * all of them go through write, which serialises with fastjson onto the captured writer.
 */
package cn.valnoza.core.controller;

import cn.valnoza.core.service.OpenService;
import cn.valnoza.core.util.CheckHeadInfoUtil;
import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.ExceptionVo;
import cn.valnoza.core.vo.OutputVo;
import cn.valnoza.core.vo.PageVo;

import com.alibaba.fastjson.JSON;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.ModelAttribute;

/**
 * 基础Controller
 *  
 */
public class BaseController {
	
	@Resource(name="openService")
	protected OpenService openService;
	/**
	 * Per-request state filled by initAttribute; the helpers below depend on it, so they only work
	 * inside a handler call.
	 */
	protected HttpServletRequest request;
	protected HttpServletResponse response;		
	protected PrintWriter out;
	protected HttpSession session;
	/**
	 * 初始化基础参数
	 * @param request
	 * @param response
	 * @param session
	 */
	@ModelAttribute
	protected void initAttribute(HttpServletRequest request
			, HttpServletResponse response,HttpSession session){	
			// Fields are set before the writer is fetched, so they hold this request even if the
			// try block below fails.
			this.request=request;
			this.response=response;
			this.session=session;
		try {
			out = response.getWriter();
			request.setCharacterEncoding(BaseVo.endsWith(893/217,""));
			response.setCharacterEncoding(BaseVo.endsWith(1649/237,""));
			response.setContentType(BaseVo.endsWith(3+103,""));
			response.setHeader(BaseVo.endsWith(458/116,""), "");
			response.setHeader(BaseVo.endsWith(71+114,""), BaseVo.endsWith(49+38,""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取表单提交的参数转换成Map
	 * @return
	 * @throws ExceptionVo 
	 */
	@SuppressWarnings("unchecked")
	protected Map<String,Object> getParameterMap() throws ExceptionVo{
		try{
			Map<String,String[]> parameterMap=request.getParameterMap();
			Map<String, Object> map = new HashMap<String, Object>();	
			Iterator<?> it = parameterMap.entrySet().iterator();
			String key="";
			String stringValue="";
			Object value=null;				
			// Each parameter becomes a single string; for a multi-valued one the loop keeps the
			// last element, e.g. a=1&a=2 stores a as 2.
			while (it.hasNext()) {
				Map.Entry<String,Object> entry = (Map.Entry<String,Object>) it.next();
				key = entry.getKey();
				value = entry.getValue();
				if (value == null) {
					stringValue = "";
				} else if(value instanceof String[]){
					String[] stringValues=(String[])value;
					for(int i=0;i<stringValues.length;i++){
						stringValue =stringValues[i]+"";
					}
				}else{
					stringValue = value.toString();
				}
				map.put(key, stringValue);
			}
			// Entries added after the loop replace any request parameter with the same key, so a
			// client cannot override the session id, the two session attributes, the remote
			// address or the browser and OS detected from headers.
			map.put(BaseVo.endsWith(29-47,""), session.getId());
			map.put(PageVo.concat("",33-(-57)), session.getAttribute(
					PageVo.concat("",-50-(-37))));
			map.put(PageVo.concat("",93+60), session.getAttribute(
					BaseVo.endsWith(42+43,"")));
			map.put(BaseVo.endsWith(11+50,""), request.getRemoteAddr());	
			map.put(PageVo.concat("",5*5), CheckHeadInfoUtil.checkBrowse(
					request.getHeader(PageVo.concat("", 9*29))));
			map.put(PageVo.concat("",15*51), CheckHeadInfoUtil.checkOS(
					request.getHeader(PageVo.concat("",16+10))));
			return map;
		}catch(BaseRuntimeException e){				
			return null;
		}
	}
	/**
	 * 获取表单提交的参数拼接成字符串
	 * @param request 
	 * @param session 
	 * @return
	 * @throws ExceptionVo 
	 */
	@SuppressWarnings("unchecked")
	protected String getParameterStr(HttpServletRequest request
			,HttpSession session
			) throws ExceptionVo{
		try{
			Map<String,String[]> m=request.getParameterMap();
			StringBuffer str=new StringBuffer();
			Iterator<?> it = m.entrySet().iterator();
			String key="";
			String stringValue="";
			Object value=null;				
			while (it.hasNext()) {
				Map.Entry<String,Object> entry = (Map.Entry<String,Object>) it.next();
				key = entry.getKey();
				value = entry.getValue();
				if (value == null) {
					stringValue = "";
				} else if(value instanceof String[]){
					String[] stringValues=(String[])value;
					for(int i=0;i<stringValues.length;i++){
						stringValue =stringValues[i]+"";
					}
				}else{
					stringValue = value.toString();
				}
				// Key and value are appended with nothing between them, so a=1&b=x yields a1bx in
				// the map's iteration order; callers add their own prefix.
				str.append(""+key+""+stringValue);
			}
			return str.toString();
		}catch(BaseRuntimeException e){
			return null;
		}
	}
	
	/**
	 * 输出JSON
	 * @param o
	 */
	protected void write(OutputVo o){
		try{
			String regex=PageVo.concat("",231/45);
			String outStr=JSON.toJSONString(o);			
			// Every match of the pattern in the serialised JSON is replaced by a space; an empty
			// pattern leaves the JSON as it is.
			out.write(regex.isEmpty() ? outStr : outStr.replaceAll(regex, " "));
			out.flush();
		}catch(BaseRuntimeException e){	
			
		}
	}
	
	/**
	 * 输出JSON
	 * @param o
	 */
	protected void write(Object o){
		try{
			String regex=PageVo.concat("",-104+124);
			String outStr=JSON.toJSONString(o);			
			out.write(regex.isEmpty() ? outStr : outStr.replaceAll(regex, " "));
			out.flush();
		}catch(BaseRuntimeException e){
			
		}
	}
	/**
	 * 输出数据
	 * @param code 错误代码
	 * @param data 输出数据
	 */
	protected void output(String code,Object data){
		try{
			write(new OutputVo(code,data));
		}catch(BaseRuntimeException e){
			
		}
	}
	
	/**
	 * 输出数据
	 * @param code 错误代码
	 * @param msg 错误信息
	 */
	protected void output(String code,String msg,Exception e){
		try{
			e.printStackTrace();
			// The stack trace is printed, and only the exception message goes to the client as the
			// data field.
			write(new OutputVo(code,msg,e.getMessage()));
		}catch(BaseRuntimeException e1){

		}
	}
	
	/**
	 * 输出数据
	 * @param code 错误代码
	 * @param msg 错误信息
	 * @param data 输出数据
	 */
	protected void output(String code,String msg,Object data){
		try{
			write(new OutputVo(code,msg,data));
		}catch(BaseRuntimeException e){				
		
		}
	}
	
	/**
	 * 成功输出
	 * @param data  输出数据
	 */
	protected void output(Object data){
		try{
			write(new OutputVo(data));
		}catch(BaseRuntimeException e){

		}
	}
	/**
	 * 成功输出
	 * @param data  输出数据
	 */
	protected void outputData(Object data){
		try{
			// Writes the object without the OutputVo envelope, so the client receives the bare
			// JSON.
			write(data);
		}catch(BaseRuntimeException e){
			
		}
	}
	/**
	 * 成功输出
	 * @param data  输出数据
	 */
	protected void output(Object data,PageVo p){
		try{
			write(new OutputVo(data,p));
		}catch(BaseRuntimeException e){
			
		}
	}
	
	/**
	 * 输出数据
	 * @param code 错误代码
	 * @param data 输出数据
	 */
	protected void output(String code,Object data,PageVo p){
		try{
			write(new OutputVo(code,data,p));
		}catch(BaseRuntimeException e){
			
		}
	}
	
	/**
	 * 获取分页参数
	 * @param request
	 * @return
	 */
	protected PageVo readPage(HttpServletRequest request)throws ExceptionVo{		
		try{
			String page=request.getParameter(BaseVo.endsWith(195/59,""));
			PageVo p=null;
			if(page!=null&&!"".equals(page)){
				// The page parameter must be JSON that maps onto PageVo; a missing or empty
				// parameter yields null, which callers pass on unchanged.
				p=JSON.parseObject(page, PageVo.class);
			}
			return p;
		}catch(BaseRuntimeException e){
			return null;
		}
	}
	
	
	
}
