/*
 * Adapts two parallel lists, person names and image URLs, to rows that show a name and a photo
 * loaded over the network. It keeps the lists passed in rather than copies, so the row count is
 * the size of the names list, and imageUrls must have an entry at every index of it. Rows are
 * recycled through a ViewHolder kept in the row's tag.
 */
package com.normenia.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.normenia.global.AppController;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class PersonsListAdapter extends BaseAdapter {

    Context c;
    ArrayList<String> imageUrls, personNames;
    ImageLoader imageLoader;

    public PersonsListAdapter(Context c, ArrayList<String> imageUrls,
                              ArrayList<String> personNames) {


        this.c = c;
        this.imageUrls = imageUrls;
        this.personNames = personNames;

        // One shared loader from AppController, so images fetched for one row can be reused by
        // other rows.
        imageLoader = AppController.getInstance().getImageLoader();

    }

    @Override
    public int getCount() {
        return personNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, not the person.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only new rows are inflated; a recycled row keeps its holder and gets new text and a new
        // image below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_row_list_persons, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.tvPersonName);
            holder.image = convertView.findViewById(R.id.ivPersonPhoto);
            // Shown until the URL loads, and kept if the load fails.
            holder.image.setDefaultImageResId(R.drawable.ic_contact_picture);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(personNames.get(position));

        // the image is downloaded and cached by the volley image loader
        holder.image.setImageUrl(imageUrls.get(position), imageLoader);

        return convertView;
    }

    /**
     * Caches the two child views, so findViewById runs once per row view.
     */
    private class ViewHolder {
        public TextView text;
        public NetworkImageView image;
    }
}
