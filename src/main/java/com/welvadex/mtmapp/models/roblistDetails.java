package com.welvadex.mtmapp.models;

/** One fuel's remaining on board (ROB) for a vessel. */
public class roblistDetails {
    private String fuel_name, rob_name;

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public String getRob_name() {
        return rob_name;
    }

    public void setRob_name(String rob_name) {
        this.rob_name = rob_name;
    }
}
