/*
 * Holds connection settings as plain values: a mode flag, protocol, host, port and address
 * strings, two int values and a nested config object. The port is a string, so a numeric port has
 * to be parsed from it, and the two ints default to 0 when never set.
 */
package com.lorriro.model;

public class SocketConfiguration {

    private boolean m_mode;
    private String proto;
    private String host;
    private String port;
    /**
     * IP is stored apart from host; nothing here keeps the two in agreement.
     */
    private String IP;
    private int RemoveAfter;
    private int StartAfter;
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public String getHost() {
        return host;
    }

    public String getIP() {
        return IP;
    }

    public String getPort() {
        return port;
    }

    public String getProto() {
        return proto;
    }

    public int getRemoveAfter() {
        return RemoveAfter;
    }

    public int getStartAfter() {
        return StartAfter;
    }

    public boolean isM_mode() {
        return m_mode;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setM_mode(boolean m_mode) {
        this.m_mode = m_mode;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }

    public void setRemoveAfter(int RemoveAfter) {
        this.RemoveAfter = RemoveAfter;
    }

    public void setStartAfter(int StartAfter) {
        this.StartAfter = StartAfter;
    }

    /**
     * Declares no fields, so an instance holds no values of its own.
     */
    public static class ConfigBean {
    }
}
