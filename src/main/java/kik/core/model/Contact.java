package kik.core.model;

/**
 * A contact: its picture, whether it is hidden, and whether it is a system account.
 */
public class Contact implements AvatarSource
{
    private final String  pictureUrl;
    private final boolean hidden;
    private final boolean system;

    /**
     * pictureUrl may be null, which getPictureUrl passes on as no picture.
     */
    public Contact(String pictureUrl, boolean hidden, boolean system)
    {
        this.pictureUrl = pictureUrl;
        this.hidden = hidden;
        this.system = system;
    }

    @Override
    public String getPictureUrl()
    {
        return this.pictureUrl;
    }

    public boolean isHidden()
    {
        return this.hidden;
    }

    public boolean isSystem()
    {
        return this.system;
    }
}
