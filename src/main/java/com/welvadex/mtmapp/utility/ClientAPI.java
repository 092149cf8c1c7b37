package com.welvadex.mtmapp.utility;

/**
 * Addresses of the office API. The base URL is this machine's loopback, where the stand-in server
 * of stubs/server listens (README: its start command uses the same port).
 */
public class ClientAPI {
    public static final String BASE_URL = "http://127.0.0.1:8765/api/";
    public static final String LOGIN = BASE_URL + "login";
    public static final String VESSEL_List = BASE_URL + "vessellist";
    // The vessel code is appended by the caller.
    public static final String VESSEL_DETAILS = BASE_URL + "vesseldetails/";
}
