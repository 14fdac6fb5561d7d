/*
 * Holds one nullable value: clear drops it, and asText returns its toString, or an empty string
 * when it is unset.
 */
package unnamed;

public final class TextStateHolder extends TextHolder {
    public cf3 value;

    @Override
    public final void clear() {
        this.value = null;
    }

    @Override
    public final String asText() {
        cf3 value = this.value;
        return value == null ? "" : value.toString();
    }
}
