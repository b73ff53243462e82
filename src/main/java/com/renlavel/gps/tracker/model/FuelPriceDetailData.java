/*
 * Mutable fuel price record in which the petrol and diesel prices are kept as text while their
 * changes are doubles. Each field other than cityState has a setter; cityState can only be read
 * here.
 */
package com.renlavel.gps.tracker.model;

/**
 * Fuel ( petrol / diesel ) price details.
 */
public final class FuelPriceDetailData {
    /**
     * No setter assigns cityState, so within this class it stays null unless filled from outside
     * these methods.
     */
    private String cityState;
    private String createdDate;
    private double dieselChange;
    /**
     * Prices are Strings, so any arithmetic with petrolChange or dieselChange needs a parse first,
     * which fails on non-numeric text.
     */
    private String dieselPrice;
    private String origin;
    private double petrolChange;
    private String petrolPrice;
    private String priceDate;
    /**
     * seoname, origin and type are free text with no checks in this class.
     */
    private String seoname;
    private String type;

    public final String getCityState() {
        return cityState;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final double getDieselChange() {
        return dieselChange;
    }

    public final String getDieselPrice() {
        return dieselPrice;
    }

    public final String getOrigin() {
        return origin;
    }

    public final double getPetrolChange() {
        return petrolChange;
    }

    public final String getPetrolPrice() {
        return petrolPrice;
    }

    public final String getPriceDate() {
        return priceDate;
    }

    public final String getSeoname() {
        return seoname;
    }

    public final String getType() {
        return type;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDieselChange(double dieselChange) {
        this.dieselChange = dieselChange;
    }

    public final void setDieselPrice(String dieselPrice) {
        this.dieselPrice = dieselPrice;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final void setPetrolChange(double petrolChange) {
        this.petrolChange = petrolChange;
    }

    public final void setPetrolPrice(String petrolPrice) {
        this.petrolPrice = petrolPrice;
    }

    public final void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public final void setSeoname(String seoname) {
        this.seoname = seoname;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
