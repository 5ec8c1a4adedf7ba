/*
 * Shows offers as rows with a title, an amount and an image that Picasso loads from the offer's
 * image value. A tap opens DetailActivity with that offer's fields as extras. Each row holder is
 * its own click listener and looks up the offer by its adapter position at the moment of the
 * click.
 */
package com.quiz.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.activity.DetailActivity;
import com.quiz.app.pojo.Offers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    private ArrayList<Offers> offers;
    /**
     * Used to inflate rows, to give Picasso its context and to start DetailActivity.
     */
    Context context;
    public OfferAdapter(ArrayList<Offers> offers, Context context) {
        this.offers = offers;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.offer_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Offers offerResponse = offers.get(position);
        holder.txt_title.setText(offerResponse.getTitle());
        holder.txt_coin.setText(offerResponse.getAmount());
        // Picasso loads the image asynchronously into img_cmp.
        Picasso.with(context).load(offerResponse.getImage()).into(holder.img_cmp);


    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView img_cmp;
        TextView txt_title,txt_coin;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_cmp = itemView.findViewById(R.id.img_cmp);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_coin = itemView.findViewById(R.id.txt_coin);



            // The whole row, not just one child view, reacts to taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Passes five string extras: "amount", "icon" (the image value), "title", "detail" and
            // "link".
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("amount",offers.get(getAdapterPosition()).getAmount());
            intent.putExtra("icon",offers.get(getAdapterPosition()).getImage());
            intent.putExtra("title",offers.get(getAdapterPosition()).getTitle());
            intent.putExtra("detail",offers.get(getAdapterPosition()).getDetail());
            intent.putExtra("link",offers.get(getAdapterPosition()).getLink());
            context.startActivity(intent);
        }
    }
}
