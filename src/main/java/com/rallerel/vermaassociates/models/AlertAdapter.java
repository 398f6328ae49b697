/*
 * Feeds a RecyclerView with alert rows, one layout_alerts row per AlertModel in the list given to
 * the constructor, showing its title, date and description. RecyclerView calls onCreateViewHolder
 * to inflate a row and find its three text views once, onBindViewHolder to fill a recycled row for
 * a position, and getItemCount to learn how many rows exist. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.rallerel.vermaassociates.models;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.frags.HomeFragment;

import java.util.ArrayList;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.MyViewHolder> {
    Filter fRecords;
    private ArrayList<AlertModel> contacts;
    Animation animation;
    TextView tvamt;
    Activity activi;
    Context cntx;
    String cate, order;
    HomeFragment homeFragment;
    private ArrayList<AlertModel> alprod;
    private ArrayList<AlertModel> filterlist;
    int index;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show up once the adapter is
     * notified.
     */
    public AlertAdapter(Context context, ArrayList<AlertModel> contact){
        cntx = context;
        contacts = contact;
        alprod = contact;
    }

    @NonNull
    @Override
    public AlertAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alerts, parent, false);
        return new AlertAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertAdapter.MyViewHolder holder, int position) {
        holder.tvtitle.setText(contacts.get(position).getTitle());
        holder.tvdate.setText(contacts.get(position).getDate());
        holder.tvdesc.setText(contacts.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_add;
        ImageView img_cus;
        ImageView img_delete;
        ImageView img_edit;
        ImageView imgcall;
        ImageView imgwhat;
        View view;
        TextView tvtitle;
        TextView tvdesc;
        TextView tvdate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run once per holder, so binding a recycled row only has to set text.
            tvtitle = itemView.findViewById(R.id.titlee);
            tvdesc = itemView.findViewById(R.id.desc);
            tvdate = itemView.findViewById(R.id.datee);
        }
    }
}
