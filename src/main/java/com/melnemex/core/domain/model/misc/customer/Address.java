/*
 * Holds one customer address as a mutable bean that Gson fills from JSON and writes back field by
 * field. The boolean flags have both get and is accessors. clone(String) copies every field into a
 * new instance under another id. toString joins the street parts into one display line. Setters
 * store whatever they are given; unset object fields stay null and unset primitive flags stay
 * false.
 */
package com.melnemex.core.domain.model.misc.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer's address as the customer service sends and takes it. Written in Java because its
 * callers use both bean forms of the flags: {@code address.defaultPickup}, {@code getDefault()} and
 * {@code address.isDefaultPickup}.
 */
public class Address implements Serializable {

    /**
     * Gson reads and writes category as the constant's name, e.g. "HOUSE".
     */
    public enum CategoryType { HOUSE, WORK, OTHER }

    private String id;
    private String alias;
    private CategoryType category;
    private String address;
    private String addressNumber;
    private String addressDetails;
    private String cityName;
    private String postalCode;
    private String postalCodeId;
    private String countryCode;
    private String countryName;
    /**
     * Boxed so that coordinates missing from the JSON stay null instead of becoming 0.0; callers
     * must check for null before unboxing.
     */
    private Double latitude;
    private Double longitude;
    /**
     * "default" is a Java keyword and cannot name a field, so the field has another name and this
     * annotation maps it to the JSON key; getDefault, isDefault and setDefault bring the short
     * name back for callers.
     */
    @SerializedName("default")
    private boolean defaultAddress;
    /**
     * Primitive flags read false when the JSON leaves them out, so false also covers "not sent".
     */
    private boolean defaultPickup;
    private boolean defaultDelivery;
    private boolean defaultBilling;
    private boolean selected;
    private String providerId;
    private String providerCode;
    private String providerName;
    /**
     * Boxed, so there are three states: true, false, or null when the body omits it.
     */
    private Boolean franchise;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }

    public CategoryType getCategory() { return category; }
    public void setCategory(CategoryType category) { this.category = category; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    public String getAddressNumber() { return addressNumber; }
    public void setAddressNumber(String addressNumber) { this.addressNumber = addressNumber; }

    public String getAddressDetails() { return addressDetails; }
    public void setAddressDetails(String addressDetails) { this.addressDetails = addressDetails; }

    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public String getPostalCodeId() { return postalCodeId; }
    public void setPostalCodeId(String postalCodeId) { this.postalCodeId = postalCodeId; }

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }

    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }

    /**
     * Both accessors read the same field, so either bean naming resolves to one value.
     */
    public boolean getDefault() { return defaultAddress; }
    public boolean isDefault() { return defaultAddress; }
    public void setDefault(boolean value) { this.defaultAddress = value; }

    public boolean getDefaultPickup() { return defaultPickup; }
    public boolean isDefaultPickup() { return defaultPickup; }
    public void setDefaultPickup(boolean value) { this.defaultPickup = value; }

    public boolean getDefaultDelivery() { return defaultDelivery; }
    public boolean isDefaultDelivery() { return defaultDelivery; }
    public void setDefaultDelivery(boolean value) { this.defaultDelivery = value; }

    public boolean getDefaultBilling() { return defaultBilling; }
    public boolean isDefaultBilling() { return defaultBilling; }
    public void setDefaultBilling(boolean value) { this.defaultBilling = value; }

    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }

    public String getProviderCode() { return providerCode; }
    public void setProviderCode(String providerCode) { this.providerCode = providerCode; }

    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }

    public Boolean getFranchise() { return franchise; }
    /**
     * This returns the boxed value and may be null; using it directly in a condition unboxes it
     * and throws NullPointerException.
     */
    public Boolean isFranchise() { return franchise; }
    public void setFranchise(Boolean franchise) { this.franchise = franchise; }

    /**
     * A copy of this address under the given id; a null id makes it a new address to be stored.
     */
    public Address clone(String id) {
        // Each field is a String, Double, Boolean, boolean or enum, all immutable, so sharing
        // references here is as good as copying values. A field added to the class must also be
        // added here, or copies silently drop it.
        Address copy = new Address();
        // The id comes from the argument, not from this address, so the copy can carry a different
        // identity from its source.
        copy.id = id;
        copy.alias = alias;
        copy.category = category;
        copy.address = address;
        copy.addressNumber = addressNumber;
        copy.addressDetails = addressDetails;
        copy.cityName = cityName;
        copy.postalCode = postalCode;
        copy.postalCodeId = postalCodeId;
        copy.countryCode = countryCode;
        copy.countryName = countryName;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.defaultAddress = defaultAddress;
        copy.defaultPickup = defaultPickup;
        copy.defaultDelivery = defaultDelivery;
        copy.defaultBilling = defaultBilling;
        copy.selected = selected;
        copy.providerId = providerId;
        copy.providerCode = providerCode;
        copy.providerName = providerName;
        copy.franchise = franchise;
        return copy;
    }

    /**
     * The address as one line: street, number, city and postal code, each left out when empty.
     */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        // The order is fixed as street, number, city, postal code. Details, alias and country are
        // never part of the line.
        for (String part : new String[]{address, addressNumber, cityName, postalCode}) {
            // Parts are trimmed, and null or blank parts are skipped. For example, address " Main
            // St ", number "12", city null and postal code "" give "Main St, 12".
            if (part == null || part.trim().isEmpty()) continue;
            // The separator goes only between two kept parts, so there is never a leading or
            // trailing comma; if every part is blank the result is "".
            if (line.length() > 0) line.append(", ");
            line.append(part.trim());
        }
        return line.toString();
    }
}
