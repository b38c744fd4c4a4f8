// Stand-in for the Google Mobile Ads SDK's InitializationStatus: no ad server here; it only
// carries a description of the state.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {

    private final String description;

    public InitializationStatus(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
