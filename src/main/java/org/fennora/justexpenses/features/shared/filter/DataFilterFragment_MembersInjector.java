/*
 * An empty final class that declares no members of its own.
 */
package org.fennora.justexpenses.features.shared.filter;

public final class DataFilterFragment_MembersInjector {
}
