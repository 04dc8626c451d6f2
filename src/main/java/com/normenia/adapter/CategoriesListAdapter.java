/*
 * Spinner adapter that labels each entry with its category name, taken from the list it was
 * constructed with.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.MessagesCategoryListResponse;
import com.futuristicschools.teqidea.R;

import java.util.List;

public class CategoriesListAdapter extends ArrayAdapter<MessagesCategoryListResponse.Parameter> {
    LayoutInflater inflater;
    private Context context;
    private List<MessagesCategoryListResponse.Parameter> categoryList;

    public CategoriesListAdapter(FragmentActivity context, int resource,
                                 List<MessagesCategoryListResponse.Parameter> categoryList) {
        super(context, resource, categoryList);
        this.context = context;
        this.categoryList = categoryList;
        // The inflater is looked up once here and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Drop-down rows use the same layout as the selected view
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * A new row is inflated on every call and convertView is never reused, so scrolling the
     * drop-down keeps creating views.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // Inflating the layout for the custom Spinner
        View layout = inflater.inflate(R.layout.adap_categories_spinner, parent, false);

        TextView tvCategories = layout.findViewById(R.id.tvCategories);
        // A position outside categoryList makes get throw IndexOutOfBoundsException.
        tvCategories.setText(categoryList.get(position).getCategoryName());

        return layout;
    }
}
