/*
 * Opens the two colour picker dialogs on the app's screen, taps the outer ring of the colour
 * wheel, and checks what is stored and what colour the next dialog starts with. The tests show the
 * picked colour is written to default shared preferences as a hex string as soon as it is touched.
 * The next dialog's starting colour changes only after OK. A last test checks that both URL parse
 * methods return the URL unchanged.
 */
package com.zenlafen.light.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.flask.colorpicker.ColorPickerView;
import java.util.List;
import java.util.function.Consumer;
import lynx.light.AppStartTest;
import lynx.light.chat.KikApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogsTest
{
    /** Shows the picker over the app's screen; returns its dialog. */
    private static AlertDialog show(Consumer<Context> picker)
    {
        picker.accept(AppStartTest.start());
        // Idling the main looper runs the posted work that shows the dialog, so getLatestDialog
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ColorPickerView wheel(AlertDialog dialog)
    {
        // The wheel is the first child of the dialog's custom view container.
        return (ColorPickerView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    /** Touches the wheel at the middle of its left or right edge: the outer ring's cyan or red. */
    private static void touchRim(AlertDialog dialog, boolean right)
    {
        View wheel = wheel(dialog);
        // One pixel in from each edge keeps the touch inside the view while staying on the
        // outermost ring.
        float x = right ? wheel.getWidth() - 1 : 1, y = wheel.getHeight() / 2f;
        // A down followed by an up at the same point, with a zero meta state, reads as a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    private static void press(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the dismissal run before the check.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectedSwatchIsStoredAsHexAndOkMakesItTheNextInitialColour()
    {
        // Both picker variants must behave the same; preferences written by the first stay in
        // place while the second runs.
        for (Consumer<Context> picker : List.<Consumer<Context>>of(
                ColorPickerDialogs::showColorPicker, ColorPickerDialogsAlt::showColorPicker)) {
            AlertDialog dialog = show(picker);
            touchRim(dialog, true);
            assertEquals("#ffff0000",
                    PreferenceManager.getDefaultSharedPreferences(KikApplication.app_LYNX).getString("", null));
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            // A new dialog opens on the colour confirmed with OK.
            assertEquals(0xFFFF0000, wheel(show(picker)).getSelectedColor());
        }
    }

    @Test
    public void cancelDismissesAndKeepsTheInitialColour()
    {
        AlertDialog dialog = show(ColorPickerDialogs::showColorPicker);
        int initial = wheel(dialog).getSelectedColor();
        touchRim(dialog, false);
        // The left rim gives 0xFF00FFFF, the cyan named in touchRim.
        assertEquals(0xFF00FFFF, wheel(dialog).getSelectedColor());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // After cancel, a fresh dialog still starts on the colour the first one opened with.
        assertEquals(initial, wheel(show(ColorPickerDialogs::showColorPicker)).getSelectedColor());
    }

    @Test
    public void parseGivesBackTheUrlItIsGiven() throws Exception
    {
        String url = "http://127.0.0.1:1/page?q=a%20b";
        assertEquals(url, UrlDecodeTask.parse(url));
        assertEquals(url, UrlDecodeTaskAlt.parse(url));
    }
}
