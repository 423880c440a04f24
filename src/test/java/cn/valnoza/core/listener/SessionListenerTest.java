package cn.valnoza.core.listener;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.valnoza.core.util.SessionUtil;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;

public class SessionListenerTest {

	@Test
	public void holdsSessionUntilItIsDestroyed() {
		HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpSession.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "session-1" : null);
		SessionListener listener = new SessionListener();
		listener.sessionCreated(new HttpSessionEvent(session));
		assertSame(session, SessionUtil.getSession("session-1"));
		listener.sessionDestroyed(new HttpSessionEvent(session));
		assertNull(SessionUtil.getSession("session-1"));
	}
}
