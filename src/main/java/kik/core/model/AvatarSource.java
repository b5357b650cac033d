package kik.core.model;

/**
 * Anything with a profile picture.
 */
public interface AvatarSource
{
    /** The picture's URL, or null when there is none. */
    String getPictureUrl();
}
