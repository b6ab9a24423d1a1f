/*
 * Binds a list of Athigaarangal to RecyclerView rows, each showing a name and a count line, and
 * forwards row taps to the owning ActivityAthigaarangal. The bl_tamil flag, fixed at construction,
 * decides whether the count text is shown as built or is passed through TamilUtil.convertToTamil.
 * The adapter holds the caller's list by reference, so binding and getItemCount use that list as
 * it currently stands.
 */
package com.jalbeno.thirukkural.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbeno.thirukkural.ActivityAthigaarangal;
import com.jalbeno.thirukkural.R;
import com.jalbeno.thirukkural.pojo.Athigaarangal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.ArrayList;

public class AdapterAthigaram extends RecyclerView.Adapter<AdapterAthigaram.ViewHolder> {

    private ActivityAthigaarangal activityAthigaaram;
    private ArrayList<Athigaarangal> listdata;
    private boolean bl_tamil;

    public AdapterAthigaram(ArrayList<Athigaarangal> listdata,
                            ActivityAthigaarangal activityAthigaaram,
                            boolean bl_tamil) {
        this.listdata = listdata;
        this.activityAthigaaram = activityAthigaaram;
        this.bl_tamil = bl_tamil;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout parameters.
        View listItem= layoutInflater.inflate(R.layout.item_athigaram, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Athigaarangal athigaarangal = listdata.get(position);

        // It is held in a final local so the click listener below can capture it; the name, not
        // the position, is what reaches navigateToKuralgal.
        final String athigaaramName = athigaarangal.getAthigaaramName();

        holder.textView.setText(athigaaramName);

        if(bl_tamil){
            // The text is the count, a space, then the kuralgal string resource; for example, a
            // count of 10 gives "10 " followed by that string.
            holder.tv_kuralgalCount.setText(athigaarangal.getNoOfKuralgal() + " " + activityAthigaaram.getResources().getString(R.string.kuralgal));
        } else{
            holder.tv_kuralgalCount.setText(TamilUtil.convertToTamil(0,athigaarangal.getNoOfKuralgal() + " " + activityAthigaaram.getResources().getString(R.string.kuralgal)));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityAthigaaram.navigateToKuralgal(athigaaramName);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView tv_kuralgalCount;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.athigaaram);
            this.tv_kuralgalCount = itemView.findViewById(R.id.tv_kuralgalCount);
        }


    }
}
