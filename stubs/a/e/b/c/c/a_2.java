// Stand-in for the Google Play services object-wrapper binder interface (obfuscated name a_2):
// a_3.J1 turns a binder read from a parcel back into an a_2, locally or through a small proxy.
package a.e.b.c.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** Local side of the interface: a binder that answers queryLocalInterface with itself. */
    abstract class a_3 extends Binder implements a_2 {

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null for a null binder, the local object when there is one, else a proxy. */
        public static a_2 J1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new Proxy(binder);
        }

        /** Remote side: only holds the binder. */
        private static class Proxy implements a_2 {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
