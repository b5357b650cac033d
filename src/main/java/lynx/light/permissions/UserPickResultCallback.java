/*
 * Turns the picker fragment's result bundle into the caller's list of users. Each selected
 * UserDataParcelable is added in order and marked allowed when its username appears in
 * allowedUsers, then the promise resolves. A missing selection array or a cancelled picker cancels
 * the promise; an error fails it.
 */
package lynx.light.permissions;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenterex.cards.util.UserDataParcelable;
import com.fenterex.e.Promise;
import com.fenterex.e.PromiseListener;

import java.util.ArrayList;
import java.util.List;

final class UserPickResultCallback extends PromiseListener<Bundle>
{
    final PermissionFlow owner;
    final List allowedUsers;
    final Promise<List<UserDataParcelable>> callback;

    UserPickResultCallback(PermissionFlow owner, List allowedUsers, Promise<List<UserDataParcelable>> callback)
    {
        this.owner = owner;
        this.allowedUsers = allowedUsers;
        this.callback = callback;
    }

    @Override
    public final void a(Bundle result)
    {
        List users = new ArrayList();
        Parcelable selectedUsers[] = result.getParcelableArray("KikPickUsersFragment.RESULT_SELECTED_USERS");
        // Only an absent array cancels; zero selections resolve with an empty list.
        if (selectedUsers != null)
        {
            int length = selectedUsers.length;
            for (int i = 0; i < length; i++)
            {
                // Every array element is cast to UserDataParcelable, so any other Parcelable in
                // the bundle throws here.
                UserDataParcelable user = (UserDataParcelable) selectedUsers[i];
                // Example: if allowedUsers holds x, picking x and y gives [x (allowed), y (not
                // marked)].
                if (allowedUsers.contains(user.username))
                    user.markAllowed();
                users.add(user);
            }

            callback.resolve(users);
        }
        else
        {
            callback.cancel();
        }
    }

    @Override
    public final void b()
    {
        callback.cancel();
    }

    @Override
    public final void b(Throwable t)
    {
        callback.fail(t);
    }
}
