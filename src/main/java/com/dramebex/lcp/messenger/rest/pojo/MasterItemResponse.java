/*
 * One server list item: an id, its display text and a pid, all kept as strings.
 */
package com.dramebex.lcp.messenger.rest.pojo;

public class MasterItemResponse {

    private String id;
    private String text;
    private String pid;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getPid() {
        return pid;
    }
}
