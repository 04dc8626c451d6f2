/*
 * Shows one news item in full: title, formatted date, a tappable picture, the HTML description
 * and, when present, an attachment download button. onCreateView inflates the layout, binds its
 * views through ButterKnife and keeps the Unbinder. onActivityCreated reads the item from the
 * news_desc argument and fills the views. onDestroyView releases the bindings. The description is
 * loaded twice, once into a WebView as base64 data and once into an AdvancedWebView as an HTML
 * string.
 */
package com.normenia.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normenia.api.response.NewsResponse;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.ImageViewerActivity;
import com.futuristicschools.teqidea.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;

public class NewsDescFragment extends Fragment {

    NewsResponse.ParametersBean newsEvent;
    @BindView(R.id.inbox_LL)
    LinearLayout inboxLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_date2)
    TextView tvNoticeDate2;
    @BindView(R.id.iv_date2)
    ImageView ivDate2;
    @BindView(R.id.web_vw2)
    WebView webVw2;
    @BindView(R.id.fabAttach)
    FloatingActionButton fabAttach;
    @BindView(R.id.inboxSV)
    ScrollView inboxSV;
    @BindView(R.id.tv_discipline2)
    TextView tvDiscipline2;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_notice_date)
    TextView tvNoticeDate;
    @BindView(R.id.web_vw)
    WebView webVw;
    @BindView(R.id.advanced_webview)
    AdvancedWebView advanced_webview;
    @BindView(R.id.category_IMG)
    ImageView categoryIMG;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.noticeSv)
    ScrollView noticeSv;
    @BindView(R.id.notice_LL)
    LinearLayout noticeLL;
    Unbinder unbinder;

    public NewsDescFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notice_desc, container, false);
        // The bound fields are usable only between this call and unbind in onDestroyView, so the
        // Unbinder must be kept until then.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        noticeLL.setVisibility(View.VISIBLE);
        noticeSv.setVisibility(View.VISIBLE);

        // The fragment must be given arguments before it is shown; if getArguments returns null
        // this line throws NullPointerException. A missing or null news_desc entry leaves
        // newsEvent null and skips the filling below.
        newsEvent = (NewsResponse.ParametersBean) getArguments().getSerializable("news_desc");
        if (newsEvent != null && newsEvent.getImage_url() != null && !newsEvent.getImage_url().equals("")) {
            Picasso.with(getActivity()).load(newsEvent.getImage_url()).placeholder(R.drawable.futuristic_icon).into(ivImg);
        }
        // The image URL is read at tap time and handed to ImageViewerActivity under news_image.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ImageViewerActivity.class).putExtra("news_image", newsEvent.getImage_url()));
            }
        });
        if (newsEvent != null) {
            tvTitle.setText(newsEvent.getNews_title());
            tvNoticeDate.setText(MyFunctions.dateFormatterConvert(newsEvent.getUpdated_date()));
            try {
                // Base64 keeps non-ASCII characters intact when loading the HTML
                byte[] base64bytes = newsEvent.getNews_description().getBytes("UTF-8");
                String base64 = Base64.encodeToString(base64bytes, Base64.DEFAULT);
                // Passing base64 as the encoding makes the WebView decode the data first and then
                // render it as UTF-8 HTML.
                webVw.loadData(base64, "text/html; charset=utf-8", "base64");
            } catch (UnsupportedEncodingException e) {
                // On failure only the stack trace is printed and webVw stays empty; the
                // AdvancedWebView below still receives the description.
                e.printStackTrace();
            }
            advanced_webview.loadHtml(newsEvent.getNews_description());
            // Null and empty URLs both hide the button, so it appears only when the item has an
            // attachment link.
            if (newsEvent.getAttachment_url() != null && !newsEvent.getAttachment_url().equals("")) {
                fabAttach.setVisibility(View.VISIBLE);
                fabAttach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new MyFunctions instance is made on each tap and given the current
                        // activity and the attachment URL to download.
                        new MyFunctions().downloadFile(getActivity(), newsEvent.getAttachment_url());
                    }
                });
            } else fabAttach.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class handler and nulls every bound view field, so code touching
        // them afterwards fails until onCreateView binds again.
        unbinder.unbind();
    }
}
