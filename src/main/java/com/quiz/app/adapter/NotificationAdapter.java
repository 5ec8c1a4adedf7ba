/*
 * Binds a list of NotificationPojo items to rows that show each notification's date and name. Item
 * count and binding both read the list given to the one-argument constructor.
 */
package com.quiz.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.pojo.NotificationPojo;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<NotificationPojo> notificationList;

    /**
     * Leaves notificationList null, and getItemCount and onBindViewHolder both dereference it.
     */
    public NotificationAdapter() {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_notificationTitle;

        public MyViewHolder(View view) {
            super(view);
            txt_date = view.findViewById(R.id.txt_date);
            txt_notificationTitle = view.findViewById(R.id.txt_notificationTitle);
        }
    }

    /**
     * Keeps the caller's list as given, without copying it, so later changes to it show after a
     * notify call.
     */
    public NotificationAdapter(List<NotificationPojo> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is used directly as the list index.
        NotificationPojo notification = notificationList.get(position);

        holder.txt_date.setText(notification.getDate());
        holder.txt_notificationTitle.setText(notification.getName());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }
}
