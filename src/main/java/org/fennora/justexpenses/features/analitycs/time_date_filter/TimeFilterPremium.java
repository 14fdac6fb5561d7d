/*
 * Names the premium-only action a non-premium user tried, passed to the premium-request callback.
 */
package org.fennora.justexpenses.features.analitycs.time_date_filter;

public enum TimeFilterPremium {
    DATA_RANGE, TYPE_SWITCH
}
