package lynx.light.permissions;

import com.b.a.b_2;
import com.fenterex.e.as;
import com.fenterex.k.a.b.a_2;
import com.fenterex.k.a.b.c_2;

final class SecondaryUrlExtractor
    implements as
{

    final DomainPermissionManager manager;

    SecondaryUrlExtractor(DomainPermissionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final Object a(Object obj)
    {
        c_2 domainInfo = (c_2)obj;
        obj = null;
        if (domainInfo != null)
        {
            a_2 permissionsInfo = domainInfo.c();
            if (permissionsInfo != null)
            {
                b_2 value = permissionsInfo.d();
                if (value != null)
                    obj = value.c();
            }
        }
        return obj;
    }
}
