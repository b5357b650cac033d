package lynx.light.permissions;

import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.e.p;
import com.fenterex.e.r;

/**
 * Callback for the stored-permission check on a host; a true answer returns the stored user data
 * directly, anything else falls through to a user prompt.
 */
final class PermissionRequestCallback extends r<Boolean>
{
    final PermissionFlow owner;
    final p<UserDataParcelable> callback;
    final String host;

    PermissionRequestCallback(PermissionFlow owner, p<UserDataParcelable> callback, String host)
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
            callback.a(new UserDataParcelable(owner.userData.c, owner.userData.d + " " + owner.userData.e,
                                                  owner.userData.f));
        }
        else
        {
            // Stamped before the prompt is requested, so the time reflects when a prompt was
            // started, not when it finished.
            PermissionFlow.lastRequestTime = System.currentTimeMillis();
            owner.pageInfoLoader.load().a(new PermissionPromptCallback(this));
        }
    }

    @Override
    public final void a(Throwable throwable)
    {
        callback.a(throwable);
    }
}
