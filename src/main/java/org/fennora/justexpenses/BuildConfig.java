package org.fennora.justexpenses;

public final class BuildConfig {
}
