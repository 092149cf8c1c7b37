package com.welvadex.mtmapp.models;

/** One extra line of a vessel's location: a heading and its value. */
public class locationsextraDetails {
    private String type, value, heading;

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
