package org.fennora.justexpenses.app.fragnav

/**
 * Class for enumerating options for a change tab behavior
 */
class FragNavTransactionOptions private constructor(builder: Builder) {

    /**
     * The same list instance as the builder's, not a copy, so tabs added to the builder after
     * build() also appear here.
     */
    val tabs: MutableList<Any> = builder.tabs
    /**
     * These values are read once at construction, so a later change to the builder's animated flag
     * does not affect options already built.
     */
    val tabIndex: Int = builder.tabIndex
    val enterAnimation: Int = builder.enterAnimation
    val exitAnimation: Int = builder.exitAnimation
    val popEnterAnimation: Int = builder.popEnterAnimation
    val popExitAnimation: Int = builder.popExitAnimation
    val transition: Int = builder.transition
    val fragmentTag: String? = builder.fragmentTag
    val transactionTag: String? = builder.transactionTag
    val animated: Boolean = builder.animated
    val allowStateLoss: Boolean = builder.allowStateLoss

    companion object

    /**
     * Builder for FragNavTransactionOptions
     */
    class Builder {
        /**
         * List of tabs to be added in animation
         */
        val tabs: MutableList<Any> = ArrayList()

        /**
         * Optional tabIndex of next tab to be displayed
         */
        var tabIndex = 0

        /**
         * Optional animation when going to a new fragment or tab
         */
        var enterAnimation = 0

        /**
         * Optional animation resource ID to be used when removing a tab or pushing a new
         * fragment onto the current stack
         */
        var exitAnimation = 0

        /**
         * Optional fragment transition
         */
        var transition = 0

        /**
         * Optional animation resource ID, which will be used when going back to a previous tab or fragment
         */
        var popEnterAnimation = 0

        /**
         * Optional animation resource ID, which will be used when removing the current fragment
         * or switching to a new tab
         */
        var popExitAnimation = 0

        /**
         * Optional tag for the added fragment
         */
        var fragmentTag: String? = null

        /**
         * Optional tag for the transaction
         */
        var transactionTag: String? = null

        /**
         * If this should be an animated change
         */
        var animated = false

        /**
         * Boolean to allow the fragment to be added after an activities onSaveInstance()
         */
        var allowStateLoss = false

        /**
         * Each call creates a new options object from the builder's current values, so one builder
         * can produce several.
         */
        fun build(): FragNavTransactionOptions {
            return FragNavTransactionOptions(this)
        }
    }
}
