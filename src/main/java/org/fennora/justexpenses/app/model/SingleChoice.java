package org.fennora.justexpenses.app.model;

/**
 * Declares no members, so instances carry no state.
 */
public final class SingleChoice {

}
