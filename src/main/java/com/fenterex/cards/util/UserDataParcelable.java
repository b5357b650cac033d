package com.fenterex.cards.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as handed to a web page: username (a), display name (b), picture URL (c), and whether the
 * page was already allowed to know the user (d, set by a()).
 */
public final class UserDataParcelable implements Parcelable
{
    public final String a;
    public final String b;
    public final String c;
    public boolean d;

    public UserDataParcelable(String username, String displayName, String pictureUrl)
    {
        a = username;
        b = displayName;
        c = pictureUrl;
    }

    /** Marks the user as one the page was already allowed to know. */
    public final void a()
    {
        d = true;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeInt(d ? 1 : 0);
    }

    public static final Creator<UserDataParcelable> CREATOR = new Creator<UserDataParcelable>() {
        @Override
        public UserDataParcelable createFromParcel(Parcel in)
        {
            UserDataParcelable user = new UserDataParcelable(in.readString(), in.readString(), in.readString());
            user.d = in.readInt() != 0;
            return user;
        }

        @Override
        public UserDataParcelable[] newArray(int size)
        {
            return new UserDataParcelable[size];
        }
    };
}
