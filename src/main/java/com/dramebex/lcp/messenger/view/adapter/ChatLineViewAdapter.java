package com.dramebex.lcp.messenger.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramebex.lcp.messenger.ChatViewActivity;
import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.FileLastMessageTime;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.utils.Utility;
import com.dramebex.lcp.messenger.view.AttachedImages;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class ChatLineViewAdapter extends BaseAdapter {
    List<MessageModelDB> messageList;
    Activity activity;
    private LayoutInflater inflater = null;

    public class Holder {
        TextView senderName;
        TextView desc;
        TextView date;
        ImageView img;
        LinearLayout attachmentView;
        RelativeLayout bubbleLayout;
    }

    public ChatLineViewAdapter(ChatViewActivity activity, List<MessageModelDB> messageList, String fileID) {
        this.activity = activity;
        this.messageList = messageList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setFileLastMessageTime(fileID);
    }

    private void setFileLastMessageTime(String fileID) {
        MessageModelDB message = DBGetters.getLatestMessage(fileID);
        // fallback when the file has no messages yet: about 14 hours ago
        Date lastMessageTime = new Date(System.currentTimeMillis() - 50065408L);
        if (message != null) {
            lastMessageTime = message.getCreatedDate();
        }
        DBGetters.deleteFileLastViewedDetails(fileID);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FileLastMessageTime dbPojo = realm.createObject(FileLastMessageTime.class);
        dbPojo.setFile_id(fileID);
        dbPojo.setLastViewedDate(lastMessageTime);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public int getCount() {
        return messageList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;
        if (messageList.get(position).isServerCreatedMessage()) {
            rowView = inflater.inflate(R.layout.view_chat_line_row_server, null);
        } else {
            rowView = inflater.inflate(R.layout.view_chat_line_row, null);
        }

        holder.senderName = (TextView) rowView.findViewById(R.id.txtSenderName);
        holder.desc = (TextView) rowView.findViewById(R.id.txtDesc);
        holder.img = (ImageView) rowView.findViewById(R.id.imgIcon);
        holder.attachmentView = (LinearLayout) rowView.findViewById(R.id.attachmentView);
        holder.date = (TextView) rowView.findViewById(R.id.txtDate);
        holder.bubbleLayout = (RelativeLayout) rowView.findViewById(R.id.bubbleLayout);

        holder.desc.setText(messageList.get(position).getMessage());
        holder.senderName.setText(messageList.get(position).getMessageUserName());
        Picasso.with(activity)
                .load("http://images.example/dy-communication/REST/CommunicationImage?width=100&height=120&userId=" + messageList.get(position).getMessageUserId())
                .placeholder(R.drawable.progress_animation)
                .into(holder.img);
        holder.date.setText(Utility.parseDateToString(messageList.get(position).getCreatedDate(), "EEE, d MMM yyyy h:mm a"));

        if (messageList.get(position).isPhotoPresent()) {
            if (messageList.get(position).getPhoto() == null) {
                AttachedImages img = new AttachedImages(activity, "http://images.example/dy-communication/REST/CommunicationImage?imageId=" + messageList.get(position).getMessageId());
                holder.attachmentView.addView(img);
            } else {
                AttachedImages img = new AttachedImages(activity, messageList.get(position).getPhoto());
                holder.attachmentView.addView(img);
            }
        }

        if (messageList.get(position).isServerCreatedMessage()) {
            holder.attachmentView.setVisibility(View.GONE);
            holder.img.setVisibility(View.GONE);
            holder.senderName.setText("");
        }

        return rowView;
    }

}
