/*
 * Shows one server page of files to follow and lets the user move between pages. currentPage is
 * the state shared by every path: onCreate loads page 0, pull-to-refresh resets to page 0, and the
 * next and previous buttons step the page. Every path ends in refreshList, which updates the
 * label, starts the spinner and requests that page asynchronously. When the answer arrives and
 * still matches currentPage, each server file model is copied into a FileModelDB row and the list
 * gets a new adapter.
 */
package com.dramebex.lcp.messenger;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileListModel;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.view.adapter.FileViewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follow files activity shows the paged list of files to follow.
 */
public class FollowFilesActivity extends BaseActivity {

    @BindView(R.id.fileList)
    public ListView fileList;
    @BindView(R.id.txtCurrentPage)
    public TextView txtCurrentPage;
    @BindView(R.id.swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Counts from zero and is sent to the server as is, while the label adds one, so page 0 reads
     * "Current Page:1".
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_files);
        // Binding must follow setContentView, because refreshList on the next line writes to
        // txtCurrentPage and mSwipeRefreshLayout.
        ButterKnife.bind(this);
        setTitle("FOLLOW FILES");
        refreshList();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always goes back to the first page rather than reloading the page being
                // viewed.
                currentPage = 0;
                refreshList();
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void next(View view){
        // There is no upper limit here, so any page number past the last one is still requested,
        // and the callback handles whatever comes back.
        currentPage ++;
        refreshList();
    }

    @OnClick(R.id.btnPrevious)
    public void previous(View view){
        currentPage --;
        // Clamps at the first page: from page 0, previous gives -1, which becomes 0 again, and
        // page 0 is simply reloaded.
        if(currentPage == -1){
            currentPage = 0;
        }
        refreshList();
    }

    private void refreshList(){
        txtCurrentPage.setText("Current Page:"+(currentPage+1));
        // The spinner stays on until a callback runs. onFailure, and onResponse for the page still
        // shown, turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        LCPRetrofitClient apiService = ServiceGenerator.createService(LCPRetrofitClient.class,this);
        // The page number is copied when the request starts so the callback can compare it with
        // currentPage. Example: tapping next twice from page 0 sends requests for 1 and 2; if page
        // 1's answer arrives while currentPage is 2, it is ignored and the spinner keeps running.
        final int page = currentPage;
        Call<LCPCommunicationFileListModel> call = apiService.getFilesToFollow(currentPage);
        call.enqueue(new Callback<LCPCommunicationFileListModel>() {
            @Override
            public void onResponse(Call<LCPCommunicationFileListModel> call, Response<LCPCommunicationFileListModel> response) {
                // An answer for a page the user has since left is dropped; the newer request's
                // answer fills the list.
                if (page != currentPage) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // With Retrofit, body() is null for a non-success HTTP status. Then the same toast
                // as a network failure is shown and the list keeps its previous adapter.
                if(response!=null && response.body()!=null) {
                    LCPCommunicationFileListModel data = response.body();
                    if(data!=null && data.getFiles_list()!=null) {
                        // Each server file becomes a new FileModelDB built here, with
                        // locallyCreated set to false on every row.
                        List<FileModelDB> allFilesData = new ArrayList<>();
                        for (LCPCommunicationFileModel file : data.getFiles_list()) {
                            FileModelDB dbPojo = new FileModelDB();
                            dbPojo.setStatus(file.getStatus());
                            dbPojo.setUser_name(file.getCreated_user_name());
                            dbPojo.setFile_name(file.getFile_name());
                            dbPojo.setUser_id(file.getCreated_user());
                            dbPojo.setCreated_date(file.getCreated_date());
                            dbPojo.setFile_id(file.getFile_id());
                            dbPojo.setAssigned_to(file.getAssigned_to());
                            dbPojo.setAssigned_to_name(file.getAssigned_to_name());
                            dbPojo.setLocallyCreated(false);
                            dbPojo.setUpdated_date(file.getUpdated_date());
                            allFilesData.add(dbPojo);
                        }
                        Toast.makeText(FollowFilesActivity.this, "Files List Updated!!", Toast.LENGTH_LONG).show();
                        // A fresh adapter replaces the whole list contents, so only the current
                        // page's files are shown.
                        fileList.setAdapter(new FileViewAdapter(FollowFilesActivity.this, allFilesData, true));
                    }else{
                        Toast.makeText(FollowFilesActivity.this, "Internet not available, Showing old files!", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(FollowFilesActivity.this, "Internet not available, Showing old files!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LCPCommunicationFileListModel> call, Throwable t) {
                // Unlike onResponse, this runs without the page check, so any failed request stops
                // the spinner, even one for a page the user has left.
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(FollowFilesActivity.this, "Internet not available, Showing old files!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
