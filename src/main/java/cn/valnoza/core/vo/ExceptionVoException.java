/*
 * Unchecked exception with no members, named in ExceptionVo's setter catch clauses.
 */
package cn.valnoza.core.vo;

public class ExceptionVoException extends RuntimeException {

}
