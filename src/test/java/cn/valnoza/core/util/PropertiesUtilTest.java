/*
 * Values stored with pub and a null prefix must be found by the static get under their bare keys.
 */
package cn.valnoza.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertiesUtilTest {

	@Test
	public void settingWithoutPrefixKeepsItsKey() {
		PropertiesUtil propertiesUtil = new PropertiesUtil();
		propertiesUtil.pub("first", "1", null);
		propertiesUtil.pub("second", "2", null);
		assertEquals("1", PropertiesUtil.get("first"));
		assertEquals("2", PropertiesUtil.get("second"));
	}
}
