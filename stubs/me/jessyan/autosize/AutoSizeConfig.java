// Stand-in for the AndroidAutoSize library, which no registry serves: see the README.
package me.jessyan.autosize;

/**
 * The adaptation settings.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments that implement CustomAdapt are adapted too. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
