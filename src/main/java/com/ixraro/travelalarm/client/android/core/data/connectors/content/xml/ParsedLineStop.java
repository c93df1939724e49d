/*
 * Mutable holder for one stop of a line, filled from an St element by LineSaxHandler. Each field
 * keeps the raw attribute string, or null when the attribute is absent.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

public class ParsedLineStop {

  /**
   * Comes from evaId; mName comes from name.
   */
  private String mEvaId;
  private String mName;
  private String mKey;
  /**
   * Comes from the x attribute, while mLatitude comes from y.
   */
  private String mLongitude;
  private String mLatitude;
  private String mRealInfo;
  /**
   * Trimmed by the handler, and left null when the attribute is blank.
   */
  private String mPlatform;
  /**
   * Comes from ddelay and is kept apart from mDepDelay, which comes from depDelay; the handler
   * sets the two independently.
   */
  private String mDDelay;
  private String mDepDelay;
  private String mDepTime;
  /**
   * Comes from adelay and is kept apart from mArrDelay, which comes from arrDelay.
   */
  private String mADelay;
  private String mArrDelay;
  private String mArrTime;

  public String getRealInfo() {
    return this.mRealInfo;
  }

  public String getDDelay() {
    return this.mDDelay;
  }
  
  public String getName() {
    return this.mName;
  }
  
  public void setName(final String name) {
    this.mName = name;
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

  
  public void setEvaId(final String evaId) {
    this.mEvaId = evaId;
  }

  public String getEvaId() {
    return this.mEvaId;
  }

  public void setArrTime(final String atime) {
    this.mArrTime = atime;
  }

  public void setArrDelay(final String adelay) {
    this.mArrDelay = adelay;
  }

  public void setADelay(final String adelay) {
    this.mADelay = adelay;
  }

  public void setDepTime(final String dtime) {
    this.mDepTime = dtime;
  }

  public void setDepDelay(final String ddelay) {
    this.mDepDelay = ddelay;
  }

  public void setDDelay(final String ddelay) {
    this.mDDelay = ddelay;
  }

  public void setRealInfo(final String realInfo) {
    this.mRealInfo = realInfo;
  }

  public void setPlatform(final String platform) {
    this.mPlatform = platform;
  }

  public String getDepDelay() {
    return this.mDepDelay;
  }

  public String getDepTime() {
    return this.mDepTime;
  }

  public String getADelay() {
    return this.mADelay;
  }

  public String getArrDelay() {
    return this.mArrDelay;
  }

  public String getArrTime() {
    return this.mArrTime;
  }

  public String getPlatform() {
    return this.mPlatform;
  }

  /**
   * Used by the trace logging in LineSaxHandler.
   */
  @Override
  public String toString() {
    return "ParsedLineStop [mEvaId=" + this.mEvaId + ", mName=" + this.mName + ", mKey=" + this.mKey + ", mLongitude=" + this.mLongitude
        + ", mLatitude=" + this.mLatitude + ", mRealInfo=" + this.mRealInfo + ", mPlatform=" + this.mPlatform + ", mDDelay=" + this.mDDelay
        + ", mDepDelay=" + this.mDepDelay + ", mDepTime=" + this.mDepTime + ", mADelay=" + this.mADelay + ", mArrDelay=" + this.mArrDelay
        + ", mArrTime=" + this.mArrTime + "]";
  }

}
