/*
 * A SAX handler that turns an update XML document into an IResultQuery of database commands and a
 * list of download links. The start element carries the new version, and parsing aborts with
 * SAXException when a current version was set and the new one is not higher. Each insert, update
 * or delete element builds an IQuery from its attributes and nested cv elements and adds it to the
 * result at its closing tag. Call setVersion before parsing, then read getResult, getNewVersion
 * and getDnList.
 */
package com.norvatra.android.service;

import com.norvatra.android.worldcup.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ICheckUpdate extends DefaultHandler {
    private static final String TAG = ICheckUpdate.class.getSimpleName();

    public static final String TAG_START="start";
    public static final String TAG_INSERT="insert";
    public static final String TAG_UPDATE="update";
    public static final String TAG_DELETE="delete";
    public static final String TAG_CV="cv";
    public static final String TAG_DN="dn";

    public static final String ATTR_TABLE="tbl";
    public static final String ATTR_NAME="name";
    public static final String ATTR_VALUE="value";
    public static final String ATTR_VERSION="ver";
    public static final String ATTR_COND="cond";
    public static final String ATTR_STR="str";
    public static final String ATTR_LINK="link";

    private Boolean currentElement = false;
    private IQuery q;
    private IResultQuery result;
    
    /**
     * -1 means no current version was given, which disables both the version check and the link
     * filtering.
     */
    private int mCurVer = -1;
    private int mNewVer = -1; 
    public ArrayList <String>dnList;
    
    public ICheckUpdate() {
    }
    
    public void setVersion(int ver) {
        mCurVer = ver;
    }
    
    public int getVersion() {
        return mCurVer;
    }
    
    public IResultQuery getResult() {
        return result;
    }
    
    public ArrayList<String> getDnList() {
        return dnList;
    }
    
    public int getNewVersion() {
        return mNewVer;
    }

    
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        currentElement = true;
        Log.t(TAG, "startElement() - " + localName);

        if (localName.equals(TAG_START)) {
            // A fresh result and link list are created at each start element, so later elements
            // depend on start coming first.
            result = new IResultQuery();
            String str = attributes.getValue(ATTR_VERSION);
            if (str != null) {
                mNewVer = Integer.valueOf(str);
                // The result's version is set only when a current version is known. For example,
                // with current 3, ver="3" aborts parsing, while ver="4" sets the result to version
                // 4.
                if (mCurVer != -1) {
                    if (mNewVer <= mCurVer) {
                        Log.d(TAG, "No update required, At same verison.");
                        throw new SAXException("Update not required");
                    }
                    result.setVersion(mNewVer);
                }
            }
            dnList = new ArrayList <String>();
        }

        else if (localName.equals(TAG_INSERT)) {
            extractAttributes(DbUtility.INSERT, attributes);
        }

        else if (localName.equals(TAG_UPDATE)) {
            extractAttributes(DbUtility.UPDATE, attributes);
        }

        else if (localName.equals(TAG_DELETE)) {
            extractAttributes(DbUtility.DELETE, attributes);
        }

        else if (localName.equals(TAG_CV)) {
            // The pair is added to the most recently created query, so cv must follow an insert,
            // update or delete element.
            q.mCv.put(attributes.getValue(ATTR_NAME),
                    attributes.getValue(ATTR_VALUE));
        }

        else if (localName.equals(TAG_DN)) {
            int ver = Integer.valueOf(attributes.getValue(ATTR_VERSION));
            
            Log.d(TAG,"Version: Current:"+mCurVer+" dnVer:"+ver);
            
            // A link is kept if the current version is unknown, the link's ver is -1, or the link
            // is newer. With current 5, ver 6 and -1 are kept and ver 5 is skipped.
            if (mCurVer == -1 || ver == -1 || mCurVer < ver) {
                dnList.add(attributes.getValue(ATTR_LINK));
            } 
        }

        else {
            Log.e(TAG, "Invalid tag found..."+localName);
        }
    }

    /**
     * Reads attributes by position, not by name. The first is the table and, for update and
     * delete, the second is the condition; the rest become column name/value pairs. For example,
     * an update with attributes tbl, cond and a="1" gives one column a=1.
     */
    private void extractAttributes(int command, Attributes attributes) {

        q = new IQuery();
        q.setCommand(command);
        q.setTable(attributes.getValue(0));

        int idx = 1;
        int len = attributes.getLength();
        if (command == DbUtility.UPDATE || command == DbUtility.DELETE) {
            Log.d(TAG, "ATRRIBUTE NAME:::::::::: "+attributes.getQName(idx));
            q.setCond(attributes.getValue(idx));
            idx++;
        } 
        for (int i = idx; i < len; i++) {
            q.mCv.put(attributes.getQName(i), attributes.getValue(i));
            Log.d(TAG, "cv[" + i + "] " + attributes.getQName(i) + ", "
                    +attributes.getValue(i));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;

        if (localName.equals(TAG_START)) {
            Log.d(TAG, "Parsing completed...");
        }

        else if (localName.equals(TAG_INSERT)) {
            // Adds the query built at the matching start tag, which relies on insert, update and
            // delete not being nested inside each other.
            result.addQuery(q);
        } else if (localName.equals(TAG_UPDATE)) {
            result.addQuery(q);
        } else if (localName.equals(TAG_DELETE)) {
            result.addQuery(q);
        } else if (localName.equals(TAG_DN)) {
        } else {
            Log.e(TAG, "Invalid tag found...");
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Text content is ignored, and this only clears the flag set in startElement.
        if (currentElement) // we shouldn't have any character data....discard
            currentElement = false;
    }

}
