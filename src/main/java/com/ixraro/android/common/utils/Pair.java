/*
 * Holds two untyped values, either of which may be null, so readers cast them; isEmpty is true
 * only when both are null.
 */
package com.ixraro.android.common.utils;

/**
 * Two values returned together.
 */
public class Pair {

	private final Object first;
	private final Object second;

	public Pair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public Object getFirst() {
		return first;
	}

	public Object getSecond() {
		return second;
	}

	public boolean isEmpty() {
		return first == null && second == null;
	}
}
