package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.a_2;
import com.fenterex.k.a.b.c_2;

import io.protostuff.ByteString;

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
                ByteString value = permissionsInfo.d();
                if (value != null)
                    obj = value.toByteArray();
            }
        }
        return obj;
    }
}
