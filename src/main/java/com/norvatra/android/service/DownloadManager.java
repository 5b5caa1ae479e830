package com.norvatra.android.service;

import com.norvatra.android.worldcup.Log;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParserFactory;

/**
 * Fetches an update feed into a folder and parses it with ICheckUpdate.
 */
public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();

    private String mDestDir;

    public DownloadManager(String destDir) {
        mDestDir = destDir;
    }

    /**
     * Downloads the feed at url and returns its queries, followed by those of each newer feed that
     * its dn entries link to, fetched and parsed the same way. ICheckUpdate's "Update not required"
     * exception reaches the caller when the feed is not newer than version.
     */
    public IResultQuery checkUpdate(String url, int version) throws Exception {
        File file = new File(mDestDir, url.substring(url.lastIndexOf('/') + 1));
        if (!new DownloadFile().downloadFile(url, file.getPath())) {
            throw new IOException("Download failed: " + url);
        }

        ICheckUpdate handler = new ICheckUpdate();
        handler.setVersion(version);
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // ICheckUpdate compares localName, which SAX fills only with namespace processing on.
        spf.setNamespaceAware(true);
        spf.newSAXParser().parse(file, handler);

        IResultQuery result = handler.getResult();
        for (String link : handler.getDnList()) {
            Log.d(TAG, "Following " + link);
            result.addQueries(checkUpdate(link, version).getQueries());
        }
        return result;
    }
}
