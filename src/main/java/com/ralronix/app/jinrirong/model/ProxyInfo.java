package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * The member's type and its name, and the agent levels on sale with their prices.
 */
public class ProxyInfo {
    public int type;
    public String rule;
    public List<Level> levels;

    public static class Level {
        public int id;
        public String name;
        public String price;
        public String desc;
    }
}
