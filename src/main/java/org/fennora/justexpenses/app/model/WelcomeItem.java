/*
 * Bundles three int resource ids for a welcome item, a title, a message and an image, and compares
 * and hashes items by all three.
 */
package org.fennora.justexpenses.app.model;

public final class WelcomeItem {
    public final int titleRes;
    public final int messageRes;
    public final int imageRes;

    public WelcomeItem(int titleRes, int messageRes, int imageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.imageRes = imageRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WelcomeItem) {
                WelcomeItem other = (WelcomeItem)o;
                // Two items are equal only when all three ids match.
                if (this.titleRes == other.titleRes && this.messageRes == other.messageRes && this.imageRes == other.imageRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the ids with multiplier 31; titleRes 1, messageRes 2 and imageRes 3 give
        // (1*31+2)*31+3 = 1026.
        return (this.titleRes * 31 + this.messageRes) * 31 + this.imageRes;
    }

    @Override
    public String toString() {
        return "WelcomeItem(titleRes=" + this.titleRes + ", messageRes=" + this.messageRes + ", imageRes=" + this.imageRes + ")";
    }
}
