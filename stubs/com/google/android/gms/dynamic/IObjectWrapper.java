// Stand-in for Google Play services' IObjectWrapper binder interface: Stub.asInterface turns a
// binder read from a parcel back into an IObjectWrapper, locally or through a small proxy.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** Local side of the interface: a binder that answers queryLocalInterface with itself. */
    abstract class Stub extends Binder implements IObjectWrapper {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null for a null binder, the local object when there is one, else a proxy. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return new Proxy(binder);
        }

        /** Remote side: only holds the binder. */
        private static class Proxy implements IObjectWrapper {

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
