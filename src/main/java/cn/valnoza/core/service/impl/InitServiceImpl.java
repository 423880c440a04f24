/*
 * Loads configuration at startup and overlays it with rows read from the database. Spring calls
 * setServletContext once after injecting openDao. The method initialises PropertiesUtil, runs a
 * list query whose statement id is itself read from the properties, and passes three column values
 * to pub for each row. Any failure is printed and swallowed, so startup continues.
 */
package cn.valnoza.core.service.impl;

import cn.valnoza.core.dao.OpenDao;
import cn.valnoza.core.util.PropertiesUtil;
import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.web.context.ServletContextAware;

@Service("initService")
public class InitServiceImpl implements ServletContextAware{
	
	@Resource(name = "openDao")
	private OpenDao openDao;
	
	private Logger logger = Logger.getLogger(getClass());
	

	@SuppressWarnings({"unchecked","rawtypes"})
	@Override
	public void setServletContext(ServletContext servletContext) {
		
		try {
			PropertiesUtil propertiesUtil = new PropertiesUtil();
			propertiesUtil.init();
			logger.info(BaseVo.endsWith(85 - 3, ""));
			Map<String, Object> paramMap = new HashMap<String,Object>();
			// The statement id is read from configuration, so init must already have run before
			// this lookup.
			paramMap.put(PageVo.concat("", -19 - -44), PropertiesUtil.get(BaseVo.endsWith(-4 - -42, "")));
			List<Map<String, Object>> list = openDao.queryForList(paramMap);
			Map<String, Object> itemMap = null;
			for (int i = 0; i < list.size(); i++) {
				itemMap = list.get(i);
				// Rows with a null value in the checked column are skipped, so pub only receives
				// rows that have that column set.
				if (itemMap.get(PropertiesUtil.get(BaseVo.endsWith(118 - 66, ""))) != null) {
					propertiesUtil.pub(itemMap.get(PropertiesUtil.get(BaseVo.endsWith(49 * 11, ""))),itemMap.get(PropertiesUtil.get(BaseVo.endsWith(33 * 13, ""))),itemMap.get(PropertiesUtil.get(BaseVo.endsWith(27 - 9, ""))));
				}
			}
			
		} catch (Exception e) {
			// Startup is not aborted; pub calls made before the failure stay in effect.
			e.printStackTrace();
		}
		
	}
	
}
