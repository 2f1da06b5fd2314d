// Stand-in for the android-plist-parser library, which no registry serves: see the README.
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Parses a property list with dd-plist and hands it, as domain objects, to its handler.
 */
public class PListXMLParser {
    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public PListXMLHandler getHandler() {
        return handler;
    }

    public void parse(InputStream inputStream) throws IOException {
        try {
            handler.setPlist(new PList(toDomain(PropertyListParser.parse(inputStream))));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static PListObject toDomain(NSObject object) {
        if (object instanceof NSArray) {
            Array array = new Array();
            for (NSObject value : ((NSArray) object).getArray()) {
                array.add(toDomain(value));
            }
            return array;
        }
        if (object instanceof NSDictionary) {
            Dict dict = new Dict();
            for (Map.Entry<String, NSObject> entry : ((NSDictionary) object).entrySet()) {
                dict.getConfigMap().put(entry.getKey(), toDomain(entry.getValue()));
            }
            return dict;
        }
        if (object instanceof NSString) {
            return new com.longevitysoft.android.xml.plist.domain.String(((NSString) object).getContent());
        }
        // Integers, reals, booleans, dates and data all become a bare PListObject in this stub,
        // whereas the library maps each to its own domain class.
        return new PListObject();
    }
}
