/*
 * Adapter for a vessel's remaining-on-board list. It inflates one rob_layout row per
 * roblistDetails and shows the fuel name beside its ROB text. The adapter reads the list it was
 * given directly, so getItemCount follows that list's size at the time it is asked.
 */
package com.welvadex.mtmapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.mtmapp.R;
import com.welvadex.mtmapp.models.roblistDetails;

import java.util.List;

/** A vessel's fuels, each with its remaining on board. */
public class RobList_Adapter extends RecyclerView.Adapter<RobList_Adapter.ViewHolder> {
    private final List<roblistDetails> robList;
    private final Context context;

    public RobList_Adapter(List<roblistDetails> robList, Context context) {
        this.robList = robList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rob_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        roblistDetails details = robList.get(position);
        holder.tv_fuel_name.setText(details.getFuel_name());
        // getRob_name holds the remaining-on-board text for the fuel, and it is shown exactly as
        // stored.
        holder.tv_roblist.setText(details.getRob_name());
    }

    @Override
    public int getItemCount() {
        return robList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_fuel_name, tv_roblist;

        ViewHolder(View itemView) {
            super(itemView);
            tv_fuel_name = itemView.findViewById(R.id.tv_fuel_name);
            tv_roblist = itemView.findViewById(R.id.tv_roblist);
        }
    }
}
