/*
 * A text field whose mandatory flag, read from its layout attributes, adds a flag icon on the
 * right and makes validate() reject blank input; getValue() hands back the text as typed,
 * untrimmed.
 */
package com.dramebex.lcp.messenger.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.dramebex.lcp.messenger.R;

public class LCPEditText extends EditText{
	
	private boolean mandatory ;
	private String value;

	
	public LCPEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// load attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.LCPEditText,
            0, 0);

        try {
        	// Index 0 of the LCPEditText styleable array is the mandatory flag; when absent it
        	// defaults to false.
        	mandatory = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
        
        if(mandatory){
        	setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }
		
	}
	
	public boolean validate(){
		boolean retval = true ;
		setError(null);
		if(mandatory){
			// Trimming means whitespace-only input such as "   " counts as empty and fails, while
			// a non-mandatory field always passes.
			if( (getText() == null) || (getText().toString().trim().length() <= 0) ){
				setError("Please fill correct value here");
				Toast.makeText(getContext(), "Please fill correct value", Toast.LENGTH_LONG).show();
				retval = false;
			}
		}
		
		return retval;
	}
	
	public String getValue(){
		return getText() == null ? "" : getText().toString();
	}
	
}
