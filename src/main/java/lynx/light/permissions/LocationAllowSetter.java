package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.c_2;
import com.fenterex.k.a.b.i;

import java.util.ArrayList;
import java.util.Iterator;

final class LocationAllowSetter
    implements as
{

    final DomainPermissionManager manager;
    final boolean allowed = true;
    final String host;

    LocationAllowSetter(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object a(Object obj)
    {
        c_2 domainInfo = ((c_2) (obj));
        if (obj == null)
            domainInfo = (new c_2()).a(host);
        if (domainInfo.b() == null)
        {
            domainInfo.a(new ArrayList());
            obj = null;
        } else
        {
            obj = null;
            Iterator iterator = domainInfo.b().iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                i permissionInfo = (i)iterator.next();
                // Null entries in the list are skipped; only the first LOCATION entry is updated,
                // later duplicates are left as they are.
                if (permissionInfo != null && i.a_2.LOCATION.equals(permissionInfo.c()))
                {
                    obj = permissionInfo;
                    break;
                }
            } while (true);
        }
        if (obj == null)
        {
            obj = (new i()).a(i.a_2.LOCATION);
            domainInfo.b().add(obj);
        }
        ((i) (obj)).a(allowed ? i.b_2.ALLOWED : i.b_2.DECLINED);
        return domainInfo;
    }
}
