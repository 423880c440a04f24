/*
 * Declares generic service-level CRUD over a single parameter map: insert yields a string, delete
 * and update yield success flags, and the queries return objects or rows.
 */
package cn.valnoza.core.service;

import java.util.List;
import java.util.Map;

public interface OpenService {
	
	/**
	 * 描述：通用的新增操作
	 */
	public String insert(Map<String, Object> paramMap) throws Exception;
	
	/**
	 * 描述：通用的删除操作
	 */
	public boolean delete(Map<String, Object> paramMap) throws Exception;
	
	/**
	 * 描述：通用的修改操作
	 */
	public boolean update(Map<String, Object> paramMap) throws Exception;

	/**
	 * 描述：通用的获取单个对象操作
	 */
	public Object queryForObject(Map<String, Object> paramMap) throws Exception;

	/**
	 * 描述：通用的查询列表操作
	 */
	public List<Map<String, Object>> queryForList(Map<String, Object> paramMap) throws Exception;

}
