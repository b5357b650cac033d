package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.a_2;
import com.fenterex.k.a.b.c_2;

/**
 * Drops a host's keys and keeps its permissions; a host with no record gets an empty one.
 */
final class DomainInfoClearer
    implements as
{

    final DomainPermissionManager manager;
    final String host;

    DomainInfoClearer(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object a(Object obj)
    {
        c_2 domainInfo = (c_2) obj;
        if (domainInfo == null)
            domainInfo = (new c_2()).a(host);
        domainInfo.a((a_2) null);
        return domainInfo;
    }
}
