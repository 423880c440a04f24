package cn.valnoza.core.controller;

/**
 * BaseController异常提示类
 *  
 */
@SuppressWarnings("serial")
public class BaseRuntimeException extends RuntimeException{ 

}
