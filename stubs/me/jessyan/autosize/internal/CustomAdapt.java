// Stand-in for the AndroidAutoSize library, which no registry serves: see the README.
package me.jessyan.autosize.internal;

/**
 * An activity that implements this gets a density at which its design size fills the screen.
 */
public interface CustomAdapt {
    /** The design size in dp, along the width when isBaseOnWidth() is true, else the height. */
    float getSizeInDp();

    boolean isBaseOnWidth();
}
