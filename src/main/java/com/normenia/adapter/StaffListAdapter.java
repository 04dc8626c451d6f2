/*
 * Lists staff by first name with a round network photo, loaded through the app-wide Volley
 * ImageLoader. Each row view is inflated once, with its holder stored in the view tag. The default
 * teacher icon is set at that point, so it shows while a photo is still loading.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.normenia.data.StaffData;
import com.normenia.global.AppController;
import com.normenia.global.CircularNetworkImageView;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class StaffListAdapter extends ArrayAdapter<StaffData> {
    Context context;
    /**
     * The loader is fetched once per adapter at construction, from the AppController singleton.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    ArrayList<StaffData> staffs;

    static class ViewHolder {
        private CircularNetworkImageView ivPhoto;
        private TextView tvStaffName;
    }

    public StaffListAdapter(Context context, ArrayList<StaffData> staffs) {
        super(context, 0, staffs);
        this.context = context;
        this.staffs = staffs;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_staff_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvStaffName = convertView.findViewById(R.id.tvStaffName);
            viewHolder.ivPhoto = convertView.findViewById(R.id.ivPhoto);
            viewHolder.ivPhoto.setDefaultImageResId(R.drawable.ic_teacher);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StaffData staff = getItem(position);
        viewHolder.tvStaffName.setText(staff.getFirst_name());
        // Spaces in the image path become %20 so the URL stays valid, for example "photos/a b.jpg"
        // becomes "photos/a%20b.jpg". getImage_path must not be null, since replace is called on
        // it.
        viewHolder.ivPhoto.setImageUrl(staff.getImage_path().replace(" ", "%20"), this.imageLoader);
        return convertView;
    }
}
