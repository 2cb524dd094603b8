/*
 * String constants that name the remote config channels; the single-letter names skip several
 * letters.
 */
package gallalix;

/**
 * Names of the remote config channels.
 */
public class auv {
    /** Result page card config. */
    public static final String a = "card_config";
    /** Result page trash config. */
    public static final String b = "trash_config";
    /** Data pipe channels, to ahl. */
    public static final String j = "data_pipe_1";
    /**
     * The second data pipe channel name, alongside j.
     */
    public static final String k = "data_pipe_2";
    /**
     * The third data pipe channel name.
     */
    public static final String l = "data_pipe_3";
    /** SP config. */
    public static final String m = "sp_config";
    /** Front config. */
    public static final String n = "front_config";
    /** Locker config. */
    public static final String p = "locker_config";
    /** General config: fw switches, "es" and "hw". */
    public static final String r = "general_config";
}
