/*
 * Stand-in for the MSA device-id (OAID) SDK (com.bun.miitmdid), which no registry here serves.
 * Receives the ids once the SDK has them.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
