/*
 * Unchecked exception with no members, named in OutputVo's setter catch clauses.
 */
package cn.valnoza.core.vo;

public class OutputVoException extends RuntimeException {

}
