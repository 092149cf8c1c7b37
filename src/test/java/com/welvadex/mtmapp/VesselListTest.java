package com.welvadex.mtmapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welvadex.mtmapp.utility.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VesselListTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static RecyclerView list(Home_Page home) {
        return home.findViewById(R.id.shipdelaitsRV);
    }

    private static Home_Page listed() throws Exception {
        Home_Page home = signIn("anna", "harbour42");
        waitUntil(() -> list(home).getAdapter() != null && list(home).getAdapter().getItemCount() == 3);
        return home;
    }

    private static String shownName(Home_Page home, int position) throws InterruptedException {
        waitUntil(() -> list(home).findViewHolderForAdapterPosition(position) != null);
        View row = list(home).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_vessel_name)).getText().toString();
    }

    @Test
    public void listShowsEveryVesselOfTheServer() throws Exception {
        Home_Page home = listed();
        assertEquals("North Star", shownName(home, 0));
        assertEquals("Ocean Pearl", shownName(home, 1));
        assertEquals("Sea Wren", shownName(home, 2));
    }

    @Test
    public void searchFiltersByNameAndSaysWhenNothingMatches() throws Exception {
        Home_Page home = listed();
        View noRecord = home.findViewById(R.id.no_record_found);
        type(home, R.id.edt_search, "PEARL ");
        assertEquals(1, list(home).getAdapter().getItemCount());
        assertEquals("Ocean Pearl", shownName(home, 0));

        type(home, R.id.edt_search, "Titanic");
        assertEquals(0, list(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noRecord.getVisibility());
        assertEquals(View.GONE, list(home).getVisibility());

        type(home, R.id.edt_search, "star");
        assertEquals(View.GONE, noRecord.getVisibility());
        assertEquals(View.VISIBLE, list(home).getVisibility());
        assertEquals("North Star", shownName(home, 0));
    }

    @Test
    public void collapsingAndExpandingTheBarSwapsTheFieldsAndCarriesTheQuery() throws Exception {
        Home_Page home = listed();
        AppBarLayout bar = home.findViewById(R.id.app_bar_layout);
        EditText expanded = home.findViewById(R.id.edt_search);
        EditText collapsed = home.findViewById(R.id.edt_socond_search);
        type(home, R.id.edt_search, "star");
        waitUntil(() -> collapsed.getText().toString().equals("star"));

        bar.setExpanded(false, false);
        waitUntil(() -> home.findViewById(R.id.collapsedlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, expanded.getVisibility());
        assertEquals("star", collapsed.getText().toString());
        type(home, R.id.edt_socond_search, "Titanic");
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record_found).getVisibility());
        type(home, R.id.edt_socond_search, "pearl");
        assertEquals(View.GONE, home.findViewById(R.id.no_record_found).getVisibility());
        assertEquals("Ocean Pearl", shownName(home, 0));

        bar.setExpanded(true, false);
        waitUntil(() -> expanded.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.collapsedlayout).getVisibility());
        assertEquals("pearl", expanded.getText().toString());
        assertEquals(1, list(home).getAdapter().getItemCount());
    }

    /** Drags a finger up the screen and holds it still before lifting, so the bar stays where it is left. */
    private static void drag(Home_Page home, float fromY, float toY) {
        View screen = home.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            float y = fromY + (toY - fromY) * Math.min(i, 10) / 10;
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 1050, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void queryTypedOnAPartlyCollapsedBarCarriesOverWhenItCollapses() throws Exception {
        Home_Page home = listed();
        int[] at = new int[2];
        list(home).getLocationInWindow(at);
        float y = at[1] + list(home).getHeight() / 2f;
        drag(home, y, y - 40);
        assertEquals(View.VISIBLE, home.findViewById(R.id.edt_search).getVisibility());
        type(home, R.id.edt_search, "pearl");
        shadowOf(getMainLooper()).idle();

        drag(home, y, y - 200);
        assertEquals(View.VISIBLE, home.findViewById(R.id.collapsedlayout).getVisibility());
        assertEquals("pearl", ((EditText) home.findViewById(R.id.edt_socond_search)).getText().toString());
        assertEquals(1, list(home).getAdapter().getItemCount());
    }

    @Test
    public void pullDownFetchesTheListAgain() throws Exception {
        Home_Page home = listed();
        RecyclerView.Adapter<?> before = list(home).getAdapter();
        SwipeRefreshLayout refresh = home.findViewById(R.id.pulldownrefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> list(home).getAdapter() != before && !refresh.isRefreshing());
        assertEquals(3, list(home).getAdapter().getItemCount());
    }

    @Test
    public void refusedTokenShowsSessionExpiredThenSignInWithSessionCleared() throws Exception {
        UserSession session = new UserSession(app);
        session.createUserLoginSession("not-issued", "anna");
        Home_Page home = Robolectric.buildActivity(Home_Page.class).setup().get();
        press(waitForDialog("Your session has expired, please login again."), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Login_Page.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(session.isUserLoggedIn());
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineShowsTheConnectionToast() throws Exception {
        new UserSession(app).createUserLoginSession("token", "anna");
        goOffline();
        Home_Page home = Robolectric.buildActivity(Home_Page.class).setup().get();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Welcome, anna", ((TextView) home.findViewById(R.id.wel_title)).getText().toString());
    }

    @Test
    public void searchAfterTheListFailedOfflineFindsNothing() throws Exception {
        new UserSession(app).createUserLoginSession("not-issued", "anna");
        ActivityController<Home_Page> controller = Robolectric.buildActivity(Home_Page.class);
        // The network drops once the list has been asked for, before its answer comes.
        controller.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                goOffline();
            }
        });
        Home_Page home = controller.setup().get();
        waitUntil(() -> "Please check internet connection".equals(ShadowToast.getTextOfLatestToast()));
        type(home, R.id.edt_search, "star");
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record_found).getVisibility());
    }

    @Test
    public void eachLogoutButtonConfirmsThenOpensSignInWithSessionCleared() throws Exception {
        for (int button : new int[] {R.id.home_logout, R.id.btn_logout1}) {
            Home_Page home = listed();
            home.findViewById(button).performClick();
            press(waitForDialog("Are you sure to logout?"), DialogInterface.BUTTON_NEGATIVE);
            assertNull(nextStarted(home));
            assertTrue(new UserSession(app).isUserLoggedIn());

            home.findViewById(button).performClick();
            press(waitForDialog("Are you sure to logout?"), DialogInterface.BUTTON_POSITIVE);
            Intent signIn = nextStarted(home);
            assertEquals(Login_Page.class.getName(), signIn.getComponent().getClassName());
            assertFalse(new UserSession(app).isUserLoggedIn());
        }
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        Home_Page home = listed();
        home.onBackPressed();
        press(waitForDialog("Are you sure to exit?"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(waitForDialog("Are you sure to exit?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingAVesselOpensItsDetails() throws Exception {
        Home_Page home = listed();
        shownName(home, 1);
        list(home).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = nextStarted(home);
        assertEquals(Details_Page.class.getName(), details.getComponent().getClassName());
        assertEquals("OP202", details.getStringExtra("vesselcode"));
    }
}
