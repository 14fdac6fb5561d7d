/*
 * Empty final class with no fields, constructors or methods.
 */
package org.fennora.justexpenses.databinding;

public final class CTopCategoriesBinding {
}
