/*
 * Starts the app the way a launch does, checks the screen it lands on, and then renders that
 * screen to a PNG. start() is also used by other tests, which take the returned activity as their
 * context and parent screen.
 */
package lynx.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import lynx.light.chat.KikApplication;
import lynx.light.chat.activity.FragmentWrapperActivity;
import lynx.light.chat.activity.IntroActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the README's start command runs this and writes the screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    /** Launches the launcher and the screen it opens; returns that screen. */
    public static Activity start()
    {
        // setup() takes the intro activity through create, start, resume and visible; any activity
        // it launches along the way is only recorded by its shadow, not opened.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Passing the recorded intent on gives the second activity exactly the intent the intro
        // built.
        return Robolectric.buildActivity(FragmentWrapperActivity.class, next).setup().get();
    }

    @Test
    public void launcherOpensTheFragmentScreen() throws Exception
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KikApplication);
        // The app's static reference must be the very application object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), KikApplication.app_LYNX);
        Activity shown = start();
        assertEquals(FragmentWrapperActivity.class, shown.getClass());
        assertTrue(IntroActivity.context_LYNX instanceof IntroActivity);
        assertSame(shown, FragmentWrapperActivity.context_LYNX);
        ListView rows = (ListView) shown.findViewById(android.R.id.list);
        String[] titles = {"ghost", "rab", "update", "Website"};
        // Rows are checked by position, so the list must already be laid out with at least four
        // children.
        for (int row = 0; row < titles.length; row++)
            assertEquals(titles[row], ((TextView) rows.getChildAt(row).findViewById(android.R.id.title)).getText().toString());

        View root = shown.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size; createBitmap rejects a zero width
        // or height.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, then made absolute so the printed path
        // can be opened directly.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
