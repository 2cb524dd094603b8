/*
 * Creates a new typeface on every call: weight 2 selects sans-serif medium, and any other value
 * selects plain sans-serif, both in normal style.
 */
package gallalix;

import android.graphics.Typeface;

/**
 * Typefaces by weight, from the system's fonts: 2 medium, else regular.
 */
public class xy {
    public static Typeface a(int weight) {
        return Typeface.create(weight == 2 ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL);
    }
}
