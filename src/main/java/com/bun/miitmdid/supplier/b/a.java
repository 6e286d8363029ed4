/*
 * Declares a device-identifier supplier that fulfils InnerIdSupplier entirely through native
 * methods: the identifier getters, the support check, shutdown and listener registration. The Java
 * side only stores the Context passed to the constructor and gives the other fields their starting
 * values.
 */
package com.bun.miitmdid.supplier.b;

import android.content.Context;

import com.bun.miitmdid.supplier.InnerIdSupplier;
import com.bun.miitmdid.utils.SupplierListener;

// Implemented in native code, which binds this class, its fields and methods by name.
public class a implements InnerIdSupplier {

    private Context a;

    /**
     * Starts false, and the four strings below start empty rather than null, so anything that
     * reads them before they are changed gets these values.
     */
    private boolean f = false;
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "";

    public a(Context context) {
        this.a = context;
    }

    /**
     * Static native helpers that each take the supplier instance as their first argument.
     */
    static native Context access$2900(a supplier);

    static native String access$3700(a supplier, String value);

    static native boolean access$4400(a supplier, boolean value);

    static native String access$4500(a supplier);

    static native boolean access$4600(a supplier);

    @Override
    public native String getOAID();

    @Override
    public native String getAAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native boolean b();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();

    @Override
    public native void a(SupplierListener mIdListener);


}
