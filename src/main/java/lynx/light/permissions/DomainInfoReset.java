/*
 * Update transform that wipes a host's stored access data. It takes the current DomainInfo, or a
 * new one carrying the host when none is stored. It empties the permission list, drops the keys
 * and returns the record to be written.
 */
package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.DomainKeys;

import java.util.ArrayList;

final class DomainInfoReset
    implements Transform
{

    final DomainPermissionManager manager;
    final String host;

    DomainInfoReset(DomainPermissionManager manager, String host)
    {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj)
    {
        DomainInfo domainInfo = (DomainInfo)obj;
        obj = domainInfo;
        // A missing record is replaced by a fresh one, so a reset still leaves an entry for the
        // host rather than nothing.
        if (domainInfo == null)
            obj = (new DomainInfo()).setHost(host);
        ((DomainInfo) (obj)).setPermissions(new ArrayList());
        ((DomainInfo) (obj)).setKeys(null);
        return obj;
    }
}
