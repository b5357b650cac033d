package lynx.light.chat;

/**
 * The user's profile: username, first name, last name and picture URL.
 */
public final class UserProfile
{
    public final String username;
    public final String firstName;
    public final String lastName;
    public final String pictureUrl;

    /**
     * Nothing here checks the values, so any field may be null.
     */
    public UserProfile(String username, String firstName, String lastName, String pictureUrl)
    {
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.pictureUrl = pictureUrl;
    }
}
