/*
 * Collects settings through chained calls: each method stores its argument either in the au
 * instance a, which the constructor creates for each object, or in the string b, and then returns
 * this.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import b.c.a.a.e.a.au;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzc {
    public final au a;
    public String b;

    public final zzc zzb(Class<? extends MediationAdapter> cls, Bundle bundle) {
        // The bundle is stored under the adapter class's name.
        this.a.b.putBundle(cls.getName(), bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.a.b(cls, bundle);
        return this;
    }

    public final zzc zza(NetworkExtras networkExtras) {
        this.a.a(networkExtras);
        return this;
    }

    public final zzc zzd(String str) {
        this.b = str;
        return this;
    }

    public zzc() {
        this.a = new au();
    }
}
