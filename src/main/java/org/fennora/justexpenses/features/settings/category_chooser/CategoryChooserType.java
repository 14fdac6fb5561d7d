/*
 * Lists the two chooser modes: picking an icon or picking a color.
 */
package org.fennora.justexpenses.features.settings.category_chooser;

public enum CategoryChooserType {
    ICON,
    COLOR
}
