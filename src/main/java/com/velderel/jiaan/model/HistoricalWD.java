/*
 * Stores a name and address pair as a LitePal model through DataSupport, with a no-argument
 * constructor and one that sets both fields.
 */
package com.velderel.jiaan.model;

import org.litepal.crud.DataSupport;

public class HistoricalWD extends DataSupport {
    public String historicalName;
    public String historicalAddress;

    /**
     * Builds an empty record whose two fields stay null until the setters fill them.
     */
    public HistoricalWD() {
    }

    public HistoricalWD(String historicalName, String historicalAddress) {
        this.historicalName = historicalName;
        this.historicalAddress = historicalAddress;
    }

    /**
     * Quotes both fields, so name A and address B print as HistoricalWD{historicalName='A',
     * historicalAddress='B'}, and a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "HistoricalWD{" +
                "historicalName='" + historicalName + '\'' +
                ", historicalAddress='" + historicalAddress + '\'' +
                '}';
    }

    public String getHistoricalName() {
        return historicalName;
    }

    public void setHistoricalName(String historicalName) {
        this.historicalName = historicalName;
    }

    public String getHistoricalAddress() {
        return historicalAddress;
    }

    public void setHistoricalAddress(String historicalAddress) {
        this.historicalAddress = historicalAddress;
    }
}
