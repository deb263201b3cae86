/*
 * Gson serializer for String that passes every non-null value through unchanged, including empty
 * and whitespace-only text, unlike StringTypeAdapter.
 */
package com.elnerel.shiji_bi.util.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * String类型为null时不创建JSON数据，空字符串和空格照常输出
 */
public class StringTypeNullAdapter implements JsonSerializer<String> {
	@Override
	public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
		//如果是空的对象，则不创建JSON数据
		if (src == null) {
			// A null result becomes JSON null, which objects omit under Gson's default settings.
			return null;
		}
		return new JsonPrimitive(src);
	}
}
