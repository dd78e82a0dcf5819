/*
 * Reads an XML resource with a pull parser into a map from level id to that level's objects. Each
 * level start tag opens a new list, each object tag appends to the current list, and each level
 * end tag stores it under its id. A repeated id replaces the earlier list.
 */
package com.talrovik.crayonpuzzle.util;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLParser {

	public static Map runParser(Activity ctx, int levels) throws XmlPullParserException, IOException{
	
		ObjectInfo objInfo = null;
		List<ObjectInfo> lst = new ArrayList<>();
		Map<Integer, List<ObjectInfo>> map = new HashMap<Integer, List<ObjectInfo>>();
		int levelId = 0;
		
		XmlPullParser xpp = ctx.getResources().getXml(levels);
	    int eventType = xpp.getEventType();
	    while (eventType != XmlPullParser.END_DOCUMENT){
	     if(eventType == XmlPullParser.START_TAG) {
	    	 if(xpp.getName().equals("level")){
	    		 lst = new ArrayList<ObjectInfo>();
	    		 // Attributes are read by position: the first must be an integer, else parseInt
	    		 // throws NumberFormatException.
	    		 levelId = Integer.parseInt(xpp.getAttributeValue(0));
	    			
	    	 } else if(xpp.getName().equals("object")){
	    		 objInfo = new ObjectInfo();
	    		 // Object attributes must come in the order key, position, type.
	    		 objInfo.key = xpp.getAttributeValue(0);
	    		 objInfo.position = Integer.parseInt(xpp.getAttributeValue(1));
	    		 objInfo.type = Integer.parseInt(xpp.getAttributeValue(2));

	    		 lst.add(objInfo);
	    	 }
	     }else if(eventType == XmlPullParser.END_TAG){
	    	 if(xpp.getName().equals("level")){
	    		 map.put(levelId, lst);
	    	 }
	     }
	     eventType = xpp.next();
	    }
		return map;
	}
}
