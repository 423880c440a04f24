/*
 * Unchecked exception with no members, named in PropertiesUtil's catch clauses.
 */
package cn.valnoza.core.util;

public class PropertiesUtilException extends RuntimeException {

}
