/*
 * Holds the login reply's token, user name and user id, which Gson fills by field name.
 */
package com.dramebex.lcp.messenger.rest.pojo;

public class LoginResponse {

    private String token;
    private String user_name;
    private long user_id;

    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name;
    }

    public long getUser_id() {
        return user_id;
    }
}
