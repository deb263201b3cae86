/*
 * Gson serializer for String that writes nothing for null, empty or whitespace-only values and
 * writes any other string unchanged.
 */
package com.elnerel.shiji_bi.util.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 解决Json解析对象是空字符串或空格的情况问题(对于String类型)
 * （如果对象为空或空格，则指定该类的数据为空）
 * use：
 * .registerTypeHierarchyAdapter(String.class, new StringTypeAdapter())
 */
public class StringTypeAdapter implements JsonSerializer<String> {
	@Override
	public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
		//如果是空的对象(字符串也不能是空格)，则不创建JSON数据
		if (src == null || src.trim().equals("")) {
			// Returning null makes Gson write JSON null, which its default settings leave out of
			// objects; for example, "  " trims to "" and is dropped.
			return null;
		}
		return new JsonPrimitive(src);
	}
}
