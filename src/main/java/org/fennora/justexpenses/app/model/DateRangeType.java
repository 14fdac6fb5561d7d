/*
 * Five range choices, from the current day through all time to a custom span.
 */
package org.fennora.justexpenses.app.model;

public enum DateRangeType {
    TODAY,
    THIS_MONTH,
    THIS_YEAR,
    ALL_TIME,
    CUSTOM_RANGE
}
