package icon.locker.hideio.bean;

/**
 * One wallpaper entry of icon.plist: the preview drawable, the drawable set as wallpaper and the
 * shown name.
 */
public class wallPBean {
    private String image;
    private String tempName;
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
