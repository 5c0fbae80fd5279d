/*
 * Forwards view clicks to the listener PopupHost.getListener returns for the held host, and does
 * nothing if that listener is null.
 */
package unnamed;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final PopupHost popupHost;

    public ViewClickListener(PopupHost popupHost) {
        this.popupHost = popupHost;
    }

    @Override
    public void onClick(View v) {
        if (PopupHost.getListener(popupHost) != null) {
            PopupHost.getListener(popupHost).onClicked();
        }
    }
}
