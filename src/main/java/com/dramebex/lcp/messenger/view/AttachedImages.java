package com.dramebex.lcp.messenger.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.utils.Utility;
import com.squareup.picasso.Picasso;

public class AttachedImages extends LinearLayout {

    public AttachedImages(final Context context, final byte[] photo) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_attachment_image, this);
        ImageView img = (ImageView) view.findViewById(R.id.attachment);
        img.setImageBitmap(Utility.getPhoto(photo));
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final Dialog settingsDialog = new Dialog(context);
                    settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    View dialogView = View.inflate(context, R.layout.image_resize_popup, null);
                    settingsDialog.setContentView(dialogView);
                    settingsDialog.show();
                    ImageView imgOrig = (ImageView) dialogView.findViewById(R.id.originalImage);
                    imgOrig.setImageBitmap(Utility.getPhoto(photo));
                }catch (Exception e){
                    Toast.makeText(context,"No Picture Available",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public AttachedImages(final Context context, final String imageURL) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_attachment_image, this);
        ImageView img = (ImageView) view.findViewById(R.id.attachment);
        Picasso.with(context)
                .load(imageURL+"&width=60&height=60")
                .placeholder(R.drawable.progress_animation)
                .into(img);
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final Dialog settingsDialog = new Dialog(context);
                    settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    View dialogView = View.inflate(context, R.layout.image_resize_popup, null);
                    settingsDialog.setContentView(dialogView);
                    settingsDialog.show();
                    ImageView imgOrig = (ImageView) dialogView.findViewById(R.id.originalImage);
                    Picasso.with(context)
                            .load(imageURL)
                            .placeholder(R.drawable.progress_animation)
                            .into(imgOrig);
                }catch (Exception e){
                    Toast.makeText(context,"No Picture Available",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
