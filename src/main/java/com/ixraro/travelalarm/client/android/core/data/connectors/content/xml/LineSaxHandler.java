/*
 * Builds a single ParsedLine whose stop list gets one ParsedLineStop per St element. startDocument
 * creates the line with an empty list. startElement copies the St attributes into currentStop, and
 * endElement appends that stop when St closes. getLine returns null before parsing starts.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LineSaxHandler extends DefaultHandler {

  static final AndroidLogger logger = AndroidLoggerFactory.getLogger(LineSaxHandler.class);
  /**
   * Replaced in startDocument, so each parse starts from an empty stop list.
   */
  private ParsedLine line;
  private ParsedLineStop currentStop;

  public ParsedLine getLine() {
    return line;
  }

  @Override
  public void characters(final char[] ch, final int start, final int length) throws SAXException {
    super.characters(ch, start, length);
  }

  @Override
  public void startDocument() throws SAXException {
    super.startDocument();

    this.line = new ParsedLine();
    this.line.setStops(new ArrayList<ParsedLineStop>());
  }

  @Override
  public void startElement(final String uri, final String localName, final String name, final Attributes attributes) throws SAXException {
    super.startElement(uri, localName, name, attributes);

    // Matched on localName ignoring case. Values are stored as the raw attribute strings, with x
    // going to longitude and y to latitude.
    if (localName.equalsIgnoreCase("St")) { // start a new stop
      this.currentStop = new ParsedLineStop();
      this.currentStop.setEvaId(attributes.getValue("evaId"));
      this.currentStop.setName(attributes.getValue("name"));
      this.currentStop.setArrTime(attributes.getValue("arrTime"));
      this.currentStop.setArrDelay(attributes.getValue("arrDelay"));
      this.currentStop.setADelay(attributes.getValue("adelay"));
      this.currentStop.setDepTime(attributes.getValue("depTime"));
      this.currentStop.setDepDelay(attributes.getValue("depDelay"));
      this.currentStop.setDDelay(attributes.getValue("ddelay"));
      this.currentStop.setRealInfo(attributes.getValue("realinfo"));
      // The platform is trimmed, so " 4a " becomes "4a". A blank or missing value leaves the
      // stop's platform null.
      final String platform = attributes.getValue("platform");
      if (!StringUtils.isBlank(platform)) {
        this.currentStop.setPlatform(platform.trim());
      }
      this.currentStop.setLongitude(attributes.getValue("x"));
      this.currentStop.setLatitude(attributes.getValue("y"));
    }
  }

  @Override
  public void endElement(final String uri, final String localName, final String name) throws SAXException {
    super.endElement(uri, localName, name);

    if (logger.isTraceEnabled()) {
      logger.trace("end: local:{}, name:{}, attr:{}, uri:{}", localName, name, uri);
    }

    // A stop is appended only after an St start tag has set currentStop.
    if (this.currentStop != null && localName.equalsIgnoreCase("St")) {
      this.line.getStops().add(this.currentStop);

      if (logger.isTraceEnabled()) {
        logger.trace("Line stop ({}) parsed: {}", this.line.getStops().size(), this.currentStop);
      }
    }
  }
}
