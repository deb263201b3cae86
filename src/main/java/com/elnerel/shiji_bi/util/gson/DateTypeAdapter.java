/*
 * Converts Date values for Gson: writing uses "yyyy-MM-dd HH:mm:ss" text, while reading tries that
 * pattern first and falls back to the date-only "yyyy-MM-dd". Both formatters are static
 * SimpleDateFormat instances shared by both methods, which are synchronized on the adapter
 * instance.
 */
package com.elnerel.shiji_bi.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

	/**
	 * Both patterns use the device default locale.
	 */
	private static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private static final SimpleDateFormat serverDateFormatElse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	@Override
	public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		if (!(json instanceof JsonPrimitive)) {
			throw new JsonParseException("The date should be a string value");
		}
		try {
			Date date = serverDateFormat.parse(json.getAsString());
			return date;
		} catch (Exception e) {
			// 带时间的格式解析失败时，按纯日期格式再解析一次
			try {
				// A string with no time part fails the first pattern and is parsed here with the
				// time at midnight.
				return serverDateFormatElse.parse(json.getAsString());
			} catch (ParseException e1) {
			}
		}
		// Reached only when both patterns fail, so an unparseable string gives a null field
		// instead of an error.
		return null;
	}

	@Override
	public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		if (src == null) {
			return null;
		}
		String dateFormatAsString = serverDateFormat.format(src);
		return new JsonPrimitive(dateFormatAsString);
	}
}
