/*
 * Holds an id, a name and a link, all set in the constructor; with no setters, they are only read
 * afterwards.
 */
package com.pelvevio.baseclass;

/**
 * A province: its id, name and website.
 */
public class CITY {

    private int id;
    private String name;
    private String link;

    public CITY(int id, String name, String link) {
        this.id = id;
        this.name = name;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
