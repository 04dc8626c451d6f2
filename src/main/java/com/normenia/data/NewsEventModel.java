package com.normenia.data;

import com.normenia.api.response.NewsResponse;

import java.util.List;

/**
 * The sticky event that hands the news list and the tapped position to the details screen.
 */
public class NewsEventModel {

    private final int position;
    private final List<NewsResponse.ParametersBean> parameters;
    private final String isFromTitle;

    public NewsEventModel(int position, List<NewsResponse.ParametersBean> parameters, String isFromTitle) {
        this.position = position;
        this.parameters = parameters;
        this.isFromTitle = isFromTitle;
    }

    public int getPosition() {
        return position;
    }

    public List<NewsResponse.ParametersBean> getParameters() {
        return parameters;
    }

    public String getIsFromTitle() {
        return isFromTitle;
    }
}
