/*
 * Lists the documents of one category as tiles that reuse the layout_category row, and opens
 * DocumentsActivity for a tapped tile. Unlike the category tiles, every row shows the same image.
 * Picasso loads the URL passed to the constructor on each bind and puts the document's name beside
 * it. The click listener set during binding starts DocumentsActivity with the document's id under
 * the "d" extra. The list is kept by reference, so the caller notifies the adapter after changing
 * it.
 */
package com.rallerel.vermaassociates.models;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.activi.DocumentsActivity;
import com.rallerel.vermaassociates.frags.HomeFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewHolder> {
    Filter fRecords;
    private ArrayList<DocumentsModel> contacts;
    Animation animation;
    TextView tvamt;
    Activity activi;
    Context cntx;
    String cate, img_url;
    HomeFragment homeFragment;
    private ArrayList<DocumentsModel> alprod;
    private ArrayList<DocumentsModel> filterlist;
    int index;

    /**
     * image is one URL shared by every row, not a per-item value.
     */
    public DocumentAdapter(Context context, ArrayList<DocumentsModel> contact, String image){
        cntx = context;
        contacts = contact;
        alprod = contact;
        img_url = image;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the category row layout, so the detail, imcat and rel ids looked up in the holder
        // must exist in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Picasso.with(cntx).load(img_url).into(holder.img_cat);
        holder.tvdetail.setText(contacts.get(position).getDocument());
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new-task flag is needed when cntx is not an Activity, and the id comes from
                // the position given to this bind.
                cntx.startActivity(new Intent(cntx, DocumentsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("d", contacts.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvdetail;
        RelativeLayout relativeLayout;
        ImageView img_cat;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvdetail = itemView.findViewById(R.id.detail);
            relativeLayout = itemView.findViewById(R.id.rel);
            img_cat = itemView.findViewById(R.id.imcat);
        }
    }
}
