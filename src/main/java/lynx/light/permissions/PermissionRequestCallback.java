/*
 * Handles the Boolean result of a permission check for a host. True resolves the caller's promise
 * at once with the flow's user data. False, or null, records the request time and loads page info
 * so the user can be prompted.
 */
package lynx.light.permissions;

import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.e.Promise;
import com.fenterex.e.PromiseListener;

final class PermissionRequestCallback extends PromiseListener<Boolean>
{
    final PermissionFlow owner;
    final Promise<UserDataParcelable> callback;
    final String host;

    PermissionRequestCallback(PermissionFlow owner, Promise<UserDataParcelable> callback, String host)
    {
        this.owner = owner;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void a(Boolean allowed)
    {
        if (allowed != null && allowed)
        {
            // The display name is the first and last name joined by one space; a null part appears
            // as the text null.
            callback.resolve(new UserDataParcelable(owner.userData.username, owner.userData.firstName + " " + owner.userData.lastName,
                                                  owner.userData.pictureUrl));
        }
        else
        {
            // Written through the class, so the timestamp is shared by every PermissionFlow and
            // reflects the most recent negative check.
            PermissionFlow.lastRequestTime = System.currentTimeMillis();
            owner.pageInfoLoader.load().addListener(new PermissionPromptCallback(this));
        }
    }

    @Override
    public final void a(Throwable throwable)
    {
        // A failed check fails the caller's promise and no prompt is shown.
        callback.fail(throwable);
    }
}
