/*
 * Signs a user in, or skips sign-in when a token is already stored. onCreate first asks for the
 * network-state and external-storage permissions, then either forwards straight to HomeActivity or
 * sets up the form. Sign In checks the three fields, locks the form and sends an asynchronous
 * login call. A response with a body stores the token, user name and id, then runs Downloader with
 * the progress dialog, and only its completion callback opens HomeActivity. An empty body or a
 * failure goes through onError, and a refused permission finishes the activity.
 */
package com.dramebex.lcp.messenger;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.LoginResponse;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.downloaders.Downloader;
import com.dramebex.lcp.messenger.utils.downloaders.IDownloadDone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Java class which controls the Login activity in the Android
 */
public class LoginActivity extends BaseActivity {

    /**
     * A horizontal 0 to 100 dialog that touches and back cannot dismiss; it is handed to
     * Downloader and cancelled only in downloadDone.
     */
    private ProgressDialog barProgressDialog;
    private EditText editEmail;
    private EditText editPassword;
    private EditText editOrg;
    private Button btnSignIn;
    private TextView mBaseLine;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Permission requests are answered asynchronously, so the token check below runs without
        // waiting for them. Codes 0 and 1 are matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                    0);

        }

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        }
        // Any non-null stored token counts as signed in, and it is not checked here. finish
        // removes this screen so back does not return to it, and none of the form fields are set
        // up on this path.
        if(PreferenceStore.getToken(getApplicationContext())!=null){
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }else {
            mProgressBar = (ProgressBar) findViewById(R.id.progressSpinner);
            barProgressDialog = new ProgressDialog(this);
            barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            barProgressDialog.setProgress(0);
            barProgressDialog.setMax(100);
            barProgressDialog.setCanceledOnTouchOutside(false);
            barProgressDialog.setCancelable(false);
            editEmail = (EditText) findViewById(R.id.editEmail);
            editPassword = (EditText) findViewById(R.id.editPassword);
            editOrg = (EditText) findViewById(R.id.editOrg);
            // Stays "NA" when the package info lookup throws; the exception is ignored.
            String versionNum = "NA";
            try{
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionNum = pInfo.versionName;
            }catch (Exception e){

            }
            mBaseLine = (TextView)findViewById(R.id.baseline);
            mBaseLine.setText("Software Version : "+versionNum+"\nCopyright © 2015 Acme Corp. All rights reserved.");
            btnSignIn = (Button) findViewById(R.id.btnSignIn);
            btnSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the trimmed text must be non-empty, but the untrimmed text is what is
                    // sent, so an email of " a@b " passes and is sent with its spaces.
                    if (TextUtils.isEmpty(editEmail.getText().toString().trim()) || TextUtils.isEmpty(editPassword.getText().toString().trim()) || TextUtils.isEmpty(editOrg.getText().toString().trim())) {
                        Toast.makeText(LoginActivity.this, "Please enter complete details and retry", Toast.LENGTH_LONG).show();
                        mProgressBar.setVisibility(View.GONE);
                    } else {

                        // The form stays locked while the call is pending so it cannot be sent
                        // twice. onError unlocks it, and on success it stays locked until the
                        // activity finishes.
                        btnSignIn.setEnabled(false);
                        editEmail.setEnabled(false);
                        editOrg.setEnabled(false);
                        editPassword.setEnabled(false);
                        mProgressBar.setVisibility(View.VISIBLE);

                        try {
                            LCPRetrofitClient apiService =
                                    ServiceGenerator.createService(LCPRetrofitClient.class, LoginActivity.this);
                            Call<LoginResponse> call = apiService.login(editEmail.getText().toString(), editPassword.getText().toString(), editOrg.getText().toString());
                            call.enqueue(new Callback<LoginResponse>() {
                                @Override
                                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                    mProgressBar.setVisibility(View.GONE);
                                    // A null body, which Retrofit gives for a non-success status,
                                    // is treated as a failed login with a fixed message.
                                    LoginResponse loginToken = response.body();
                                    if (loginToken != null) {
                                        Toast.makeText(LoginActivity.this, "Login Success, Please wait while we download your data!", Toast.LENGTH_LONG).show();
                                        // These are stored before the download starts, so a later
                                        // launch skips login through the token check in onCreate
                                        // even if the download never finishes.
                                        PreferenceStore.saveToken(LoginActivity.this, loginToken.getToken());
                                        PreferenceStore.saveUserName(LoginActivity.this, loginToken.getUser_name());
                                        PreferenceStore.saveUserId(LoginActivity.this, loginToken.getUser_id());
                                        Downloader downloader = new Downloader();
                                        // The completion callback is the only way forward after a
                                        // successful login; until it runs, the dialog stays up and
                                        // cannot be dismissed.
                                        downloader.downloadData(barProgressDialog, LoginActivity.this, new IDownloadDone() {
                                            @Override
                                            public void downloadDone() {
                                                barProgressDialog.cancel();
                                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });

                                    } else {
                                        onError("Login Failed, Try again");
                                    }

                                }

                                @Override
                                public void onFailure(Call<LoginResponse> call, Throwable t) {
                                    // getMessage can be null, and string concatenation in onError
                                    // then shows "Login Failed: null".
                                    onError(t.getMessage());
                                }
                            });
                        } catch (Exception e) {
                            // Exceptions thrown while building the service or queueing the call
                            // land here and are only printed.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by both failure paths. It clears the stored token, so the next launch shows this form
     * again, and it reverses the locking done before the call.
     */
    public void onError(String error){
        Toast.makeText(LoginActivity.this, "Login Failed: "+error, Toast.LENGTH_LONG).show();
        PreferenceStore.saveToken(getApplicationContext(),null);
        btnSignIn.setEnabled(true);
        editEmail.setEnabled(true);
        editOrg.setEnabled(true);
        editPassword.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The codes match the two requests in onCreate. A refused or cancelled request (an empty
        // result) finishes the activity, a grant does nothing further, and any other code is
        // ignored.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "All Permissions have to be granted!", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            }
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "All Permissions have to be granted!", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            }

        }
    }
}
