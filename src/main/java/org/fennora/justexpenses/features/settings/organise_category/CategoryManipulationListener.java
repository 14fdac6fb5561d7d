/*
 * An empty interface: it declares no methods, so implementing it adds no behaviour.
 */
package org.fennora.justexpenses.features.settings.organise_category;

public interface CategoryManipulationListener {
}
