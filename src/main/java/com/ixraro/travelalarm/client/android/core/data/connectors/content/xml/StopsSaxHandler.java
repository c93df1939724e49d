/*
 * Collects a ParsedStop for each MLc element, but only while inside an MLcRes element whose flag
 * attribute is FINAL, ignoring case. The inStopsResult flag is raised at such an MLcRes start tag
 * and dropped at any MLcRes end tag. MLc elements under a result with another flag, or with no
 * flag, are therefore skipped. startElement fills currentStop from the MLc attributes, and
 * endElement appends it when the MLc closes.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content.xml;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StopsSaxHandler extends DefaultHandler {

  static final AndroidLogger logger = AndroidLoggerFactory.getLogger(StopsSaxHandler.class);
  /**
   * Created in startDocument, so getStops returns null before parsing and an empty list if no
   * final result holds stops.
   */
  private List<ParsedStop> stops;
  private ParsedStop currentStop;
  /**
   * True from the start of a FINAL MLcRes until the next MLcRes end tag.
   */
  private boolean inStopsResult = false;

  public List<ParsedStop> getStops() {
    return this.stops;
  }

  @Override
  public void characters(final char[] ch, final int start, final int length) throws SAXException {
    super.characters(ch, start, length);
  }

  @Override
  public void startDocument() throws SAXException {
    super.startDocument();

    this.stops = new ArrayList<ParsedStop>();
  }

  @Override
  public void startElement(final String namespaceUri, final String localName, final String name, final Attributes attributes) throws SAXException {

    super.startElement(namespaceUri, localName, name, attributes);

    logger.debug("start: local:{}, name:{}, attr:{}", localName, name, attributes.getLength());

    if (localName.equalsIgnoreCase("MLcRes")) {
      final String flag = attributes.getValue("flag");

      // A missing, blank or non-FINAL flag leaves inStopsResult unchanged rather than clearing it.
      if (!StringUtils.isBlank(flag)) {
        if (flag.equalsIgnoreCase("FINAL")) { // final result
          inStopsResult = true;
        }
      }
    } else if (localName.equalsIgnoreCase("MLc") && inStopsResult) {// start tag of stop
      logger.debug("start : new stop ", localName, name, attributes.getLength());

      this.currentStop = new ParsedStop();
      this.currentStop.setName(attributes.getValue("n"));
      this.currentStop.setKey(attributes.getValue("i"));
      this.currentStop.setLongitude(attributes.getValue("x"));
      this.currentStop.setLatitude(attributes.getValue("y"));
    }
  }

  @Override
  public void endElement(final String namespaceUri, final String localName, final String name) throws SAXException {

    super.endElement(namespaceUri, localName, name);

    // currentStop is non-null only when the MLc opened inside a final result. Clearing it keeps a
    // repeated end tag from adding the stop twice.
    if (localName.equalsIgnoreCase("MLc")) {
      if (currentStop != null) {
        this.stops.add(this.currentStop);
        if (logger.isDebugEnabled()) {
          logger.debug("Stop ({}) parsed: {}", this.stops.size(), this.currentStop);
        }
        this.currentStop = null;
      }
    } else if (localName.equalsIgnoreCase("MLcRes")) {
      inStopsResult = false;
    }
  }

}
