package com.welvadex.mtmapp.adapters;

import android.content.Context;

import com.welvadex.mtmapp.models.vesselextraDetails;

import java.util.List;

/** Extra lines of a vessel's details, shown in the same rows as the location extras. */
public class Vessels_ExtraAdapter extends Locations_ExtraAdapter {

    public Vessels_ExtraAdapter(List<vesselextraDetails> extraList, Context context) {
        super(extraList, context);
    }
}
