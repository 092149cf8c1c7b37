package com.welvadex.mtmapp.models;

/** One extra line of a vessel's details; the same shape as a location extra. */
public class vesselextraDetails extends locationsextraDetails {
}
