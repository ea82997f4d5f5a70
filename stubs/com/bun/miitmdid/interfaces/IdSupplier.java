/*
 * Stand-in for the MSA device-id (OAID) SDK (com.bun.miitmdid), which no registry here serves.
 * What the SDK reports about the device's advertising ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();

    boolean isSupportRequestOAIDPermission();
}
