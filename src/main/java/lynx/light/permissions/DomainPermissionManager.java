package lynx.light.permissions;

import com.fenterex.cards.web.bf;
import com.fenterex.e.as;
import com.fenterex.e.p;
import com.fenterex.e.s;
import com.fenterex.k.a.b.c_2;
import com.fenterex.k.a.b.i;

import java.util.Iterator;
import java.util.List;

import kik.a.i.o;

/**
 * Reads and writes per-host permission records under the "browser_domain_info" key, with the host
 * taken from bf.i of the given string.
 */
public final class DomainPermissionManager
{
    /**
     * Returns the first permission in a domain record whose type matches, or null when the record,
     * its list or a match is missing.
     */
    private static final class LocationTypeFinder
        implements as
    {

        @Override
        public final Object a(Object obj)
        {
            i locationPermission = null;
            c_2 info = (c_2) obj;
            if (info != null && type != null)
            {
                List permissions = info.b();
                if (permissions != null)
                {
                    Iterator iterator = permissions.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                            break;
                        i perm = (i) iterator.next();
                        if (type.equals(perm.c()))
                        {
                            locationPermission = perm;
                            break;
                        }
                    } while (true);
                }
            }
            return locationPermission;
        }

        com.fenterex.k.a.b.i.a_2 type;

        public LocationTypeFinder(com.fenterex.k.a.b.i.a_2 type)
        {
            this.type = type;
        }
    }


    // Rejects hosts shorter than 2 or at least 253 characters long
    private static boolean isValidHost(String domain)
    {
        return (domain != null) && (domain.length() >= 2) && (domain.length() < 253);
    }

    private final o api;

    public DomainPermissionManager(o api)
    {
        this.api = api;
    }

    public final p clearDomainInfo(String device)
    {
        String host = bf.i(device);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class, new DomainInfoClearer(this, host), Long.valueOf(5000L)));
    }

    public final p fetchPrimaryUrl(String device)
    {
        String host = bf.i(device);
        p userDataParcelable;
        if (!isValidHost(host))
            userDataParcelable = s.a((Object) null);
        else
            userDataParcelable = s.b(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class), new PrimaryUrlExtractor(this));
        return userDataParcelable;
    }

    public final p fetchSecondaryUrl(String device)
    {
        String host = bf.i(device);
        p userDataParcelable;
        if (!isValidHost(host))
            userDataParcelable = s.a((Object) null);
        else
            userDataParcelable = s.b(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class), new SecondaryUrlExtractor(this));
        return userDataParcelable;
    }

    /**
     * Parameter order is secondary then primary, and DomainInfoUpdater's constructor also takes
     * the second key first; swapping either call swaps which value is stored where.
     */
    public final p storeDomainInfo(byte secondaryUrl[], byte primaryUrl[], String device)
    {
        String host = bf.i(device);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class, new DomainInfoUpdater(this, host, primaryUrl, secondaryUrl), Long.valueOf(5000L)));
    }

    public final p isLocationAllowed(String device)
    {
        String host = bf.i(device);
        p userDataParcelable;
        if (!isValidHost(host))
            userDataParcelable = s.a(Boolean.valueOf(false));
        else
            userDataParcelable = s.b(s.b(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class), new LocationTypeFinder(i.a_2.LOCATION)), new LocationAllowedChecker(this));
        return userDataParcelable;
    }

    public final p isProfilePermissionAllowed(String device)
    {
        String host = bf.i(device);
        p userDataParcelable;
        if (!isValidHost(host))
            userDataParcelable = s.a(Boolean.valueOf(false));
        else
            userDataParcelable = s.b(s.b(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class), new LocationTypeFinder(i.a_2.PROFILE)), new ProfileAllowedChecker(this));
        return userDataParcelable;
    }

    public final p resetDomainInfo(String device)
    {
        String host = bf.i(device);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class, new DomainInfoReset(this, host), Long.valueOf(5000L)));
    }

    public final p setLocationPermission(String device)
    {
        String host = bf.i(device);
        if (!isValidHost(host))
            return s.a(new IllegalArgumentException("Host must not be null"));
        else
            return s.a(api.a("browser_domain_info", host, com.fenterex.k.a.b.c_2.class, new LocationAllowSetter(this, host), Long.valueOf(5000L)));
    }

}
