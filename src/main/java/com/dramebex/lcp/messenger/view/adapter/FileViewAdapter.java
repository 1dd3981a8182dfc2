package com.dramebex.lcp.messenger.view.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.dramebex.lcp.messenger.ChatViewActivity;
import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.FileLastMessageTime;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.service.FileListRefresher;
import com.dramebex.lcp.messenger.utils.DataPusher;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class FileViewAdapter extends BaseAdapter {
    private Activity activity;
    private List<FileModelDB> fileList;
    private LayoutInflater inflater = null;
    private boolean isForFollow = false;

    public FileViewAdapter(Activity activity, List<FileModelDB> fileList, boolean isForFollow) {
        this.activity = activity;
        this.fileList = fileList;
        this.isForFollow = isForFollow;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.view_file_row, null);
        holder.name = (TextView) rowView.findViewById(R.id.txtTitle);
        holder.senderName = (TextView) rowView.findViewById(R.id.txtSenderName);
        holder.img = (ImageView) rowView.findViewById(R.id.imgIcon);
        holder.date = (TextView) rowView.findViewById(R.id.txtDate);
        holder.status = (TextView) rowView.findViewById(R.id.status);
        holder.btnFollow = (BootstrapButton) rowView.findViewById(R.id.btnFollow);
        holder.btnUnFollow = (BootstrapButton) rowView.findViewById(R.id.btnUnFollow);
        holder.lblUnread = (BootstrapLabel) rowView.findViewById(R.id.lblUnread);
        holder.card = (CardView) rowView.findViewById(R.id.card_view);

        holder.name.setText(fileList.get(position).getFile_name());
        holder.senderName.setText("Created By: " + fileList.get(position).getUser_name() + "\nAssigned To: " + fileList.get(position).getAssigned_to_name());
        Picasso.with(activity)
                .load("http://images.example/dy-communication/REST/CommunicationImage?width=100&height=120&userId=" + fileList.get(position).getUser_id())
                .placeholder(R.drawable.progress_animation)
                .into(holder.img);

        holder.date.setText(Utility.parseDateToString(fileList.get(position).getCreated_date(), "EEE, d MMM yyyy h:mm a"));
        holder.status.setText(Utility.getStatusString(fileList.get(position).getStatus()));
        holder.status.setTextColor(Color.parseColor(Utility.getStatusColor(fileList.get(position).getStatus())));
        if (fileList.get(position).getAssigned_to() == PreferenceStore.getUserId(activity)) {
            holder.card.setCardBackgroundColor(0xffcce6ff);
        } else {
            holder.card.setCardBackgroundColor(0xffffffff);
        }
        final int unreadCount = getUnreadCount(fileList.get(position).getFile_id());
        if (unreadCount > 0) {
            holder.lblUnread.setText(unreadCount + "");
            holder.lblUnread.setVisibility(View.VISIBLE);
        } else {
            holder.lblUnread.setVisibility(View.GONE);
        }
        if (!isForFollow) {
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(activity, ChatViewActivity.class);
                    mIntent.putExtra("fileId", fileList.get(position).getFile_id());
                    activity.startActivityForResult(mIntent, 0);
                }
            });
        } else {
            holder.lblUnread.setVisibility(View.GONE);
            // follow buttons only for files the user neither created nor is assigned to
            if (fileList.get(position).getAssigned_to() == PreferenceStore.getUserId(activity) || fileList.get(position).getUser_id() == PreferenceStore.getUserId(activity)) {
            } else {
                holder.btnUnFollow.setVisibility(View.GONE);
                holder.btnFollow.setVisibility(View.GONE);
                if (DBGetters.getFileWithID(fileList.get(position).getFile_id()) != null) {
                    holder.btnUnFollow.setVisibility(View.VISIBLE);
                } else {
                    holder.btnFollow.setVisibility(View.VISIBLE);
                }
                holder.btnUnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.btnUnFollow.setVisibility(View.GONE);
                        holder.btnFollow.setVisibility(View.VISIBLE);

                        LCPCommunicationFileModel requestObj = new LCPCommunicationFileModel("", new Date(), -1, fileList.get(position).getFile_id(), "", -1, -1, "", new Date());
                        DataPusher.push(13, requestObj, activity, false);
                        showDelayDialog();
                    }
                });
                holder.btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.btnUnFollow.setVisibility(View.VISIBLE);
                        holder.btnFollow.setVisibility(View.GONE);
                        LCPCommunicationFileModel requestObj = new LCPCommunicationFileModel("", new Date(), -1, fileList.get(position).getFile_id(), "", -1, -1, "", new Date());
                        DataPusher.push(12, requestObj, activity, false);
                        showDelayDialog();
                    }
                });
            }
        }

        return rowView;
    }

    private int getUnreadCount(String file_id) {
        // fallback when the file was never viewed: about 14 hours ago
        Date lastMessageTime = new Date(System.currentTimeMillis() - 50065408L);
        FileLastMessageTime message = DBGetters.getFileLastMessageTime(file_id);
        if (message != null) {
            lastMessageTime = message.getLastViewedDate();
        }

        List<MessageModelDB> allMessages = DBGetters.getAllMessagesForFileAfterDate(lastMessageTime, file_id);
        if (allMessages != null && allMessages.size() > 0) {
            return allMessages.size();
        } else {
            return 0;
        }

    }

    private void showDelayDialog() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "Requesting", "Please wait...", true, false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                PreferenceStore.saveLastMessageId(activity, 0);
                FileListRefresher.refreshList(activity);

            }
        }, 5000);
    }

    public class Holder {
        TextView name;
        TextView senderName;
        TextView date;
        TextView status;
        ImageView img;
        BootstrapButton btnUnFollow;
        BootstrapButton btnFollow;
        BootstrapLabel lblUnread;
        CardView card;
    }

}
