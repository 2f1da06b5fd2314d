// Stand-in for the android-plist-parser library, which no registry serves: see the README.
package com.longevitysoft.android.xml.plist.domain;

/**
 * A value of a property list. Values other than array, dict and string are of this type itself.
 */
public class PListObject {
}
