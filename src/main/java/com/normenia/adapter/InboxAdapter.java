/*
 * Shows inbox messages in a ListView with their text, category, time and an icon chosen by
 * category. getView reuses a cached holder when possible, binds the three texts, then maps the
 * category to a drawable and sets it.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normenia.data.InboxData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class InboxAdapter extends ArrayAdapter<InboxData>
{
	Context context;
	ArrayList<InboxData> messages;
	
	public InboxAdapter(Context context, ArrayList<InboxData> messages)
	{		
		super(context, 0, messages);
		
		this.context = context;
		this.messages = messages;
	}
	
	static class ViewHolder
	{
		private TextView tvMessage, tvCategory, tvDateTime;
		private ImageView ivImage;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_row_inbox, parent, false);
			holder = new ViewHolder();
			holder.tvMessage = convertView.findViewById(R.id.tvMessage);
			holder.tvCategory = convertView.findViewById(R.id.tvCategory);
			holder.tvDateTime = convertView.findViewById(R.id.tvDateTime);
			holder.ivImage = convertView.findViewById(R.id.ivImage);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		InboxData obj = getItem(position);
		String category = obj.getCategory();
		
		holder.tvMessage.setText(obj.getMessage());
		holder.tvCategory.setText(category);
		holder.tvDateTime.setText(obj.getDatetime());	
		
		// Category matching ignores case and falls back to the others icon, e.g. "GREETINGS" gets
		// the greetings icon and "Notice" gets others, while "Intimation" uses the chat icon. The
		// category must not be null, since equalsIgnoreCase is called on it.
		int icon = R.drawable.others;
		if (category.equalsIgnoreCase("Discipline"))
		{
			icon = R.drawable.discipline;
		} 
		else if (category.equalsIgnoreCase("Greetings"))
		{
			icon = R.drawable.greetings;
		} 
		else if (category.equalsIgnoreCase("Achievements"))
		{
			icon = R.drawable.achievement;
		} 
		else if (category.equalsIgnoreCase("Intimation"))
		{
			icon = R.drawable.chat;
		}
		// Set on every bind so a reused row never keeps the icon of its earlier message.
		holder.ivImage.setImageDrawable(context.getResources().getDrawable(icon));
		
		return convertView;
	}
}
