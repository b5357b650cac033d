package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.DomainKeys;

/**
 * Drops a host's keys and keeps its permissions; a host with no record gets an empty one.
 */
final class DomainInfoClearer
    implements Transform
{

    final DomainPermissionManager manager;
    final String host;

    DomainInfoClearer(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj)
    {
        DomainInfo domainInfo = (DomainInfo) obj;
        if (domainInfo == null)
            domainInfo = (new DomainInfo()).setHost(host);
        domainInfo.setKeys(null);
        // Returns the record it was given, changed in place.
        return domainInfo;
    }
}
