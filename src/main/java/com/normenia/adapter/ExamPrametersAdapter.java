/*
 * List adapter showing one title per row with its mark, and the maximum when one is given. Rows
 * are recycled through a ViewHolder stored in the tag. Each bind rewrites both text views, so no
 * old text carries over.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.TitleData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class ExamPrametersAdapter extends ArrayAdapter<TitleData> {

    FragmentActivity context;
    ArrayList<TitleData> titles;


    public ExamPrametersAdapter(FragmentActivity context, ArrayList<TitleData> titleDatas) {
        super(context, 0, titleDatas);
        this.context = context;
        // The same list is passed to ArrayAdapter, which getItem reads, and kept in titles.
        this.titles = titleDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_marks_by_param, parent, false);
            holder = new ViewHolder();

            holder.tvSubjectName = convertView.findViewById(R.id.tvSubjectName);
            holder.tvMark = convertView.findViewById(R.id.tvMark);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TitleData v = getItem(position);
        holder.tvSubjectName.setText(v.getTitle());
        // An empty maximum shows the mark alone. Otherwise the two are joined by a slash, so mark
        // "18" with maximum "25" shows "18/25".
        if (v.getMax_marks().equals("")) {
            holder.tvMark.setText(v.getMark());
        } else {
            holder.tvMark.setText(v.getMark() + "/" + v.getMax_marks());
        }


        return convertView;
    }

    static class ViewHolder {

        private TextView tvSubjectName;
        private TextView tvMark;
    }
}
