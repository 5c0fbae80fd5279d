/*
 * Clicks the popup's button once with no listener, which must not throw, and once after setting
 * one, which must count exactly one click.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {

    @Test
    public void buttonClickReachesThePopupListenerOnlyWhenSet() {
        PopupHost popupHost = new PopupHost(RuntimeEnvironment.getApplication());
        Button button = (Button) popupHost.getContentView();
        assertEquals("确定", button.getText().toString());
        button.performClick();

        // A one-element array lets the lambda change a count it captures as effectively final.
        int[] clicks = {0};
        popupHost.setOnClickedListener(() -> clicks[0]++);
        button.performClick();
        assertEquals(1, clicks[0]);
    }
}
