/*
 * Dialog button listener that closes the dialog it is attached to when any of its buttons is
 * pressed. It keeps the rab_LYNX object passed at construction, but onClick never reads it.
 */
package lynx.light.widget.preferences;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The which index is ignored, so positive, negative and neutral buttons all just close the
        // dialog.
        dialog.dismiss();
    }

    final rab_LYNX owner;
	private static final String Dont_Skid_Now_Go_Learn_Something = "Don't be a script kiddy, go actually learn something. Stealing credit is pathetic, you didn't make this or even contribute to it and you know it. Google and DuckDuckGo are amazing tools for searching. Did you know both of those have tons of links to learning material for almost any topic imaginable including Java, smali, Android, programming, and reverse engineering? AntiSkid written by Jordan";
	private static final String AntiSkid_Credits = "AntiSkid courtesy of Jordan Inspired By Morgan";

    CancelDialogListener(rab_LYNX owner_LYNX)
    {
        owner = owner_LYNX;
    }
}
