package cn.valnoza.core.controller;

/**
 * OpenController异常提示类
 *  
 *
 */
@SuppressWarnings("serial")
public class OpenRuntimeException extends RuntimeException{ 

}
