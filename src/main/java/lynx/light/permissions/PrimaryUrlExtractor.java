package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.DomainKeys;

import io.protostuff.ByteString;

final class PrimaryUrlExtractor
    implements as
{

    final DomainPermissionManager manager;

    PrimaryUrlExtractor(DomainPermissionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final Object a(Object obj)
    {
        DomainInfo domainInfo = (DomainInfo)obj;
        obj = null;
        if (domainInfo != null)
        {
            DomainKeys permissionsInfo = domainInfo.getKeys();
            if (permissionsInfo != null)
            {
                ByteString value = permissionsInfo.getPrimaryKey();
                if (value != null)
                    obj = value.toByteArray();
            }
        }
        return obj;
    }
}
