/*
 * Stores one history string as a LitePal model, since extending DataSupport gives it save and
 * query methods; toString prints the value for logging.
 */
package com.velderel.jiaan.model;

import org.litepal.crud.DataSupport;

public class Historical extends DataSupport {
    public String historical;

    public Historical(String historical) {
        this.historical = historical;
    }

    @Override
    public String toString() {
        return "Historical{" +
                "historical='" + historical + '\'' +
                '}';
    }

    public String getHistorical() {
        return historical;
    }

    public void setHistorical(String historical) {
        this.historical = historical;
    }
}
