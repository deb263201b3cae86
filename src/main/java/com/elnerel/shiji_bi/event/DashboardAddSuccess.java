/*
 * Carries one public boolean success flag, set at construction and mutable.
 */
package com.elnerel.shiji_bi.event;

public class DashboardAddSuccess {
    public boolean isSuccess;

    public DashboardAddSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
