package org.fennora.justexpenses.app.view;

/**
 * Keys of NumericKeyboard, in the order of its idList.
 */
public enum KeyCode {
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9, KEY_DOT,
    KEY_DIV, KEY_MUL, KEY_SUB, KEY_ADD
}
