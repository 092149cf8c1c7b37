/*
 * End-to-end Robolectric tests of the details screen and its maps against the local server. Each
 * test signs in as the same user, then opens Details_Page either by tapping a fleet-list row or by
 * building it directly with a "vesselcode" extra (OP202, SW303 or the unknown XX999). It waits for
 * the network answer before checking text, row counts, visibility, started intents or dialogs. Map
 * checks look for a child of the map fragment's view whose tag is a Marker, and read the title,
 * position, snippet and info-window state from it.
 */
package com.welvadex.mtmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndMapTest extends AppTest {

    /** Signs in, then taps the vessel's row on the list. */
    private static Details_Page openFromList(int row) throws Exception {
        // A user the local server accepts; each test signs in again from an empty sign-in screen.
        Home_Page home = signIn("anna", "harbour42");
        RecyclerView list = home.findViewById(R.id.shipdelaitsRV);
        // Rows appear only after the list request answers, so the wait is for a view holder at
        // that position.
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The row's click queued its intent on home, and open builds the details screen from it,
        // vesselcode extra included.
        Details_Page details = open(nextStarted(home));
        // Returns only once card1 is visible, so callers check a screen that has already applied
        // the details answer.
        waitUntil(() -> details.findViewById(R.id.card1).getVisibility() == View.VISIBLE);
        return details;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int rows(Details_Page details, int id) {
        return ((RecyclerView) details.findViewById(id)).getAdapter().getItemCount();
    }

    /** The marker the map's view shows, once the map has answered. */
    private static Marker marker(SupportMapFragment map) throws InterruptedException {
        // The one-element array lets the lambda hand back what it found.
        Marker[] found = new Marker[1];
        waitUntil(() -> {
            ViewGroup view = (ViewGroup) map.getView();
            // Every child is scanned, so if several carry a Marker tag, the last one wins.
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i).getTag() instanceof Marker) {
                    found[0] = (Marker) view.getChildAt(i).getTag();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View markerIcon(SupportMapFragment map, Marker marker) {
        // findViewWithTag compares tags with equals, so it finds the view tagged with this same
        // Marker.
        return map.getView().findViewWithTag(marker);
    }

    @Test
    public void detailsFillTheScreenAndHideEmptyOrFourCharacterContacts() throws Exception {
        Details_Page details = openFromList(0);
        assertEquals("North Star", text(details, R.id.tv_ship_name));
        assertEquals("Capt. Ravi Menon", text(details, R.id.tv_captain_name));
        assertEquals("Rotterdam", text(details, R.id.tv_depar_port));
        assertEquals("Santos", text(details, R.id.tv_arrival_port));
        assertEquals("Li Wei", text(details, R.id.tv_chiefeng_name));
        assertEquals("62000 MT", text(details, R.id.tv_cargo_weight));
        assertEquals("12°30'N/ 045°15'W", text(details, R.id.tv_lati_longi));
        // The three lists' row counts come from the server's data for the first vessel in the
        // list.
        assertEquals(2, rows(details, R.id.rob_recycler));
        assertEquals(1, rows(details, R.id.locationsextra_recycler));
        assertEquals(2, rows(details, R.id.vessels_recycler));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_technical).getVisibility());
        assertEquals("+44 20 7946 0011", text(details, R.id.tv_technical_no));
        // The marine call row is hidden for this vessel, while the technical row above is shown
        // with its number.
        assertEquals(View.GONE, details.findViewById(R.id.layout_marin_call).getVisibility());

        // A second vessel is built directly. Its fleet row shows, but its marine call row stays
        // hidden as well.
        Intent other = new Intent(details, Details_Page.class).putExtra("vesselcode", "OP202");
        Details_Page pearl = Robolectric.buildActivity(Details_Page.class, other).setup().get();
        waitUntil(() -> "Ocean Pearl".equals(text(pearl, R.id.tv_ship_name)));
        assertEquals(View.VISIBLE, pearl.findViewById(R.id.layout_fleet).getVisibility());
        assertEquals(View.GONE, pearl.findViewById(R.id.layout_marin_call).getVisibility());
    }

    @Test
    public void callButtonsAskForThePermissionThenDial() throws Exception {
        Details_Page details = openFromList(0);
        details.findViewById(R.id.btn_fm_call).performClick();
        // The first tap only asks for CALL_PHONE. The request appears as the REQUEST_PERMISSIONS
        // activity start, and no dial intent follows it.
        PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(details).getAction());
        assertNull(nextStarted(details));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Granting the permission and then delivering the result makes the screen dial the fleet
        // manager's number, exactly once.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:+44 20 7946 0022", nextStarted(details).getData().toString());
        assertNull(nextStarted(details));
        // With the permission held, each button starts ACTION_DIAL straight away with its own
        // number, in the order listed.
        int[] buttons = {R.id.btn_techsup_call, R.id.btn_fm_call, R.id.tv_vessel_contact};
        String[] numbers = {"+44 20 7946 0011", "+44 20 7946 0022", "+870 773 100 200"};
        for (int i = 0; i < buttons.length; i++) {
            details.findViewById(buttons[i]).performClick();
            Intent dial = nextStarted(details);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[i], dial.getData().toString());
        }

        Intent other = new Intent(details, Details_Page.class).putExtra("vesselcode", "OP202");
        Details_Page pearl = Robolectric.buildActivity(Details_Page.class, other).setup().get();
        // OP202's contact is the four-character 0000, and tapping it starts nothing.
        waitUntil(() -> "0000".equals(text(pearl, R.id.tv_vessel_contact)));
        pearl.findViewById(R.id.tv_vessel_contact).performClick();
        assertNull(nextStarted(pearl));

        // No contact number is on record for this vessel, so its reply does not parse.
        Intent unparsed = new Intent(details, Details_Page.class).putExtra("vesselcode", "SW303");
        Details_Page wren = Robolectric.buildActivity(Details_Page.class, unparsed).setup().get();
        // SW303 still fills the screen, but its contact tap starts nothing either.
        waitUntil(() -> wren.findViewById(R.id.card1).getVisibility() == View.VISIBLE);
        wren.findViewById(R.id.tv_vessel_contact).performClick();
        assertNull(nextStarted(wren));
    }

    @Test
    public void swipeDownFetchesTheDetailsAgain() throws Exception {
        Details_Page details = openFromList(0);
        // The current adapter is kept so the wait can tell when a refreshed answer has replaced
        // it.
        RecyclerView.Adapter<?> before = ((RecyclerView) details.findViewById(R.id.rob_recycler)).getAdapter();
        SwipeRefreshLayout refresh = details.findViewById(R.id.refresh_down);
        // The listener is read from SwipeRefreshLayout's private mListener field and called, as a
        // swipe gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Waits for a new adapter and for the spinner to stop, so the refresh both fetched again
        // and finished.
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.rob_recycler)).getAdapter() != before && !refresh.isRefreshing());
        assertEquals(2, rows(details, R.id.rob_recycler));
    }

    @Test
    public void headerBackReturnsAndLogoutConfirmsThenOpensSignIn() throws Exception {
        Details_Page details = openFromList(0);
        details.findViewById(R.id.home_logout).performClick();
        // Yes in the logout dialog leads to Login_Page.
        press(waitForDialog("Are you sure to logout?"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Login_Page.class.getName(), nextStarted(details).getComponent().getClassName());

        // A second details screen, for row 1, checks the back button; the screen only has to be
        // finishing.
        Details_Page other = openFromList(1);
        other.findViewById(R.id.detail_backbtn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void unknownVesselShowsSessionExpired() throws Exception {
        Home_Page home = signIn("anna", "harbour42");
        // XX999 is not a known vessel. The screen answers it with the session-expired dialog, and
        // OK leads to Login_Page.
        Intent unknown = new Intent(home, Details_Page.class).putExtra("vesselcode", "XX999");
        Details_Page details = Robolectric.buildActivity(Details_Page.class, unknown).setup().get();
        press(waitForDialog("Your session has expired, please login again."), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Login_Page.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void previewMarksTheParsedPositionAndItsRowOpensTheFullMap() throws Exception {
        Details_Page details = openFromList(1);
        Marker marker = marker((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.googlemap));
        assertEquals("Ocean Pearl", marker.getTitle());
        // The marker's coordinates are compared to within 1e-4 degrees.
        assertEquals(-1.25, marker.getPosition().latitude, 1e-4);
        assertEquals(103.8333, marker.getPosition().longitude, 1e-4);

        // Tapping the preview row passes the same coordinates and the contact fields to the full
        // map, including the 0000 contact.
        details.findViewById(R.id.click_map).performClick();
        Intent full = nextStarted(details);
        assertEquals(LocationDetailsMapActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(-1.25, full.getDoubleExtra("destination_latitude", 0), 1e-4);
        assertEquals(103.8333, full.getDoubleExtra("destination_longitude", 0), 1e-4);
        assertEquals("Capt. Elena Petrova", full.getStringExtra("captain"));
        assertEquals("Tomasz Nowak", full.getStringExtra("chief_eng"));
        assertEquals("oceanpearl@fleet.example", full.getStringExtra("vessel_email"));
        assertEquals("0000", full.getStringExtra("vessel_contact"));
    }

    @Test
    public void fullMapShowsTheMarkerWithItsInfoWindowAndTapsToggleIt() throws Exception {
        Details_Page details = openFromList(0);
        details.findViewById(R.id.click_map).performClick();
        LocationDetailsMapActivity full = open(nextStarted(details));
        SupportMapFragment map = (SupportMapFragment) full.getSupportFragmentManager().findFragmentById(R.id.map);
        Marker marker = marker(map);
        assertEquals(12.5, marker.getPosition().latitude, 1e-4);
        assertEquals(-45.25, marker.getPosition().longitude, 1e-4);
        // The snippet joins four labelled lines with newlines, in the order captain, chief
        // engineer, email and contact.
        assertEquals("Captain: Capt. Ravi Menon\nChief Engineer Name: Li Wei\nVessel Email Address: northstar@fleet.example"
                + "\nVessel Contact No: +870 773 100 200", marker.getSnippet());
        // The info window is already open when the full map first shows the marker.
        assertTrue(marker.isInfoWindowShown());
        ArrayList<View> shown = new ArrayList<>();
        map.getView().findViewsWithText(shown, "North Star", View.FIND_VIEWS_WITH_TEXT);
        map.getView().findViewsWithText(shown, "Chief Engineer Name: Li Wei", View.FIND_VIEWS_WITH_TEXT);
        // One view holds the title and one holds the snippet text, so the info window appears on
        // screen once.
        assertEquals(2, shown.size());

        // Tapping the marker's view hides an open info window, and a second tap shows it again.
        markerIcon(map, marker).performClick();
        assertFalse(marker.isInfoWindowShown());
        markerIcon(map, marker).performClick();
        assertTrue(marker.isInfoWindowShown());
    }
}
