/*
 * Two export destinations; DataFilterViewModel.exportData picks its output LiveData by which one
 * is passed.
 */
package org.fennora.justexpenses.features.shared.filter;

public enum DataTargetType {

    SHARE, DOWNLOAD
}
