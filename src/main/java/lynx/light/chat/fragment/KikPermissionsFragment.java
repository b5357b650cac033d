/*
 * Shows a consent screen for a page asking for the user's profile, filled from the arguments its
 * Builder stores. Both buttons close through FragmentWrapperActivity.finishWithResult with a
 * non-null Bundle, so the launcher's promise resolves either way. A caller tells allow from
 * decline by whether RESULT_USER_DATA is present. With no signed-in user, allow also yields an
 * empty Bundle. Closing without either button gives a null result, which cancels the promise.
 */
package lynx.light.chat.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.cards.util.UserDataParcelable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.UserProfile;
import lynx.light.chat.activity.FragmentLauncher;
import lynx.light.chat.activity.FragmentWrapperActivity;

/**
 * Asks whether a page may have the user's profile: shows the page's host, title, icon, description
 * and developer. Allow closes with the user's data under RESULT_USER_DATA; decline closes with none.
 */
public class KikPermissionsFragment extends Fragment
{
    public static final String RESULT_USER_DATA = "kik.permissionFragment.extra.returned.userdata";

    /**
     * Argument keys shared by the Builder setters and onCreateView.
     */
    private static final String HOST = "host", TITLE = "title", ICON = "icon", DESCRIPTION = "description",
            DEVELOPER = "developer";

    /**
     * Each setter writes one key into the Bundle that FragmentLauncher passes as the fragment's
     * arguments; an unset key reads back as null.
     */
    public static class Builder extends FragmentLauncher.Builder
    {
        public Builder()
        {
            super(KikPermissionsFragment.class);
        }

        public Builder setHost(String host)
        {
            arguments.putString(HOST, host);
            return this;
        }

        public Builder setTitle(String title)
        {
            arguments.putString(TITLE, title);
            return this;
        }

        public Builder setIconUrl(String iconUrl)
        {
            arguments.putString(ICON, iconUrl);
            return this;
        }

        public Builder setDescription(String description)
        {
            arguments.putString(DESCRIPTION, description);
            return this;
        }

        public Builder setDeveloper(String developer)
        {
            arguments.putString(DEVELOPER, developer);
            return this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_permissions, container, false);
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.permissions_host)).setText(arguments.getString(HOST));
        ((TextView) view.findViewById(R.id.permissions_title)).setText(arguments.getString(TITLE));
        ((TextView) view.findViewById(R.id.permissions_description)).setText(arguments.getString(DESCRIPTION));
        ((TextView) view.findViewById(R.id.permissions_developer)).setText(arguments.getString(DEVELOPER));
        // The icon is fetched only when a URL was given; otherwise the layout's own image stays.
        if (arguments.getString(ICON) != null)
            loadIcon(view.findViewById(R.id.permissions_icon), arguments.getString(ICON));
        view.findViewById(R.id.permissions_allow).setOnClickListener(v -> allow());
        // Decline passes an empty, non-null Bundle, so the promise resolves rather than being
        // cancelled. The cast holds because FragmentLauncher always opens FragmentWrapperActivity;
        // any other host throws ClassCastException.
        view.findViewById(R.id.permissions_decline).setOnClickListener(
                v -> ((FragmentWrapperActivity) getActivity()).finishWithResult(new Bundle()));
        return view;
    }

    private void allow()
    {
        Bundle result = new Bundle();
        UserProfile profile = KikApplication.profile;
        // The display name is the first and last names joined by a space, so "Ann" and "Lee" give
        // "Ann Lee".
        if (profile != null)
            result.putParcelable(RESULT_USER_DATA, new UserDataParcelable(profile.username, profile.firstName + " " + profile.lastName, profile.pictureUrl));
        ((FragmentWrapperActivity) getActivity()).finishWithResult(result);
    }

    /** Loads the icon off the main thread; the placeholder stays when it cannot be had. */
    private static void loadIcon(final ImageView view, final String url)
    {
        // The fetch runs on a new thread because network access on the main thread is refused. The
        // bitmap is posted back because the view may only be touched on its own thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap icon = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not an image, and then nothing is
                // posted.
                if (icon != null)
                    view.post(() -> view.setImageBitmap(icon));
            } catch (IOException e) {
                // the placeholder stays
            }
        }).start();
    }
}
