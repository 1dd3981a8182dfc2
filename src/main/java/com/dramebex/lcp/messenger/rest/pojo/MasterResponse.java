/*
 * Holds the generic master response, whose entries Gson fills from the "data" key; the list starts
 * empty rather than null.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MasterResponse {

    @SerializedName("data")
    @Expose
    private List<MasterItemResponse> data = new ArrayList<>();

    public List<MasterItemResponse> getData() {
        return data;
    }

    public void setData(List<MasterItemResponse> data) {
        this.data = data;
    }
}
