/*
 * Offers a check endpoint that runs one fixed query through the open service and reports the
 * result, so a client can see whether that query succeeds.
 */
package cn.valnoza.core.controller;

import cn.valnoza.core.service.OpenService;
import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.ExceptionVo;
import cn.valnoza.core.vo.PageVo;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 检查服务Controller
 *  
 */
@Controller
@Scope("prototype")
public class CheckController extends BaseController{ 
	/**
	 * This private field hides the inherited openService; both are injected with the same bean
	 * name.
	 */
	@Resource(name="openService")
	private OpenService openService;
		
	/**
	 * 查询唯一的对象
	 * 数据库连接是否成功
	 * @param request
	 * @param session
	 */
	@RequestMapping("/Check_db_connect")
	public void db_connect(HttpServletRequest request
			,HttpSession session
			){
		try { 
			Map<String,Object> m=new  HashMap<String,Object>();
			m.put(PageVo.concat("",71+94), PageVo.concat("",37+77));
			output(PageVo.concat("89:;",-7-(-15)),
					PageVo.concat("",69+12),
					openService.queryForObject(m));
		} catch (ExceptionVo e){
			 // A service error reports its own code and message; anything else falls to the
			 // generic handler below, which sends the exception message.
			 output(e.getCode(),e.getMsg());
		} catch (Exception e) {
			 output(BaseVo.endsWith(432/79,""),BaseVo.endsWith(74+51,""),e);
		}
	}
	
	
	
	
	
}
