// Stand-in for the Play-services map: a marker on the map, whose info window is put on the map's
// view and taken off again.
package com.google.android.gms.maps.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.function.Function;

public final class Marker {
    private final MarkerOptions options;
    private final ViewGroup mapView;
    private final Function<Marker, View> infoWindowMaker;
    private View infoWindow;

    public Marker(MarkerOptions options, ViewGroup mapView, Function<Marker, View> infoWindowMaker) {
        this.options = options;
        this.mapView = mapView;
        this.infoWindowMaker = infoWindowMaker;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * Adds the made view to the map's view, top centre; Google Maps instead draws the info window
     * as an image of that view.
     */
    public void showInfoWindow() {
        hideInfoWindow();
        infoWindow = infoWindowMaker.apply(this);
        mapView.addView(infoWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }
}
