/*
 * Declares a generic data-access contract where each operation takes one key/value map that
 * carries both the statement selector and the statement parameters, returning rows, one value or
 * affected-row counts.
 */
package cn.valnoza.core.dao;

import java.util.List;
import java.util.Map;

public interface OpenDao {
	
	/**
	 * 描述：通用的<key,value>查询
	 */
	public List<Map<String, Object>> queryForList(Map<String, Object> paramMap) throws Exception;
	
	/**
	 * 描述：获取单个对象
	 */
	public Object queryForObject(Map<String, Object> paramMap) throws Exception;

	/**
	 * 描述：新增数据
	 */
	public Object insert(Map<String, Object> paramMap) throws Exception;
	
	/**
	 * 描述：删除数据
	 */
	public int delete(Map<String, Object> paramMap) throws Exception;

	/**
	 * 描述：修改数据
	 */
	public int update(Map<String, Object> paramMap) throws Exception;

}
