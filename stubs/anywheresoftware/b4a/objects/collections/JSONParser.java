// Stand-in for the B4A runtime's JSONParser, written for this project: JSON objects become
// Map.MyMap, arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) convert(new JSONObject(text)));
		return m;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = jo.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(jo.get(key)));
			}
			return map;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < ja.length(); i++)
				list.add(convert(ja.get(i)));
			return list;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
