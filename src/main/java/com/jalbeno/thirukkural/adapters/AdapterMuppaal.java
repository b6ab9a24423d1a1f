/*
 * Binds a list of Muppaal to RecyclerView rows that show a name and three count buttons, for
 * athigarangal, iyalgal and kuralgal. Each button routes to its own navigation method on
 * ActivityMuppaal, and every route is keyed by the muppaal name captured at bind time. The
 * bl_tamil flag, given at construction, decides for all three labels together whether they are
 * shown as built or passed through TamilUtil.convertToTamil with a first argument of 0.
 */
package com.jalbeno.thirukkural.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbeno.thirukkural.ActivityMuppaal;
import com.jalbeno.thirukkural.R;
import com.jalbeno.thirukkural.pojo.Muppaal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.ArrayList;

public class AdapterMuppaal  extends RecyclerView.Adapter<AdapterMuppaal.ViewHolder> {
    /**
     * Used both to read the string resources for the labels and as the target of every button tap.
     */
    private ActivityMuppaal activity;
    private ArrayList<Muppaal> listdata;
    private boolean bl_tamil;

    public AdapterMuppaal(ArrayList<Muppaal> listdata, ActivityMuppaal activity, boolean bl_tamil) {
        this.listdata = listdata;
        this.activity = activity;
        this.bl_tamil = bl_tamil;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_muppaal, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Muppaal muppaal = listdata.get(position);

        // Final so the three listeners can capture it; they receive this name, not the row
        // position.
        final String muppaalName = muppaal.getMuppaal();

        holder.textView.setText(muppaalName);

        if(bl_tamil){
            // Each label is a count, a space and a resource string; for example, 3 iyalgal gives
            // "3 " plus the iyalgal string.
            holder.bt_athigaram.setText(muppaal.getNoOfAthigaarangal()+" "+activity.getResources().getString(R.string.share_athigarangal));
            holder.bt_iyalgal.setText(muppaal.getNoOfIyalgal()+" "+activity.getResources().getString(R.string.iyalgal));
            holder.bt_kural.setText(muppaal.getNoOfKuralgal()+" "+activity.getResources().getString(R.string.kuralgal));
        } else{
            holder.bt_athigaram.setText(TamilUtil.convertToTamil(0,muppaal.getNoOfAthigaarangal()+" "+activity.getResources().getString(R.string.share_athigarangal)));
            holder.bt_iyalgal.setText(TamilUtil.convertToTamil(0,muppaal.getNoOfIyalgal()+" "+activity.getResources().getString(R.string.iyalgal)));
            holder.bt_kural.setText(TamilUtil.convertToTamil(0,muppaal.getNoOfKuralgal()+" "+activity.getResources().getString(R.string.kuralgal)));
        }

        // Listeners are replaced on each bind, so a recycled holder routes only for its current
        // item.
        holder.bt_athigaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.navigateToAthigarangal(muppaalName);
            }
        });

        holder.bt_iyalgal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.navigateToIyalgal(muppaalName);
            }
        });

        holder.bt_kural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.navigateToKural(muppaalName);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size decides how many rows exist.
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        Button bt_athigaram;
        Button bt_iyalgal;
        Button bt_kural;
        /**
         * All four views are found once per inflated row, and binding then only sets text and
         * listeners.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_muppalName);
            this.bt_athigaram = itemView.findViewById(R.id.bt_athigaram);
            this.bt_iyalgal = itemView.findViewById(R.id.bt_iyalgal);
            this.bt_kural = itemView.findViewById(R.id.bt_kural);
        }

    }
}
