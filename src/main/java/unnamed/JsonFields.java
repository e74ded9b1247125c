/*
 * Builds model objects from org.json values by reflection. The public list and object methods
 * parse the text; value picks a conversion by the target class, calling fill for nested objects
 * and itself for list elements. fill walks the model's public fields and sets each from the key of
 * the same name.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills a model's public fields from a JSON object whose keys are the field names, as every answer
 * of the server has them. A model field is filled from a nested object, and a List<T> field from
 * an array (each element a T); keys with no field, and fields with no key, are left alone.
 */
public class JsonFields {

	public static <T> T fill(T model, JSONObject json) throws JSONException {
		// getFields returns public fields only, inherited ones included; non-public fields are
		// never filled.
		for (Field field : model.getClass().getFields()) {
			int modifiers = field.getModifiers();
			// Static and final fields are skipped, as are absent keys and JSON null, so such
			// fields keep the value the constructor gave them.
			if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !json.has(field.getName())
					|| json.isNull(field.getName())) {
				continue;
			}
			try {
				field.set(model, value(field.getType(), field, json.get(field.getName())));
			} catch (IllegalAccessException e) {
				// Wraps the reflection failure so callers only handle JSONException.
				throw new JSONException(field.getName() + ": " + e.getMessage());
			}
		}
		return model;
	}

	/** Parses an array of objects into a list of new T. */
	public static <T> List<T> list(Class<T> type, JSONArray array) throws JSONException {
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			// No Field is passed, so each element is converted by the given class alone.
			items.add(type.cast(value(type, null, array.get(i))));
		}
		return items;
	}

	/** Parses the text of an array of objects, as onSuccess receives it; "" gives an empty list. */
	public static <T> List<T> list(Class<T> type, String text) throws JSONException {
		// Returns early so that empty text is not parsed as an array.
		if (StringUtils.isEmpty(text)) {
			return new ArrayList<T>();
		}
		return list(type, new JSONArray(text));
	}

	/** Parses the text of one object, as onSuccess receives it. */
	public static <T> T object(Class<T> type, String text) throws JSONException {
		return type.cast(value(type, null, new JSONObject(text)));
	}

	private static Object value(Class<?> type, Field field, Object json) throws JSONException {
		if (type == int.class || type == Integer.class) {
			// Numbers are narrowed, so 3.9 becomes 3; text is parsed, so "12" gives 12, while
			// "abc" throws NumberFormatException, not JSONException.
			return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString());
		} else if (type == long.class || type == Long.class) {
			return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString());
		} else if (type == double.class || type == Double.class) {
			return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString());
		} else if (type == float.class || type == Float.class) {
			return json instanceof Number ? ((Number) json).floatValue() : Float.parseFloat(json.toString());
		} else if (type == boolean.class || type == Boolean.class) {
			// A non-Boolean value is true only when its text is exactly 1 or true; 0, yes or TRUE
			// all give false.
			return json instanceof Boolean ? json : Boolean.valueOf("1".equals(json.toString())
					|| "true".equals(json.toString()));
		} else if (type == String.class) {
			// Any JSON value is taken as its toString, so the number 5 becomes the text 5.
			return json.toString();
		} else if (List.class.isAssignableFrom(type)) {
			// String is the element class when no Field is given or the field's type has no type
			// argument, as for a raw List.
			Class<?> element = String.class;
			if (field != null && field.getGenericType() instanceof ParameterizedType) {
				element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
			}
			List<Object> items = new ArrayList<Object>();
			// The cast requires the JSON value to be an array; anything else throws
			// ClassCastException.
			JSONArray array = (JSONArray) json;
			for (int i = 0; i < array.length(); i++) {
				items.add(value(element, null, array.get(i)));
			}
			return items;
		} else if (json instanceof JSONObject) {
			try {
				// Nested models need a no-argument constructor; the new instance goes through
				// fill, so nesting recurses to any depth.
				return fill(type.getDeclaredConstructor().newInstance(), (JSONObject) json);
			} catch (ReflectiveOperationException e) {
				throw new JSONException(type.getName() + ": " + e.getMessage());
			}
		}
		// Reached for any other target class, or when a model class meets a value that is not an
		// object.
		throw new JSONException("cannot read " + json + " as " + type.getName());
	}
}
