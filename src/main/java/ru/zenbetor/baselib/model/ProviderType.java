/*
 * Enum of ad provider kinds, each carrying a lowercase string id set by its constructor.
 */
package ru.zenbetor.baselib.model;

public enum ProviderType {
    PROPELLER("propeller"),
    EVERYMOBI("everymobi"),
    ADMOB("admob"),
    MYTARGET("mytarget"),
    MK("mk"),
    UNITY("unity"),
    FACEBOOK("facebook"),
    SMAATO("smaato"),
    MOBVITAL("mobvital"),
    MOBFOX("mobfox"),
    ADCOLONY("adcolony"),
    APPLOVIN("applovin"),
    CHARTBOOST("chartboost"),
    APPNEXT("appnext"),

    NONE("");

    private String provider;

    ProviderType(String provider) {
        this.provider = provider;
    }

    @Override
    public String toString() {
        return provider;
    }
}
