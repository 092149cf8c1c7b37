/*
 * Base for Robolectric tests that talk to a real local HTTP server. startServer runs once per test
 * class: it reuses a server already listening on the port of ClientAPI.BASE_URL, or else launches
 * stubs/server/OfficeServer.java with the running Java and waits for it. The remaining helpers
 * drive screens. signIn fills and presses the login form, and waitUntil advances the main looper
 * until a condition holds. nextStarted and open follow started intents into new activities, and
 * waitForDialog and press handle alert dialogs.
 */
package com.welvadex.mtmapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welvadex.mtmapp.utility.ClientAPI;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the stand-in office server once, and drives screens as a user would. */
abstract class AppTest {
    /**
     * The port comes from the app's own base URL, so the tests and the app always aim at the same
     * place (8765 with the current URL).
     */
    private static final int PORT = URI.create(ClientAPI.BASE_URL).getPort();

    @BeforeClass
    public static void startServer() throws Exception {
        // A server that is already running, from an earlier test class or started by hand, is
        // reused instead of starting a second one on the same port.
        if (serverAnswers()) {
            return;
        }
        // Uses the running JVM's launcher so the single-file source launch runs on the same Java,
        // and falls back to plain java when that path is not known.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process server = new ProcessBuilder(java, "stubs/server/OfficeServer.java", String.valueOf(PORT)).redirectErrorStream(true)
                .redirectOutput(new File("target/office-server.log")).start();
        // A shutdown hook stops the child process when the test JVM exits. The server's output
        // goes to target/office-server.log.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 300 times, 100 ms apart, which is about 30 seconds. If the server never
        // answers, the method still returns, and the first request of a test fails instead.
        for (int i = 0; i < 300 && !serverAnswers(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean serverAnswers() {
        // A successful TCP connect is the only readiness check. try-with-resources closes the
        // socket at once.
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper, with the clock moving, until the condition holds (Volley answers there). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so one that already holds costs no looper time.
        boolean held = condition.getAsBoolean();
        // Up to 500 rounds, each advancing the looper clock 10 ms and sleeping 10 ms of real time,
        // before the assertion fails. The sleep gives Volley's network threads real time to
        // answer.
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            held = condition.getAsBoolean();
        }
        assertTrue(held);
    }

    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array keeps the intent the lambda took, because getNextStartedActivity
        // removes it from the shadow's queue.
        waitUntil(() -> (started[0] = nextStarted(from)) != null);
        return started[0];
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is looked up from the intent's component name; the unchecked cast trusts the
        // caller's T to match it.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so any requests made in
        // onCreate are already sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes the device's network away, so the app sees no connection. */
    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes getActiveNetworkInfo return null, which
        // Utiles.isInternetConnected treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in on the sign-in screen and opens the screen it starts. */
    static Home_Page signIn(String user, String password) throws Exception {
        Login_Page login = Robolectric.buildActivity(Login_Page.class).setup().get();
        type(login, R.id.login_user, user);
        type(login, R.id.login_pass, password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for Login_Page to start its next screen after the server answers. A rejected login
        // starts nothing, so waitUntil fails the test.
        return open(waitForStart(login));
    }

    static AlertDialog waitForDialog(String message) throws InterruptedException {
        // The wait matches on the latest dialog's message text, so an earlier dialog with another
        // message does not end it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(messageOf((AlertDialog) ShadowDialog.getLatestDialog())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String messageOf(AlertDialog dialog) {
        View message = dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no message view; null never equals the expected text.
        return message == null ? null : ((android.widget.TextView) message).getText().toString();
    }
}
