/*
 * Plain holder for one fleet-list entry, with every field a String set one at a time. Only the
 * code, name, voyage status and the two ports have getters, and these are the values
 * ShipListAdapter reads. The other fields can be written but not read back through this class. Any
 * field never set stays null.
 */
package com.welvadex.mtmapp.models;

/** One vessel of the fleet list, as the list request returns it. */
public class shipListDetails {
    /**
     * Every value is kept as a String, including latitude, longitude and the date-time fields.
     * Nothing here converts or checks them.
     */
    private String vesselcode, vesselname, tsname, fmname, msname, tscontact, fmcontact, mscontact, mastername, vesselemail, voyagestatus,
            reportdatetime, reporttimezone, departurecountry, departureport, arrivalcountry, arrivalport,
            cospdatetime, etaeospdatetime, latitude, longitude, portagentaddress;

    /**
     * The vessel code is the key ShipListAdapter hands to the details screen when a row is tapped.
     */
    public String getVesselcode() {
        return vesselcode;
    }

    public void setVesselcode(String vesselcode) {
        this.vesselcode = vesselcode;
    }

    public String getVesselname() {
        return vesselname;
    }

    public void setVesselname(String vesselname) {
        this.vesselname = vesselname;
    }

    /**
     * This setter and the others without a matching getter store values that nothing in this class
     * exposes again.
     */
    public void setTsname(String tsname) {
        this.tsname = tsname;
    }

    public void setFmname(String fmname) {
        this.fmname = fmname;
    }

    public void setMsname(String msname) {
        this.msname = msname;
    }

    public void setTscontact(String tscontact) {
        this.tscontact = tscontact;
    }

    public void setFmcontact(String fmcontact) {
        this.fmcontact = fmcontact;
    }

    public void setMscontact(String mscontact) {
        this.mscontact = mscontact;
    }

    public void setMastername(String mastername) {
        this.mastername = mastername;
    }

    public void setVesselemail(String vesselemail) {
        this.vesselemail = vesselemail;
    }

    /**
     * The voyage status is shown in the list row as given; there is no fixed set of values here.
     */
    public String getVoyagestatus() {
        return voyagestatus;
    }

    public void setVoyagestatus(String voyagestatus) {
        this.voyagestatus = voyagestatus;
    }

    public void setReportdatetime(String reportdatetime) {
        this.reportdatetime = reportdatetime;
    }

    public void setReporttimezone(String reporttimezone) {
        this.reporttimezone = reporttimezone;
    }

    public void setDeparturecountry(String departurecountry) {
        this.departurecountry = departurecountry;
    }

    /**
     * The departure and arrival ports are read by the list row. The countries beside them are only
     * set.
     */
    public String getDepartureport() {
        return departureport;
    }

    public void setDepartureport(String departureport) {
        this.departureport = departureport;
    }

    public void setArrivalcountry(String arrivalcountry) {
        this.arrivalcountry = arrivalcountry;
    }

    public String getArrivalport() {
        return arrivalport;
    }

    public void setArrivalport(String arrivalport) {
        this.arrivalport = arrivalport;
    }

    public void setCospdatetime(String cospdatetime) {
        this.cospdatetime = cospdatetime;
    }

    public void setEtaeospdatetime(String etaeospdatetime) {
        this.etaeospdatetime = etaeospdatetime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPortagentaddress(String portagentaddress) {
        this.portagentaddress = portagentaddress;
    }
}
