/*
 * Shows one vessel on a map with a custom marker and info window. onCreate copies the vessel's
 * name, crew, contact details and coordinates from the launching Intent, then asks the map
 * fragment for the map; onMapReady centres on that point, zooms in, adds a marker carrying the
 * details and opens its info window. Missing coordinates default to 0, so the marker then sits at
 * latitude 0, longitude 0.
 */
package com.welvadex.mtmapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationDetailsMapActivity extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    /**
     * Intent extras read in onCreate; any that are missing stay null and are shown as "null" in
     * the snippet text.
     */
    String vesselname, captain, chief_eng, vessel_email, vessel_contact;
    double destination_latitude, destination_longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details_map);

        Intent intent = getIntent();
        vesselname = intent.getStringExtra("vesselname");
        captain = intent.getStringExtra("captain");
        chief_eng = intent.getStringExtra("chief_eng");
        vessel_email = intent.getStringExtra("vessel_email");
        vessel_contact = intent.getStringExtra("vessel_contact");
        destination_latitude = intent.getDoubleExtra("destination_latitude", 0);
        destination_longitude = intent.getDoubleExtra("destination_longitude", 0);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so every Intent value must already be read by this
        // point.
        mapFragment.getMapAsync(this);


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng latLng = new LatLng(destination_latitude, destination_longitude);

        // The camera is centred first, and the zoom to level 5 keeps that centre.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        // Zoom to level 5
        mMap.animateCamera(CameraUpdateFactory.zoomTo(5));

        final Marker marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(vesselname)
                .snippet("Captain: " + captain + "\nChief Engineer Name: " + chief_eng + "\nVessel Email Address: " + vessel_email + "\nVessel Contact No: " + vessel_contact)
                .icon(BitmapFromVector(getApplicationContext(), R.drawable.vessel_icon1)));

        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            // Use default InfoWindow frame
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame and lets getInfoContents supply
                // only the inner view.
                return null;
            }

            // Defines the contents of the InfoWindow
            @Override
            public View getInfoContents(Marker marker) {

                // Container for title and snippet
                LinearLayout layout = new LinearLayout(LocationDetailsMapActivity.this);
                layout.setOrientation(LinearLayout.VERTICAL);

                // Bold title text
                TextView title = new TextView(LocationDetailsMapActivity.this);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.LEFT);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                // Snippet text
                TextView snippet = new TextView(LocationDetailsMapActivity.this);
                snippet.setTextColor(Color.GRAY);
                snippet.setText(marker.getSnippet());

                layout.addView(title);
                layout.addView(snippet);
                return layout;
            }
        });

        // Opened at once so the details show without a tap.
        marker.showInfoWindow();

        mMap.setOnMarkerClickListener(onMarkerClickedListener);

    }

    /**
     * Taps toggle the info window. Returning true consumes the event, so the map's default
     * handling, which would re-centre the camera and open the window, is skipped.
     */
    private GoogleMap.OnMarkerClickListener onMarkerClickedListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
            return true;
        }
    };

    /**
     * Marker icons need a bitmap, so the drawable is drawn at its intrinsic size into an ARGB_8888
     * bitmap; setBounds is required, otherwise the drawable would draw into empty bounds.
     */
    private BitmapDescriptor BitmapFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
