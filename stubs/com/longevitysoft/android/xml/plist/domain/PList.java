// Stand-in for the android-plist-parser library, which no registry serves: see the README.
package com.longevitysoft.android.xml.plist.domain;

/**
 * A parsed property list.
 */
public class PList {
    private final PListObject rootElement;

    public PList(PListObject rootElement) {
        this.rootElement = rootElement;
    }

    public PListObject getRootElement() {
        return rootElement;
    }
}
