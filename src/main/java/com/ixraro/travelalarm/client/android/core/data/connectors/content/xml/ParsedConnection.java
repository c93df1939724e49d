/*
 * Mutable holder for one journey's attributes, filled by ConnectionsSaxHandler. Values are kept as
 * raw strings with no parsing or validation.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

public class ParsedConnection {

  /**
   * Set from fpDate, and this class has no getter for it, so it is only visible through toString.
   */
  private String mDate;
  private String mTime;
  /**
   * Comes from depStation; mDestination comes from targetLoc and mName from prod.
   */
  private String mStart;
  private String mDestination;
  /**
   * Holds either the trimmed e_delay value with a leading plus, or the unchanged delay attribute.
   */
  private String mDelay;
  private String mDelayReason;
  private String mName;
  private String mPlatform;
  /**
   * Holds the header and lead text of a HIMMessage, joined by a space.
   */
  private String mMessage;
  private String mDirection;

  public void setDate(final String date) {
    this.mDate = date;
  }

  public String getTime() {
    return mTime;
  }

  public void setTime(final String time) {
    this.mTime = time;
  }

  public String getStart() {
    return mStart;
  }

  public void setStart(final String start) {
    this.mStart = start;
  }

  public String getDestination() {
    return mDestination;
  }

  public void setDestination(final String destination) {
    this.mDestination = destination;
  }

  public String getName() {
    return mName;
  }

  public void setName(final String name) {
    this.mName = name;
  }

  public String getPlatform() {
    return mPlatform;
  }

  public void setPlatform(final String platform) {
    this.mPlatform = platform;
  }

  public String getDelay() {
    return mDelay;
  }

  public void setDelay(final String delay) {
    this.mDelay = delay;
  }

  public String getDelayReason() {
    return mDelayReason;
  }

  public void setDelayReason(final String delayReason) {
    this.mDelayReason = delayReason;
  }

  public String getMessage() {
    return mMessage;
  }

  public void setMessage(final String message) {
    this.mMessage = message;
  }

  @Override
  public String toString() {
    return "ParsedConnection [mDate=" + mDate + ", mTime=" + mTime + ", mStart=" + mStart + ", mDestination=" + mDestination + ", mDelay="
        + mDelay + ", mDelayReason=" + mDelayReason + ", mName=" + mName + ", mPlatform=" + mPlatform + ", mMessage=" + mMessage + "]";
  }

  public String getDirection() {
    return mDirection;
  }

  /**
   * Stores the value of the dirnr attribute.
   */
  public void setDirection(final String dirnr) {
    this.mDirection = dirnr;
  }
}
