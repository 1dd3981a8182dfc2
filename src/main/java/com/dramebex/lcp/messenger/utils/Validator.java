/*
 * Checks form views in the given order and stops at the first one whose validate() fails,
 * returning false; an empty list gives true.
 */
package com.dramebex.lcp.messenger.utils;

import android.view.View;

import com.dramebex.lcp.messenger.component.LCPEditText;
import com.dramebex.lcp.messenger.component.LCPPhoto;
import com.dramebex.lcp.messenger.component.LCPSpinner;
import com.dramebex.lcp.messenger.component.MasterEditText;

public class Validator {

    public static boolean validate(View... views) {
        boolean ret = true;
        for(View v : views) {
            // Focus is requested before each check, so after a failure focus stays on the failing
            // view; views of other types still get focus but count as valid.
            v.requestFocus();
            if(v instanceof MasterEditText) {
                if(!((MasterEditText) v).validate()) {
                    ret = false;
                    break;
                }
            } else if(v instanceof LCPEditText) {
                if(!((LCPEditText) v).validate()) {
                    ret = false;
                    break;
                }
            } else if(v instanceof LCPSpinner) {
                if(!((LCPSpinner) v).validate()) {
                    ret = false;
                    break;
                }
            } else if(v instanceof LCPPhoto) {
                if(!((LCPPhoto) v).validate()) {
                    ret = false;
                    break;
                }
            }
            ret = true;
        }
        return ret;
    }
}
