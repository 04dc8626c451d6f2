/*
 * Lists news items in a RecyclerView and opens a details screen when one is tapped. Rows are
 * inflated from adap_news. ViewHolder.bind fills the date, title and HTML description, toggles the
 * attachment icon, and loads the row image with Picasso. A tap posts a sticky EventBus event
 * carrying the whole list, the tapped position and the news label, then starts
 * NewsDetailsActivity.
 */
package com.normenia.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.response.NewsResponse;
import com.normenia.data.NewsEventModel;
import com.normenia.events.NewsDetailsActivity;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    AssetManager assetManager;
    Context mContext;
    /**
     * Replaced by the constructor's list; getItemCount, binding and the click handler all read
     * that same list.
     */
    List<NewsResponse.ParametersBean> listofnews = new ArrayList<>();
    List<String> date, heading, description;
    ArrayList<SingleRow> list = new ArrayList<>();
    int drawable_icon;
    Activity activity;

    public NewsAdapter(Activity activity, List<NewsResponse.ParametersBean> listofnews, int drawable_icon) {
        this.activity = activity;
        // The caller's list is stored by reference, so later changes to it show up here only once
        // the adapter is notified.
        this.listofnews = listofnews;
        this.drawable_icon = drawable_icon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.adap_news, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries are skipped, so a recycled holder at that position keeps showing whatever
        // row it last displayed.
        if (listofnews.get(position) != null)
            holder.bind(listofnews.get(position));
    }

    @Override
    public int getItemCount() {
        return listofnews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_date)
        ImageView ivDate;
        @BindView(R.id.tv_notice_date)
        TextView tvNoticeDate;
        @BindView(R.id.date_LL)
        LinearLayout dateLL;
        @BindView(R.id.iv_attach)
        ImageView ivAttach;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.notice_LL)
        LinearLayout noticeLL;
        @BindView(R.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.newsadap_LL)
        LinearLayout newsadapLL;
        @BindView(R.id.news_IMG)
        ImageView newsIMG;
        @BindView(R.id.news_FL)
        FrameLayout newsFL;
        @BindView(R.id.web_vw)
        WebView webVw;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final NewsResponse.ParametersBean bean) {
            tvNoticeDate.setText(MyFunctions.dateFormatterConvert(bean.getUpdated_date()));
            tvNoticeTitle.setText(bean.getNews_title());
            // Html.fromHtml turns the description's markup into styled text so tags do not appear
            // as raw characters.
            tvNoticeContent.setText(Html.fromHtml(bean.getNews_description()));
            Log.d("attach", "bind:url->" + bean.getAttachment_url());
            // Both null and empty URLs hide the icon. Setting visibility in both branches resets a
            // recycled row that last showed an attachment.
            if (bean.getAttachment_url() != null && !bean.getAttachment_url().equals("")) {
                ivAttach.setVisibility(View.VISIBLE);
            } else ivAttach.setVisibility(View.GONE);

            // An empty or missing image URL cancels a load still running for a reused row and shows
            // the placeholder, so the previous row's picture does not stay.
            if (bean.getImage_url() != null && !bean.getImage_url().equals("")) {
                // fit waits for the ImageView to be measured and then scales the picture to it
                // with centerCrop; the placeholder shows until the load finishes.
                Picasso.with(activity).load(bean.getImage_url()).centerCrop().fit().placeholder(R.drawable.futuristic_icon)
                        .into(newsIMG);
            } else {
                Picasso.with(activity).cancelRequest(newsIMG);
                newsIMG.setImageResource(R.drawable.futuristic_icon);
            }
            newsFL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            // Details screen picks up the whole list and the tapped position as a sticky event
                            EventBus.getDefault().postSticky(new NewsEventModel(getAdapterPosition(), listofnews, activity.getString(R.string.news)));
                            activity.startActivity(new Intent(activity, NewsDetailsActivity.class));

                }
            });
        }
    }
}
