/*
 * Touch-forwarding listener for a spinner: the anchor view goes to the base class, the supplied
 * listener serves as the popup controller, and a forwarded click opens the spinner's popup.
 */
package unnamed;

public final class SpinnerForwardingListener extends ForwardingListenerBase {
    public final SpinnerView spinner;
    public final PopupListener popupListener;

    public SpinnerForwardingListener(SpinnerView spinnerView, SpinnerView anchorView, PopupListener popupListener) {
        super(anchorView);
        this.spinner = spinnerView;
        this.popupListener = popupListener;
    }

    @Override
    public final ShowablePopup getPopupController() {
        return popupListener;
    }

    @Override
    public final boolean onForwardingClick() {
        SpinnerView spinnerView = spinner;
        // Opens the popup only when it is not already showing, passing the spinner's text
        // direction and alignment; it returns true in both cases, so the click counts as handled.
        if (!spinnerView.getInternalPopup().isShowing()) {
            spinnerView.popup.show(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
        }
        return true;
    }
}
