/*
 * Wraps one page of feed results as Gson parses it. The JSON "data" array becomes the list of
 * FeedItem objects, which sits beside the page counters and a Paging object, all reached through
 * plain accessors.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedItemsEnvelope {

    @SerializedName("data")
    private List<FeedItem> feedItems;
    /**
     * The int counters stay 0 when their keys are missing from the JSON, so a page or total of 0
     * cannot be told apart from an absent one.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("paging")
    private Paging paging;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("total")
    private int total;

    public List<FeedItem> getFeedItems() {
        return feedItems;
    }

    public int getPage() {
        return page;
    }

    public Paging getPaging() {
        return paging;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }

    public void setFeedItems(List<FeedItem> feedItems) {
        this.feedItems = feedItems;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
