package com.normenia.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

/**
 * Drawer list adapter whose titles and icons depend on the stored login type.
 */
public class Drawer_Menu extends BaseAdapter
{

    // A array of strings to store the list of screen titles
    String[] data;
    Context context;

    // An array of integers to store the images corresponding to each screen
    int[] image;


    public Drawer_Menu(Activity context)
    {
        this.context = context;
        // A missing "loginType" preference defaults to "1"; a non-numeric value throws
        // NumberFormatException.
        int loginType=Integer.parseInt(MyFunctions.getSharedPrefs(context, "loginType", "1"));
        // Index i of data and image describe the same row, so both arrays must be kept the same
        // length and order.
        if(loginType==4){

            // Initializing the list component with the titles
            data = new String[] {"Attendance", "Assesment", "Homework", "Fees Details", "News","Calendar","Articles",
                    "Notice Board","Gallery","Today's Thoughts", "Holiday List", "Progress Report"};

            // Initializing the images on the left side of the titles
            image = new int[] { R.drawable.attendance_effect, R.drawable.marks_effect, R.drawable.homework, R.drawable.fees,
                    R.drawable.news_new, R.drawable.date_picker, R.drawable.articles, R.drawable.notice_board, R.drawable.ic_gallery,
                    R.drawable.ic_thought_of_the_day, R.drawable.ic_holiday_list, R.drawable.ic_progress_report};
        }else if(loginType==3){
            // Initializing the list component with the titles
            data = new String[] {"Class Attendance","Calendar","Articles","News","Notice Board","Gallery","Today's Thoughts",
                    "Holiday List"};

            // Initializing the images on the left side of the titles
            image = new int[] { R.drawable.attendance_effect, R.drawable.date_picker, R.drawable.articles, R.drawable.news_new,
                    R.drawable.notice_board, R.drawable.ic_gallery, R.drawable.ic_thought_of_the_day, R.drawable.ic_holiday_list };

        }else if(loginType==2||loginType==1){
            // Initializing the list component with the titles
            data = new String[] {"Dashboard","Bus Tracker","Articles","News","Notice Board","Gallery","Today's Thoughts",
                    "Holiday List"};

            // Initializing the images on the left side of the titles
            image = new int[] { R.drawable.ic_dashboard,  R.drawable.ic_bus,  R.drawable.articles, R.drawable.news_new,
                    R.drawable.notice_board, R.drawable.ic_gallery, R.drawable.ic_thought_of_the_day, R.drawable.ic_holiday_list };

        }




    }

    // This overrides the getCount method of the BaseAdapter
    @Override
    public int getCount()
    {
        return data.length;
    }

    @Override
    // This is to get the object that corresponds to the index position
    public Object getItem(int position)
    {
        return data[position];
    }

    @Override
    // Function to get the id of the item specified by the index position
    public long getItemId(int position)
    {
        // The row position doubles as the stable item id.
        return position;
    }

    @Override
    // The view of the list items
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        // View Holder class stores the references to avoid repeated method calls
        MyViewHolder holder;

        // Inflate the menu layout file for the list items
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false keeps the parent's layout params without
            // adding the row twice.
            convertView = inflater.inflate(R.layout.drawer_list_item, parent,
                    false);

            // Get the references from the menu item layout file and Store
            // them in the view holder instance
            holder = new MyViewHolder(convertView);

            // Set the view holder instance as the tag of the view
            convertView.setTag(holder);
        }
        else
        {
            // Use the previously created view holder instace instead of performing this
            // method operation every time
            holder = (MyViewHolder) convertView.getTag();
        }

        // Set the image
        holder.image.setImageResource(image[pos]);

        // Set the text
        holder.text.setText(data[pos]);

        return convertView;
    }

    /**
     * Holds the row's icon and title so recycled rows skip findViewById.
     */
    class MyViewHolder
    {
        ImageView image;
        TextView text;

        MyViewHolder(View item)
        {
            image = item.findViewById(R.id.imBtFn);
            text = item.findViewById(R.id.TextView1);
        }
    }

}
