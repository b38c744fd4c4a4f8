/*
 * Pairs a String label with an int value and parcels them as value first, then label.
 * writeToParcel and the Parcel constructor must keep that order, or each field would be read as
 * the wrong type.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LabeledValue implements Parcelable {
    public String label;
    public int value;
    public static final Creator<LabeledValue> CREATOR
            = new Creator<LabeledValue>() {
        public LabeledValue createFromParcel(Parcel in) {
            return new LabeledValue(in);
        }

        public LabeledValue[] newArray(int size) {
            return new LabeledValue[size];
        }
    };

    public LabeledValue() {
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
        out.writeString(label);
    }

    /**
     * Takes the value before the label, the reverse of the field declarations.
     */
    public LabeledValue(int value,String label) {
        this.value = value;
        this.label = label;
    }

    public LabeledValue(Parcel in) {
        value = in.readInt();
        label = in.readString();
    }

    public int describeContents() {
        return 0;
    }

}
