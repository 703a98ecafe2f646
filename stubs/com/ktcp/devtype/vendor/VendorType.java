package com.ktcp.devtype.vendor;

/**
 * Stand-in for the TV vendor SDK's list of TV makers, which no served package provides; the
 * project's platform-info classes name one each.
 */
public enum VendorType {
    TypeCommon,
    TypeChangHong,
    TypeHisense,
    TypePhilips,
    TypeSharp,
    TypeSony,
    TypeTcl
}
