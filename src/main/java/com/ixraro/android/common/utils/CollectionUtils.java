/*
 * Linear search over a collection with a test supplied by the caller. The same extra-arguments
 * array reaches every test call, so one predicate can be reused with different values.
 */
package com.ixraro.android.common.utils;

import java.util.Collection;

public class CollectionUtils {

	/**
	 * A test on one element, with the arguments given to find.
	 */
	public interface Predicate {
		boolean test(Object item, Object[] args);
	}

	/**
	 * The first element the predicate accepts, or null.
	 */
	public static Object find(Collection collection, Predicate predicate, Object... args) {
		for (Object item : collection) {
			if (predicate.test(item, args)) {
				return item;
			}
		}
		return null;
	}
}
