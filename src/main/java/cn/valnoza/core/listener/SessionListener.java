/*
 * Keeps SessionUtil's session registry in step with the servlet container. Each session is added
 * when the container creates it and removed when the container destroys it.
 */
package cn.valnoza.core.listener;

import cn.valnoza.core.util.SessionUtil;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SessionListener implements HttpSessionListener {
	
	public void sessionCreated(HttpSessionEvent se) {
		try {
		   HttpSession session = se.getSession();
		   SessionUtil.addSession(session);
	    } catch (SessionListenerException e) {}
	}
	
    public void sessionDestroyed(HttpSessionEvent se) {
	    
    	try {
	       HttpSession session = se.getSession();
	       SessionUtil.delSession(session);
	    } catch (SessionListenerException e) {}
		
	}
   
}
