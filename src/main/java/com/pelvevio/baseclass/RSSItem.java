/*
 * Plain holder of one feed entry's title, description, link and date strings.
 */
package com.pelvevio.baseclass;

public class RSSItem {

    public String  title;
    public String   description;
    public String   link;
    public String   date;
}
