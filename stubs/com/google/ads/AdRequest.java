// Stand-in for the ad service's ad request: it carries the testing flag and nothing else.
package com.google.ads;

public class AdRequest {
    boolean testing;

    public void setTesting(boolean testing) {
        this.testing = testing;
    }
}
