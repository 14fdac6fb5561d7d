/*
 * Declares an empty class in the tip-jar package, with no fields or methods.
 */
package org.fennora.justexpenses.features.settings.tip_jar;

public final class TipJarFragment_MembersInjector {

}
