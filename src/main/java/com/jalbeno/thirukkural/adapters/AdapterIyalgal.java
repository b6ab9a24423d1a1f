/*
 * Binds a list of Iyalgal to RecyclerView rows with a name and two buttons, one for the athigaram
 * count and one for the kural count, and each button leads to a different method on
 * ActivityIyalgal. Both button labels follow the same rule. When bl_tamil, passed in by the
 * caller, is false, the whole label, number included, goes through TamilUtil.convertToTamil with a
 * first argument of 0; otherwise the label is shown as built.
 */
package com.jalbeno.thirukkural.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbeno.thirukkural.ActivityIyalgal;
import com.jalbeno.thirukkural.R;
import com.jalbeno.thirukkural.pojo.Iyalgal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.ArrayList;

public class AdapterIyalgal  extends RecyclerView.Adapter<AdapterIyalgal.ViewHolder> {

    private ActivityIyalgal activityIyalgal;
    private ArrayList<Iyalgal> listdata;
    private boolean bl_tamil;

    public AdapterIyalgal(ArrayList<Iyalgal> listdata,ActivityIyalgal activityIyalgal,boolean bl_tamil ) {
        this.listdata = listdata;
        this.activityIyalgal = activityIyalgal;
        this.bl_tamil = bl_tamil;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_iyal, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Iyalgal iyalgal = listdata.get(position);

        // Final so both listeners can capture it; each tap passes this name to the activity rather
        // than the row position.
        final String iyalName = iyalgal.getIyalName();
        
        holder.textView.setText(iyalName);

        if(bl_tamil){
            // Each label is the count, a space, then a string resource, and the resources are read
            // again on every bind.
            holder.bt_athigaram.setText(iyalgal.getNoOfAthigarangal()+" "+ activityIyalgal.getResources().getString(R.string.share_athigarangal));
            holder.bt_kural.setText(iyalgal.getNoOfKuralgal()+" "+ activityIyalgal.getResources().getString(R.string.kuralgal));

        } else{
            holder.bt_athigaram.setText(TamilUtil.convertToTamil(0,iyalgal.getNoOfAthigarangal()+" "+ activityIyalgal.getResources().getString(R.string.share_athigarangal)));
            holder.bt_kural.setText(TamilUtil.convertToTamil(0,iyalgal.getNoOfKuralgal()+" "+ activityIyalgal.getResources().getString(R.string.kuralgal)));

        }


        // Listeners are set again on every bind, so a recycled holder navigates for the item it
        // now shows.
        holder.bt_athigaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityIyalgal.navigateToAthigarangal(iyalName);

            }
        });

        holder.bt_kural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityIyalgal.navigateToKuralgal(iyalName);

            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        Button bt_athigaram;
        Button bt_kural;
        /**
         * The three views are looked up once per holder here, not on each bind; findViewById gives
         * null for any id the inflated item_iyal lacks.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_iyalName);
            this.bt_athigaram = itemView.findViewById(R.id.bt_athigaram);
            this.bt_kural = itemView.findViewById(R.id.bt_kural);
        }

    }

}
