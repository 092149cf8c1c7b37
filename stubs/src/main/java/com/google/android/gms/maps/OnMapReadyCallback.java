// Stand-in for the Play-services map (its map is drawn by Google Play services on a device, which no
// host here has): just the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
