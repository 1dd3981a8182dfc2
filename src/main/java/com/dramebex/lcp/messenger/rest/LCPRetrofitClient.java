/*
 * Declares the Retrofit endpoints of the communication service: a login with credentials as query
 * parameters, two file-list fetches (by id or by page), a generic master lookup by type, and a
 * POST that sends one saved record as the request body. Each method returns an unexecuted Call
 * that the caller runs with execute or enqueue.
 */
package com.dramebex.lcp.messenger.rest;

import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileListModel;
import com.dramebex.lcp.messenger.rest.pojo.LCPReceiverResponse;
import com.dramebex.lcp.messenger.rest.pojo.LoginResponse;
import com.dramebex.lcp.messenger.rest.pojo.MasterResponse;
import com.dramebex.lcp.messenger.rest.pojo.SavedRecord;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LCPRetrofitClient {

    @GET("/dy-communication/REST/LoginToken")
    Call<LoginResponse> login(@Query("userName") String userName, @Query("password") String password, @Query("org") String org);

    /**
     * FileListRefresher passes the stored last message id here, and it treats zero as a full
     * fetch.
     */
    @GET("/dy-communication/REST/CommunicationFilesData")
    Call<LCPCommunicationFileListModel> getFiles(@Query("id") long id);

    @GET ("/dy-communication/REST/CommunicationAllFilesData")
    Call<LCPCommunicationFileListModel> getFilesToFollow (@Query("page") int pageNo);

    @GET ("/dy-communication/REST/GetGenericMaster")
    Call<MasterResponse> getGenericMasterData (@Query ("type") int type);

    @POST ("/dy-communication/REST/LCPReceiver")
    Call<LCPReceiverResponse> pushDataToServer (@Body SavedRecord savedRecord);

}
