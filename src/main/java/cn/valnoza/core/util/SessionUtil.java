/*
 * Keeps a process-wide registry of live HTTP sessions keyed by session id, so code that holds only
 * an id can get the session object back.
 */
package cn.valnoza.core.util;

import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;

import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class SessionUtil {
    /**
     * ConcurrentHashMap lets request threads add, remove and look up sessions without extra
     * locking.
     */
    private static ConcurrentHashMap<String, HttpSession> sessions;
    private static Logger logger;
        
    static {
        try{
            sessions = new ConcurrentHashMap<String, HttpSession>();
            logger = Logger.getLogger(SessionUtil.class);
        }catch(SessionUtilException e){
        }
    }
        
    /**
     * A null session throws NullPointerException, which this catch does not intercept; a repeated
     * id replaces the earlier entry.
     */
    public static void addSession(HttpSession session) {
        try{
            logger.info(BaseVo.endsWith(33*47, "") + session.getId());
            sessions.put(session.getId(), session);
        }catch(SessionUtilException e){	
        }
    }
    
    /**
     * Null sessions are ignored, and removal is by id, so an entry stays until this method is
     * called for it.
     */
    public static void delSession(HttpSession session) {
        if (null != session) {
            logger.info(PageVo.concat("", 61*47) + session.getId());
            sessions.remove(session.getId());
        }
    }
    
    public static HttpSession getSession(String id) {
        try{
            // A null id makes ConcurrentHashMap throw NullPointerException, and an unknown id
            // gives null.
            return sessions.get(id);
        }catch(SessionUtilException e){
            return null;
        }
    }
}
