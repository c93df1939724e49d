package com.ixraro.travelalarm.common.domain;

import java.util.List;

public class Line {

	/**
	 * The stops of the line, in the order the train reaches them.
	 */
	private List<LineStop> lines;

	public List<LineStop> getLines() {
		return lines;
	}

	public void setLines(List<LineStop> lines) {
		this.lines = lines;
	}

}
