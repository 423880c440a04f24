package cn.valnoza.core.service.impl;

public class InitServiceImplException extends RuntimeException {

	public InitServiceImplException(){
		super();
	}

}
