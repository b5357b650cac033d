package lynx.light.chat;

/**
 * The user's profile: username (c), first name (d), last name (e) and picture URL (f).
 */
public final class UserProfile
{
    public final String c;
    public final String d;
    public final String e;
    public final String f;

    public UserProfile(String username, String firstName, String lastName, String pictureUrl)
    {
        c = username;
        d = firstName;
        e = lastName;
        f = pictureUrl;
    }
}
