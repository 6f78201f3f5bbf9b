package ua;

/**
 * Outcome of a profile, avatar, password or payment update: its status, the answer it came with
 * and, for an error given as text, that message.
 */
public class ProfileUpdateState {
    public enum Status { SUCCESS, ERROR }

    public final Status status;
    public final Object data;
    public final String message;

    private ProfileUpdateState(Status status, Object data) {
        this.status = status;
        this.data = data;
        this.message = data instanceof String ? (String) data : null;
    }

    public static ProfileUpdateState success(Object data) { return new ProfileUpdateState(Status.SUCCESS, data); }
    public static ProfileUpdateState error(Object data) { return new ProfileUpdateState(Status.ERROR, data); }
}
