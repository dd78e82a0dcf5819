/*
 * Reads a level XML stream with SAX and builds a map from level number to that level's list of
 * blocks. Counters track the current dict depth and how many key and string elements have been
 * seen, and the end-tag handler uses them to decide what each piece of text means. A dict at depth
 * 2 becomes one ObjectInfo, appended to the current list when it closes; closing a depth 1 dict
 * stores that list under the level id. The map is never cleared, so each stream needs a new
 * handler.
 */
package com.talrovik.crayonpuzzle.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ParserHadler extends DefaultHandler {
	/**
	 * Reset by root and by each closing level dict; at 1 the key just read names a level, at 2 it
	 * belongs to the current block.
	 */
	private int keyCount = 0;
	private int dictCount = 0;
	private int stringCount = 0;
	private boolean shouldFetchType;
	private boolean shouldFetchPosition;
	int levelId;
	List<ObjectInfo> lst = new ArrayList<ObjectInfo>();
	Map map = new HashMap<Integer, List<ObjectInfo>>();
	ObjectInfo objectInfo = null;

	/**
	 * Collects characters since the last end tag, so values include whitespace between tags, which
	 * the trim calls remove.
	 */
	private StringBuilder text = new StringBuilder();

	/**
	 * Returns the map even after a failure, so a malformed file gives a partial or empty map
	 * instead of an exception; the stream is closed in every case.
	 */
	public Map parse(InputStream urlInputStream) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			if (spf != null) {
				// The handler reads localName, which the parser fills only when namespace-aware.
				spf.setNamespaceAware(true);
				SAXParser sp = spf.newSAXParser();
				sp.parse(urlInputStream, this);
			}

		} catch (Exception e) {
			System.out.println("Exception: " + e);
			e.printStackTrace();
		} finally {
			if (urlInputStream != null) {
				try {
					urlInputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
		return map;
	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) {

		if (localName.equalsIgnoreCase("root")) {
			// Initialize something before starting parsing
			keyCount = 0;
			dictCount = 0;
		} else if (localName.equalsIgnoreCase("key")) {
			keyCount++;
		} else if (localName.equalsIgnoreCase("dict")) {

			dictCount++;
			stringCount = 0;

			if (dictCount == 2) {
				objectInfo = new ObjectInfo();
			}
		} else if (localName.equalsIgnoreCase("string")) {
			stringCount++;
		}
	}

	// on closing tag
	@Override
	public void endElement(String uri, String localName, String qName) {

		if (localName.equalsIgnoreCase("root")) {
			return;
		} else if (localName.equalsIgnoreCase("key")) {
			shouldFetchPosition = false;
			shouldFetchType = false;
			switch (keyCount) {
			case 1:
				String levelString = text.toString().trim();
				// The level id is the number after the Level prefix, so Level12 gives 12; text
				// without such a number makes parseInt throw, which ends parsing through the catch
				// in parse.
				levelId = Integer.parseInt(levelString.substring("Level"
						.length()));
				lst = null;
				lst = new ArrayList<ObjectInfo>();
				break;
			case 2:
				if(objectInfo!=null)
				objectInfo.key = text.toString().trim();
				break;

			default:
				break;
			}

		} else if (localName.equalsIgnoreCase("dict")) {

			switch (dictCount) {
			case 1:
				map.put(levelId, lst);
				keyCount = 0;
				stringCount = 0;
				break;
			case 2:
				lst.add(objectInfo);
				objectInfo = null;
				// Set back to 1 so the next key counts as 2 and is read as a block key, not a
				// level name.
				keyCount = 1;
				break;

			default:
				break;
			}
			dictCount--;

		} else if (localName.equalsIgnoreCase("string")) {
			// Within a block the first string is the position and the second the type; further
			// strings are ignored, and each dict start resets the count.
			switch (stringCount) {
			case 1:
				shouldFetchPosition = false;
				objectInfo.position = Integer.parseInt(text.toString().trim());
				break;
			case 2:
				shouldFetchType = false;
				objectInfo.type = Integer.parseInt(text.toString().trim());
				break;
			default:
				break;
			}

		}
		text.setLength(0);

	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	/**
	 * Sets placeholder proxy host and port system properties.
	 */
	public static void _setProxy() throws IOException {
		Properties systemProperties = System.getProperties();

		systemProperties.put("proxyHost", "<Proxy IP Address>");

		systemProperties.put("proxyPort", "<Proxy Port Number>");

		System.setProperties(systemProperties);
	}
}
