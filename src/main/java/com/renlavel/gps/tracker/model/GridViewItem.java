/*
 * Describes one grid cell: an optional image URL and title plus an int viewType telling kinds of
 * cells apart. The static Companion object carries no members.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridViewItem {

    public static final Companion Companion = new Companion(null);
    private String imageUrl;
    private String title;
    private int viewType;

    /**
     * Leaves imageUrl and title null, for cells that show neither.
     */
    public GridViewItem(int viewType) {
        this.viewType = viewType;
    }

    public GridViewItem(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Named int values 0, 1 and 2 that sit beside viewType; nothing in this class checks that
     * viewType is one of them.
     */
    public static final int TEXT_TITLE = 0, REQUIRED = 1, PLUS = 2;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the static Companion field is built by
         * passing null here.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
