/*
 * Session store over one private SharedPreferences file. createUserLoginSession writes the
 * logged-in flag, token and user name together, and getUserDetails and isUserLoggedIn read them
 * back. Both dialogs end in logoutUser, which wipes the file and restarts the app at Login_Page.
 * Every instance opens the same named file, so a session written through one screen's instance is
 * seen by any other.
 */
package com.welvadex.mtmapp.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import com.welvadex.mtmapp.Login_Page;
import com.welvadex.mtmapp.R;

import java.util.HashMap;

/**
 * The signed-in user's session (token and user name), kept in SharedPreferences.
 */
public class UserSession {
    /**
     * The file name and the three keys are shared by every read and write below; changing one
     * would hide a session saved under the old name.
     */
    private static final String PREFER_NAME = "MTMAppSession";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_USERNAME = "Username";

    private final SharedPreferences pref;

    public UserSession(Context context) {
        pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * All three values go through one editor and one apply, so they are replaced together in
     * memory. The disk write then happens in the background.
     */
    public void createUserLoginSession(String token, String username) {
        pref.edit()
                .putBoolean(IS_USER_LOGIN, true)
                .putString(KEY_TOKEN, token)
                .putString(KEY_USERNAME, username)
                .apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A key that was never stored comes back as null, so before any login both map values are
        // null.
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        return user;
    }

    public boolean isUserLoggedIn() {
        // Defaults to false when nothing has been stored, or after logoutUser has cleared the
        // file.
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    /** Clears the session and opens the login page as a new task, so Back cannot return. */
    private void logoutUser(Activity activity) {
        // clear drops every key, the flag included, so isUserLoggedIn reads false from here on.
        pref.edit().clear().apply();
        Intent intent = new Intent(activity, Login_Page.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they drop every activity
        // in the task, not just the calling one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void logoutDialogbox(final Activity activity) {
        // Not cancelable, so the user must choose. No only closes the dialog and leaves the
        // session as it was.
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage("Are you sure to logout?")
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<font color='#ED0007'>Yes</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        logoutUser(activity);
                    }
                })
                .setNegativeButton(Html.fromHtml("<font color='#ED0007'>No</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    public void sessionExpireDialogbox(final Activity activity) {
        // OK is the only button and the dialog cannot be cancelled, so leaving it always goes
        // through logoutUser.
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage("Your session has expired, please login again.")
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<font color='#ED0007'>OK</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        logoutUser(activity);
                    }
                })
                .create().show();
    }
}
