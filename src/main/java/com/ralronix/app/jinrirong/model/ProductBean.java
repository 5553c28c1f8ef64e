package com.ralronix.app.jinrirong.model;

import java.io.Serializable;

/**
 * A product an agent promotes: its name, logo, commission and a line about it.
 */
public class ProductBean implements Serializable {
    public int id;
    public String name;
    public String logo;
    public String commission;
    public String desc;
}
