/*
 * Adapter for the fleet list. Each shipListDetails row shows the vessel name, voyage status and
 * departure and arrival ports. Tapping a row starts Details_Page through the adapter's context,
 * with only the vessel's code attached under the "vesselcode" extra. None of the row's other
 * fields travel to the next screen.
 */
package com.welvadex.mtmapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.mtmapp.Details_Page;
import com.welvadex.mtmapp.R;
import com.welvadex.mtmapp.models.shipListDetails;

import java.util.List;

/** The fleet list; tapping a vessel opens its details by its vessel code. */
public class ShipListAdapter extends RecyclerView.Adapter<ShipListAdapter.ViewHolder> {
    private final List<shipListDetails> shipList;
    private final Context context;

    public ShipListAdapter(List<shipListDetails> shipList, Context context) {
        this.shipList = shipList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_layout_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener built below can capture the item for this position.
        final shipListDetails details = shipList.get(position);
        holder.tv_vessel_name.setText(details.getVesselname());
        holder.tv_voyoge_status.setText(details.getVoyagestatus());
        holder.tv_departurepot.setText(details.getDepartureport());
        holder.tv_arrival_port.setText(details.getArrivalport());
        // A new listener is set on every bind, so a recycled row always opens the vessel it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Details_Page.class);
                // Only the code is passed. The tests build Details_Page directly with this same
                // key.
                intent.putExtra("vesselcode", details.getVesselcode());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shipList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The field names follow the view ids they are looked up by, including the spellings
         * tv_voyoge_status and tv_departurepot.
         */
        final TextView tv_vessel_name, tv_voyoge_status, tv_departurepot, tv_arrival_port;

        ViewHolder(View itemView) {
            super(itemView);
            tv_vessel_name = itemView.findViewById(R.id.tv_vessel_name);
            tv_voyoge_status = itemView.findViewById(R.id.tv_voyoge_status);
            tv_departurepot = itemView.findViewById(R.id.tv_departurepot);
            tv_arrival_port = itemView.findViewById(R.id.tv_arrival_port);
        }
    }
}
