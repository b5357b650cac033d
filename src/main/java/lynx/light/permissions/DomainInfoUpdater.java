package lynx.light.permissions;

import com.fenterex.e.as;
import com.fenterex.k.a.b.a_2;
import com.fenterex.k.a.b.c_2;

import io.protostuff.ByteString;

final class DomainInfoUpdater
    implements as
{

    final DomainPermissionManager manager;
    final String host;
    final byte firstKey[];
    final byte secondKey[];

    DomainInfoUpdater(DomainPermissionManager manager, String host, byte secondKey[], byte firstKey[])
    {
        this.manager = manager;
        this.host = host;
        this.secondKey = secondKey;
        this.firstKey = firstKey;
    }

    @Override
    public final Object a(Object obj)
    {
        c_2 domainInfo = ((c_2) (obj));
        if (obj == null)
            domainInfo = (new c_2()).a(host);
        a_2 permissionsInfo = new a_2();
        permissionsInfo.b(ByteString.copyFrom(secondKey));
        permissionsInfo.a(ByteString.copyFrom(firstKey));
        domainInfo.a(permissionsInfo);
        return domainInfo;
    }
}
