/*
 * Every public method reduces a URL to its host with WebUrls.getHost and checks the host length
 * first. Read methods fetch the host's DomainInfo and pass it through one or two Transform
 * objects. For an invalid host they resolve to null or false instead of failing. Write methods
 * submit a store update whose Transform rewrites the record, and they fail with
 * IllegalArgumentException for an invalid host. The only state held here is the record store.
 */
package lynx.light.permissions;

import com.fenterex.cards.web.WebUrls;
import com.fenterex.e.Promise;
import com.fenterex.e.Promises;
import com.fenterex.e.Transform;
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
     * Maps a DomainInfo to the first Permission in its list whose type equals the requested type.
     * It returns null when the record, the type or the list is null, or when nothing matches. The
     * checker transforms treat that null as not allowed.
     */
    private static final class PermissionTypeFinder
        implements Transform
    {

        @Override
        public final Object apply(Object obj)
        {
            Permission match = null;
            DomainInfo info = (DomainInfo) obj;
            if (info != null && type != null)
            {
                List permissions = info.getPermissions();
                if (permissions != null)
                {
                    Iterator iterator = permissions.iterator();
                    // The loop stops at the first match, so if the list holds two entries of the
                    // same type, the earlier one decides the result.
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

        /**
         * Fixed at construction; a null type makes apply return null for every record.
         */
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

    /**
     * Single backing store; each record is addressed by the collection name plus the host.
     */
    private final RecordStore api;

    public DomainPermissionManager(RecordStore api)
    {
        this.api = api;
    }

    /**
     * Wraps the store's update promise with Promises.follow and returns it; the change to the
     * record is made by the DomainInfoClearer transform.
     */
    public final Promise clearDomainInfo(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return Promises.failed(new IllegalArgumentException("Host must not be null"));
        else
            return Promises.follow(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoClearer(this, host), Long.valueOf(5000L)));
    }

    /**
     * Resolves to the primary key bytes stored for the URL's host. It gives null when the host is
     * invalid, the record is absent or no key is set, so a bad host never surfaces as a failure
     * here.
     */
    public final Promise fetchPrimaryUrl(String url)
    {
        String host = WebUrls.getHost(url);
        Promise result;
        if (!isValidHost(host))
            result = Promises.resolved(null);
        else
            result = Promises.map(api.get("browser_domain_info", host, DomainInfo.class), new PrimaryUrlExtractor(this));
        return result;
    }

    /**
     * Same path as fetchPrimaryUrl, but SecondaryUrlExtractor pulls out the secondary key instead.
     */
    public final Promise fetchSecondaryUrl(String url)
    {
        String host = WebUrls.getHost(url);
        Promise result;
        if (!isValidHost(host))
            result = Promises.resolved(null);
        else
            result = Promises.map(api.get("browser_domain_info", host, DomainInfo.class), new SecondaryUrlExtractor(this));
        return result;
    }

    /**
     * Parameter order is secondary then primary, while DomainInfoUpdater's constructor takes the
     * primary key first; swapping either call swaps which value is stored where.
     */
    public final Promise storeDomainInfo(byte secondaryUrl[], byte primaryUrl[], String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return Promises.failed(new IllegalArgumentException("Host must not be null"));
        else
            return Promises.follow(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoUpdater(this, host, primaryUrl, secondaryUrl), Long.valueOf(5000L)));
    }

    /**
     * This is a two-stage map. First the record is reduced to its LOCATION permission, or null.
     * Then that permission becomes a Boolean that is true only for status ALLOWED. For example, a
     * record holding LOCATION with DECLINED yields false, and so does a host with no record.
     */
    public final Promise isLocationAllowed(String url)
    {
        String host = WebUrls.getHost(url);
        Promise result;
        if (!isValidHost(host))
            result = Promises.resolved(Boolean.valueOf(false));
        else
            result = Promises.map(Promises.map(api.get("browser_domain_info", host, DomainInfo.class), new PermissionTypeFinder(Permission.Type.LOCATION)), new LocationAllowedChecker(this));
        return result;
    }

    /**
     * Same chain as isLocationAllowed, searching for the PROFILE permission type.
     */
    public final Promise isProfilePermissionAllowed(String url)
    {
        String host = WebUrls.getHost(url);
        Promise result;
        if (!isValidHost(host))
            result = Promises.resolved(Boolean.valueOf(false));
        else
            result = Promises.map(Promises.map(api.get("browser_domain_info", host, DomainInfo.class), new PermissionTypeFinder(Permission.Type.PROFILE)), new ProfileAllowedChecker(this));
        return result;
    }

    /**
     * Empties the permission list and clears the keys for the host, creating the record if it is
     * absent.
     */
    public final Promise resetDomainInfo(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return Promises.failed(new IllegalArgumentException("Host must not be null"));
        else
            return Promises.follow(api.update("browser_domain_info", host, DomainInfo.class, new DomainInfoReset(this, host), Long.valueOf(5000L)));
    }

    /**
     * Grants location access to the host; LocationAllowSetter writes ALLOWED, so this method
     * cannot record a decline.
     */
    public final Promise setLocationPermission(String url)
    {
        String host = WebUrls.getHost(url);
        if (!isValidHost(host))
            return Promises.failed(new IllegalArgumentException("Host must not be null"));
        else
            return Promises.follow(api.update("browser_domain_info", host, DomainInfo.class, new LocationAllowSetter(this, host), Long.valueOf(5000L)));
    }

}
