/*
 * Parses an XML chat script into LessonItem states keyed by their id attribute, plus a rotating
 * list of messages for unmatched replies and the ids of states marked as success. The constructor
 * turns off DOCTYPE declarations and parses the stream. It reads the root name and the
 * InvalidMessages block first, then every State element. Any parser or I/O error is rethrown as
 * IllegalStateException. ScriptBot adds states at run time through addState, using nextId as their
 * key.
 */
package com.landelor.bot;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChatScript {
	private HashMap<String, LessonItem> statesById = new HashMap<String, LessonItem>();
	private ArrayList<String> invalidMessages = new ArrayList<String>();
    private String invalidTitle;
	private int invalidIndex = 0;
	private ArrayList<String> successStateIds = new ArrayList<String>();

	private Document document;

	/**
	 * Starts at 1000 and grows by one for each parsed state and each added state, so after parsing
	 * five states it is 1005; synthetic states take its current value as their key.
	 */
	public int nextId = 1000;

	public String scriptName;
	
	public ChatScript(InputStream is) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// refuse DOCTYPE declarations so no external entities are resolved
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ignored) {
			// parser does not support the feature
		}

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.parse(is);
			parseInvalidMessages();
     	    parseStates();
		} catch (ParserConfigurationException pce) {
			throw new IllegalStateException(pce);
		} catch (SAXException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void parseStates() {
		// getElementsByTagName matches all descendants, so nested State elements are read too, and
		// the keyword, message and clue lookups below also search the whole subtree of a state.
		NodeList items = document.getDocumentElement().getElementsByTagName("State");
		if (items != null) {
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				String id = item.getAttribute("id");
				ArrayList<String> messages = new ArrayList<String>();
				NodeList nodeList = item.getElementsByTagName("message");
				if ("true".equals(item.getAttribute("success"))) {
					successStateIds.add(id);
				}
				for (int j = 0; nodeList != null && j < nodeList.getLength(); j++) {
					Element next = (Element) nodeList.item(j);
					messages.add(next.getFirstChild().getNodeValue());
				}

				ArrayList<ExtraData> extras = parseKeywords(item);

				NodeList nList = item.getElementsByTagName("displayName");
				String title = null;
				if (nList != null && nList.getLength() > 0) {
					title = nList.item(0).getFirstChild().getNodeValue();
				}
				LessonItem state = new LessonItem(id, title, messages, extras);

				nList = item.getElementsByTagName("clue");
				for (int j = 0; nList != null && j < nList.getLength(); j++) {
					state.addHint(((Element) nList.item(j)).getFirstChild().getNodeValue());
				}
				
				String meaning = firstValue(item, "meaning");
				// Every parsed state gets exactly one pair, whose answer is null when the state
				// has no answer element; getAllTargets skips those.
				state.addPair(firstValue(item, "answer"), null);
				state.setMeaning(meaning);

				nextId++;
				statesById.put(id, state);
			}
		}
	}

	/**
	 * Returns the text of the first matching descendant, or null when there is none.
	 */
	private String firstValue(Element item, String tagName) {
		NodeList nList = item.getElementsByTagName(tagName);
		return nList.getLength() > 0 ? ((Element) nList.item(0)).getFirstChild().getNodeValue() : null;
	}

	public LessonItem getState(String stateName) {
		return statesById.get(stateName);
	}

	public void addState(LessonItem state) {
		statesById.put(state.getKey(), state);
		nextId++;
	}

	public ArrayList<ExtraData> parseKeywords(Element item) {
		ArrayList<ExtraData> extras = new ArrayList<ExtraData>();
		NodeList nList = item.getElementsByTagName("keyword");

		if (nList != null && nList.getLength() > 0) {
			for (int i = 0; i < nList.getLength(); i++) {
				Element next = (Element) nList.item(i);
				String text = next.getFirstChild().getNodeValue();
				String target = next.getAttribute("target");
				String className = next.getAttribute("className");
				String arg = next.getAttribute("arg");
				String learn = next.getAttribute("variable");
				int points = 0;
				try {
					// A missing or non-numeric points attribute leaves points at 0.
					points = Integer.valueOf(next.getAttribute("points"));
				} catch (Exception e) {
				    //ignore
				}
				String storeIn = next.getAttribute("learn");
				// Produces one entry per comma-separated part, all sharing the element's
				// attributes; for example the text "yes, yeah" yields entries for "yes" and
				// "yeah".
				String[] parts = text.split(",");
				for (String part : parts) {
					 part = part.trim();
					extras.add(new ExtraData(part, target, className, arg, learn, points, storeIn));
				}
			}
		}
		return extras;
	}

	public List<String> getAllTargets() {
		List<String> targets = new ArrayList<String>();
		// The order follows the HashMap, so it is not fixed.
		for (LessonItem item : statesById.values()) {
		    if (item.getPairs() != null) {
    			for (LessonItem.AnswerPair pair : item.getPairs()) {
                    if (pair.answer != null) {
                        targets.add(pair.answer);
                    }
    			}
		    }
		}
		return targets;
	}

	/**
	 * Cycles through the messages in order and wraps: with three messages, calls return the first,
	 * second and third, then the first again. At least one message must exist.
	 */
	public String nextInvalidMessage() {
		String message = invalidMessages.get(invalidIndex);
		invalidIndex++;
		if (invalidIndex >= invalidMessages.size()) {
			invalidIndex = 0;
		}
		return message;
	}

	public String getInvalidTitle() {
		return invalidTitle;
	}

	public Collection<String> getSuccessStateIds() {
		// Returns the internal list itself, not a copy.
		return successStateIds;
	}

	private void parseInvalidMessages() {
		Element el = document.getDocumentElement();
		scriptName = el.getAttribute("name");

		// The script must contain an InvalidMessages element; only its first occurrence is read.
		el = (Element) el.getElementsByTagName("InvalidMessages").item(0);
		NodeList nList = el.getElementsByTagName("displayName");
		if (nList != null && nList.getLength() > 0) {
			invalidTitle = ((Element) nList.item(0)).getFirstChild().getNodeValue();
		}
		nList = el.getElementsByTagName("message");
		if (nList != null && nList.getLength() > 0) {
			for (int i = 0; i < nList.getLength(); i++) {
				el = (Element) nList.item(i);
				String nextValue = el.getFirstChild().getNodeValue();
				invalidMessages.add(nextValue);
			}
		}
	}
}
