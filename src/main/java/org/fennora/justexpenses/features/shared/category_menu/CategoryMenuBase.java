/*
 * Declares an empty abstract base type that has no fields or methods.
 */
package org.fennora.justexpenses.features.shared.category_menu;

/**
 * Being abstract, it cannot be instantiated directly, only through subclasses.
 */
public abstract class CategoryMenuBase {}
