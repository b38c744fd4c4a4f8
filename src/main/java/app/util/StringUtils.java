/*
 * Groups small static helpers that join strings or append to a caller's StringBuilder, plus a few
 * that fill a map, add ints, read a binder from a Parcel, or forward to other classes. Helpers
 * that take a StringBuilder change it in place. Those that return text return the builder's whole
 * content, including anything it held before the call.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static String concatTwo(String str1, String str2) {
        return str1 + str2;
    }
    
    public static String appendPosition(XmlPullParser xpp, StringBuilder sb, String str) {
        // The parser's position description comes before str in the result.
        sb.append(xpp.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String concatThree(String str, String str1, String str2) {
        return str + str1 + str2;
    }

    /**
     * Passes the message and cause to s2, then returns a new RemoteException that carries neither
     * of them.
     */
    public static RemoteException remoteException(String str, Throwable nameNotFoundException) {
        a.e.b.c.a.y.a_2.s2(str, nameNotFoundException);
        return new RemoteException();
    }

    public static String formatQuad(int a, String txt1, int b, String txt2, int c) {
        return new StringBuilder(a).append(txt1).append(b).append(txt2).append(c).toString();
    }

    /**
     * Callers keep appending to the returned builder, as HttpHandler does for its log messages.
     */
    public static StringBuilder newBuilder(String txt) {
        return new StringBuilder().append(txt);
    }

    /**
     * A null uri is concatenated as the text "null".
     */
    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Uses a raw HashMap, so the ints are autoboxed; if keys repeat, the later put wins, so key4's
     * value replaces an earlier equal key.
     */
    public static void putAllEntries(
            int value1, HashMap hashmap, String key1, int value2, String key2,
                                 int value3, String key3, int value4, String key4) {
        hashmap.put(key1, value1);
        hashmap.put(key2, value2);
        hashmap.put(key3, value3);
        hashmap.put(key4, value4);
    }

    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Uses the fragment's toString; a null fragment becomes "null".
     */
    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * Plain int addition, so a total beyond Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumOfFour(int akey, int bkey, int ckey, int dkey) {
        return akey + bkey + ckey + dkey;
    }

    /**
     * The char is appended as a character, not as its numeric code: ("a", '-', "b") adds "a-b".
     */
    public static void appendWithChar(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    public static IObjectWrapper readBinder(Parcel parcel) {
        // The parcel is recycled here, so callers must not touch it after this returns.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static String appendFour(StringBuilder sb, String txt1, String txt2, String txt3, String txt4) {
        sb.append(txt1);
        sb.append(txt2);
        sb.append(txt3);
        sb.append(txt4);
        return sb.toString();
    }

    public static void reportError(Throwable e, Context c) {
        // Only builds a com.startapp.sdk.adsbase.f.a_2 around the throwable and calls its a method
        // with the context; nothing is returned.
        new com.startapp.sdk.adsbase.f.a_2(e).a(c);
    }

    public static String formatPair(int a, String txt, int b) {
        return new StringBuilder(a)
                .append(txt)
                .append(b)
                .toString();
    }

    public static String appendThree(StringBuilder stringBuilder, String txt1, String txt2, String txt3) {
        stringBuilder.append(txt1);
        stringBuilder.append(txt2);
        stringBuilder.append(txt3);
        return stringBuilder.toString();
    }
}
