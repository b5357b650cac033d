/*
 * Shows an alert with a title and a message. OK goes through this fragment's onClick to the
 * DialogCallback, while Cancel goes straight to the listener given. create fills the fields before
 * onCreateDialog builds the dialog from them.
 */
package lynx.light.chat.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A confirm dialog: its confirming button runs the DialogCallback, its cancelling button the listener given.
 */
public class KikDialogFragment extends DialogFragment implements DialogInterface.OnClickListener
{
    public abstract static class DialogCallback
    {
        public abstract void onCallback();
    }

    private String title;
    private String message;
    private DialogCallback callback;
    private DialogInterface.OnClickListener cancelListener;

    /**
     * cancelListener may be null; the dialog then just dismisses on Cancel.
     */
    public static KikDialogFragment create(String title, String message, DialogCallback callback,
                                           DialogInterface.OnClickListener cancelListener)
    {
        KikDialogFragment fragment = new KikDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.callback = callback;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .create();
    }

    /**
     * Only the positive button uses this listener, so which is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // callback must be set, or a tap on OK throws NullPointerException.
        callback.onCallback();
    }
}
