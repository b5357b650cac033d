/*
 * Second stage of the location check. It turns the Permission found by the type finder into true
 * only when its status is ALLOWED, and into false for null, DECLINED or any other status.
 */
package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.Permission;

final class LocationAllowedChecker
    implements Transform
{

    final DomainPermissionManager manager;

    LocationAllowedChecker(DomainPermissionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj)
    {
        if (obj != null)
        {
            Permission.Status status = ((Permission) (obj)).getStatus();
            if (Permission.Status.ALLOWED.equals(status))
                return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
