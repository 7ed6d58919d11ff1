// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.agraham.reflection;

import java.util.Map;

public class Reflection {
	private static final Map<String, Class<?>> PRIMITIVES = Map.of("java.lang.boolean", boolean.class,
			"java.lang.byte", byte.class, "java.lang.char", char.class, "java.lang.short", short.class,
			"java.lang.int", int.class, "java.lang.long", long.class, "java.lang.float", float.class,
			"java.lang.double", double.class);
	public Object Target;

	// Calls Target's public method of the given parameter types; "java.lang.int" and the like name primitives.
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = PRIMITIVES.containsKey(types[i]) ? PRIMITIVES.get(types[i]) : Class.forName(types[i]);
		}
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}
}
