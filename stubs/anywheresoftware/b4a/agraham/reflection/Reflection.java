// Stands in for the B4A runtime: the Reflection library calls listlineclear makes.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] c = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			c[i] = type(types[i]);
		return Target.getClass().getMethod(method, c).invoke(Target, args);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c = type(type);
		Object value = arg;
		if (c == int.class)
			value = Integer.parseInt(arg);
		else if (c == long.class)
			value = Long.parseLong(arg);
		else if (c == float.class)
			value = Float.parseFloat(arg);
		else if (c == double.class)
			value = Double.parseDouble(arg);
		else if (c == boolean.class)
			value = Boolean.parseBoolean(arg);
		return Target.getClass().getMethod(method, c).invoke(Target, value);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
		case "int": return int.class;
		case "long": return long.class;
		case "float": return float.class;
		case "double": return double.class;
		case "boolean": return boolean.class;
		default: return Class.forName(name);
		}
	}
}
