/*
 * Carries one recommended app's id, name and icon bitmap, and can be written to and rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order (id, name, then the
 * icon as a Parcelable), or the fields are read back wrongly.
 */
package app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    public String id;
    public String name;
    public Bitmap icon;
    public static final Creator<AppInfo> CREATOR
            = new Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public AppInfo() {
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name );
        out.writeParcelable(icon, flags);
    }

    public AppInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Bitmap's class loader is passed so the parcel can recreate the icon object.
        icon = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

}
