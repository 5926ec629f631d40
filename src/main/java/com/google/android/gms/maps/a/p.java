package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class p extends b.b.a.a.e.e.a_2 implements c_2 {
    p(IBinder localBinder) {
        super(localBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void a() throws RemoteException {
        b(3, n());
    }

    @Override
    public final void a(g callback) throws RemoteException {
        Parcel localParcel = n();
        b.b.a.a.e.e.e.a(localParcel, callback);
        b(9, localParcel);
    }

    @Override
    public final void c() throws RemoteException {
        b(4, n());
    }

    @Override
    public final void c(Bundle outState) throws RemoteException {
        Parcel localParcel = n();
        b.b.a.a.e.e.e.a(localParcel, outState);
        localParcel = a(7, localParcel);
        if (localParcel.readInt() != 0) {
            outState.readFromParcel(localParcel);
        }
        localParcel.recycle();
    }

    @Override
    public final void d(Bundle savedInstanceState) throws RemoteException {
        Parcel localParcel = n();
        b.b.a.a.e.e.e.a(localParcel, savedInstanceState);
        b(2, localParcel);
    }

    @Override
    public final b.b.a.a.c.b_2 j() throws RemoteException {
        Parcel localParcel = a(8, n());
        b.b.a.a.c.b_2 view = b.b.a.a.c.b_2.a_2.a(localParcel.readStrongBinder());
        localParcel.recycle();
        return view;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        b(5, n());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        b(6, n());
    }
}
