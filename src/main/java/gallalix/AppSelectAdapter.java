/*
 * Adapter over AppSelectActivity's list of names. It keeps no copy: on every call it asks the
 * activity, through static getters, for the names and the picked index, so each redraw shows the
 * current state.
 */
package gallalix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.testquickentry.AppSelectActivity;

/**
 * Rows of the app picker: each app's name, the picked one checked. Made before the activity has
 * a context, so it touches none until getView.
 */
public class AppSelectAdapter extends BaseAdapter {
    private final AppSelectActivity activity;

    public AppSelectAdapter(AppSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AppSelectActivity.getNames(activity).length;
    }

    @Override
    public Object getItem(int position) {
        return AppSelectActivity.getNames(activity)[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppSelectViewHolder holder;
        // Inflating once per row and keeping the holder in the view's tag lets recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.app_select_item, parent, false);
            holder = new AppSelectViewHolder();
            holder.checkView = (CompoundButton) convertView.findViewById(R.id.app_check);
            convertView.setTag(holder);
        } else {
            holder = (AppSelectViewHolder) convertView.getTag();
        }
        holder.checkView.setText(AppSelectActivity.getNames(activity)[position]);
        // Set on every bind, whether true or false, so a recycled row never keeps the check of the
        // row it showed before.
        holder.checkView.setChecked(position == AppSelectActivity.getSelectedIndex(activity));
        return convertView;
    }
}
