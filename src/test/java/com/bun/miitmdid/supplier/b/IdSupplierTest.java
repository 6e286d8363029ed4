/*
 * Loads the idsupplier native library, builds supplier a on the Robolectric application and hands
 * it a null listener. It then expects no support and empty ids, and finally shuts the supplier
 * down.
 */
package com.bun.miitmdid.supplier.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bun.miitmdid.supplier.InnerIdSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdSupplierTest {

    @Test
    public void supplierWithoutIdServiceAnswersThroughItsNatives() {
        System.loadLibrary("idsupplier");
        InnerIdSupplier supplier = new a(RuntimeEnvironment.getApplication());
        // A null listener is passed here. The checks below expect both boolean queries to be false
        // and each id getter to return an empty string, not null.
        supplier.a(null);
        assertFalse(supplier.isSupported());
        assertFalse(supplier.b());
        assertEquals("", supplier.getOAID());
        assertEquals("", supplier.getAAID());
        assertEquals("", supplier.getUDID());
        assertEquals("", supplier.getVAID());
        supplier.shutDown();
    }
}
