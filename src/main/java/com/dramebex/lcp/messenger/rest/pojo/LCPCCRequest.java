/*
 * Request body that pairs one file id with a list of selected CC entries; the constructor stores
 * the given list reference, and the accessors read or replace each field.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.ArrayList;

public class LCPCCRequest {

    private String file_id;
    private ArrayList<String> selectedCC;

    public LCPCCRequest(String file_id, ArrayList<String> selectedCC) {
        this.file_id = file_id;
        this.selectedCC = selectedCC;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public ArrayList<String> getSelectedCC() {
        return selectedCC;
    }

    public void setSelectedCC(ArrayList<String> selectedCC) {
        this.selectedCC = selectedCC;
    }
}
