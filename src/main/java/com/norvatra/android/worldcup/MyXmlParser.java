/*
 * SAX handler that turns match-statistics and startup XML into two static objects. A MatchStats
 * element creates a fresh MatchStatsList, and later Team, Match and LiveUpdate elements add
 * standings rows, match results and an extra string to it. A start element creates a StartNode,
 * which live and release elements then fill. Only attribute values are read, and text content is
 * dropped. Each container element must come before its child elements, and callers read the
 * results through the static getters after parsing.
 */
package com.norvatra.android.worldcup;

import android.util.Log;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyXmlParser extends DefaultHandler
{
	/**
	 * Static, so these are shared by every handler instance and replaced when their container
	 * element starts.
	 */
	public static MatchStatsList statsList = null;
	public static StartNode startXml = null;
	
	
	public static MatchStatsList getStatsList() {
        return statsList;
    }

    public static void setStatsList(MatchStatsList statsList) {
        MyXmlParser.statsList = statsList;
    }
    
    public static StartNode getStartList() {
        return startXml;
    }

    public static void setStartList(StartNode startXml) {
        MyXmlParser.startXml = startXml;
    }
    
    private static final String TAG = "MyXmlParser";
    
    
	
	// boolean variables to check current element
	Boolean currentElement = false;
	String currentValue = null;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attr)
			throws SAXException
	{
		currentElement = true;
		
		
		// Elements are matched by localName, and any other element is ignored.
		if (localName.equals("MatchStats"))
		{
			// This replaces any earlier list, so rows from a previous document are not kept.
			statsList = new MatchStatsList();
		}
		else if (localName.equals("Team"))
		{
			
			 PointsTableValue pt = new PointsTableValue();
			 // Attributes.getValue returns null for an absent attribute, so missing fields stay
			 // null, and all values are kept as unparsed strings.
			 pt._id = attr.getValue("id");
			 pt.name = attr.getValue("team");
			 pt.group = attr.getValue("group");
			 pt.played = attr.getValue("played");
			 pt.won = attr.getValue("won");
			 pt.lost = attr.getValue("lost");
			 pt.tied = attr.getValue("tied");
			 pt.noresult = attr.getValue("noresult");
			 pt.points = attr.getValue("points");
			 pt.runrate = attr.getValue("runrate");
			 // This needs a preceding MatchStats element, or statsList is still null.
			 statsList.insert(pt);
			 
			 // <Team id="1" team="NED" group="A" played="0" won="0" 
			 //lost="0" tied="0" noresult="0" points="0" runrate="5.0"/>
		}
		else if (localName.equals("Match"))
		{
			MatchResult result = new MatchResult();
			result._id = attr.getValue("id");
			result.team1 = attr.getValue("team1");
			result.team2 = attr.getValue("team2");
			result.team1_score = attr.getValue("team1_score");
			result.team2_score = attr.getValue("team2_score");
			result.result = attr.getValue("result");
			
			//<Match id="1" team1="NED" team2="AUS" team1_score="100/9" team2_score="104-9" result="NED wins by 17 runs"/>
			statsList.insertResult(result);
		}
		else if (localName.equals("LiveUpdate"))
		{
			String s = attr.getValue("extra");
			statsList.setExtraString(s);
		}
		
		else if (localName.equals("start"))
		{
			startXml = new StartNode();
			Log.d(TAG, "IM AIN STATRTTTTTTTTTTTTTTTTTTTTTTT");
		}
		else if (localName.equals("live"))
		{
			String s = attr.getValue("extra");
			// This needs a preceding start element to have created startXml.
			startXml.setExtraString(s);
			Log.d(TAG, "IM AIN LIVEEEEEEEEEEEEEEEEEEEEEEEEEE");
		}
		else if (localName.equals("release"))
		{
			UpdateInfo update = new UpdateInfo();
			update._id = attr.getValue("id");
			update.table = attr.getValue("table");
			update.version = attr.getValue("version");
			
			Log.d(TAG, " table["+update.table+"] version["+update.version+"]");
			startXml.add(update);
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		currentElement = false;
		
	}

	/** Called on the following structure: <tag>characters</tag> */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException
	{
		// This only clears the flag, so element text is never stored in currentValue.
		if (currentElement)
		{
			currentElement = false;
		}
	}
	
}
