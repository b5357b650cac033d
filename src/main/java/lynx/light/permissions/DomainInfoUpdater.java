/*
 * Update transform that stores a host's two byte keys. It takes the stored DomainInfo, or starts a
 * new one with the host set when none exists. It then replaces the record's keys with a new
 * DomainKeys holding both arrays and returns the record to be persisted. Any keys already on the
 * record are discarded, not merged.
 */
package lynx.light.permissions;

import com.fenterex.e.Transform;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.DomainKeys;

import io.protostuff.ByteString;

final class DomainInfoUpdater
    implements Transform
{

    final DomainPermissionManager manager;
    final String host;
    final byte secondaryKey[];
    final byte primaryKey[];

    DomainInfoUpdater(DomainPermissionManager manager, String host, byte primaryKey[], byte secondaryKey[])
    {
        this.manager = manager;
        this.host = host;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object apply(Object obj)
    {
        DomainInfo domainInfo = ((DomainInfo) (obj));
        if (obj == null)
            domainInfo = (new DomainInfo()).setHost(host);
        DomainKeys permissionsInfo = new DomainKeys();
        // ByteString.copyFrom takes a copy of the array, so later changes to the caller's buffer
        // do not alter the stored key.
        permissionsInfo.setPrimaryKey(ByteString.copyFrom(primaryKey));
        permissionsInfo.setSecondaryKey(ByteString.copyFrom(secondaryKey));
        domainInfo.setKeys(permissionsInfo);
        return domainInfo;
    }
}
