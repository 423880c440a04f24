/*
 * Unchecked exception with no members, named in HttpsRequestUtil's catch clauses.
 */
package cn.valnoza.core.util;

public class HttpsRequestUtilException extends RuntimeException {

}
