// Stand-in for the device-id SDK's listener type, which can't be had here: the type that
// InnerIdSupplier.a(SupplierListener) takes.
package com.bun.miitmdid.utils;

public interface SupplierListener {
}
