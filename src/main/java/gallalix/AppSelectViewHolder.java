/*
 * Caches a row's check button in the row view's tag.
 */
package gallalix;

import android.widget.CompoundButton;

public class AppSelectViewHolder {
    public CompoundButton checkView;
}
