/*
 * Lists subjects by name, each with a button that opens mark parameters for that subject. A click
 * stores the subject's id and name in shared preferences. It then adds a MarkParamsBySubject
 * fragment to the activity's second container and pushes it on the back stack, so Back removes it.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normenia.data.SubjectData;
import com.normenia.global.MyFunctions;
import com.normenia.student.MarkParamsBySubject;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class SubjectAdapter extends ArrayAdapter<SubjectData> {
    FragmentActivity context;
    ArrayList<SubjectData> subjects;

    static class ViewHolder {
        private Button btViewMarks;
        private TextView tvSubjectName;
    }

    public SubjectAdapter(FragmentActivity context, ArrayList<SubjectData> subjects) {
        super(context, 0, subjects);
        this.context = context;
        this.subjects = subjects;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_mark_subject, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvSubjectName = convertView.findViewById(R.id.tvSubjectName);
            viewHolder.btViewMarks = convertView.findViewById(R.id.btViewMarks);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvSubjectName.setText(getItem(position).getName());
        // A new listener is set on every bind, so the button of a recycled row acts on the subject
        // now at its position.
        viewHolder.btViewMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItem runs again at click time, so it uses whatever item the adapter holds at
                // that position when the button is pressed.
                MyFunctions.setSharedPrefs(context, "selectedSubjectId", getItem(position).getSubject_id());
                MyFunctions.setSharedPrefs(context, "selectedSubjectname", getItem(position).getName());
                FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
                // add rather than replace puts the fragment on top, so fragments already in the
                // container stay in place.
                transaction.add(R.id.container_second, new MarkParamsBySubject(), "obj11");
                transaction.addToBackStack("");
                transaction.commit();
            }
        });
        return convertView;
    }
}
