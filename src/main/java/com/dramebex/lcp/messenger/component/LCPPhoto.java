/*
 * A compound view that inflates photo_view, shows a caption from its layout attribute, and
 * launches the camera when its button is tapped. The host first calls registerActivity with its
 * activity, a request code and a target Uri, such as one from getOutputMediaFileUri; the camera
 * writes there and the activity receives the result under that code. The host then passes the
 * bitmap to setImageBitmap, after which validate() passes and getValue() yields its bytes through
 * Utility.getBytes. recycle() releases the bitmap when the view is done.
 */
package com.dramebex.lcp.messenger.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.utils.Utility;

import java.io.File;

public class LCPPhoto extends RelativeLayout {

	private View mView;
	private TextView photoText;
	private ImageButton mImageButton;
	private Context mContext;
	private Activity activity;
	private int id;
	private Uri photo1File;
	private Bitmap imageBitmap ;
	
		
	public LCPPhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);        
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the findViewById calls below search the inflated children.
        mView = li.inflate(R.layout.photo_view, this);
        mImageButton = (ImageButton) mView.findViewById(R.id.photo);
        photoText = (TextView)mView.findViewById(R.id.photoText);
        // load attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.LCPPhoto,
            0, 0);
        try {
        	String text = a.getString(0);
        	photoText.setText(text);
        } finally {
            a.recycle();
        }
        
        mImageButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Without registerActivity, or without a file for the photo, a click only shows a
				// toast. The result reaches the activity under request code id, and the camera
				// writes to photo1File.
				if(activity != null && photo1File != null){
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);					
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photo1File);
					activity.startActivityForResult(intent, id);
				}else{
					Toast.makeText(mContext, "Photo cannot be taken now!", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * Returns null when the file cannot be made.
	 */
	public static Uri getOutputMediaFileUri(String fileName){
	      File file = getOutputMediaFile(fileName);
	      return file == null ? null : Uri.fromFile(file);
	}
	
	/**
	 * Builds the file in a dramebexAtt folder under the public Pictures directory, creating that
	 * folder when missing, and returns null if mkdirs fails.
	 */
	private static File getOutputMediaFile(String fileName){
		
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	              Environment.DIRECTORY_PICTURES), "dramebexAtt");
		
	    File mediaFile ;
	    if (! mediaStorageDir.exists()){
	        if (! mediaStorageDir.mkdirs()){
	            return null;
	        }
	    }
	    
        // Create a media file name
	    mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ fileName + ".jpg");
        // Any older file with this name is removed first, so "abc" always gives a fresh
        // Pictures/dramebexAtt/IMG_abc.jpg.
        mediaFile.delete();
       
	    return mediaFile;
	}
	
	/**
	 * Deletes the file at path only if it exists and prints whether that worked; any exception,
	 * such as the one new File throws for a null path, is swallowed.
	 */
	public static void deletePicture(String path){
		try{
			File fdelete = new File(path);
			if (fdelete.exists()) {
			     if (fdelete.delete()) {
			       System.out.println("file Deleted :" + path);
			     } else {
			       System.out.println("file not Deleted :" + path);
			     }
			 }
		}catch (Exception e){
			
		}

	}
	
	/**
	 * Stores the values the click listener reads at tap time, so calling this again later changes
	 * where the next photo is written and which request code comes back.
	 */
	public void registerActivity(Activity activity, int id, Uri photo1File){
		this.activity = activity;
		this.id = id;
		this.photo1File = photo1File;
	}

	public void setImageBitmap(Bitmap photo){
		// A null bitmap is ignored and the earlier one kept, so validate() sees whichever picture
		// was set last.
		if(photo != null){
			this.imageBitmap = photo;
			mImageButton.setImageBitmap(photo);
		}
	}
	
	public boolean validate(){
		boolean retval  = true;
		if(imageBitmap == null){
			Toast.makeText(mContext, "Please take the picture!", Toast.LENGTH_LONG).show();
			retval = false;
		}		
		return retval;
	}
	
	public byte[] getValue(){
		return Utility.getBytes(imageBitmap, false);
	}

	public void recycle() {
		// With no bitmap set, calling recycle() on null throws and the exception is swallowed;
		// System.gc() is requested in either case.
		try{
			imageBitmap.recycle();
		}catch(Exception e){
			
		}finally{
			System.gc();
		}
		
	}
	
}
