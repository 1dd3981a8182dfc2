/*
 * An autocomplete field that offers master-data entries loaded from the database and maps the
 * chosen text back to its id. The constructor fills two parallel lists, display strings and ids,
 * at matching indexes. populateSelectedItem resolves the current text to an id on focus loss and
 * inside validate(), and getValue() returns that id. A missing source type makes the constructor
 * throw.
 */
package com.dramebex.lcp.messenger.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.MasterDataDB;
import com.dramebex.lcp.messenger.utils.Constants;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MasterEditText extends AutoCompleteTextView implements View.OnFocusChangeListener{
	
	private String selectedString = null ;
	private List<String> dataList = null;
	/**
	 * Kept index-aligned with dataList: entry i here is the id for display string i.
	 */
	private List<String> dataIidList = null;	
	private boolean mandatory ;
	private int sourceType;
	private boolean showId ;
	
    public MasterEditText(Context context, AttributeSet attrs) throws Exception{
        super(context, attrs);
        // load attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.MasterEditText,
            0, 0);

        try {
        	sourceType = a.getInteger(2, -1);
        	mandatory = a.getBoolean(0, false);
        	showId = a.getBoolean(1, false);
        	if(sourceType == -1){
        		throw new Exception("Master Edit Text, Invalid Source Type");
        	}
        } finally {
            a.recycle();
        }
        
        if(mandatory){
        	setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }
        dataList = new ArrayList<String>(); 
        dataIidList = new ArrayList<String>();
        
        // Only the employee source type loads rows; any other value leaves both lists empty.
        if(sourceType == Constants.TYPE_EMPLOYEE){
        	RealmResults<MasterDataDB> data = DBGetters.getAllMasterData(sourceType);        	
        	if(data != null){
        		for(MasterDataDB obj : data){
        			if(!showId){
        				dataList.add(obj.getName());
        			}else{
        				// With showId, a row with id 7 and name Alpha shows as "7 - Alpha", and
        				// only that full string resolves to the id.
        				dataList.add(obj.getIid()+" - "+obj.getName());
        			}
        			dataIidList.add(obj.getIid());			
        		}
        	}
        }      
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_dropdown_item_1line, dataList );
        setThreshold(1);
        if (adapter != null) {
         	setAdapter(adapter);                
        }
        setOnFocusChangeListener(this);
    }
    
	public boolean validate(){
		boolean retval = false ;
		try{
			populateSelectedItem();
			String current = this.getText().toString();
			// An empty optional field is valid and clears its error, while an empty mandatory one
			// fails before the list check.
			if(mandatory){
				if(TextUtils.isEmpty(current)){
					setError("Please select correct value from list.");		
					return retval;
				}
			}else{
				if(TextUtils.isEmpty(current)){
					setError(null);			
					return true;
				}
			}
			
			// The id check catches text that matched no entry, since populateSelectedItem then
			// left selectedString null.
			if(!dataList.contains(current) || !dataIidList.contains(selectedString)){
				setError("Please select correct value from list.");			
			}else{
				setError(null);
				retval = true;
			}
		}catch(Exception e){
			setError("Please select correct value from list.");
		}
		return retval;
	}
	
	private void populateSelectedItem(){
		// Cleared first so unmatched text keeps no id from an earlier match.
		selectedString = null;
		String current = this.getText().toString();
		if(dataList != null){
        	if(!dataList.contains(current)){
    			setError("Please select correct value from list.");			
    		}else{
    			// indexOf gives the first match, so two rows with the same display string both
    			// resolve to the first row's id.
    			int index = dataList.indexOf(current);
    			selectedString = dataIidList.get(index);
    		}
        }
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			populateSelectedItem();
		}else{
			setError(null);					
		}
	}
	
    /**
     * Reflects the text as of the last focus loss or validate(), and is null when that text
     * matched no entry or neither has run.
     */
    public String getValue(){
    	return selectedString;
    }
	
}
