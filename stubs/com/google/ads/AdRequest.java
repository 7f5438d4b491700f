// Stand-in for the ad service's ad request: nothing is loaded, so the testing flag is not kept.
package com.google.ads;

public class AdRequest {
    public void setTesting(boolean testing) {
    }
}
