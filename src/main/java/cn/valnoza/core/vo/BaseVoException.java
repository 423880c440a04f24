/*
 * Unchecked exception with no members, named in BaseVo.endsWith's catch clause.
 */
package cn.valnoza.core.vo;

public class BaseVoException extends RuntimeException {

}
