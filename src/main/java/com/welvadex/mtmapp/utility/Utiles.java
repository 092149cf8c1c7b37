/*
 * Static helpers shared by the screens: a connectivity check, a short toast, and one progress
 * dialog kept in a static field. showCustomProgressDialog hides any earlier dialog first, so the
 * field refers to at most one dialog. hideCustomProgressDialog only clears the field when nothing
 * is showing.
 */
package com.welvadex.mtmapp.utility;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.Toast;

import com.welvadex.mtmapp.R;

public class Utiles {
    // One progress dialog at a time, shared by the screens that show it.
    private static Dialog progressDialog;

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When there is no active network the call returns null, and that counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void toastmessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomProgressDialog(Context context, boolean cancelable) {
        // The earlier dialog is dismissed first so it cannot stay on screen after the field moves
        // on to the new one.
        hideCustomProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.circuler_progerss_bar_two);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void hideCustomProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later hide never touches
        // a stale dialog.
        progressDialog = null;
    }
}
