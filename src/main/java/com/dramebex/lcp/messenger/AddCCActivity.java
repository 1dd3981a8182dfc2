/*
 * Collects CC recipients for one file. Each validated entry from the employee input is added both
 * to a numbered list on screen and to a list of values. Save sends those values with the file id
 * taken from the launching intent, and Cancel closes the screen without sending anything.
 */
package com.dramebex.lcp.messenger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dramebex.lcp.messenger.component.MasterEditText;
import com.dramebex.lcp.messenger.rest.pojo.LCPCCRequest;
import com.dramebex.lcp.messenger.utils.DataPusher;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.Validator;

import java.util.ArrayList;

public class AddCCActivity extends BaseActivity {

    @BindView(R.id.ccList)
    TextView ccList;
    @BindView(R.id.ccEmployee)
    MasterEditText ccEmployee;
    /**
     * Holds getValue of each added entry in the order added, while selectedCCString holds the
     * display text; duplicates are not filtered.
     */
    private ArrayList<String> selectedCC = new ArrayList<>();
    private String selectedCCString = "";
    private String fileId = null;
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cc);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, fileId stays null and is sent as null on save.
            fileId = extras.getString("fileId");
        }
    }

    @OnClick(R.id.btnCancel)
    public void OnCancelClick(View v) {
        finish();
    }

    @OnClick(R.id.btnAddToCC)
    public void OnCCButtonClick(View v) {
        if (Validator.validate(ccEmployee)) {
            // With count at 2 and display text X, this appends "2: X" and a newline after the
            // lines already shown.
            selectedCCString += count+": "+ccEmployee.getText() + "\n";
            selectedCC.add(ccEmployee.getValue());
            count++;
            ccList.setText(selectedCCString);
            ccEmployee.setText("");
        }
    }

    @OnClick(R.id.btnSave)
    public void OnSaveClick(View v) {
        // Saving with nothing added only shows a toast and keeps the screen open.
        if (selectedCC.isEmpty()) {
            Toast.makeText(this, "No Employees selected!", Toast.LENGTH_SHORT).show();
        } else {
            LCPCCRequest requestObj = new LCPCCRequest(fileId, selectedCC);
            // push saves the request for SyncService and closes the activity.
            DataPusher.push(17, requestObj, this);
            Answers.getInstance().logCustom(new CustomEvent("Added CC")
                    .putCustomAttribute("User", PreferenceStore.getUserName(this)));
        }
    }
}
