/*
 * Converts byte arrays to and from Base64 text when Gson writes or reads them; JsonUtil registers
 * it for byte[] on its shared Gson.
 */
package com.elnerel.shiji_bi.util.gson;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * byte数组：与Base64的相互转换
 */
public class ByteArrayTypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

	@Override
	public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
		// NO_WRAP keeps the encoded text on one line, so the JSON string holds no line breaks.
		String s = Base64.encodeToString(src, 0, src.length, Base64.NO_WRAP);
		return new JsonPrimitive(s);
	}

	@Override
	public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Only a primitive can hold Base64 text; objects, arrays and JSON null are rejected here.
		if (!(json instanceof JsonPrimitive)) {
			throw new JsonParseException("The date should be a string value");
		}
		try {
	      // Any decoding failure, such as invalid Base64 characters, is rethrown as
	      // JsonParseException so Gson reports it as a parse error.
	      return Base64.decode(json.getAsString(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new JsonParseException("Base64解析异常");
		}
	}
}
