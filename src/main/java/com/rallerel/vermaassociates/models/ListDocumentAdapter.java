/*
 * Lists downloadable files by name and hands a tapped one to whatever app handles web links. Each
 * ListDocModel fills one layout_doc row with its document name. Binding puts a click listener on
 * that text view, which joins a fixed base URL with the item's file value, logs the result and
 * fires an ACTION_VIEW intent for it. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.rallerel.vermaassociates.models;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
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

public class ListDocumentAdapter extends RecyclerView.Adapter<ListDocumentAdapter.MyViewHolder> {
    Filter fRecords;
    private ArrayList<ListDocModel> contacts;
    Animation animation;
    TextView tvamt;
    Activity activi;
    Context cntx;
    String cate, order;
    HomeFragment homeFragment;
    private ArrayList<ListDocModel> alprod;
    private ArrayList<ListDocModel> filterlist;
    int index;

    public ListDocumentAdapter(Context context, ArrayList<ListDocModel> contact){
        cntx = context;
        contacts = contact;
        alprod = contact;
    }

    @NonNull
    @Override
    public ListDocumentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doc, parent, false);
        return new ListDocumentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDocumentAdapter.MyViewHolder holder, int position) {
        holder.tvdetail.setText(contacts.get(position).getDocument());
        // Only the text view is clickable, not the whole row, and the position captured is the one
        // from this bind.
        holder.tvdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file value is appended unchanged after the base URL's trailing slash, so it
                // must already be a path usable in a URL.
                Log.v("file", "https://documents.example/" + contacts.get(position).getFile());
                // ACTION_VIEW lets the system pick a browser or viewer, and if no app handles it
                // startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://documents.example/" + contacts.get(position).getFile()));
                // setFlags replaces any existing flags, and NEW_TASK is required when cntx is not
                // an Activity.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cntx.startActivity(browserIntent);
            }
        });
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
        TextView tvdetail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvdetail = itemView.findViewById(R.id.detail);
        }
    }
}
