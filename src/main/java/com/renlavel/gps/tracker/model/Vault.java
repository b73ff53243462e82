/*
 * Holds string values for fitness, insurance, pollution and road tax, a list of other strings, and
 * id and ouid strings. It implements Serializable and has a toString that prints every field.
 */
package com.renlavel.gps.tracker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Vault implements Serializable {
    private String fitness;
    private String id;
    private String insurance;
    private String ouid;
    private String pollution;
    private String roadTax;
    /**
     * Starts as an empty list, so getOther is non-null on a new object. setOther can replace it
     * with any list, including null, and toString then prints "other=null".
     */
    private List<String> other = new ArrayList<>();

    public final String getFitness() {
        return this.fitness;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInsurance() {
        return this.insurance;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this Vault.
     */
    public final List<String> getOther() {
        return this.other;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getPollution() {
        return this.pollution;
    }

    public final String getRoadTax() {
        return this.roadTax;
    }

    public final void setFitness(String str) {
        this.fitness = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setInsurance(String str) {
        this.insurance = str;
    }

    public final void setOther(List<String> list) {
        this.other = list;
    }

    public final void setOuid(String str) {
        this.ouid = str;
    }

    public final void setPollution(String str) {
        this.pollution = str;
    }

    public final void setRoadTax(String str) {
        this.roadTax = str;
    }

    @Override
    public String toString() {
        return "Vault{ouid='" + this.ouid + "', fitness='" + this.fitness + "', pollution='" + this.pollution + "', insurance='" + this.insurance + "', roadTax='" + this.roadTax + "', id='" + this.id + "', other=" + this.other + '}';
    }
}
