/*
 * Shows categories in a RecyclerView as image-and-name tiles and opens SubCategoryActivity for a
 * tapped tile. Each CategoryModel in the constructor's list fills one layout_category row: Picasso
 * loads its image URL into the row's image view and its category name goes into the text view.
 * Binding also sets a click listener on the row's RelativeLayout. That listener records the bound
 * position in index and starts the next screen with the category's id under "cat" and its image
 * under "image". The list is held by reference, so changes must be followed by an adapter
 * notification.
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
import com.rallerel.vermaassociates.activi.SubCategoryActivity;
import com.rallerel.vermaassociates.frags.HomeFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    Filter fRecords;
    private ArrayList<CategoryModel> contacts;
    Animation animation;
    TextView tvamt;
    Activity activi;
    Context cntx;
    String cate, order;
    HomeFragment homeFragment;
    private ArrayList<CategoryModel> alprod;
    private ArrayList<CategoryModel> filterlist;
    int index;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> contact, HomeFragment fragment){
        cntx = context;
        contacts = contact;
        alprod = contact;
        homeFragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Picasso loads the image off the main thread and sets it on the view when ready, so
        // binding returns at once.
        Picasso.with(cntx).load(contacts.get(position).getImage()).into(holder.img_cat);
        holder.tvdetail.setText(contacts.get(position).getCategory());
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the position passed to this bind call, so a tap on a row bound
                // at position 2 sends the id and image of element 2.
                index = position;
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when cntx is an application
                // context rather than an Activity.
                cntx.startActivity(new Intent(cntx, SubCategoryActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("cat", contacts.get(index).getId())
                        .putExtra("image", contacts.get(index).getImage()));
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
        ImageView img_cat;
        RelativeLayout relativeLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvdetail = itemView.findViewById(R.id.detail);
            img_cat = itemView.findViewById(R.id.imcat);
            relativeLayout = itemView.findViewById(R.id.rel);

        }
    }
}
