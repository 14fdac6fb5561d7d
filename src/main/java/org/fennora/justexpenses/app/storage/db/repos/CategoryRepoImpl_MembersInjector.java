/*
 * Declares no members, so it neither injects nor holds any state.
 */
package org.fennora.justexpenses.app.storage.db.repos;

public final class CategoryRepoImpl_MembersInjector {}
