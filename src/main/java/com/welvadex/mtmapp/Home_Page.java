/*
 * Shows a searchable list of the signed-in user's ships, with a collapsing app bar and
 * pull-to-refresh. onCreate reads the user name and bearer token from UserSession, then, when
 * online, starts getdata and registers the two search-field watchers through expanded and
 * collapsed. getdata posts to ClientAPI.VESSEL_List, parses each JSON object into a
 * shipListDetails and hands the list to the RecyclerView; an empty array, or a failed request
 * while online, opens the session-expired dialog instead. Both search fields filter
 * shipListdetailsList by vessel name into filteredList, and the app bar offset listener decides
 * which field is visible and copies the query between them.
 */
package com.welvadex.mtmapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.welvadex.mtmapp.adapters.ShipListAdapter;
import com.welvadex.mtmapp.models.shipListDetails;
import com.welvadex.mtmapp.utility.ClientAPI;
import com.welvadex.mtmapp.utility.UserSession;
import com.welvadex.mtmapp.utility.Utiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Page extends AppCompatActivity {
    /**
     * Both read once in onCreate from UserSession; AuthToken is passed to every getdata call and
     * sent as the bearer token.
     */
    private String AuthToken, Username;
    private EditText edt_search, edt_socond_search;
    private RecyclerView shipdelaitsRV;
    private ShipListAdapter adapter;
    /**
     * Result of the latest search; each keystroke in either field replaces it with a new list and
     * a new adapter over it.
     */
    List<shipListDetails> filteredList;
    private TextView no_record_found, tv_wel_title;
    private ImageView home_logout2, btn_logout1;
    private Toolbar collapsedlayout;
    private UserSession userSession;
    private SwipeRefreshLayout pulldownrefresh;
    AppBarLayout appBarLayout;

    /**
     * Full parsed ship list that both search filters read; getdata replaces it, so a filter
     * running mid-fetch sees only the ships parsed so far.
     */
    private List<shipListDetails> shipListdetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        pulldownrefresh = findViewById(R.id.pulldownrefresh);
        appBarLayout = findViewById(R.id.app_bar_layout);
        tv_wel_title = findViewById(R.id.wel_title);
        no_record_found = findViewById(R.id.no_record_found);
        // Looked up here as well, because the search filters use it even when the first fetch failed.
        shipdelaitsRV = findViewById(R.id.shipdelaitsRV);
        userSession = new UserSession(this);
        // getUserDetails is read twice, for the "Username" key here and the "Token" key below.
        Username = userSession.getUserDetails().get("Username");
        tv_wel_title.setText("Welcome, " + Username);

        AuthToken = userSession.getUserDetails().get("Token");

        // When offline at start, nothing is fetched and no search watchers are registered, so
        // searching has no effect until a pull-down refresh succeeds online.
        if (Utiles.isInternetConnected(Home_Page.this)) {
            getdata(AuthToken);
            expanded();
            collapsed();
        } else {
            Utiles.toastmessage(Home_Page.this, "Please check internet connection");
        }

        //Pull Down Refresh Action
        pulldownrefresh.setColorSchemeResources(R.color.red,
                R.color.smokyWhite, R.color.red);
        pulldownrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the startup sequence; hiding the progress dialog right after
                // getdata shows it leaves only the swipe spinner visible while loading.
                if (Utiles.isInternetConnected(Home_Page.this)) {
                    pulldownrefresh.setRefreshing(true);
                    getdata(AuthToken);
                    statuscolor(Home_Page.this);
                    Utiles.hideCustomProgressDialog();
                    expanded();
                    collapsed();
                } else {
                    // No fetch is started, so the spinner must be stopped here, as no response
                    // handler will stop it.
                    pulldownrefresh.setRefreshing(false);
                    Utiles.toastmessage(Home_Page.this, "Please check internet connection");
                }
            }
        });

    }

    /**
     * Binds the search fields, toolbar and logout buttons, installs a first adapter and attaches
     * the logout and app bar listeners. It is only called from getdata's non-empty response, so
     * collapsing the bar before the first successful load changes nothing.
     */
    private void findViewId_method() {

        edt_search = findViewById(R.id.edt_search);
        edt_socond_search = findViewById(R.id.edt_socond_search);
        shipdelaitsRV = findViewById(R.id.shipdelaitsRV);
        collapsedlayout = findViewById(R.id.collapsedlayout);
        btn_logout1 = findViewById(R.id.btn_logout1);
        home_logout2 = findViewById(R.id.home_logout);
        filteredList = new ArrayList<>();
        // Built over shipListdetailsList while it is still empty, because parsing happens after
        // this call; loadData_into_Rv swaps in a new adapter once parsing ends.
        adapter = new ShipListAdapter(shipListdetailsList, Home_Page.this);
        shipdelaitsRV.setHasFixedSize(true);
        shipdelaitsRV.setLayoutManager(new LinearLayoutManager(Home_Page.this));
        shipdelaitsRV.setAdapter(adapter);

        btn_logout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both logout controls, one in the expanded layout and one in the collapsed
                // toolbar, open the same confirmation dialog.
                userSession.logoutDialogbox(Home_Page.this);
            }
        });

        home_logout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSession.logoutDialogbox(Home_Page.this);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets run from 0 (fully expanded) down to minus the scroll range, so with a
                // range of 300 an offset of -300 means fully collapsed.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {

                    // Pull-to-refresh is switched off while collapsed and switched back on only
                    // when fully expanded.
                    pulldownrefresh.setEnabled(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = getWindow();

                        // setStatusBarColor only takes effect when the window draws the system bar
                        // background and the status bar is not translucent.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                        window.setStatusBarColor(getResources().getColor(R.color.lightText));
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    if (edt_search.getVisibility() == View.VISIBLE) {
                        edt_socond_search.setText(edt_search.getText().toString().trim());
                    }
                    edt_search.setVisibility(View.GONE);
                    collapsedlayout.setVisibility(View.VISIBLE);
                    // Coming from a partly collapsed bar, the expanded field held the query, so it
                    // goes to the collapsed field first. At rest, each layout copies the visible
                    // field's query into the hidden one. setText fires that field's TextWatcher, so
                    // the list is filtered again with the same text.
                    if ( edt_socond_search.getText().toString().trim().isEmpty()) {
                        edt_search.setText("");
                    } else {
                        edt_search.setText(edt_socond_search.getText().toString().trim());
                    }
                } else if (verticalOffset == 0) {

                    pulldownrefresh.setEnabled(true);

                    statuscolor(Home_Page.this);

                    edt_search.setVisibility(View.VISIBLE);
                    collapsedlayout.setVisibility(View.GONE);
                    if (edt_search.getText().toString().trim().isEmpty()) {
                        edt_socond_search.setText("");
                    } else {
                        edt_socond_search.setText(edt_search.getText().toString().trim());
                    }
                } else {

                    // Partly collapsed: the expanded layout stays visible and the status bar
                    // returns to dark red.
                    edt_search.setVisibility(View.VISIBLE);
                    collapsedlayout.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = getWindow();
                        window.setStatusBarColor(getResources().getColor(R.color.darkred));
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
        });

    }

    /**
     * Fetches the ship list and rebuilds the list view from it. shipListdetailsList is replaced by
     * an empty list before the request goes out, so the search filters see no ships until a
     * non-empty response arrives. Each call builds its own RequestQueue and stops it once answered.
     */
    private void getdata(final String AuthToken) {
        shipListdetailsList = new ArrayList<>();
        //show progress dialog
        Utiles.showCustomProgressDialog(Home_Page.this, false);
        RequestQueue queue = Volley.newRequestQueue(this);
        // A POST with no body whose reply must be a JSON array; any other reply goes to the error
        // listener.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, ClientAPI.VESSEL_List, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each call owns its queue, so it is stopped on both the success and the error
                // path.
                queue.stop();

                Log.e("response", ClientAPI.VESSEL_List + ": " + response.toString());
                // An empty array is treated like an expired session, not as a valid list with no
                // ships.
                if (response.length() != 0) {
                    // Views, listeners and the first adapter are set up here, on a non-empty
                    // response.
                    findViewId_method();
                    pulldownrefresh.setRefreshing(false);
                    Utiles.hideCustomProgressDialog();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject obj = response.getJSONObject(i);
                            shipListDetails details = new shipListDetails();
                            // Missing keys become "", so for such objects the filters'
                            // getVesselname().toLowerCase() has a string to work on.
                            details.setVesselcode(obj.has("vesselcode") ? obj.getString("vesselcode") : "");
                            details.setVesselname(obj.has("vesselname") ? obj.getString("vesselname") : "");
                            details.setTsname(obj.has("tsname") ? obj.getString("tsname") : "");
                            details.setFmname(obj.has("fmname") ? obj.getString("fmname") : "");
                            details.setMsname(obj.has("msname") ? obj.getString("msname") : "");
                            details.setTscontact(obj.has("tscontact") ? obj.getString("tscontact") : "");
                            details.setFmcontact(obj.has("fmcontact") ? obj.getString("fmcontact") : "");
                            details.setMscontact(obj.has("mscontact") ? obj.getString("mscontact") : "");
                            details.setMastername(obj.has("mastername") ? obj.getString("mastername") : "");
                            details.setVesselemail(obj.has("vesselemail") ? obj.getString("vesselemail") : "");
                            details.setVoyagestatus(obj.has("voyagestatus") ? obj.getString("voyagestatus") : "");
                            details.setReportdatetime(obj.has("reportdatetime") ? obj.getString("reportdatetime") : "");
                            details.setReporttimezone(obj.has("reporttimezone") ? obj.getString("reporttimezone") : "");
                            details.setDeparturecountry(obj.has("departurecountry") ? obj.getString("departurecountry") : "");
                            details.setDepartureport(obj.has("departureport") ? obj.getString("departureport") : "");
                            details.setArrivalcountry(obj.has("arrivalcountry") ? obj.getString("arrivalcountry") : "");
                            details.setArrivalport(obj.has("arrivalport") ? obj.getString("arrivalport") : "");
                            details.setCospdatetime(obj.has("cospdatetime") ? obj.getString("cospdatetime") : "");
                            details.setEtaeospdatetime(obj.has("etaeospdatetime") ? obj.getString("etaeospdatetime") : "");
                            details.setLatitude(obj.has("latitude") ? obj.getString("latitude") : "");
                            details.setLongitude(obj.has("longitude") ? obj.getString("longitude") : "");
                            details.setPortagentaddress(obj.has("portagentaddress") ? obj.getString("portagentaddress") : "");


                            shipListdetailsList.add(details);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    loadData_into_Rv();

                } else {
                    pulldownrefresh.setRefreshing(false);
                    Utiles.hideCustomProgressDialog();
                    userSession.sessionExpireDialogbox(Home_Page.this);
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Connectivity is checked again at failure time: online means the session dialog,
                // offline means a toast only.
                if (Utiles.isInternetConnected(Home_Page.this)) {
                    pulldownrefresh.setRefreshing(false);
                    userSession.sessionExpireDialogbox(Home_Page.this);
                    Utiles.hideCustomProgressDialog();
                    Log.e("error: ", "" + error);
                } else {
                    pulldownrefresh.setRefreshing(false);
                    Utiles.hideCustomProgressDialog();
                    Utiles.toastmessage(Home_Page.this, "Please check internet connection");

                }
            }


        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AuthToken);
                return headers;
            }
        };

        //30 second timeout with the default retry count
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //adding our request to queue
        queue.add(jsonArrayRequest);

    }


    /**
     * Shows the whole list and ignores any query still in the search fields, so after a refresh
     * all ships appear until the query text changes again.
     */
    private void loadData_into_Rv() {
        adapter = new ShipListAdapter(shipListdetailsList, this);
        shipdelaitsRV.setHasFixedSize(true);
        shipdelaitsRV.setLayoutManager(new LinearLayoutManager(this));
        shipdelaitsRV.setAdapter(adapter);
    }

    // To Change status bar color
    public void statuscolor(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            // Condition to check if we need to make it light or dark
            if (decorView.getSystemUiVisibility() != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                // Set Status bar text black
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(getResources().getColor(R.color.darkred));
            } else {
                // Set Status bar text white
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Looks the field up itself rather than using edt_search, because it runs in onCreate before
     * findViewId_method has bound the fields.
     */
    public void expanded() {

        EditText editTextSearch = findViewById(R.id.edt_search);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching is a case-insensitive substring test on the vessel name: "Star "
                // becomes "star" and matches "North Star". An empty query matches every ship,
                // since every string contains "".
                String text=charSequence.toString().toLowerCase().trim();
                filteredList= new ArrayList<>();
                for (int j=0;j<shipListdetailsList.size();j++){
                    if(shipListdetailsList.get(j).getVesselname().toLowerCase().contains(text)){
                        filteredList.add(shipListdetailsList.get(j));
                        // Any match hides the progress dialog and brings the list back, undoing an
                        // earlier no-record state.
                        Utiles.hideCustomProgressDialog();
                        shipdelaitsRV.setVisibility(View.VISIBLE);
                        no_record_found.setVisibility(View.GONE);
                    }
                }

                // A new adapter is built on each keystroke instead of updating the old one.
                shipdelaitsRV.setLayoutManager(new LinearLayoutManager(Home_Page.this));
                adapter= new ShipListAdapter(filteredList,Home_Page.this);
                shipdelaitsRV.setAdapter(adapter);

                // No matches swaps the list for the no-record message.
                if (filteredList.size() == 0) {
                    shipdelaitsRV.setVisibility(View.GONE);
                    no_record_found.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Besides attaching the collapsed field's filter, this sets the status bar to dark red with
     * dark icons, which is why onCreate and refresh call it.
     */
    public void collapsed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Set the status bar color
            window.setStatusBarColor(getResources().getColor(R.color.darkred));
            // Use dark status bar icons
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        EditText editTextSearch = findViewById(R.id.edt_socond_search);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text=charSequence.toString().toLowerCase().trim();
                filteredList = new ArrayList<>();

                // Same name filter as expanded, applied to the collapsed toolbar's field.
                for (int j=0;j<shipListdetailsList.size();j++){
                    if(shipListdetailsList.get(j).getVesselname().toLowerCase().contains(text)){
                        filteredList.add(shipListdetailsList.get(j));
                        Utiles.hideCustomProgressDialog();
                        shipdelaitsRV.setVisibility(View.VISIBLE);
                        no_record_found.setVisibility(View.GONE);
                    }
                }
                // Unlike expanded, the list is made visible whether or not anything matched, and
                // the check below hides it again when nothing did.
                shipdelaitsRV.setVisibility(View.VISIBLE);
                no_record_found.setVisibility(View.GONE);

                shipdelaitsRV.setLayoutManager(new LinearLayoutManager(Home_Page.this));
                adapter= new ShipListAdapter(filteredList,Home_Page.this);
                shipdelaitsRV.setAdapter(adapter);

                if (filteredList.size() == 0) {
                    shipdelaitsRV.setVisibility(View.GONE);
                    no_record_found.setVisibility(View.VISIBLE);

                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by back or an outside touch; only Yes, which closes the
        // activity, or No, which closes the dialog, ends it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setMessage("Are you sure to exit?")
                .setCancelable(false)

                .setPositiveButton(Html.fromHtml("<font color='#ED0007'>Yes</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        Home_Page.this.finish();
                    }
                })
                .setNegativeButton(Html.fromHtml("<font color='#ED0007'>No</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }



}
