package com.ralronix.app.jinrirong.model;

import java.io.Serializable;

/**
 * A credit query and its report. The score, level and summary show at once; report (the html of the
 * full report) stays null until the report is paid for.
 */
public class QueryResultBean implements Serializable {
    public String id;
    public String name;
    public String idcard;
    public String mobile;
    public int score;
    public String level;
    public String summary;
    public String report;
}
