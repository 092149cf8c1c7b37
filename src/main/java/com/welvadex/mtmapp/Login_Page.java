/*
 * Handles the sign-in screen. The button handler checks both fields and the network, then login
 * posts the pair as form fields with Volley. The success listener either saves the token through
 * UserSession and moves to Home_Page, or shows a toast. A non-cancelable progress dialog from
 * Utiles covers the request, and each listener first stops the queue and hides that dialog. The
 * screen finishes only after a token is saved, so after a failed attempt the fields still hold
 * what was typed.
 */
package com.welvadex.mtmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welvadex.mtmapp.utility.ClientAPI;
import com.welvadex.mtmapp.utility.UserSession;
import com.welvadex.mtmapp.utility.Utiles;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user name and password to the sign-in URL. A good pair stores the session and opens
 * the vessel list; anything else says so and stays here.
 */
public class Login_Page extends AppCompatActivity {
    private EditText login_user, login_pass;
    private Button btn_login;
    private UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);

        login_user = findViewById(R.id.login_user);
        login_pass = findViewById(R.id.login_pass);
        btn_login = findViewById(R.id.btn_login);
        // Created once here so the response listener in login can write the session without its
        // own Context lookup.
        userSession = new UserSession(this);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is sent exactly as typed. A name of
                // only spaces therefore counts as empty, while spaces in a password are kept.
                String username = login_user.getText().toString().trim();
                String password = login_pass.getText().toString();
                if (username.isEmpty() || password.isEmpty()) {
                    Utiles.toastmessage(Login_Page.this, "Please enter user name and password");
                } else if (Utiles.isInternetConnected(Login_Page.this)) {
                    login(username, password);
                } else {
                    Utiles.toastmessage(Login_Page.this, "Please check internet connection");
                }
            }
        });
    }

    private void login(final String username, final String password) {
        // Not cancelable, so the dialog stays up until one of the two listeners below hides it.
        Utiles.showCustomProgressDialog(Login_Page.this, false);
        // Each attempt makes its own queue. Both listeners stop it once an answer arrives, so its
        // threads do not outlive the call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, ClientAPI.LOGIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                Utiles.hideCustomProgressDialog();
                try {
                    // A body that is not JSON, or has no "token" key, throws JSONException and is
                    // shown as a bad sign-in. The session is stored before the next screen starts.
                    userSession.createUserLoginSession(new JSONObject(response).getString("token"), username);
                    startActivity(new Intent(Login_Page.this, Home_Page.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // finish removes this screen, so Back from Home_Page does not come back to the
                    // sign-in form.
                    finish();
                } catch (JSONException e) {
                    Utiles.toastmessage(Login_Page.this, "Invalid user name or password");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                Utiles.hideCustomProgressDialog();
                // With a network up, every Volley error is reported as bad credentials, whether it
                // is a rejected login, a server error or a timeout. Only a lost connection gets
                // its own message.
                if (Utiles.isInternetConnected(Login_Page.this)) {
                    Utiles.toastmessage(Login_Page.this, "Invalid user name or password");
                } else {
                    Utiles.toastmessage(Login_Page.this, "Please check internet connection");
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };
        queue.add(request);
    }
}
