/*
 * Builds a popup whose whole content is a single button labelled from the confirm string; the
 * listener stored here stays null until set and is read back through the static getListener.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zcc.jiurun.mathcourse.R;

/**
 * A popup holding one confirm button; a click on it is forwarded by ViewClickListener to the
 * listener set here.
 */
public class PopupHost extends PopupWindow {
    private OnClickedListener onClickedListener;

    public PopupHost(Context context) {
        super(context);
        Button button = new Button(context);
        button.setText(R.string.confirm);
        button.setOnClickListener(new ViewClickListener(this));
        setContentView(button);
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    /**
     * Gives the button's ViewClickListener, which receives this popup, access to the private
     * listener; null before setOnClickedListener.
     */
    public static OnClickedListener getListener(PopupHost popupHost) {
        return popupHost.onClickedListener;
    }

    public interface OnClickedListener {
        void onClicked();
    }
}
