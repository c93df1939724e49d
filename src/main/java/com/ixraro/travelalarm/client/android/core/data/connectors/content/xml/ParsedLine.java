/*
 * Holds the stop list of one line; LineSaxHandler sets it to a list of ParsedLineStop objects when
 * the document starts.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

import java.util.List;

public class ParsedLine {

  private List mStops;

  public ParsedLine() {
  }

  public List getStops() {
    return mStops;
  }

  public void setStops(final List stops) {
    this.mStops = stops;
  }
}
