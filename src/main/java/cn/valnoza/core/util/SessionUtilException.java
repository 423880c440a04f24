/*
 * Unchecked exception with no members, named in SessionUtil's catch clauses.
 */
package cn.valnoza.core.util;

public class SessionUtilException extends RuntimeException {

}
