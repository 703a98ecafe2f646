package com.lordaren.ktv.reporter.superset;

/**
 * User values that every ReportData carries (VIP status and its end time).
 */
public interface ReportDataProvider {
    String getVipEndTimeStr();

    boolean isVip();
}
