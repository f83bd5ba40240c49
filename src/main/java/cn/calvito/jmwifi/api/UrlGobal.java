/*
 * Server base URL, which the jmwifi.serverurl system property can override.
 */
package cn.calvito.jmwifi.api;

public class UrlGobal
{
    /**
     * Retrofit rejects a base URL that does not end in '/', so an override needs one too.
     */
    public static final String SERVERURL = System.getProperty("jmwifi.serverurl", "http://203.0.113.10:8080/IOTServer/");
}
