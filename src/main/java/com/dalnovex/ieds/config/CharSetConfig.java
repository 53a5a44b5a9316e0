/*
 * Holds the local character set name that IEDSProxy uses to turn reply XML into bytes before
 * unmarshalling.
 */
package com.dalnovex.ieds.config;

public class CharSetConfig {

    private String localCharSet;

    public String getLocalCharSet() {
        return localCharSet;
    }

    public void setLocalCharSet(String localCharSet) {
        this.localCharSet = localCharSet;
    }
}
