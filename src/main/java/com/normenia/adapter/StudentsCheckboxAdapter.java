/*
 * Shows student names each with a checkbox, and tracks ticked positions in a public sparse boolean
 * array keyed by position. Ticks made by the user reach the array through onCheckedChanged.
 * setChecked, setAllChecked and toggle change the array from code and refresh the list. getView
 * restores each checkbox from the array.
 */
package com.normenia.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;

import java.util.List;

public class StudentsCheckboxAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    CheckBox cb;
    Context context;
    List<String> id;
    LayoutInflater mInflater;
    public SparseBooleanArray mCheckStates;
    List<String> names;
    TextView tv;
    TextView tv1;

    public StudentsCheckboxAdapter(Context context, List<String> names, List<String> ids) {
        this.context = context;
        this.names = names;
        this.id = ids;
        // The size is only an initial capacity; positions never written read as false.
        this.mCheckStates = new SparseBooleanArray(names.size());
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.names.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = this.mInflater.inflate(R.layout.single_row_student_selection, null);
        }
        ((TextView) vi.findViewById(R.id.textView1)).setText(this.names.get(position));
        this.cb = vi.findViewById(R.id.checkBox1);
        // The tag must be set before setChecked. A recycled checkbox still has this adapter as its
        // listener, so setChecked can fire onCheckedChanged. That call then writes the restored
        // state under the new position rather than the old one.
        this.cb.setTag(position);
        this.cb.setChecked(this.mCheckStates.get(position, false));
        this.cb.setOnCheckedChangeListener(this);
        return vi;
    }

    public boolean isChecked(int position) {
        return this.mCheckStates.get(position, false);
    }

    public void setChecked(int position, boolean isChecked) {
        this.mCheckStates.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean isChecked) {
        // Only positions 0 to names.size() - 1 are written, so a name added later reads false
        // until it is set.
        for (int i = 0; i < this.names.size(); i++) {
            this.mCheckStates.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    public int countIsChecked() {
        int count = 0;
        for (int i = 0; i < this.names.size(); i++) {
            if (isChecked(i)) {
                count++;
            }
        }
        return count;
    }

    public void toggle(int position) {
        setChecked(position, !isChecked(position));
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.mCheckStates.put((Integer) buttonView.getTag(), isChecked);
    }
}
