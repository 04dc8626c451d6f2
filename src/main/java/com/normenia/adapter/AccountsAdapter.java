/*
 * List adapter whose rows show the details of one secondary account held in shared preferences,
 * under keys ending in 1. It holds no data of its own: every row reads the same three keys, so all
 * visible rows show identical text. The row count depends only on what has been added to the
 * underlying ArrayAdapter.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

public class AccountsAdapter extends ArrayAdapter {


    Context context;

    /**
     * getView below does not use resource and inflates a fixed layout instead.
     */
    public AccountsAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated once and its holder stored as the tag, so a recycled view skips
        // findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_mark_subject, parent, false);
            holder = new ViewHolder();

            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvType = convertView.findViewById(R.id.tvUserType1);
            holder.tvId = convertView.findViewById(R.id.tvUserId1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tvName.setText("Name: " + MyFunctions.getSharedPrefs(context, "name1", "NA"));
        holder.tvId.setText("User Id: " + MyFunctions.getSharedPrefs(context, "username1", "NA"));

        // Type ids 4, 3 and 2 map to Student, Staff and Management.
        setLoginType(holder.tvType, MyFunctions.getSharedPrefs(context, "from_user_type_id1", "NA"));

        return convertView;
    }

    /**
     * Any other value, including the "NA" default, leaves the text untouched, so a recycled row
     * keeps the type text it showed last.
     */
    private void setLoginType(TextView tvType, String s) {
        if (s.equals("4")) {
            tvType.setText("User Type: Student");
        } else if (s.equals("3")) {
            tvType.setText("User Type: Staff");
        } else if (s.equals("2")) {
            tvType.setText("User Type: Management");
        }
    }

    static class ViewHolder {

        private TextView tvName;
        private TextView tvType;
        private TextView tvId;
    }


}
