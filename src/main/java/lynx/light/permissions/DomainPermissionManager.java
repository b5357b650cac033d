package lynx.light.permissions;

import com.fenterex.cards.web.WebUrls;
import com.fenterex.e.as;
import com.fenterex.e.p;
import com.fenterex.e.s;
import com.fenterex.k.a.b.DomainInfo;
import com.fenterex.k.a.b.Permission;

import java.util.Iterator;
import java.util.List;

import kik.a.i.RecordStore;

/**
 * Reads and writes per-host permission records under the "browser_domain_info" key, with the host
 * taken from WebUrls.getHost of the given URL.
 */
public final class DomainPermissionManager
{
    /**
     * Returns the first permission in a domain record whose type matches, or null when the record,
     * its list or a match is missing.
     */
    private static final class PermissionTypeFinder
        implements as
    {

        @Override
        public final Object a(Object obj)
        {
            Permission match = null;
            DomainInfo info = (DomainInfo) obj;
            if (info != null && type != null)
            {
                List permissions = info.getPermissions();
                if (permissions != null)
                {
                    Iterator iterator = permissions.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                            break;
                        Permission perm = (Permission) iterator.next();
                        if (type.equals(perm.getType()))
                        {
                            match = perm;
                            break;
                        }
                    } while (true);
                }
            }
            return match;
        }

        Permission.Type type;

        public PermissionTypeFinder(Permission.Type type)
        {
            this.type = type;
        }
    }


    // Rejects hosts shorter than 2 or at least 253 characters long
    private static boolean isValidHost(String domain)
    {
        return (domain != null) && (domain.length() >= 2) && (domain.length() < 253);
    }

    private final RecordStore api;

    public DomainPermissionManager(RecordStore api)
    {
        this.api = api;
    }

    public final p clearDomainInfo(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoClearer(this, host), Long.valueOf(5000L)));
    }

    public final p fetchPrimaryUrl(String url)
    {
        String host = WebUrls.getHost(url);
        p result;
        if (!isValidHost(host))
            result = s.a((Object) null);
        else
            result = s.b(api.get("browser_domain_info", host, DomainInfo.class), new PrimaryUrlExtractor(this));
        return result;
    }

    public final p fetchSecondaryUrl(String url)
    {
        String host = WebUrls.getHost(url);
        p result;
        if (!isValidHost(host))
            result = s.a((Object) null);
        else
            result = s.b(api.get("browser_domain_info", host, DomainInfo.class), new SecondaryUrlExtractor(this));
        return result;
    }

    /**
     * Parameter order is secondary then primary, while DomainInfoUpdater's constructor takes the
     * primary key first; swapping either call swaps which value is stored where.
     */
    public final p storeDomainInfo(byte secondaryUrl[], byte primaryUrl[], String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoUpdater(this, host, primaryUrl, secondaryUrl), Long.valueOf(5000L)));
    }

    public final p isLocationAllowed(String url)
    {
        String host = WebUrls.getHost(url);
        p result;
        if (!isValidHost(host))
            result = s.a(Boolean.valueOf(false));
        else
            result = s.b(s.b(api.get("browser_domain_info", host, DomainInfo.class), new PermissionTypeFinder(Permission.Type.LOCATION)), new LocationAllowedChecker(this));
        return result;
    }

    public final p isProfilePermissionAllowed(String url)
    {
        String host = WebUrls.getHost(url);
        p result;
        if (!isValidHost(host))
            result = s.a(Boolean.valueOf(false));
        else
            result = s.b(s.b(api.get("browser_domain_info", host, DomainInfo.class), new PermissionTypeFinder(Permission.Type.PROFILE)), new ProfileAllowedChecker(this));
        return result;
    }

    public final p resetDomainInfo(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoReset(this, host), Long.valueOf(5000L)));
    }

    public final p setLocationPermission(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.update("browser_domain_info", host, DomainInfo.class, new LocationAllowSetter(this, host), Long.valueOf(5000L)));
    }

}
