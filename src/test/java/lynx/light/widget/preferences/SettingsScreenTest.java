/*
 * Tests the settings fragment that the launcher screen shows, the theme_LYNX colouring helpers and
 * the prefs_LYNX store. start() launches the screen and takes its first fragment; click performs a
 * row click, drains the main looper and returns the latest dialog, and press clicks a dialog
 * button and drains again. Rows 0 to 2 open confirm dialogs that set boolean preferences, row 3
 * opens the website dialog, and clicks record SETTING_USED metrics.
 */
package lynx.light.widget.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import com.fenterex.metrics.Metrics;
import com.fenterex.metrics.events.types.MetricEvent;
import java.util.Collections;
import java.util.List;
import lynx.light.AppStartTest;
import lynx.light.chat.KikApplication;
import lynx.light.chat.activity.IntroActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen the launcher opens, its dialogs and click metrics, and the theme colouring. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest
{
    /**
     * Expected theme and button colours supplied by the screen's theme.
     */
    static final int THEME = 0xFF00897B, BTN = 0xFF00574F;
    static final int[] PRESSED = {android.R.attr.state_pressed}, NONE = {};
    Activity screen;
    PreferenceFragment settings;

    void start()
    {
        screen = AppStartTest.start();
        // Assumes the settings fragment is the screen's first fragment.
        settings = (PreferenceFragment) screen.getFragmentManager().getFragments().get(0);
    }

    ListView list()
    {
        return (ListView) settings.getView().findViewById(android.R.id.list);
    }

    /** Clicks the row the user sees and returns the dialog it shows. */
    AlertDialog click(int row)
    {
        // row is the visible position; the id passed is arbitrary.
        list().performItemClick(null, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void press(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the drawable in the given state into a 24x24 transparent bitmap and samples the
     * centre, so a state that draws nothing reads as 0.
     */
    static int pixel(Drawable d, int[] state)
    {
        d.setState(state);
        d.setBounds(0, 0, 24, 24);
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }

    @Test
    public void themeColoursComeFromTheScreensThemeUnlessPreferencesSaySo()
    {
        // The theme colours are read from the started screen, so start must come first.
        start();
        assertEquals(THEME, theme_LYNX.getThemeColor_LYNX());
        assertEquals(BTN, theme_LYNX.getBtnColor_LYNX());
        assertEquals(Color.WHITE, theme_LYNX.getTypeColor_LYNX());
        prefs_LYNX.getSP_LYNX().edit().putBoolean("", true).commit();
        assertEquals(Color.BLACK, theme_LYNX.getTypeColor_LYNX());
    }

    @Test
    public void buttonsDrawablesAndImagesTakeTheirColourPerState()
    {
        start();
        Button button = new Button(screen);
        theme_LYNX.styleButton_LYNX(button);
        // Pressed text is white, while the default text uses a separate colour.
        assertEquals(Color.WHITE, button.getTextColors().getColorForState(PRESSED, 0));
        assertEquals(-12105913, button.getTextColors().getDefaultColor());
        Drawable background = button.getBackground();
        background.setState(PRESSED);
        assertEquals(THEME, ((ColorDrawable) background.getCurrent()).getColor());

        Drawable d = theme_LYNX.getStateListDrawable_LYNX(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.WHITE),
                new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP));
        assertEquals(Color.RED, pixel(d, NONE));
        assertEquals(Color.BLUE, pixel(d, PRESSED));
        // Reading the unpressed state again after pressing checks that the filter switches back.
        assertEquals(Color.RED, pixel(d, NONE));

        CheckBox box = new CheckBox(screen);
        theme_LYNX.shadeCheck_LYNX(box);
        // Unchecked draws nothing; checked takes the theme colour, and checked plus pressed draws
        // white.
        assertEquals(0, pixel(box.getButtonDrawable(), NONE));
        assertEquals(THEME, pixel(box.getButtonDrawable(), new int[] {android.R.attr.state_checked}));
        assertEquals(Color.WHITE, pixel(box.getButtonDrawable(), new int[] {android.R.attr.state_checked, android.R.attr.state_pressed}));

        imageView_LYNX image = new imageView_LYNX(screen);
        theme_LYNX.setHighlight_LYNX(image);
        // The image's filter follows its pressed state, moving from the theme colour to white.
        assertEquals(new PorterDuffColorFilter(THEME, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        image.setPressed(true);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
    }

    @Test
    public void dividerAndChatBackgroundWithEmptyPreferences()
    {
        start();
        // The divider is one pixel high, in a fixed colour.
        assertEquals(1, list().getDividerHeight());
        assertEquals(0xFF232325, ((ColorDrawable) list().getDivider()).getColor());
        FrameLayout chat = new FrameLayout(screen);
        theme_LYNX.setChatBackground_LYNX(chat);
        assertEquals("", prefs_LYNX.getString_LYNX(""));
        // With empty preferences the chat view gets no background.
        assertNull(chat.getBackground());
    }

    @Test
    public void dividerAndChatBackgroundWithSetPreferences()
    {
        prefs_LYNX.getSP_LYNX().edit().putBoolean("", true).commit();
        start();
        // With the flag set before start, the list has no divider.
        assertEquals(0, list().getDividerHeight());
        // The empty key holds a flag, not a text: read as absent, so the chat background stores its default.
        theme_LYNX.setChatBackground_LYNX(new FrameLayout(screen));
        assertEquals("", prefs_LYNX.getString_LYNX(""));
        assertFalse(prefs_LYNX.getBool_LYNX(""));
    }

    @Test
    public void eachDialogConfirmAppliesAndCancelDismisses()
    {
        start();
        // Rows 0 to 2 map in order to these preference keys.
        String[] keys = {"ghost_LYNX", "rab_LYNX", "update_LYNX"};
        for (int row = 0; row < keys.length; row++) {
            AlertDialog dialog = click(row);
            // Cancel first: the dialog closes and the key stays false; the same row then opens a
            // dialog again, and confirming sets it true.
            press(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertFalse(keys[row], prefs_LYNX.getBool_LYNX(keys[row]));
            dialog = click(row);
            assertTrue(dialog.isShowing());
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
            assertTrue(keys[row], prefs_LYNX.getBool_LYNX(keys[row]));
        }
    }

    @Test
    public void websiteDialogOpensTheLinkOrCloses()
    {
        start();
        // Links are started from this activity, so its started intents are checked.
        Activity intro = (Activity) IntroActivity.context_LYNX;
        AlertDialog dialog = click(3);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(intro).getNextStartedActivity());
        dialog = click(3);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Confirming starts an ACTION_VIEW intent; cancelling started nothing.
        assertEquals(Intent.ACTION_VIEW, shadowOf(intro).getNextStartedActivity().getAction());
    }

    @Test
    public void modalClickRecordsSettingUsedOnlyWhenGateAndListenerAccept()
    {
        start();
        Metrics metrics = KikApplication.app_LYNX.getMetrics();
        // One click on row 3 records exactly one SETTING_USED event.
        click(3);
        List<Metrics.Record> records = metrics.getRecords();
        assertEquals(1, records.size());
        assertEquals(MetricEvent.SETTING_USED, records.get(0).event);
        assertEquals(Collections.singletonMap("", 4L), records.get(0).data);

        Preference website = settings.findPreference("Website_LYNX");
        website.setEnabled(false);
        // The listener refuses a disabled preference.
        assertFalse(website.getOnPreferenceClickListener().onPreferenceClick(website));
        website.setEnabled(true);
        // A listener that returns false means the click records no further event.
        website.setOnPreferenceClickListener(preference -> false);
        click(3);
        assertEquals(1, metrics.getRecords().size());
    }
}
