/*
 * Dialog button listener that, when built with a true flag, first launches a view intent and then
 * closes the dialog. With a false flag it only closes the dialog. The Website_LYNX owner is stored
 * but never read by onClick.
 */
package lynx.light.widget.preferences;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lynx.light.chat.activity.IntroActivity;

final class WebsiteLinkListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if(openWebsite)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
            // The activity is started from the static context held by IntroActivity, so that field
            // must be set before the button is pressed.
            IntroActivity.context_LYNX.startActivity(intent);
        }
        // Dismissal comes after the optional launch and happens for every button, whatever the
        // flag.
        dialog.dismiss();
    }

    final Website_LYNX owner;
    private boolean openWebsite;
	private static final String Dont_Skid_Now_Go_Learn_Something = "Don't be a script kiddy, go actually learn something. Stealing credit is pathetic, you didn't make this or even contribute to it and you know it. Google and DuckDuckGo are amazing tools for searching. Did you know both of those have tons of links to learning material for almost any topic imaginable including Java, smali, Android, programming, and reverse engineering? AntiSkid written by Jordan";
	private static final String AntiSkid_Credits = "AntiSkid courtesy of Jordan Inspired By Morgan";

    WebsiteLinkListener(Website_LYNX Website_LYNX1, boolean flag)
    {
        owner = Website_LYNX1;
        openWebsite = flag;
    }
}
