/*
 * A dropdown text field whose fixed list of choices is picked by a type attribute: transport
 * sides, mileage unit, time of day in half-hour steps, shift or operator. A missing type makes the
 * constructor throw, and a mandatory flag adds a flag icon. Losing focus with empty text shows an
 * error and gaining focus clears it, while validate() accepts only text that matches one of the
 * list entries exactly.
 */
package com.dramebex.lcp.messenger.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dramebex.lcp.messenger.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class LCPSpinner extends MaterialBetterSpinner implements View.OnFocusChangeListener{

	private List<String> dataList = null;
	private String selectedString = null;
	private int spinnerType ;
	private boolean mandatory ;
	/**
	 * Values of the type attribute compared in the constructor; NONE matches no branch and leaves
	 * the list empty.
	 */
	public static final int NONE 			  = 0 ;
	public static final int TYANSPORTATION_TYPE = 1 ;
	public static final int MILAGE_TYPE 		= 2 ;
	public static final int TIME				= 3 ;
	public static final int SHIFT_TYPE 			= 4 ;
	public static final int OPERATOR_TYPE 		= 5 ;
	
    public LCPSpinner(Context context, AttributeSet attrs) throws Exception{
        super(context, attrs);
        // load attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.LCPSpinner,
            0, 0);

        try {
        	// -1 marks an absent type attribute and is rejected below; the throw still runs the
        	// finally block, so the TypedArray is recycled.
        	spinnerType = a.getInteger(1, -1);
        	mandatory = a.getBoolean(0, false);
        	if(spinnerType == -1){
        		throw new Exception("LCP Spinner, Invalid Spinner Type");
        	}
        } finally {
            a.recycle();
        }
        
        if(mandatory){
        	setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }
        dataList = new ArrayList<String>();         
        
        if(spinnerType == TYANSPORTATION_TYPE){        	
        	dataList.add("1 Side");
        	dataList.add("2 Sides");
        }else if(spinnerType == MILAGE_TYPE){
        	dataList.add("Hour");
        }else if(spinnerType == OPERATOR_TYPE){
        	dataList.add("Rental");
        	dataList.add("Company");
        }else if(spinnerType == SHIFT_TYPE){
        	dataList.add("Day");
        	dataList.add("Night");
        }else if(spinnerType == TIME){
        	dataList.add("12:00 AM");
        	dataList.add("12:30 AM");
        	dataList.add("1:00 AM");
        	dataList.add("1:30 AM");
        	dataList.add("2:00 AM");
        	dataList.add("2:30 AM");
        	dataList.add("3:00 AM");
        	dataList.add("3:30 AM");
        	dataList.add("4:00 AM");
        	dataList.add("4:30 AM");
        	dataList.add("5:00 AM");
        	dataList.add("5:30 AM");
        	dataList.add("6:00 AM");
        	dataList.add("6:30 AM");
        	dataList.add("7:00 AM");
        	dataList.add("7:30 AM");
        	dataList.add("8:00 AM");
        	dataList.add("8:30 AM");
        	dataList.add("9:00 AM");
        	dataList.add("9:30 AM");
        	dataList.add("10:00 AM");
        	dataList.add("10:30 AM");
        	dataList.add("11:00 AM");
        	dataList.add("11:30 AM");
        	dataList.add("12:00 PM");
        	dataList.add("12:30 PM");
        	dataList.add("1:00 PM");
        	dataList.add("1:30 PM");
        	dataList.add("2:00 PM");
        	dataList.add("2:30 PM");
        	dataList.add("3:00 PM");
        	dataList.add("3:30 PM");
        	dataList.add("4:00 PM");
        	dataList.add("4:30 PM");
        	dataList.add("5:00 PM");
        	dataList.add("5:30 PM");
        	dataList.add("6:00 PM");
        	dataList.add("6:30 PM");
        	dataList.add("7:00 PM");
        	dataList.add("7:30 PM");
        	dataList.add("8:00 PM");
        	dataList.add("8:30 PM");
        	dataList.add("9:00 PM");
        	dataList.add("9:30 PM");
        	dataList.add("10:00 PM");
        	dataList.add("10:30 PM");
        	dataList.add("11:00 PM");
        	dataList.add("11:30 PM");
        }
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_dropdown_item_1line, dataList );
        // Suggestions appear once one character is typed.
        setThreshold(1);
        if (adapter != null) {
         	setAdapter(adapter);                
        }  
        this.setOnFocusChangeListener(this);     
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The text read on focus loss is kept in selectedString, whereas getValue() reads the live
		// text.
		if(!hasFocus){
			selectedString = this.getText().toString();
			if(TextUtils.isEmpty(selectedString)){
				selectedString = "";
				setError("Please select correct value from list.");				
			}
		}else {
			setError(null);				
		}
		
	}
	
	/**
	 * Returns whatever text is shown without checking it against the list; call validate() first
	 * to know it is a listed value.
	 */
	public String getValue(){
		return this.getText().toString();
	}
       
	@Override
	public boolean validate(){
		// Empty text fails even when not mandatory, since no list holds ""; for example a
		// SHIFT_TYPE field passes with "Day" but fails with "day" or "Evening".
		boolean retval = false ;
		try{
			String current = this.getText().toString();
			if(mandatory && TextUtils.isEmpty(current)){
				setError("Please select correct value from list.");
			}else if(!dataList.contains(current)){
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
 
}
