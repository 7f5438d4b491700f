// Stand-in for the ad service's banner sizes: only the size that the start menu asks for.
package com.google.ads;

public enum AdSize {
    BANNER
}
