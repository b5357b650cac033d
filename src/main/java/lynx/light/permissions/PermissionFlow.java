package lynx.light.permissions;

import android.app.Fragment;

import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.cards.web.PageInfoLoader;
import com.fenterex.cards.web.WebUrls;
import com.fenterex.e.Promise;

import java.util.ArrayList;
import java.util.List;

import lynx.light.chat.KikApplication;
import lynx.light.chat.UserProfile;
import lynx.light.chat.activity.FragmentLauncher;
import lynx.light.chat.fragment.KikPickUsersFragment;

/**
 * A page's requests to the user: its profile, and users picked from a list. fragment is the
 * screen showing the page; its activity opens the prompts.
 */
public final class PermissionFlow
{
    /** When a profile prompt was last started (milliseconds since the epoch). */
    public static long lastRequestTime;

    final Fragment fragment;
    final DomainPermissionManager manager;
    final UserProfile userData;
    final PageInfoLoader pageInfoLoader;
    final String pageUrl;

    /** The flow of the page at pageUrl, for the app's signed-in user (KikApplication.profile). */
    public PermissionFlow(Fragment fragment, DomainPermissionManager manager, String pageUrl)
    {
        this.fragment = fragment;
        this.manager = manager;
        // Read once, here. A later sign-in or profile change is not seen by this flow.
        this.userData = KikApplication.profile;
        this.pageInfoLoader = new PageInfoLoader(pageUrl);
        this.pageUrl = pageUrl;
    }

    /**
     * The user's data for the page: at once when its host may have the profile, else after the user
     * allows it in the prompt; cancelled when the user declines.
     */
    public final Promise<UserDataParcelable> requestProfile()
    {
        Promise<UserDataParcelable> result = new Promise<UserDataParcelable>();
        // The host is taken from pageUrl here and passed to the callback, which resolves at once
        // or prompts.
        manager.isProfilePermissionAllowed(pageUrl).addListener(new PermissionRequestCallback(this, result, WebUrls.getHost(pageUrl)));
        return result;
    }

    /**
     * The users the user picks from users; those whose username is in allowedUsers come back
     * marked (UserDataParcelable.markAllowed()). Cancelled when the pick screen closes without a choice.
     */
    public final Promise<List<UserDataParcelable>> pickUsers(ArrayList<UserDataParcelable> users, List<String> allowedUsers)
    {
        Promise<List<UserDataParcelable>> result = new Promise<List<UserDataParcelable>>();
        // Needs the fragment attached: getActivity() is null otherwise.
        FragmentLauncher.launch(new KikPickUsersFragment.Builder().setUsers(users), fragment.getActivity()).getResult()
                .addListener(new UserPickCallback(this, allowedUsers, result));
        return result;
    }
}
