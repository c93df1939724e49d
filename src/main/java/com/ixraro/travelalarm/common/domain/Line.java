package com.ixraro.travelalarm.common.domain;

import java.util.List;

public class Line {

	/**
	 * This is a raw List with no fixed element type, so callers must know what it holds.
	 */
	private List lines;

	public List getLines() {
		return lines;
	}

	public void setLines(List lines) {
		this.lines = lines;
	}

}
