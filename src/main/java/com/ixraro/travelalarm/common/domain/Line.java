package com.ixraro.travelalarm.common.domain;

import java.util.List;

public class Line {

	/**
	 * The stops of the line, in the order the train reaches them.
	 */
	private List<LineStop> stops;

	public List<LineStop> getStops() {
		return stops;
	}

	public void setStops(List<LineStop> stops) {
		this.stops = stops;
	}

}
