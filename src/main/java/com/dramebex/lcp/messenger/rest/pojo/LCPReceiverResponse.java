/*
 * Holds one numeric id read from a server reply, filled in by Gson.
 */
package com.dramebex.lcp.messenger.rest.pojo;

public class LCPReceiverResponse {

    private long id;

    public long getId() {
        return id;
    }
}
