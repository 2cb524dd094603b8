/*
 * An immutable pair of id and card type key, listed by ResultCardRegistry.
 */
package gallalix;

/**
 * A card of the result page: its id and its CardType key.
 */
public class ResultCard {
    public final int id;
    public final String type;

    public ResultCard(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
