package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * The agent's promotion link of a product and the poster images to choose from.
 */
public class PosterBean {
    public String link;
    public List<String> posters;
}
