package gallalix;

/**
 * Stand-in for the remote config service's listener, which can't be had here (see yt).
 */
public interface yv {
    /**
     * A channel's new value.
     */
    void a(String channel, String value);
}
