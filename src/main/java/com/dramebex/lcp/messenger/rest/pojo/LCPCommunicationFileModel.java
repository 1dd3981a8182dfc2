/*
 * JSON shape of a file with its message thread, exchanged with the server through the Gson that
 * ServiceGenerator builds. That Gson sets no naming policy, so the snake_case field names are the
 * JSON keys. CreateNewMessageActivity fills it through the full constructor and setMessages when
 * it sends a new file.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LCPCommunicationFileModel {

    private String file_name;
    private Date created_date;
    private int status;
    private String file_id;
    private String created_user_name;
    private long created_user;
    private long assigned_to;
    private String assigned_to_name;
    private Date updated_date;
    /**
     * Gson uses the no-arg constructor, so a reply without "messages" keeps this empty list rather
     * than null.
     */
    private List<MessagesModel> messages = new ArrayList<>();

    public LCPCommunicationFileModel() {
    }

    /**
     * Takes every field except messages, which setMessages supplies.
     */
    public LCPCommunicationFileModel(String file_name, Date created_date, int status, String file_id, String created_user_name, long created_user, long assigned_to, String assigned_to_name, Date updated_date) {
        this.file_name = file_name;
        this.created_date = created_date;
        this.status = status;
        this.file_id = file_id;
        this.created_user_name = created_user_name;
        this.created_user = created_user;
        this.assigned_to = assigned_to;
        this.assigned_to_name = assigned_to_name;
        this.updated_date = updated_date;
    }

    public String getFile_name() {
        return file_name;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public int getStatus() {
        return status;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public long getCreated_user() {
        return created_user;
    }

    public long getAssigned_to() {
        return assigned_to;
    }

    public String getAssigned_to_name() {
        return assigned_to_name;
    }

    public Date getUpdated_date() {
        return updated_date;
    }

    public List<MessagesModel> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesModel> messages) {
        // Stores the caller's list itself, so a singletonList from the composer rejects later
        // additions.
        this.messages = messages;
    }
}
