/*
 * Final class with no members.
 */
package org.fennora.justexpenses.app.helper.billing;

public final class ConnectedBillingClientImplKt {
}
