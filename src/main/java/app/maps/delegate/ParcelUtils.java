package app.maps.delegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;

/**
 * Parcel helpers of the maps delegates: the served play-services-maps Codecs
 * (com.google.android.gms.internal.maps.zzc) under the names the proxies call.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return zzc.zza(parcel);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        zzc.writeBoolean(parcel, value);
    }

    /** A presence marker, then the value: null when the marker is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return zzc.zza(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        zzc.zza(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        zzc.zza(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        zzc.zza(parcel, value);
    }

    public static ArrayList readArrayList(Parcel parcel) {
        return zzc.zzb(parcel);
    }
}
