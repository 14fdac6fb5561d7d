package org.fennora.justexpenses.app.model;

/**
 * The index chosen on a single-choice sheet, with the request code the sheet was opened with.
 */
public final class SingleChoice {
    public final int requestCode;
    public final int choice;

    public SingleChoice(int requestCode, int choice) {
        this.requestCode = requestCode;
        this.choice = choice;
    }
}
