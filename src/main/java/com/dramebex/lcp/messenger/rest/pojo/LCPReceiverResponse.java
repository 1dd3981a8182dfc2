// Written to fill a gap: the back end's answer to LCPReceiver, the id of the record it took.
package com.dramebex.lcp.messenger.rest.pojo;

public class LCPReceiverResponse {

    private long id;

    public long getId() {
        return id;
    }
}
