/*
 * List adapter for entering one mark per test row, each capped at that row's maximum. A
 * TextWatcher clamps the value to the maximum as the user types. The entered text is copied back
 * into testLists only when the field loses focus. The EditText's id is set to the row position, so
 * the focus listener knows which list entry to update. Reading testLists before the last edited
 * field loses focus misses that edit.
 */
package com.normenia.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.normenia.data.ClassTestData;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class ClassTestMarkEntryAdapter extends ArrayAdapter<ClassTestData> {


    Context context;
    ArrayList<ClassTestData> testLists;


    public ClassTestMarkEntryAdapter(Context context, ArrayList<ClassTestData> testLists) {
        super(context, 0, testLists);
        this.context = context;
        this.testLists = testLists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_enter_marks, parent, false);
            holder = new ViewHolder();

            holder.tvExamName = convertView.findViewById(R.id.tvExamName);
            holder.etExamMarks = convertView.findViewById(R.id.etExamMarks);
            holder.tvMaxMarks = convertView.findViewById(R.id.tvMaxMarks);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ClassTestData mark = getItem(position);
        holder.tvExamName.setText(mark.getSubject_name());
        holder.tvMaxMarks.setText("/" + mark.getMax_marks());
        // Logs the stored mark of each row as it is bound.
        MyFunctions.sop("Mark " + mark.getMarks());
        // A reused row drops the watcher of the row it showed before, so only this row's maximum applies.
        holder.etExamMarks.removeTextChangedListener(holder.watcher);
        // The stored text is set while no watcher is attached, so restoring a stored value is not
        // clamped.
        holder.etExamMarks.setText(mark.getMarks());

        holder.etExamMarks.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left as it is; blank input is never replaced by zero.
                if (!s.toString().equals("")) {
                    double newVal = 0d;
                    try {
                        newVal = Double.parseDouble(s.toString());
                        // The maximum is read again from the item at this row's position. A
                        // non-numeric maximum or entry is caught and leaves the text unchanged.
                        double max = Double.parseDouble(getItem(position).getMax_marks());
                        if (newVal > max) {
                            // Replacing the text fires this watcher again, but the new value
                            // equals the maximum, so the second pass changes nothing. With max
                            // "20", typing 25 gives "20.0", because a double is written back.
                            s.replace(0, s.length(), max + "");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.etExamMarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The view's id, set to the position below, is the row's index into testLists.
                    final int row = v.getId();
                    final EditText marksField = (EditText) v;
                    testLists.get(row).setMarks(marksField.getText().toString());
                }
            }
        });
        // Overwrites the layout id with the position. Later binds reach the field through the
        // holder's cached reference, not by id.
        holder.etExamMarks.setId(position);

        return convertView;
    }

    static class ViewHolder {

        private TextView tvExamName;
        private TextView tvMaxMarks;
        private EditText etExamMarks;
        /**
         * Keeps the listener currently attached, so the next bind of this row can remove it.
         */
        private TextWatcher watcher;
    }
}
