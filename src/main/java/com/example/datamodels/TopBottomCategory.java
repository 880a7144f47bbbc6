/*
 * Read-only category entry with no setters. Because a non-empty link takes priority over
 * categoryTag, an entry whose link is null or "" is routed by its tag alone.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * One home screen category. categoryTag picks the screen a tap opens; a non-empty link opens
 * that link instead.
 */
public class TopBottomCategory implements Serializable {

    private String categoryName;
    private String categoryTag;
    private String icon;
    private String link;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
