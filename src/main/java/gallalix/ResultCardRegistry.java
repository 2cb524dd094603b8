/*
 * A static list shared by the whole process and open to changes. The static block fills it once,
 * when the class loads, with ids 1, 3 and 5.
 */
package gallalix;

import java.util.ArrayList;
import java.util.List;

/**
 * The result page's cards, in display order, starting with its default cards.
 */
public class ResultCardRegistry {
    public static final List<ResultCard> cards = new ArrayList<ResultCard>();

    static {
        cards.add(new ResultCard(1, CardType.TRASH.key));
        cards.add(new ResultCard(3, CardType.AD.key));
        cards.add(new ResultCard(5, CardType.RATE.key));
    }
}
