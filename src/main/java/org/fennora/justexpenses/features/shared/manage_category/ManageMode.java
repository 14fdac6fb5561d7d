/*
 * Names the two ways a category can be managed: adding one, or updating one.
 */
package org.fennora.justexpenses.features.shared.manage_category;

public enum ManageMode {
    MODE_ADD_NEW,
    MODE_UPDATE
}
