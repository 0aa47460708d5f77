/*
 * Stateless static helpers for arithmetic, string and builder assembly, map-and-list bookkeeping,
 * verbose logging and reading a binder from a parcel. No method shares state with another, so they
 * can be called in any order.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaxi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class CommonUtils {

    /**
     * Shifts value by mid, scales the difference and adds base; value 5, mid 3, scale 2 and base 1
     * give 5.
     */
    public static float scaleOffset(float value, float mid, float scale, float base) {
        return (value - mid) * scale + base;
    }

    /**
     * Unlike scaleOffset, this sums a and b before scaling; a 2, b 3, scale 4 and base 1 give 21.
     */
    public static int scaleOffsetInt(int a, int b, int scale, int base) {
        return (a + b) * scale + base;
    }

    public static String concatWithInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatWithIntSuffix(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatWithLong(String prefix, long number) {
        return prefix + number;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String prefix, String name) {
        return prefix + name;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder, so its contents grow with each call; the returned string is
     * a snapshot of the whole builder.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Capacity only sizes the initial buffer; longer results still grow it.
     */
    public static StringBuilder buildFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * A null text is counted as "null", so it contributes 4 to the result.
     */
    public static int lengthPlus(String text, int n) {
        return String.valueOf(text).length() + n;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Files the finished list under the boxed position and starts a fresh list seeded with value;
     * an existing entry at that position is replaced.
     */
    public static ArrayList putAndCreateList(int position, HashMap map, ArrayList list, int capacity, String value) {
        map.put(position, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(value);
        return newList;
    }

    /**
     * Adds value to the list being filled, files storedList under position and returns an empty
     * list of the given capacity for the next batch.
     */
    public static ArrayList addAndPutList(ArrayList list, String value, int position, HashMap map, ArrayList storedList, int capacity) {
        list.add(value);
        map.put(position, storedList);
        return new ArrayList(capacity);
    }

    public static void logFragment(String message, Fragment fragment, String tag) {
        Log.v(tag, message + fragment);
    }

    /**
     * Duplicate arguments collapse, so the set may grow by fewer than four.
     */
    public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * Passes the message and cause to zzaxi.zzc; the returned exception carries neither of them.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        zzaxi.zzc(message, cause);
        return new RemoteException();
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder must be read before this point because the parcel is recycled and must not be
        // used by the caller afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static String buildString(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String buildFormattedString(int capacity, String text, int xNumber, String text2, int yNumber) {
        return new StringBuilder(capacity).append(text).append(xNumber).append(text2).append(yNumber).toString();
    }

    public static String buildStringPair(int capacity, String text, String text2) {
        return new StringBuilder(capacity).append(text).append(text2).toString();
    }

    public static String buildStringTriple(int capacity, String text, String text2, String text3) {
        return new StringBuilder(capacity).append(text).append(text2).append(text3).toString();
    }

    /**
     * Appends the view's string form to the caller's builder and returns the builder's full
     * contents.
     */
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }
}
