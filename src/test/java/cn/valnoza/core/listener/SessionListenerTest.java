/*
 * Drives SessionListener with fake sessions and checks them through SessionUtil's static lookup by
 * id, which is state shared by both tests.
 */
package cn.valnoza.core.listener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.valnoza.core.util.SessionUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

public class SessionListenerTest {

	/**
	 * Dynamic proxy answering only getId; every other HttpSession method returns null.
	 */
	private HttpSession session(String id) {
		return (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpSession.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? id : null);
	}

	@Test
	public void holdsSessionUntilItIsDestroyed() {
		HttpSession session = session("session-1");
		SessionListener listener = new SessionListener();
		listener.sessionCreated(new HttpSessionEvent(session));
		assertSame(session, SessionUtil.getSession("session-1"));
		listener.sessionDestroyed(new HttpSessionEvent(session));
		assertNull(SessionUtil.getSession("session-1"));
	}

	@Test
	public void holdsSessionsCreatedAtTheSameTime() throws Exception {
		// Keeps logging from SessionUtil below WARN quiet during the 80,000 creations.
		Logger.getLogger(SessionUtil.class).setLevel(Level.WARN);
		SessionListener listener = new SessionListener();
		List<Thread> threads = new ArrayList<Thread>();
		for (int t = 0; t < 4; t++) {
			// A per-thread prefix keeps all 4 × 20000 ids distinct, so a missing entry can only
			// come from a lost concurrent write.
			String prefix = "thread-" + t + "-";
			threads.add(new Thread(() -> {
				for (int i = 0; i < 20000; i++) {
					listener.sessionCreated(new HttpSessionEvent(session(prefix + i)));
				}
			}));
		}
		for (Thread thread : threads) {
			thread.start();
		}
		// Joining every thread before checking ensures all registrations are finished and visible
		// to this thread.
		for (Thread thread : threads) {
			thread.join();
		}
		for (int t = 0; t < 4; t++) {
			for (int i = 0; i < 20000; i++) {
				assertNotNull(SessionUtil.getSession("thread-" + t + "-" + i));
			}
		}
	}
}
