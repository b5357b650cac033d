/*
 * Read transform behind fetchSecondaryUrl that returns a DomainInfo's secondary key as a byte
 * array. It gives null when the record, its DomainKeys or the secondary key is absent.
 */
package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.DomainKeys;

import io.protostuff.ByteString;

final class SecondaryUrlExtractor
    implements Transform
{

    final DomainPermissionManager manager;

    SecondaryUrlExtractor(DomainPermissionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj)
    {
        DomainInfo domainInfo = (DomainInfo)obj;
        obj = null;
        if (domainInfo != null)
        {
            DomainKeys permissionsInfo = domainInfo.getKeys();
            if (permissionsInfo != null)
            {
                ByteString value = permissionsInfo.getSecondaryKey();
                if (value != null)
                    obj = value.toByteArray();
            }
        }
        return obj;
    }
}
