/*
 * Checks the running service end to end: each test sets up rows straight in the database over
 * JDBC, using connection settings from jdbc.properties on the classpath, then calls endpoints
 * whose paths read Open_<operation>_<statement> and parses the JSON reply. A reply carries a
 * "code", where "0000" marks success, and a "data" field holding the result or an error text.
 */
package cn.valnoza.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

import org.junit.Test;

/** Calls the service that Jetty runs for `mvn verify`, over HTTP. */
public class OpenControllerIT {

	private static String insertRow(String name) throws Exception {
		Properties jdbc = new Properties();
		jdbc.load(OpenControllerIT.class.getResourceAsStream("/jdbc.properties"));
		// The nanoTime suffix gives each call a fresh key, so reruns against the same database
		// don't clash with rows left by earlier runs.
		String id = "it-" + System.nanoTime();
		try (Connection c = DriverManager.getConnection(jdbc.getProperty("jdbc.url"),
				jdbc.getProperty("jdbc.username"), jdbc.getProperty("jdbc.password"));
				PreparedStatement ps = c.prepareStatement("INSERT INTO item (id, name) VALUES (?, ?)")) {
			ps.setString(1, id);
			ps.setString(2, name);
			ps.executeUpdate();
		}
		return id;
	}

	private static String get(String path) throws Exception {
		try (InputStream in = new URL("http://localhost:8080/" + path).openStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop; each chunk is copied before
			// the buffer is reused.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			// Decoding as UTF-8 lets the Chinese name compare equal with the Java literal.
			return body.toString("UTF-8");
		}
	}

	@Test
	public void updateIsReadBackByQueryForObject() throws Exception {
		String id = insertRow("old");
		assertEquals("{\"code\":\"0000\",\"data\":true}",
				get("Open_update_updateItem?id=" + id + "&name=" + URLEncoder.encode("新名字", "UTF-8")));
		JSONObject row = JSON.parseObject(get("Open_queryForObject_getItem?id=" + id)).getJSONObject("data");
		assertEquals("新名字", row.getString("name"));
	}

	@Test
	public void deleteAnswersTrueThenFalse() throws Exception {
		String id = insertRow("gone");
		// The first delete removes the row and is expected to answer true; the repeat finds
		// nothing and must answer false.
		assertEquals(Boolean.TRUE, JSON.parseObject(get("Open_delete_deleteItem?id=" + id)).get("data"));
		assertEquals(Boolean.FALSE, JSON.parseObject(get("Open_delete_deleteItem?id=" + id)).get("data"));
	}

	@Test
	public void unknownStatementIsNamedInTheError() throws Exception {
		JSONObject out = JSON.parseObject(get("Open_queryForObject_nosuch?id=1"));
		// A statement name that does not exist must fail with a non-success code, and the message
		// must name it.
		assertNotEquals("0000", out.getString("code"));
		assertTrue(out.getString("data").contains("nosuch"));
	}
}
