/*
 * Wraps the shop's remote operations for the app. Every request is built as two parallel lists of
 * parameter names and values and sent through SoapClient.callService, which returns an InputStream
 * of XML. Single-value methods scan that stream for one element and return its text, keeping the
 * last match. List methods gather field elements into one HashMap per row, start a new row at a
 * separator element, and add the final row when the closing tag of the data set arrives. Parse
 * failures are caught and printed, and the method returns whatever it had collected; since the
 * lists and lastResult are instance fields, calls on one instance must not overlap.
 */
package com.pelvaro.bookshop.utils;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Client for the shop web service. Each public method refills the shared parameter lists, calls
 * one named remote method through a new SoapClient, and pull-parses the XML reply inline. Tag
 * names are matched case-insensitively, but the map keys and return values use the
 * literals written in this file, so callers must use exactly those spellings.
 */
public final class ShopApiClient {
	/**
	 * Holds the text read by the last string-returning method that writes it. Each such method
	 * resets it to null first, so a reply that lacks the expected element or fails to parse
	 * before it gives null, never a value left by an earlier call on this instance.
	 */
	private String lastResult;
	/**
	 * Names of the request parameters, in send order. Entry i pairs with entry i of paramValues,
	 * so both lists must be filled in the same order. Every method clears it before adding, and
	 * methods that take no parameters leave it empty.
	 */
	private ArrayList paramNames = new ArrayList();
	/**
	 * Values matched to paramNames by position. Arguments are added unchanged, including null
	 * ones, which ArrayList accepts.
	 */
	private ArrayList paramValues = new ArrayList();

	/**
	 * Builds the seven-entry request for the remote selectQuery method. The argument names do not
	 * match the parameter names: key goes out as PWD, rackCode as value, searchType as STORE,
	 * searchRackType as COUNT, searchVal as SOUCE, orderType as pxname and orderVal as pxtype.
	 * Nothing but list position ties each value to its name.
	 */
	public final List queryGoods(String key, String rackCode,
			String searchType, String searchRackType, String searchVal,
			String orderType, String orderVal) {
		SoapClient client = new SoapClient();
		// Both lists are emptied first because they still hold the previous call's parameters;
		// without this the old entries would be sent ahead of the new ones, and the names would no
		// longer line up with the intended values.
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("value");
		paramNames.add("STORE");
		paramNames.add("COUNT");
		paramNames.add("SOUCE");
		paramNames.add("pxname");
		paramNames.add("pxtype");
		// Values follow the same order as the names above. Swapping two of these lines would send
		// each value under the other's name without any error.
		paramValues.add(key);
		paramValues.add(rackCode);
		paramValues.add(searchType);
		paramValues.add(searchRackType);
		paramValues.add(searchVal);
		paramValues.add(orderType);
		paramValues.add(orderVal);
		// This reply is not parsed inline. The raw stream is handed to BookXmlParser, so the row
		// shape is whatever that parser builds.
		return BookXmlParser.parseDbRecords(client.callService("selectQuery",
				paramNames, paramValues));
	}

	/**
	 * Sends exactly the same seven name and value pairs as queryGoods, in the same order and with
	 * the same odd pairing of argument to name, but to the remote selectQueryForClass method. The
	 * reply goes to the same BookXmlParser.parseDbRecords call, so both methods return rows of the
	 * same shape.
	 */
	public final List queryForClass(String key, String rackCode,
			String searchType, String searchRackType, String searchVal,
			String orderType, String orderVal) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("value");
		paramNames.add("STORE");
		paramNames.add("COUNT");
		paramNames.add("SOUCE");
		paramNames.add("pxname");
		paramNames.add("pxtype");
		paramValues.add(key);
		paramValues.add(rackCode);
		paramValues.add(searchType);
		paramValues.add(searchRackType);
		paramValues.add(searchVal);
		paramValues.add(orderType);
		paramValues.add(orderVal);
		// No try block surrounds this call, so anything callService or parseDbRecords throws goes
		// straight to the caller, unlike the methods below that parse inline and print their
		// exceptions.
		return BookXmlParser.parseDbRecords(client.callService("selectQueryForClass",
				paramNames, paramValues));
	}

	/**
	 * Sends Userid and ProductID to insertFavorites and returns the text of the ISF element in the
	 * reply, or null when no ISF element is read. The parse loop here is the pattern most methods
	 * repeat: walk the events until END_DOCUMENT, and on a start tag whose name matches, step once
	 * to reach the element's text and read it.
	 */
	public final String addFavorite(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		// The request is sent before the try block, so an exception from callService propagates to
		// the caller instead of being printed; only parser input, event reading and closing are
		// guarded.
		InputStream xmlStream = client.callService("insertFavorites",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			// An explicit UTF-8 encoding is handed to setInput, so the parser uses it instead of
			// detecting one from the stream.
			parser.setInput(xmlStream, "UTF-8");
			// Right after setInput the event is START_DOCUMENT, which matches no case in the
			// switch; each pass then advances with next() at the bottom of the loop.
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				// Only start tags are examined; text, end tags and every other event fall through
				// to the next() call below.
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// The NewDataSet wrapper matches an empty branch, so it is passed over without
					// effect; only the ISF start tag writes a result.
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						// next() moves from the ISF start tag to its content. With text inside,
						// getText returns that text; with an empty element the parser lands on the
						// end tag and the result becomes null.
						parser.next();
						// If the reply holds several ISF elements, each one overwrites the
						// previous value, so the last one wins; ISF values 1 and then 0 give "0".
						lastResult = parser.getText();
					}
					break;
				}
				// After a read above, this next() steps past the text to the closing tag, which
				// the switch then ignores on the following pass.
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			// Any exception raised while setting input, reading events or closing is printed here
			// and swallowed. The method then returns lastResult, which may already hold an ISF
			// value read before the failure, or null.
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Same request shape as addFavorite, sent to the remote addCart method, but the element read
	 * is qty rather than ISF, so the result is the qty text from the reply, or null when none is
	 * read.
	 */
	public final String addCart(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("addCart",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends only Userid to selectFavoriteData and turns the reply into a list of maps with the
	 * keys bcode, title, price and images1. Each bk start tag closes the row being filled and
	 * opens a new one, and the NewDataSet end tag adds the row still open, so rows come out right
	 * even though bk end tags are never looked at.
	 */
	public final List getFavorites(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		// record is the row being filled. It is replaced with a new map after each add instead of
		// cleared, because the list keeps a reference to the map it was given and clearing it
		// would empty the stored row.
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("selectFavoriteData",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// A field tag is stored in whichever row is open, and a tag repeated within
					// one row overwrites the earlier value in that map.
					if (elementName.equalsIgnoreCase("bcode")) {
						parser.next();
						record.put("bcode", parser.getText());
					} else if (elementName.equalsIgnoreCase("title")) {
						parser.next();
						record.put("title", parser.getText());
					} else if (elementName.equalsIgnoreCase("price")) {
						parser.next();
						record.put("price", parser.getText());
					} else if (elementName.equalsIgnoreCase("images1")) {
						parser.next();
						record.put("images1", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						// Worked example with three bk rows: the first bk start finds the map
						// empty and adds nothing, the second adds row one, the third adds row two,
						// and the NewDataSet end tag adds row three, giving three maps in reply
						// order.
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						// This add has no emptiness check, so a NewDataSet holding no bk rows
						// still yields a list with one empty map. A reply that never closes
						// NewDataSet, or fails part way, loses the row that was open.
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list is empty only when nothing was ever added, for instance when parsing stops
		// before a second bk or the NewDataSet end tag.
		return records;
	}

	/**
	 * Mirror of addFavorite: the same Userid and ProductID pair goes to removeFavorites, and the
	 * ISF text, or null, comes back through lastResult.
	 */
	public final String removeFavorite(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("removeFavorites",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Same row building as getFavorites, for selectCartData, with two extra keys, qty and Status,
	 * on each row. Status keeps its capital letter while the other keys here are lower case, so
	 * callers must look it up with that spelling.
	 */
	public final List getCartItems(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("selectCartData",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// The six field branches all write into the open row; a tag not listed here,
					// at any depth, is skipped without effect.
					if (elementName.equalsIgnoreCase("bcode")) {
						parser.next();
						record.put("bcode", parser.getText());
					} else if (elementName.equalsIgnoreCase("title")) {
						parser.next();
						record.put("title", parser.getText());
					} else if (elementName.equalsIgnoreCase("price")) {
						parser.next();
						record.put("price", parser.getText());
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						record.put("qty", parser.getText());
					} else if (elementName.equalsIgnoreCase("Status")) {
						parser.next();
						record.put("Status", parser.getText());
					} else if (elementName.equalsIgnoreCase("images1")) {
						parser.next();
						record.put("images1", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						// As in getFavorites, the open row is added without a check, so an empty
						// cart reply still gives a one-element list whose map is empty; a caller
						// counting items must allow for that map.
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Returns the text of the qty element from selectCartQtyCount. It starts from "0", so a reply
	 * with no qty element, or one that fails before reaching it, gives "0" instead of null, while
	 * an empty qty element still gives null.
	 */
	public final String getCartQtyCount(String userId) {
		SoapClient client = new SoapClient();
		String count = "0";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("selectCartQtyCount",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// There is no wrapper branch here; a qty start tag at any depth is read, and
					// the last one in the reply wins.
					if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The count is returned as text; turning it into a number, and handling null, is left to
		// the caller.
		return count;
	}

	/**
	 * Sends Userid and ProductID to the remote insertCart method and returns the qty text, or
	 * null. It is built exactly like addCart apart from the remote method name.
	 */
	public final String insertCart(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("insertCart",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends the same Userid and ProductID pair to removeCart and reads the qty element back into
	 * lastResult, returning null when none is read.
	 */
	public final String removeCart(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("removeCart",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Calls the remote method named delCart, not deleteCart, with Userid and ProductID, and
	 * returns the qty text or null.
	 */
	public final String deleteCart(String userId, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(userId);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("delCart",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends the parameter as UserID with a capital D, while the cart and favorite methods send
	 * Userid; each method passes the spelling written in it. Rows carry ONumber, total, cname,
	 * IsPay and Credate and are split on bk like the other list methods.
	 */
	public final List getWaitReceiveOrders(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectWaitReceiveOrderInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// The NewDataSet start tag is matched first only so it is passed over; rows
					// still close through bk start tags and the NewDataSet end tag.
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ONumber")) {
						parser.next();
						record.put("ONumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("total")) {
						parser.next();
						record.put("total", parser.getText());
					} else if (elementName.equalsIgnoreCase("cname")) {
						parser.next();
						record.put("cname", parser.getText());
					} else if (elementName.equalsIgnoreCase("IsPay")) {
						parser.next();
						record.put("IsPay", parser.getText());
					} else if (elementName.equalsIgnoreCase("Credate")) {
						parser.next();
						record.put("Credate", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						// With no bk rows inside NewDataSet this adds one empty map, so an account
						// with nothing waiting returns a one-element list.
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Reads the Count element from selectWaitReceiveOrderCount. The default is an empty string, so
	 * a reply with no Count element gives "" rather than null or "0", unlike getCartQtyCount.
	 */
	public final String getWaitReceiveCount(String userId) {
		SoapClient client = new SoapClient();
		String count = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectWaitReceiveOrderCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("Count")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Sends Onumber then UserID to UpdateOrderStatus. The names list is filled first and then the
	 * values list, which pairs correctly only because both follow the same order. The ISF text is
	 * returned, or null.
	 */
	public final String updateOrderStatus(String Onumber, String userId) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Onumber");
		paramNames.add("UserID");
		paramValues.add(Onumber);
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"UpdateOrderStatus", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends userName as username and Onumber to selectUserOnumberAmountCost and returns the text
	 * of the Amount element unchanged, with no numeric parsing; null means no Amount element was
	 * read.
	 */
	public final String getOrderAmount(String userName, String Onumber) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("Onumber");
		paramValues.add(userName);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserOnumberAmountCost", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("Amount")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Same request as getOrderAmount but to selectUserOnumberRealCost, reading RealCost instead of
	 * Amount and returning its text or null.
	 */
	public final String getOrderRealCost(String userName, String Onumber) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("Onumber");
		paramValues.add(userName);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserOnumberRealCost", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("RealCost")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Passes userId under the name username and shopXml under strXML; the XML string travels as an
	 * ordinary parameter value. The root element of the reply is passed over and the text of
	 * dataexchange is returned, or null.
	 */
	public final String getCartEnoughFlag(String userId, String shopXml) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("strXML");
		paramValues.add(userId);
		paramValues.add(shopXml);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectCartShowIsEnouth", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("root")) {
					} else if (elementName.equalsIgnoreCase("dataexchange")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends UserName to SelectUserReferrer and returns the text of the ID element. The
	 * cardexchange branch is empty, so the wrapper is ignored and ID is read wherever it appears.
	 */
	public final String getUserReferrer(String userName) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("UserName");
		paramValues.add(userName);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"SelectUserReferrer", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("cardexchange")) {
					} else if (elementName.equalsIgnoreCase("ID")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends UserName and FromUserName to UpdateUserReferrer and parses the reply exactly like
	 * getUserReferrer, so the value returned is the ID text, or null.
	 */
	public final String updateUserReferrer(String userName, String fromUserName) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("UserName");
		paramNames.add("FromUserName");
		paramValues.add(userName);
		paramValues.add(fromUserName);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"UpdateUserReferrer", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("cardexchange")) {
					} else if (elementName.equalsIgnoreCase("ID")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Reads member rows from selectUserMemberInfo with keys memberID, returnCode, extMessage,
	 * points, ytcoin and balance. Here cardexchange serves both as the row separator and as the
	 * row terminator, so a row is added at its own end tag rather than at NewDataSet.
	 */
	public final List getMemberInfo(String userName) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserName");
		paramValues.add(userName);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserMemberInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("memberID")) {
						parser.next();
						record.put("memberID", parser.getText());
					} else if (elementName.equalsIgnoreCase("returnCode")) {
						parser.next();
						record.put("returnCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("extMessage")) {
						parser.next();
						record.put("extMessage", parser.getText());
					} else if (elementName.equalsIgnoreCase("points")) {
						parser.next();
						record.put("points", parser.getText());
					} else if (elementName.equalsIgnoreCase("ytcoin")) {
						parser.next();
						record.put("ytcoin", parser.getText());
					} else if (elementName.equalsIgnoreCase("balance")) {
						parser.next();
						record.put("balance", parser.getText());
					} else if (elementName.equalsIgnoreCase("cardexchange")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						// Fields read while no cardexchange has opened still land in the map, but
						// without a cardexchange end tag they are never added.
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("cardexchange")) {
						// Worked example for one cardexchange element: its start tag sees an empty
						// map and adds nothing, the fields fill the map, and this end tag adds it,
						// giving a one-element list. A reply with no cardexchange returns an empty
						// list.
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends USERNAME and PWS to selectIsAllowUserLoginCount and returns the count text as the
	 * server wrote it; null means no count element was read, and interpreting the number is left
	 * to the caller.
	 */
	public final String getLoginAllowedCount(String userName, String pws) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("USERNAME");
		paramNames.add("PWS");
		paramValues.add(userName);
		paramValues.add(pws);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectIsAllowUserLoginCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("count")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * The lists are cleared but left empty, so the
	 * request carries no parameters.
	 */
	public final String fetchVcode() {
		// Returns the text of the SD element from selectUserVcode, the last one if several appear,
		// or null. The request is made before the parser is created, which changes nothing, since
		// the stream is only read after setInput.
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		InputStream xmlStream = client.callService(
				"selectUserVcode", paramNames, paramValues);
		XmlPullParser parser;
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("SD")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * The result is the raw count text from getIsUser, not a boolean. Null means no count element
	 * was read, and deciding what a given count means is left to the caller.
	 */
	public final String isUserExists(String userName) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramValues.add(userName);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"getIsUser", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("count")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Calls whatever remote method the caller names, sending input as the single parameter
	 * strInPut, and returns the strResult text. The result starts as "", so a reply without
	 * strResult gives an empty string, while an empty strResult element gives null; lastResult is
	 * not touched.
	 */
	public final String invokeRawMethod(String methodName, String input) {
		SoapClient client = new SoapClient();
		String result = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strInPut");
		paramValues.add(input);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(methodName,
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("root")) {
					} else if (elementName.equalsIgnoreCase("strResult")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Like invokeRawMethod, with pwd first as PWD.
	 */
	public final String invokePwdMethod(String pwd, String methodName, String input) {
		// Uses a local result that defaults to "" as in invokeRawMethod, so lastResult keeps
		// whatever an earlier call left there.
		SoapClient client = new SoapClient();
		String result = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("strInPut");
		paramValues.add(pwd);
		paramValues.add(input);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(methodName,
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("root")) {
					} else if (elementName.equalsIgnoreCase("strResult")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends username, offlineMemID and offlineMemberCardcode, in that order, to
	 * selectmemberAssociate and returns the ISF text, or null.
	 */
	public final String associateMember(String userName, String offlineMemID,
			String offlineMemberCardcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("offlineMemID");
		paramNames.add("offlineMemberCardcode");
		paramValues.add(userName);
		paramValues.add(offlineMemID);
		paramValues.add(offlineMemberCardcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectmemberAssociate", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Identical request to associateMember apart from the remote name selectmemberDeAssociate; it
	 * also reads ISF into lastResult.
	 */
	public final String dissociateMember(String userName, String offlineMemID,
			String offlineMemberCardcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("offlineMemID");
		paramNames.add("offlineMemberCardcode");
		paramValues.add(userName);
		paramValues.add(offlineMemID);
		paramValues.add(offlineMemberCardcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectmemberDeAssociate", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}


	/**
	 * Sends ProvinceCode and TotalCost to UserPostAgeSend1 and returns the postage text found
	 * inside root. TotalCost is passed through as the caller formatted it, with no conversion
	 * here.
	 */
	public final String calcPostage(String provinceCode, String totalCost) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("ProvinceCode");
		paramNames.add("TotalCost");
		paramValues.add(provinceCode);
		paramValues.add(totalCost);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("UserPostAgeSend1",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("root")) {
					} else if (elementName.equalsIgnoreCase("postage")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}


	/**
	 * Sends UserName, CardNum and CardPwd, in that order, to rechargeOperate and returns the ISF
	 * text, or null when none is read.
	 */
	public final String rechargeCard(String userName, String cardNum, String CardPwd) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("UserName");
		paramNames.add("CardNum");
		paramNames.add("CardPwd");
		paramValues.add(userName);
		paramValues.add(cardNum);
		paramValues.add(CardPwd);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("rechargeOperate",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Builds rows with keys isGiftSucess, ytcoin and errinfo from GiftRechargeOperate, with
	 * cardexchange marking both the start and the end of a row as in getMemberInfo. One
	 * cardexchange element in the reply gives a one-element list, and none gives an empty list.
	 */
	public final List giftRecharge(String userName, String cardNum) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserName");
		paramNames.add("CardNum");
		paramValues.add(userName);
		paramValues.add(cardNum);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("GiftRechargeOperate",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("isGiftSucess")) {
						parser.next();
						record.put("isGiftSucess", parser.getText());
					} else if (elementName.equalsIgnoreCase("ytcoin")) {
						parser.next();
						record.put("ytcoin", parser.getText());
					} else if (elementName.equalsIgnoreCase("errinfo")) {
						parser.next();
						record.put("errinfo", parser.getText());
					} else if (elementName.equalsIgnoreCase("cardexchange")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("cardexchange")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends TELEPHONE to selectIsTelRegisterCount and returns the count text, or null when no
	 * count element is read.
	 */
	public final String getTelRegisterCount(String TELEPHONE) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("TELEPHONE");
		paramValues.add(TELEPHONE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectIsTelRegisterCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("count")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends USERNAME and PAYPSWD to selectIsPaypswdCheckCount and returns the count text, or null.
	 */
	public final String getPayPasswordCheckCount(String userName, String PAYPSWD) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("USERNAME");
		paramNames.add("PAYPSWD");
		paramValues.add(userName);
		paramValues.add(PAYPSWD);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectIsPaypswdCheckCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("count")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends no parameters to selectTeJiaBcodePicture. Rows use the keys productid, Title, Price
	 * and COVERPAPER in the mixed case written here, are split on bk, and the last is added at the
	 * NewDataSet end tag.
	 */
	public final List getSpecialOfferPictures() {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectTeJiaBcodePicture", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("productid")) {
						parser.next();
						record.put("productid", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("COVERPAPER")) {
						parser.next();
						record.put("COVERPAPER", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Same row shape as getSpecialOfferPictures, with the single bcode parameter sent to
	 * selectSameClassBcodePicture.
	 */
	public final List getSameClassPictures(String bcode) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("bcode");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectSameClassBcodePicture", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("productid")) {
						parser.next();
						record.put("productid", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("COVERPAPER")) {
						parser.next();
						record.put("COVERPAPER", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Same row shape again, with type sent under the name strType to selectYxBcodePicture.
	 */
	public final List getYxPictures(String type) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strType");
		paramValues.add(type);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectYxBcodePicture", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("productid")) {
						parser.next();
						record.put("productid", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("COVERPAPER")) {
						parser.next();
						record.put("COVERPAPER", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sent in the order PWD, STORE, BCODE. Returns "" when no qty
	 * element arrives.
	 */
	public final String getStoreGoodQty(String PWD, String STORE, String BCODE) {
		SoapClient client = new SoapClient();
		String qty = new String();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("STORE");
		paramNames.add("BCODE");
		paramValues.add(PWD);
		paramValues.add(STORE);
		paramValues.add(BCODE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectStoreGoodQtyCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					// Any qty element matches, with no wrapper branch, and later ones overwrite
					// earlier ones; an empty qty gives null rather than the "" default.
					if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						qty = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qty;
	}

	/**
	 * Sends PWD, USERNAME and BCODE to selectGoodDetailInfo and collects fourteen fields per row.
	 * Rows are split on Data start tags rather than bk, and the NewDataSet end tag adds the last
	 * row.
	 */
	public final List getGoodDetail(String PWD, String userName, String BCODE) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramValues.add(PWD);
		paramNames.add("USERNAME");
		paramValues.add(userName);
		paramNames.add("BCODE");
		paramValues.add(BCODE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectGoodDetailInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("BCODE")) {
						parser.next();
						record.put("BCODE", parser.getText());
					} else if (elementName.equalsIgnoreCase("ISBN")) {
						parser.next();
						record.put("ISBN", parser.getText());
					} else if (elementName.equalsIgnoreCase("TITLE")) {
						parser.next();
						record.put("TITLE", parser.getText());
					} else if (elementName.equalsIgnoreCase("NAME")) {
						parser.next();
						record.put("NAME", parser.getText());
					} else if (elementName.equalsIgnoreCase("AUTHOR")) {
						parser.next();
						record.put("AUTHOR", parser.getText());
					} else if (elementName.equalsIgnoreCase("PUBDATE")) {
						parser.next();
						record.put("PUBDATE", parser.getText());
					} else if (elementName.equalsIgnoreCase("PRICE")) {
						parser.next();
						record.put("PRICE", parser.getText());
					} else if (elementName.equalsIgnoreCase("YXInfo")) {
						parser.next();
						record.put("YXInfo", parser.getText());
					} else if (elementName.equalsIgnoreCase("YXPrice")) {
						parser.next();
						record.put("YXPrice", parser.getText());
					} else if (elementName.equalsIgnoreCase("Store")) {
						parser.next();
						record.put("Store", parser.getText());
					} else if (elementName.equalsIgnoreCase("StoreName")) {
						parser.next();
						record.put("StoreName", parser.getText());
					} else if (elementName.equalsIgnoreCase("FRAMECODE")) {
						parser.next();
						record.put("FRAMECODE", parser.getText());
					} else if (elementName.equalsIgnoreCase("FRAMENAME")) {
						parser.next();
						record.put("FRAMENAME", parser.getText());
					} else if (elementName.equalsIgnoreCase("coverpaper")) {
						parser.next();
						record.put("coverpaper", parser.getText());
					} else if (elementName.equalsIgnoreCase("Data")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						// Worked example for a reply with a single Data row: the first flush finds
						// an empty map and adds nothing, the fields fill the map, and the
						// NewDataSet end tag adds it, giving a one-element list.
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends UserName to selectUserVcodeInfo and returns the VCODE text, or null. There is no
	 * wrapper branch, so VCODE is read at any depth.
	 */
	public final String getVerifyCode(String USERName) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("UserName");
		paramValues.add(USERName);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserVcodeInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("VCODE")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends no parameters and returns rows keyed AreaCode and AreaName from selectProvinceInfo,
	 * split on bk, with one empty map when the data set has no rows.
	 */
	public final List getProvinceList() {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectProvinceInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("AreaCode")) {
						parser.next();
						record.put("AreaCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("AreaName")) {
						parser.next();
						record.put("AreaName", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Same AreaCode and AreaName rows, from selectCityInfo, for the province passed as
	 * strProvince.
	 */
	public final List getCityList(String strProvince) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strProvince");
		paramValues.add(strProvince);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("selectCityInfo",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("AreaCode")) {
						parser.next();
						record.put("AreaCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("AreaName")) {
						parser.next();
						record.put("AreaName", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Same row shape again, from selectCountryInfo, for the city passed as strCity.
	 */
	public final List getCountryList(String strCity) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strCity");
		paramValues.add(strCity);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectCountryInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("AreaCode")) {
						parser.next();
						record.put("AreaCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("AreaName")) {
						parser.next();
						record.put("AreaName", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Rows from selectAllOrderInfo carry ONumber, total, cname, IsPay, PayType, ISSELPAY and
	 * Credate; compared with getWaitReceiveOrders this adds the PayType and ISSELPAY keys.
	 */
	public final List getAllOrders(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("selectAllOrderInfo",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ONumber")) {
						parser.next();
						record.put("ONumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("total")) {
						parser.next();
						record.put("total", parser.getText());
					} else if (elementName.equalsIgnoreCase("cname")) {
						parser.next();
						record.put("cname", parser.getText());
					} else if (elementName.equalsIgnoreCase("IsPay")) {
						parser.next();
						record.put("IsPay", parser.getText());
					} else if (elementName.equalsIgnoreCase("PayType")) {
						parser.next();
						record.put("PayType", parser.getText());
					} else if (elementName.equalsIgnoreCase("ISSELPAY")) {
						parser.next();
						record.put("ISSELPAY", parser.getText());
					} else if (elementName.equalsIgnoreCase("Credate")) {
						parser.next();
						record.put("Credate", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Same as getAllOrders but against selectWaitZhiTiOrderInfo and without the PayType key, so
	 * each row carries six keys.
	 */
	public final List getPickupWaitOrders(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectWaitZhiTiOrderInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ONumber")) {
						parser.next();
						record.put("ONumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("total")) {
						parser.next();
						record.put("total", parser.getText());
					} else if (elementName.equalsIgnoreCase("cname")) {
						parser.next();
						record.put("cname", parser.getText());
					} else if (elementName.equalsIgnoreCase("IsPay")) {
						parser.next();
						record.put("IsPay", parser.getText());
					} else if (elementName.equalsIgnoreCase("ISSELPAY")) {
						parser.next();
						record.put("ISSELPAY", parser.getText());
					} else if (elementName.equalsIgnoreCase("Credate")) {
						parser.next();
						record.put("Credate", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	public final String getPickupWaitCount(String userId) {
		SoapClient client = new SoapClient();
		// new String() is an empty string, so with no Count element the method returns "",
		// matching getWaitReceiveCount; an empty Count element gives null.
		String count = new String();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectWaitZhiTiOrderCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("Count")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Sends username and Onumber to selectOrderHDRInfo and returns rows with eleven keys. The
	 * order number key here is Onumber with a lower-case n, while the order lists use ONumber;
	 * matching ignores case, so the same tag lands under whichever key each method spells.
	 */
	public final List getOrderHeader(String userName, String Onumber) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("username");
		paramNames.add("Onumber");
		paramValues.add(userName);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectOrderHDRInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("Subtotal")) {
						parser.next();
						record.put("Subtotal", parser.getText());
					} else if (elementName.equalsIgnoreCase("Shipping")) {
						parser.next();
						record.put("Shipping", parser.getText());
					} else if (elementName.equalsIgnoreCase("total")) {
						parser.next();
						record.put("total", parser.getText());
					} else if (elementName.equalsIgnoreCase("address")) {
						parser.next();
						record.put("address", parser.getText());
					} else if (elementName.equalsIgnoreCase("paytype")) {
						parser.next();
						record.put("paytype", parser.getText());
					} else if (elementName.equalsIgnoreCase("sendtype")) {
						parser.next();
						record.put("sendtype", parser.getText());
					} else if (elementName.equalsIgnoreCase("billtype")) {
						parser.next();
						record.put("billtype", parser.getText());
					} else if (elementName.equalsIgnoreCase("Onumber")) {
						parser.next();
						record.put("Onumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("THCODE")) {
						parser.next();
						record.put("THCODE", parser.getText());
					} else if (elementName.equalsIgnoreCase("Credate")) {
						parser.next();
						record.put("Credate", parser.getText());
					} else if (elementName.equalsIgnoreCase("cname")) {
						parser.next();
						record.put("cname", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Rows from selectOrderDtlInfo carry ProductID, Title, Price, RealPrice, Qty and images1.
	 * Price and RealPrice are separate tags, so both values are kept side by side as text.
	 */
	public final List getOrderDetails(String userName, String Onumber) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("username");
		paramNames.add("Onumber");
		paramValues.add(userName);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectOrderDtlInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ProductID")) {
						parser.next();
						record.put("ProductID", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("RealPrice")) {
						parser.next();
						record.put("RealPrice", parser.getText());
					} else if (elementName.equalsIgnoreCase("Qty")) {
						parser.next();
						record.put("Qty", parser.getText());
					} else if (elementName.equalsIgnoreCase("images1")) {
						parser.next();
						record.put("images1", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	public final String getUnpaidOrderCount(String userId) {
		SoapClient client = new SoapClient();
		// Count text from selectNoPayOrderCount, or "" when no Count element arrives.
		String count = new String();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectNoPayOrderCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("Count")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Same six keys as getPickupWaitOrders, read from selectNoPayOrderInfo and split on bk.
	 */
	public final List getUnpaidOrders(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectNoPayOrderInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ONumber")) {
						parser.next();
						record.put("ONumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("total")) {
						parser.next();
						record.put("total", parser.getText());
					} else if (elementName.equalsIgnoreCase("cname")) {
						parser.next();
						record.put("cname", parser.getText());
					} else if (elementName.equalsIgnoreCase("IsPay")) {
						parser.next();
						record.put("IsPay", parser.getText());
					} else if (elementName.equalsIgnoreCase("ISSELPAY")) {
						parser.next();
						record.put("ISSELPAY", parser.getText());
					} else if (elementName.equalsIgnoreCase("Credate")) {
						parser.next();
						record.put("Credate", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends cardNumber under the name CName together with NEWPASSWORD to updatePersonalPayPassword
	 * and returns the isregister text, or null.
	 */
	public final String updatePersonalPayPassword(String cardNumber, String NEWPASSWORD) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("CName");
		paramNames.add("NEWPASSWORD");

		paramValues.add(cardNumber);
		paramValues.add(NEWPASSWORD);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"updatePersonalPayPassword", paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Same request shape and isregister read as updatePersonalPayPassword, sent to the remote
	 * updatePersonalPassword.
	 */
	public final String updatePersonalPassword(String cardNumber, String NEWPASSWORD) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("CName");
		paramNames.add("NEWPASSWORD");

		paramValues.add(cardNumber);
		paramValues.add(NEWPASSWORD);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"updatePersonalPassword", paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends CName and NewTelNum to updatePersonalTelNum and returns the isregister text, or null.
	 */
	public final String updatePersonalTelNum(String cardNumber, String newtelNum) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("CName");
		paramNames.add("NewTelNum");

		paramValues.add(cardNumber);
		paramValues.add(newtelNum);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"updatePersonalTelNum", paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Rows from selectPersonalAddress carry ID, Consignee, Address, TelPhone, ProvinceCode and
	 * Countrycode. They are split on RACKSTOCK start tags, and the last row is added at the
	 * NewDataSet end tag.
	 */
	public final List getPersonalAddresses(String cardNumber) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("CName");
		paramValues.add(cardNumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectPersonalAddress", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ID")) {
						parser.next();
						record.put("ID", parser.getText());
					} else if (elementName.equalsIgnoreCase("Consignee")) {
						parser.next();
						record.put("Consignee", parser.getText());
					} else if (elementName.equalsIgnoreCase("Address")) {
						parser.next();
						record.put("Address", parser.getText());
					} else if (elementName.equalsIgnoreCase("TelPhone")) {
						parser.next();
						record.put("TelPhone", parser.getText());
					} else if (elementName.equalsIgnoreCase("ProvinceCode")) {
						parser.next();
						record.put("ProvinceCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("Countrycode")) {
						parser.next();
						record.put("Countrycode", parser.getText());
					} else if (elementName.equalsIgnoreCase("RACKSTOCK")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						// Worked example for two RACKSTOCK rows: the first start tag adds nothing,
						// the second adds the first address, and the NewDataSet end tag adds the
						// second.
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Insert personal address.
	 * 
	 * @return result
	 */
	public final String insertPersonalAddress(String cardNumber, String address, String mobile,
			String tel, String province, String city, String district,
			String provinceCode, String cityCode, String countryCode) {
		// Values pair with names only by position: cardNumber goes as CName, address as Consignee,
		// mobile as Address, tel as TelPhone, province as Province, city as City and district as
		// Country, followed by provinceCode, cityCode and countryCode as ProvinceCode, Citycode
		// and Countrycode.
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("CName");
		paramNames.add("Consignee");
		paramNames.add("Address");
		paramNames.add("TelPhone");
		paramNames.add("Province");
		paramNames.add("City");
		paramNames.add("Country");
		paramNames.add("ProvinceCode");
		paramNames.add("Citycode");
		paramNames.add("Countrycode");

		paramValues.add(cardNumber);
		paramValues.add(address);
		paramValues.add(mobile);
		paramValues.add(tel);
		paramValues.add(province);
		paramValues.add(city);
		paramValues.add(district);
		paramValues.add(provinceCode);
		paramValues.add(cityCode);
		paramValues.add(countryCode);

		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"insertPersonalAddress", paramNames, paramValues);
		parser = Xml.newPullParser();
		// A local result is used and lastResult is left as it was; null comes back when no
		// isregister element is read.
		String result = null;
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Remove address.
	 * 
	 * @param cardNumber
	 * @param Id
	 * @return result
	 */
	public final String removeAddress(String cardNumber, String Id) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		// The argument cardNumber goes out under the name username, paired with ID, to the remote
		// removeAddress; the ISF text is returned through lastResult.
		paramNames.add("username");
		paramNames.add("ID");
		paramValues.add(cardNumber);
		paramValues.add(Id);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("removeAddress",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends username and Onumber to CancelOrder, but reads isregister, not ISF, for its result.
	 */
	public final String cancelOrder(String userName, String Onumber) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("username");
		paramNames.add("Onumber");
		paramValues.add(userName);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("CancelOrder",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Returns a flat list of values, not maps. Each of the eight matched tags appends its text in
	 * the order the tags appear in the reply, so a caller reading by index depends on that order;
	 * if one tag is missing, every later value shifts down a place. Example: RName, Email and Sex
	 * in that order fill indexes 0, 1 and 2.
	 */
	public final ArrayList getPersonalInfo(String cardNumber) {
		SoapClient client = new SoapClient();
		ArrayList record = new ArrayList();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("CName");
		paramValues.add(cardNumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectPersonalInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("RName")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("Email")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("Sex")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("Birthday")) {
						parser.next();
						// Only Birthday is trimmed. An empty element gives null, which keeps its
						// place like the other fields.
						record.add(parser.getText() == null ? null : parser.getText().trim());
					} else if (elementName.equalsIgnoreCase("TelePhone")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("CardNum")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("QQ")) {
						parser.next();
						record.add(parser.getText());
					} else if (elementName.equalsIgnoreCase("PersonID")) {
						parser.next();
						record.add(parser.getText());
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return record;
	}

	/**
	 * Sends eight parameters, CName first, to updatePersonalInfo and returns the isregister text.
	 * The default is an empty string, so no isregister element gives "" while an empty one gives
	 * null.
	 */
	public final String updatePersonalInfo(String CName, String RName,
			String Email, String Sex, String Birthday, String TelePhone,
			String QQ, String PersonID) {
		SoapClient client = new SoapClient();
		String result = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("CName");
		paramNames.add("RName");
		paramNames.add("Email");
		paramNames.add("Sex");
		paramNames.add("Birthday");
		paramNames.add("TelePhone");
		paramNames.add("QQ");
		paramNames.add("PersonID");

		paramValues.add(CName);
		paramValues.add(RName);
		paramValues.add(Email);
		paramValues.add(Sex);
		paramValues.add(Birthday);
		paramValues.add(TelePhone);
		paramValues.add(QQ);
		paramValues.add(PersonID);

		XmlPullParser parser;
		InputStream xmlStream = client.callService("updatePersonalInfo",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same as updatePersonalInfo without TelePhone, so seven parameters go to
	 * updateRegisterPersonalInfo, with the same empty-string default.
	 */
	public final String updateRegisterInfo(String CName, String RName,
			String Email, String Sex, String Birthday, String QQ,
			String PersonID) {
		SoapClient client = new SoapClient();
		String result = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("CName");
		paramNames.add("RName");
		paramNames.add("Email");
		paramNames.add("Sex");
		paramNames.add("Birthday");
		paramNames.add("QQ");
		paramNames.add("PersonID");

		paramValues.add(CName);
		paramValues.add(RName);
		paramValues.add(Email);
		paramValues.add(Sex);
		paramValues.add(Birthday);
		paramValues.add(QQ);
		paramValues.add(PersonID);

		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"updateRegisterPersonalInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		String elementName;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("isregister")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Get user id.
	 * 
	 * @return user id.
	 */
	public final String getUserId(String userName) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;

		// Sends UserName to SelectUserId and parses like getUserReferrer: the cardexchange wrapper
		// is passed over and the ID text is returned, or null.
		paramNames.add("UserName");
		paramValues.add(userName);

		XmlPullParser parser;
		InputStream xmlStream = client.callService("SelectUserId",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("cardexchange")) {
					} else if (elementName.equalsIgnoreCase("ID")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * The first argument goes out under the name password and the second under TelNum, each name
	 * added just before its value. The MESSAGE text comes back, or null.
	 */
	public final String checkMessage(String AlphaVal, String usrORPhone) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("password");
		paramValues.add(AlphaVal);
		paramNames.add("TelNum");
		paramValues.add(usrORPhone);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectMessageForCheck", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("MESSAGE")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Rows from selectUserReadHistory hold Userid, ProductID, Title, Price, ViewTime and images1,
	 * split on bk.
	 */
	public final List getReadHistory(String UserID) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(UserID);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserReadHistory", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("Userid")) {
						parser.next();
						record.put("Userid", parser.getText());
					} else if (elementName.equalsIgnoreCase("ProductID")) {
						parser.next();
						record.put("ProductID", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("ViewTime")) {
						parser.next();
						record.put("ViewTime", parser.getText());
					} else if (elementName.equalsIgnoreCase("images1")) {
						parser.next();
						record.put("images1", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Takes no parameters. Rows hold ClassCode and ClassName and are split on RACKSTOCK start
	 * tags, with the NewDataSet end tag adding the last one.
	 */
	public final List getFirstClassList() {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectGoodClassFirst", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("ClassCode")) {
						parser.next();
						record.put("ClassCode", parser.getText());
					} else if (elementName.equalsIgnoreCase("ClassName")) {
						parser.next();
						record.put("ClassName", parser.getText());
					} else if (elementName.equalsIgnoreCase("RACKSTOCK")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * The argument ClassCode is sent under the name Etype to selectGoodClassSecond; rows hold
	 * DPTCODE and DPTNAME and are built the same way as in getFirstClassList.
	 */
	public final List getSecondClassList(String ClassCode) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Etype");
		paramValues.add(ClassCode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectGoodClassSecond", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("DPTCODE")) {
						parser.next();
						record.put("DPTCODE", parser.getText());
					} else if (elementName.equalsIgnoreCase("DPTNAME")) {
						parser.next();
						record.put("DPTNAME", parser.getText());
					} else if (elementName.equalsIgnoreCase("RACKSTOCK")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends DPTCODE to selectGoodClassThird and returns rows with CLSCODE and CLSNAME, split on
	 * RACKSTOCK.
	 */
	public final List getThirdClassList(String DPTCODE) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("DPTCODE");
		paramValues.add(DPTCODE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectGoodClassThird", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("CLSCODE")) {
						parser.next();
						record.put("CLSCODE", parser.getText());
					} else if (elementName.equalsIgnoreCase("CLSNAME")) {
						parser.next();
						record.put("CLSNAME", parser.getText());
					} else if (elementName.equalsIgnoreCase("RACKSTOCK")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends USERNAME to selectUserCount and returns the count text, or null.
	 */
	public final String getUserCount(String USERNAME) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("USERNAME");
		paramValues.add(USERNAME);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("count")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends Userid and ProductID to insertHistoryWatchInfo and reads ISF with no wrapper branch,
	 * so an ISF anywhere in the reply is taken, the last one winning.
	 */
	public final String addHistoryWatch(String Userid, String bcode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("Userid");
		paramValues.add(Userid);
		paramNames.add("ProductID");
		paramValues.add(bcode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"insertHistoryWatchInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends UserID to selectUserTelNum and returns the TelePhone text, or null.
	 */
	public final String getUserTelNum(String UserID) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("UserID");
		paramValues.add(UserID);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectUserTelNum", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("TelePhone")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends RACKCODE to selectRackNameForRackCode and returns the frname text, or null.
	 */
	public final String getRackName(String rackCode) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		paramNames.add("RACKCODE");
		paramValues.add(rackCode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectRackNameForRackCode", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("frname")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	// Returns the manager user codes of a rack, separated by ";".
	public final String getRackManagers(String rackCode) {
		SoapClient client = new SoapClient();
		String result = "";
		paramNames.clear();
		paramValues.clear();
		paramNames.add("RACKCODE");
		paramValues.add(rackCode);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectRackManager", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("USERCODE")) {
						// The separator goes before every value except the first, because this
						// check runs before the value is read and sees a non-empty result only
						// once something has been appended. Example: USERCODE elements A1, B2 and
						// C3 give "A1;B2;C3", and a reply with none gives "".
						if (result.length() > 0) {
							result = result + ";";
						}
						parser.next();
						result = result + parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Takes no parameters. Rows from selectTopPicture hold id and address and are split on bk.
	 */
	public final List getTopPictures() {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectTopPicture", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("id")) {
						parser.next();
						record.put("id", parser.getText());
					} else if (elementName.equalsIgnoreCase("address")) {
						parser.next();
						record.put("address", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends OrderNum and UserId to selectOrderQuitStatus and returns the dataexchange text held in
	 * a local variable, leaving lastResult untouched; null when none is read.
	 */
	public final String getOrderQuitStatus(String OrderNum, String UserId) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("OrderNum");
		paramNames.add("UserId");
		paramValues.add(OrderNum);
		paramValues.add(UserId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectOrderQuitStatus", paramNames, paramValues);
		parser = Xml.newPullParser();
		String result = null;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("dataexchange")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends an XML string as strXML with UserId to InsertQuitInfo and returns the dataexchange
	 * text or null, also without touching lastResult.
	 */
	public final String insertQuitInfo(String listXML, String UserId) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strXML");
		paramNames.add("UserId");
		paramValues.add(listXML);
		paramValues.add(UserId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"InsertQuitInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		String result = null;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("dataexchange")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Rows from selectAllOrderMXInfo cover the items of every order, each carrying its ONumber
	 * alongside ProductID, Title, Qty, Price and images1, so a caller can group items by order.
	 */
	public final List getAllOrderDetails(String userId) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("UserID");
		paramValues.add(userId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectAllOrderMXInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ProductID")) {
						parser.next();
						record.put("ProductID", parser.getText());
					} else if (elementName.equalsIgnoreCase("ONumber")) {
						parser.next();
						record.put("ONumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("Title")) {
						parser.next();
						record.put("Title", parser.getText());
					} else if (elementName.equalsIgnoreCase("Qty")) {
						parser.next();
						record.put("Qty", parser.getText());
					} else if (elementName.equalsIgnoreCase("Price")) {
						parser.next();
						record.put("Price", parser.getText());
					} else if (elementName.equalsIgnoreCase("images1")) {
						parser.next();
						record.put("images1", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Sends Userid and Onumber to selectQuitData. Rows hold nine keys, including qty and quitqty
	 * side by side, all kept as text.
	 */
	public final List getQuitData(String userid, String Onumber) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramNames.add("Onumber");
		paramValues.add(userid);
		paramValues.add(Onumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectQuitData", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("bcode")) {
						parser.next();
						record.put("bcode", parser.getText());
					} else if (elementName.equalsIgnoreCase("Onumber")) {
						parser.next();
						record.put("Onumber", parser.getText());
					} else if (elementName.equalsIgnoreCase("title")) {
						parser.next();
						record.put("title", parser.getText());
					} else if (elementName.equalsIgnoreCase("price")) {
						parser.next();
						record.put("price", parser.getText());
					} else if (elementName.equalsIgnoreCase("realprice")) {
						parser.next();
						record.put("realprice", parser.getText());
					} else if (elementName.equalsIgnoreCase("qty")) {
						parser.next();
						record.put("qty", parser.getText());
					} else if (elementName.equalsIgnoreCase("quitqty")) {
						parser.next();
						record.put("quitqty", parser.getText());
					} else if (elementName.equalsIgnoreCase("Status")) {
						parser.next();
						record.put("Status", parser.getText());
					} else if (elementName.equalsIgnoreCase("disc")) {
						parser.next();
						record.put("disc", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Rows from selectSuggestData hold ID, UserID, DateTime, content, Report and ReTime. ID and
	 * UserID are separate tags, since the match is on the whole name.
	 */
	public final List getSuggestions(String Userid) {
		SoapClient client = new SoapClient();
		List records = new ArrayList();
		HashMap record = new HashMap();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramValues.add(Userid);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectSuggestData", paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("ID")) {
						parser.next();
						record.put("ID", parser.getText());
					} else if (elementName.equalsIgnoreCase("UserID")) {
						parser.next();
						record.put("UserID", parser.getText());
					} else if (elementName.equalsIgnoreCase("DateTime")) {
						parser.next();
						record.put("DateTime", parser.getText());
					} else if (elementName.equalsIgnoreCase("content")) {
						parser.next();
						record.put("content", parser.getText());
					} else if (elementName.equalsIgnoreCase("Report")) {
						parser.next();
						record.put("Report", parser.getText());
					} else if (elementName.equalsIgnoreCase("ReTime")) {
						parser.next();
						record.put("ReTime", parser.getText());
					} else if (elementName.equalsIgnoreCase("bk")) {
						// successfully parsed a record
						if (!record.isEmpty())
							records.add(record);
						record = new HashMap();
					}
					break;
				case XmlPullParser.END_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
						records.add(record);
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Names and values pair by position: userId goes as Userid, suggestion as Type, contDet as
	 * Content, Title as Title, Email as Email and TelNumber as Contact. The ISF text is kept in a
	 * local, so lastResult is left alone.
	 */
	public final String insertSuggestion(String userId, String suggestion,
			String contDet, String Title, String Email, String TelNumber) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("Userid");
		paramNames.add("Type");
		paramNames.add("Content");
		paramNames.add("Title");
		paramNames.add("Email");
		paramNames.add("Contact");
		paramValues.add(userId);
		paramValues.add(suggestion);
		paramValues.add(contDet);
		paramValues.add(Title);
		paramValues.add(Email);
		paramValues.add(TelNumber);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"insertSuggestInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		String result = null;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("ISF")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the status text inside root through
	 * lastResult.
	 */
	public final String sendUserMessage(String telePhone) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		lastResult = null;
		// The phone number is sent under the name telNum, and the remote method called is
		// UserMsgToSend1.
		paramNames.add("telNum");
		paramValues.add(telePhone);
		XmlPullParser parser;
		InputStream xmlStream = client.callService("UserMsgToSend1",
				paramNames, paramValues);
		parser = Xml.newPullParser();
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("root")) {
					} else if (elementName.equalsIgnoreCase("status")) {
						parser.next();
						lastResult = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastResult;
	}

	/**
	 * Sends ten parameters paired by position: orderXml as strXML, usrname as UserId, addr as
	 * strAddress, billtype as strBill, paytype as srtPay, sendtype as strTranSport, posType as
	 * isCleanShopCar, total as Shipping, PBDesp as remarks and StationId as Ad_Countrycode. The
	 * dataexchange text is returned, or null.
	 */
	public final String insertOrderInfo(String orderXml, String usrname,
			String addr, String billtype, String paytype, String sendtype,
			String posType, String total, String PBDesp, String StationId) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("strXML");
		paramNames.add("UserId");
		paramNames.add("strAddress");
		paramNames.add("strBill");
		paramNames.add("srtPay");
		paramNames.add("strTranSport");
		paramNames.add("isCleanShopCar");
		paramNames.add("Shipping");
		paramNames.add("remarks");
		paramNames.add("Ad_Countrycode");
		paramValues.add(orderXml);
		paramValues.add(usrname);
		paramValues.add(addr);
		paramValues.add(billtype);
		paramValues.add(paytype);
		paramValues.add(sendtype);
		paramValues.add(posType);
		paramValues.add(total);
		paramValues.add(PBDesp);
		paramValues.add(StationId);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"InsertOrderInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		String result = null;
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("dataexchange")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends rackcode, rackname and remark to InsertCallManagerInfo and returns the number text,
	 * defaulting to "" when no number element arrives.
	 */
	public final String insertCallManagerInfo(String strCode, String strName,
			String strRemark) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("rackcode");
		paramNames.add("rackname");
		paramNames.add("remark");
		paramValues.add(strCode);
		paramValues.add(strName);
		paramValues.add(strRemark);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"InsertCallManagerInfo", paramNames, paramValues);
		parser = Xml.newPullParser();
		String result = "";
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				String elementName;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					elementName = parser.getName();
					if (elementName.equalsIgnoreCase("NewDataSet")) {
					} else if (elementName.equalsIgnoreCase("number")) {
						parser.next();
						result = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sent in the order PWD, value, STORE, SOUCE, with no COUNT, pxname
	 * or pxtype. Returns "" when no count element arrives.
	 */
	public final String queryCount(String PWD, String value, String STORE,
			String sOUCE) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("value");
		paramNames.add("STORE");
		paramNames.add("SOUCE");
		paramValues.add(PWD);
		paramValues.add(value);
		paramValues.add(STORE);
		paramValues.add(sOUCE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectQueryCount", paramNames, paramValues);
		parser = Xml.newPullParser();
		String count = "";
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// getName is called directly in the condition; on a START_TAG event it returns
					// the tag name, so the comparison has a name to work on.
					if (parser.getName().equalsIgnoreCase("count")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Same four parameters in the same order as queryCount, sent to selectQueryCountForClass; the
	 * count text is returned, or "" when none arrives, and an empty count element gives null.
	 */
	public final String queryCountForClass(String PWD, String value, String STORE,
			String sOUCE) {
		SoapClient client = new SoapClient();
		paramNames.clear();
		paramValues.clear();
		paramNames.add("PWD");
		paramNames.add("value");
		paramNames.add("STORE");
		paramNames.add("SOUCE");
		paramValues.add(PWD);
		paramValues.add(value);
		paramValues.add(STORE);
		paramValues.add(sOUCE);
		XmlPullParser parser;
		InputStream xmlStream = client.callService(
				"selectQueryCountForClass", paramNames, paramValues);
		parser = Xml.newPullParser();
		String count = "";
		try {
			parser.setInput(xmlStream, "UTF-8");
			int eventType = parser.getEventType();
			while (true) {
				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equalsIgnoreCase("count")) {
						parser.next();
						count = parser.getText();
					}
					break;
				}
				eventType = parser.next();
			}
			xmlStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
}
