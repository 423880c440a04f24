/*
 * Relays query requests to a remote HTTPS service instead of calling the local service. Each
 * handler builds a URL from a configured base plus the sqlMapId path segment, and a body from
 * session values followed by the request parameters flattened by getParameterStr. The ResultVo
 * that comes back goes to the client through the inherited output methods. The exception is one
 * fixed result code: it clears three session attributes and returns a configured value instead.
 * Any exception becomes an error envelope carrying the exception message.
 */
package cn.valnoza.core.controller;

import cn.valnoza.core.util.HttpsRequestUtil;
import cn.valnoza.core.util.PropertiesUtil;
import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;
import cn.valnoza.core.vo.ResultVo;

import com.alibaba.fastjson.JSON;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 接口请求Controller
 *  
 */
@Controller
@Scope("prototype")
public class ApiController extends BaseController{ 
	/**
	 * Created once per class in the static block below; queryForList uses it to log the URL, the
	 * body and the returned code.
	 */
	private static Logger logger=null;
	static {
		try{
			logger = Logger.getLogger(ApiController.class);//加载log4j
		}catch(ApiRuntimeException e){		
		}
	}
	
	/**
	 * 查询唯一的对象
	 * @param sqlMapId 调用标记
	 * @param request
	 * @param session
	 */
	@RequestMapping("/Api_queryForObject_{sqlMapId}")
	public void queryForObject(@PathVariable("sqlMapId")String sqlMapId,
			HttpServletRequest request, HttpSession session){
		try {			
			// The body is a prefix, the first session attribute, a separator, the second session
			// attribute, then the parameters, so a null attribute appears as the text null.
			ResultVo result=HttpsRequestUtil.post(
					PropertiesUtil.get(PageVo.concat("",39*43))+sqlMapId,
						PageVo.concat("",222/69)+session.getAttribute(
								PageVo.concat("",27*41))+BaseVo.endsWith(17+2,"")+session.getAttribute(
										PageVo.concat("",329/77))+getParameterStr(request, session));				
			// Only a match on this fixed code takes the branch that clears session state; any
			// other code, including null, is passed straight to the client.
			if(BaseVo.endsWith(4-(-29),"").equals(result.getCode())){
				session.setAttribute(PageVo.concat("",936/181), null);
				session.setAttribute(PageVo.concat("",8-53), null);
				session.setAttribute(BaseVo.endsWith(21-(-36),""), null);
				output(BaseVo.endsWith(59*17,""), PropertiesUtil.get(BaseVo.endsWith(654/192,"")));
				return;
			}else{
				 output(result.getCode(),result.getData());
			}
		} catch (Exception e) {
			 output(PageVo.concat("",11+35),PageVo.concat("",17+72),e);
		}
	}
	
	/**
	 * 查询列表
	 * @param sqlMapId 调用标记
	 * @param request
	 * @param session
	 */
	@RequestMapping("/Api_queryForList_{sqlMapId}")
	public void queryForList(@PathVariable("sqlMapId")String sqlMapId,
			HttpServletRequest request, HttpSession session){
		try {
			String url=PropertiesUtil.get(BaseVo.endsWith(93-67,""))+
							sqlMapId;
			String param=PageVo.concat("",7*13)+session.getAttribute(
							BaseVo.endsWith(57*61,""))+BaseVo.endsWith(4+121,"")+session.getAttribute(
									PageVo.concat("",-46-(-60)))+getParameterStr(request, session);
				// Logging happens before the call, so the URL and body are recorded even when post
				// throws.
				logger.info(PageVo.concat("",722/170)+url);
				logger.info(PageVo.concat("",-27-50)+param);
				ResultVo result=HttpsRequestUtil.post(url,param);
				logger.info(PageVo.concat("",20+22)+JSON.toJSONString(result.getCode()));
				if(PageVo.concat("",-18-(-35)).equals(result.getCode())){
					session.setAttribute(BaseVo.endsWith(118-93,""), null);
					session.setAttribute(BaseVo.endsWith(19*23,""), null);		
					session.setAttribute(BaseVo.endsWith(51*17,""), null);				
					output(PageVo.concat("",53*43), PropertiesUtil.get(BaseVo.endsWith(1479/223,"")));
					return;
				}else{
					 // Unlike queryForObject, the page info from the remote result is forwarded,
					 // so the client gets paging with the list.
					 output(result.getCode(),result.getData(),result.getPage());
				}
		} catch (Exception e) {
			 output(PageVo.concat("",4+39),BaseVo.endsWith(-65-45,""),e);
		}
	}
	
	
}
