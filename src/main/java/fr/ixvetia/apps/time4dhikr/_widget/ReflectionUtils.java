/*
 * Calls a public method by name through reflection and returns a fallback value, instead of
 * throwing, when the method is missing, not accessible or throws.
 */
package fr.ixvetia.apps.time4dhikr._widget;

import java.lang.reflect.InvocationTargetException;

public class ReflectionUtils {

	/**
	 * Returns null both on failure and when the method returns null or void.
	 */
	public static Object tryInvoke(final Object object, final String methodName, final Class<?>[] parameterTypes, final Object... parameters) {
		try {
			return object.getClass()
				.getMethod(methodName, parameterTypes)
				.invoke(object, parameters);
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			return null;
		}
	}

	/**
	 * Calls a public method with no arguments. The cast is unchecked, so a result of the wrong
	 * type is not caught here.
	 */
	public static <E> E callWithDefault(Object instance, String methodName, E defaultValue) {
		try {
			return (E)instance.getClass()
				.getMethod(methodName, (Class<?>[])null)
				.invoke(instance);
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			return defaultValue;
		}
	}
}
