// Stand-in for the Reflection library's Reflection object, written for this project: calls methods
// and reads fields of its Target.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls a one-argument method; the argument is given as text with its type's name. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> cls;
		Object value;
		if (type.equals("java.lang.int")) {
			cls = int.class;
			value = Integer.parseInt(arg);
		} else {
			cls = Class.forName(type);
			value = arg;
		}
		return Target.getClass().getMethod(method, cls).invoke(Target, value);
	}

	public Object GetField(String field) throws Exception {
		return Target.getClass().getField(field).get(Target);
	}
}
