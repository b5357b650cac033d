package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.i;

final class ProfileAllowedChecker
    implements as
{

    final DomainPermissionManager manager;

    ProfileAllowedChecker(DomainPermissionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final Object a(Object obj)
    {
        if (obj != null)
        {
            com.fenterex.k.a.b.i.b_2 status = ((i) (obj)).d();
            if (com.fenterex.k.a.b.i.b_2.ALLOWED.equals(status))
                return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
