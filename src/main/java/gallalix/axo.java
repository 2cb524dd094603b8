/*
 * Holds one card entry as an immutable pair of sequence number and key, both fixed by the
 * constructor.
 */
package gallalix;

/**
 * A card of a result page's config: its sequence number and CardType key.
 */
public class axo {
    public final int seq;
    public final String key;

    public axo(int seq, String key) {
        this.seq = seq;
        this.key = key;
    }
}
