/*
 * Holds one geofence or point-of-interest record: id, numeric type, poi flag, GeoJSON geometry
 * kind, creator, name, assignment mode and targets, an optional radius, and a list of
 * latitude/longitude points. Apart from getAssignType, every accessor reads or writes one field
 * with no checks. getAssignType reads the authority set from PrefStore.accessor on each call and
 * can replace the stored assignment type. The record and its point type are both Serializable, and
 * toString prints every field.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.AssigneeTypes;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.GeoJsonTypes;

import app.report.PrefStore;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GeoDetailData implements Serializable {
    private String id;
    /**
     * Numeric kind code kept apart from geometryType; nothing here ties the two together or limits
     * its range.
     */
    private int type;
    private boolean poi;
    private GeoJsonTypes geometryType;
    private String createdBy;
    private String name;
    private AssigneeTypes geoAssignType;
    /**
     * Boxed so that an absent radius stays null instead of 0.0.
     */
    private Double radius;

    private List<GeoFencePoint> points;


    /**
     * Set of assignment targets; getAssignType treats null differently from an empty set.
     */
    private HashSet<String> geoAssignTo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPoi() {
        return poi;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public GeoJsonTypes getGeometryType() {
        return geometryType;
    }

    public void setGeometryType(GeoJsonTypes geometryType) {
        this.geometryType = geometryType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashSet<String> getGeoAssignTo() {
        return geoAssignTo;
    }

    public void setGeoAssignTo(HashSet<String> geoAssignTo) {
        this.geoAssignTo = geoAssignTo;
    }

    public List<GeoFencePoint> getPoints() {
        return points;
    }

    public void setPoints(List<GeoFencePoint> points) {
        this.points = points;
    }

    /**
     * Returns All_Vehicles only when the authority set holds the string form of ROLE_CLIENT and
     * geoAssignTo is null; otherwise it returns whatever setAssignType stored, which may be null.
     */
    public AssigneeTypes getAssignType() {

        Set<String> roleKey = PrefStore.accessor.getAuthorities();
        // The null check keeps contains from running on a missing set. Example: authorities
        // {ROLE_CLIENT} with geoAssignTo null gives All_Vehicles, but with an empty geoAssignTo
        // the stored type comes back.
        boolean b = roleKey != null && roleKey.contains(Authorities.ROLE_CLIENT.toString());
        if (b && geoAssignTo == null)
            return AssigneeTypes.All_Vehicles;
        else
            return geoAssignType;
    }

    public void setAssignType(AssigneeTypes geoAssignType) {
        this.geoAssignType = geoAssignType;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "GeoDetailData{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", poi=" + poi +
                ", name='" + name + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", geometryType='" + geometryType + '\'' +
                ", points=" + points +
                ", geoAssignType='" + geoAssignType + '\'' +
                ", geoAssignTo=" + geoAssignTo +
                ", radius=" + radius +
                '}';
    }

    /**
     * A non-static inner class, so each point keeps a reference to its enclosing GeoDetailData and
     * must be built from one, as in detail.new GeoFencePoint(lat, lng).
     */
    public final class GeoFencePoint implements Serializable {
        private Double lat;
        private Double lng;

        public GeoFencePoint() {
        }

        public GeoFencePoint(Double lat, Double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "Points [lat=" + lat + ", lng=" + lng + "]";
        }

    }

}
