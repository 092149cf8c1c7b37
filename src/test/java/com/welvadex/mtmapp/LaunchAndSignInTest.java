package com.welvadex.mtmapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welvadex.mtmapp.utility.UserSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndSignInTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void splashTurnsRedAfterOneSecondThenOpensSignInWithoutSession() throws Exception {
        Activity splash = launch();
        TextView version = splash.findViewById(R.id.tv_version);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(app.getColor(R.color.smokyWhite), version.getCurrentTextColor());
        assertNull(nextStarted(splash));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Login_Page.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensListWhenSessionIsStored() throws Exception {
        new UserSession(app).createUserLoginSession("token", "anna");
        Activity splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Home_Page.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() throws Exception {
        ActivityController<Splash_screen1> splash = Robolectric.buildActivity(Splash_screen1.class).setup();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(nextStarted(splash.get()));
    }

    @Test
    public void goodPairStoresSessionAndOpensWelcomeList() throws Exception {
        Home_Page home = signIn("anna", "harbour42");
        assertEquals("Welcome, anna", ((TextView) home.findViewById(R.id.wel_title)).getText().toString());
        UserSession session = new UserSession(app);
        assertTrue(session.isUserLoggedIn());
        assertEquals("anna", session.getUserDetails().get("Username"));
        assertFalse(session.getUserDetails().get("Token").isEmpty());
    }

    @Test
    public void badPairEmptyFieldOrOfflineSaySoAndStay() throws Exception {
        Login_Page login = Robolectric.buildActivity(Login_Page.class).setup().get();
        type(login, R.id.login_user, "anna");
        type(login, R.id.login_pass, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.login_pass, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pass, "harbour42");
        goOffline();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());

        Intent started = nextStarted(login);
        assertNull(started);
        assertFalse(login.isFinishing());
        assertFalse(new UserSession(app).isUserLoggedIn());
    }
}
