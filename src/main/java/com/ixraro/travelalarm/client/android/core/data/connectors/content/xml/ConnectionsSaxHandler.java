/*
 * Turns a SAX event stream into a list of ParsedConnection objects, one per Journey element.
 * startDocument creates the list. startElement fills a new ParsedConnection from the Journey
 * attributes and can attach a message from a nested HIMMessage element. endElement appends the
 * connection when the Journey closes. The currentConnection field carries the journey in progress
 * between these callbacks, so one handler instance serves one parse at a time.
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

public class ConnectionsSaxHandler extends DefaultHandler {

  static final AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectionsSaxHandler.class);
  /**
   * Created fresh in startDocument, so it is null until parsing starts and empty if the document
   * has no Journey element.
   */
  private List<ParsedConnection> connections;
  /**
   * Non-null only between a Journey start tag and its end tag, so HIMMessage elements outside that
   * span are ignored.
   */
  private ParsedConnection currentConnection;

  public List<ParsedConnection> getConnections() {
    return this.connections;
  }

  /**
   * Only delegates, so element text is never collected and every value comes from attributes.
   */
  @Override
  public void characters(final char[] ch, final int start, final int length) throws SAXException {
    super.characters(ch, start, length);
  }

  @Override
  public void startDocument() throws SAXException {
    super.startDocument();

    this.connections = new ArrayList<ParsedConnection>();
  }

  @Override
  public void startElement(final String uri, final String localName, final String name, final Attributes attributes) throws SAXException {

    super.startElement(uri, localName, name, attributes);

    if (logger.isDebugEnabled()) {
      logger.debug("start: local:{}, name:{}, attr:{}", localName, name, attributes.getLength());
    }

    // Element names are matched on localName ignoring case, so Journey and JOURNEY both start a
    // connection.
    if (localName.equalsIgnoreCase("Journey")) {
      // start tag of connection
      this.currentConnection = new ParsedConnection();
      this.currentConnection.setDate(attributes.getValue("fpDate"));
      this.currentConnection.setStart(attributes.getValue("depStation"));

      String delay = attributes.getValue("e_delay");

      // A non-blank e_delay wins over delay: it is trimmed and given a leading plus, so " 5 "
      // becomes "+5" and "+3" stays "+3". Otherwise the raw delay attribute is stored unchanged
      // and may be null.
      if (!StringUtils.isBlank(delay)) {
        delay = delay.trim();
        if (!delay.startsWith("+")) {
          delay = "+" + delay;
        }

        this.currentConnection.setDelay(delay);
      }
      else {
        this.currentConnection.setDelay(attributes.getValue("delay"));
      }

      this.currentConnection.setDelayReason(attributes.getValue("delayReason"));
      this.currentConnection.setDestination(attributes.getValue("targetLoc"));
      this.currentConnection.setTime(attributes.getValue("fpTime"));
      this.currentConnection.setName(attributes.getValue("prod"));
      this.currentConnection.setPlatform(attributes.getValue("platform"));
      this.currentConnection.setDirection(attributes.getValue("dirnr"));
    } else if (localName.equalsIgnoreCase("HIMMessage") && this.currentConnection != null && attributes != null){
      // Joins header and lead with one space: header "Works" and lead "Track closed" give "Works
      // Track closed", header alone gives "Works ", and neither gives an empty string. A later
      // HIMMessage in the same Journey overwrites the earlier message.
      StringBuffer msg = new StringBuffer();

      String message = attributes.getValue("header");

      if (!StringUtils.isBlank(message)) {
        msg.append(message).append(" ");
      }

      message = attributes.getValue("lead");

      if (!StringUtils.isBlank(message)) {
        msg.append(message);
      }

      this.currentConnection.setMessage(msg.toString());

    }
  }

  @Override
  public void endElement(final String uri, final String localName, final String name) throws SAXException {

    super.endElement(uri, localName, name);

    logger.debug("end: local:{}, name:{}, attr:{}, uri:{}", localName, name, uri);

    if (this.currentConnection != null && localName.equalsIgnoreCase("Journey")) {
      this.connections.add(this.currentConnection);

      if (logger.isDebugEnabled()) {
        logger.debug("Connection ({}) parsed: {}", this.connections.size(), this.currentConnection);
      }
      // Clearing the field keeps a repeated Journey end tag from adding the same object twice.
      this.currentConnection = null;
    }
  }
}
