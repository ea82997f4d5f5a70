/*
 * Stand-in for the MSA device-id (OAID) SDK (com.bun.miitmdid), which no registry here serves.
 * An IdSupplier built without the SDK: no id service, so not supported, not limited, and empty ids.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    private final boolean supported;
    private final String oaid;
    private final String vaid;
    private final String aaid;

    public IdSupplierImpl() {
        this(false, "", "", "");
    }

    public IdSupplierImpl(boolean supported, String oaid, String vaid, String aaid) {
        this.supported = supported;
        this.oaid = oaid == null ? "" : oaid;
        this.vaid = vaid == null ? "" : vaid;
        this.aaid = aaid == null ? "" : aaid;
    }

    @Override public boolean isSupported() { return supported; }

    @Override public boolean isLimited() { return false; }

    @Override public String getOAID() { return oaid; }

    @Override public String getVAID() { return vaid; }

    @Override public String getAAID() { return aaid; }

    @Override public boolean isSupportRequestOAIDPermission() { return false; }
}
