/*
 * Lists people with a photo, a name and a checkbox so several can be picked at once. The
 * constructor pairs image URLs with names and clears the shared static selection. getView inflates
 * a fresh row, sets its checkbox from selectedIds, then attaches a listener that adds or removes
 * that row's position. Photos load through Volley's NetworkImageView with the app-wide
 * ImageLoader.
 */
package com.normenia.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.normenia.global.AppController;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class GroupPersonsListAdapter extends BaseAdapter {

    // Declare Variables
    Context context;
    ArrayList<SingleRow> list;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    /**
     * Static, so it is shared by every instance; a new adapter starts with none. Entries are
     * positions, and they match user data only while row order stays the same.
     */
    public static ArrayList<Integer> selectedIds = new ArrayList<>();


    /**
     * imageUrls must be at least as long as personNames, since both are read by the same index.
     */
    public GroupPersonsListAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> personNames) {
        this.context = context;
        list = new ArrayList<SingleRow>();
        // Clears the shared selection, so selectedIds only holds positions of this adapter's rows.
        selectedIds.clear();
        imageLoader = AppController.getInstance().getImageLoader();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row count follows personNames; extra image URLs are ignored.
        for (int i = 0; i < personNames.size(); i++) {
            SingleRow sr = new SingleRow(imageUrls.get(i), personNames.get(i));
            list.add(sr);
        }

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Declare Variables
        TextView tvPersonName;
        NetworkImageView ivPersonPhoto;
        CheckBox cbSelectPerson;

        // A new row each time means each checkbox carries only the listener for its own position.
        View rowView = inflater.inflate(
                R.layout.single_row_list_persons_multiple_select, parent, false);

        tvPersonName = rowView.findViewById(R.id.tvPersonName);
        ivPersonPhoto = rowView.findViewById(R.id.ivPersonPhoto);
        cbSelectPerson = rowView.findViewById(R.id.cbSelectPerson);

        // Get the row at this position
        SingleRow row = list.get(position);

        tvPersonName.setText(row.personName);

        // The state is restored before the listener is set, so this setChecked does not add a
        // duplicate entry.
        if (selectedIds.indexOf(position) != -1) {
            cbSelectPerson.setChecked(true);
        } else {
            cbSelectPerson.setChecked(false);
        }

        cbSelectPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Appended in tick order, which is the order the ids are sent in.
                    selectedIds.add(position);
                } else {
                    // indexOf gives an int, so remove(int) deletes by index; for example [2, 0]
                    // with row 2 unticked gives indexOf 0 and leaves [0].
                    selectedIds.remove(selectedIds.indexOf(position));
                }
            }
        });
        // The URL is built as image_base_url plus image_path, so it is never null.
        ivPersonPhoto.setImageUrl(row.imageUrl, imageLoader);
        return rowView;
    }
}
