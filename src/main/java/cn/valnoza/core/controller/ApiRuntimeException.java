package cn.valnoza.core.controller;

/**
 * ApiController异常提示类
 *  
 *
 */
@SuppressWarnings("serial")
public class ApiRuntimeException extends RuntimeException{ 

}
