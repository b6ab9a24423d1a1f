/*
 * Feeds the special facts to a RecyclerView. onCreateViewHolder inflates an item_special row,
 * ViewHolder looks up the row's two TextViews once, and onBindViewHolder fills them from the fact
 * at the requested position.
 */
package com.jalbeno.thirukkural.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbeno.thirukkural.ActivitySpecial;
import com.jalbeno.thirukkural.R;
import com.jalbeno.thirukkural.pojo.ThirukkuralSpecial;

import java.util.ArrayList;

/**
 * Lists the special facts; rows only show their two texts.
 */
public class AdapterSpecial extends RecyclerView.Adapter<AdapterSpecial.ViewHolder> {

    /**
     * Only the reference is kept, so the adapter shows whatever the caller's list holds.
     * RecyclerView learns of changes to the list only when the adapter is notified of them.
     */
    private ArrayList<ThirukkuralSpecial> listdata;

    public AdapterSpecial(ArrayList<ThirukkuralSpecial> listdata, ActivitySpecial activity) {
        this.listdata = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, while the RecyclerView attaches the row itself.
        View listItem= layoutInflater.inflate(R.layout.item_special, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 to getItemCount() - 1, the size of the same list.
        final ThirukkuralSpecial special = listdata.get(position);
        holder.tv_special.setText(special.getSpecial());
        holder.tv_special1.setText(special.getSpecial1());
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_special;
        TextView tv_special1;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once per holder, so a recycled row is refilled without
            // searching its view tree again.
            this.tv_special = itemView.findViewById(R.id.tv_special);
            this.tv_special1 = itemView.findViewById(R.id.tv_special1);
        }

    }
}
