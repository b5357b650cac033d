package com.fenterex.cards.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as handed to a web page: username, display name, picture URL, and whether the page was
 * already allowed to know the user (set by markAllowed()).
 */
public final class UserDataParcelable implements Parcelable
{
    public final String username;
    public final String displayName;
    public final String pictureUrl;
    public boolean alreadyAllowed;

    public UserDataParcelable(String username, String displayName, String pictureUrl)
    {
        this.username = username;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    /** Marks the user as one the page was already allowed to know. */
    public final void markAllowed()
    {
        alreadyAllowed = true;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(username);
        out.writeString(displayName);
        out.writeString(pictureUrl);
        // The boolean goes as an int, 1 or 0, after the three strings.
        out.writeInt(alreadyAllowed ? 1 : 0);
    }

    public static final Creator<UserDataParcelable> CREATOR = new Creator<UserDataParcelable>() {
        @Override
        public UserDataParcelable createFromParcel(Parcel in)
        {
            // Java evaluates arguments left to right, so the three reads match the order in which
            // writeToParcel writes them.
            UserDataParcelable user = new UserDataParcelable(in.readString(), in.readString(), in.readString());
            // Read last, as it is written last. Any value other than 0 counts as true.
            user.alreadyAllowed = in.readInt() != 0;
            return user;
        }

        @Override
        public UserDataParcelable[] newArray(int size)
        {
            return new UserDataParcelable[size];
        }
    };
}
