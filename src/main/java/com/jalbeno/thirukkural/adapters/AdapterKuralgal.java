/*
 * Binds a list of Kuralgal to RecyclerView rows that show the kural text and a numbered label, and
 * sends taps to ActivityKuralgal by list position. Only the label depends on bl_tamil: when the
 * flag is false, the label goes through TamilUtil.convertToTamil. The kural text is always set as
 * it is.
 */
package com.jalbeno.thirukkural.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbeno.thirukkural.ActivityKuralgal;
import com.jalbeno.thirukkural.R;
import com.jalbeno.thirukkural.pojo.Kuralgal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.ArrayList;

public class AdapterKuralgal extends RecyclerView.Adapter<AdapterKuralgal.ViewHolder> {

    private ActivityKuralgal activity;
    private ArrayList<Kuralgal> listdata;
    private boolean bl_tamil;

    public AdapterKuralgal(ArrayList<Kuralgal> listdata, ActivityKuralgal activity, boolean bl_tamil) {
        this.listdata = listdata;
        this.activity = activity;
        this.bl_tamil = bl_tamil;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_kural, parent, false);
        return new ViewHolder(listItem);
    }

    /**
     * The holder and position are final so the anonymous click listener can capture position.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Kuralgal kuralgal = listdata.get(position);
        holder.textView.setText(kuralgal.getKural());

        if(bl_tamil){
            // The label is the kural string resource, then " : ", then the id; for example, an id
            // of 5 gives that string followed by " : 5".
            holder.tv_kuralNo.setText(activity.getResources().getString(R.string.kural)+ " : "+kuralgal.getId());
        } else{
            holder.tv_kuralNo.setText(TamilUtil.convertToTamil(0,activity.getResources().getString(R.string.kural)+ " : "+kuralgal.getId()));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position this row had when it was bound, which is an index into
                // listdata and not the kural id.
                activity.navigateToKuralDetails(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView tv_kuralNo;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.kuralgal);
            this.tv_kuralNo = itemView.findViewById(R.id.tv_kuralNo);
        }

    }
}
