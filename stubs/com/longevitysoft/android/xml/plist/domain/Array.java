// Stand-in for the android-plist-parser library, which no registry serves: see the README.
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

/**
 * An array of a property list.
 */
public class Array extends PListObject {
    private final ArrayList<PListObject> values = new ArrayList<>();

    public void add(PListObject value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public PListObject get(int index) {
        return values.get(index);
    }
}
