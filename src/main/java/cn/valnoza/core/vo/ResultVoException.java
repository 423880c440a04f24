/*
 * Unchecked exception with no members, named in ResultVo's setter catch clauses.
 */
package cn.valnoza.core.vo;

public class ResultVoException extends RuntimeException {

}
