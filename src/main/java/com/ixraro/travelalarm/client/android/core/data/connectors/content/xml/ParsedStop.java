/*
 * Mutable holder for one stop candidate that StopsSaxHandler reads from an MLc element. All values
 * are kept as raw strings.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

public class ParsedStop {

  private String mName;
  /**
   * Comes from the i attribute; mName comes from n, mLongitude from x and mLatitude from y.
   */
  private String mKey;
  private String mLongitude;
  private String mLatitude;

  public ParsedStop() {
  }

  public String getName() {
    return this.mName;
  }

  public void setName(final String name) {
    this.mName = name;
  }

  public String getKey() {
    return this.mKey;
  }

  public void setKey(final String key) {
    this.mKey = key;
  }

  public String getLongitude() {
    return this.mLongitude;
  }

  public void setLongitude(final String longitude) {
    this.mLongitude = longitude;
  }

  public String getLatitude() {
    return this.mLatitude;
  }

  public void setLatitude(final String latitude) {
    this.mLatitude = latitude;
  }

  @Override
  public String toString() {
    return "ParsedStop [mName=" + this.mName + ", mKey=" + this.mKey + ", mLongitude=" + this.mLongitude + ", mLatitude=" + this.mLatitude + "]";
  }

}
