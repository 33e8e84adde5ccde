// Stand-in for Chartboost's CBError: the reasons a location fails to load.
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError { NO_AD_FOUND }
}
