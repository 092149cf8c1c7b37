/*
 * RecyclerView adapter that inflates one location_extra_layout row per entry and fills its two
 * text views with the entry's heading and value. The adapter holds the caller's list itself rather
 * than a copy. Later edits to that list appear only after the owner notifies the adapter.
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
import com.welvadex.mtmapp.models.locationsextraDetails;

import java.util.List;

/** Extra lines of a vessel's location, each a heading and its value. */
public class Locations_ExtraAdapter extends RecyclerView.Adapter<Locations_ExtraAdapter.ViewHolder> {
    /**
     * The bounded wildcard lets a subclass pass a List of vesselextraDetails straight through,
     * without copying it into a new list.
     */
    private final List<? extends locationsextraDetails> extraList;
    private final Context context;

    public Locations_ExtraAdapter(List<? extends locationsextraDetails> extraList, Context context) {
        this.extraList = extraList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.location_extra_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        locationsextraDetails details = extraList.get(position);
        holder.tv_heading.setText(details.getHeading());
        // Despite its id, tv_label_name shows the entry's value, while tv_heading shows its
        // heading.
        holder.tv_label_name.setText(details.getValue());
    }

    @Override
    public int getItemCount() {
        return extraList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_heading, tv_label_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_heading = itemView.findViewById(R.id.tv_heading);
            tv_label_name = itemView.findViewById(R.id.tv_label_name);
        }
    }
}
