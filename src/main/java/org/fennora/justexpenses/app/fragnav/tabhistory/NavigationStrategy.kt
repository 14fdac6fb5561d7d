package org.fennora.justexpenses.app.fragnav.tabhistory

/**
 * Sealed class for handling different navigation backstack strategies
 */
sealed class NavigationStrategy
