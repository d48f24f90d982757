/*
 * Rebuilds a ParcelPayload from a parcel by reading tagged fields until the data position reaches
 * the end value obtained at the start. Fields may arrive in any order. Absent fields stay null, 0
 * or false, and a repeated id keeps its last value.
 */
package app.ads3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r3.c_2;

public final class ParcelPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.r(parcel);
        String firstString = null;
        Bundle bundle = null;
        byte[] bytes = null;
        String secondString = null;
        String thirdString = null;
        int number = 0;
        boolean flag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. Ids 1, 6 and 7
            // fill the three strings, 2 fills the int, 3 the Bundle, 4 the byte array and 5 the
            // boolean. Any other id goes to the default branch.
            switch ((char) header) {
                case 1 -> {
                    firstString = c_2.e(parcel, header);
                }
                case 2 -> {
                    number = c_2.n(parcel, header);
                }
                case 3 -> {
                    bundle = c_2.a(parcel, header);
                }
                case 4 -> {
                    bytes = c_2.b(parcel, header);
                }
                case 5 -> {
                    flag = c_2.k(parcel, header);
                }
                case 6 -> {
                    secondString = c_2.e(parcel, header);
                }
                case 7 -> {
                    thirdString = c_2.e(parcel, header);
                }
                default -> {
                    c_2.q(parcel, header);
                }
            }
        }

        c_2.j(parcel, end);
        return new ParcelPayload(firstString, number, bundle, bytes, flag, secondString, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}
