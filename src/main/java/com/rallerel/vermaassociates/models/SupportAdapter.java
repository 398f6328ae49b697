/*
 * Renders a support chat thread, turning each SupportModel into one layout_chat row with the
 * message text and its date and time. Rows whose sender equals the value returned by
 * CommonSharedPreferences.get_l_id are aligned right on the blackout_box background. All other
 * rows sit left on redout_box, so the two sides of the conversation look different. The list is
 * held by reference and needs an adapter notification after changes.
 */
package com.rallerel.vermaassociates.models;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.frags.HomeFragment;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import java.util.ArrayList;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.MyViewHolder> {
    Filter fRecords;
    private ArrayList<SupportModel> contacts;
    Animation animation;
    TextView tvamt;
    Activity activi;
    Context cntx;
    String cate, order;
    HomeFragment homeFragment;
    private ArrayList<SupportModel> alprod;
    private ArrayList<SupportModel> filterlist;
    int index;

    public SupportAdapter(Context context, ArrayList<SupportModel> contact){
        cntx = context;
        contacts = contact;
        alprod = contact;
    }

    @NonNull
    @Override
    public SupportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat, parent, false);
        return new SupportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportAdapter.MyViewHolder holder, int position) {
        holder.tvmesg.setText(contacts.get(position).getMessage());
        // Date and time are joined with a single space, and a null part appears as the text null.
        holder.tvdate.setText(contacts.get(position).getDate() + " " + contacts.get(position).getTime());
        // equals is called on the sender, so getMessage_from must not return null, and a match
        // means the message came from the id get_l_id returns.
        if (contacts.get(position).getMessage_from().equals(CommonSharedPreferences.get_l_id(cntx))) {
            // Each branch sets both gravity and background, so a recycled row never keeps the look
            // of the message it showed before.
            holder.linearLayout.setGravity(Gravity.RIGHT);
            holder.linearLayout.setBackground(cntx.getDrawable(R.drawable.blackout_box));
        } else {
            holder.linearLayout.setGravity(Gravity.LEFT);
            holder.linearLayout.setBackground(cntx.getDrawable(R.drawable.redout_box));
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvmesg;
        TextView tvdate;
        LinearLayout linearLayout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvmesg = itemView.findViewById(R.id.mesg);
            tvdate = itemView.findViewById(R.id.datetime);
            linearLayout = itemView.findViewById(R.id.lv);
        }
    }
}
