/*
 * Downloads a file from a URL into the app's data directory and parses saved XML files with a SAX
 * reader, using MyXmlParser as the content handler. All three methods resolve the given name
 * against PATH, so a file saved by DownloadFromUrl is read back by ParseXmlFile or
 * ParseStartXmlFile under the same name. Parse results are read through static accessors on
 * MyXmlParser rather than from the handler instance.
 */
package com.norvatra.android.worldcup;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.util.ByteArrayBuffer;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MatchStats {

    private final String PATH = "/data/data/com.norvatra.android.worldcup/";
    private static final String TAG="MatchStats";
    
    public MatchStats(){
        
    }
    /**
     * Reads the whole response into memory one byte at a time, through a 2048-byte buffered
     * stream, into a ByteArrayBuffer that starts at 50 bytes and grows. It then writes the bytes
     * to the file in one call. Returns true only after the write, and false on any IOException,
     * including a malformed URL.
     */
    public boolean DownloadFromUrl(String urlStr, String fileName){
      InputStream is = null;
      FileOutputStream fos = null;
      try {
        String FILE = PATH + fileName;
          
        URL url = new URL(urlStr);
        File file = new File(FILE);

        long startTime = System.currentTimeMillis();
        Log.d(TAG, "download begining");
        Log.d(TAG, "download url:" + url);
        Log.d(TAG, "downloaded file name:" + FILE);
        
        
        is = url.openStream();
        BufferedInputStream bis = new BufferedInputStream(is, 2048);
        ByteArrayBuffer baf = new ByteArrayBuffer(50);
        int current = 0;
        while ((current = bis.read()) != -1) {
                baf.append(current);
        }

        /* Write the downloaded bytes to the file. */
        fos = new FileOutputStream(file);
        fos.write(baf.toByteArray());
        fos.close();
        Log.d(TAG, "download ready in"
                        + ((System.currentTimeMillis() - startTime) / 1000)
                        + " sec");

        return(true);

    } catch (IOException e) {
                Log.d(TAG, "Error: " + e);
    } finally {
        // Closes both streams on every path; on success fos was already closed above.
        try {
            if (is != null) is.close();
            if (fos != null) fos.close();
        } catch (IOException e) {
            Log.d(TAG, "Error: " + e);
        }
    }

    return false;
}
	/**
	 * Both parse methods go through the same steps and differ only in which static result they
	 * return; any exception, whether from I/O or malformed XML, is printed and yields null.
	 */
	public MatchStatsList ParseXmlFile(String fileName){
	    FileInputStream fis = null;
	    try{
	        String FILE = PATH + fileName;
	        fis = new FileInputStream(FILE);

	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        spf.setNamespaceAware(true);
	        SAXParser sp = spf.newSAXParser();
	            
	        XMLReader xr = sp.getXMLReader();
	        
	        //Create and assign the handler
	        MyXmlParser parser = new MyXmlParser();
	        xr.setContentHandler(parser);
	        
	        //Parse the XML file
	        InputSource is = new InputSource(fis);
	        xr.parse(is);
	        
	        fis.close();
	        Log.d(TAG, "File parsing done");
	        
	        // The size expression runs even when logging is off, because the string is built
	        // before Log.d checks LOG, so a failure there also ends in the null return.
	        Log.d(TAG, " Hoho::::: " + MyXmlParser.getStatsList().getList().size());
	        return MyXmlParser.getStatsList();
	        
	    } catch(Exception e){
	        e.printStackTrace();
	        try { if (fis != null) fis.close(); } catch (IOException x) { }
	    }
    return null;
	}       
	
	public StartNode ParseStartXmlFile(String fileName){
	    FileInputStream fis = null;
	    try{
	        String FILE = PATH + fileName;
	        fis = new FileInputStream(FILE);

	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        spf.setNamespaceAware(true);
	        SAXParser sp = spf.newSAXParser();
	            
	        XMLReader xr = sp.getXMLReader();
	        
	        //Create and assign the handler
	        MyXmlParser parser = new MyXmlParser();
	        xr.setContentHandler(parser);
	        
	        //Parse the XML file
	        InputSource is = new InputSource(fis);
	        xr.parse(is);
	        
	        fis.close();
	        Log.d(TAG, "File parsing done");
	        
	        Log.d(TAG, " Start XMLLLLLLLLL " + MyXmlParser.getStartList().getList().size());
	        return MyXmlParser.getStartList();
	        
	    } catch(Exception e){
	        e.printStackTrace();
	        try { if (fis != null) fis.close(); } catch (IOException x) { }
	    }
    return null;
	}       
}
