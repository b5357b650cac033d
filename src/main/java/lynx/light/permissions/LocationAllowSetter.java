/*
 * Update transform that grants location access for a host. It takes the stored DomainInfo, or a
 * new one for the host, and makes sure the record has a permission list. It then finds the first
 * LOCATION entry, or appends a new one if there is none. Finally it sets that entry's status and
 * returns the record.
 */
package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.Permission;

import java.util.ArrayList;
import java.util.Iterator;

final class LocationAllowSetter
    implements Transform
{

    final DomainPermissionManager manager;
    /**
     * Constant true, so the status written is always ALLOWED.
     */
    final boolean allowed = true;
    final String host;

    LocationAllowSetter(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj)
    {
        DomainInfo domainInfo = ((DomainInfo) (obj));
        if (obj == null)
            domainInfo = (new DomainInfo()).setHost(host);
        if (domainInfo.getPermissions() == null)
        {
            domainInfo.setPermissions(new ArrayList());
            // From here obj no longer holds the record; it holds the matching Permission, and null
            // means none has been found yet.
            obj = null;
        } else
        {
            obj = null;
            Iterator iterator = domainInfo.getPermissions().iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                Permission permissionInfo = (Permission)iterator.next();
                // Null entries in the list are skipped rather than dereferenced.
                if (permissionInfo != null && Permission.Type.LOCATION.equals(permissionInfo.getType()))
                {
                    obj = permissionInfo;
                    break;
                }
            } while (true);
        }
        // A newly created list, or a list without a LOCATION entry, gets one appended, so
        // afterwards the record holds at least one LOCATION permission.
        if (obj == null)
        {
            obj = (new Permission()).setType(Permission.Type.LOCATION);
            domainInfo.getPermissions().add(obj);
        }
        ((Permission) (obj)).setStatus(allowed ? Permission.Status.ALLOWED : Permission.Status.DECLINED);
        return domainInfo;
    }
}
