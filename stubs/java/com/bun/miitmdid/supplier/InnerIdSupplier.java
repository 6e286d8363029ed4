// Stand-in for the device-id SDK's supplier interface, which can't be had here: the methods that
// com.bun.miitmdid.supplier.b.a overrides.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface InnerIdSupplier {
    String getOAID();

    String getAAID();

    String getUDID();

    String getVAID();

    boolean b();

    boolean isSupported();

    void shutDown();

    void a(SupplierListener listener);
}
