/*
 * Parses an XML update feed from a stream into an IResultQuery of database changes, and keeps the
 * compared versions and any download links on the instance. search reads the "ver" attribute of
 * the <start> tag and returns null early when the caller's version is already at least that high.
 * <dn> tags add links to dnList, and insert, update or delete tags become IQuery objects. Callers
 * read getDnList, getFileVersion and getCurVersion after search; each call to search resets
 * dnList.
 */
package com.norvatra.android.service;

import com.norvatra.android.worldcup.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class Update {
    private static final String TAG = Update.class.getSimpleName();
    private int curVer;
    private int fileVer;
    private ArrayList<String> dnList;
    
    /**
     * Created once when the class loads; a failure is rethrown unchecked, which makes the class
     * unusable.
     */
    private static XmlPullParserFactory xmlFactory;
     static {
        try {
            xmlFactory = XmlPullParserFactory.newInstance();
       } catch (XmlPullParserException e) {
            throw new RuntimeException(e);
        }
    }

    
    public IResultQuery search(final int cVersion,
            final InputStream responseStream) throws ClientProtocolException,
            IOException, XmlPullParserException {
        curVer = cVersion;
        dnList = new ArrayList<String>();
        
        XmlPullParser xml = xmlFactory.newPullParser();
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        xml.setInput(responseStream, "UTF-8");
        String tag;
        IResultQuery result = new IResultQuery();
        IQuery q;
        boolean done = false;
        while (!done) {
            switch (xml.next()) {

            case XmlPullParser.START_DOCUMENT: {
                break;
            }
            case XmlPullParser.START_TAG: {
                tag = xml.getName();
                Log.d(TAG, "           Tag name: " + tag);
                if ("start".equals(tag)) {
                    if (xml.getAttributeCount() != 0) {
                        String name = xml.getAttributeName(0);
                        if ("ver".equals(name)) {
                            // With cVersion 12 and ver="12" or lower, the result is null and
                            // parsing stops; with ver="13" parsing goes on and queries are
                            // collected. The break leaves only the switch, and done ends the loop.
                            fileVer = Integer.valueOf(xml.getAttributeValue(0));
                            if (curVer >= fileVer) {
                                Log.d(TAG,"Up to date, No UPDATE REQUIRED...");
                                result = null;
                                done = true;
                                break;
                            }
                        }
                    }
                } else if ("dn".equals(tag)) {
                    // The first attribute is the link's version and the second its address. With
                    // curVer 5, dnV 7 is kept and dnV 5 is skipped, while -1 on either side keeps
                    // the link regardless.
                    int dnV = Integer.valueOf(xml.getAttributeValue(0));
                    Log.d(TAG, "Version: Current:" + curVer + " dnVer:" + dnV);
                    Log.d(TAG, "Link: " + xml.getAttributeValue(1));
                    if(dnV == -1 || curVer == -1 || curVer < dnV){
                        dnList.add(xml.getAttributeValue(1));
                    }
                } else {
                    // Every other start tag, including wrapper elements, goes to
                    // extractAttributes, which returns null for unknown names so they are skipped.
                    q = extractAttributes(tag, xml);
                    if (null != q) {
                        result.addQuery(q);
                    }
                }
                break;
            }

            case XmlPullParser.END_DOCUMENT: {
                done = true;
                break;
            }

            case XmlPullParser.END_TAG: {
                // A closing </start> ends parsing even if the stream continues.
                if ("start".equals(xml.getName())) {
                    done = true;
                    break;
                }
                break;
            }

            default:
                break;
            }
       }
        return result; 
    }
    
    public ArrayList<String> getDnList(){
        return dnList;
    }

    public int getFileVersion(){
        return fileVer;
    }
    
    public int getCurVersion(){
        return curVer;
    }
    
    /**
     * Maps attributes by position: the first is the table, for update and delete the second is the
     * where-condition, and the rest become column values. For an update tag with attributes t="a",
     * w="id=1", score="2", this gives table a, condition id=1 and values {score=2}; an insert with
     * the same attributes would store w as a column.
     */
    private IQuery extractAttributes(String cmd,XmlPullParser xml) {
        int command;
        if(cmd.equals("insert")) {
            command = DbUtility.INSERT;
        } else if (cmd.equals("update")) {
            command = DbUtility.UPDATE;
        } else if (cmd.equals("delete")) {
            command = DbUtility.DELETE;
        } else {
            Log.d(TAG,"ERROR: Invalid tag found " + cmd);
            return null;
        }
        IQuery q = new IQuery();
        q.setCommand(command);
        q.setTable(xml.getAttributeValue(0));
        int attrCount = xml.getAttributeCount();
        int i = 1;
        if(command == DbUtility.UPDATE || command == DbUtility.DELETE) {
                    Log.d(TAG,"ATRRIBUTE NAME:::::::::: "+ xml.getAttributeName(i));
                    q.setCond(xml.getAttributeValue(i));
                i++;
         }
        for (; i < attrCount; i++) {
            q.mCv.put(xml.getAttributeName(i), xml.getAttributeValue(i));
            Log.d(TAG, "cv[" + i + "] " + xml.getAttributeName(i) + ", "
                    + xml.getAttributeValue(i));
        }

        return q;
    }
}
