/*
 * Shows chat messages as bubbles: comments marked left get a yellow bubble on the left, all others
 * a green bubble on the right. Items are kept in the adapter's own comments list as well as the
 * ArrayAdapter's, and getCount and getItem read only the own list.
 */
package com.normenia.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class DiscussArrayAdapter extends ArrayAdapter<OneComment> {

    private TextView commentView;

    /**
     * Only filled through add below; other ArrayAdapter mutators leave it unchanged, so getCount
     * would not see their items.
     */
    private List<OneComment> comments = new ArrayList<>();

    private LinearLayout wrapper;

    /**
     * Writes to both stores so the own list and the superclass's list hold the same items.
     */
    @Override
    public void add(OneComment object) {
        comments.add(object);
        super.add(object);
    }

    public DiscussArrayAdapter(Context context, int textViewResourceId) {
        // The resource id goes to ArrayAdapter, but getView inflates listitem_discuss instead.
        super(context, textViewResourceId);
    }

    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public OneComment getItem(int index) {
        return this.comments.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.listitem_discuss, parent, false);
        }

        // wrapper and commentView hold whichever row was bound last. Both are looked up again on
        // every call because rows are recycled.
        wrapper = row.findViewById(R.id.wrapper);

        OneComment comment = getItem(position);

        commentView = row.findViewById(R.id.comment);
        commentView.setText(comment.comment);

        commentView.setBackgroundResource(comment.left ? R.drawable.bubble_yellow : R.drawable.bubble_green);
        wrapper.setGravity(comment.left ? Gravity.LEFT : Gravity.RIGHT);

        return row;
    }

    /**
     * BitmapFactory returns null for bytes that do not decode to an image; a null array throws
     * NullPointerException on length.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
