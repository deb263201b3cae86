/*
 * Converts between JSON text, beans and maps using Gson and org.json. A shared Gson, built once in
 * the static block, applies the Date, byte[] and String adapters, lenient parsing and no HTML
 * escaping; parseMapToJson and parseBeanToJson instead create a plain Gson, so their output keeps
 * blank strings and uses Gson's default date and byte[] forms. Failures differ per method: some
 * rethrow JsonParseException, some show an error toast and return null, and parseJsonToList lets
 * exceptions pass to the caller.
 */
package com.elnerel.shiji_bi.util.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elnerel.shiji_bi.util.ToastDebug;
import com.elnerel.shiji_bi.widgets.CToast;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:解析Json工具类
 */
public class JsonUtil {
	private static Gson gson;

	//注册类型适配器
	static {
		// Runs once when the class loads, so gson is set before any static method below uses it.
		if (gson == null) {
			gson = new GsonBuilder()
			        .disableHtmlEscaping()
			        .setLenient()
					.registerTypeHierarchyAdapter(Date.class, new DateTypeAdapter())
					.registerTypeHierarchyAdapter(byte[].class, new ByteArrayTypeAdapter())
					.registerTypeHierarchyAdapter(String.class, new StringTypeAdapter())
					.create();
		}
	}

	private JsonUtil() {

	}

	/**
	 * 解析Map转JSON
	 * 
	 * @param map
	 *            键值对形式
	 * @return
	 */
	public static String parseMapToJson(Map<?, ?> map) {
		try {
			// A fresh default Gson without the registered adapters, so empty or blank strings,
			// which StringTypeAdapter would drop, stay in the output.
			Gson gson = new Gson();
			return gson.toJson(map);
		} catch (Exception e) {
		   throw new JsonParseException("Gson解析异常");
		}
	}

	/**
	 * 
	 * 使用类型适配器：
	 * 
	 * @func：将Object(类、实例)解析成 json字符串
	 * @param src
	 * @return
	 */
	public static String parseBeanToJsonIgnore(Object src) {
		try {
			// Uses the shared gson, whose StringTypeAdapter turns null and blank strings into JSON
			// null, so those fields are left out of the output.
			return gson.toJson(src);
		} catch (Exception e) {
		   throw new JsonParseException("Gson解析异常");
		}
	}

	public static String parseBeanToJson(Object src) {
		try {
			Gson gson = new Gson();
			return gson.toJson(src);
		} catch (Exception e) {
		   throw new JsonParseException("Gson解析异常");
		}
	}

	/**
	 * 
	 * @func：將json字符串 解析成Object(類、實例)
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T parseJsonToBean(String json, Class<T> clazz) {
		T t = null;
		try {
			// Only JsonSyntaxException is caught; it is shown as a toast and null is returned, so
			// callers must check for null.
			t = gson.fromJson(json, clazz);
		} catch (JsonSyntaxException cause) {
			cause.printStackTrace();
			CToast.showErrorToast("Gson解析异常="+cause);
		}
		return t;
	}

	/**
	 * 解析成HashMap<String,Object>形式
	 * @param json
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> parseJsonToMap(String json) {
		Type tType = new TypeToken<HashMap<String, Object>>() {
		}.getType();
		HashMap<String, Object> map = null;
		try {
			// Values follow Gson's mapping for Object, so JSON numbers come back as Double and
			// nested objects as maps.
			map = gson.fromJson(json, tType);
		} catch (Exception cause) {
			CToast.showErrorToast("Gson解析异常="+cause);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static HashMap<String, String> parseJsonToMapString(String json) {
		Type tType = new TypeToken<HashMap<String, String>>() {
		}.getType();
		HashMap<String, String> map = null;
		try {
			map = gson.fromJson(json, tType);
		} catch (Exception e) {
			throw new JsonParseException("Gson解析异常");
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static HashMap<String, String> parseBeanToMap(Object src) {
		// Round-trips through the shared gson, so null or blank string fields are missing from the
		// map; a nested object or array cannot be read as a String and ends in JsonParseException.
		String json = parseBeanToJsonIgnore(src);
		return parseJsonToMapString(json);
	}

	/** 解析Json列表数据 */
	public static <T> T parseJsonToList(String json, Type type) {
		// Pass a Type built with TypeToken for the list's element class; the cast to T is
		// unchecked and parse errors are not caught here.
		return gson.fromJson(json, type);
	}

	/**
	 * 获取指定Json字段的值
	 *
	 * @param content
	 * @param key
	 * @return
	 */
	public static String getFieldValue(String content, String key) {
		String value = null;
		// Null or empty content gives null, while a key missing from the text gives an empty
		// string, so callers can tell the two apart.
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		// 不存在该字段则不处理
		if (!content.contains(key)) {
			return "";
		}
		try {
			JSONObject object = new JSONObject(content);
			// getString turns non-string values into text and throws when the key is not at the
			// top level, which leads to the catch and a null result.
			value = object.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			ToastDebug.showShort("JsonUtileError");
		}
		return value;
	}
}
