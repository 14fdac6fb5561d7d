package unnamed;

import android.view.View;

import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

/**
 * Clicks of the single-choice sheet: 0 closes it, 1 reports arg_id and the tapped choice (the
 * button id is its index) to the listener, then closes it.
 */
public final class SingleChoiceClickListener implements View.OnClickListener {
    public final SingleChoiceBottomSheet sheet;
    public final int kind;

    public SingleChoiceClickListener(SingleChoiceBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            sheet.dismiss();
            return;
        }
        if (sheet.listener != null) {
            sheet.listener.onItemChosen(sheet.getArguments() != null ? sheet.getArguments().getInt("arg_id") : 0, view.getId());
        }
        sheet.dismissAllowingStateLoss();
    }
}
