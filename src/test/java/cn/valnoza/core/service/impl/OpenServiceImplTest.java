/*
 * Reaches the private static helper by reflection and checks it yields exactly nine digits.
 */
package cn.valnoza.core.service.impl;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

public class OpenServiceImplTest {

	@Test
	public void insertNumberEndsWithNineDigits() throws Exception {
		Method fixLength = OpenServiceImpl.class.getDeclaredMethod("getFixLenthString", int.class);
		fixLength.setAccessible(true);
		// Repeated 1000 times, since a single call could miss a result that breaks the nine-digit
		// form only sometimes.
		for (int i = 0; i < 1000; i++) {
			String digits = (String) fixLength.invoke(null, 9);
			assertTrue(digits, digits.matches("[0-9]{9}"));
		}
	}
}
