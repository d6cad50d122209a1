// Stands in for the AMap search SDK PoiSearch (com.amap.api.services.poisearch); answers from the places in ../places.json, not AMap's servers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Keyword search over the places in com/amap/api/services/places.json: those whose name or street
 * holds the keyword (the category and city of the query are not looked at), one page of them
 * (page numbers from 0). Answered on the main thread, as the SDK does after asking its servers.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(query, search()), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        PoiItem[] places = new Gson().fromJson(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8), PoiItem[].class);
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : places) {
            if (place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword)) {
                found.add(place);
            }
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size())));
    }

    public static class Query {
        final String keyword;
        int pageSize = 20;
        int pageNum;

        /** category and city are taken and not looked at. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
