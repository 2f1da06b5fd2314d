package icon.locker.hideio.bean;

/**
 * The EventBus message of the icon editor: a library drawable name or an app icon as Base64 PNG
 * text.
 */
public class MessageWrap {
    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }
}
