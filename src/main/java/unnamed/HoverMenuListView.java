/*
 * A menu list view that reports hover enter and exit per menu item and maps the arrow keys to
 * opening a submenu or closing the menu. onHoverEvent unwraps the adapter, which may be a
 * HeaderViewListAdapter around the MenuAdapter, turns the pointer position into an item and
 * notifies hoverListener only when the hovered item changes. hoveredItem carries the last item
 * between events, so each enter is later matched by an exit.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends BaseHoverListView {

    /**
     * Item under the pointer at the last hover event, or null; compared by reference to detect a
     * change.
     */
    public Candidate hoveredItem;

    public HoverListener hoverListener;

    public final int submenuKeyCode;

    public final int parentKeyCode;

    public HoverMenuListView(Context context, boolean hoverFocus) {
        super(context, hoverFocus);
        // Arrow keys swap roles in right-to-left layouts.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.submenuKeyCode = 21;
            this.parentKeyCode = 22;
        } else {
            this.submenuKeyCode = 22;
            this.parentKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        if (this.hoverListener != null) {
            Candidate candidate = null;
            ListAdapter adapter = getAdapter();
            int headersCount = 0;
            MenuAdapter menuAdapter = null;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
            }
            // Action 10 is hover exit; it leaves candidate null, so the last hovered item receives
            // an exit call.
            if (motionEvent.getAction() != 10) {
                int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                if (pointToPosition != -1) {
                    // Header rows precede the menu items, so their count is subtracted; a pointer
                    // over a header or footer gives an index outside the adapter and no item.
                    int i = pointToPosition - headersCount;
                    if (i >= 0 && i < menuAdapter.getCount()) {
                        candidate = menuAdapter.getItem(i);
                    }
                }
            }
            Candidate candidate2 = this.hoveredItem;
            // Exit for the old item is sent before enter for the new one, and nothing is sent
            // while the pointer stays on the same item.
            if (candidate2 != candidate) {
                PopupMenuModel menu = menuAdapter.menu;
                if (candidate2 != null) {
                    this.hoverListener.onItemHoverExit(menu, candidate2);
                }
                this.hoveredItem = candidate;
                if (candidate != null) {
                    this.hoverListener.onItemHoverEnter(menu, candidate);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The submenu key is consumed whenever a row is selected, but only an enabled item with a
        // submenu is clicked to open it.
        if (listMenuItemView != null && keyCode == this.submenuKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView != null && keyCode == this.parentKeyCode) {
            // Clears the selection and closes this menu with false, consuming the key.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter).menu.close(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setHoverListener(HoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
