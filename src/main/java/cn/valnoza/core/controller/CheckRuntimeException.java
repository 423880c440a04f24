package cn.valnoza.core.controller;

/**
 * Check异常提示类
 * 
 */
@SuppressWarnings("serial")
public class CheckRuntimeException extends RuntimeException{ 

}
