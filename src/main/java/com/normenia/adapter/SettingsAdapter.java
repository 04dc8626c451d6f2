/*
 * Lists setting option names as single text rows, using the ArrayAdapter's own item storage for
 * the strings. A row view is inflated once, and its text view is cached in a holder stored as the
 * view tag. On reuse the holder comes back from the tag, so only the text is reset.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> options;

    static class ViewHolder {
        private TextView tvName;
    }

    public SettingsAdapter(Context context, ArrayList<String> options) {
        // Resource id 0 is never used, because getView is overridden and inflates its own row
        // layout.
        super(context, 0, options);
        this.context = context;
        this.options = options;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_settings, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(getItem(position));
        return convertView;
    }
}
