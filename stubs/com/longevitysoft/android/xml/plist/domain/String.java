// Stand-in for the android-plist-parser library, which no registry serves: see the README.
package com.longevitysoft.android.xml.plist.domain;

/**
 * A string of a property list.
 */
public class String extends PListObject {
    private final java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}
