/*
 * Final step of the permission prompt. It reads the user data returned by the permissions fragment
 * and resolves the original caller's promise with it, then calls clearDomainInfo for the host. A
 * result without user data, or a cancelled prompt, cancels the promise; a failure fails it.
 */
package lynx.light.permissions;

import android.os.Bundle;

import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.e.PromiseListener;

final class PermissionResultCallback extends PromiseListener<Bundle>
{
    final PermissionPromptCallback parent;

    PermissionResultCallback(PermissionPromptCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void a(Bundle result)
    {
        super.a(result);
        UserDataParcelable user = result.getParcelable("kik.permissionFragment.extra.returned.userdata");
        if (user != null)
        {
            parent.parent.callback.resolve(user);
            // The promise returned by clearDomainInfo is not observed, so its outcome does not
            // change what the caller receives.
            parent.parent.owner.manager.clearDomainInfo(parent.parent.host);
        }
        else
        {
            finishPermissionFlow();
        }
    }

    @Override
    public final void b(Throwable throwable)
    {
        super.b(throwable);
        parent.parent.callback.fail(throwable);
    }

    @Override
    public final void b()
    {
        super.b();
        finishPermissionFlow();
    }

    private void finishPermissionFlow()
    {
        parent.parent.callback.cancel();
    }
}
