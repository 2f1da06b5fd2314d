package icon.locker.hideio.bean;

/**
 * One icon of icon2.plist: the name of its drawable.
 */
public class libraryBean {
    private String imageMame;

    public String getImageMame() {
        return imageMame;
    }

    public void setImageMame(String imageMame) {
        this.imageMame = imageMame;
    }
}
