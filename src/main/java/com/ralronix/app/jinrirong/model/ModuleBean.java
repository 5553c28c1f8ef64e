package com.ralronix.app.jinrirong.model;

/**
 * One module of the agent's mine page (store, proxy, recommend, credit, in that order): its name
 * and description.
 */
public class ModuleBean {
    public String name;
    public String des;
}
