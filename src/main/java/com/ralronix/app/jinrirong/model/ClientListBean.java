package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * The agent's customers of a month: how many in all and one page of them.
 */
public class ClientListBean {
    public int total;
    public List<Client> list;

    public static class Client {
        public String name;
        public String phone;
        public String product;
        public String time;
    }
}
