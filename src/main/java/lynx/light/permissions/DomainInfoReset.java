package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.a_2;
import com.fenterex.k.a.b.c_2;

import java.util.ArrayList;

final class DomainInfoReset
    implements as
{

    final DomainPermissionManager manager;
    final String host;

    DomainInfoReset(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object a(Object obj)
    {
        c_2 domainInfo = (c_2)obj;
        obj = domainInfo;
        if (domainInfo == null)
            obj = (new c_2()).a(host);
        ((c_2) (obj)).a(new ArrayList());
        ((c_2) (obj)).a((a_2)null);
        return obj;
    }
}
