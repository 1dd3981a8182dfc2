/*
 * Callback contract for handing over a captured photo as a Bitmap.
 */
package com.dramebex.lcp.messenger.component;

import android.graphics.Bitmap;

public interface LCPPhotoListener {
	
	public void gotPic(Bitmap b);

}
