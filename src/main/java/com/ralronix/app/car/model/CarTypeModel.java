/*
 * Holds one car series: its ID, the SeriesName that CarTypeAdapter displays, and a FirmID. The
 * whole object goes to the adapter's callback when the row is picked.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarTypeModel implements Serializable {

    private String ID;
    private String SeriesName;
    private String FirmID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String SeriesName) {
        this.SeriesName = SeriesName;
    }

    public String getFirmID() {
        return FirmID;
    }

    public void setFirmID(String FirmID) {
        this.FirmID = FirmID;
    }
}
