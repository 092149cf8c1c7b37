// Stand-in for the Play-services map fragment: a plain view that holds the markers, and a map that
// is handed to each callback once the view exists, on the main thread as the real one does.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // A plain sea colour stands for the map's tiles, which this stand-in does not draw.
        view.setBackgroundColor(Color.rgb(0xCF, 0xE3, 0xF2));
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.post(this::deliver);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (getView() != null) {
            getView().post(this::deliver);
        }
    }

    private void deliver() {
        while (!pending.isEmpty()) {
            pending.remove(0).onMapReady(map);
        }
    }
}
