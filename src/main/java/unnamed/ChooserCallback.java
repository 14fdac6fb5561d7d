package unnamed;

import kotlin.Unit;

import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet;

/**
 * What the chooser grid reports to its sheet: kind 0 keeps the picked icon index, kind 1 the
 * picked colour. Neither is sent on before the sheet's chip confirms.
 */
public final class ChooserCallback implements ClickCallback {
    public final CategoryChooserBottomSheet sheet;
    public final int kind;

    public ChooserCallback(CategoryChooserBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    public final void emit(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            sheet.selectedIconIndex = (Integer) value;
        } else {
            sheet.selectedColor = (String) value;
        }
        return Unit.INSTANCE;
    }
}
