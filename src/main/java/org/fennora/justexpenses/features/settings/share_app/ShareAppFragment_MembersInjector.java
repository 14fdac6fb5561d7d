/*
 * Declares an empty class in the share-app package, with no fields or methods.
 */
package org.fennora.justexpenses.features.settings.share_app;

public final class ShareAppFragment_MembersInjector {

}
