/*
 * Unchecked exception with no members, named in PageVo's setter catch clauses.
 */
package cn.valnoza.core.vo;

public class PageVoException extends RuntimeException {

}
