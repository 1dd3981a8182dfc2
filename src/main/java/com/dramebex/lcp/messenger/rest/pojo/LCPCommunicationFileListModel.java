/*
 * Wraps the file models returned by the file-list endpoints; the no-argument constructor leaves
 * files_list null, and FileListRefresher checks for that before touching the database.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.List;

public class LCPCommunicationFileListModel {

    private List<LCPCommunicationFileModel> files_list;

    public LCPCommunicationFileListModel() {
    }

    public LCPCommunicationFileListModel(List<LCPCommunicationFileModel> fileModelList) {
        this.files_list = fileModelList;
    }

    public List<LCPCommunicationFileModel> getFiles_list() {
        return files_list;
    }

    public void setFiles_list(List<LCPCommunicationFileModel> files_list) {
        this.files_list = files_list;
    }
}
