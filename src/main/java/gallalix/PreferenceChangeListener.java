/*
 * Connects a DxPreference row to the code that decides whether the row's new value is kept.
 */
package gallalix;

import com.duapps.cleanmaster.view.DxPreference;

public interface PreferenceChangeListener {
    /**
     * Called on a tap with the row and its new value; the listener sets the check.
     */
    void onPreferenceChange(DxPreference pref, Object newValue);
}
