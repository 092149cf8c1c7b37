/*
 * Shows one vessel's details: its people and contacts, voyage and report fields, three lists and a
 * map marker, all loaded from a single authorised POST request. onCreate reads the vessel code
 * from the launching intent, binds the views through findViewId, starts getdata and wires the
 * buttons. The reply fills the shared str_ fields, and setall_data then copies them into the
 * views, adapters and map. The dial buttons, the map click and the permission callback all read
 * those same fields. A swipe-down repeats the whole fetch and replaces the screen's data.
 */
package com.welvadex.mtmapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welvadex.mtmapp.adapters.Locations_ExtraAdapter;
import com.welvadex.mtmapp.adapters.RobList_Adapter;
import com.welvadex.mtmapp.adapters.Vessels_ExtraAdapter;
import com.welvadex.mtmapp.models.locationsextraDetails;
import com.welvadex.mtmapp.models.roblistDetails;
import com.welvadex.mtmapp.models.vesselextraDetails;
import com.welvadex.mtmapp.utility.ClientAPI;
import com.welvadex.mtmapp.utility.UserSession;
import com.welvadex.mtmapp.utility.Utiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Details_Page extends AppCompatActivity {

    /**
     * Each list view gets a new adapter and a new LinearLayoutManager on every setall_data call,
     * so a refresh rebinds them rather than notifying the old adapters.
     */
    private RecyclerView roblistRv, locations_extraRV, vessel_extraRv;
    private RobList_Adapter rob_adapter;
    private Locations_ExtraAdapter locationsExtraAdapter;
    private Vessels_ExtraAdapter vesselsExtraAdapter;
    /**
     * These three lists are replaced with empty lists at the start of every getdata call and
     * filled only while a reply is parsed; the adapters hold these same list objects.
     */
    private List<roblistDetails> roblistDetailsList;
    private List<locationsextraDetails> locationsextraDetailsList;
    private List<vesselextraDetails> vesselextraDetailsList;
    private ImageView detail_backbtn, detail_logout;
    /**
     * Bound by findViewId and written by setall_data; the contact views are written only when
     * their number passes the visibility test there.
     */
    public TextView tv_vesselname, tv_tsname, tv_fmname, tv_msname, tv_tscontact, tv_fmcontact, tv_mscontact, tv_mastername, tv_vesselemail, tv_voyagestatus,
            tv_reportdatetime, tv_reporttimezone, tv_departurecountry, tv_departureport, tv_arrivalcountry, tv_arrivalport, tv_cospdatetime, tv_etaeospdatetime, tv_latitude_longitude, tv_portagentaddress;
    private TextView tv_chief_eng_name, tv_vessel_Contact;

    private TextView tv_report_type, tv_location_desc, tv_voyage_condition, tv_steaming_since_last_report, tv_charter_party_speed, tv_charter_party_consumption, tv_actual_speed,
            tv_actual_consumption, tv_cargo_description, tv_totalcargo_weight, tv_displacement;

    private TextView btn_techsup_call, btn_fm_call, btn_ms_call;
    private GoogleMap mMap;
    /**
     * Comes from the "vesselcode" intent extra and is appended directly to the details endpoint,
     * so it picks which vessel the request returns.
     */
    public String str_vesselcode;
    LinearLayout map_click, layout_fleet, layout_technical, layout_marin_call;
    UserSession userSession;
    /**
     * Raw text fields from the details reply, null until the first reply parses far enough to
     * reach them; getString throws on a missing key rather than returning null.
     */
    public String str_vesselname, str_tsname, str_fmname, str_msname, str_tscontact, str_fmcontact, str_mscontact, str_mastername, str_vesselemail,
            str_voyagestatus, str_reportdatetime, str_reporttimezone, str_departurecountry, str_departureport, str_arrivalcountry, str_arrivalport,
            str_cospdatetime, str_etaeospdatetime, str_latitude, str_longitude, str_portagentaddress;
    private String str_chief_eng_name, str_vessel_Contact, str_report_type,
            str_location_desc, str_voyage_condition, str_steaming_since_last_report, str_charter_party_speed, str_charter_party_consumption, str_actual_speed, str_actual_consumption,
            str_cargo_description, str_totalcargo_weight, str_displacement;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CardView cardView1, cardView2;
    // Each dial helper asks for CALL_PHONE with its own request code.
    private static final int CALL_TECHNICAL_REQUEST = 101, CALL_FLEET_REQUEST = 102, CALL_MARINE_REQUEST = 103,
            CALL_VESSEL_REQUEST = 104;

    /**
     * Dereferences the views only after findViewId has run in both branches, because the listeners
     * below use fields that findViewId fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_page);

        cardView1 = findViewById(R.id.card1);
        cardView2 = findViewById(R.id.card2);

        layout_technical = findViewById(R.id.layout_technical);
        layout_fleet = findViewById(R.id.layout_fleet);
        layout_marin_call = findViewById(R.id.layout_marin_call);

        userSession = new UserSession(this);

        // Status bar colouring needs API 21 or later, so older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.darkred));
        }

        // Without extras the vessel code stays null, and Java string concatenation then appends
        // the text "null" to the request URL.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_vesselcode = bundle.getString("vesselcode");
        }
        // getdata only queues the request, and Volley delivers the reply on the main thread after
        // onCreate returns, so findViewId still runs before the reply handler touches
        // swipeRefreshLayout.
        if (Utiles.isInternetConnected(Details_Page.this)) {
            getdata(userSession.getUserDetails().get("Token"));
            findViewId();
        } else {
            findViewId();
            Utiles.toastmessage(Details_Page.this, "Please check internet connection");
        }

        // Logout is handed to UserSession's own dialog; this screen keeps no logout state of its
        // own.
        detail_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSession.logoutDialogbox(Details_Page.this);
            }
        });

        detail_backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The three staff buttons each call their own dial helper, and each helper reads the
        // number that setall_data last stored.
        btn_techsup_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calltechnicallsupport();
            }
        });

        btn_fm_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callFleetmanager();
            }
        });

        btn_ms_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callMarinesupport();
            }
        });

        // str_vessel_Contact is set only by a successfully parsed response, so it is null until
        // then, and a tap does nothing.
        tv_vessel_Contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (str_vessel_Contact != null && !str_vessel_Contact.isEmpty()) {
                    // A trimmed number of length 4 or 1 is ignored; for example "1234" does
                    // nothing and "98765" dials. This is a different rule from the one setall_data
                    // uses to hide the staff contact rows.
                    if(str_vessel_Contact.trim().length()==4 || str_vessel_Contact.trim().length()==1){


                    }else {
                        callVesselContact();
                    }
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.smokyWhite, R.color.red);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getdata opens the custom progress dialog, and the next line hides it again
                // straight away, so during a swipe only the refresh spinner shows until the reply
                // or error handler stops it.
                if (Utiles.isInternetConnected(Details_Page.this)) {
                    swipeRefreshLayout.setRefreshing(true);
                    getdata(userSession.getUserDetails().get("Token"));
                    Utiles.hideCustomProgressDialog();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Utiles.toastmessage(Details_Page.this, "Please check internet connection");
                }
            }
        });
    }

    /**
     * Calling findViewById again returns the same views from the content layout, so calling this
     * once in onCreate and again on each reply rebinds the fields to identical objects.
     */
    public void findViewId() {

        swipeRefreshLayout = findViewById(R.id.refresh_down);
        tv_vesselname = findViewById(R.id.tv_ship_name);
        tv_tsname = findViewById(R.id.tv_technical_suptd);
        tv_tscontact = findViewById(R.id.tv_technical_no);
        tv_fmname = findViewById(R.id.tv_fleet_manager);
        tv_msname = findViewById(R.id.tv_marine_name);
        tv_fmcontact = findViewById(R.id.tv_fleetmanager_no);
        tv_mscontact = findViewById(R.id.tv_marine_no);
        tv_mastername = findViewById(R.id.tv_captain_name);
        tv_vesselemail = findViewById(R.id.tv_captain_email);
        tv_voyagestatus = findViewById(R.id.tv_voyoge_status);
        tv_reportdatetime = findViewById(R.id.tv_report_date);
        tv_reporttimezone = findViewById(R.id.tv_report_time);
        tv_departurecountry = findViewById(R.id.tv_departure_country);
        tv_departureport = findViewById(R.id.tv_depar_port);
        tv_arrivalcountry = findViewById(R.id.tv_arrival_country);
        tv_arrivalport = findViewById(R.id.tv_arrival_port);
        tv_cospdatetime = findViewById(R.id.tv_cosp_date_time);
        tv_etaeospdatetime = findViewById(R.id.tv_eta_date_time);
        tv_latitude_longitude = findViewById(R.id.tv_lati_longi);
        tv_portagentaddress = findViewById(R.id.tv_contact_agent);
        tv_chief_eng_name = findViewById(R.id.tv_chiefeng_name);
        tv_vessel_Contact = findViewById(R.id.tv_vessel_contact);
        tv_report_type = findViewById(R.id.tv_report_type);
        tv_location_desc = findViewById(R.id.tv_loaction_desc);
        tv_voyage_condition = findViewById(R.id.tv_voyega_condition);
        tv_steaming_since_last_report = findViewById(R.id.tv_steaming_port);
        tv_charter_party_speed = findViewById(R.id.tv_charter_speed);
        tv_charter_party_consumption = findViewById(R.id.tv_charter_consumption);
        tv_actual_speed = findViewById(R.id.tv_actual_speed);
        tv_actual_consumption = findViewById(R.id.tv_actual_consumption);
        tv_cargo_description = findViewById(R.id.tv_cargo_desc);
        tv_totalcargo_weight = findViewById(R.id.tv_cargo_weight);
        tv_displacement = findViewById(R.id.tv_displacement);
        roblistRv = findViewById(R.id.rob_recycler);
        locations_extraRV = findViewById(R.id.locationsextra_recycler);
        vessel_extraRv = findViewById(R.id.vessels_recycler);
        detail_backbtn = findViewById(R.id.detail_backbtn);
        detail_logout = findViewById(R.id.home_logout);
        btn_techsup_call = findViewById(R.id.btn_techsup_call);
        btn_fm_call = findViewById(R.id.btn_fm_call);
        btn_ms_call = findViewById(R.id.btn_ms_call);
        map_click = findViewById(R.id.click_map);
    }

    /**
     * Fetches the vessel details with the session token as a Bearer header and fills the screen
     * from the JSON reply. Every call builds a new queue, stopped once answered, and new lists, so a
     * refresh replaces the previous data rather than appending to it.
     */
    private void getdata(String token) {
        // Shown for every fetch; the success handler and both error branches each hide it again.
        Utiles.showCustomProgressDialog(Details_Page.this, false);
        // New lists are made before the request is queued, so the adapters built by a previous
        // reply keep their old lists until setall_data swaps in new adapters.
        roblistDetailsList = new ArrayList<>();
        locationsextraDetailsList = new ArrayList<>();
        vesselextraDetailsList = new ArrayList<>();
        // Each fetch has its own queue, which the listeners stop once the single request has been
        // answered.
        RequestQueue queue = Volley.newRequestQueue(Details_Page.this);
        // The request sends no body, because getParams is not overridden; the vessel is chosen by
        // the code in the URL alone.
        StringRequest sr = new StringRequest(Request.Method.POST, ClientAPI.VESSEL_DETAILS + str_vesselcode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stops this fetch's queue so its dispatcher threads end after the single request.
                queue.stop();
                // Re-binding here keeps the view fields set even though onCreate also called
                // findViewId.
                findViewId();
                swipeRefreshLayout.setRefreshing(false);
                Utiles.hideCustomProgressDialog();
                // Logs the full URL and reply body at error level on every successful fetch.
                Log.e("response", ClientAPI.VESSEL_DETAILS + str_vesselcode + " :   " + response);
                try {
                    // Any missing top-level key makes getString or getJSONArray throw, which skips
                    // the rest of the parse and setall_data, and the screen keeps whatever it
                    // showed before.
                    JSONObject jsonObject = new JSONObject(response);
                    str_vesselname = jsonObject.getString("vesselname");
                    str_tsname = jsonObject.getString("tsname");
                    str_fmname = jsonObject.getString("fmname");
                    str_msname = jsonObject.getString("msname");
                    str_tscontact = jsonObject.getString("tscontact");
                    str_fmcontact = jsonObject.getString("fmcontact");
                    str_mscontact = jsonObject.getString("mscontact");
                    str_mastername = jsonObject.getString("mastername");
                    str_vesselemail = jsonObject.getString("vesselemail");
                    str_voyagestatus = jsonObject.getString("voyagestatus");
                    str_reportdatetime = jsonObject.getString("reportdatetime");
                    str_reporttimezone = jsonObject.getString("reporttimezone");
                    str_departurecountry = jsonObject.getString("departurecountry");
                    str_departureport = jsonObject.getString("departureport");
                    str_arrivalcountry = jsonObject.getString("arrivalcountry");
                    str_arrivalport = jsonObject.getString("arrivalport");
                    str_cospdatetime = jsonObject.getString("cospdatetime");
                    str_etaeospdatetime = jsonObject.getString("etaeospdatetime");
                    str_latitude = jsonObject.getString("latitude");
                    str_longitude = jsonObject.getString("longitude");
                    str_portagentaddress = jsonObject.getString("portagentaddress");
                    str_chief_eng_name = jsonObject.getString("cename");
                    // The vessel contact tap handler in onCreate reads this field directly, so it
                    // can dial once this line has run, even if a later key fails to parse.
                    str_vessel_Contact = jsonObject.getString("vesselcontactno");
                    str_report_type = jsonObject.getString("reporttype");
                    str_location_desc = jsonObject.getString("locationdescr");
                    str_voyage_condition = jsonObject.getString("voyagecondition");
                    str_steaming_since_last_report = jsonObject.getString("steamingsincelastreport");
                    str_charter_party_speed = jsonObject.getString("charterpartyspeed");
                    str_charter_party_consumption = jsonObject.getString("charterpartycons");
                    str_actual_speed = jsonObject.getString("actualspeed");
                    str_actual_consumption = jsonObject.getString("actualcons");
                    str_cargo_description = jsonObject.getString("cargodescription");
                    str_totalcargo_weight = jsonObject.getString("totalcargoweight");
                    str_displacement = jsonObject.getString("displacement");
                    // Within each fuel entry a missing "fuelname" or "rob" becomes an empty string
                    // instead of failing the whole reply.
                    JSONArray fuelRobArray = jsonObject.getJSONArray("fuelrob");
                    for (int i = 0; i < fuelRobArray.length(); i++) {
                        JSONObject objects = fuelRobArray.getJSONObject(i);
                        roblistDetails roblistDetail = new roblistDetails();
                        roblistDetail.setFuel_name(objects.has("fuelname") ? objects.getString("fuelname") : "");
                        roblistDetail.setRob_name(objects.has("rob") ? objects.getString("rob") : "");
                        roblistDetailsList.add(roblistDetail);
                    }

                    // Entries carry type, value and heading, each defaulting to "" when absent;
                    // the array itself is required.
                    JSONArray locationExtraArray = jsonObject.getJSONArray("vessellocationextra");
                    for (int i = 0; i < locationExtraArray.length(); i++) {
                        JSONObject objects = locationExtraArray.getJSONObject(i);
                        locationsextraDetails locationsextraDetail = new locationsextraDetails();
                        locationsextraDetail.setType(objects.has("type") ? objects.getString("type") : "");
                        locationsextraDetail.setValue(objects.has("value") ? objects.getString("value") : "");
                        locationsextraDetail.setHeading(objects.has("heading") ? objects.getString("heading") : "");
                        locationsextraDetailsList.add(locationsextraDetail);
                    }

                    // Same shape and defaults as the location extras, but collected into the
                    // vessel extras list.
                    JSONArray vesselExtraArray = jsonObject.getJSONArray("vesseldetailsextra");
                    for (int i = 0; i < vesselExtraArray.length(); i++) {
                        JSONObject objects = vesselExtraArray.getJSONObject(i);
                        vesselextraDetails vesselextraDetail = new vesselextraDetails();
                        vesselextraDetail.setType(objects.has("type") ? objects.getString("type") : "");
                        vesselextraDetail.setValue(objects.has("value") ? objects.getString("value") : "");
                        vesselextraDetail.setHeading(objects.has("heading") ? objects.getString("heading") : "");
                        vesselextraDetailsList.add(vesselextraDetail);
                    }
                    // Reached only when every key above parsed, so the views are never half-filled
                    // from a single reply.
                    setall_data();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both cards become visible after any reply, parsed or not, so a bad reply shows
                // the cards with the earlier or layout text.
                cardView1.setVisibility(View.VISIBLE);
                cardView2.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the device is online, every Volley error, including a timeout or a server
                // error, is handled as an expired session; only when offline does the user get the
                // connection toast.
                queue.stop();
                if (Utiles.isInternetConnected(Details_Page.this)) {
                    swipeRefreshLayout.setRefreshing(false);
                    userSession.sessionExpireDialogbox(Details_Page.this);
                    Utiles.hideCustomProgressDialog();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Utiles.hideCustomProgressDialog();
                    Utiles.toastmessage(Details_Page.this, "Please check internet connection");
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

        };
        // 30 s first timeout, then Volley's defaults: one retry, backoff 1.0. Volley grows the
        // timeout by timeout × multiplier, so the retry waits 30 + 30 = 60 s. The error listener
        // can therefore fire about 90 s after sending.
        sr.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queuing starts the request; nothing else in this method waits for the reply.
        queue.add(sr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each dial helper asks for CALL_PHONE with its own code, so a grant dials only the number
        // whose button asked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial, or an empty result from a cancelled dialog, matches no branch and does
            // nothing.
            if (requestCode == CALL_TECHNICAL_REQUEST) {
                calltechnicallsupport();
            } else if (requestCode == CALL_FLEET_REQUEST) {
                callFleetmanager();
            } else if (requestCode == CALL_MARINE_REQUEST) {
                callMarinesupport();
            } else if (requestCode == CALL_VESSEL_REQUEST) {
                callVesselContact();
            }
        }
    }

    /**
     * Needs findViewId to have run and every str_ field to be set; it is called only from the
     * reply handler after a full parse.
     */
    private void setall_data() {
        tv_vesselname.setText(str_vesselname);
        tv_tsname.setText(str_tsname);
        tv_fmname.setText(str_fmname);
        tv_msname.setText(str_msname);
        tv_mastername.setText(str_mastername);
        tv_vesselemail.setText(str_vesselemail);
        tv_voyagestatus.setText(str_voyagestatus);
        tv_reportdatetime.setText(str_reportdatetime);
        tv_reporttimezone.setText(str_reporttimezone);
        tv_departurecountry.setText(str_departurecountry);
        tv_departureport.setText(str_departureport);
        tv_arrivalcountry.setText(str_arrivalcountry);
        tv_arrivalport.setText(str_arrivalport);
        tv_cospdatetime.setText(str_cospdatetime);
        tv_etaeospdatetime.setText(str_etaeospdatetime);
        tv_chief_eng_name.setText(str_chief_eng_name);
        tv_vessel_Contact.setText(str_vessel_Contact);
        tv_report_type.setText(str_report_type);
        tv_location_desc.setText(str_location_desc);
        tv_voyage_condition.setText(str_voyage_condition);
        tv_steaming_since_last_report.setText(str_steaming_since_last_report);
        tv_charter_party_speed.setText(str_charter_party_speed);
        tv_charter_party_consumption.setText(str_charter_party_consumption);
        tv_actual_speed.setText(str_actual_speed);
        tv_actual_consumption.setText(str_actual_consumption);
        tv_cargo_description.setText(str_cargo_description);
        tv_totalcargo_weight.setText(str_totalcargo_weight);
        tv_displacement.setText(str_displacement);
        // Shows the two raw position strings joined by "/ ", not the decimal values worked out for
        // the map.
        tv_latitude_longitude.setText(str_latitude + "/ " + str_longitude);
        tv_portagentaddress.setText(str_portagentaddress);

        // The number row is hidden when the number is empty or its trimmed form has exactly four
        // characters; otherwise the row is shown and the text set. For example " 12345 " trims to
        // five characters and is shown. When the row is hidden its text view keeps its previous
        // text.
        if (str_tscontact.isEmpty()) {
            layout_technical.setVisibility(View.GONE);

        } else {
            if (str_tscontact.trim().length() == 4) {
                layout_technical.setVisibility(View.GONE);
            } else {
                layout_technical.setVisibility(View.VISIBLE);
                tv_tscontact.setText(str_tscontact);
            }
        }

        // Same visibility rule as the technical row, applied to the fleet manager number.
        if (str_fmcontact.isEmpty()) {
            layout_fleet.setVisibility(View.GONE);

        } else {
            if (str_fmcontact.trim().length() == 4) {
                layout_fleet.setVisibility(View.GONE);
            } else {
                layout_fleet.setVisibility(View.VISIBLE);
                tv_fmcontact.setText(str_fmcontact);
            }
        }

        // Same visibility rule again, for the marine number.
        if (str_mscontact.isEmpty()) {
            layout_marin_call.setVisibility(View.GONE);

        } else {
            if (str_mscontact.trim().length() == 4) {
                layout_marin_call.setVisibility(View.GONE);
            } else {
                layout_marin_call.setVisibility(View.VISIBLE);
                tv_mscontact.setText(str_mscontact);
            }
        }

        // Each adapter receives the list object filled by the latest reply, so the rows come from
        // that reply only.
        rob_adapter = new RobList_Adapter(roblistDetailsList, this);
        roblistRv.setHasFixedSize(true);
        roblistRv.setLayoutManager(new LinearLayoutManager(this));
        roblistRv.setAdapter(rob_adapter);


        locationsExtraAdapter = new Locations_ExtraAdapter(locationsextraDetailsList, this);
        locations_extraRV.setHasFixedSize(true);
        locations_extraRV.setLayoutManager(new LinearLayoutManager(this));
        locations_extraRV.setAdapter(locationsExtraAdapter);


        vesselsExtraAdapter = new Vessels_ExtraAdapter(vesselextraDetailsList, this);
        vessel_extraRv.setHasFixedSize(true);
        vessel_extraRv.setLayoutManager(new LinearLayoutManager(this));
        vessel_extraRv.setAdapter(vesselsExtraAdapter);

        // The map fragment is declared in the layout. Each call registers a new ready callback,
        // which runs on the main thread once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.googlemap);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                // A refresh adds the marker again, so the earlier one is removed first.
                mMap.clear();
                LatLng vesselPosition = null;

                // A null latitude means the position fields were never set, so only the toast runs
                // and vesselPosition stays null.
                if (str_latitude == null) {
                    Utiles.toastmessage(Details_Page.this, "Null");
                } else {
                    // Positions arrive as degrees/minutes/hemisphere, e.g. "12 30 N"
                    String str = str_latitude.replaceAll("\\s", "") + " "
                            + str_longitude.replaceAll("\\s", "");

                    // Example: "12:30:N" and "45:15:E" become "12 30 N 45 15 E", which splits into
                    // six tokens. Consecutive marks would create empty tokens and move the indexes
                    // below.
                    String latlng[] = str.replaceAll("[^A-Za-z0-9]", " ").split(" ");

                    // Tokens 0 to 2 are latitude degrees, minutes and hemisphere; tokens 3 to 5
                    // are the same for longitude. A non-numeric token makes parseInt throw
                    // NumberFormatException here, and nothing in this callback catches it.
                    int deg1 = Integer.parseInt(latlng[0]);
                    int min1 = Integer.parseInt(latlng[1]);
                    String dir1 = latlng[2];
                    int deg2 = Integer.parseInt(latlng[3]);
                    int min2 = Integer.parseInt(latlng[4]);
                    String dir2 = latlng[5];


                    // Continuing the example, 12 + 30/60 gives 12.5 and 45 + 15/60 gives 45.25,
                    // both as floats.
                    float latitude = deg1 + getDecimalNumber(min1);
                    float longitude = deg2 + getDecimalNumber(min2);

                    // The sign is applied as text: direction returns "-" for S or W, and that is
                    // prefixed to the float's string before parsing, so "12.5" with S gives -12.5.
                    vesselPosition = new LatLng(Double.parseDouble(direction(dir1) + latitude), Double.parseDouble(direction(dir2) + longitude));

                    // The listener is set only after a position parses. It recomputes the same
                    // signed doubles from the captured tokens and floats and passes them, along
                    // with the crew and contact fields, to the location map screen.
                    map_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), LocationDetailsMapActivity.class);
                            intent.putExtra("vesselname", str_vesselname);
                            intent.putExtra("captain", str_mastername);
                            intent.putExtra("chief_eng", str_chief_eng_name);
                            intent.putExtra("vessel_email", str_vesselemail);
                            intent.putExtra("vessel_contact", str_vessel_Contact);
                            intent.putExtra("destination_latitude",   Double.parseDouble(direction(dir1) + latitude));
                            intent.putExtra("destination_longitude", Double.parseDouble(direction(dir2) + longitude));
                            startActivity(intent);
                        }
                    });
                }
                mMap.moveCamera(CameraUpdateFactory.newLatLng(vesselPosition));
                // The first zoom targets level 10. The second subtracts 10 from whatever zoom
                // getCameraPosition reports at that moment; for example, if it reports 10, the
                // target is 0.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(mMap.getCameraPosition().zoom - 10));
                // The icon is made from a vector drawable at its intrinsic size, and the vessel
                // name shows in an info window opened at once.
                mMap.addMarker(new MarkerOptions().position(vesselPosition).title(str_vesselname).icon(BitmapFromVector(getApplicationContext(), R.drawable.vessel_icon1))).showInfoWindow();
            }
        });
    }

    /**
     * On API 23 and later, a missing CALL_PHONE grant makes this request the permission with its
     * own code and return. onRequestPermissionsResult then calls this again after a grant, and the
     * dialer opens with the technical number. Any exception from starting the intent is caught and
     * printed.
     */
    public void calltechnicallsupport() {
        try {
            // Above LOLLIPOP_MR1 (API 22) means API 23 or later, where permissions are granted at
            // runtime.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(Details_Page.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details_Page.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_TECHNICAL_REQUEST);
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + str_tscontact));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str_tscontact));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same permission and dial flow as the technical helper, using the fleet manager number and
     * request code 102.
     */
    private void callFleetmanager() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(Details_Page.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details_Page.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_FLEET_REQUEST);
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + str_fmcontact));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str_fmcontact));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow again, using the marine number and request code 103.
     */
    private void callMarinesupport() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(Details_Page.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details_Page.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_MARINE_REQUEST);
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + str_mscontact));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str_mscontact));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow, using the vessel contact number and request code 104. The tap handler in onCreate
     * has already filtered out numbers of length 1 or 4.
     */
    private void callVesselContact() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(Details_Page.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details_Page.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_VESSEL_REQUEST);
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + str_vessel_Contact));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str_vessel_Contact));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map markers take bitmap descriptors, so the drawable is rendered onto an ARGB_8888 bitmap at
     * its intrinsic width and height and then wrapped.
     */
    private BitmapDescriptor BitmapFromVector(Context context, int vectorResId) {
        // below line is use to generate a drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        // below line is use to set bounds to our vector drawable.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());

        // below line is use to create a bitmap for our
        // drawable which we have added.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // below line is use to add bitmap in our canvas.
        Canvas canvas = new Canvas(bitmap);

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.draw(canvas);

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Turns whole minutes into a fraction of a degree, for example 30 gives 0.5 and 15 gives 0.25.
     * Each value is also printed to standard output.
     */
    public float getDecimalNumber(int n) {
        System.out.println(n / 60.0f);
        return (n / 60.0f);
    }

    /**
     * Returns a sign prefix as text, not a number. Only exact upper-case "W" or "S" give "-"; "N",
     * "E" and any other token, including lower case, give an empty prefix and a positive value.
     */
    public String direction(String dir) {
        if (dir.contentEquals("W") || dir.contentEquals("S")) {
            return "-";
        } else {
            return "";
        }
    }

}
