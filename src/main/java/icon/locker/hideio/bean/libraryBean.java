package icon.locker.hideio.bean;

/**
 * One icon of icon2.plist: the name of its drawable.
 */
public class libraryBean {
    private String imageName;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
