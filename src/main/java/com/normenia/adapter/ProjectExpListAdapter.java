/*
 * Drives a two-level expandable list from the list of parents passed in. Each group is a subject
 * parent showing its name, and each child under it shows a homework title and a formatted date.
 * Groups and children are read straight from that list, which is kept by reference. Ids are plain
 * positions and hasStableIds reports false, so ids are not kept across changes to the data.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.normenia.global.MyFunctions;
import com.normenia.student.ExpLvChild;
import com.normenia.student.ExpLvParent;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class ProjectExpListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ExpLvParent> parents;

    public ProjectExpListAdapter(Context context, ArrayList<ExpLvParent> parents) {
        this.context = context;
        this.parents = parents;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.parents.get(groupPosition).getChildren().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // getChildView is only asked for positions below getChildrenCount, which returns zero for
        // a null child list, so no child view is built for such a group. The cast requires every
        // child entry to be an ExpLvChild.
        ExpLvChild child = (ExpLvChild) this.parents.get(groupPosition).getChildren().get(childPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.project_child_view, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        ((TextView) convertView.findViewById(R.id.tvDate)).setText("Date: " + MyFunctions.myDateFormatter(child.getDate()));
        tvTitle.setText(child.gethomeWork());
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return this.parents.get(groupPosition).getChildren() != null ? this.parents.get(groupPosition).getChildren().size() : 0;
    }

    public Object getGroup(int groupPosition) {
        return this.parents.get(groupPosition);
    }

    public int getGroupCount() {
        return this.parents.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpLvParent group = this.parents.get(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exp_homework_parent, null);
        }
        TextView tvSubjectName = convertView.findViewById(R.id.tvSubjectName);
        TextView tvCount = convertView.findViewById(R.id.tvCount);
        // The count view is hidden on every group view, so the count set two lines below is stored
        // in the view but never seen.
        tvCount.setVisibility(View.GONE);
        tvSubjectName.setText(group.getsubName());
        tvCount.setText(group.getcountHomeWork());
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
